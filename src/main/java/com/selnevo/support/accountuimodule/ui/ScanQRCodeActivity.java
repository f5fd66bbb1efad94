/*
 * Scans a QR code either from the live back camera or from a picture picked in the gallery, and in
 * both cases opens a user profile whose uid is the decoded text. The camera reader delivers
 * results to onQRCodeRead, where a one-shot flag lets only the first decode through before the
 * camera stops and the activity finishes. The camera and the scan-line animation start in onResume
 * and stop in onPause, so both run only while the screen is in the foreground. A gallery result
 * arrives in onActivityResult and is decoded with ZXing on the main thread.
 */
package com.selnevo.support.accountuimodule.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.R2;
import com.selnevo.support.accountuimodule.base.AccountBaseActivity;
import com.selnevo.support.accountuimodule.util.CameraUtil;
import com.selnevo.support.accountuimodule.util.ViewUtils;
import com.selnevo.support.ui.util.DensityUtils;

import java.io.IOException;

public class ScanQRCodeActivity extends AccountBaseActivity implements QRCodeReaderView.OnQRCodeReadListener {

    @BindView(R2.id.previous_nav)
    ImageView previousNav;//top左边返回键
    @BindView(R2.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R2.id.next_nav_text)
    TextView nextNavText;
    @BindView(R2.id.qrdecoderview)
    QRCodeReaderView qrCodeReaderView;
    @BindView(R2.id.myqrcode)
    TextView myqrcode;
    @BindView(R2.id.scanline)
    ImageView scanline;
    @BindView(R2.id.scanLayout)
    FrameLayout scanLayout;

    /**
     * Created in initViews and then started and cancelled by onResume and onPause, so initViews
     * must run before onResume.
     */
    ObjectAnimator objectAnimator;

    /**
     * Once set it is never cleared, because the only code that sets it also finishes the activity.
     */
    private boolean hasScanned;//防止重复的回调

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanqrcode);
        ButterKnife.bind(this);

        initViews();
    }

    public void initViews() {
        previousNav.setVisibility(View.VISIBLE);
        toolBarTitle.setText(getString(R.string.scanqrcode_title));
        nextNavText.setVisibility(View.VISIBLE);
        nextNavText.setText(getString(R.string.scanqrcode_album));
        // The scan line travels the screen width minus 120 dp. For example, a 1080 px screen at
        // density 3 gives 1080 - 360 = 720 px of vertical travel.
        int width = ViewUtils.getScreenWidthPixels(this);
        int offsetY = width - DensityUtils.dpToPx(this, 120.0F);
        objectAnimator = ObjectAnimator.ofFloat(scanline, "translationY", 0, offsetY);
        // Each sweep takes 3000 ms and jumps back to the top. With the linear interpolator and an
        // infinite repeat count, the line moves at a constant speed until it is cancelled.
        objectAnimator.setDuration(3000).setRepeatMode(ObjectAnimator.RESTART); // 设置动画重复模式：重放
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        // The activity itself receives decode results through onQRCodeRead.
        qrCodeReaderView.setOnQRCodeReadListener(this);
        // Use this function to enable/disable decoding
        qrCodeReaderView.setQRDecodingEnabled(true);
        // Use this function to change the autofocus interval
        qrCodeReaderView.setAutofocusInterval(2000L);
        // Use this function to enable/disable Torch
        qrCodeReaderView.setTorchEnabled(true);

        // The back camera is chosen here, before the first startCamera call in onResume.
        qrCodeReaderView.setBackCamera();
        qrCodeReaderView.forceAutoFocus();
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // The reader can report the same code on several frames before the camera stops, and only
        // the first call gets past this check.
        if (hasScanned) {
            return;
        }
        hasScanned = true;
        // The decoded text is inserted unchanged as the uid, with user type 4.
        startActivity("amaze://user/profile?uid=" + text + "&usertype=4");
        // Stopping the camera here ends decoding at once instead of waiting for onPause.
        qrCodeReaderView.stopCamera();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so the camera and the animation restart each time the activity
        // comes back to the foreground.
        qrCodeReaderView.startCamera();
        objectAnimator.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        qrCodeReaderView.stopCamera();
        objectAnimator.cancel();
    }

    @OnClick(R2.id.myqrcode)
    public void myQRCode() {
        startActivity("amaze://my-qrcode?forbidcode=100");
    }

    @OnClick(R2.id.previous_nav)
    public void onPreviousNav() {
        finish();
    }

    @OnClick(R2.id.next_nav_text)
    public void onNextNavText() {
        // The picked image comes back through onActivityResult.
        CameraUtil.gotoSysPic(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK is handled. A cancelled pick or any other request
        // does nothing here.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // The buffer holds one ARGB int per pixel. A 1000 x 800 image therefore needs
                // 800000 ints, about 3.2 MB, on top of the bitmap itself.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                // RGBLuminanceSource turns the ARGB pixels into grey levels, and HybridBinarizer
                // thresholds them into the black and white matrix that QRCodeReader reads.
                RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                QRCodeReader reader = new QRCodeReader();
                try {
                    // decode throws NotFoundException when no code is found, ChecksumException
                    // when error correction fails and FormatException when the code cannot be
                    // parsed. Each of these falls through to the error toast below.
                    com.google.zxing.Result decodeQRResult = reader.decode(binaryBitmap);
                    String result = decodeQRResult.getText();
                    // The album path opens the profile as the camera path does.
                    startActivity("amaze://user/profile?uid=" + result + "&usertype=4");//成功了
                    // Returning here skips the error toast. Unlike the camera path, the activity
                    // is not finished, so it is still open when the user comes back.
                    return;
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (ChecksumException e) {
                    e.printStackTrace();
                } catch (FormatException e) {
                    e.printStackTrace();
                }
                Toast.makeText(this, getString(R.string.scanqrcode_error), Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // A failure to load the picture only prints the stack trace, and no toast is
                // shown.
                e.printStackTrace();
            }

        }
    }
}
