/*
 * Shows a sectioned list of channels the user can follow or unfollow, and hands the followed set
 * back when the screen closes. onCreate reads the tabs already followed from the extra data,
 * installs an adapter and starts loadTabs. On success, splitTabs marks each loaded tab as
 * following or not by name and sorts it into hotTabs or allTabs, and then the adapter is
 * refreshed. The adapter lays rows out as an optional hot header with its tabs, then an all header
 * with its tabs, and getAllSectionIndex marks the boundary. The add and remove buttons flip a
 * tab's following flag in place, and finish gathers every flagged tab into a name-keyed map
 * returned with RESULT_OK.
 */
package com.selnevo.amaze.module.index;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.cards.ChannelRepository;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AddTabsActivity extends BaseActivity {
    /**
     * Serves both the tab row and the section header layouts; the buttons are looked up by id but
     * used only when a tab row is bound.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView
        TextView name;
        View addButton;
        View removeButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            addButton = itemView.findViewById(R.id.btnadd);
            removeButton = itemView.findViewById(R.id.btnremove);
        }

    }

    /**
     * Null until the first successful load; splitTabs then replaces hotTabs and allTabs with new
     * lists, which may be empty.
     */
    private List<Tab> hotTabs;
    private List<Tab> allTabs;

    /**
     * Tabs followed when the screen opened, read only by name in splitTabs; null means none are
     * followed.
     */
    private List<Tab> followedTabs;

    @BindView
    RecyclerView recyclerView;

    private RecyclerView.Adapter<ViewHolder> adapter;

    private boolean hasHotTabs() {
        return hotTabs != null && hotTabs.size() > 0;
    }

    // Position of the "all channels" section header
    private int getAllSectionIndex() {
        // With 3 hot tabs the hot header sits at 0, the tabs at 1 to 3 and the all header at 4;
        // with no hot tabs the all header is at 0.
        return hasHotTabs() ? hotTabs.size() + 1 : 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tabs);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        followedTabs = (List<Tab>) getExtraData();
        if ( ! (followedTabs instanceof List) ) {
            followedTabs = null;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // Both header positions get type 1; with no hot tabs both checks match position 0,
                // the all header.
                if (position == 0 || position == getAllSectionIndex()) {
                    return 1;
                }
                return 0;
            }

            @Override
            public AddTabsActivity.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                AddTabsActivity.ViewHolder holder;
                if (viewType == 0) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_view, parent, false);
                    holder = new AddTabsActivity.ViewHolder(view);
                } else {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_view, parent, false);
                    holder = new AddTabsActivity.ViewHolder(view);
                }
                return holder;
            }

            @Override
            public void onBindViewHolder(final AddTabsActivity.ViewHolder holder, int position) {
                if (hasHotTabs() && position == 0) {
                    holder.name.setText(ResourceUtils.getString(AddTabsActivity.this,
                            R.string.hot_channel));
                } else if (position == getAllSectionIndex()) {
                    holder.name.setText(ResourceUtils.getString(AddTabsActivity.this,
                            R.string.all_channel));
                } else {
                    Tab tab = null;
                    // Example with 3 hot and 5 all tabs: position 2 gives hotTabs[1], and position
                    // 6 gives idx 6 - 4 - 1 = 1, which is allTabs[1]; an out-of-range idx leaves
                    // tab null and the row unbound.
                    if (position < getAllSectionIndex()) {
                        tab = hotTabs.get(position - 1);
                    } else if (allTabs != null) {
                        int idx = position - getAllSectionIndex() - 1;
                        if (idx >= 0 && idx < allTabs.size()) {
                            tab = allTabs.get(idx);
                        }
                    }

                    if (tab != null) {
                        holder.name.setText(tab.showName());
                        // Button visibility is set from the flag on every bind because holders are
                        // recycled across tabs.
                        if (tab.getIsFollowing() > 0) {
                            holder.addButton.setVisibility(View.GONE);
                            holder.removeButton.setVisibility(View.VISIBLE);
                        } else {
                            holder.addButton.setVisibility(View.VISIBLE);
                            holder.removeButton.setVisibility(View.GONE);
                        }
                        final Tab currentTab = tab;
                        // Listeners are replaced on each bind so they capture the tab now shown; a
                        // click changes the flag and swaps the buttons directly, without notifying
                        // the adapter.
                        holder.addButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                currentTab.setIsFollowing(1);
                                holder.addButton.setVisibility(View.GONE);
                                holder.removeButton.setVisibility(View.VISIBLE);
                            }
                        });
                        holder.removeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                currentTab.setIsFollowing(0);
                                holder.addButton.setVisibility(View.VISIBLE);
                                holder.removeButton.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }

            @Override
            public int getItemCount() {
                // Before any load both lists are null, so the count is 1 and only the all header
                // shows.
                if (allTabs == null) {
                    return getAllSectionIndex() + 1;
                }
                // With 3 hot and 5 all tabs this is 4 + 5 + 1 = 10 rows.
                return getAllSectionIndex() + allTabs.size() + 1;
            }
        };
        recyclerView.setAdapter(adapter);
        loadTabs();
    }

    private void loadTabs() {
        // An error only shows a toast and leaves the lists as they were, so if nothing has loaded,
        // finish closes without setting a result.
        ChannelRepository.getInstance().loadChannels(new NetworkUtils.ResultListener<List<Tab>>() {
            @Override
            public void onError(String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void onSuccess(List<Tab> tabs) {
                splitTabs(tabs);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void splitTabs(List<Tab> tabs) {
        // The lists are rebuilt from scratch, so a null response leaves both empty rather than
        // null, and finish then sends an empty map.
        hotTabs = new ArrayList<>();
        allTabs = new ArrayList<>();
        if (tabs != null) {
            Set<String> followedTabNames = new HashSet<>();
            if (followedTabs != null) {
                for (int i=0; i<followedTabs.size();i++) {
                    followedTabNames.add(followedTabs.get(i).getName());
                }
            }
            for (int i = 0; i < tabs.size(); i++) {
                Tab tab = tabs.get(i);
                // Following state comes only from name matches with followedTabs and overwrites
                // whatever flag the loaded tab carried.
                if (followedTabNames.contains(tab.getName())) {
                    tab.setIsFollowing(1);
                } else {
                    tab.setIsFollowing(0);
                }
                // Type 1 tabs form the hot section; every other type goes to the all section.
                if (tab.getType() == 1) {
                    hotTabs.add(tab);
                } else {
                    allTabs.add(tab);
                }
            }
        }
    }

    @Override
    public void finish() {
        // If loading never succeeded nothing was chosen, and the caller keeps its channels.
        if (allTabs == null) {
            super.finish();
            return;
        }
        // The map is keyed by name, so a name found in both lists keeps its allTabs entry.
        Map<String, Tab> tabMap = new HashMap<>();

        // Only tabs whose flag is above zero are kept; a map with no entries is still returned
        // with RESULT_OK.
        if (hotTabs != null) {
            for (int i=0; i<hotTabs.size(); i++) {
                if (hotTabs.get(i).getIsFollowing() > 0) {
                    tabMap.put(hotTabs.get(i).getName(), hotTabs.get(i));
                }
            }
        }
        if (allTabs != null) {
            for (int i=0; i<allTabs.size(); i++) {
                if (allTabs.get(i).getIsFollowing() > 0) {
                    tabMap.put(allTabs.get(i).getName(), allTabs.get(i));
                }
            }
        }
        // The map is stored as extra data and the result is set before super.finish, so the caller
        // receives both.
        setExtraData(tabMap);
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.add_channel);
    }
}
