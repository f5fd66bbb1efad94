// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder. Old
// controller, caller context and auto-play are kept only (the old controller is not reused; nothing
// animates).
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

public class PipelineDraweeControllerBuilder {
    private Uri uri;
    private Uri lowResUri;
    private ControllerListener<? super ImageInfo> listener;
    private boolean autoPlayAnimations;
    private Object callerContext;
    private DraweeController oldController;

    PipelineDraweeControllerBuilder() {
    }

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public PipelineDraweeControllerBuilder setUri(String uriString) {
        this.uri = uriString == null || uriString.isEmpty() ? null : Uri.parse(uriString);
        return this;
    }

    public PipelineDraweeControllerBuilder setImageRequest(ImageRequest request) {
        // Only the source URI of this request and of the low-res request is kept; their other
        // settings play no part, whereas Fresco loads each request as it was built.
        this.uri = request == null ? null : request.getSourceUri();
        return this;
    }

    public PipelineDraweeControllerBuilder setLowResImageRequest(ImageRequest request) {
        this.lowResUri = request == null ? null : request.getSourceUri();
        return this;
    }

    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        this.oldController = oldController;
        return this;
    }

    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlayAnimations) {
        this.autoPlayAnimations = autoPlayAnimations;
        return this;
    }

    public PipelineDraweeControllerBuilder setControllerListener(ControllerListener<? super ImageInfo> listener) {
        this.listener = listener;
        return this;
    }

    public PipelineDraweeControllerBuilder setCallerContext(Object callerContext) {
        this.callerContext = callerContext;
        return this;
    }

    public AbstractDraweeController build() {
        return new PipelineDraweeController(uri, lowResUri, listener);
    }
}
