/*
 * Sets the contract between the publish-moment screen and its presenter. The view supplies the
 * text, the photo grid and the progress dialog, and shows labels. The presenter takes activity
 * results, keeps the photo and card lists and starts publishing. Shared request codes and intent
 * keys link the screens launched for a result to the presenter's onActivityResult.
 */
package com.selnevo.moments_topic.presenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selnevo.support.momentsmodule.base.IBasePresenter;
import com.selnevo.support.momentsmodule.base.IBaseView;
import com.selnevo.support.momentsmodule.base.MomentBaseActivity;
import com.selnevo.moments_topic.model.card.Card;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywordsList;

public interface PublishMomentContract {
    /**
     * These are the calls the presenter makes back: checkNextBtnSelected after a photo is removed,
     * setSharetoTextViewValue with the visibility label, and updateAmazeVideoData with the first
     * card's thumbnail, name and counts.
     */
    interface View extends IBaseView {
        void checkNextBtnSelected();
        RecyclerView getPhotoRecyclerView();
        void onPublishMomentAddPhoto();
        void addTopic(String topicName);
        void succesFinish();
        void showProgress(String message);
        void showProgress(String message, MomentBaseActivity.OnProgressDialogListener listener);
        void hideProgress();
        String getEditTextValue();
        void setSharetoTextViewValue(String value);
        void showAddPhotoLayout();
        void showAddAmazeVideoLayout();
        void showAddTypeLayout();
        void onPreviousNav();
        void updateAmazeVideoData(String url, String typeName, String goodNum, String watchNum);
    }

    /**
     * The presenter uses the values of getPhotoListNumber and getAmazeVideoListNumber to choose
     * between uploading before publishing and publishing at once.
     */
    interface Presenter extends IBasePresenter {
        void addAmazeVideoIntoList(Card amazeVideo);
        void clearPhotoList();
        void clearCardList();
        void onActivityResult(int requestCode, int resultCode, Intent intent);
        int getPhotoListNumber();
        int getAmazeVideoListNumber();
        SimpleUserInfoWithKeywordsList getUserInfoWithKeyWordsList();
        void prepublishMoment();
    }

    int EDITTEXTLIMIT = 400;
    /**
     * Each request code from 10001 to 10004 selects one branch of
     * PublishMomentPresenter.onActivityResult: photos, visibility, video card and topic, in that
     * order.
     */
    int REQUESTCODE_MULTIPHOTOPICKER = 10001;
    int REQUESTCODE_SELECTSHARETYPE = 10002;
    int REQUESTCODE_SELECTAMAZEVIDEO = 10003;
    int REQUESTCODE_SELECTTOPIC = 10004;

    int RESPONSECODE_PUBLISH_SUCCESS = 10011;


    String PUBLISH_MOMENT_FORWARD_MOMENTID = "forwardmomentid";
    String PUBLISH_MOEMNT_FORWARD_SUMMARY = "summary";
    String PUBLISH_MOEMNT_FORWARD_TOPIC = "topic";
    String INTENT_CURRENTWATCHUSERLIST = "currentWatchUserList";
    String INTENT_VIDEOCARD = "videocard";
}
