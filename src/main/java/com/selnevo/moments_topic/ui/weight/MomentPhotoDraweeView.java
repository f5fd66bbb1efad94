/*
 * Zoomable image view that loads its picture through Fresco. setPhotoUri installs a new controller
 * with two requests and keeps the zoom matrix off until an image arrives. Each successful load
 * turns the matrix on and passes the image's size to update so the zoom view can fit it, and each
 * failure turns it off again. createImageRequest builds both requests with the same decoding
 * options.
 */
package com.selnevo.moments_topic.ui.weight;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import me.relex.photodraweeview.PhotoDraweeView;

public class MomentPhotoDraweeView extends PhotoDraweeView {
    public MomentPhotoDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public MomentPhotoDraweeView(Context context) {
        super(context);
    }

    public MomentPhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MomentPhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The first Uri feeds the low-resolution request, which drives onIntermediateImageSet, and the
     * second the main request, which drives onFinalImageSet; a null Uri leaves that request empty.
     * The current controller is passed as the old one so Fresco can reuse it.
     */
    public void setPhotoUri(Uri highUri, Uri lowUri, @Nullable Context context) {
        setEnableDraweeMatrix(false);
        setController(Fresco.newDraweeControllerBuilder().setCallerContext(context).setLowResImageRequest(createImageRequest(highUri)).setImageRequest(createImageRequest(lowUri)).setOldController(getController()).setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                super.onIntermediateImageSet(id, imageInfo);
                setEnableDraweeMatrix(true);
                if (imageInfo != null) {
                    update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {
                super.onIntermediateImageFailed(id, throwable);
                setEnableDraweeMatrix(false);
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                setEnableDraweeMatrix(true);
                if (imageInfo != null) {
                    update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                setEnableDraweeMatrix(false);
            }
        }).build());
    }

    private ImageRequest createImageRequest(Uri uri) {
        // Asks the pipeline to decode at about 720 by 720, to rotate by the image's orientation
        // data, and to allow every fetch level including the network.
        return uri == null ? null : ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(720, 720)).setAutoRotateEnabled(true).setLowestPermittedRequestLevel(ImageRequest.RequestLevel
                .FULL_FETCH).build();
    }
}
