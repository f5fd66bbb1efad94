/*
 * Loads all channels from ChannelRepository as soon as the presenter is built. Each tab is copied
 * and its following flag is set from the tabs the user already follows. The result goes out on the
 * presenter's bus as an AllRecommendChannelsEvent with two tag groups and the tab list. A load
 * error is shown as a toast and nothing is posted.
 */
package com.selnevo.amaze.module.index;

import com.selnevo.amaze.model.cards.ChannelRepository;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.amaze.model.models.Tag;
import com.selnevo.amaze.module.index.event.AllRecommendChannelsEvent;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecommendChannelsLoader extends BasePresenter {

    /**
     * The two tag groups sent with the event: index 0 lists the channel names and index 1 the
     * secondary names.
     */
    private List<Tag> tagGroups;

    private List<String> channelNames;

    private List<String> secondaryTagNames;

    /**
     * Tabs passed in by the caller. Only their names are used here, as the key for the following
     * flag.
     */
    private List<Tab> followedTabs;

    /**
     * Frozen copies of the server tabs in server order, recreated on each buildChannels call.
     */
    private List<Tab> frozenTabs;

    private List<Tab> allTabs;

    public RecommendChannelsLoader(PresenterView presenterView, List<Tab> followedTabs) {
        super(presenterView);
        this.followedTabs = followedTabs;
        ChannelRepository.getInstance().loadChannels(new NetworkUtils.ResultListener<List<Tab>>() {
            @Override
            public void onError(String error) {
                toast(error);
            }

            @Override
            public void onSuccess(List<Tab> list) {
                buildChannels(list);
            }
        });
    }

    private void buildChannels(List<Tab> serverTabs) {
        frozenTabs = new ArrayList<>();

        // When the server list is null nothing is built or posted, so subscribers get no event.
        if (serverTabs != null) {
            Set<String> tempSet = new HashSet<>();

            // 重置服务器频道的关注状态
            if (followedTabs != null) {
                for (int i = 0; i < followedTabs.size(); i++) {
                    tempSet.add(followedTabs.get(i).getName());
                }
            }

            for (int i = 0; i < serverTabs.size(); i++) {
                Tab st = serverTabs.get(i);

                // The flag is set on the frozen copy and matched by name. With followed names
                // {Art} and server tabs Art and Music, Art gets 1 and Music gets 0.
                Tab tab = st.freeze();

                // 状态同步
                if (tempSet.contains(tab.getName())) {
                    tab.setIsFollowing(1);
                } else {
                    tab.setIsFollowing(0);
                }

                frozenTabs.add(tab);
            }

            copyAllTabs();

            if (tagGroups == null) {
                tagGroups = new ArrayList<>();
            }

            if (channelNames == null) {
                channelNames = new ArrayList<>();
            }

            if (secondaryTagNames == null) {
                secondaryTagNames = new ArrayList<>();
            }

            buildTags();
        }
    }

    private void buildTags() {
        Tag tag = new Tag();
        tag.setName("hot");
        tag.setType(1);

        for (int i = 0; i < frozenTabs.size(); i++) {
            // Inserting at index i puts these names, in server order, ahead of anything already in
            // the list.
            channelNames.add(i, frozenTabs.get(i).getName());
        }

        tag.setSubTags(channelNames);

        tagGroups.add(0, tag);

        Tag tag2 = new Tag();
        tag2.setName("hot");
        tag2.setType(2);
        tag2.setSubTags(secondaryTagNames);

        tagGroups.add(1, tag2);

        getBus().post(new AllRecommendChannelsEvent(tagGroups, allTabs));
    }

    private void copyAllTabs() {
        int originallen = frozenTabs.size();

        if (allTabs == null) {
            allTabs = new ArrayList<>();
        }

        for (int i = 0; i < frozenTabs.size(); i++) {
            allTabs.add(i, frozenTabs.get(i));
        }
    }
}
