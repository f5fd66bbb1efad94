/*
 * Logs a user into the IM SDK and reports success. loginIm builds a TIMUser from the app constants
 * and the given id, then wraps the caller's callback so that success first enables offline push
 * and notifies the static listener. The listener is one shared static slot, and each set replaces
 * the previous one.
 */
package com.selnevo.imui.presentation.business;

import com.selnevo.imui.IMUIConstant;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMOfflinePushSettings;
import com.tencent.TIMUser;

public class LoginBusiness {

    private static final String TAG = "LoginBusiness";
    /**
     * Static and public, so it outlives any screen that registered it; set to null to stop
     * notifications.
     */
    public static OnLoginBusinessListener onLoginBusinessListener;

    private LoginBusiness() { }

    public static void loginIm(final String id,final String sign,final TIMCallBack callBack) {
        // A null id or sign returns silently, so callBack is never invoked and the caller gets no
        // error.
        if (id == null || sign == null) {
            return;
        }
        TIMUser user = new TIMUser();
        user.setAccountType(IMUIConstant.getAccountType());
        user.setAppIdAt3rd(IMUIConstant.getSdkAppid());
        user.setIdentifier(id);
        TIMCallBack timCallBack = new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                callBack.onError(i,s);
            }

            @Override
            public void onSuccess() {
                // Order on success: enable offline push, then notify the global listener, then the
                // caller's callback.
                TIMOfflinePushSettings pushSettings = new TIMOfflinePushSettings();
                pushSettings.setEnabled(true);
                TIMManager.getInstance().configOfflinePushSettings(pushSettings);
                if (onLoginBusinessListener != null) {
                    onLoginBusinessListener.imLoginSuccess();
                }
                callBack.onSuccess();
            }
        };
        // Integer.valueOf throws NumberFormatException if the configured app id is not a decimal
        // integer string.
        TIMManager.getInstance().login(Integer.valueOf(IMUIConstant.getSdkAppid()), user,
                sign, timCallBack);
    }

    public static void logout(TIMCallBack callBack) {
        TIMManager.getInstance().logout(callBack);
    }

    public static void setOnLoginBusinessListener(OnLoginBusinessListener listener) {
        onLoginBusinessListener = listener;
    }

    public interface OnLoginBusinessListener {
        void imLoginSuccess();
    }
}
