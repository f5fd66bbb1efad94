// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.PipelineDraweeController: loads the
// low-res then the main URI through the ImagePipeline stand-in and tells its ControllerListener.
// Local and cached images load at once; http(s) ones are fetched and decoded on a loader thread and
// set on the main thread, unless the view has been given another controller meanwhile. No animation
// is played (the Animatable passed on is null).
package com.facebook.drawee.backends.pipeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Only attachTo drives loading here; Fresco's controller attach, detach and release lifecycle is
 * absent.
 */
public class PipelineDraweeController extends AbstractDraweeController {
    private static final Executor LOADER = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "image-loader");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Uri uri;
    private final Uri lowResUri;
    private final ControllerListener<? super ImageInfo> listener;

    PipelineDraweeController(Uri uri, Uri lowResUri, ControllerListener<? super ImageInfo> listener) {
        this.uri = uri;
        this.lowResUri = lowResUri;
        this.listener = listener;
    }

    @Override
    public void attachTo(final Context context, final GenericDraweeHierarchy hierarchy) {
        final ImagePipeline pipeline = Fresco.getImagePipeline();
        hierarchy.startLoading(this);
        // Even a local low-res image waits on the loader when the main image needs the network.
        if (atHand(pipeline, lowResUri) && atHand(pipeline, uri)) {
            show(context, hierarchy, pipeline.fetchBitmap(context, lowResUri), pipeline.fetchBitmap(context, uri));
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap low = pipeline.fetchBitmap(context, lowResUri);
                // Both images load in turn and appear together in one main-thread step, so the
                // low-res image never shows ahead of the final one, unlike Fresco's low-res-first
                // display.
                final Bitmap bitmap = pipeline.fetchBitmap(context, uri);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (hierarchy.isLoading(PipelineDraweeController.this)) {
                            show(context, hierarchy, low, bitmap);
                        }
                    }
                });
            }
        });
    }

    /** No image, a local one, or a remote one the pipeline has cached: loads without the network. */
    private static boolean atHand(ImagePipeline pipeline, Uri image) {
        return image == null || !String.valueOf(image.getScheme()).startsWith("http") || pipeline.isInBitmapMemoryCache(image);
    }

    private void show(Context context, GenericDraweeHierarchy hierarchy, Bitmap low, Bitmap bitmap) {
        if (lowResUri != null) {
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
