/*
 * Loads images into Fresco SimpleDraweeViews in one of two ways. Static setImage helpers request a
 * fixed 300x300 resize. A Builder collects a main URI, an optional low-resolution URI, a
 * placeholder, a fade duration, a scale type and a target size, then applies them when build is
 * called. Both ways create an ImageRequest with resizing, auto-rotation and FULL_FETCH as the
 * lowest permitted level, then set a controller that reuses the view's old one. clearImage evicts
 * a single URI from the memory cache.
 */
package com.selnevo.moments_topic.util;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoLoadUtils {

    private static void useOldCustomHierarchy(SimpleDraweeView view) {
        // Sets a 300 ms fade on the view's existing hierarchy and leaves the rest of the hierarchy
        // as it is.
        view.getHierarchy().setFadeDuration(300);
    }

    public static void setImage(SimpleDraweeView view, String uri) {
        // Unlike Builder.setUriStr, this overload does no null check before Uri.parse.
        setImage(view, Uri.parse(uri), 300, 300);
    }

    public static void setImage(SimpleDraweeView view, Uri uri) {
        setImage(view, uri, 300, 300);
    }

    public static void setImage(SimpleDraweeView view, Uri uri, int width, int height) {
        // Replacing the controller supersedes any earlier request made on this view.
        view.setController(FrescoLoadUtils.useNewCustomController(view, uri, width, height));
    }

    public static DraweeController useNewCustomController(SimpleDraweeView simpleDraweeView, Uri uri, int width, int height) {
        // Passing in the view's current controller lets Fresco reuse it instead of building a new
        // one for each load.
        return Fresco.newDraweeControllerBuilder().setImageRequest(createImageRequest(uri, width, height)).setOldController(simpleDraweeView.getController()).build();
    }

    private static ImageRequest createImageRequest(Uri uri, int width, int height) {
        // ResizeOptions has Fresco decode the image near the given width and height rather than at
        // full size. FULL_FETCH as the lowest level allows a network fetch when the caches miss.
        return ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(width, height)).setAutoRotateEnabled(true).setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH).build();
    }

    public static boolean clearImage(Uri uri) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Eviction and a true result happen only on a hit in the decoded-bitmap cache. Any other
        // case returns false.
        if (imagePipeline.isInBitmapMemoryCache(uri)) {
            imagePipeline.evictFromMemoryCache(uri);
            return true;
        }
        return false;
    }

    /**
     * Defaults are a 300 ms fade, a 600x600 target size and CENTER_CROP. Set the view first
     * (newBuilderWithDraweeView does this), chain the setters, and finish with build, which
     * returns nothing and applies everything to the view.
     */
    public static class Builder {

        private Drawable placeholderDrawable;
        private Uri lowResUri;
        private Uri uri;

        private int animDuration = 300;
        private int targetWidth = 600;
        private int targetHeight = 600;
        private ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.CENTER_CROP;

        private Builder() {
        }

        private SimpleDraweeView currentDraweeView;

        public static Builder newBuilderWithDraweeView(SimpleDraweeView simpleDraweeView) {
            return new Builder().setCurrentDraweeView(simpleDraweeView);
        }

        public Builder setCurrentDraweeView(SimpleDraweeView currentDraweeView) {
            this.currentDraweeView = currentDraweeView;
            return this;
        }

        public Builder setUri(Uri uri) {
            // A null argument keeps any URI set earlier, so passing null cannot clear it. The
            // string setter and both low-res setters behave the same way.
            if(uri != null) this.uri = uri;
            return this;
        }

        public Builder setUriStr(String uri) {
            if(uri != null) this.uri = Uri.parse(uri);
            return this;
        }

        public Builder setLowResUri(Uri lowResUri) {
            if(lowResUri != null) this.lowResUri = lowResUri;
            return this;
        }

        public Builder setLowResUriStr(String lowResUri) {
            if(lowResUri != null) this.lowResUri = Uri.parse(lowResUri);
            return this;
        }

        public Builder setPlaceholderDrawable(Drawable placeholderDrawable) {
            this.placeholderDrawable = placeholderDrawable;
            return this;
        }

        public Builder setTargetHeight(int targetHeight) {
            this.targetHeight = targetHeight;
            return this;
        }

        public Builder setTargetWidth(int targetWidth) {
            this.targetWidth = targetWidth;
            return this;
        }

        public Builder setAnimDuration(int animDuration) {
            this.animDuration = animDuration;
            return this;
        }

        public Builder setScaleType(ScalingUtils.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public void build() {
            // Without a view, build only logs an error and loads nothing.
            if (currentDraweeView != null) {
                useOldCustomHierarchy();
                currentDraweeView.setController(useNewCustomController());
            } else {
                Log.e("error", "currentDraweeView must not null");
            }
        }

        private void useOldCustomHierarchy() {
            GenericDraweeHierarchy hierarchy = currentDraweeView.getHierarchy();
            hierarchy.setFadeDuration(animDuration);
            // A null placeholder leaves the hierarchy's current placeholder in place.
            if(placeholderDrawable != null) hierarchy.setPlaceholderImage(placeholderDrawable);
            hierarchy.setActualImageScaleType(this.scaleType);
        }

        private DraweeController useNewCustomController() {
            // createImageRequest returns null for an unset URI. With no low-res URI, no low-res
            // request is added; with no main URI, the controller gets no image request.
            return Fresco.newDraweeControllerBuilder().setLowResImageRequest(createImageRequest(lowResUri)).setImageRequest(createImageRequest(uri)).setOldController(currentDraweeView.getController()).build();
        }

        private ImageRequest createImageRequest(Uri uri) {
            // The low-res and main requests share the same resize target, 600x600 unless changed.
            return uri == null ? null : ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(targetWidth, targetHeight)).setAutoRotateEnabled(true).setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH).build();
        }
    }

}
