/*
 * Screen for editing a video draft before upload: title, summary, tags, cover and privacy. The
 * draft arrives as extra data and is handed to CoverManager, which then holds it as the shared
 * source that this screen reads back in onResume. Two text watchers cap the title and summary
 * lengths. The commit button copies the fields into the shared draft, and submitVideo writes its
 * cover bitmap to a temporary PNG in the background before opening the upload screen and
 * finishing.
 */
package com.selnevo.amaze.module.upload;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.media.VideoDraft;
import com.selnevo.amaze.module.upload.helper.CoverManager;
import com.selnevo.amaze.module.upload.helper.TagLayoutHelper;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.framework.file.FileUtils;
import com.selnevo.support.ui.util.DensityUtils;
import com.selnevo.support.ui.util.ResourceUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apmem.tools.layouts.FlowLayout;

public class EditVideoInfoActivity extends BaseActivity {

    @BindView TextView countTextView;
    @BindView ImageView coverImage;
    @BindView ImageView friendOnly;
    @BindView ImageView friendOnlySel;
    @BindView ImageView openToAll;
    @BindView ImageView openToAllSel;
    @BindView ImageView selfOnly;
    @BindView ImageView selfOnlySel;
    @BindView EditText summaryEdit;
    @BindView TextView tagsHint;
    @BindView FlowLayout tagsLayout;
    @BindView EditText titleEdit;
    /**
     * Zero-based privacy choice set by selectPrivacy: 0 for open to all, 1 for friends, 2 for self
     * only.
     */
    private int privacyIndex = 0;
    private int tagsMaxWidth;
    private int tagItemWidth;

    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.edit_info_activity);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoDraft draft = (VideoDraft) getExtraData();
        // Without a draft the screen closes before any layout is set or views are bound.
        if (draft == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_edit_video_info);
        ButterKnife.bind(this);
        Point windowSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(windowSize);

        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The title is capped at 40 units of StringUtils2.getLength; the re-entrant
                // callback after setText finds it within the limit.
                if (StringUtils2.getLength(s.toString()) > 40) {
                    String clipStr = StringUtils2.truncate(s.toString(), 40);
                    titleEdit.setText(clipStr);
                    titleEdit.setSelection(clipStr.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        summaryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The summary is cut at 200 units with StringUtils2.clip, and the counter is
                // refreshed on every change, clipped or not.
                if (StringUtils2.getLength(s.toString()) > 200) {
                    String clipStr = StringUtils2.clip(s.toString(), 200);
                    summaryEdit.setText(clipStr);
                    summaryEdit.setSelection(clipStr.length());
                }
                updateSummaryCount();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Width for each tag cell: the screen width minus 210 dp, split three ways, less one
        // pixel. For example, with a width of 1080 px and 210 dp converting to 630 px, the result
        // is (1080 - 630) / 3 - 1 = 149.
        tagItemWidth = (windowSize.x - DensityUtils.dpToPx(this, 210.0F)) / 3 - 1;
        // Width for the whole tag row: the screen width minus 130 dp, less one pixel. For example,
        // with 1080 px and 130 dp converting to 390 px, the result is 689.
        tagsMaxWidth = windowSize.x - DensityUtils.dpToPx(this, 130.0F) - 1;
        // The draft is shared through CoverManager; onResume and the cover and tag screens read it
        // from there. Its video starts uploading while the info is edited; UploadActivity waits
        // for it. An earlier upload (a web page's) is dropped with its screen's callback first.
        CoverManager.getInstance().reset();
        CoverManager.getInstance().upload(draft);
    }

    @Override
    protected void onResume() {
        // Runs again each time the cover or tag screen closes, so the cover and tags shown here
        // are re-read from CoverManager's current source.
        super.onResume();
        DensityUtils.hideKeyboard(titleEdit);
        DensityUtils.hideKeyboard(summaryEdit);
        CoverManager.getInstance().showCoverIn(coverImage);
        showTags(CoverManager.getInstance().getSource());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void hideRightTextButton(Button btn) {
        // After the base call, the button is shown as the commit button.
        super.hideRightTextButton(btn);
        btn.setVisibility(View.VISIBLE);
        btn.setText(ResourceUtils.getString(this, R.string.up_commit));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are written into the draft held by CoverManager, not the one passed
                // in as extra data. A null source still reaches submitVideo, which returns at
                // once.
                VideoDraft snapshot = CoverManager.getInstance().getSource();
                if (snapshot != null) {
                    snapshot.setTitle(titleEdit.getText().toString());
                    snapshot.setDescription(summaryEdit.getText().toString());
                    snapshot.setDuration(privacyIndex);
                }
                submitVideo(snapshot);
            }
        });
    }

    /**
     * Shows the count as, for example, "57/200", and turns it red only when the count is above
     * 200.
     */
    private void updateSummaryCount() {
        int count = StringUtils2.getLength(summaryEdit.getText().toString());
        countTextView.setText(count + "/200");
        if (count > 200) {
            countTextView.setTextColor(ResourceUtils.getColor(this, R.color.redLine));
        } else {
            countTextView.setTextColor(ResourceUtils.getColor(this, R.color.textGray));
        }
    }

    /**
     * A missing title stops the submit with a toast, before the keyboard is hidden or progress is
     * shown.
     */
    private void submitVideo(final VideoDraft draft) {
        if (draft == null) return;

        if (TextUtils.isEmpty(draft.getTitle())) {
            toast(R.string.title_none);
            return;
        }

        DensityUtils.hideKeyboard(titleEdit);
        DensityUtils.hideKeyboard(summaryEdit);
        showProgress();

        new AsyncTask<VideoDraft, Void, Void>() {
            @Override
            protected Void doInBackground(VideoDraft... params) {
                VideoDraft draft = params[0];

                // Only a draft that has a cover bitmap is written out and stored back. Without
                // one, the draft's location and CoverManager are left unchanged.
                if (draft.getCover() != null) {
                    String outputPath = FileUtils.createTempImagePath();
                    File output = new File(outputPath);
                    // Any file already at the temporary path is removed before the PNG is written.
                    if (output.exists()) {
                        output.delete();
                    }

                    FileOutputStream stream = null;
                    try {
                        stream = new FileOutputStream(output);
                        draft.getCover().compress(Bitmap.CompressFormat.PNG, 80, stream);
                        stream.flush();
                    } catch (FileNotFoundException e) {
                        // Any failure while writing or closing leaves outputPath null, so the
                        // draft's location is set to null.
                        outputPath = null;
                    } catch (IOException e) {
                        outputPath = null;
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException e) {
                                outputPath = null;
                            }
                        }
                    }
                    draft.setLocation(outputPath);
                    // The draft with its new location becomes the shared source, and the candidate
                    // frames are dropped.
                    CoverManager.getInstance().setSource(draft);
                    CoverManager.getInstance().clearFrames();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread after the write: the progress indicator is hidden, the
                // upload screen opens, and this screen closes.
                hideProgress();
                startActivity("amaze://do-upload");
                finish();
            }

        }.execute(draft);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request code 2 closes this screen and passes RESULT_OK back to
        // its own caller.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void showTags(VideoDraft draft) {
        // The tag hint is shown instead of the layout when the draft is null or its tag list is
        // null or empty.
        if (draft != null && draft.getTags() != null && draft.getTags().size() > 0) {
            tagsHint.setVisibility(View.GONE);
            tagsLayout.setVisibility(View.VISIBLE);
            TagLayoutHelper.renderTags(this, tagsMaxWidth, tagItemWidth, tagsLayout, draft.getTags(), false, true, null);
        } else {
            tagsHint.setVisibility(View.VISIBLE);
            tagsLayout.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void editSummary() {
        DensityUtils.showKeyboard(summaryEdit);
        // Puts the cursor at the end of the summary text.
        summaryEdit.setSelection(summaryEdit.length());
    }

    @OnClick
    public void selectTags() {
        DensityUtils.hideKeyboard(titleEdit);
        DensityUtils.hideKeyboard(summaryEdit);
        startActivity("amaze://selecte-tag");
    }

    @OnClick
    public void changeCover() {
        DensityUtils.hideKeyboard(titleEdit);
        DensityUtils.hideKeyboard(summaryEdit);
        startActivity("amaze://change-cover");
    }

    @OnClick
    public void clickOpen() {
        selectPrivacy(1);
    }

    @OnClick
    public void clickferend() {
        selectPrivacy(2);
    }

    @OnClick
    public void clickSelf(){
        selectPrivacy(3);
    }

    /**
     * Takes a one-based index, so clickSelf's 3 becomes privacyIndex 2. The matching option shows
     * its selected icon and hides its plain one; the other two options show the opposite.
     */
    private void selectPrivacy(int index) {
        privacyIndex = index - 1;
        openToAllSel.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        openToAll.setVisibility(index == 1 ? View.GONE : View.VISIBLE);
        friendOnlySel.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        friendOnly.setVisibility(index == 2 ? View.GONE : View.VISIBLE);
        selfOnlySel.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
        selfOnly.setVisibility(index == 3 ? View.GONE : View.VISIBLE);
    }
}
