// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder (real
// names plus ProGuard names b/c/a/k). Old controller, caller context and auto-play are kept only
// (the old controller is not reused; nothing animates).
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;

public class PipelineDraweeControllerBuilder {
    private Uri uri;
    private Uri lowResUri;
    private ControllerListener<? super ImageInfo> listener;
    private boolean autoPlayAnimations;
    private Object callerContext;
    private com.facebook.drawee.g.a_2 oldController;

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

    /** setImageRequest */
    public PipelineDraweeControllerBuilder b(com.facebook.imagepipeline.k.a_2 request) {
        this.uri = request == null ? null : request.getSourceUri();
        return this;
    }

    /** setLowResImageRequest */
    public PipelineDraweeControllerBuilder c(com.facebook.imagepipeline.k.a_2 request) {
        this.lowResUri = request == null ? null : request.getSourceUri();
        return this;
    }

    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        this.oldController = oldController;
        return this;
    }

    /** setOldController */
    public PipelineDraweeControllerBuilder a(com.facebook.drawee.g.a_2 oldController) {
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

    /** build */
    public AbstractDraweeController k() {
        return build();
    }
}
