package com.selnevo.amaze.model.feel;

/**
 * One kind of feel the viewer can send: the small icon on its button, the animation shown large
 * when it is sent, and the type number the server knows it by.
 */
public class FeelItem {
    private String iconUrl;
    private String animationUrl;
    private int type;

    public FeelItem(String iconUrl, String animationUrl, int type) {
        this.iconUrl = iconUrl;
        this.animationUrl = animationUrl;
        this.type = type;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public int getType() {
        return type;
    }
}
