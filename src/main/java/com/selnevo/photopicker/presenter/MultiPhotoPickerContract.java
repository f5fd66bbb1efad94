/*
 * Defines what the photo picker view must offer the presenter (its two lists, the title, camera
 * launch, exit and a loading dialog) and what the presenter offers back, plus the result code and
 * intent keys shared with callers.
 */
package com.selnevo.photopicker.presenter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.selnevo.photopicker.base.IBasePresenter;
import com.selnevo.photopicker.base.IBaseView;
import com.selnevo.photopicker.model.Photo;

import java.io.File;
import java.util.List;

public interface MultiPhotoPickerContract {

    int RESPONSECODE_MULTIPHOTOPICKER_SUCCESS = 20001;

    String INTENT_CURRENTPHOTONUMBER = "currentPhotoNumber";
    String RESPONSECODE_MULTIPHOTOPICKER_INTENT_NAME = "photos";


    interface View extends IBaseView {

        RecyclerView getPhotoRecyclerView();

        RecyclerView getAlbumRecyclerView();

        void setToolBarTitle(String name);

        void hideAlbumRecyclerViewLayout();

        File gotoSysCamera();

        void handleAndExit(Uri uri);

        void showDialog();

        void dismissDialog();
    }

    /**
     * Presenter接口
     */
    interface Presenter extends IBasePresenter {

        List<Photo> getSelectPhotos();

        /**
         * Count of photos the caller already holds; it lowers the selection limit.
         */
        void setCurrentHoldPhotoNumber(int currentHoldPhotoNumber);

        void onDestroy();
    }
}
