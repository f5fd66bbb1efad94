/*
 * Shares a video card or a playlist through ShareSDK to the platform named by a type string,
 * "wechat", "pengyouquan", "weibo" or "qq", after first sending a share analytics request. Each
 * share method builds one PlatformActionListener that relays the platform's complete, error or
 * cancel result to the caller's optional ShareCallback. The WeChat, Moments and QQ branches pass
 * an image URL. The Weibo branch first decodes the image through loadBitmap, attaches the bitmap,
 * and starts the share from the thread that called it. shareVideoWithFetch and
 * sharePlaylistIfValid are null-guarding entry points in front of shareVideo and sharePlaylist.
 */
package com.selnevo.amaze.module.detail.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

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
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.share.ShareInfo;
import com.selnevo.amaze.model.media.VideoRepository;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.framework.threading.CallbackThreadPool;

import java.util.HashMap;

public class ShareUtils {
    /**
     * Receives the outcome of one share, relayed from the ShareSDK listener; with a null callback
     * the outcome is dropped.
     */
    static public interface ShareCallback {
        public void onSuccess();
        public void onCancel();
        public void onError();
    }

    public static void shareVideo(final Card card, final String channelId, final String type, final ShareCallback callback) {
        // The share request goes out before the platform share, whatever its outcome. It is also
        // sent for a type that matches no branch below, and then nothing else happens. type must
        // be non-null here, because equals is called on it; shareVideoWithFetch checks this.
        RequestFactory.createRequest("share").addValue("video_id", card.getDisplayId()).addValue("channel_id", channelId).addValue("meta", card.getMeta()).addValue("type", type).request();
        PlatformActionListener listener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        };
        if (type.equals("wechat")) {
            Wechat.ShareParams shareParams = new Wechat.ShareParams();
            shareParams.setText(card.getDescription());
            shareParams.setTitle(card.getName());
            // The cover must be non-null in this branch, and likewise for Moments and QQ; only the
            // Weibo branch checks it.
            shareParams.setImageUrl(card.getCover().getShareImage());
            shareParams.setUrl(card.getShareUrl());
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            Platform wchat = ShareSDK.getPlatform(Wechat.NAME);
            wchat.setPlatformActionListener(listener);
            wchat.share(shareParams);
        } else if (type.equals("pengyouquan")) {
            WechatMoments.ShareParams shareParams = new WechatMoments.ShareParams();
            shareParams.setText(card.getDescription());
            shareParams.setTitle(card.getName());
            shareParams.setImageUrl(card.getCover().getShareImage());
            shareParams.setUrl(card.getShareUrl());
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
            moments.setPlatformActionListener(listener);
            moments.share(shareParams);
        } else if (type.equals("weibo")) {
            // Weibo gets the image as bitmap data rather than a URL. A missing cover gives a null
            // URL, for which loadBitmap answers at once with null, so the post goes out as text
            // only.
            loadBitmap(card.getCover() == null ? null : card.getCover().getShareImage(), new BitmapCallback() {
                @Override
                public void onBitmap(Bitmap bitmap) {
                    SinaWeibo.ShareParams shareParams = new SinaWeibo.ShareParams();
                    // The name and share URL are joined into the text, separated by a space.
                    shareParams.setText(card.getName() + " " + card.getShareUrl());
                    if (bitmap != null) {
                        shareParams.setImageData(bitmap);
                    }
                    Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    sinaWeibo.setPlatformActionListener(listener);
                    sinaWeibo.share(shareParams);
                }
            });
        } else if (type.equals("qq")) {
            QQ.ShareParams shareParams = new QQ.ShareParams();
            shareParams.setText(card.getDescription());
            shareParams.setTitle(card.getName());
            shareParams.setImageUrl(card.getCover().getShareImage());
            // QQ takes the link through setTitleUrl instead of setUrl.
            shareParams.setTitleUrl(card.getShareUrl());
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.setPlatformActionListener(listener);
            qq.share(shareParams);
        }
    }

    /**
     * Receives the decoded bitmap, or null when none could be produced.
     */
    public static interface BitmapCallback {
        public void onBitmap(Bitmap bitmap);
    }

    /**
     * Decodes the image at url through Fresco and hands a copy of a static bitmap to the callback.
     * Any other result, a failure or a cancellation calls it with null.
     */
    public static void loadBitmap(String url, final BitmapCallback callback) {
        if (url != null) {
            // Created on the calling thread, so that thread needs a Looper; every asynchronous
            // result is posted back to it, and the callback runs there.
            final Handler handler = new Handler();
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                    Uri.parse(url)
            ).build();
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(
                    request, null);
            // The subscriber methods run on the executor given as the second argument of
            // subscribe; each outcome reaches the callback only through handler.post.
            dataSource.subscribe(new DataSubscriber<CloseableReference<CloseableImage>>() {
                @Override
                public void onNewResult(DataSource<CloseableReference<CloseableImage>> dataSource) {

                    CloseableReference<CloseableImage> imageReference = null;
                    // Tracks whether a bitmap was handed over, so that every other outcome of this
                    // result posts exactly one null.
                    boolean posted = false;
                    try {
                        imageReference = dataSource.getResult();
                        if (imageReference != null) {
                            CloseableImage image = imageReference.get();
                            // copy the bitmap, the underlying one is released in the finally block
                            if (image instanceof CloseableStaticBitmap) {
                                // Only static images are used; any other image type, or one
                                // without an underlying bitmap, ends in the null callback below.
                                if (callback != null && ((CloseableStaticBitmap) image).getUnderlyingBitmap() != null) {
                                    final Bitmap bmp = Bitmap
                                            .createBitmap(((CloseableStaticBitmap) image).getUnderlyingBitmap());
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onBitmap(bmp);
                                        }
                                    });
                                    posted = true;
                                }
                            }
                        }
                    } finally {
                        // Runs even if getResult or createBitmap throws, and releases the
                        // pipeline's reference; closeSafely accepts the null reference left when
                        // there was no result.
                        dataSource.close();
                        CloseableReference.closeSafely(imageReference);
                    }
                    if (!posted && callback != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onBitmap(null);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // A failed fetch is reported as a null bitmap, the same as an unusable result.
                    dataSource.close();
                    if (callback != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onBitmap(null);
                            }
                        });
                    }
                }

                @Override
                public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // Cancellation is also reported as a null bitmap.
                    if (callback != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onBitmap(null);
                            }
                        });
                    }
                }

                @Override
                public void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> dataSource) {
                }
            }, CallbackThreadPool.createCachedPool(handler, 60L));
        } else {
            // With no URL the callback runs at once on the calling thread, before loadBitmap
            // returns, unlike the posted results above.
            if (callback != null) {
                callback.onBitmap(null);
            }
        }
    }

    /**
     * A null type or card does nothing, and the callback is not called. A card without a share URL
     * is fetched again first. If that fetch fails, only onError is reported and no share request
     * is sent.
     */
    public static void shareVideoWithFetch(Card card, final String channelId, final String type, final ShareCallback callback) {
        if (type == null || card == null) return;
        if (TextUtils.isEmpty(card.getShareUrl())) {
            // The fetched card replaces the passed one for both the share request and the share
            // itself, while channelId and type stay the same.
            VideoRepository.getInstance().getDetail(card.getDisplayId(), new NetworkUtils.ResultListener<Card>() {
                @Override
                public void onError(String errorMessage) {
                    if (callback != null) {
                        callback.onError();
                    }
                }

                @Override
                public void onSuccess(Card result) {
                    shareVideo(result, channelId, type, callback);
                }
            });
        } else {
            shareVideo(card, channelId, type, callback);
        }
    }

    public static void sharePlaylist(final ShareInfo playList, final String type, final ShareCallback callback) {
        // The playlist's channel goes into the request's meta field. As with videos, this request
        // is sent before the share and regardless of its outcome, and type must be non-null.
        RequestFactory.createRequest("share_playlist").addValue("playlist_name", playList.getName()).addValue("meta", playList.getChannel()).addValue("type", type).request();
        PlatformActionListener listener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        };
        // The fields map differently from videos: the link is the text, the summary is the image
        // URL and the cover is the page URL. Moments and QQ below use the same mapping.
        if (type.equals("wechat")) {
            Wechat.ShareParams shareParams = new Wechat.ShareParams();
            shareParams.setText(playList.getLink());
            shareParams.setTitle(playList.getName());
            shareParams.setImageUrl(playList.getSummary());
            shareParams.setUrl(playList.getCover());
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            Platform wchat = ShareSDK.getPlatform(Wechat.NAME);
            wchat.setPlatformActionListener(listener);
            wchat.share(shareParams);
        } else if (type.equals("pengyouquan")) {
            WechatMoments.ShareParams shareParams = new WechatMoments.ShareParams();
            shareParams.setText(playList.getLink());
            shareParams.setTitle(playList.getName());
            shareParams.setImageUrl(playList.getSummary());
            shareParams.setUrl(playList.getCover());
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
            moments.setPlatformActionListener(listener);
            moments.share(shareParams);
        } else if (type.equals("weibo")) {
            // The summary is used as the image URL for Weibo too; when it is null the post is text
            // only.
            loadBitmap(playList.getSummary() == null ? null : playList.getSummary(), new BitmapCallback() {
                @Override
                public void onBitmap(Bitmap bitmap) {
                    SinaWeibo.ShareParams shareParams = new SinaWeibo.ShareParams();
                    // The name and the cover value are joined into the text, separated by a space.
                    shareParams.setText(playList.getName() + " " + playList.getCover());
                    if (bitmap != null) {
                        shareParams.setImageData(bitmap);
                    }
                    Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    sinaWeibo.setPlatformActionListener(listener);
                    sinaWeibo.share(shareParams);
                }
            });
        } else if (type.equals("qq")) {
            QQ.ShareParams shareParams = new QQ.ShareParams();
            shareParams.setText(playList.getLink());
            shareParams.setTitle(playList.getName());
            shareParams.setImageUrl(playList.getSummary());
            shareParams.setTitleUrl(playList.getCover());
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.setPlatformActionListener(listener);
            qq.share(shareParams);
        }
    }

    /**
     * Null-guarded entry point: channel becomes the share type, and a null channel or share info
     * does nothing, without calling the callback.
     */
    public static void sharePlaylistIfValid(ShareInfo shareInfo, String channel, ShareCallback callback) {
        if (channel != null && shareInfo != null) {
            sharePlaylist(shareInfo, channel, callback);
        }
    }
}
