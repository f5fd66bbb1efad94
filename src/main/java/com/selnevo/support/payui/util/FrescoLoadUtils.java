/*
 * Loads images into Fresco SimpleDraweeViews by building an ImageRequest that resizes,
 * auto-rotates and allows a full fetch, then wrapping it in a controller that takes over the
 * view's old one. The static setImage helpers do this with a fixed 300 by 300 size, while Builder
 * collects a view, URIs, size, fade, placeholder and scale type and applies them only when build
 * is called.
 */
package com.selnevo.support.payui.util;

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
        // Sets only a 300 ms fade, unlike the Builder version, which also sets placeholder and
        // scale type.
        hierarchy.setFadeDuration(300);
    }
    public static void setImage(SimpleDraweeView image, String url){
        // A null url fails inside Uri.parse; both short overloads use a fixed 300 by 300 resize
        // target.
        setImage(image,Uri.parse(url),300,300);
    }
    public static void setImage(SimpleDraweeView image, Uri url){
        setImage(image,url,300,300);
    }
    public static void setImage(SimpleDraweeView image, Uri url,int width,int height) {
        image.setController(useNewCustomController(image,url,width,height));
    }

    public static DraweeController useNewCustomController(SimpleDraweeView currentDraweeView
            ,Uri uri
            ,int targetWidth
            ,int targetHeight) {
        // setOldController hands over the view's current controller so Fresco can reuse it instead
        // of building a new one on every call.
        return Fresco.newDraweeControllerBuilder()
                .setImageRequest(createImageRequest(uri,targetWidth,targetHeight))
                .setOldController(currentDraweeView.getController())
                .build();
    }

    private static ImageRequest createImageRequest(Uri onlineUri,int targetWidth,int targetHeight) {
        // ResizeOptions decodes to about the target size, and FULL_FETCH as the lowest level lets
        // the request go all the way to the network rather than stop at a cache.
        return ImageRequestBuilder.newBuilderWithSource(onlineUri)
                    .setResizeOptions(new ResizeOptions(targetWidth, targetHeight))
                    .setAutoRotateEnabled(true)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .build();
    }

    /**
     * Returns true only when isInBitmapMemoryCache accepts onlineUri, and in that case
     * evictFromMemoryCache is also called.
     */
    public static boolean clearImage(Uri onlineUri) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if(imagePipeline.isInBitmapMemoryCache(onlineUri)){
            imagePipeline.evictFromMemoryCache(onlineUri);
            return true;
        }
        return false;
    }
    /**
     * 图片加载链式构造器
     *
     */
    public static class Builder {
        private Drawable placeholderDrawable;
        private SimpleDraweeView currentDraweeView;
        /**
         * Defaults are 600 by 600, twice the static helpers' 300, with a 300 ms fade and
         * CENTER_CROP.
         */
        private int targetWidth = 600;
        private int targetHeight = 600;
        private int animDuration = 300;
        private ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.CENTER_CROP;
        private Uri uri;
        private Uri lowResUri;

        /**
         * Private, so a Builder is obtained through newBuilderWithDraweeView.
         */
        private Builder() {
        }

        public static Builder newBuilderWithDraweeView(SimpleDraweeView draweeView) {
            return new Builder().setCurrentDraweeView(draweeView);
        }

        public Builder setCurrentDraweeView(SimpleDraweeView currentDraweeView) {
            this.currentDraweeView = currentDraweeView;
            return this;
        }
        public Builder setUri(Uri onlineUri) {
            // A null argument is ignored, so an earlier URI stays; all four URI setters follow
            // this rule.
            if(onlineUri!=null) {
                this.uri = onlineUri;
            }
            return this;
        }
        public Builder setUriStr(String onlineUriStr) {
            if(onlineUriStr!=null) {
                this.uri = Uri.parse(onlineUriStr);
            }
            return this;
        }
        public Builder setLowResUri(Uri onlineUri) {
            if(onlineUri!=null) {
                this.lowResUri = onlineUri;
            }
            return this;
        }
        public Builder setLowResUriStr(String onlineUriStr) {
            if(onlineUriStr!=null) {
                this.lowResUri = Uri.parse(onlineUriStr);
            }
            return this;
        }
        public Builder setPlaceholderDrawable(Drawable placeholderDrawable) {
            // Unlike the URI setters this accepts null, but useOldCustomHierarchy applies the
            // placeholder only when it is non-null.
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
         * Applies the hierarchy settings before setting the controller; without a view it only
         * logs and loads nothing.
         */
        public void build() {
            if(currentDraweeView!=null) {
                useOldCustomHierarchy();
                currentDraweeView.setController(useNewCustomController());
            } else {
                Log.e("error","currentDraweeView must not null");
            }
         }

        private void useOldCustomHierarchy() {
             GenericDraweeHierarchy hierarchy = currentDraweeView.getHierarchy();
             hierarchy.setFadeDuration(animDuration);
            if(placeholderDrawable != null) {
                hierarchy.setPlaceholderImage(placeholderDrawable);
            }
            // Scale type is always set, so a reused view takes this builder's value even when it
            // is left at CENTER_CROP.
            hierarchy.setActualImageScaleType(scaleType);
        }

        private DraweeController useNewCustomController() {
            // With no low-res URI the low-res request is null and only the main request is loaded.
            return Fresco.newDraweeControllerBuilder()
                    .setLowResImageRequest(createImageRequest(lowResUri))
                    .setImageRequest(createImageRequest(uri))
                    .setOldController(currentDraweeView.getController())
                    .build();
        }
        private ImageRequest createImageRequest(Uri uri) {
            // Uses this builder's size rather than fixed values; for example setTargetWidth(120)
            // and setTargetHeight(80) give ResizeOptions(120, 80).
            return uri==null ? null :
                        ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(targetWidth, targetHeight))
                        .setAutoRotateEnabled(true)
                        .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                        .build();
        }
    }
}
