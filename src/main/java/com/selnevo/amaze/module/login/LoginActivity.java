/*
 * Logs a user in with a phone number and a one-time code, offers three third-party login buttons,
 * and links to the password-login screen. sendCode checks the phone number, starts a 60-second
 * countdown on the send button and asks AccountManager for a direct-login code. next checks the
 * number again and calls AccountManager.login with the code. Third-party buttons post a LoginEvent
 * on the bus, and a LoginPresenter is constructed with this screen in onCreate. A LoginDoneEvent,
 * or RESULT_OK from the password-login screen, finishes this screen with RESULT_OK.
 */
package com.selnevo.amaze.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.module.login.event.LoginDoneEvent;
import com.selnevo.amaze.module.login.event.LoginEvent;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.ui.util.ResourceUtils;
import com.squareup.otto.Subscribe;

public class LoginActivity extends BaseActivity {
    
    /**
     * Request code for the password-login screen; onActivityResult reacts only to results that
     * carry it.
     */
    private static int loginRequestCode = 1202;
    @BindView(R.id.phone) EditText phone;
    @BindView(R.id.sendcode) Button sendCodeButton;
    @BindView(R.id.code_edit) EditText codeEdit;
    private int countdownSeconds;
    private final Handler countdownHandler = new Handler();
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        ButterKnife.bind(this);
        Object obj = getExtraData();
        if (obj instanceof String) {
            phone.setText((String) obj);
            phone.setSelection(((String) obj).length());
        }
        // The presenter receives this activity and is not kept in a field.
        new LoginPresenter(this);
    }
    
    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.btn_login);
    }
    
    @OnClick(R.id.sendcode)
    public void sendCode() {
        String accountIdentifier = phone.getText().toString();
        // Only phone numbers are accepted here; there is no email branch as there is on the reset
        // screen.
        boolean isPhone = StringUtils2.isValidPhone(accountIdentifier);
        if (!isPhone) {
            toast(R.string.phone_error);
            return;
        }
        countdownSeconds = 60;
        sendCodeButton.setEnabled(false);
        sendCodeButton.setTextColor(ResourceUtils.getColor(this, R.color.msgDate));
        updateCountdown();
        
        AccountManager.CallbackListener callbackListener = new AccountManager.CallbackListener() {
            @Override
            public void errorMsg(final String msg) {
                // Zeroing the counter makes the next tick take it below zero, so the button comes
                // back after about a second.
                countdownSeconds = 0;
                toast(msg);
            }
            
            @Override
            public void success() {
                toast(R.string.toast_code_sent);
            }
        };
        // The second account argument is always null because only phone numbers reach this call.
        AccountManager.getInstance().sendVerifyCodeForDirectLogin(accountIdentifier, null, callbackListener);
    }
    
    
    /**
     * Runs the same tick cycle as the reset screen: after 60 one-second ticks the count reaches 0
     * and the button is restored.
     */
    private void updateCountdown() {
        if (sendCodeButton != null) {
            if (countdownSeconds <= 0) {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setTextColor(ResourceUtils.getColor(this, R.color.textLightWhite));
                sendCodeButton.setText(ResourceUtils.getString(this, R.string.btn_code));
            } else {
                sendCodeButton.setText(countdownSeconds + ResourceUtils.getString(this, R.string.btn_count_code));
                countdownHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        countdownSeconds--;
                        updateCountdown();
                    }
                }, 1000);
            }
        }
    }
    
    @Override
    protected void onDestroy() {
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed, so results from other requests are ignored.
        if (requestCode == loginRequestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
    
    @OnClick(R.id.next)
    public void next() {
        showProgress();
        final String code = codeEdit.getText().toString();
        final String accountIdentifier = phone.getText().toString();
        if (TextUtils.isEmpty(accountIdentifier)) {
            toast(R.string.hint_account);
            hideProgress();
        } else {
            if (!StringUtils2.isValidPhone(accountIdentifier)) {
                toast(R.string.phone_error);
                hideProgress();
                return;
            }
            // The phone argument is filled only when isPhone also accepts the identifier;
            // otherwise null is sent.
            AccountManager.getInstance().login(StringUtils2.isPhone(accountIdentifier) ? accountIdentifier:null, code, new AccountManager.CallbackListener() {
                @Override
                public void errorMsg(String msg) {
                    toast(R.string.error_code_hint);
                    hideProgress();
                }
                
                @Override
                public void success() {
                    // A successful code login closes the screen without setting a result, unlike
                    // finishLogin.
                    hideProgress();
                    finish();
                }
            });
        }
    }
    
    @OnClick(R.id.weixin)
    public void loginWithWeixin() {
        // Each third-party button posts a LoginEvent with its own int tag (1, 2 and 3 here); the
        // matching buttons on the password-login screen post the same tags.
        getBus().post(new LoginEvent(this, 1));
    }
    
    @OnClick(R.id.weibo)
    public void loginWithWeibo() {
        getBus().post(new LoginEvent(this, 2));
    }
    
    @OnClick(R.id.qq)
    public void loginWithQQ() {
        getBus().post(new LoginEvent(this, 3));
    }
    
    @OnClick(R.id.login_with_account)
    public void loginWithPassword() {
        // Started with loginRequestCode, so a RESULT_OK from the password-login screen closes this
        // screen too.
        startActivityForResult("amaze://login-password", loginRequestCode);
    }
    
    @Subscribe
    public void finishLogin(LoginDoneEvent event) {
        // RESULT_OK is set first, then the screen finishes once the user-info fetch returns,
        // whether it succeeds or fails.
        setResult(Activity.RESULT_OK);
        AccountManager.getInstance().getMyUserInfo(new AccountManager.CallbackListener() {
            
            @Override
            public void success() {
                finish();
            }
            
            @Override
            public void errorMsg(String msg) {
                finish();
            }
        });
    }
    
}
