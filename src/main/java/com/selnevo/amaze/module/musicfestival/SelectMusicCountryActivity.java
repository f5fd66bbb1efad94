/*
 * Lets the user submit a festival video for each of two music areas, tagged "song1" and "song2".
 * selectChinese and recordVideo switch the screen into selection mode and mark their area pending.
 * A new video goes through MediaChooserActivity (request 0) and then EditVideoInfoActivity
 * (request 1); an existing one goes to MyVideoActivity (request 1). A successful request 1 turns
 * the pending area into done, and onResume shows done areas with a done icon. Closing, by the
 * close action or the back key, returns RESULT_OK and also finishes MatchSignUpActivity.instance.
 */
package com.selnevo.amaze.module.musicfestival;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.media.VideoDraft;
import com.selnevo.amaze.module.me.MyVideoActivity;
import com.selnevo.amaze.module.upload.EditVideoInfoActivity;
import com.selnevo.amaze.module.upload.MediaChooserActivity;
import com.selnevo.amaze.utils.DialogUtils;

public class SelectMusicCountryActivity extends BaseActivity {

    @BindView
    Button closeView;
    @BindView
    TextView chinaTextView;
    @BindView
    TextView foreignTextView;
    @BindView
    ImageView selectChinaView;
    @BindView
    ImageView selectForeignView;
    @BindView
    TextView newVideoText;
    @BindView
    TextView existVideoText;
    @BindView
    TextView goBackView;
    @BindView
    TextView selMusicTitle;
    @BindView
    View selVideoView;
    @BindView
    View selVideoTextView;
    @BindView
    ImageView selectNewView;
    @BindView
    ImageView selectExistView;
    /**
     * Set to "song1" by selectChinese and to "song2" by recordVideo. It stays null until one of
     * them runs, and is read by the request 0 handler and by selectExistVideo.
     */
    String selectedMusicArea;
    /**
     * Names the area whose video flow is in progress. selectChinese and recordVideo each set one
     * flag and clear the other, so at most one is true.
     */
    private boolean chinaPending = false;
    private boolean foreignPending = false;
    /**
     * Done flags mark areas already submitted, either from the intent extras or from a successful
     * request 1. anyDone is set only from the extras.
     */
    private Boolean chinaDone = false;
    private Boolean foreignDone = false;
    private Boolean anyDone = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectmusiccountry);
        ButterKnife.bind(this);
        selMusicTitle.setText(getResources().getString(R.string.signupform));
        chinaTextView.setText(getResources().getString(R.string.upload_chinese));
        foreignTextView.setText(getResources().getString(R.string.upload_forgien));
        newVideoText.setText(getResources().getString(R.string.new_video));
        existVideoText.setText(getResources().getString(R.string.exist_video));
        // Both extras default to false, so a launch without them starts with both areas open.
        boolean videoexist1 = getIntent().getBooleanExtra("videoexist1", false);
        boolean videoexist2 = getIntent().getBooleanExtra("videoexist2", false);
        if (videoexist1) {
            anyDone = true;
            chinaDone = true;
            chinaTextView.setText(getResources().getString(R.string.Chi_submit));
        }
        if (videoexist2) {
            anyDone = true;
            foreignDone = true;
            foreignTextView.setText(getResources().getString(R.string.For_submit));
        }

    }
    @Override
    protected void onRestart(){
        super.onRestart();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume, so setting the icons here also covers
        // areas marked done by a result that just returned.
        if (chinaDone) {
            selectChinaView.setImageResource(R.drawable.select_musiccountry_done);
        }
        if (foreignDone) {
            selectForeignView.setImageResource(R.drawable.select_musiccountry_done);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request 1 promotes the pending area to done. A cancelled child leaves
        // the area pending.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (chinaPending) {
                chinaDone = true;
                chinaTextView.setText(getResources().getString(R.string.Chi_submit));
                chinaPending = false;
            }
            if (foreignPending) {
                foreignDone = true;
                foreignTextView.setText(getResources().getString(R.string.For_submit));
                foreignPending = false;
            }
        }
        // Both areas submitted in this session: ask whether to finish or upload again
        if (anyDone) {
        } else if (chinaDone && foreignDone) {
            // The dialog can open only when neither area came in as done through the extras. For
            // example, with both extras false, submitting song1 and then song2 sets both done
            // flags, and the second result opens it.
            String title = getResources().getString(R.string.upload_over);
            String content = getResources().getString(R.string.have_sel_two);
            DialogUtils.showDialog(SelectMusicCountryActivity.this, null, title, content, getResources().getString(R.string.o_k), getResources().getString(R.string.no_reupload), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    // Confirming returns RESULT_OK and finishes both this screen and
                    // MatchSignUpActivity.instance.
                    SelectMusicCountryActivity.this.setResult(RESULT_OK);
                    finish();
                    MatchSignUpActivity.instance.finish();
                    return;
                }

                @Override
                public void onReupload() {
                    // Reupload reopens both areas, restoring the original icons and labels.
                    // Without this, a done area would keep its done icon on the next onResume.
                    foreignDone = false;
                    chinaDone = false;
                    selectChinaView.setImageResource(R.drawable.select_music_country);
                    selectForeignView.setImageResource(R.drawable.select_music_country);
                    chinaTextView.setText(getResources().getString(R.string.upload_chinese));
                    foreignTextView.setText(getResources().getString(R.string.upload_forgien));
                }

                @Override
                public void onCancel() {

                }
            });
        }
        // Request 0 comes back from MediaChooserActivity. The picked area is passed on to
        // EditVideoInfoActivity as request 1, so its result lands in the request 1 branch.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // getExtraData comes from BaseActivity. With a null draft, nothing further is started.
            VideoDraft videoDraft = (VideoDraft) getExtraData();
            if (videoDraft != null) {
                // The area chosen earlier is forwarded as the musicarea extra, and the edit screen
                // answers as request 1. Any value other than song1 or song2 starts nothing.
                if (selectedMusicArea.equals("song1")) {
                    Intent intent = new Intent(this, EditVideoInfoActivity.class);
                    intent.putExtra("musicarea", "song1");
                    startActivityForResult(intent, 1);
                }
                if (selectedMusicArea.equals("song2")) {
                    Intent intent = new Intent(this, EditVideoInfoActivity.class);
                    intent.putExtra("musicarea", "song2");
                    startActivityForResult(intent, 1);
                }
            }
        }
    }

    /**
     * Enters selection mode for song1 and shows the back control. The next tap then picks between
     * a new and an existing video.
     */
    @OnClick
    public void selectChinese() {
        setSelectionMode(true);
        goBackView.setVisibility(View.VISIBLE);
        selectedMusicArea = "song1";
        chinaPending = true;
        foreignPending = false;
    }

    /**
     * Same as selectChinese, but for song2.
     */
    @OnClick
    public void recordVideo() {
        setSelectionMode(true);
        goBackView.setVisibility(View.VISIBLE);
        selectedMusicArea = "song2";
        foreignPending = true;
        chinaPending = false;
    }

    /**
     * Selection mode is left right after the chooser is launched, so the area list is visible
     * again when the result returns. The pending flag stays set for the result handler.
     */
    @OnClick
    public void selectNewVideo() {
        goBackView.setVisibility(View.GONE);
        Intent intent = new Intent(this, MediaChooserActivity.class);
        startActivityForResult(intent, 0);
        setSelectionMode(false);

    }

    /**
     * MyVideoActivity gets fromfestival and the current area. Its RESULT_OK arrives directly as
     * request 1, skipping the edit step.
     */
    @OnClick
    public void selectExistVideo() {
        goBackView.setVisibility(View.GONE);
        Intent intent = new Intent(this, MyVideoActivity.class);
        intent.putExtra("fromfestival", true);
        intent.putExtra("music_area", selectedMusicArea);
        startActivityForResult(intent, 1);
        setSelectionMode(false);

    }

    /**
     * Returns to the area list without clearing the pending flag or selectedMusicArea.
     */
    @OnClick
    public void goBack() {
        setSelectionMode(false);
        goBackView.setVisibility(View.GONE);
    }

    /**
     * Toggles between the area list and the video source choice. Each call shows one group and
     * hides the other, so the two are never visible together.
     */
    private void setSelectionMode(boolean isSelecting) {
        selectChinaView.setVisibility(isSelecting ? View.GONE : View.VISIBLE);
        selectForeignView.setVisibility(isSelecting ? View.GONE : View.VISIBLE);
        chinaTextView.setVisibility(isSelecting ? View.GONE : View.VISIBLE);
        foreignTextView.setVisibility(isSelecting ? View.GONE : View.VISIBLE);
        selVideoView.setVisibility(isSelecting ? View.VISIBLE : View.GONE);
        selVideoTextView.setVisibility(isSelecting ? View.VISIBLE : View.GONE);
        selectNewView.setVisibility(isSelecting ? View.VISIBLE : View.GONE);
        selectExistView.setVisibility(isSelecting ? View.VISIBLE : View.GONE);
        newVideoText.setVisibility(isSelecting ? View.VISIBLE : View.GONE);
        existVideoText.setVisibility(isSelecting ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns RESULT_OK even when nothing was submitted.
     */
    @OnClick
    public void close() {
        setResult(Activity.RESULT_OK);
        finish();
        MatchSignUpActivity.instance.finish();

    }

    /**
     * The back key is handled like close and makes the method return false. Other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finish();
            MatchSignUpActivity.instance.finish();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

}
