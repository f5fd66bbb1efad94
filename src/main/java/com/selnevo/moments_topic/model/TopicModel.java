package com.selnevo.moments_topic.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic: its name, detail text and cover (thumbnail and origin). linkData marks the links inside
 * the detail text.
 */
public class TopicModel {
    private Long id;
    private String name;
    private String detail;
    private String thumbnail;
    private String origin;
    private List<TopicDetailIndexModel> linkData = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getOrigin() {
        return origin;
    }

    public List<TopicDetailIndexModel> getLinkData() {
        return linkData;
    }

    /**
     * A link inside the detail text over the inclusive range [i, j]. dataType 0: data is a uri to
     * open; 1: data is a topic id.
     */
    public static class TopicDetailIndexModel {
        private int i;
        private int j;
        private int dataType;
        private String data;

        public int getI() {
            return i;
        }

        public int getJ() {
            return j;
        }

        public int getDataType() {
            return dataType;
        }

        public String getData() {
            return data;
        }
    }
}
