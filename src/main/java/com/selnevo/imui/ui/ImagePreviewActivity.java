/*
 * Previews a local image file before it is sent and returns the user's choice. onCreate reads the
 * file path from the "path" extra, and showImage decodes the file at a size fitted to the display,
 * with EXIF rotation applied. The checkbox label shows the file's size. Pressing the send text
 * returns RESULT_OK with the path and the checkbox state, while the back arrow closes without
 * setting a result.
 */
package com.selnevo.imui.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.imui.R;
import com.selnevo.imui.R2;
import com.selnevo.imui.base.IMBaseActivity;

import java.io.File;
import java.io.IOException;

public class ImagePreviewActivity extends IMBaseActivity {
    /**
     * Kept from the intent so the send action returns the same path that was previewed.
     */
    private String path;

    @BindView(R2.id.previous_nav)
    ImageView previousNav;
    @BindView(R2.id.toolBar_title)
    TextView tooBarTitle;
    @BindView(R2.id.next_nav_text)
    TextView nextNavText;
    @BindView(R2.id.isOri)
    CheckBox isOri;
    @BindView(R2.id.imageView)
    ImageView imageView;

    @OnClick(R2.id.previous_nav)
    public void onPreviousNav() {
        finish();
    }

    @OnClick(R2.id.next_nav_text)
    public void onNextNavText() {
        Intent intent = new Intent();
        intent.putExtra("path",path);
        intent.putExtra("isOri",isOri.isChecked());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagepreview);
        ButterKnife.bind(this);
        path = getIntent().getStringExtra("path");
        previousNav.setVisibility(View.VISIBLE);
        tooBarTitle.setText(getString(R.string.chat_image_preview_title));
        nextNavText.setText(getString(R.string.chat_image_preview_send));
        nextNavText.setVisibility(View.VISIBLE);
        showImage();
    }

    private void showImage() {
        // An empty path shows nothing and leaves the screen open; a missing or zero-length file
        // closes it.
        if (!path.equals("")) {

            File file = new File(path);
            Log.e("checkfile","show:::" + path +"---file.length():" + file.length());
            if (file.exists() && file.length() > 0) {
                int scale = 1;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the dimensions into outWidth and outHeight, without
                // allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                if(file.length()==0&&options.outWidth==0){
                    finish();
                } else {
                    long len = file.length();
                    if (len == 0) {
                        len = options.outWidth * options.outHeight;
                        len = len / 3;
                    }
                    int width, height;
                    // Fits the image to the display: a landscape image takes the screen width,
                    // otherwise the screen height, and the other side follows the aspect ratio.
                    // Example: a 4000x3000 image on a 1080x1920 screen gives width 1080 and height
                    // 1080*3000/4000 = 810.
                    if (options.outWidth > options.outHeight) {
                        width = getWindowManager().getDefaultDisplay().getWidth();
                        height = getWindowManager().getDefaultDisplay().getWidth() * options.outHeight / options.outWidth;
                    } else {
                        height = getWindowManager().getDefaultDisplay().getHeight();
                        width = getWindowManager().getDefaultDisplay().getHeight() * options.outWidth / options.outHeight;
                    }
                    // Doubles scale while half the image is still larger than the target on both
                    // sides, giving a power-of-two inSampleSize. In the example the halves are
                    // 1500 and 2000. At scale 1 both exceed 810 and 1080, so scale becomes 2; at
                    // scale 2, 750 is not above 810, so scale stays 2.
                    if (options.outHeight > height || options.outWidth > width) {
                        int heightRatio = 0, widthRatio = 0;
                        heightRatio = (int) Math.floor(options.outHeight / 2);
                        widthRatio = (int) Math.floor(options.outWidth / 2);
                        while (heightRatio / scale > height && widthRatio / scale > width) {
                            scale *= 2;
                        }
                    }
                    // getFileSize turns the byte count into the short size shown in brackets after
                    // the label.
                    isOri.setText(getString(R.string.chat_image_preview_ori) +"(" + getFileSize(len)+")");
                    try {

                        options.inSampleSize = scale;
                        options.inJustDecodeBounds = false;
                        // The matrix scales the sampled bitmap to the target size. In the example
                        // the decode gives 2000x1500, and scaleX = scaleY = 1080/2000 = 0.54,
                        // ending at 1080x810.
                        float scaleX = (float) width / (options.outWidth / scale);
                        float scaleY = (float) height / (options.outHeight / scale);
                        Matrix matrix = new Matrix();
                        matrix.postScale(scaleX, scaleY);
                        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                        if (bitmap == null) {
                            Toast.makeText(this,getString(R.string.chat_image_preview_load_err),Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The EXIF orientation is applied on top of the scale; only the 90, 180
                        // and 270 values add a rotation.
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
                        // Builds a new bitmap with the scale and rotation applied, with filtering
                        // on.
                        Bitmap pic = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
                        imageView.setImageBitmap(pic);
                    } catch (IOException e) {
                        Toast.makeText(this,getString(R.string.chat_image_preview_load_err),Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Integer division truncates each unit: 500 gives "500B", 2048 gives "2K", and 1,536,000 gives
     * 1500 K and then "1M".
     */
    private String getFileSize(long len) {
        StringBuilder sb = new StringBuilder();
        if (len < 1024) {
            sb.append(len).append("B");
        } else if (len < 1024 * 1024) {
            sb.append(len / 1024).append("K");
        } else {
            sb.append((len / 1024) / 1024).append("M");
        }
        return sb.toString();
    }
}
