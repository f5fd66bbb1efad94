// Stand-in for Fresco's ImageRequest under its ProGuard name (com.facebook.imagepipeline.k.a_2);
// holds the source URI. The real-named ImageRequest extends this class.
package com.facebook.imagepipeline.k;

import android.net.Uri;

public class a_2 {
    /** Stand-in for ImageRequest.RequestLevel (ProGuard name b). */
    public enum b { FULL_FETCH }

    private final Uri sourceUri;

    public a_2(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }
}
