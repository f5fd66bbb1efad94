/*
 * Full-screen chooser that gets a video for one music area, passed in the musicArea extra.
 * recordVideo goes through MediaChooserActivity (request 0) and then EditVideoInfoActivity
 * (request 1); selectExistVideo goes straight to MyVideoActivity (request 1). Any successful
 * request 1 finishes the activity with RESULT_OK, so the caller gets a single result for either
 * path.
 */
package com.selnevo.amaze.module.musicfestival;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.media.VideoDraft;
import com.selnevo.amaze.module.me.MyVideoActivity;
import com.selnevo.amaze.module.upload.EditVideoInfoActivity;
import com.selnevo.amaze.module.upload.MediaChooserActivity;

public class SelectVideoActivity extends BaseActivity {
    private final String TAG = "SelectVideoActivity";
    String musicArea;
    @BindView
    Button closeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which is why it comes first. The
        // fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_selectvideo);
        ButterKnife.bind(this);
        // The incoming key is musicArea, while the children receive the value as musicarea and
        // music_area.
        musicArea = getIntent().getStringExtra("musicArea");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            VideoDraft videoDraft = (VideoDraft) getExtraData();
            if (videoDraft != null) {
                // Only "song1" or "song2" starts the edit step; any other value ends the flow
                // without a further screen.
                if (musicArea.equals("song1")) {
                    Intent intent = new Intent(this, EditVideoInfoActivity.class);
                    intent.putExtra("musicarea", "song1");
                    startActivityForResult(intent, 1);
                }
                if (musicArea.equals("song2")) {
                    Intent intent = new Intent(this, EditVideoInfoActivity.class);
                    intent.putExtra("musicarea", "song2");
                    startActivityForResult(intent, 1);
                }
            }
        }
        // Both the edit path and the existing-video path end here, since each answers as request
        // 1.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @OnClick
    public void selectExistVideo() {
        Intent intent = new Intent(this, MyVideoActivity.class);
        intent.putExtra("fromfestival", true);
        intent.putExtra("music_area", musicArea);
        startActivityForResult(intent, 1);
    }

    @OnClick
    public void recordVideo() {

        Intent intent = new Intent(this, MediaChooserActivity.class);
        startActivityForResult(intent, 0);

    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    @OnClick
    public void close() {
        finish();
    }

}
