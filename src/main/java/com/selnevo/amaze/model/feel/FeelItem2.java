package com.selnevo.amaze.model.feel;

/**
 * A feel of FeelManager's catalog. Its big image is the animation shown when it is sent, and also
 * what a gift view shows.
 */
public class FeelItem2 extends FeelItem {
    public FeelItem2(String iconUrl, String bigImageUrl, int type) {
        super(iconUrl, bigImageUrl, type);
    }

    public String getBigImageUrl() {
        return getAnimationUrl();
    }
}
