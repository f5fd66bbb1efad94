/*
 * Lets a user ask for a password-reset verification code for a phone number or email, then checks
 * that code before opening the new-password screen. The account field may be prefilled from a
 * String extra. sendCode validates the account, starts a 60-second countdown on the send button
 * and asks AccountManager to send the code. next validates the account again and asks
 * AccountManager to check the code. The countdown counter is shared by sendCode, updateCountdown
 * and the send-code error callback.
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
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.ui.util.ResourceUtils;

public class FindPasswordActivity extends BaseActivity {
    @BindView(R.id.phone) EditText phone;
    @BindView(R.id.sendcode) Button sendCodeButton;
    @BindView(R.id.code_edit) EditText codeEdit;
    /**
     * Seconds left before the send button is enabled again; sendCode sets it to 60, each tick
     * lowers it by one, and a failed send forces it to 0.
     */
    private int countdownSeconds;
    /**
     * Pending countdown ticks are posted here, and onDestroy removes them all so no tick runs
     * after the screen is gone.
     */
    private final Handler countdownHandler = new Handler();
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        Object obj = getExtraData();
        // Only a String extra is used; the selection call puts the caret after the prefilled text.
        if (obj instanceof String) {
            phone.setText((String)obj);
            phone.setSelection(((String)obj).length());
        }
    }
    
    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.find_password);
    }
    
    @OnClick(R.id.sendcode) public void sendCode() {
        String accountIdentifier = phone.getText().toString();
        // The shape of the input picks the validator: a phone-shaped string must pass the phone
        // check, and anything else must pass the email check.
        boolean isPhone = StringUtils2.isPhone(accountIdentifier);
        if (isPhone) {
            if (!StringUtils2.isValidPhone(accountIdentifier)) {
                toast(R.string.phone_error);
                return;
            }
        } else{
            if (!StringUtils2.isValidEmail(accountIdentifier)) {
                toast(R.string.email_error);
                return;
            }
        }
        
        // The countdown starts before the request goes out, so the disabled button blocks repeated
        // taps while the first request is pending.
        countdownSeconds = 60;
        sendCodeButton.setEnabled(false);
        sendCodeButton.setTextColor(ResourceUtils.getColor(this, R.color.msgDate));
        updateCountdown();
    
        AccountManager.CallbackListener callbackListener = new AccountManager.CallbackListener() {
            @Override
            public void errorMsg(final String msg) {
                // Zeroing the counter makes the next pending tick lower it to -1, so
                // updateCountdown takes the <= 0 branch and re-enables the button within about a
                // second instead of after the full minute.
                countdownSeconds = 0;
                toast(msg);
            }
        
            @Override
            public void success() {
                toast(R.string.toast_code_sent);
            }
        };
        // Exactly one account argument is non-null: the first slot for a phone number, the second
        // for an email.
        if (StringUtils2.isPhone(accountIdentifier)) {
            AccountManager.getInstance().sendVerifyCodeForRetrievePassword(accountIdentifier, null, callbackListener);
        } else {
            AccountManager.getInstance().sendVerifyCodeForRetrievePassword(null,accountIdentifier, callbackListener);
        }
    }
    
    /**
     * Reschedules itself: a positive count shows, for example, 60 followed by the countdown
     * suffix, then posts a tick that lowers it to 59 one second later and calls back in. At 0 or
     * below it restores the button's colour, text and enabled state and stops posting. The null
     * check skips all of this when the button is not bound.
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
        // Any request code is accepted; on RESULT_OK this screen re-sets the extra data it was
        // opened with, reports RESULT_OK and closes.
        if (resultCode == Activity.RESULT_OK) {
            setExtraData(getExtraData());
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
    
    @OnClick(R.id.next) public void next() {
        // Progress is shown before validation, so every early exit below must hide it again.
        showProgress();
        final String code = codeEdit.getText().toString();
        final String accountIdentifier = phone.getText().toString();
        if (TextUtils.isEmpty(accountIdentifier)) {
            toast(R.string.hint_account);
            hideProgress();
        } else {
            if (StringUtils2.isPhone(accountIdentifier)) {
                if (!StringUtils2.isValidPhone(accountIdentifier)) {
                    toast(R.string.phone_error);
                    hideProgress();
                    return;
                }
            } else {
                if (!StringUtils2.isValidEmail(accountIdentifier)) {
                    toast(R.string.email_error);
                    hideProgress();
                    return;
                }
            }
            // Uses the same phone-or-email split as sendCode; the code text itself is passed as
            // typed.
            AccountManager.getInstance().checkVerifyCodeForRetrievePassword(StringUtils2.isPhone(accountIdentifier) ? accountIdentifier:null, StringUtils2.isPhone(accountIdentifier) ? null:accountIdentifier, code, new AccountManager.CallbackListener() {
                @Override
                public void errorMsg(String msg) {
                    toast(R.string.error_code_hint);
                    hideProgress();
                }
                
                @Override
                public void success() {
                    hideProgress();
                    // After the server accepts the code, its local format is also checked. The
                    // next screen gets the account and code as a two-element array, the only shape
                    // NewPasswordActivity accepts.
                    if (StringUtils2.isValidCode(code)) {
                        startActivityForResult("amaze://new-password", new String[]{accountIdentifier, code}, 0);
                    } else {
                        toast(R.string.bind_code_hint);
                    }
                }
            });
        }
    }
}
