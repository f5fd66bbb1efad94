// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatClientNotExistException: the error the
// WeChat platforms report when no WeChat client is installed (always, here).
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {
    public WechatClientNotExistException() {
        super("WeChat client is not installed");
    }
}
