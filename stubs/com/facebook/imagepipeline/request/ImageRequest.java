// Stand-in for Fresco's com.facebook.imagepipeline.request.ImageRequest; a request for one source URI.
package com.facebook.imagepipeline.request;

import android.net.Uri;

public class ImageRequest {
    public enum RequestLevel { FULL_FETCH }

    private final Uri sourceUri;

    public ImageRequest(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }
}
