/*
 * Screen for choosing a video cover, either one of four candidate frames or a photo picked from
 * local storage. All cover state lives in the CoverManager singleton. This screen sends selections
 * to it and redraws the cover, frames and check marks when its CoverCallback fires. The cover
 * present on entry is saved, and it is re-applied on finish unless the completion button was used,
 * so leaving any other way discards the changes.
 */
package com.selnevo.amaze.module.upload;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.module.upload.helper.CoverManager;
import com.selnevo.support.framework.file.FileUtils;
import com.selnevo.support.ui.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeCoverActivity extends BaseActivity {

    @BindView View check1;
    @BindView View check2;
    @BindView View check3;
    @BindView View check4;
    @BindView ImageView cover;
    @BindView ImageView frame1;
    @BindView ImageView frame2;
    @BindView ImageView frame3;
    @BindView ImageView frame4;
    /**
     * Request code that matches the photo-pick result in onActivityResult.
     */
    private static int pickRequestCode = 22;
    private List<View> checkViews;
    private List<ImageView> frameViews;
    /**
     * Cover that was current when the screen opened. finish re-applies it unless it has been
     * nulled.
     */
    private Bitmap coverBitmap;

    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.change_cover_activity);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_cover);
        ButterKnife.bind(this);

        // The list order fixes each frame's position index: frame1 is 0 and frame4 is 3.
        // checkViews uses the same order.
        frameViews = new ArrayList<>();
        frameViews.add(frame1);
        frameViews.add(frame2);
        frameViews.add(frame3);
        frameViews.add(frame4);

        for (int i = 0; i < frameViews.size(); i++) {
            // A final copy of i, so that each listener keeps its own position.
            final int position = i;
            frameViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCover(position);
                }
            });
        }

        checkViews = new ArrayList<>();
        checkViews.add(check1);
        checkViews.add(check2);
        checkViews.add(check3);
        checkViews.add(check4);

        coverBitmap = CoverManager.getInstance().getSource().getCover();
        CoverManager.getInstance().showCoverIn(cover);
        // The listener is registered before randomCover prepares frames, so the outcome can be
        // reported back through refreshCover.
        CoverManager.getInstance().setListener(new CoverManager.CoverCallback() {
            @Override
            public void onCoverChanged(boolean frameChanged) {
                refreshCover(frameChanged);
            }
        });

        randomCover();
    }

    /**
     * The cover image is always redrawn, but the frame thumbnails only when the frames themselves
     * changed; the check marks follow CoverManager's selected index.
     */
    private void refreshCover(boolean frameChanged) {
        CoverManager.getInstance().showCoverIn(cover);
        if (frameChanged) {
            CoverManager.getInstance().showFrames(frameViews);
        }
        updateChecks(CoverManager.getInstance().getSelectedIndex());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener so later cover changes are no longer sent to this destroyed screen.
        CoverManager.getInstance().setListener(null);
    }

    private void selectCover(int which) {
        CoverManager.getInstance().selectFrame(which);
    }

    /**
     * Shows the check mark only at the current index. For example, current 2 shows check3 and
     * hides the other three; an index outside 0 to 3 hides all four.
     */
    private void updateChecks(int current) {
        for (int i = 0; i < checkViews.size(); i++) {
            checkViews.get(i).setVisibility(i == current ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick
    public void randomCover() {
        CoverManager.getInstance().prepareFrames(this);
    }

    @OnClick
    public void selectCoverFromLocal() {
        this.startActivityForResult("amaze://pick-photo", pickRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for this screen's request code is handled. A path that cannot be
        // resolved from the returned URI is ignored.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
            String filePath = FileUtils.getRealPath(this, data.getData());
            if (filePath != null) {
                CoverManager.getInstance().setCoverFromFile(filePath);
            }
        }
    }

    @Override
    protected void hideRightTextButton(Button btn) {
        super.hideRightTextButton(btn);
        btn.setVisibility(View.VISIBLE);
        btn.setText(ResourceUtils.getString(this, R.string.upload_complete));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the saved cover stops finish from restoring it, so the new choice is
                // kept.
                coverBitmap = null;
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Restores the entry cover when finish is reached by any other route, then clears it so it
        // is applied only once.
        if (coverBitmap != null) {
            CoverManager.getInstance().applyCover(coverBitmap);
            coverBitmap = null;
        }
    }
}
