/*
 * Runs a video upload in three stages and shows its progress: the core video upload held by
 * CoverManager, then the cover image file, then the title, summary, tags and addresses sent
 * through VideoRepository. Upload callbacks only raise targetProgress, and advanceProgress,
 * reposted every 100 ms on the handler, moves the bar toward that goal. The stages pin the bar at
 * 98.0%, 99.0% and 100%. The cancelled flag, set by cancel or onDestroy, makes the cover and
 * submit callbacks ignore late results. On success the complete view is shown, RESULT_OK is set
 * and the screen closes once its dialog is confirmed.
 */
package com.selnevo.amaze.module.upload;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.media.VideoDraft;
import com.selnevo.amaze.model.media.VideoRepository;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.upload.QiniuUploader2;
import com.selnevo.amaze.module.upload.helper.CoverManager;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.util.ResourceUtils;

import java.io.File;

public class UploadActivity extends BaseActivity {
    @BindView
    TextView videoTitle;
    @BindView
    DonutProgress progressBar;
    @BindView
    TextView percentView;
    @BindView
    TextView finishTimeView;
    @BindView
    View uploadingView;
    @BindView
    View completeView;

    /**
     * Bound to the looper of the thread that creates the activity. Clearing its callbacks is the
     * only way the progress loop stops.
     */
    private Handler handler = new Handler();
    /**
     * The goal for the bar in tenths of a percent. Progress callbacks only ever raise it, and each
     * stage sets it to that stage's fixed value.
     */
    private int targetProgress;
    private boolean cancelled = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        ButterKnife.bind(this);

        // prevent turning screen off while uploading
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // setup progress bar, measured in tenths of a percent
        progressBar.setMax(1000);
        progressBar.setProgress(0);

        // show title
        VideoDraft draft = CoverManager.getInstance().getSource();
        videoTitle.setText(draft.getTitle());
        // start advance progress bar
        targetProgress = 1;
        advanceProgress();

        // start uploading core video data
        startUpload();
    }

    /**
     * Each tick moves the bar by a tenth of the remaining gap plus one. For example, from 100
     * toward 500 the step is 40 + 1 = 41, giving 141 and the text 14.1%. At or past the goal the
     * step is 1, but the new value then exceeds the goal, so nothing is shown.
     */
    private void advanceProgress() {
        int currentProgress = progressBar.getProgress();
        int step;
        if (targetProgress > currentProgress) {
            step = (targetProgress - currentProgress) / 10 + 1;
        } else {
            step = 1;
        }
        currentProgress += step;
        if (currentProgress <= targetProgress) {
            // set progress percent
            int percent = currentProgress / 10;
            int point = currentProgress % 10;
            percentView.setText(percent + "." + point + "%");
            progressBar.setProgress(currentProgress);
        }

        // The repost is unconditional, so the loop ends only through removeCallbacksAndMessages in
        // cancel, onDestroy or a successful submit.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                advanceProgress();
            }
        }, 100);
    }

    private void startUpload() {
        uploadingView.setVisibility(View.VISIBLE);
        completeView.setVisibility(View.GONE);

        CoverManager manager = CoverManager.getInstance();
        // A cached upload skips straight to the cover stage; otherwise progress arrives through
        // the listener registered below.
        if (manager.isUploadCached()) {
            uploadCover();
        } else {
            manager.setUploadCallback(new QiniuUploader2.UploadListener() {
                @Override
                public void onSuccess(String path) {
                    uploadCover();
                }

                @Override
                public void onProgress(String path, float percent) {
                    // The core upload fills at most 98% of the bar. A percent of 0.5 gives 490,
                    // shown as 49.0%, and the cover and submit stages take the rest.
                    int progress = (int) (percent * 0.98f * 1000);
                    // Only increases are kept, so a lower report arriving late never moves the
                    // goal back.
                    if (progress > targetProgress) {
                        targetProgress = progress;
                    }
                }

                @Override
                public void onRemainingTime(int seconds) {
                    // 150 seconds, for example, gives m = 2, shown as the less text, then 2, then
                    // the min2 text.
                    if (seconds < 60) {
                        finishTimeView.setText(R.string.less_than_one_min);
                    } else {
                        String less = ResourceUtils.getString(UploadActivity.this, R.string.less);
                        String min = ResourceUtils.getString(UploadActivity.this, R.string.min2);
                        int m = seconds / 60;
                        finishTimeView.setText(less + m + min);
                    }
                }

                @Override
                public void onError(String path) {
                    toast(path);
                    // After showing the error, the screen closes without the cover or submit
                    // stages.
                    finish();
                }
            });

            // If the manager reports its upload finished but nothing is cached, retry is called to
            // run it again under the listener just set.
            if (manager.isFinished()) {
                CoverManager.getInstance().retry();
            }
        }
    }

    private void uploadCover() {
        VideoDraft draft = CoverManager.getInstance().getSource();
        // Without a draft there is nothing to submit, so the screen closes.
        if (draft == null) {
            finish();
            return;
        }

        finishTimeView.setText(R.string.less_than_one_min);
        // The video stage ends at 980 even when the last progress report was lower.
        targetProgress = 980;
        progressBar.setProgress(980);
        percentView.setText("98.0%");

        // upload cover file
        if (draft.getLocation() != null) {
            File coverFile = new File(draft.getLocation());
            if (coverFile != null && coverFile.exists()) {
                // The local path is passed as both the first and the third argument. On success
                // the path handed back becomes the cover sent with the video.
                QiniuUploader2.getInstance().upload(
                        draft.getLocation(),
                        "jpg",
                        draft.getLocation(),
                        new QiniuUploader2.UploadListener() {
                            @Override
                            public void onSuccess(String path) {
                                if (cancelled) return;

                                submitVideo(path);
                            }

                            @Override
                            public void onProgress(String path, float percent) {
                            }

                            @Override
                            public void onRemainingTime(int seconds) {

                            }

                            @Override
                            public void onError(String path) {
                                if (cancelled) return;

                                // A failed cover upload does not stop submission, and the video is
                                // sent without a cover, the same as when no cover file exists.
                                submitVideo(null);
                            }
                        });
            } else {
                submitVideo(null);
            }
        } else {
            submitVideo(null);
        }
    }

    private void submitVideo(String cover) {
        targetProgress = 990;
        progressBar.setProgress(990);
        percentView.setText("99.0%");

        // send core data and update
        VideoDraft draft = CoverManager.getInstance().getSource();
        String location = draft.getAddress();
        String title = draft.getTitle();
        String summary = draft.getDescription();
        int duration = draft.getDuration();
        String tags = null;
        // Tags are joined with a comma separator, and a null or empty list sends null.
        if (draft.getTags() != null && draft.getTags().size() > 0) {
            tags = StringUtils2.join(draft.getTags(), ",");
        }
        VideoRepository.getInstance().setUploadInfo(title, summary, location, cover, duration, tags,
                new NetworkUtils.ResultListener<Card>() {
                    @Override
                    public void onError(String msg) {
                        if (cancelled) return;

                        toast(msg);
                        finish();
                    }

                    @Override
                    public void onSuccess(Card result) {
                        if (cancelled) return;

                        // The bar is set to the full 1000 and the progress loop is stopped, since
                        // nothing remains to advance.
                        targetProgress = 1000;
                        progressBar.setProgress(1000);
                        // allow screen off
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        uploadingView.setVisibility(View.GONE);
                        completeView.setVisibility(View.VISIBLE);
                        setResult(RESULT_OK);

                        // The activity finishes only when the dialog's button is pressed.
                        new AlertDialog.Builder(UploadActivity.this)
                                .setTitle(R.string.wait_audit)
                                .setMessage(R.string.wait_audit_info)
                                .setNegativeButton(ResourceUtils.getString(UploadActivity.this, R.string.confirm_input), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        finish();
                                    }
                                })
                                .show();
                    }
                });
    }

    @Override
    public void finish() {
        // Errors, cancel, complete and the dialog all close through finish, so each of them drops
        // the keep-screen-on flag set in onCreate.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Back ends the upload as cancel() does, so callbacks still in flight ignore their results.
        cancelled = true;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // CoverManager is a shared singleton, so it is reset here instead of being left holding
        // this upload.
        CoverManager.getInstance().reset();
    }

    @OnClick
    public void complete() {
        finish();
    }

    @OnClick
    public void cancel() {
        // Set before the reset, so cover and submit callbacks that arrive after this point return
        // without acting.
        cancelled = true;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        CoverManager.getInstance().reset();
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
