/*
 * Builds Fresco image requests and controllers and attaches them to a SimpleDraweeView. The static
 * setImage overloads all go through one path: an ImageRequest with a resize hint, auto-rotation
 * and full fetch allowed, wrapped in a controller that reuses the view's current one. The nested
 * Builder collects a main URI and an optional low-resolution URI, plus placeholder, fade duration,
 * scale type, target size and aspect ratio. Its build() configures the view's hierarchy before
 * setting the controller. clearImage drops a URI's decoded bitmap from the memory cache.
 */
package com.selnevo.support.momentsmodule.util;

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

/**
 * 加载图片 方法集合类
 * 可以用来设置 SimpleDraweeView 的 DraweeController和占位图
 */
public class FrescoLoadUtils
{
    //默认动画时长
    private static final int DEFAULT_FADE_DURATION = 300;

    /**
     * 用旧版本的hierarchy设置
     */
    private static void useOldCustomHierarchy(SimpleDraweeView draweeView)
    {
        // Applies only the default 300 ms fade to the view's existing hierarchy; placeholder and
        // scale type are left as they are.
        GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
        hierarchy.setFadeDuration(DEFAULT_FADE_DURATION);
    }

    /**
     * 设置图片
     */
    public static void setImage(SimpleDraweeView currentDraweeView, String uri)
    {
        // The string goes through Uri.parse; both short overloads use a 300 by 300 resize hint.
        setImage(currentDraweeView, Uri.parse(uri), 300, 300);
    }

    public static void setImage(SimpleDraweeView currentDraweeView, Uri uri)
    {
        setImage(currentDraweeView, uri, 300, 300);
    }

    /**
     * 统一设置DraweeController的入口
     */
    public static void setImage(SimpleDraweeView currentDraweeView, Uri uri, int width, int height)
    {
        DraweeController controller = useNewCustomController(currentDraweeView, uri, width, height);
        currentDraweeView.setController(controller);
    }

    /**
     * 创建图片控制器
     */
    public static DraweeController useNewCustomController(SimpleDraweeView currentDraweeView, Uri uri, int width, int height)
    {
        // Passing the view's current controller lets Fresco reuse it rather than allocate a new
        // one when the same view is bound again.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(createImageRequest(uri, width, height))
                .setOldController(currentDraweeView.getController())
                .build();
        return controller;
    }

    /**
     * 创建图片请求
     */
    private static ImageRequest createImageRequest(Uri uri, int width, int height)
    {
        // ResizeOptions asks the decoder to downsample toward width by height, so the bitmap stays
        // near that size rather than the source size. Auto-rotate applies the image's orientation
        // tag. FULL_FETCH as the lowest level lets the request go to disk or network when the
        // memory caches miss.
        return ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .setAutoRotateEnabled(true)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .build();
    }

    /**
     * Returns true only when the decoded bitmap was in memory and was evicted; otherwise nothing
     * is evicted and false comes back. The disk cache is not touched.
     */
    public static boolean clearImage(Uri uri)
    {
        boolean result = false;
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline.isInBitmapMemoryCache(uri))
        {
            imagePipeline.evictFromMemoryCache(uri);
            result = true;
        }
        return result;
    }

    /**
     * Fluent setup for one view: create it with newBuilderWithDraweeView, chain setters, then call
     * build(), which applies everything at once and returns nothing. Defaults are a 300 ms fade, a
     * 600 by 600 resize hint and centre-crop.
     */
    public static class Builder
    {

        private Uri lowResUri;
        private Uri uri;
        private Drawable placeholderDrawable;
        private SimpleDraweeView currentDraweeView;
        private int animDuration = DEFAULT_FADE_DURATION;
        private int targetWidth = 600;
        private int targetHeight = 600;
        private ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.CENTER_CROP;
        /**
         * Width over height given to the view; 0 leaves the view's own ratio unchanged.
         */
        private float aspectRatio = 0;

        /**
         * Private, so instances come only from newBuilderWithDraweeView.
         */
        private Builder()
        {
        }

        public static Builder newBuilderWithDraweeView(SimpleDraweeView draweeView)
        {
            return new Builder().setCurrentDraweeView(draweeView);
        }

        public Builder setCurrentDraweeView(SimpleDraweeView currentDraweeView)
        {
            this.currentDraweeView = currentDraweeView;
            return this;
        }

        /**
         * A null URI is ignored, so a value set earlier through setUri or setUriStr stays.
         */
        public Builder setUri(Uri uri)
        {
            if (uri != null)
            {
                this.uri = uri;
            }
            return this;
        }

        public Builder setUriStr(String uriStr)
        {
            if (uriStr != null)
            {
                this.uri = Uri.parse(uriStr);
            }
            return this;
        }

        /**
         * Same null handling as setUri; with no low-res URI, no low-resolution request is made.
         */
        public Builder setLowResUri(Uri lowResUri)
        {
            if (lowResUri != null)
            {
                this.lowResUri = lowResUri;
            }
            return this;
        }

        public Builder setLowResUriStr(String lowResUriStr)
        {
            if (lowResUriStr != null)
            {
                this.lowResUri = Uri.parse(lowResUriStr);
            }
            return this;
        }

        /**
         * Null is accepted here; build() then leaves the hierarchy's existing placeholder
         * unchanged.
         */
        public Builder setPlaceholderDrawable(Drawable placeholderDrawable)
        {
            this.placeholderDrawable = placeholderDrawable;
            return this;
        }

        /**
         * Target width and height form the resize hint for both the main and the low-res request.
         */
        public Builder setTargetHeight(int targetHeight)
        {
            this.targetHeight = targetHeight;
            return this;
        }

        public Builder setTargetWidth(int targetWidth)
        {
            this.targetWidth = targetWidth;
            return this;
        }

        public Builder setAnimDuration(int animDuration)
        {
            this.animDuration = animDuration;
            return this;
        }

        public Builder setScaleType(ScalingUtils.ScaleType scaleType)
        {
            this.scaleType = scaleType;
            return this;
        }

        public Builder setAspectRatio(float aspectRatio)
        {
            this.aspectRatio = aspectRatio;
            return this;
        }

        /**
         * With no view, an error is logged and nothing else happens. Otherwise the hierarchy is
         * configured first, then the aspect ratio, but only when it is positive; for example 1.5
         * makes the height two-thirds of the width. The new controller is attached last.
         */
        public void build()
        {
            if (currentDraweeView != null)
            {
                useOldCustomHierarchy();
                if (aspectRatio > 0)
                {
                    currentDraweeView.setAspectRatio(aspectRatio);
                }
                DraweeController controller = useNewCustomController();
                currentDraweeView.setController(controller);
            } else
            {
                Log.e("error", "currentDraweeView must not null");
            }
        }

        /**
         * 用旧版本的hierarchy设置
         */
        private void useOldCustomHierarchy()
        {
            GenericDraweeHierarchy hierarchy = currentDraweeView.getHierarchy();
            hierarchy.setFadeDuration(animDuration);
            if (placeholderDrawable != null)
            {
                hierarchy.setPlaceholderImage(placeholderDrawable);
            }
            hierarchy.setActualImageScaleType(scaleType);
        }


        /**
         * 创建图片控制器
         */
        private DraweeController useNewCustomController()
        {
            // Either request may be null: a null low-res request means only the main image loads,
            // and a null main URI gives a controller with no image request.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setLowResImageRequest(createImageRequest(lowResUri))
                    .setImageRequest(createImageRequest(uri))
                    .setOldController(currentDraweeView.getController())
                    .build();
            return controller;
        }

        /**
         * 创建图片请求
         */
        private ImageRequest createImageRequest(Uri uri)
        {
            if (uri == null)
                return null;
            return ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(targetWidth, targetHeight))
                    .setAutoRotateEnabled(true)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .build();
        }
    }
}
