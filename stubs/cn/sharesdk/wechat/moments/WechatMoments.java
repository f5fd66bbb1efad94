// Stand-in for ShareSDK's cn.sharesdk.wechat.moments.WechatMoments platform (+ its ShareParams); not available here.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

/**
 * Share and authorize always fail with WechatClientNotExistException in this stub, unlike ShareSDK
 * with WeChat installed.
 */
public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }

    @Override
    protected Throwable notAvailable() {
        return new WechatClientNotExistException();
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
