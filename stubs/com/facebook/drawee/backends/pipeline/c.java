// Stand-in for Fresco's Fresco class under its ProGuard name (com.facebook.drawee.backends.pipeline.c);
// delegates to the real-named Fresco stand-in.
package com.facebook.drawee.backends.pipeline;

public class c {
    private c() {
    }

    /** newDraweeControllerBuilder */
    public static PipelineDraweeControllerBuilder a() {
        return Fresco.newDraweeControllerBuilder();
    }

    /** getImagePipeline */
    public static com.facebook.imagepipeline.d.g c() {
        return Fresco.getImagePipeline();
    }
}
