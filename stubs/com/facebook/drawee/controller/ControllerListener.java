// Stand-in for Fresco's com.facebook.drawee.controller.ControllerListener (image load callbacks).
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

/**
 * Lacks Fresco's onSubmit and onRelease callbacks.
 */
public interface ControllerListener<INFO> {
    void onIntermediateImageSet(String id, INFO imageInfo);

    void onIntermediateImageFailed(String id, Throwable throwable);

    void onFinalImageSet(String id, INFO imageInfo, Animatable animatable);

    void onFailure(String id, Throwable throwable);
}
