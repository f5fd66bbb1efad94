// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.PipelineDraweeController: loads the
// low-res then the main URI through the ImagePipeline stand-in (synchronously) and tells its
// ControllerListener. No animation is played (the Animatable passed on is null).
package com.facebook.drawee.backends.pipeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;

import java.io.IOException;

public class PipelineDraweeController extends AbstractDraweeController {
    private final Uri uri;
    private final Uri lowResUri;
    private final ControllerListener<? super ImageInfo> listener;

    PipelineDraweeController(Uri uri, Uri lowResUri, ControllerListener<? super ImageInfo> listener) {
        this.uri = uri;
        this.lowResUri = lowResUri;
        this.listener = listener;
    }

    @Override
    public void attachTo(Context context, com.facebook.drawee.e.a_2 hierarchy) {
        ImagePipeline pipeline = Fresco.getImagePipeline();
        hierarchy.showPlaceholder();
        if (lowResUri != null) {
            Bitmap low = pipeline.fetchBitmap(context, lowResUri);
            if (low != null) {
                hierarchy.showImage(new BitmapDrawable(context.getResources(), low));
                if (listener != null) {
                    listener.onIntermediateImageSet(getId(), new CloseableStaticBitmap(low));
                }
            } else if (listener != null) {
                listener.onIntermediateImageFailed(getId(), new IOException("could not load image " + lowResUri));
            }
        }
        if (uri == null) {
            return;
        }
        Bitmap bitmap = pipeline.fetchBitmap(context, uri);
        if (bitmap != null) {
            hierarchy.showImage(new BitmapDrawable(context.getResources(), bitmap));
            if (listener != null) {
                listener.onFinalImageSet(getId(), new CloseableStaticBitmap(bitmap), null);
            }
        } else if (listener != null) {
            listener.onFailure(getId(), new IOException("could not load image " + uri));
        }
    }
}
