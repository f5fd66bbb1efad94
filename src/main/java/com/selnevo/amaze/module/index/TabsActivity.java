/*
 * Keeps one list, tabs, as the single source for the whole screen. The adapter shows it, the add
 * screen receives a copy of it, onActivityResult rebuilds it from that screen's answer, and finish
 * saves it. Only loaded tabs whose editable value is not 0 enter the list. The three-column grid
 * is wrapped by a drag-and-drop manager so cells can be moved. setResult runs before the activity
 * closes so the caller receives it.
 */
package com.selnevo.amaze.module.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.cards.ChannelRepository;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.amaze.module.index.adapter.TabsAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The channel-tab editor (amaze://my-tabs): the followed editable channels in a grid that can be
 * reordered by dragging, each with a delete button, and a last cell that opens amaze://add-tabs.
 * Leaving the screen saves the edits.
 */
public class TabsActivity extends BaseActivity {
    /**
     * Request code that onActivityResult checks to recognise the add screen's answer.
     */
    private static final int REQUEST_ADD_TABS = 1;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private final List<Tab> tabs = new ArrayList<>();
    private TabsAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tabs);
        ButterKnife.bind(this);
        ChannelRepository.getInstance().loadTabs(new ChannelRepository.TabsCallback() {
            @Override
            public void onLoaded(List<Tab> loaded) {
                for (Tab tab : loaded) {
                    if (tab.getEditable() != 0) {
                        // Each kept tab is stored as returned by freeze(), not as the loaded
                        // object itself.
                        tabs.add(tab.freeze());
                    }
                }
            }
        });
        adapter = new TabsAdapter();
        adapter.setTabs(tabs);
        adapter.setAddListener(new TabsAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                // Hands over a new list holding the current tabs, so changes on the other screen
                // do not alter tabs here.
                startActivityForResult("amaze://add-tabs", new ArrayList<>(tabs), REQUEST_ADD_TABS);
            }
        });
        RecyclerViewDragDropManager dragDropManager = new RecyclerViewDragDropManager();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(dragDropManager.createWrappedAdapter(adapter));
        dragDropManager.attachRecyclerView(recyclerView);
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.edit_channels);
    }

    /**
     * AddTabsActivity hands back the followed channels by name: channels no longer followed are
     * dropped, the kept ones stay in their order and new ones are added at the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_TABS && resultCode == Activity.RESULT_OK && getExtraData() instanceof Map) {
            Map<String, Tab> followed = (Map<String, Tab>) getExtraData();
            List<Tab> kept = new ArrayList<>();
            for (Tab tab : tabs) {
                // remove both tests for a name and takes it out, so after the loop the map holds
                // only new channels. For example, tabs A, B, C and the answer B, C, D give kept B,
                // C, then D appended, for B, C, D.
                if (followed.remove(tab.getName()) != null) {
                    kept.add(tab);
                }
            }
            // New channels follow the map's own iteration order.
            kept.addAll(followed.values());
            tabs.clear();
            tabs.addAll(kept);
            adapter.setTabs(tabs);
        }
    }

    @Override
    public void finish() {
        // Saves a copy of the final list before the activity closes.
        ChannelRepository.getInstance().saveChannelEdits(new ArrayList<>(tabs), "1", true);
        setResult(Activity.RESULT_OK);
        super.finish();
    }
}
