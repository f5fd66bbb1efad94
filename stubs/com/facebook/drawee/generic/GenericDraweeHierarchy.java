// Stand-in for Fresco's com.facebook.drawee.generic.GenericDraweeHierarchy: what a drawee view shows -
// the placeholder set (else nothing, so the view's background shows) or the loaded image - and the
// scale type of the image.
package com.facebook.drawee.generic;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchy {
    private int fadeDuration = 300;
    private Drawable placeholder;
    private ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.CENTER_CROP;
    private ImageView view;
    private boolean showingPlaceholder;
    private Object loader;

    public GenericDraweeHierarchy() {
    }

    /** Kept only; images appear without fading. */
    public void setFadeDuration(int durationMs) {
        this.fadeDuration = durationMs;
    }

    public void setPlaceholderImage(Drawable drawable) {
        this.placeholder = drawable;
        if (showingPlaceholder) {
            showPlaceholder();
        }
    }

    public void setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        this.scaleType = scaleType;
        if (view != null) {
            view.setScaleType(ScalingUtils.toImageViewScaleType(scaleType));
        }
    }

    /** Stand-in wiring: the view this hierarchy draws into. */
    public void bindView(ImageView view) {
        this.view = view;
        view.setScaleType(ScalingUtils.toImageViewScaleType(scaleType));
        showPlaceholder();
    }

    /** Stand-in wiring: show the placeholder. */
    public void showPlaceholder() {
        showingPlaceholder = true;
        if (view != null) {
            view.setImageDrawable(placeholder);
        }
    }

    /** Stand-in wiring: a controller starts loading into this hierarchy, which shows the placeholder until it is done. */
    public void startLoading(Object controller) {
        loader = controller;
        showPlaceholder();
    }

    /** Stand-in wiring: whether the controller is the last one to start loading here (a late image of an earlier one is dropped). */
    public boolean isLoading(Object controller) {
        return loader == controller;
    }

    /** Stand-in wiring: show a loaded image. */
    public void showImage(Drawable image) {
        showingPlaceholder = false;
        if (view != null) {
            view.setImageDrawable(image);
        }
    }
}
