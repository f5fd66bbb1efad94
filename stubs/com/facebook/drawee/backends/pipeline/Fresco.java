// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.Fresco (real names plus ProGuard a()/c()).
// initialize() keeps the application context for the pipeline; without it a context-less pipeline is
// made on first use (drawee views still pass their own context).
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {
    private static ImagePipeline imagePipeline;

    private Fresco() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static synchronized void initialize(Context context, ImagePipelineConfig config) {
        Context app = config != null ? config.getContext() : context.getApplicationContext();
        imagePipeline = new ImagePipeline(app != null ? app : context);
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

    /** newDraweeControllerBuilder */
    public static PipelineDraweeControllerBuilder a() {
        return newDraweeControllerBuilder();
    }

    /** getImagePipeline */
    public static ImagePipeline c() {
        return getImagePipeline();
    }
}
