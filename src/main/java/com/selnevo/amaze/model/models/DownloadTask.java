/*
 * Realm record of one video download: the thumbnail, title and cover to display, the video id and
 * source url, and two file paths, tmpFile and savedFile. freeze() copies all seven fields into a
 * fresh object built with new, which Realm does not manage.
 */
package com.selnevo.amaze.model.models;

import io.realm.RealmObject;

public class DownloadTask extends RealmObject {
    private String thumbnail;
    private String title;
    private String cover;
    private String tmpFile;
    private String savedFile;
    private String videoId;
    private String url;

    // Copies all fields into a new, unmanaged instance
    public DownloadTask freeze() {
        // An object created with new and never added to a Realm is unmanaged, so the copy can be
        // read and changed without a Realm transaction.
        DownloadTask downloadTask = new DownloadTask();
        // Values are read through the getters, not the fields, because on a managed Realm object
        // the getters are what return the stored data.
        downloadTask.setTmpFile(getTmpFile());
        downloadTask.setSavedFile(getSavedFile());
        downloadTask.setVideoId(getVideoId());
        downloadTask.setUrl(getUrl());
        downloadTask.setTitle(getTitle());
        downloadTask.setCover(getCover());
        downloadTask.setThumbnail(getThumbnail());
        return downloadTask;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTmpFile() {
        return tmpFile;
    }

    public void setTmpFile(String tmpFile) {
        this.tmpFile = tmpFile;
    }

    public String getSavedFile() {
        return savedFile;
    }

    public void setSavedFile(String savedFile) {
        this.savedFile = savedFile;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
