/*
 * Binds the photo-picker screen to its presenter. The view hands over its two RecyclerViews, the
 * toolbar title, a progress dialog and a camera launch, and the presenter fills them and returns
 * the picked photos. The constants are a response code and two intent extra keys shared with
 * callers of the picker.
 */
package com.selnevo.support.momentsmodule.multiphotopicker.presenter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.selnevo.support.momentsmodule.base.IBasePresenter;
import com.selnevo.support.momentsmodule.base.IBaseView;
import com.selnevo.photopicker.model.Photo;

import java.io.File;
import java.util.List;

public interface MultiPhotoPickerContract {
    public static final int RESPONSECODE_MULTIPHOTOPICKER_SUCCESS = 20001;
    public static final String RESPONSECODE_MULTIPHOTOPICKER_INTENT_NAME = "photos";
    public static final String INTENT_CURRENTPHOTONUMBER = "currentPhotoNumber";

    interface View extends IBaseView{

        RecyclerView getAlbumRecyclerView();
        RecyclerView getPhotoRecyclerView();
        void setToolBarTitle(String title);
        void hideAlbumRecyclerViewLayout();
        void handleAndExit(Uri uri);

        void showDialog();
        void dismissDialog();

        /**
         * Returns the File the camera capture is expected to be written to.
         */
        File gotoSysCamera();
    }

    interface Presenter extends IBasePresenter{
        List<Photo> getSelectPhotos(); //返回已选中的图片
        void onDestroy();
        /**
         * Count of photos the caller already holds; the presenter subtracts it from its nine-photo
         * cap.
         */
        void setCurrentHoldPhotoNumber(int number);
    }
}
