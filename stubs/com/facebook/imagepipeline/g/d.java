// Stand-in for Fresco's CloseableStaticBitmap under its ProGuard name (com.facebook.imagepipeline.g.d).
package com.facebook.imagepipeline.g;

import android.graphics.Bitmap;

public interface d extends c {
    /** getUnderlyingBitmap */
    Bitmap f();
}
