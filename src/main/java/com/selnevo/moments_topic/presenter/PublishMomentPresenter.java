/*
 * Keeps the state of the publish-moment screen: the photos shown in a three-column grid, the
 * picked video cards, the forward card ids and the visibility list. onActivityResult fills this
 * state from the screens launched for a result. prepublishMoment shows a progress dialog and then
 * takes one of two paths. Without photos it builds the upload body at once. With photos it uploads
 * each one, waits for a key per photo by checking once a second, and then builds the body. Both
 * paths end in publishMoment, which closes the dialog and reports the result to the view.
 */
package com.selnevo.moments_topic.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.selnevo.moments_topic.R;
import com.selnevo.support.momentsmodule.base.IBaseView;
import com.selnevo.support.momentsmodule.base.MomentBaseActivity;
import com.selnevo.moments_topic.manager.MomentManager;
import com.selnevo.moments_topic.model.UploadMomentBody;
import com.selnevo.moments_topic.model.card.Card;
import com.selnevo.moments_topic.qiniuupload.QiniuUploader;
import com.selnevo.moments_topic.ui.adapter.PublishMomentPhotoAdapter;
import com.selnevo.photopicker.model.Album;
import com.selnevo.photopicker.model.Photo;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywords;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywordsList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class PublishMomentPresenter implements PublishMomentContract.Presenter{
    private Context mContext;

    private List<Photo> photoList;
    private PublishMomentContract.View mView;
    private RecyclerView photoRecyclerView;
    private PublishMomentPhotoAdapter publishMomentPhotoAdapter;
    private List<Card> amazeVideoList = new ArrayList<>();
    private Map<Integer, String> uploadSourceKeyMap = new HashMap<>();
    private List<Long> innerForwardCardIdList = new ArrayList<>();
    private SimpleUserInfoWithKeywordsList userInfoWithKeyWordsList;
    private Subscriber countdownSubscriber;
    /**
     * The view must be set before initViews, which asks it for the recycler view. The visibility
     * list must exist before updateWatchStatus reads its select type.
     */
    public PublishMomentPresenter(Context context, PublishMomentContract.View view) {
        mContext = context;
        mView = view;
        photoList = new ArrayList<>();
        initViews();
        userInfoWithKeyWordsList = new SimpleUserInfoWithKeywordsList(new ArrayList<SimpleUserInfoWithKeywords>());
        updateWatchStatus();
    }

    /**
     * The adapter is built over photoList and notified after each change to it, so the grid shows
     * the list as it is now.
     */
    public void initViews() {
        photoRecyclerView = mView.getPhotoRecyclerView();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        photoRecyclerView.setLayoutManager(gridLayoutManager);
        publishMomentPhotoAdapter = new PublishMomentPhotoAdapter(mContext, photoList);
        publishMomentPhotoAdapter.setOnPublishMomentPhotoAdapterListener(new PublishMomentPhotoAdapter.OnPublishMomentPhotoAdapterListener() {
            @Override
            public void onClickItem(int position) {
                // Tapping a photo removes it at that position. The view then checks the next
                // button again, because the photo count has changed.
                photoList.remove(position);
                publishMomentPhotoAdapter.notifyDataSetChanged();
                mView.checkNextBtnSelected();
            }

            @Override
            public void onClickAddPhoto() {
                mView.onPublishMomentAddPhoto();
            }
        });
        photoRecyclerView.setAdapter(publishMomentPhotoAdapter);
    }


    @Override
    public void attachView(@NonNull IBaseView view) {

    }




    @Override
    public void detachView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A request code outside the four handled here, or a result code that doesn't match its
        // branch, leaves the state unchanged.
        if (requestCode == PublishMomentContract.REQUESTCODE_MULTIPHOTOPICKER) {
            if (resultCode == 20001) {
                //返回图片数组
                Bundle data = intent.getExtras();
                Album album = (Album) data.get("photos");
                // Picked photos are appended and don't replace the list, so repeated picks add up.
                photoList.addAll(album.getPhotoList());
                publishMomentPhotoAdapter.notifyDataSetChanged();
                mView.showAddPhotoLayout();


            }
        } else if (requestCode == PublishMomentContract.REQUESTCODE_SELECTSHARETYPE) {
            if (resultCode == 20001) {
                Bundle bundle = intent.getExtras();
                // The returned list replaces the whole visibility list, and the label is built
                // again from it.
                userInfoWithKeyWordsList = (SimpleUserInfoWithKeywordsList) bundle.get("users");
                updateWatchStatus();
            }
        }else if (requestCode == PublishMomentContract.REQUESTCODE_SELECTAMAZEVIDEO) {
            if (resultCode == 10001) {
                Bundle bundle = intent.getExtras();
                if (bundle.get("card") != null) {
                    addAmazeVideoIntoList((Card) bundle.get("card"));
                }
            }
        } else if (requestCode == PublishMomentContract.REQUESTCODE_SELECTTOPIC) {
            if (resultCode == 10021) {
                Bundle bundle = intent.getExtras();
                if (bundle.get("topic") != null) {
                    mView.addTopic(intent.getStringExtra("topic"));
                }
            }
        }
    }

    @Override
    public void addAmazeVideoIntoList(Card amazeVideo) {
        amazeVideoList.add(amazeVideo);
        mView.updateAmazeVideoData(amazeVideoList.get(0).getCover().getThumbnail() , amazeVideoList.get(0).getName() , "" + amazeVideoList.get(0).getFeelCount() , "" + amazeVideoList.get(0).getViewCount());
        mView.showAddAmazeVideoLayout();
    }

    // Select types: 0 all, 1 all friends, 2 chosen friends, 3 all but chosen friends, 4 private
    private void updateWatchStatus() {

        String showWatchStatus = "";
        if (userInfoWithKeyWordsList.getSelectType() == 0) {
            showWatchStatus = mContext.getString(R.string.all);
        } else if (userInfoWithKeyWordsList.getSelectType() == 1) {
            showWatchStatus = mContext.getString(R.string.all_friend);
        }else if (userInfoWithKeyWordsList.getSelectType() == 2) {
            for (int i = 0; i < userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().size(); i++) {
                showWatchStatus = showWatchStatus + userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().get(i).getNicknameOrAlias();
                if (i != userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().size() - 1) {
                    showWatchStatus = showWatchStatus + "，";
                }
            }
        } else if (userInfoWithKeyWordsList.getSelectType() == 3) {
            showWatchStatus = "" + mContext.getString(R.string.exclude);
            for (int i = 0; i < userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().size(); i++) {
                showWatchStatus = showWatchStatus + userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().get(i).getBasicUser().getNickNameOrAlias();
                if (i != userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().size() - 1) {
                    showWatchStatus = showWatchStatus + "，";
                }
            }
        } else if (userInfoWithKeyWordsList.getSelectType() == 4) {
            showWatchStatus = mContext.getString(R.string.private_visible);
        }
        mView.setSharetoTextViewValue(showWatchStatus);
    }

    @Override
    public void clearPhotoList() {
        photoList.clear();
        uploadSourceKeyMap.clear();
    }

    @Override
    public void clearCardList() {
        amazeVideoList.clear();
    }

    @Override
    public int getPhotoListNumber() {
        return photoList.size();
    }

    @Override
    public int getAmazeVideoListNumber() {
        return amazeVideoList.size();
    }

    /**
     * Only the first forward id in this list is sent, and only on the path without photos.
     */
    public int getInnerForwardCardIdListNumber() {
        return innerForwardCardIdList.size();
    }

    @Override
    public SimpleUserInfoWithKeywordsList getUserInfoWithKeyWordsList(){
        return userInfoWithKeyWordsList;
    }


    @Override
    public void prepublishMoment() {
        // Dismissing the dialog stops the once-a-second check, so publishMoment is no longer
        // reached from the photo path.
        mView.showProgress(mContext.getString(R.string.publishmoment_process), new MomentBaseActivity.OnProgressDialogListener() {
            @Override
            public void dismiss() {
                if (countdownSubscriber != null) {
                    countdownSubscriber.unsubscribe();
                    Log.v("QiniuUploader", "上传等待图标隐藏，停止上传图片检验");
                }
            }
        });
        // The photo path sends only the text, the image keys and the visibility list. Video cards
        // and forward ids are sent only when there are no photos.
        if (getPhotoListNumber() != 0) {
            uploadSource();
            // Checks every second whether all photos have been uploaded, on the main thread, where
            // the upload callbacks write the key map.
            countdownSubscriber = new Subscriber<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long integer) {
                    // Publishing starts once there is one key per photo. The subscriber
                    // unsubscribes first, so later ticks can't publish a second time.
                    if (uploadSourceKeyMap.size() == getPhotoListNumber()) {
                        Log.v("QiniuUploader", "S检验资源成功，当前已上传图片数量：" + uploadSourceKeyMap.size() + " 总共需上传图片数量：" + getPhotoListNumber() );
                        unsubscribe();
                        UploadMomentBody uploadMomentBody = new UploadMomentBody();
                        uploadMomentBody.setText(mView.getEditTextValue());
                        // The map is keyed by photo index, so reading keys 0 up to size minus 1
                        // puts the image keys in the same order as photoList.
                        for (int i = 0; i < uploadSourceKeyMap.size(); i++) {
                            uploadMomentBody.getImageList().add(uploadSourceKeyMap.get(i));
                        }
                        uploadMomentBody.setSimpleUserInfoWithKeywordsList(userInfoWithKeyWordsList);
                        publishMoment(uploadMomentBody);
                    } else {
                        Log.v("QiniuUploader", "E检验资源不成功，当前已上传图片数量：" + uploadSourceKeyMap.size() + " 总共需上传图片数量：" + getPhotoListNumber() );
                    }
                }
            };

            // interval emits its first tick one second after subscribing, and each tick is handled
            // on the main thread.
            Observable.interval(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(countdownSubscriber);
        } else {
            UploadMomentBody uploadMomentBody = new UploadMomentBody();
            uploadMomentBody.setText(mView.getEditTextValue());



            // Only the first card's display id is sent, even when the list holds more than one
            // card.
            if (getAmazeVideoListNumber() != 0) {
                uploadMomentBody.setAmazeVideoId(amazeVideoList.get(0).getDisplayId());
            }

            if (getInnerForwardCardIdListNumber() != 0) {
                uploadMomentBody.setForwardCardId(innerForwardCardIdList.get(0) + "");
            }

            uploadMomentBody.setSimpleUserInfoWithKeywordsList(userInfoWithKeyWordsList);
            publishMoment(uploadMomentBody);
        }
    }

    public void uploadSource() {
        // With no photos this does nothing, so the key map stays as it was.
        if (getPhotoListNumber() != 0) {
            // Each attempt uploads every photo again, so keys of an earlier attempt are dropped.
            uploadSourceKeyMap.clear();
            Log.v("QiniuUploader", "uploadSource：需要上传的图片数量为" + getPhotoListNumber());
            for (int i = 0; i < getPhotoListNumber(); i++) {
                Log.v("QiniuUploader", "当前准备上传图片Position：" + i);

                // A missing file is dropped from photoList, so the later photos shift down before
                // their uploads start.
                File file = new File(photoList.get(i).getPath());
                if (file ==null || !file.exists()){
                    Log.v("QiniuUploader", "图片被抛弃");
                    photoList.remove(i);
                    publishMomentPhotoAdapter.notifyDataSetChanged();
                    // Stepping i back makes the loop look again at the same index, which now holds
                    // the next photo. The loop bound is read again each time, so it shrinks with
                    // the list.
                    i--;
                    continue;
                }
                // The index is kept in a final copy so the callback can store its key at the
                // photo's position. Upload callbacks may arrive in any order.
                final int index = i;
                // The upload key is built from the path, the index and the current milliseconds.
                // Path "/x.jpg", index 1 and 5000 ms give "/x.jpg15000".
                QiniuUploader.getInstance().uploadFile(photoList.get(i).getPath(), "jpg", photoList.get(i).getPath() + i + System.currentTimeMillis(), new QiniuUploader.UploadListener() {
                    @Override
                    public void progress(float percent) {

                    }

                    @Override
                    public void finish(String key) {

                        Log.v("QiniuUploader", "文件上传7牛成功,这是第" + index + "张图片");
                        uploadSourceKeyMap.put(index, key);

                    }

                    @Override
                    public void failed(final String errmsg) {
                        // A failure stops the polling and closes the progress dialog, and this photo
                        // gets no key. Token failures arrive on an io thread, so the toast and the
                        // dialog are handled on the main one.
                        Log.v("QiniuUploader", "7牛上传失败");
                        if (countdownSubscriber != null) {
                            countdownSubscriber.unsubscribe();
                        }
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mContext, errmsg, Toast.LENGTH_SHORT).show();
                                mView.hideProgress();
                            }
                        });
                    }

                    @Override
                    public void estimateFinishTime(int seconds) {

                    }


                });
            }
        }
    }

    /**
     * On success the view is told to finish before the progress dialog is hidden. On an error the
     * message is shown as a toast and the dialog is hidden.
     */
    public void publishMoment(UploadMomentBody uploadMomentBody) {
        Log.v("QiniuUploader", "预处理已经完成，开始发布动态");
        MomentManager.getInstance().publishMoment(uploadMomentBody, new MomentManager.CallbackListener() {
            @Override
            public void success() {
                Log.v("QiniuUploader", "动态发布成功");
                mView.succesFinish();
                mView.hideProgress();
            }

            @Override
            public void errorMsg(String errorMsg) {
                Log.v("QiniuUploader", "动态发送失败:" + errorMsg);
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                mView.hideProgress();
            }
        });
    }

    /**
     * This returns the live list, not a copy, so ids a caller adds here are seen by
     * prepublishMoment.
     */
    public List<Long> getInnerForwardCardIdList(){
        return innerForwardCardIdList;
    }

}
