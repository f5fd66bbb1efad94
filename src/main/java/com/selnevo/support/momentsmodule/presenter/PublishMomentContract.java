/*
 * Sets the contract between the publish-moment screen and its presenter. The view exposes the
 * photo grid, progress dialogs, text input and the add-photo, add-video and type layouts. The
 * presenter holds the photo and video card lists, prepares the publish and receives activity
 * results.
 */
package com.selnevo.support.momentsmodule.presenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywordsList;
import com.selnevo.support.momentsmodule.base.IBasePresenter;
import com.selnevo.support.momentsmodule.base.IBaseView;
import com.selnevo.support.momentsmodule.base.MomentBaseActivity;
import com.selnevo.support.momentsmodule.model.entity.card.Card;

public interface PublishMomentContract {

    /**
     * The three request codes are distinct, so onActivityResult can tell a photo picker result
     * from a share-type or video selection.
     */
    int REQUESTCODE_MULTIPHOTOPICKER = 10001;
    int REQUESTCODE_SELECTSHARETYPE = 10002;
    int REQUESTCODE_SELECTAMAZEVIDEO = 10003;
    int EDITTEXTLIMIT = 140;
    /**
     * INTENT_FORWARDCARDID matches the forwardcardid query in the publish deep link that the user
     * list opens when a moment is forwarded.
     */
    String INTENT_FORWARDCARDID = "forwardcardid";
    String INTENT_CURRENTWATCHUSERLIST = "currentWatchUserList";
    String INTENT_VIDEOCARD = "videocard";

    interface View extends IBaseView {

        RecyclerView getPhotoRecyclerView();

        void hideProgress();

        void showProgress(final String msg, final MomentBaseActivity.OnProgressDialogListener onProgressDialogListener);

        void showProgress(final String msg);

        void succesFinish();

        void setSharetoTextViewValue(String str);

        String getEditTextValue();

        void onPreviousNav();

        void onPublishMomentAddPhoto();

        void showAddPhotoLayout();

        void showAddAmazeVideoLayout();

        void showAddTypeLayout();

        void updateAmazeVideoData(String videoId,String videoName,String amazeVideoURL,String videoImageURL);

        void checkNextBtnSelected();
    }

    interface Presenter extends IBasePresenter {

        int getPhotoListNumber();
        int getAmazeVideoListNumber();

        void addAmazeVideoIntoList(Card card);

        void clearPhotoList();

        void clearCardList();

        void prepublishMoment();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        SimpleUserInfoWithKeywordsList getUserInfoWithKeyWordsList();
    }
}
