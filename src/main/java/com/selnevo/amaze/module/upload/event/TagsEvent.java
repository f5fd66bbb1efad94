package com.selnevo.amaze.module.upload.event;

import com.selnevo.amaze.model.models.Tag;

import java.util.List;

/**
 * The list of all tags, as loaded.
 */
public class TagsEvent {
    private List<Tag> tags;

    public TagsEvent(List<Tag> tags) {
        this.tags = tags;
    }

    public List<Tag> getTags() {
        return tags;
    }
}
