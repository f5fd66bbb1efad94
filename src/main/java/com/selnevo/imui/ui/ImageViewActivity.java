/*
 * Shows a cached chat image, looked up by the uuid extra, at about half the display size with its
 * EXIF rotation applied; a tap anywhere on the root layout closes it. A missing uuid shows a
 * file-not-found toast and closes the screen. getImage first decodes only the bounds, then picks a
 * power-of-two sample size against the half-screen target, decodes the file and rotates the
 * result. If the decode fails it shows the same toast but leaves the screen open, and an
 * IOException yields no bitmap.
 */
package com.selnevo.imui.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.selnevo.imui.R;
import com.selnevo.imui.base.IMBaseActivity;
import com.selnevo.imui.util.FileUtil;
import com.selnevo.support.accountuimodule.util.StringUtils;

import java.io.IOException;

public class ImageViewActivity extends IMBaseActivity {
    public static final String INTENT_UUID = "uuid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_view);
        RelativeLayout rootView = (RelativeLayout) findViewById(R.id.root);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String uuid = getIntent().getStringExtra(INTENT_UUID);
        if (StringUtils.isEmpty(uuid)) {
            Toast.makeText(this,getString(R.string.file_not_found),Toast.LENGTH_SHORT ).show();
            finish();
        } else {
            ImageView imageView = (ImageView) findViewById(R.id.image);
            // Uses the same FileUtil cache lookup by uuid that ImageFrescoViewActivity uses for
            // downloaded originals.
            String path = FileUtil.getCacheFilePath(getBaseContext(), uuid);
            Bitmap bitmap = getImage(path);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    private Bitmap getImage(String path) {
        if (StringUtils.isEmpty(path)) {
            Toast.makeText(this,getString(R.string.file_not_found),Toast.LENGTH_SHORT ).show();
            finish();
            return null;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int height, width;
            int scale = 1;
            // The target is half the display: a 4000x3000 image on a 1080x1920 screen gives width
            // 540 and height 540*3000/4000 = 405.
            if (options.outWidth > options.outHeight) {
                width = getWindowManager().getDefaultDisplay().getWidth() / 2;
                height = (getWindowManager().getDefaultDisplay().getWidth() / 2) * options.outHeight / options.outWidth;
            } else {
                height = getWindowManager().getDefaultDisplay().getHeight() / 2;
                width = (getWindowManager().getDefaultDisplay().getHeight() / 2) * options.outWidth / options.outHeight;
            }
            // Continuing the example: the halves are 1500 and 2000. At scales 1 and 2 both stay
            // above 405 and 540, and at 4 the height half of 375 is not above 405. The file is
            // therefore decoded at a quarter, about 1000x750.
            if (options.outHeight > height || options.outWidth > width) {
                int heightRatio = 0, widthRatio = 0;
                heightRatio = (int) Math.floor(options.outHeight / 2);
                widthRatio = (int) Math.floor(options.outWidth / 2);
                while (heightRatio / scale > height && widthRatio / scale > width) {
                    scale *= 2;
                }
            }

            Bitmap bitmap = null;
            try {

                options.inSampleSize = scale;
                options.inJustDecodeBounds = false;
                // Unlike the preview screen, this matrix carries only the EXIF rotation, so the
                // shown bitmap keeps the sampled size.
                Matrix matrix = new Matrix();
                Bitmap origin = BitmapFactory.decodeFile(path, options);
                if (origin == null) {
                    Toast.makeText(this,getString(R.string.file_not_found),Toast.LENGTH_SHORT ).show();
                    return null;
                }
                ExifInterface exifInterface = new ExifInterface(path);
                int rotate = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                switch (rotate) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270);
                        break;
                }
                // createBitmap returns a new rotated bitmap; an IOException from reading EXIF
                // leaves bitmap null, so onCreate sets nothing on the view.
                bitmap = Bitmap.createBitmap(origin,0,0,origin.getWidth(),origin.getHeight(),matrix,true);
            } catch (IOException e) {
            }
            return bitmap;
        }
    }
}
