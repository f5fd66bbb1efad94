/*
 * Holds a list of Tag objects and a list of channel Tab objects. Both are set once in the
 * constructor and read back through getters.
 */
package com.selnevo.amaze.module.index.event;

import com.selnevo.amaze.model.models.Tab;
import com.selnevo.amaze.model.models.Tag;

import java.util.List;

public class AllRecommendChannelsEvent {
    private List<Tab> channelTabs;

    public List<Tab> getChannelTabs() {
        return channelTabs;
    }

    public List<Tag> getTags() {

        return tags;
    }

    private List<Tag> tags;


    public AllRecommendChannelsEvent(List<Tag> tags, List<Tab> channelTabs) {
        this.tags = tags;
        this.channelTabs = channelTabs;

    }

}
