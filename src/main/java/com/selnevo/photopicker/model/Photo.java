package com.selnevo.photopicker.model;

import android.net.Uri;

import java.io.Serializable;

/**
 * A picture on the device: its content uri and its file path. Kept as text so an album of photos
 * can travel in an Intent.
 */
public class Photo implements Serializable {
    private String uriStr;
    private String path;

    public Photo(Uri uri, String path) {
        this.uriStr = uri.toString();
        this.path = path;
    }

    public Uri getUri() {
        return Uri.parse(uriStr);
    }

    public String getUriStr() {
        return uriStr;
    }

    public String getPath() {
        return path;
    }
}
