/*
 * Shows a blocking notice that the user must sign in again, in Chinese or English according to
 * AppInfo's language check at creation. The confirm button asks AccountManager to log out. On
 * success it opens the me tab route and closes this screen; on failure it only toasts the message
 * and keeps the dialog open.
 */
package com.selnevo.amaze.module.index;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.appinfo.AppInfo;

public class ForceLogoutActivity extends BaseActivity {
    @BindView
    TextView content;

    @BindView
    TextView confirm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normaldialog);
        ButterKnife.bind(this);
        String message, buttonText;
        if (AppInfo.getInstance().isChinese()) {
            message = "您的账号异常，请重新登录";
            buttonText = "确定";
        } else {
            message = "Your account is expired. Please relogin to continue.";
            buttonText = "Confirm";
        }
        content.setText(message);
        confirm.setText(buttonText);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout must succeed before the screen can close, because the back key is
                // swallowed below.
                AccountManager.getInstance().logout(new AccountManager.CallbackListener() {
                    @Override
                    public void errorMsg(String msg) {
                        Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void success() {
                        startActivity("amaze://tab/me");
                        finish();
                    }
                });
            }
        });
    }

    // 屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only for a back-key press, which consumes it; every other key returns false
        // without reaching the superclass handler.
        return keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN;
    }
}
