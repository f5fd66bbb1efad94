/*
 * Carries one playlist as Gson parses it: the snake_case keys banner_url and share_url map onto
 * fields, videos reuses the Card model, and links nests a titled list of name and url pairs in the
 * static classes Links and Link. No setters exist, so only parsing fills the fields, and any key
 * missing from the JSON leaves its field null.
 */
package com.selnevo.amaze.model.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A playlist: its banner, text, videos and a titled list of links. meta is the text handed on as
 * the share channel.
 */
public class PlayList {
    private String name;
    private String description;
    @SerializedName("banner_url")
    private String bannerUrl;
    @SerializedName("share_url")
    private String shareUrl;
    /**
     * Plain text here, unlike the JsonObject meta that Card holds.
     */
    private String meta;
    private List<Card> videos;
    private Links links;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getMeta() {
        return meta;
    }

    public List<Card> getVideos() {
        return videos;
    }

    public Links getLinks() {
        return links;
    }

    public static class Links {
        private String title;
        private List<Link> data;

        public String getTitle() {
            return title;
        }

        public List<Link> getData() {
            return data;
        }
    }

    public static class Link {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
