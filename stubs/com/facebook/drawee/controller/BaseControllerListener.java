// Stand-in for Fresco's com.facebook.drawee.controller.BaseControllerListener (no-op listener to subclass).
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

/**
 * Has no onSubmit or onRelease, which this interface lacks.
 */
public class BaseControllerListener<INFO> implements ControllerListener<INFO> {
    public BaseControllerListener() {
    }

    @Override
    public void onIntermediateImageSet(String id, INFO imageInfo) {
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
    }

    @Override
    public void onFinalImageSet(String id, INFO imageInfo, Animatable animatable) {
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
    }
}
