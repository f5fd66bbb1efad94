/*
 * Entry screen for uploading. One button copies fixed text to the clipboard. The other opens the
 * upload route for a result when the account is logged in, or the login route otherwise. A result
 * of RESULT_OK for request code 0, with a draft in the extra data, closes this screen and opens
 * video info editing with that draft.
 */
package com.selnevo.amaze.module.upload;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.media.VideoDraft;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.ui.util.ResourceUtils;

public class UploadHintActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_hint);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // getExtraData comes from BaseActivity, and if no draft is found this screen stays
                // open.
                VideoDraft draft = (VideoDraft) getExtraData();
                if (draft != null) {
                    // finish is called first, so backing out of the editing screen does not return
                    // here.
                    finish();
                    startActivity("amaze://edit-video-info", draft);
                }
            }
        }
    }

    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.upload_video);
    }

    @Override
    protected void initLeftButton(ImageButton leftButton) {
        super.initLeftButton(leftButton);

        leftButton.setImageResource(R.drawable.btn_cancel);
    }

    @Override
    public int closeEnterAnimation() {
        return R.anim.no_move;
    }

    @Override
    public int closeExitAnimation() {
        return R.anim.slide_bottom_out;
    }

    @OnClick
    public void copyUrl() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", "http://upload.example");
        clipboard.setPrimaryClip(clip);
        toast(R.string.copy_url_hint);
    }

    @OnClick
    public void uploadFromPhone() {
        if (AccountManager.getInstance().hasLogin()) {
            // Request code 0 is the value onActivityResult checks for.
            startActivityForResult("amaze://upload", 0);
        } else {
            startActivity("amaze://login");
        }
    }
}
