/*
 * Plain holder for one share action: channel, name, link, cover and summary strings. It has no
 * Realm base class, Gson annotations or checks, so every field stays null until it is set.
 */
package com.selnevo.amaze.model.share;

public class ShareInfo {

    private String channel;
    private String name;
    private String link;
    private String cover;
    private String summary;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
