/*
 * Holds the picker's shared selection state: the photos of the album now shown, and the positions
 * within that list that the user picked, kept in pick order.
 */
package com.selnevo.support.momentsmodule.multiphotopicker.entity;

import com.selnevo.photopicker.model.Photo;

import java.util.ArrayList;
import java.util.List;

public class MultiPhotoPickerModel {
    private List<Photo> photoEntryList = new ArrayList<>();   //当前相册的图片列表
    /**
     * Entries are indexes into photoEntryList, so whenever that list is replaced, this one must be
     * cleared with it.
     */
    private List<Integer> recordPostionList = new ArrayList<>(); //记录选择的顺序

    public MultiPhotoPickerModel() {

    }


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
