/*
 * Drives the login screen. doLogin takes a LoginEvent from the Otto bus and either checks an
 * account and password and hands them to AccountManager.login, or starts a ShareSDK authorization
 * for WeChat, Weibo or QQ. Third-party results arrive in platformListener, which trades the
 * platform's user id and token for a session through AccountManager.thirdPartyLogin. Both paths
 * answer on the bus: LoginDoneEvent on success, and LoginStatusEvent or a toast on failure. The
 * loginType field carries the chosen platform from doLogin to the shared listener.
 */
package com.selnevo.amaze.module.login;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.module.login.event.LoginDoneEvent;
import com.selnevo.amaze.module.login.event.LoginEvent;
import com.selnevo.amaze.module.login.event.LoginStatusEvent;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.logsdk.CategoryLogger;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter {

    /**
     * It is built with no looper argument, so it posts to the looper of the thread that constructs
     * the presenter. The listener callbacks send all view work (progress, toasts, bus posts)
     * through it.
     */
    private Handler handler = new Handler();

    /**
     * doLogin sets this just before authorize(), and platformListener reads it later. One listener
     * serves all three platforms, so it sees whichever value was set last.
     */
    private String loginType;

    public LoginPresenter(PresenterView view) {
        super(view);
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
        hideProgress();
    }

    /**
     * Expects exactly one of phone or mail to be non-null, as doLogin passes them. The
     * LoginStatusEvent flags mark the failing field: account errors set only the first flag and an
     * empty password only the second. A server failure sets both, with message id 0, because its
     * text is already shown by toast.
     */
    private void login(String phone, String mail, String password) {
        if (phone != null && !StringUtils2.isValidPhone(phone)) {
            getBus().post(new LoginStatusEvent(true, false, R.string.toast_phone_error));
            return;
        } else if(mail != null && !StringUtils2.isValidEmail(mail)) {
            getBus().post(new LoginStatusEvent(true, false, R.string.email_error));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            getBus().post(new LoginStatusEvent(false, true, R.string.toast_password_empty));
            return;
        }

        // Progress starts only after every local check passes, so rejected input never leaves the
        // indicator up.
        showProgress();

        // Example: doLogin's mail path passes phone as null, so type becomes "mail". An empty
        // phone string would also give "mail".
        String type = (phone != null && phone.length() != 0) ?  "phone" : "mail";
        CategoryLogger.create("", "").logLogin(type);

        AccountManager.getInstance().login(phone, mail, password, new AccountManager.CallbackListener() {
            @Override
            public void success() {
                RequestFactory.createRequest("login_success").addParam("type", "amaze").send();
                CategoryLogger.create("", "").logLoginRet("success", null);

                hideProgress();
                getBus().post(new LoginDoneEvent());
            }

            @Override
            public void errorMsg(String errorMsg) {
                hideProgress();
                toast(errorMsg);
                getBus().post(new LoginStatusEvent(true, true, 0));
                CategoryLogger.create("", "").logLoginRet("fail", errorMsg);
            }
        });

    }

    private PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int actionType, HashMap<String, Object> stringObjectHashMap) {
            // The PlatformDb holds the user id and token the platform returned. Without it there
            // is nothing to send, so the else branch only hides progress.
            PlatformDb db = platform.getDb();
            if (db != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showProgress();
                    }
                });
                String openId = db.getUserId();
                String accessToken = db.getToken();
                CategoryLogger.create("", "").logLogin(loginType);
                // Sends the platform's user id and token under the key saved in loginType:
                // "wechat", "weibo" or "qq".
                AccountManager.getInstance().thirdPartyLogin(loginType, openId, accessToken, new AccountManager.CallbackListener() {
                    @Override
                    public void success() {
                        // Reports the ShareSDK platform name here, while the account path sends
                        // the fixed "amaze".
                        RequestFactory.createRequest("login_success").addParam("type", platform.getName()).send();
                        CategoryLogger.create("", "").logLoginRet("success", null);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                hideProgress();
                                getBus().post(new LoginDoneEvent());
                            }
                        });
                    }

                    @Override
                    public void errorMsg(final String errorMsg) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                hideProgress();
                                toast(errorMsg);
                                getBus().post(new LoginStatusEvent(true, true, 0));
                            }
                        });
                        CategoryLogger.create("", "").logLoginRet("fail", errorMsg);
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                    }
                });
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // A missing WeChat client gets its own message (no_wechat). Every other authorization
            // error maps to the generic login_error.
            final int stringId;
            if (throwable instanceof WechatClientNotExistException) {
                stringId = R.string.no_wechat;
            }
            else {
                stringId = R.string.login_error;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    toast(stringId);
                    hideProgress();
                }
            });

        }

        @Override
        public void onCancel(Platform platform, int i) {
            // A cancelled authorization only hides progress; it shows no toast and posts no bus
            // event.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                }
            });

        }
    };

    /**
     * The event type picks the route: 0 for account and password, 1 for WeChat, 2 for Weibo and 3
     * for QQ. Any other value does nothing.
     */
    @Subscribe
    public void doLogin(LoginEvent event) {
        if (event.getType() == 0) {
            if (TextUtils.isEmpty(event.getPhone())) {
                toast(R.string.hint_account);
                hideProgress();
                return;
            } else {
                RequestFactory.createRequest("login").addParam("type", "amaze").send();
                // looksLikePhone decides which check applies. Input it rejects is treated as an
                // email and passed to login as mail, with phone null.
                if (StringUtils2.looksLikePhone(event.getPhone())) {
                    if (!StringUtils2.isValidPhone(event.getPhone())) {
                        // Failures at this level show a toast only. login reports its own checks
                        // through LoginStatusEvent.
                        toast(R.string.phone_error);
                        return;
                    }
                    login(event.getPhone(), null, event.getPassword());
                } else {
                    if (!StringUtils2.isValidEmail(event.getPhone())) {
                        toast(R.string.email_error);
                        return;
                    }
                    login(null, event.getPhone(), event.getPassword());
                }
            }
        }else if (event.getType() == 1){
            RequestFactory.createRequest("login").addParam("type", "wechat").send();
            // Progress is shown before authorize(). Only platformListener's callbacks or onResume
            // hide it again.
            showProgress();
            loginType = "wechat";
            Platform platformWechat = ShareSDK.getPlatform(event.getContext(), Wechat.NAME);
            platformWechat.setPlatformActionListener(platformListener);
            platformWechat.authorize();
        } else if (event.getType() == 2) {
            RequestFactory.createRequest("login").addParam("type", "weibo").send();
            showProgress();
            loginType = "weibo";
            Platform platformWeibo = ShareSDK.getPlatform(event.getContext(), SinaWeibo.NAME);
            platformWeibo.setPlatformActionListener(platformListener);
            platformWeibo.authorize();
        } else if (event.getType() == 3) {
            RequestFactory.createRequest("login").addParam("type", "qq").send();
            showProgress();
            loginType = "qq";
            Platform platformQQ = ShareSDK.getPlatform(event.getContext(), QQ.NAME);
            platformQQ.setPlatformActionListener(platformListener);
            platformQQ.authorize();
        }
    }
}
