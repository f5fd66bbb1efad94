package com.selnevo.amaze.module.login.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selnevo.amaze.module.login.CompleteInfoActivity;
import com.selnevo.amaze.module.login.FindPasswordActivity;
import com.selnevo.amaze.module.login.LoginActivity;
import com.selnevo.amaze.module.login.LoginPasswordActivity;
import com.selnevo.amaze.module.login.NewPasswordActivity;
import com.selnevo.amaze.module.login.SignUpActivity;
import com.selnevo.support.framework.FrameworkApplication;

public class LoginUriHandler extends FrameworkApplication.IntentResolver {

    @Override
    public IntentResult getIntent(Context context, String scheme, Uri uri, Object bundle) {

        // Stays null unless the scheme is "amaze" and the authority is one of the six names below.
        IntentResult intentResult = null;
        if (uri != null && uri.getScheme() != null && uri.getScheme().equals("amaze") && uri.getAuthority() != null) {
            if (uri.getAuthority().equals("login")) {
                intentResult = new IntentResult(new Intent(context, LoginActivity.class));
            } else if (uri.getAuthority().equals("login-password")) {
                intentResult = new IntentResult(new Intent(context, LoginPasswordActivity.class));
            } else if (uri.getAuthority().equals("signup")){
                intentResult = new IntentResult(new Intent(context, SignUpActivity.class));
            } else if (uri.getAuthority().equals("find-password")) {
                intentResult = new IntentResult(new Intent(context, FindPasswordActivity.class));
            } else if (uri.getAuthority().equals("new-password")) {
                intentResult = new IntentResult(new Intent(context, NewPasswordActivity.class));
            } else if (uri.getAuthority().equals("complete-info")) {
                intentResult = new IntentResult(new Intent(context, CompleteInfoActivity.class));
            }
        }

        return intentResult;
    }
}
