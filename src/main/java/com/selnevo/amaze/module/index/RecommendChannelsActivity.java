/*
 * Runs the channel editor. The current channel tabs arrive as extra data and are shown in a
 * four-column grid whose items can be reordered by long-press drag. All available channels appear
 * as tags in three flow layouts, filled when an AllRecommendChannelsEvent arrives. selectedNames
 * mirrors the names in selectedTabs and decides which tags are highlighted; tapping a tag adds or
 * removes that channel in both lists. Leaving with the cancel button or Back saves selectedTabs
 * and returns RESULT_CANCELED, while tapping a channel in the grid saves, returns its name and
 * gives RESULT_OK.
 */
package com.selnevo.amaze.module.index;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.cards.ChannelRepository;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.amaze.model.models.Tag;
import com.selnevo.amaze.module.index.adapter.RecChanelAdapter;
import com.selnevo.amaze.module.index.event.AllRecommendChannelsEvent;
import com.selnevo.amaze.module.upload.helper.TagLayoutHelper;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.support.framework.common.SessionManager;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.selnevo.support.ui.util.DensityUtils;
import com.selnevo.support.ui.util.ResourceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apmem.tools.layouts.FlowLayout;

public class RecommendChannelsActivity extends BaseActivity {
    @BindView(R.id.flow_layout_art)
    FlowLayout artLayout;
    @BindView(R.id.flow_layout_age)
    FlowLayout ageLayout;
    @BindView(R.id.flow_layout_style)
    FlowLayout styleLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Names of the selected channels, kept alongside selectedTabs and passed to
     * TagLayoutHelper.highlightTags.
     */
    private List<String> selectedNames = new ArrayList<>();
    /**
     * Computed once from the screen width in onCreate and shared by the grid adapter and the tag
     * renderers.
     */
    private int columnWidth;
    private int wideColumnWidth;
    private static int requestCode = 132;


    /**
     * Adapter returned by the drag manager around channelAdapter; the RecyclerView holds this one,
     * and list changes are announced through it.
     */
    private RecyclerView.Adapter wrappedAdapter;
    private RecyclerViewDragDropManager dragDropManager;
    private RecyclerView.LayoutManager layoutManager;
    private RecChanelAdapter channelAdapter;
    /**
     * Replaced in onCreate by the extra data, and so null when no extra was passed.
     */
    private List<Tab> selectedTabs = new LinkedList<>();
    /**
     * Pool searched by addTabToSelected; replaced by each event that carries a non-null list.
     */
    private List<Tab> allChannelTabs = new LinkedList<>();
    @BindView(R.id.order_tip)
    TextView orderTip;
    @BindView(R.id.select_ratio)
    TextView selectRatio;

    /**
     * True while the grid is in order mode, where every selected tab can be moved and deleted.
     */
    private boolean orderSelected;
    private Set<String> selectedIds = new HashSet<>();

    private void refreshLists() {
        updateTagLayouts();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_channel);
        ButterKnife.bind(this);


        // Unchecked cast of the extra. When it is null, names are not synced and no loader is
        // started, so the tag layouts stay empty.
        selectedTabs = (List<Tab>) getExtraData();

        if (selectedTabs != null) {
            // Locks every tab first, so the grid opens outside order mode.
            for (int i = 0; i < selectedTabs.size(); i++)
                selectedTabs.get(i).setCanMoveAndDelete(false);

            syncSelectedNames();
            new RecommendChannelsLoader(this, selectedTabs);

        }

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Example: on a 1080 px wide screen where dp2px gives 465 px for 155 dp and 255 px for 85
        // dp, columnWidth is (1080 - 465) / 4 - 1 = 152 and wideColumnWidth is (1080 - 255) / 2 -
        // 1 = 411, using integer division.
        columnWidth = (size.x - DensityUtils.dp2px(this, 155.0f)) / 4 - 1;
        wideColumnWidth = (size.x - DensityUtils.dp2px(this, 85.0f)) / 2 - 1;

        layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);

        dragDropManager = new RecyclerViewDragDropManager();
        dragDropManager.setDraggingItemShadowDrawable((NinePatchDrawable) ContextCompat.getDrawable(this, R.drawable.material_shadow_z4));
        // A drag starts only after a 750 ms long press, not from a plain move. The dragged item is
        // scaled by 1.3, and drop checks are enabled so the adapter decides where it may land.
        dragDropManager.setInitiateOnLongPress(true);
        dragDropManager.setInitiateOnMove(false);
        dragDropManager.setLongPressTimeout(750);
        dragDropManager.setDraggingItemScale(1.3f);
        dragDropManager.setCheckCanDropEnabled(true);
        dragDropManager.setOnItemDragEventListener(new RecyclerViewDragDropManager.OnItemDragEventListener() {
            @Override
            public void onItemDragStarted(int position) {
                // Beginning a drag turns order mode on (false takes the "enter" branch), without
                // notifying the adapter while the drag is in progress.
                setOrderMode(false, false);
            }

            @Override
            public void onItemDragPositionChanged(int fromPosition, int toPosition) {

            }

            @Override
            public void onItemDragMoveDistanceUpdated(int offsetX, int offsetY) {


            }

            @Override
            public void onItemDragFinished(int dragStartPosition, int dragEndPosition, boolean reverted) {

            }
        });

        final RecChanelAdapter adapter = new RecChanelAdapter();
        adapter.setTabs(selectedTabs);
        adapter.setWidthRange(columnWidth, wideColumnWidth);

        adapter.setDeleteListener(new RecChanelAdapter.OnTagDeleteListener() {
            @Override
            public void onTagDelete(String s) {

                // Only drops the name from selectedNames and re-highlights the tags; selectedTabs
                // is not changed here.
                Log.d("RecommendChannelsActivi", "deleteChannel() called with: s = [" + s + "]");
                if (selectedNames != null) {
                    for (int i = 0; i < selectedNames.size(); i++) {
                        if (s.equals(selectedNames.get(i))) {
                            selectedNames.remove(i);
                        }
                    }
                    refreshLists();
                }

            }
        });
        adapter.setClickListener(new RecChanelAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(String s) {
                Log.d("RecommendChannelsActivi", "onPreView() called with: id = [" + s + "]");
                // Without a session guid, asks the session manager to retry and shows an error,
                // and the screen stays open. Otherwise it logs the click, saves, and returns the
                // tapped name as extra data with RESULT_OK.
                if (TextUtils.isEmpty(SessionManager.getInstance().getGuid())) {
                    SessionManager.getInstance().scheduleGuidRetry();
                    toast(R.string.server_error);
                } else {
                    ActionLogger.createWith(getLogName(), getLogInfo())
                            .logClickChannel(s);
                    saveChannels();
                    setExtraData(s);
                    setResult(Activity.RESULT_OK);
                    finish();
                }


            }
        });
        channelAdapter = adapter;
        // The grid must use the wrapped adapter for dragging to work; channelAdapter is kept so
        // setOrderMode can refresh it directly.
        wrappedAdapter = dragDropManager
                .createWrappedAdapter(channelAdapter);

        DraggableItemAnimator animator = new DraggableItemAnimator();


        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrappedAdapter);
        recyclerView.setItemAnimator(animator);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                // Leaves 1 px on each side and 2 px below every grid item.
                outRect.set(1, 0, 1, 2);
            }
        });

        // The nine-patch shadow is drawn only below Lollipop, where item elevation is not
        // available.
        if (!isLollipopOrLater()) {
            recyclerView.addItemDecoration(
                    new ItemShadowDecorator(
                            (NinePatchDrawable) ContextCompat.getDrawable(this, R.drawable.material_shadow_z1)));
        }

        // Attached after the layout manager, wrapped adapter and animator are set on the
        // RecyclerView.
        dragDropManager.attachRecyclerView(recyclerView);

    }

    private boolean isLollipopOrLater() {

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Highlights the tags again on every resume from the current selectedNames.
        updateTagLayouts();
    }

    /**
     * Inserts each name at its tab's position, so the names come out in tab order ahead of any
     * existing entries; in onCreate the list starts empty.
     */
    private void syncSelectedNames() {
        if (selectedNames == null) {
            selectedNames = new ArrayList<>();
        }
        for (int i = 0; i < selectedTabs.size(); i++)
            selectedNames.add(i, selectedTabs.get(i).getName());

    }

    /**
     * Runs on a tag tap: an unselected name is appended to both lists; for a selected name,
     * toggleChannel has already removed it and nothing more happens here.
     */
    private void addChannel(String s) {

        if (toggleChannel(s)) {
            selectedNames.add(s);
            addTabToSelected(s);
            refreshLists();

        }

    }


    // Removes the channel if it is already selected; returns true when it was not selected
    private boolean toggleChannel(String s) {
        // The loop returns at the first match, so only one occurrence is removed.
        boolean flag = false;

        for (int i = 0; i < selectedNames.size(); i++) {
            if (selectedNames.get(i).equals(s)) {
                selectedNames.remove(i);
                removeTabFromSelected(s);
                return flag;
            }
        }

        return !flag;
    }

    /**
     * Tags of type 1, 2 and 3 are rendered into the art, age and style layouts; other types are
     * skipped. Each tag gets a listener that calls addChannel, and the highlights are reapplied
     * after rendering.
     */
    @Subscribe
    public void listTags(AllRecommendChannelsEvent event) {
        if (event.getChannelTabs() != null)
            allChannelTabs = event.getChannelTabs();

        if (event.getTags() == null) {
            return;
        }

        for (int i = 0; i < event.getTags().size(); i++) {
            Tag tag = event.getTags().get(i);
            TagLayoutHelper.TagClickListener listener = new TagLayoutHelper.TagClickListener() {
                @Override
                public void onTagClick(View view, int position, String name) {
                    addChannel(name);
                }

                @Override
                public void onTagAdd(String name) {

                }
            };

            if (tag.getType() == 1) {
                TagLayoutHelper.renderTags(this, wideColumnWidth, columnWidth, artLayout, tag.getSubTags(), false, false, listener);
            } else if (tag.getType() == 2) {
                TagLayoutHelper.renderTags(this, wideColumnWidth, columnWidth, ageLayout, tag.getSubTags(), false, false, listener);
            } else if (tag.getType() == 3) {
                TagLayoutHelper.renderTags(this, wideColumnWidth, columnWidth, styleLayout, tag.getSubTags(), false, false, listener);
            }
        }

        updateTagLayouts();
    }


    private void updateTagLayouts() {
        TagLayoutHelper.highlightTags(this, artLayout, selectedNames);
        TagLayoutHelper.highlightTags(this, ageLayout, selectedNames);
        TagLayoutHelper.highlightTags(this, styleLayout, selectedNames);
    }


    private void addTabToSelected(String name) {
        if (allChannelTabs == null)
            return;
        for (int j = 0; j < allChannelTabs.size(); j++) {
            if (name.equals(allChannelTabs.get(j).getName())) {
                // The new tab's index is one past the current count: with 3 tabs selected it gets
                // 4 and is appended at the end. It becomes movable only when the first selected
                // tab already is, so it matches the grid's current mode.
                allChannelTabs.get(j).setIndex(selectedTabs.size() + 1);
                Tab tab = allChannelTabs.get(j);

                if (!selectedTabs.isEmpty() && selectedTabs.get(0) != null && selectedTabs.get(0).isCanMoveAndDelete())
                    tab.setCanMoveAndDelete(true);
                selectedTabs.add(selectedTabs.size(), tab);
            }
        }

        wrappedAdapter.notifyDataSetChanged();

    }

    /**
     * Removes the selected tabs whose name matches, then refreshes the tag highlights and the
     * grid.
     */
    private void removeTabFromSelected(String name) {
        if (allChannelTabs == null)
            return;

        for (int i = 0; i < selectedTabs.size(); i++) {
            if (name.equals(selectedTabs.get(i).getName())) {
                selectedTabs.remove(i);
            }
        }
        refreshLists();
        wrappedAdapter.notifyDataSetChanged();
    }


    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.edit_channels);
    }

    /**
     * Hides the right button; the text, color and empty click listener set here stay on the hidden
     * view.
     */
    @Override
    protected void hideRightTextButton(Button button) {
        super.hideRightTextButton(button);
        button.setVisibility(View.GONE);
        button.setText(ResourceUtils.getString(this, R.string.upload_complete));
        button.setTextColor(ResourceUtils.getColor(this, R.color.linkColor));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Saving needs a session guid; without one, it asks for a retry and shows an error instead of
     * saving.
     */
    private void saveChannels() {
        if (TextUtils.isEmpty(SessionManager.getInstance().getGuid())) {
            SessionManager.getInstance().scheduleGuidRetry();
            toast(R.string.server_error);
        } else {
            ChannelRepository.getInstance().saveChannelEdits(selectedTabs, "1", true);
        }
    }


    @Override
    protected void initLeftButton(ImageButton button) {
        button.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.bar_cancel));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveChannels();
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the key-down of Back saves and sets RESULT_CANCELED; the event then goes on to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            saveChannels();
            setResult(Activity.RESULT_CANCELED);
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.select_ratio)
    public void onSelectRatio() {
        setOrderMode(orderSelected, true);
    }

    /**
     * isOrderSelected is the current state: true locks every tab, restores the normal labels and
     * clears the flag; false makes every tab movable and deletable and sets the flag. notify
     * controls whether the grid is rebound.
     */
    public void setOrderMode(boolean isOrderSelected, boolean notify) {
        if (isOrderSelected) {
            selectRatio.setText(getString(R.string.order_btn));
            orderTip.setText(getString(R.string.order_tip));
            for (int i = 0; selectedTabs != null && i < selectedTabs.size(); i++)
                selectedTabs.get(i).setCanMoveAndDelete(false);
            orderSelected = false;
        } else {

            selectRatio.setText(getString(R.string.order_selected_btn));
            orderTip.setText(getString(R.string.order_selected_tip));
            for (int i = 0; selectedTabs != null && i < selectedTabs.size(); i++)
                selectedTabs.get(i).setCanMoveAndDelete(true);
            orderSelected = true;
        }


        if (channelAdapter != null && notify)
            channelAdapter.notifyDataSetChanged();
    }

    @Override
    public String getLogName() {
        return "channelEditor";
    }

    @Override
    public String getLogInfo() {
        return new FromDetailBuilder().setType("v").generateFromDetailJson();
    }
}
