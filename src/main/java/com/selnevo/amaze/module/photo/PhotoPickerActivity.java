package com.selnevo.amaze.module.photo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selnevo.amaze.base.BaseActivity;

/**
 * Picks one picture with the system picker and returns its Uri as the result data. With the
 * "crop" extra the picture goes through amaze://crop-image first and the cropped file's Uri is
 * returned instead.
 */
public class PhotoPickerActivity extends BaseActivity {
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CROP = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = (resultCode == RESULT_OK && data != null) ? data.getData() : null;
        if (uri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (requestCode == REQUEST_PICK && getIntent().getBooleanExtra("crop", false)) {
            startActivityForResult("amaze://crop-image", uri, REQUEST_CROP);
            return;
        }
        Intent result = new Intent();
        result.setData(uri);
        setResult(RESULT_OK, result);
        finish();
    }
}
