/*
 * Shows upload progress for a video draft that arrives as extra data, then publishes the video as
 * a card when the upload ends. onCreate hands the draft to CoverManager, which runs the video
 * upload. An AsyncTask writes the cover bitmap to a temporary PNG, then starts the animated
 * progress loop and registers the upload listener. When the video upload succeeds, the cover file
 * is uploaded through QiniuUploader2. submitCard then sends the title, description, tags, video
 * address and cover to VideoRepository and returns the card's display id as the activity result.
 * targetProgress is in tenths of a percent and is shared by all these steps: 98% when the video
 * ends, 99% at submission, 100% on success.
 */
package com.selnevo.amaze.module.webview;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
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
import com.selnevo.amaze.module.detail.util.ShareUtils;
import com.selnevo.amaze.module.upload.helper.CoverManager;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.framework.file.FileUtils;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.util.ResourceUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DoUploadActivity extends BaseActivity {
    @BindView(R.id.percent_view)
    TextView percentView;
    @BindView(R.id.finish_time_view)
    TextView finishTimeView;
    @BindView(R.id.progress_bar)
    DonutProgress progressBar;
    @BindView(R.id.uploading_view)
    View uploadingView;
    @BindView(R.id.complete_view)
    View completeView;

    @BindView(R.id.video_title) TextView videoTitle;
    @BindView(R.id.will_view) TextView willView;

    /**
     * Runs the 100 ms progress loop. Its pending runnables are cleared on success, on cancel and
     * in onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * Only cancel sets this flag. It stops the cover upload and submission callbacks from acting
     * after the user leaves.
     */
    private boolean cancelled = false;

    private  Card card;
    private ShareUtils.ShareCallback shareCallback;

    /**
     * The value the bar animates towards, in tenths of a percent, from 0 to 1000.
     */
    private int targetProgress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        ButterKnife.bind(this);

        // If no draft was passed, nothing starts: no upload runs and the progress loop never
        // begins.
        VideoDraft videoDraft = (VideoDraft) getExtraData();
        if (videoDraft != null) {
            // The shared singleton is reset first, so state from an earlier draft does not carry
            // into this one.
            CoverManager.getInstance().reset();
            CoverManager.getInstance().upload(videoDraft);

            uploadVideo(videoDraft);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // A maximum of 1000 gives one decimal place of percent, so 537 shows as 53.7%.
            progressBar.setMax(1000);
            progressBar.setProgress(0);

            // The title is read back from CoverManager's source, not from the draft passed in.
            VideoDraft source = CoverManager.getInstance().getSource();
            videoTitle.setText(source.getTitle());
            // A starting target of 1 makes the loop show 0.1% at once instead of sitting at zero.
            targetProgress = 1;
            willView.setVisibility(View.GONE);
        }
    }

    private void uploadVideo(VideoDraft videoDraft) {
        new AsyncTask<VideoDraft, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(VideoDraft... params) {
                VideoDraft videoDraft = params[0];
                // This runs off the main thread because compressing the bitmap to disk can be
                // slow.
                if (videoDraft.getCover() != null) {
                    // Save the cover bitmap to a temp file; on failure the location is cleared
                    String location = FileUtils.createTempImagePath();
                    File file = new File(location);
                    if (file.exists()) {
                        file.delete();
                    }
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        Bitmap cover = videoDraft.getCover();
                        // PNG is lossless, so the quality value of 80 does not change the output.
                        cover.compress(Bitmap.CompressFormat.PNG, 80, out);
                        out.flush();
                    } catch (FileNotFoundException e) {
                        location = null;
                    } catch (IOException e) {
                        location = null;
                    }
                    // A null location here makes onUploadFinished skip the cover upload and submit
                    // without a cover.
                    videoDraft.setLocation(location);
                    CoverManager.getInstance().setSource(videoDraft);
                }
                return null;
            }

            // This runs on the main thread after the cover is written, so the loop and listener
            // start only once the cover path is known.
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                updateProgress();
                listenUploadProgress();
            }
        }.execute(videoDraft);
    }

    // Moves the shown progress (in tenths of a percent) towards targetProgress every 100 ms
    private void updateProgress() {
        int p = progressBar.getProgress();
        // Each step is a tenth of the remaining gap plus one, so the bar slows as it nears the
        // target. From 0 towards 500 the steps are 51, then 45, and so on. At or past the target
        // the step is 1, and the check below stops it from showing.
        int delta = 1;
        if (targetProgress > p) {
            delta = (targetProgress - p) / 10 + 1;
        }
        p = p + delta;

        // Only values that do not pass the target are shown, so the bar never runs ahead of the
        // real upload.
        if ( p <= targetProgress ) {
            // p % 10 is the tenths digit, so p = 537 shows as "53.7%".
            int n = p % 10;

            percentView.setText(p / 10 + "." + n + "%");
            progressBar.setProgress(p);
        }

        // The method reschedules itself every 100 ms until the handler's callbacks are removed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateProgress();
            }
        }, 100);
    }

    private void listenUploadProgress() {
        uploadingView.setVisibility(View.VISIBLE);
        completeView.setVisibility(View.GONE);

        // This replaces any earlier listener on the shared CoverManager. onDestroy clears it so
        // that a finished activity gets no calls.
        CoverManager.getInstance().setUploadCallback(new QiniuUploader2.UploadListener() {
            @Override
            public void onSuccess(String videoID) {
                onUploadFinished();
            }

            @Override
            public void onProgress(String videoID, float progress) {
                // The video upload fills up to 98% of the bar
                int p = (int) (0.98f * progress * 1000);
                if (p > targetProgress) {
                    targetProgress = p;
                }
            }

            @Override
            public void onRemainingTime(int s) {
                // Under 60 seconds shows a fixed text. Otherwise whole minutes are shown, rounded
                // down, so 150 s shows as 2 between the two strings.
                if (s < 60) {
                    finishTimeView.setText(R.string.less_than_one_min);
                } else {
                    finishTimeView.setText(ResourceUtils.getString(DoUploadActivity.this, R.string.less) +
                            s / 60 +
                            ResourceUtils.getText(DoUploadActivity.this, R.string.min2));
                }
            }

            @Override
            public void onError(String error) {
                // Any error in the video upload closes the screen after showing the message.
                toast(error);
                finish();
            }
        });
        // The check comes after the listener is attached, so events from a retry reach this
        // listener.
        if (CoverManager.getInstance().isFinished()) {
            CoverManager.getInstance().retry();
        }
    }

    /**
     * Called from the video upload's onSuccess. It moves the bar to 98% and then uploads the cover
     * or submits directly.
     */
    private void onUploadFinished() {
        VideoDraft videoDraft = CoverManager.getInstance().getSource();

        // With no source draft there is nothing to submit, so the screen closes.
        if (videoDraft == null) {
            finish();
            return;
        }

        finishTimeView.setText(R.string.less_than_one_min);
        targetProgress = 980;
        progressBar.setProgress(targetProgress);
        percentView.setText("98.0%");

        // The saved cover file is uploaded before submitting. A missing location or a missing file
        // leads to submitting with no cover URL.
        if (videoDraft.getLocation() != null) {

            File file = new File(videoDraft.getLocation());
            if (file != null && file.exists()) {
                // Both success and error lead to submitCard, so a failed cover upload still
                // publishes the video. The cancelled flag blocks both once the user has left.
                QiniuUploader2.getInstance().upload(videoDraft.getLocation(), "jpg", videoDraft.getLocation(), new QiniuUploader2.UploadListener() {
                    @Override
                    public void onSuccess(String url) {
                        if (!cancelled) {
                            submitCard(url);
                        }
                    }

                    @Override
                    public void onProgress(String s, float v) {
                    }

                    @Override
                    public void onRemainingTime(int s) {
                    }

                    @Override
                    public void onError(String s) {
                        if (!cancelled) {
                            submitCard((String) null);
                        }
                    }
                });
            } else {
                submitCard((String) null);
            }
        } else {
            submitCard((String) null);
        }
    }

    /**
     * Uses the uploaded cover URL. If that is null, it falls back to the local cover path, and if
     * both are null no cover is sent.
     */
    private void submitCard(String coverUrl) {
        targetProgress = 990;
        progressBar.setProgress(targetProgress);
        percentView.setText("99.0%");

        VideoDraft videoDraft = CoverManager.getInstance().getSource();
        String cover = coverUrl;
        if (cover == null && videoDraft.getLocation() != null) {
            cover = videoDraft.getLocation();
        }
        String videoUrl = videoDraft.getAddress();
        String title = videoDraft.getTitle();
        String description = videoDraft.getDescription();
        String tags = null;
        // Tags are joined with a comma separator. A null or empty list sends null.
        if (videoDraft.getTags() != null && videoDraft.getTags().size() > 0) {
            tags = StringUtils2.join(videoDraft.getTags(), ",");
        }

        VideoRepository.getInstance().setUploadInfo(title, description, videoUrl, cover, null, tags, new NetworkUtils.ResultListener<Card>() {
            @Override
            public void onError(String error) {
                // RESULT_CANCELED is set even after a cancel, but the toast and finish are skipped
                // in that case.
                setResult(RESULT_CANCELED);
                if (!cancelled) {
                    toast(error);
                    finish();
                }
            }

            @Override
            public void onSuccess(Card card) {
                if (!cancelled) {

                    targetProgress = 1000;
                    progressBar.setProgress(targetProgress);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    // The progress loop stops here because the bar is set straight to its final
                    // value.
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }

                    // Both views are hidden, so the dialog below is the only completion screen.
                    uploadingView.setVisibility(View.GONE);

                    completeView.setVisibility(View.GONE);

                    // The display id goes back as extra data with RESULT_OK, and the caller reads
                    // it in its onActivityResult.
                    setExtraData(card.getDisplayId());
                    setResult(RESULT_OK);
                    // The dialog's only button finishes the activity; the result has already been
                    // set above.
                    new AlertDialog.Builder(DoUploadActivity.this)
                            .setTitle(R.string.wait_audit)
                            .setMessage(R.string.wait_audit_info)
                            .setNegativeButton(ResourceUtils.getText(DoUploadActivity.this, R.string.confirm_input), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).show();

                    DoUploadActivity.this.card = card;

                    shareCallback = new ShareUtils.ShareCallback() {

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError() {
                        }
                    };
                }
            }
        });

    }

    @Override
    public void finish() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching from the singleton stops later upload events from reaching this destroyed
        // activity.
        CoverManager.getInstance().setUploadCallback(null);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick(R.id.complete)
    public void complete() {
        finish();
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        // The flag is set first so that pending cover and submission callbacks do nothing. The
        // shared CoverManager state is then reset.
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
