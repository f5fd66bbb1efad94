package com.selnevo.imui.model;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.selnevo.imui.ui.ImageFrescoViewActivity;
import com.selnevo.imui.ui.viewholder.ChatViewHolder;
import com.selnevo.imui.ui.weight.ImageMessageView;
import com.selnevo.imui.util.FileUtil;
import com.selnevo.typicalslideview.util.ViewUtills;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMImageType;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.io.File;

/**
 * Image message. The bubble shows the thumbnail (downloaded once into the file cache under its
 * uuid, or the sender's own file); a tap opens the original in ImageFrescoViewActivity.
 */
public class ImageMessage extends Message {

    /**
     * Width of the bubble image in dp; the height follows the image's aspect ratio.
     */
    private static final int IMAGE_WIDTH_DP = 120;

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * isOri sends the original file, otherwise a compressed one.
     */
    public ImageMessage(String path, boolean isOri) {
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        elem.setLevel(isOri ? 0 : 1);
        message.addElement(elem);
    }

    @Override
    public void showMessage(ChatViewHolder viewHolder, final Context context) {
        RelativeLayout bubble = getBubbleView(viewHolder, context);
        final ImageMessageView imageView = new ImageMessageView(context);
        bubble.addView(imageView);
        TIMImageElem elem = (TIMImageElem) message.getElement(0);
        TIMImage thumb = null;
        TIMImage origin = null;
        for (TIMImage image : elem.getImageList()) {
            if (image.getType() == TIMImageType.Thumb) {
                thumb = image;
            } else if (image.getType() == TIMImageType.Original) {
                origin = image;
            }
        }
        if (message.isSelf() && elem.getPath() != null && new File(elem.getPath()).exists()) {
            showImage(context, imageView, elem.getPath());
        } else if (thumb != null) {
            final String uuid = thumb.getUuid();
            if (FileUtil.isCacheFileExist(context, uuid)) {
                showImage(context, imageView, FileUtil.getCacheFilePath(context, uuid));
            } else {
                thumb.getImage(new TIMValueCallBack<byte[]>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(byte[] bytes) {
                        FileUtil.createFile(context, bytes, uuid);
                        showImage(context, imageView, FileUtil.getCacheFilePath(context, uuid));
                    }
                });
            }
        }
        final TIMImage originImage = origin;
        final String thumbUriStr = thumb == null ? null : thumb.getUrl();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (originImage != null) {
                    FrameworkApplication.fromContext(context).navigate(context, "amaze://image-list-view",
                            new ImageFrescoViewActivity.ImageSourceList(
                                    new ImageFrescoViewActivity.ImageSourceList.ImageSource(thumbUriStr, originImage)));
                }
            }
        });
    }

    /**
     * Shows a local file at IMAGE_WIDTH_DP wide, keeping its aspect ratio, in a message bubble.
     */
    static void showImage(Context context, ImageMessageView imageView, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        float aspectRatio = options.outWidth > 0 && options.outHeight > 0
                ? (float) options.outWidth / options.outHeight : 1f;
        imageView.update(Uri.fromFile(new File(path)), aspectRatio, ViewUtills.dip2px(context, IMAGE_WIDTH_DP));
        // update sets plain params on a view that has none yet, while the bubble (a RelativeLayout)
        // lays out by its own kind.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(imageView.getLayoutParams()));
    }

    @Override
    public String getSummary() {
        return AppInfo.getInstance().isChinese() ? "[图片]" : "[Image]";
    }
}
