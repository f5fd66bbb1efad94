/*
 * Loads images into Fresco drawee views. The static setImage overloads build a controller for one
 * URI, resized to 300 by 300 unless sizes are given, and hand the view's current controller to the
 * builder. Builder also lets callers set a low-resolution URI, a placeholder, the fade time, the
 * scale type and the size. build() applies the hierarchy settings before installing the
 * controller. clearImage drops a URI's decoded bitmap from the memory cache.
 */
package com.selnevo.photopicker.util;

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

    private static void useOldCustomHierarchy(SimpleDraweeView currentDraweeView) {
        GenericDraweeHierarchy hierarchy = currentDraweeView.getHierarchy();
        hierarchy.setFadeDuration(300);
    }

    public static void setImage(SimpleDraweeView currentDraweeView, String uriStr) {
        // uriStr must not be null, since Uri.parse throws on null.
        setImage(currentDraweeView, Uri.parse(uriStr), 300, 300);
    }

    public static void setImage(SimpleDraweeView currentDraweeView, Uri uri) {
        setImage(currentDraweeView, uri, 300, 300);
    }

    public static void setImage(SimpleDraweeView currentDraweeView, Uri uri, int targetWidth, int targetHeight) {
        currentDraweeView.setController(useNewCustomController(currentDraweeView, uri, targetWidth, targetHeight));
    }

    public static DraweeController useNewCustomController(SimpleDraweeView currentDraweeView, Uri uri,
                                                          int targetWidth, int targetHeight) {
        // Passing the old controller lets Fresco reuse it instead of allocating a new one, which
        // matters when views are recycled in lists.
        DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(createImageRequest(uri, targetWidth, targetHeight)).setOldController(currentDraweeView.getController()).build();
        return controller;
    }

    private static ImageRequest createImageRequest(Uri uri,
                                                   int targetWidth, int targetHeight) {
        // ResizeOptions makes the decoder downsample toward the target size, auto-rotate applies
        // the image's orientation, and FULL_FETCH lets the request go as far as disk or network
        // rather than only the caches.
        return ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(targetWidth, targetHeight))
                .setAutoRotateEnabled(true)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .build();
    }


    public static boolean clearImage(Uri uri) {
        boolean result = false;
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Returns true only when the bitmap was in the memory cache and was evicted; disk cache
        // entries are left in place.
        if (imagePipeline.isInBitmapMemoryCache(uri)) {
            imagePipeline.evictFromMemoryCache(uri);
            result = true;
        }
        return result;
    }


    /**
     * Fields keep their defaults (600 by 600, 300 ms fade, center crop) until a setter changes
     * them; nothing reaches the view until build().
     */
    public static class Builder {

        private SimpleDraweeView currentDraweeView;
        private Uri uri;
        private Uri lowResUri;
        private Drawable placeholderDrawable;
        private int targetWidth = 600;
        private int targetHeight = 600;
        private int animDuration = 300;
        private ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.CENTER_CROP;

        public static Builder newBuilderWithDraweeView(SimpleDraweeView currentDraweeView) {
            return new Builder().setCurrentDraweeView(currentDraweeView);
        }

        /**
         * Private, so instances come only from newBuilderWithDraweeView.
         */
        private Builder() {
        }

        public Builder setCurrentDraweeView(SimpleDraweeView currentDraweeView) {
            this.currentDraweeView = currentDraweeView;
            return this;
        }

        public Builder setUri(Uri uri) {
            // A null argument is ignored, so a later null call keeps the earlier URI instead of
            // clearing it.
            if (uri != null) {
                this.uri = uri;
            }
            return this;
        }

        public Builder setUriStr(String uriStr) {
            if (uriStr != null) {
                this.uri = Uri.parse(uriStr);
            }
            return this;
        }

        public Builder setLowResUri(Uri lowResUri) {
            if (lowResUri != null) {
                this.lowResUri = lowResUri;
            }
            return this;
        }

        public Builder setLowResUriStr(String lowResUriStr) {
            if (lowResUriStr != null) {
                this.lowResUri = Uri.parse(lowResUriStr);
            }
            return this;
        }

        public Builder setPlaceholderDrawable(Drawable placeholderDrawable) {
            // Unlike the URI setters, null is stored here; build() then leaves the hierarchy's
            // existing placeholder unchanged.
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
            // Without a view nothing is loaded; the error is only logged, not thrown.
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
            if (placeholderDrawable != null)
                hierarchy.setPlaceholderImage(placeholderDrawable);
            hierarchy.setActualImageScaleType(scaleType);
        }

        private DraweeController useNewCustomController() {
            // A null lowResUri gives a null low-res request, so only the main image loads; both
            // requests use the same target size.
            DraweeController controller = Fresco.newDraweeControllerBuilder().setLowResImageRequest(createImageRequest(lowResUri)).setImageRequest(createImageRequest(uri)).setOldController(currentDraweeView.getController()).build();
            return controller;
        }

        private ImageRequest createImageRequest(Uri uri) {
            return uri == null
                    ? null :
                    ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(targetWidth, targetHeight))
                            .setAutoRotateEnabled(true)
                            .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                            .build();
        }
    }

}
