// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.Fresco.
// A context-less pipeline is made on first use (drawee views pass their own context).
package com.facebook.drawee.backends.pipeline;

import com.facebook.imagepipeline.core.ImagePipeline;

public class Fresco {
    private static ImagePipeline imagePipeline;

    private Fresco() {
    }

    public static synchronized ImagePipeline getImagePipeline() {
        if (imagePipeline == null) {
            imagePipeline = new ImagePipeline(null);
        }
        return imagePipeline;
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
