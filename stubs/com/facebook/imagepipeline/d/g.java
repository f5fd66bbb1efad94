// Stand-in for Fresco's ImagePipeline under its ProGuard name (com.facebook.imagepipeline.d.g).
// The real-named ImagePipeline extends it and implements these methods.
package com.facebook.imagepipeline.d;

import android.net.Uri;

public abstract class g {
    /** isInBitmapMemoryCache */
    public abstract boolean d(Uri uri);

    /** evictFromMemoryCache */
    public abstract void c(Uri uri);

    /** resume */
    public abstract void c();

    /** pause */
    public abstract void b();

    /** fetchDecodedImage */
    public abstract com.facebook.c.c<com.facebook.common.h.a_2<com.facebook.imagepipeline.g.c>> a(
            com.facebook.imagepipeline.k.a_2 request, Object callerContext);
}
