// Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat platform (+ its ShareParams); not available here.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

/**
 * Share and authorize always fail with WechatClientNotExistException in this stub, unlike ShareSDK
 * with WeChat installed.
 */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }

    @Override
    protected Throwable notAvailable() {
        return new WechatClientNotExistException();
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
