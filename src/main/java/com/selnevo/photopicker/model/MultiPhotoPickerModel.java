/*
 * Holds the photos shown in the grid and the selected positions, which are indexes into that photo
 * list, so both must be cleared together whenever the photo list changes.
 */
package com.selnevo.photopicker.model;

import java.util.ArrayList;
import java.util.List;

public class MultiPhotoPickerModel {

    private List<Photo> photoEntryList=new ArrayList<>();
    private List<Integer> recordPostionList=new ArrayList<>();


    public List<Photo> getPhotoEntryList() {
        return photoEntryList;
    }

    public void setPhotoEntryList(List<Photo> photoEntryList) {
        this.photoEntryList = photoEntryList;
    }

    public List<Integer> getRecordPostionList() {
        return recordPostionList;
    }

    public void setRecordPostionList(List<Integer> recordPostionList) {
        this.recordPostionList = recordPostionList;
    }
}
