/*
 * Shares the signed-in user's profile link to WeChat, WeChat Moments, Weibo or QQ through
 * ShareSDK, and loads images through the Fresco pipeline. shareUser reads the user from
 * AccountManager, builds platform-specific ShareParams and forwards ShareSDK outcomes to a
 * Callback. For Weibo it first calls prepareImage, which decodes the avatar into a Bitmap and
 * delivers it, or null, to an ImageCallback on the thread whose Handler it captured. The share
 * type strings are the constants declared in this class.
 */
package com.selnevo.support.accountmodule.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.selnevo.support.accountmodule.AccountConstant;
import com.selnevo.support.accountmodule.R;
import com.selnevo.support.accountmodule.entity.SimpleUserInfo;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.threading.CallbackThreadPool;

import java.util.HashMap;

public class ShareHelper {

    /**
     * Must run on a thread with a Looper, usually the main thread, because new Handler() binds to
     * the calling thread's Looper and throws without one. Every asynchronous result is posted back
     * to that thread.
     */
    public static void prepareImage(String  url,
                                       final ImageCallback callback) {

        if (url != null) {
            final Handler handler = new Handler();
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
            // Subscriber callbacks run on the executor passed as the second argument rather than
            // on the caller's thread, which is why every result below is re-posted through
            // handler.
            Fresco.getImagePipeline().fetchDecodedImage(request, null).subscribe(new DataSubscriber<CloseableReference<CloseableImage>>() {
                @Override
                public void onNewResult(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    CloseableReference<CloseableImage> reference = null;
                    // posted records whether a bitmap was handed to the callback, so the null
                    // fallback after the finally block runs only when none was.
                    boolean posted = false;
                    try {
                        reference = dataSource.getResult();
                        if (reference != null) {
                            CloseableImage image = reference.get();
                            if (image instanceof CloseableStaticBitmap && callback != null) {
                                CloseableStaticBitmap bitmapImage = (CloseableStaticBitmap) image;
                                if (bitmapImage != null && bitmapImage.getUnderlyingBitmap() != null) {
                                    // Bitmap.createBitmap is applied to the pipeline bitmap before
                                    // the finally block closes the reference that holds it; its
                                    // result is what reaches the callback.
                                    final Bitmap returnBitmap = Bitmap.createBitmap(bitmapImage.getUnderlyingBitmap());
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onImageReady(returnBitmap);
                                        }
                                    });
                                    posted = true;
                                }
                            }
                        }
                    } finally {
                        // Releases the data source and the image reference whether or not a bitmap
                        // was found. closeSafely tolerates the null left when getResult returned
                        // nothing.
                        dataSource.close();
                        CloseableReference.closeSafely(reference);
                    }
                    // Reached for a null result, a non-static image or a missing underlying
                    // bitmap. The callback then receives null, so the caller can carry on without
                    // an image.
                    if (!posted && callback != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onImageReady(null);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // A failed fetch closes its data source and reports a null bitmap, which the
                    // Weibo share turns into a text-only post.
                    dataSource.close();
                    if (callback != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onImageReady(null);
                            }
                        });

                    }
                }

                @Override
                public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // Cancellation is reported to the callback the same way as failure, with a
                    // null bitmap.
                    if (callback != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onImageReady(null);
                            }
                        });
                    }
                }

                // Progress is ignored; only the final result, failure or cancellation produces a
                // callback.
                @Override
                public void onProgressUpdate(
                        DataSource<CloseableReference<CloseableImage>> dataSource) {
                }
            }, CallbackThreadPool.createCachedPool(handler, 60L));
        } else {
            // With no url, the callback runs at once on the caller's thread instead of being
            // posted through a Handler.
            if (callback != null) {
                callback.onImageReady(null);
            }
        }
    };
    /**
     * These values are the only ones shareUser acts on; any other type string builds a listener
     * and then shares nothing.
     */
    public static final String SHARE_TYPE_PENYOUQUAN = "pengyouquan";
    public static final String SHARE_TYPE_WEIXIN = "wechat";
    public static final String SHARE_TYPE_WEIBO = "weibo";
    public static final String SHARE_TYPE_QQ = "qq";




    /**
     * Outcome of a shareUser call: onShared, onFailed and onCancel are invoked from ShareSDK's
     * onComplete, onError and onCancel.
     */
    public interface Callback {
        void onShared();
        void onFailed();
        void onCancel();
    }

    public interface ImageCallback {
        void onImageReady(final Bitmap bitmap);
    }

    /**
     * type must not be null, since it is dereferenced with equals. When AccountManager has no self
     * info the method returns without sharing and without calling the callback.
     */
    public static void shareUser(final Context context, String type, final Callback callback) {


        final SimpleUserInfo simpleUserInfo = AccountManager.getInstance().getSimpleSelfInfo();
        if(simpleUserInfo == null){
            return;
        }
        // One listener is shared by every platform branch, so all four report through the same
        // Callback.
        final PlatformActionListener listener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                if (callback != null) {
                    callback.onShared();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        };
        // WeChat, Moments and QQ pass the avatar URL for ShareSDK to use and set share type 4. The
        // profile link is the share base URL followed by the leapp id; for example, leapp id 123
        // gives the base URL with 123 appended.
        if (type.equals(SHARE_TYPE_WEIXIN)) {
            Wechat.ShareParams   wechatShareParams = new Wechat.ShareParams();
            wechatShareParams.setTitle(context.getString(R.string.thirdpartshare_title));  //分享标题
            wechatShareParams.setText(context.getString(R.string.thirdpartshare_description));   //分享文本
            wechatShareParams.setImageUrl(simpleUserInfo.getAvatar());
            wechatShareParams.setUrl(AccountConstant.getBaseShareUserUrl() + simpleUserInfo.getLeappId());
            wechatShareParams.setShareType(4);
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            wechat.setPlatformActionListener(listener);
            wechat.share(wechatShareParams);
        } else if (type.equals(SHARE_TYPE_PENYOUQUAN)) {
            WechatMoments.ShareParams wechatMomentsShareParams = new WechatMoments.ShareParams();
            wechatMomentsShareParams.setTitle(context.getString(R.string.thirdpartshare_title));  //分享标题
            wechatMomentsShareParams.setText(context.getString(R.string.thirdpartshare_description));   //分享文本
            wechatMomentsShareParams.setImageUrl(simpleUserInfo.getAvatar());
            wechatMomentsShareParams.setUrl(AccountConstant.getBaseShareUserUrl() + simpleUserInfo.getLeappId());
            wechatMomentsShareParams.setShareType(4);
            Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
            wechatMoments.setPlatformActionListener(listener);
            wechatMoments.share(wechatMomentsShareParams);

        } else if (type.equals(SHARE_TYPE_WEIBO)) {

            // Weibo receives image data instead of an image URL, so the avatar is loaded first and
            // the share happens inside the image callback. The conditional passes the avatar
            // through unchanged, and a null avatar makes prepareImage call back at once with null.
            prepareImage( (simpleUserInfo.getAvatar()==null) ? null : (simpleUserInfo.getAvatar()),
                    new ImageCallback() {
                        @Override
                        public void onImageReady(Bitmap bitmap) {
                            SinaWeibo.ShareParams sinaWeiboShareParams = new SinaWeibo.ShareParams();
                            // Weibo gets no separate title or link here, so title, description and
                            // profile URL are joined by single spaces into one text, such as
                            // "Title Description <base>123".
                            sinaWeiboShareParams.setText(context.getString(R.string.thirdpartshare_title) + " " +
                                    context.getString(R.string.thirdpartshare_description) + " " +
                                    AccountConstant.getBaseShareUserUrl() + simpleUserInfo.getLeappId());
                            // A null bitmap from a failed, cancelled or skipped load still leads
                            // to a share, with text only.
                            if( bitmap != null ){
                                sinaWeiboShareParams.setImageData(bitmap);
                            }

                            Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);

                            sinaWeibo.setPlatformActionListener(listener);
                            sinaWeibo.share(sinaWeiboShareParams);
                       }
           });

        } else if (type.equals(SHARE_TYPE_QQ)) {
            QQ.ShareParams qqShareParams = new QQ.ShareParams();
            qqShareParams.setTitle(context.getString(R.string.thirdpartshare_title));
            qqShareParams.setText(context.getString(R.string.thirdpartshare_description));
            qqShareParams.setImageUrl(simpleUserInfo.getAvatar());
            // QQ takes the profile link through setTitleUrl rather than the setUrl used for
            // WeChat.
            qqShareParams.setTitleUrl(AccountConstant.getBaseShareUserUrl() + simpleUserInfo.getLeappId());
            qqShareParams.setShareType(4);

            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.setPlatformActionListener(listener);
            qq.share(qqShareParams);
        }
    }


}
