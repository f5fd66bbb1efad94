package com.selnevo.photopicker.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A folder of pictures (or the picks handed back to the caller): its name and path, the photo
 * shown as its cover, its photos, and whether it is the album on screen.
 */
public class Album implements Serializable {
    private String name;
    private String dirPath;
    private Photo coverPhoto;
    private List<Photo> photoList = new ArrayList<>();
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public Photo getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(Photo coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public List<Photo> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<Photo> photoList) {
        this.photoList = photoList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
