// Stand-in for Fresco's com.facebook.imagepipeline.request.ImageRequestBuilder. Resize options,
// auto-rotate and request level are kept only.
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

public class ImageRequestBuilder {
    private final Uri uri;
    private ResizeOptions resizeOptions;
    private boolean autoRotate;
    private ImageRequest.RequestLevel lowestLevel = ImageRequest.RequestLevel.FULL_FETCH;

    private ImageRequestBuilder(Uri uri) {
        this.uri = uri;
    }

    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    public ImageRequestBuilder setResizeOptions(ResizeOptions resizeOptions) {
        this.resizeOptions = resizeOptions;
        return this;
    }

    public ImageRequestBuilder setAutoRotateEnabled(boolean enabled) {
        this.autoRotate = enabled;
        return this;
    }

    public ImageRequestBuilder setLowestPermittedRequestLevel(ImageRequest.RequestLevel level) {
        this.lowestLevel = level;
        return this;
    }

    /**
     * Only the URI reaches the request, so resize options, auto-rotate and request level are
     * dropped; Fresco's build() passes all three into the ImageRequest.
     */
    public ImageRequest build() {
        return new ImageRequest(uri);
    }
}
