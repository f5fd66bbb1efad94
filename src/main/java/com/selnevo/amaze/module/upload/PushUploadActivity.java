/*
 * Routes the upload entry point: a logged-in user gets the upload screen, started for a result
 * with request code 0, while anyone else is sent to login and this screen closes. A successful
 * upload result passes the draft from the extra data on to the edit-video-info screen.
 */
package com.selnevo.amaze.module.upload;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.media.VideoDraft;
import com.selnevo.support.accountmodule.manager.AccountManager;

public class PushUploadActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AccountManager.getInstance().hasLogin()) {
            startActivityForResult("amaze://upload", 0);
        } else {
            startActivity("amaze://login");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0 && resultCode == RESULT_OK) {
            VideoDraft item = (VideoDraft) getExtraData();
            if (null != item) {
                startActivity("amaze://edit-video-info", item);
            }
        }
        // Closes in every case, so this screen does not stay open after the upload screen returns.
        finish();
    }
}
