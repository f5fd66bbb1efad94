/*
 * Loads images into Fresco SimpleDraweeViews through controllers that ask the image pipeline for
 * resized, auto-rotated decodes. The static setImage overloads build a controller for a single
 * request, and clearImage evicts a URI from the bitmap memory cache. Builder collects the view,
 * high- and low-resolution URIs, a placeholder, fade time, scale type and decode size. Its build
 * method first adjusts the view's hierarchy, then sets a controller carrying both requests.
 */
package com.selnevo.support.accountuimodule.util;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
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

    /**
     * Parses the string, then uses a 300 by 300 decode size, the same as the Uri overload.
     */
    public static void setImage(SimpleDraweeView currentDraweeView, String uri) {
        setImage(currentDraweeView, Uri.parse(uri), 300, 300);
    }

    public static void setImage(SimpleDraweeView currentDraweeView, Uri uri) {
        setImage(currentDraweeView, uri, 300, 300);
    }

    public static void setImage(SimpleDraweeView currentDraweeView, Uri uri, int targetWidth, int targetHeight) {
        DraweeController fragmentController = useNewCustomController(currentDraweeView, uri, targetWidth, targetHeight);

        currentDraweeView.setController(fragmentController);
    }

    /**
     * Passing the view's current controller as the old controller lets Fresco reuse it where it
     * can instead of always allocating a new one. The returned controller is not yet attached;
     * setImage does that.
     */
    public static DraweeController useNewCustomController(SimpleDraweeView currentDraweeView, Uri uri, int targetWidth, int targetHeight) {
        ImageRequest imageRequest = createImageRequest(uri, targetWidth, targetHeight);

        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest);

        DraweeController fragmentController = controller.setOldController(currentDraweeView.getController())
                .build();

        return fragmentController;
    }

    /**
     * ResizeOptions asks the pipeline to decode near the target size instead of at full
     * resolution. Auto-rotate applies the image's orientation metadata, and FULL_FETCH as the
     * lowest permitted level allows a fetch from any source, network included.
     */
    private static ImageRequest createImageRequest(Uri uri, int targetWidth, int targetHeight) {
        return ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(targetWidth, targetHeight))
                .setAutoRotateEnabled(true)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .build();
    }

    /**
     * The result is true only when isInBitmapMemoryCache(uri) holds, and in that case
     * evictFromMemoryCache(uri) is also invoked.
     * Otherwise the pipeline is left untouched.
     */
    public static boolean clearImage(Uri uri) {
        boolean result = false;

        ImagePipeline imagePipelineInstance = Fresco.getImagePipeline();

        if (imagePipelineInstance.isInBitmapMemoryCache(uri)) {
            imagePipelineInstance.evictFromMemoryCache(uri);

            result = true;
        }

        return result;
    }


    /**
     * Created only through newBuilderWithDraweeView because the constructor is private. The
     * setters chain, and nothing is applied to the view until build.
     */
    public static class Builder {
        private SimpleDraweeView currentDraweeView;
        /**
         * 占位图
         */
        private Drawable placeholderDrawable;
        /**
         * 高清原图的地址
         */
        private Uri uri;
        /**
         * 作为原图的占位图而显示的低分辨率图/缩略图
         */
        private Uri lowResUri;
        /**
         * Defaults used when no setter is called: a 300 ms fade, center-crop scaling and a 600 by
         * 600 decode size.
         */
        private int animDuration = 300;
        private ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.CENTER_CROP;
        private int targetWidth = 600;
        private int targetHeight = 600;

        private Builder() {
        }

        public static Builder newBuilderWithDraweeView(SimpleDraweeView realDraweeView){
            Builder builder = new Builder();
            builder.setCurrentDraweeView(realDraweeView);

            return builder;
        }

        public Builder setCurrentDraweeView(SimpleDraweeView draweeView) {
            currentDraweeView = draweeView;
            return this;
        }

        /**
         * A null argument is ignored and keeps any URI set earlier, so these setters cannot clear
         * a value once it is set.
         */
        public Builder setUri(Uri uri) {
            if (uri != null)
                this.uri = uri;
            return this;
        }

        public Builder setUriStr(String uriStr) {
            if (uriStr != null)
                this.uri = Uri.parse(uriStr);
            return this;
        }

        public Builder setLowResUri(Uri uri) {
            if (uri != null)
                this.lowResUri = uri;
            return this;
        }

        public Builder setLowResUriStr(String uriStr) {
            if (uriStr != null)
                this.lowResUri = Uri.parse(uriStr);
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

        /**
         * Without a view, build only logs an error and returns. With a view, the hierarchy is
         * configured before the controller is attached.
         */
        public void build() {
            if (currentDraweeView != null) {
                useOldCustomHierarchy();
                DraweeController fragmentController = useNewCustomController();

                currentDraweeView.setController(fragmentController);
            } else {
                Log.e("error", "currentDraweeView must not null");
            }
        }

        private void useOldCustomHierarchy() {
            GenericDraweeHierarchy hierarchy = currentDraweeView.getHierarchy();
            hierarchy.setFadeDuration(animDuration);
            // The placeholder is replaced only when one was given, so a placeholder already set on
            // the view (for example from XML) is kept otherwise.
            if (placeholderDrawable != null) {
                hierarchy.setPlaceholderImage(placeholderDrawable);
            }
            hierarchy.setActualImageScaleType(scaleType);
        }

        /**
         * Either request may be null, because createImageRequest returns null for a missing URI.
         * Without a lowResUri, for instance, only the high-resolution request is set.
         */
        private DraweeController useNewCustomController() {
            ImageRequest lowResImageRequest = createImageRequest(lowResUri);
            ImageRequest highResImageRequest = createImageRequest(uri);

            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder().setLowResImageRequest(lowResImageRequest);
            controller.setImageRequest(highResImageRequest);

            DraweeController fragmentController = controller.setOldController(currentDraweeView.getController())
                    .build();

            return fragmentController;
        }

        /**
         * Uses the builder's own decode size, 600 by 600 unless changed, unlike the outer method,
         * which takes the size as arguments.
         */
        private ImageRequest createImageRequest(Uri uri) {
            if(uri == null)return null;
            return ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(targetWidth, targetHeight))
                    .setAutoRotateEnabled(true)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .build();
        }
    }
}
