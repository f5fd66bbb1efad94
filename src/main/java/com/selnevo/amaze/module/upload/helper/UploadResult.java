package com.selnevo.amaze.module.upload.helper;

/**
 * The answer to an image upload: where the image is now served, and its id.
 */
public class UploadResult {
    private String url;
    private String id;

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}
