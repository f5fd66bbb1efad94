// Stand-in for Fresco's ImageRequestBuilder under a second ProGuard spelling (com.facebook.imagepipeline.k.b_2).
package com.facebook.imagepipeline.k;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequest;

public class b_2 {
    private final Uri uri;

    private b_2(Uri uri) {
        this.uri = uri;
    }

    /** newBuilderWithSource */
    public static b_2 a(Uri uri) {
        return new b_2(uri);
    }

    /** build */
    public a_2 n() {
        return new ImageRequest(uri);
    }
}
