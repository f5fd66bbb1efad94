// Stand-in for Fresco's ImageRequestBuilder under its ProGuard name (com.facebook.imagepipeline.k.b).
// Resize options, auto-rotate and request level are kept; the request carries the source URI.
package com.facebook.imagepipeline.k;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequest;

public class b {
    private final Uri uri;
    private com.facebook.imagepipeline.c.d resizeOptions;
    private boolean autoRotate;
    private a_2.b lowestLevel = a_2.b.FULL_FETCH;

    private b(Uri uri) {
        this.uri = uri;
    }

    /** newBuilderWithSource */
    public static b a(Uri uri) {
        return new b(uri);
    }

    /** setResizeOptions */
    public b a(com.facebook.imagepipeline.c.d resizeOptions) {
        this.resizeOptions = resizeOptions;
        return this;
    }

    /** setAutoRotateEnabled */
    public b a(boolean enabled) {
        this.autoRotate = enabled;
        return this;
    }

    /** setLowestPermittedRequestLevel */
    public b a(a_2.b level) {
        this.lowestLevel = level;
        return this;
    }

    /** build */
    public a_2 n() {
        return new ImageRequest(uri);
    }
}
