/*
 * Shows one chat image, first as its thumbnail and then as the full original once that is
 * available. The image list arrives as an ImageSourceList from the base class's getExtraData, and
 * the entry at currentIndex supplies both the thumbnail URI and the TIMImage original.
 * showOriginImage uses the original's uuid as the cache key. A cached file is shown directly;
 * otherwise the bytes are fetched from the IM SDK, written to the cache and then shown. Tapping
 * the image closes the screen.
 */
package com.selnevo.imui.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.imui.R;
import com.selnevo.imui.base.IMBaseActivity;
import com.selnevo.imui.util.FileUtil;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;
import com.tencent.TIMImage;
import com.tencent.TIMValueCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息图片预览
 *
 */

public class ImageFrescoViewActivity extends IMBaseActivity {
    private SimpleDraweeView simpleDraweeView;
    private ImageSourceList imageSourceList;//单张图片传参

    public static final String INTENT_DATA = "data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_fresco_view);
        simpleDraweeView = (SimpleDraweeView) findViewById(R.id.image);
        // Without extra data, nothing is loaded and no close listener is set.
        imageSourceList = (ImageSourceList) getExtraData();
        if (imageSourceList != null) {
            String thumbUriStr =  imageSourceList.getImageSourceList().get(imageSourceList.getCurrentIndex()).getThumbUriStr();
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(simpleDraweeView)
                    .setUriStr(thumbUriStr)
                    .setScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .build();
            // The thumbnail URI is passed on so it serves as the low-resolution source while the
            // original loads.
            showOriginImage(this, thumbUriStr,
                    imageSourceList.getImageSourceList().get(imageSourceList.getCurrentIndex()).getOriginImage());
            simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 展示高清图片
     */
    public void showOriginImage(final Context context, final String smallImage, TIMImage image) {
        // The uuid names the cache file, so an image downloaded once is read from disk on later
        // views.
        final String uuid = image.getUuid();
        if (FileUtil.isCacheFileExist(context, uuid)) {
            //如果原图缓存存在
            Uri uri = Uri.parse("file://" + FileUtil.getCacheFilePath(context, uuid));
            //展示大图
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(simpleDraweeView)
                    .setLowResUriStr(smallImage)
                    .setScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .setUri(uri)
                    .build();
        } else {
            // Fetches the original's bytes; onError does nothing, so the thumbnail stays on
            // screen.
            image.getImage(new TIMValueCallBack<byte[]>() {
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSuccess(byte[] bytes) {
                    //如果下载成功，保存路径展示到界面
                    FileUtil.createFile(context, bytes, uuid);
                    // The path is read back from FileUtil after createFile, so the shown URI is
                    // the location where the bytes were stored.
                    Uri uri2 = Uri.parse("file://" + FileUtil.getCacheFilePath(context, uuid));
                    FrescoLoadUtils.Builder.newBuilderWithDraweeView(simpleDraweeView)
                            .setLowResUriStr(smallImage)
                            .setUri(uri2)
                            .setScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                            .build();
                }
            });
        }
    }

    /**
     * Serializable, so it can be passed as extra data; currentIndex picks the entry to show and
     * defaults to 0.
     */
    public static class ImageSourceList implements Serializable{

        private int currentIndex;//当前点击id
        private List<ImageSource> imageSourceList = new ArrayList<>();

        /**
         * The constructor gives a one-element list, so with the default currentIndex of 0 the
         * activity shows that element. setImageSourceList and setCurrentIndex must keep the index
         * inside the list, or get(currentIndex) throws IndexOutOfBoundsException.
         */
        public ImageSourceList(ImageSource imageSource){
            imageSourceList.clear();
            imageSourceList.add(imageSource);
        }

        public int getCurrentIndex() {
            return currentIndex;
        }

        public void setCurrentIndex(int currentIndex) {
            this.currentIndex = currentIndex;
        }

        public List<ImageSource> getImageSourceList() {
            return imageSourceList;
        }

        public void setImageSourceList(List<ImageSource> imageSourceList) {
            this.imageSourceList = imageSourceList;
        }

        public static class ImageSource implements Serializable{

            /**
             * Pairs the URI shown at once with the TIMImage whose uuid and getImage are used to
             * load the original.
             */
            private String thumbUriStr;
            private TIMImage originImage;

            public ImageSource(String thumbUriStr, TIMImage originImage){
                this.thumbUriStr = thumbUriStr;
                this.originImage = originImage;
            }

            public String getThumbUriStr() {
                return thumbUriStr;
            }

            public void setThumbUriStr(String thumbUriStr) {
                this.thumbUriStr = thumbUriStr;
            }

            public TIMImage getOriginImage() {
                return originImage;
            }

            public void setOriginImage(TIMImage originImage) {
                this.originImage = originImage;
            }
        }

    }

}
