/*
 * Shows an identification picture and lets the user choose one. If the launch intent carries an
 * "imageuri", a thumbnail is decoded off the main thread into certifiphoView; otherwise an
 * "imageurl" is shown in the drawee view. Choosing a photo in PhotoPickerActivity loads its
 * preview, sets picked and stores the URI in resultIntent. The tick button returns that intent
 * with RESULT_OK.
 */
package com.selnevo.amaze.module.musicfestival;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.module.photo.PhotoPickerActivity;
import com.selnevo.support.framework.threading.ThreadPools;
import com.selnevo.support.ui.util.VideoThumbnails;

public class IdentificationActivity extends BaseActivity{

    @BindView(R.id.identificationpic)
    SimpleDraweeView draweeView;
    @BindView(R.id.identificationselectpic)
    ImageButton selectPicView;
    @BindView(R.id.identificationcer)
    View certextView;
    @BindView(R.id.certifiphonpimg)
    ImageView certifiphoView;

    /**
     * Stays null until the picker returns RESULT_OK; it then carries the chosen URI as its data.
     */
    public Intent resultIntent;
    /**
     * The request code is matched in onActivityResult to recognise the picker's reply.
     */
    private static int pickRequestCode = 1;
    /**
     * Set true only after a successful pick, and the tick button checks it first.
     */
    private Boolean picked = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identificate);
        ButterKnife.bind(this);

        Uri imageUri = getIntent().getParcelableExtra("imageuri");
        if (imageUri != null) {
            loadPreview(imageUri);
            selectPicView.setVisibility(View.GONE);
            certextView.setVisibility(View.GONE);
        } else {
            String url = getIntent().getStringExtra("imageurl");
            // When no image was passed in, the picker button and the certificate text stay
            // visible.
            if (url == null) {
                return;
            } else {
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    draweeView.setImageURI(uri);
                    selectPicView.setVisibility(View.GONE);
                    certextView.setVisibility(View.GONE);
                }
            }
        }

    }
    @OnClick(R.id.identificationselectpic)
    public void goSelectPicture() {
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", true);
        startActivityForResult(intent, pickRequestCode);
    }

    private void loadPreview(Uri uri) {
        showProgress();
        // decodeThumbnail runs on the ThreadPools executor, and showThumbnail runs on the main
        // thread through onPostExecute. showThumbnail hides the progress shown before the task
        // started.
        new AsyncTask<Uri, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Uri... params) {
                return decodeThumbnail(params);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                showThumbnail(bitmap);
            }

            protected Bitmap decodeThumbnail(@NonNull Uri... params) {
                Uri uri = params[0];
                Bitmap bitmap = VideoThumbnails.getThumbnail(IdentificationActivity.this, uri);
                return bitmap;
            }

            protected void showThumbnail(@Nullable Bitmap bitmap) {
                super.onPostExecute(bitmap);
                certifiphoView.setImageBitmap(bitmap);
                hideProgress();
            }
        }
                .executeOnExecutor(ThreadPools.getExecutorService(), uri);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK reply to this request is handled; a cancelled pick leaves the earlier
        // state unchanged.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
            final Uri uri = intent.getData();
            loadPreview(uri);
            selectPicView.setVisibility(View.GONE);
            certextView.setVisibility(View.GONE);
            // The drawee view is hidden so that the new thumbnail in certifiphoView is the only
            // image shown.
            draweeView.setVisibility(View.GONE);
            picked = true;
            resultIntent = new Intent();
            resultIntent.setData(uri);

        }
    }
    @Override
    protected void onTitleViewReady(TextView titleView) {
        super.onTitleViewReady(titleView);
        titleView.setText(getString(R.string.identifycation));
    }
    /**
     * Shows the right title button as a tick instead of hiding it, and attaches the confirm logic.
     */
    @Override
    protected void hideRightButton(ImageButton rightBtn) {
        super.hideRightButton(rightBtn);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.btn_tick);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picked) {
                    if (picked) {
                        setResult(Activity.RESULT_OK, resultIntent);
                    }
                    finish();
                } else {
                    // With no pick and no image passed in, a toast asks for a picture and the
                    // screen stays open; if an image was passed in, the screen closes without
                    // setting a result.
                    if (getIntent().getParcelableExtra("imageuri") == null && getIntent().getStringExtra("imageurl") == null) {
                    Toast.makeText(IdentificationActivity.this, IdentificationActivity.this.getResources().getString(R.string.sel_picture), Toast.LENGTH_SHORT).show();
                    } else {
                        finish();
                    }
                }

            }
        });

    }



}
