/*
 * Shows the logged-in user's avatar, nickname and a QR code that encodes their user id, and offers
 * an action sheet to save the whole card as an image or to open the QR scanner. The
 * forbidScanQRCode extra, read once in onCreate, trims the sheet to the save option alone. Saving
 * draws mainLayout into a bitmap, inserts it into the media store, resolves the inserted row back
 * to a file path, and broadcasts a media scan for that path.
 */
package com.selnevo.support.accountuimodule.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selnevo.support.accountmodule.entity.SimpleUserInfo;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.R2;
import com.selnevo.support.accountuimodule.base.AccountBaseActivity;
import com.selnevo.support.accountuimodule.util.FrescoLoadUtils;
import com.selnevo.support.framework.permission.PermissionHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class QRCodeActivity extends AccountBaseActivity {
    public static final String INTENT_FORBIDSCANQRCODE      = "forbidScanQRCode";
    /**
     * Only this exact int under INTENT_FORBIDSCANQRCODE hides the scan option; a missing extra
     * defaults to 0, and any other value leaves the option shown.
     */
    public static final int INTENT_FORBIDSCANQRCODE_TRUE = 100;

    private         boolean forbidScanQRCode = false;

    @BindView(R2.id.previous_nav)
    ImageView           previousNav;
    @BindView(R2.id.toolBar_title)
    TextView            toolBarTitle;
    @BindView(R2.id.next_nav)
    ImageView           nextNav;
    @BindView(R2.id.mainLayout)
    RelativeLayout      mainLayout;
    @BindView(R2.id.headimage)
    SimpleDraweeView    headimage;
    @BindView(R2.id.username)
    TextView            username;
    @BindView(R2.id.qrcode)
    ImageView           qrcode;

    private SimpleUserInfo      simpleSelfInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent().getExtras() != null && getIntent().getIntExtra(INTENT_FORBIDSCANQRCODE, 0) == INTENT_FORBIDSCANQRCODE_TRUE){
            forbidScanQRCode = true;
        }
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        previousNav.setVisibility(View.VISIBLE);
        toolBarTitle.setVisibility(View.VISIBLE);
        nextNav.setVisibility(View.VISIBLE);
        toolBarTitle.setText(R.string.qrcode_title);
        nextNav.setImageDrawable(ContextCompat.getDrawable(QRCodeActivity.this, R.drawable.qrcode_icon_more));
        simpleSelfInfo = AccountManager.getInstance().getSimpleSelfInfo();
        // With no cached self info, the avatar, name and QR code all stay empty, and saving would
        // capture the blank card.
        if (simpleSelfInfo != null) {
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(headimage)
                    .setUriStr(simpleSelfInfo.getAvatar())
                    .setPlaceholderDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.comment_icon_placeholder_headimage_40dp))
                    .build();
            username.setText(simpleSelfInfo.getNickname());
            // The code always encodes the self user id from AccountManager at 400x400 pixels;
            // simpleSelfInfo supplies only the avatar and name.
            Bitmap qrBitmap = generateBitmap(AccountManager.getInstance().getSelfUserId(), 400, 400);
            qrcode.setImageBitmap(qrBitmap);
        }
    }

    @OnClick(R2.id.previous_nav)
    public void onPreviousNav() {
        finish();
    }

    @OnClick(R2.id.next_nav)
    public void onNextNav() {
        // Builds the sheet items by position. With scanning allowed, size is 2, giving save at 0
        // and scan at 1. With scanning forbidden, size is 1, only save exists, and position 1
        // never reaches the click handler.
        int size = 2;
        if(forbidScanQRCode){
            size -= 1;
        }
        final String[] stringItems = new String[size];
        for (int i = 0; i < stringItems.length; i++) {
            if (i == 0) {
                stringItems[0] = getString(R.string.qrcode_saveimage);
            } else if (i == 1) {
                stringItems[1] = getString(R.string.qrcode_toscan);
            }

        }
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, username);
        dialog.isTitleShow(false);
        dialog.lvBgColor(Color.WHITE);
        dialog.layoutAnimation(null);
        dialog.cancelText(getString(R.string.cancel));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0){
                    // 保存图片到本地相册
                    Bitmap bitmap = getViewBitmap(mainLayout);
                    // insertImage returns the new image's content URI as a string, or null on
                    // failure; on null, no path lookup or scan broadcast happens.
                    String insertImage = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "qrcode", "Amaze QR Code");
                    //查询
                    String path = insertImage == null ? null : getFilePathByContentResolver(getBaseContext(), Uri.parse(insertImage));
                    //保存后实时刷新相册
                    if (path != null) {
                        // The scan broadcast targets the resolved file path so the gallery picks
                        // up the new image right away.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        File f = new File(path);
                        Uri contentUri = Uri.fromFile(f);
                        intent.setData(contentUri);
                        getBaseContext().sendBroadcast(intent);
                    }
                }else if(position == 1) {
                    // The scanner opens only when requestCameraPermission returns true; otherwise
                    // the dialog just closes.
                    if(PermissionHelper.requestCameraPermission(QRCodeActivity.this)){
                        startActivity("amaze://scan-qrcode");
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Encodes content as a UTF-8 QR code and paints each pixel into a row-major array where (x, y)
     * sits at y * widthPix + x; at 400x400, pixel (3, 2) lands at index 803. Set modules get
     * 0x00000000 and clear ones white, and RGB_565 keeps no alpha, so set modules show black. On
     * WriterException the trace is printed and null is returned.
     */
    private Bitmap generateBitmap(String content, int widthPix, int heightPix) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map map = new HashMap();
        map.put(EncodeHintType.CHARACTER_SET, "utf-8");
        Bitmap bmp = null;
        try {
            BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, map);
            int[] colorArray = new int[widthPix*heightPix];
            for (int y=0; y<heightPix; y++) {
                for (int x=0; x<widthPix; x++) {
                    if (bitMatrix.get(x, y)) {
                        colorArray[y * widthPix + x] = 0x00000000;
                    } else {
                        colorArray[y * widthPix + x] = 0xffffffff;
                    }
                }
            }
            bmp = Bitmap.createBitmap(colorArray, 0, widthPix, widthPix, heightPix, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Draws v into a new ARGB_8888 bitmap of v's size, so v must already be laid out with nonzero
     * width and height, as createBitmap requires.
     */
    public static Bitmap getViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Returns the DATA column of the single row behind uri. It returns null for a null uri or for
     * a result without exactly one row, and throws for a null cursor. The finally closes the
     * cursor even when getColumnIndexOrThrow fails.
     */
    private String getFilePathByContentResolver(Context context, Uri uri) {
        if (null == uri) {
            return null;
        }
        Cursor c = context.getContentResolver().query(uri, null, null, null, null);
        String filePath = null;
        if (null == c) {
            throw new IllegalArgumentException(
                    "Query on " + uri + " returns null result.");
        }
        try {
            if ((c.getCount() != 1) || !c.moveToFirst()) {
            } else {
                filePath = c.getString(
                        c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } finally {
            c.close();
        }
        return filePath;
    }
}
