// Stand-in for Fresco's com.facebook.imagepipeline.request.ImageRequest; a request for one source URI.
// Extends the ProGuard twin k.a_2 so both spellings reach the same controller builder.
package com.facebook.imagepipeline.request;

import android.net.Uri;

public class ImageRequest extends com.facebook.imagepipeline.k.a_2 {
    public enum RequestLevel { FULL_FETCH }

    public ImageRequest(Uri sourceUri) {
        super(sourceUri);
    }
}
