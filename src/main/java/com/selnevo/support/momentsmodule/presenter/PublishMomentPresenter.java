/*
 * Drives a screen for writing and publishing a moment. It holds the chosen photos, linked cards,
 * forward card ids and the visibility selection, and turns them into an UploadMomentBody sent
 * through MomentListNetworkManager. Results from other screens arrive through onActivityResult,
 * which updates these lists and the view. prepublishMoment is the entry point: with no photos it
 * publishes at once; otherwise uploadSource starts one QiniuUploader upload per photo, and a
 * one-second poll on the main thread publishes once every key has come back. The upload callbacks
 * and the poll share uploadSourceKeyMap and uploadSourceFailed.
 */
package com.selnevo.support.momentsmodule.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywords;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywordsList;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.base.IBaseView;
import com.selnevo.support.momentsmodule.base.MomentBaseActivity;
import com.selnevo.support.momentsmodule.base.MomentBaseSubscriber;
import com.selnevo.support.momentsmodule.manager.MomentListNetworkManager;
import com.selnevo.support.momentsmodule.model.entity.card.Card;
import com.selnevo.moments_topic.model.UploadMomentBody;
import com.selnevo.photopicker.model.Album;
import com.selnevo.photopicker.model.Photo;
import com.selnevo.support.momentsmodule.qiniuupload.QiniuUploader;
import com.selnevo.support.momentsmodule.ui.adapter.PublishMomentPhotoAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class PublishMomentPresenter implements PublishMomentContract.Presenter {

    private Context mContext;
    private PublishMomentContract.View mView;
    /**
     * Built in initViews over photoList itself, so any change to photoList must be followed by a
     * notifyDataSetChanged call on this adapter.
     */
    private PublishMomentPhotoAdapter publishMomentPhotoAdapter;
    private RecyclerView photoRecyclerView;


    private List<Photo> photoList;
    private List<Card> amazeVideoList = new ArrayList<>(); //弦歌
    //每一张要上传图片的Key和七牛返回的Key的对应关系
    private Map<Integer, String> uploadSourceKeyMap = new HashMap<>();
    /**
     * Set from the upload failure callbacks or for a missing file, and read by the poll in
     * prepublishMoment; volatile so the poll sees writes made on other threads.
     */
    private volatile boolean uploadSourceFailed;
    private SimpleUserInfoWithKeywordsList userInfoWithKeyWordsList;
    /**
     * Kept in a field so the progress dialog's dismiss listener can stop the poll while uploads
     * are still running.
     */
    private Subscriber countdownSubscriber;
    /**
     * Only the first id is ever sent; callers fill the list through getInnerForwardCardIdList.
     */
    private List<Integer> innerForwardCardIdList = new ArrayList<>();


    /**
     * Order matters: mView and photoList must be set before initViews builds the adapter, and the
     * selection list must exist before updateWatchStatus reads its select type.
     */
    public PublishMomentPresenter(Context context, PublishMomentContract.View view) {
        mContext = context;
        mView = view;
        photoList = new ArrayList<>();
        initViews();
        userInfoWithKeyWordsList = new SimpleUserInfoWithKeywordsList(new ArrayList<SimpleUserInfoWithKeywords>());
        updateWatchStatus();

    }

    @Override
    public void attachView(@NonNull IBaseView view) {

    }

    @Override
    public void detachView() {

    }

    public void initViews() {
        //初始化选择到的照片展示区域
        photoRecyclerView = mView.getPhotoRecyclerView();
        // Three photo tiles per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        photoRecyclerView.setLayoutManager(gridLayoutManager);
        publishMomentPhotoAdapter = new PublishMomentPhotoAdapter(mContext, photoList);
        publishMomentPhotoAdapter.setOnPublishMomentPhotoAdapterListener(new PublishMomentPhotoAdapter.OnPublishMomentPhotoAdapterListener() {
            @Override
            public void onClickItem(int position) {
                // The adapter reports the clicked position, which is used directly as an index
                // into photoList.
                photoList.remove(position);
                publishMomentPhotoAdapter.notifyDataSetChanged();
                mView.checkNextBtnSelected();   //有删除操作的时候都要主动检查一下当前按钮的可点击性
            }

            @Override
            public void onClickAddPhoto() {
                mView.onPublishMomentAddPhoto();
            }
        });
        photoRecyclerView.setAdapter(publishMomentPhotoAdapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code is matched with its own expected result code; any other pair, or a
        // canceled result, leaves state untouched.
        if (requestCode == 10001) {
            if (resultCode == 20001) {
                @SuppressWarnings(value = "unchecked")
                Album album = (Album) data.getExtras().get("photos");
                // Photos are appended, so picking twice adds to the earlier selection instead of
                // replacing it.
                photoList.addAll(album.getPhotoList());
                publishMomentPhotoAdapter.notifyDataSetChanged();
                mView.showAddPhotoLayout();
            }
        } else if (requestCode == 10002) {
            if (resultCode == 20001) {
                // The whole selection is replaced, not merged, and the summary text is rebuilt
                // from it.
                userInfoWithKeyWordsList = (SimpleUserInfoWithKeywordsList) data.getExtras().get("users");
                updateWatchStatus();
            }
        } else if (requestCode == 10003) {
            if (resultCode == 10001) {
                if (data.getExtras().get("card") != null) {
                    addAmazeVideoIntoList((Card) data.getExtras().get("card"));
                }
            }
        }
    }


    @Override
    public void addAmazeVideoIntoList(Card amazeVideo) {
        //只展示第一个关联的弦歌
        amazeVideoList.add(amazeVideo);
        // Cards are appended but the view always shows index 0, so adding a second card leaves the
        // display unchanged; counts are turned into strings by concatenating with an empty string.
        mView.updateAmazeVideoData(amazeVideoList.get(0).getCover().getThumbnail(), amazeVideoList.get(0).getName(), amazeVideoList.get(0).getFeelCount() + "", amazeVideoList.get(0).getViewCount() + "");
        mView.showAddAmazeVideoLayout();
    }


    private void updateWatchStatus() {
        // Stays empty for any select type other than 0, 2 or 3, so the view then shows no text.
        String shareToTextViewValue = "";
        if (userInfoWithKeyWordsList.getSelectType() == 0) {
            shareToTextViewValue = mContext.getString(R.string.all);
        } else if (userInfoWithKeyWordsList.getSelectType() == 2) {
            // Names are joined with a full-width comma and none after the last; for two users A
            // and B this gives "A，B".
            for (int i = 0; i < userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().size(); i++) {
                shareToTextViewValue += userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().get(i).getNicknameOrAlias();
                if (i != userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().size() - 1) {
                    shareToTextViewValue += "，";
                }
            }
        } else if (userInfoWithKeyWordsList.getSelectType() == 3) {
            shareToTextViewValue += mContext.getString(R.string.exclude);
            for (int i = 0; i < userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().size(); i++) {
                // Picks the alias when one is set and falls back to the basic user's nickname,
                // writing the same choice out by hand after the exclude prefix.
                if (userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().get(i).getAlias() == null) {
                    shareToTextViewValue += userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().get(i).getBasicUser().getNickName();
                } else {
                    shareToTextViewValue += userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().get(i).getAlias();
                }
                if (i != userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().size() - 1) {
                    shareToTextViewValue += "，";
                }
            }
        }
        mView.setSharetoTextViewValue(shareToTextViewValue);
    }


    @Override
    public void clearPhotoList() {
        // Only the list is cleared; the adapter is not notified here.
        photoList.clear();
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

    public int getInnerForwardCardIdListNumber() {
        return innerForwardCardIdList.size();
    }


    @Override
    public SimpleUserInfoWithKeywordsList getUserInfoWithKeyWordsList() {
        return userInfoWithKeyWordsList;
    }

    @Override
    public void prepublishMoment() {
        // Closing the dialog cancels the poll, so no publish follows, but uploads already started
        // are not stopped.
        mView.showProgress(mContext.getString(R.string.publishmoment_process), new MomentBaseActivity.OnProgressDialogListener() {
            @Override
            public void dismiss() {
                if (countdownSubscriber != null) {
                    countdownSubscriber.unsubscribe();
                    Log.v("countdownSubscriber", "取消上传");
                }
            }
        });
        if (getPhotoListNumber() != 0) {
            // Reset before each attempt so keys and failures from an earlier try do not count
            // toward this one.
            uploadSourceKeyMap.clear();
            uploadSourceFailed = false;
            uploadSource();
            //每秒检查一次是否所有图片都已上传完成，完成后再发布
            countdownSubscriber = new Subscriber<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    if (uploadSourceFailed) {
                        unsubscribe();
                        mView.hideProgress();
                        return;
                    }
                    // Completion is judged by count: each successful upload adds exactly one key
                    // under its own index. With three photos, keys 0, 1 and 2 may arrive in any
                    // order, and publishing starts on the first tick where all three are present.
                    if (uploadSourceKeyMap.size() == getPhotoListNumber()) {
                        unsubscribe();
                        UploadMomentBody uploadMomentBody = new UploadMomentBody();
                        uploadMomentBody.setText(mView.getEditTextValue());
                        // Reading keys 0 up to size minus one puts the returned keys in the same
                        // order as photoList, whatever order the uploads finished in.
                        for (int i = 0; i < uploadSourceKeyMap.size(); i++) {
                            uploadMomentBody.getImageList().add(uploadSourceKeyMap.get(i));
                        }
                        uploadMomentBody.setSimpleUserInfoWithKeywordsList(userInfoWithKeyWordsList);
                        publishMoment(uploadMomentBody);
                    } else {
                        Log.v("QiniuUploader", "检验资源不成功，当前已上传图片数量：" + uploadSourceKeyMap.size() + " 总共需上传图片数量：" + getPhotoListNumber());
                    }
                }
            };
            // interval emits on a background scheduler; observeOn moves each tick to the main
            // thread so the view can be touched and the body read from the edit text.
            Observable.interval(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(countdownSubscriber);
        } else {
            UploadMomentBody uploadMomentBody = new UploadMomentBody();
            uploadMomentBody.setText(mView.getEditTextValue());
            if (getAmazeVideoListNumber() != 0) {
                // Only the first linked card's display id is sent, matching what the view shows.
                uploadMomentBody.setAmazeVideoId(amazeVideoList.get(0).getDisplayId());
            }
            if (getInnerForwardCardIdListNumber() != 0){
                // The id is sent as a string.
                uploadMomentBody.setForwardCardId(getInnerForwardCardIdList().get(0)+"");
            }
            uploadMomentBody.setSimpleUserInfoWithKeywordsList(userInfoWithKeyWordsList);
            publishMoment(uploadMomentBody);
        }
    }


    public void uploadSource() {
        // Every upload starts at once in this loop; none waits for the one before it.
        if (getPhotoListNumber() != 0) {
            Log.v("QiniuUploader", "需要上传的图片数量为" + getPhotoListNumber());
            //循环上传云图片
            for (int i = 0; i < getPhotoListNumber(); i++) {
                Log.v("QiniuUploader", "当前准备上传图片Position："+i);
                File file = new File(photoList.get(i).getPath());
                // A path with no file behind it gets no upload and fails the publish: the poll sees
                // uploadSourceFailed and closes the dialog.
                if (file != null && file.exists()){
                    // A final copy of the loop index, so each callback stores its key under the
                    // position of its own photo.
                    final int index = i;
                    // The remote key is the local path, the index and the current time in
                    // milliseconds, so the same file picked twice, or uploaded again later, gets a
                    // different key.
                    QiniuUploader.getInstance().uploadFile(photoList.get(i).getPath(), "jpg", photoList.get(i).getPath() + i + System.currentTimeMillis(), new QiniuUploader.UploadListener() {

                        @Override
                        public void finish(String targetKey) {
                            Log.v("QiniuUploader", "文件上传7牛成功,这是第" + index + "张图片");
                            // Each success adds one entry; the poll compares the entry count with
                            // the photo count.
                            uploadSourceKeyMap.put(index, targetKey);
                        }

                        @Override
                        public void progress(float percent) {}

                        @Override
                        public void estimateFinishTime(int seconds) {}

                        @Override
                        public void failed(String error) {
                            Log.v("QiniuUploader", "7牛上传失败");
                            // A single failure is enough: the poll stops and hides the dialog on
                            // its next tick, even if other uploads later succeed.
                            uploadSourceFailed = true;
                        }
                    });
                }else {
                    Log.v("QiniuUploader", "图片被抛弃");
                    uploadSourceFailed = true;
                }
            }
        }
    }

    public void publishMoment(UploadMomentBody body) {
        // The response is handled on the main thread, where both outcomes update the view.
        MomentListNetworkManager.getInstance().publishMoment(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MomentBaseSubscriber<Void>() {
                    @Override
                    public void onFilterNext(Void aVoid) {
                        Log.v("QiniuUploader", "朋友圈上传成功");
                        // On success the view is told to finish before the dialog is hidden.
                        mView.succesFinish();
                        mView.hideProgress();
                    }

                    @Override
                    public void onMsg(String msg) {
                        // Any message delivered through onMsg is shown as a short toast and the
                        // dialog is closed, leaving the screen open with its state as it was.
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Returns the field itself, not a copy, so ids added by callers are the ones prepublishMoment
     * sends.
     */
    public List<Integer> getInnerForwardCardIdList() {
        return innerForwardCardIdList;
    }
}
