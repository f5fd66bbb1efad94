/*
 * Lets the user crop an image given by a Uri and hands the crop back to the caller. onCreate reads
 * the Uri from the extra data and starts a background decode. The decoded bitmap is then shown in
 * the CropImageView, with a progress indicator shown for the whole load. The right action button
 * becomes a tick. Tapping it takes the crop, shrinks it to a 240 by 240 thumbnail on the shared
 * thread pool and saves it, then sets a result Intent carrying the saved file's Uri before
 * finishing.
 */
package com.selnevo.amaze.module.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.support.framework.threading.ThreadPools;
import com.selnevo.support.ui.util.ResourceUtils;
import com.selnevo.support.ui.util.VideoThumbnails;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class CropImageActivity extends BaseActivity
{
    @BindView()
    CropImageView cropImageView;

    /**
     * Holds the crop taken on the UI thread so the pool task that saves it can read it; the save
     * step is skipped when it is null.
     */
    private Bitmap croppedBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop_image);
        ButterKnife.bind(this);

        // Anything other than a Uri, including no extra at all, closes the screen without setting
        // a result.
        Object data = getExtraData();

        if (data instanceof Uri)
        {
            Uri uri = (Uri) data;
            loadBitmap(uri);
        }
        else
        {
            finish();
        }
    }

    /**
     * Decodes on ThreadPools' executor rather than AsyncTask's default one; progress is shown
     * before the task starts and hidden only once the bitmap reaches the view.
     */
    private void loadBitmap(Uri uri)
    {
        showProgress();
        new AsyncTask<Uri, Integer, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Uri... params)
            {
                return decodeBitmap(params);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap)
            {
                showBitmap(bitmap);
            }

            protected Bitmap decodeBitmap(Uri... bitmaps)
            {
                // Only the first Uri is read; executeOnExecutor below passes exactly one.
                return VideoThumbnails.getBitmap(CropImageActivity.this, bitmaps[0]);
            }

            protected void showBitmap(Bitmap bitmap)
            {
                super.onPostExecute(bitmap);
                cropImageView.setImageBitmap(bitmap);
                hideProgress();
            }

        }.executeOnExecutor(ThreadPools.getExecutorService(), uri);
    }

    /**
     * Makes the right button visible as a tick whose click finishes the crop.
     */
    @Override
    protected void hideRightButton(ImageButton imageButton)
    {
        super.hideRightButton(imageButton);
        imageButton.setVisibility(View.VISIBLE);
        imageButton.setImageResource(R.drawable.btn_tick);
        imageButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showProgress();
                // The crop is taken here, on the UI thread, before the heavy work moves to the
                // pool.
                croppedBitmap = cropImageView.getCroppedImage();

                ThreadPools.getExecutorService().execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // With no crop no result is set, so the caller gets the default canceled
                        // result when the screen finishes.
                        if (croppedBitmap != null)
                        {
                            Intent intent = new Intent();
                            // extractThumbnail scales and center-crops, so a 600 by 400 crop is
                            // scaled to 360 by 240 and the middle 240 by 240 square is kept.
                            Bitmap bitmap = ThumbnailUtils.extractThumbnail(croppedBitmap, 240, 240);
                            String path = VideoThumbnails.saveBitmap(bitmap);
                            // Only the thumbnail is recycled after saving; croppedBitmap is left
                            // as is.
                            bitmap.recycle();
                            intent.setData(Uri.fromFile(new File(path)));
                            setResult(RESULT_OK, intent);
                        }
                        hideProgress();
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected String getActionBarTitle()
    {
        return ResourceUtils.getString(this, R.string.title_crop);
    }
}
