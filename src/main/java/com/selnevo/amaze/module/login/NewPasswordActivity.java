/*
 * Last step of the password reset: takes the account and verification code passed in as a
 * two-element String array, reads a new password and asks AccountManager to reset it. Extra data
 * of any other shape finishes the screen before a layout is set. On success it stores the account
 * as extra data and returns RESULT_OK. FindPasswordActivity closes itself when it receives that
 * result.
 */
package com.selnevo.amaze.module.login;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.ui.util.ResourceUtils;

public class NewPasswordActivity extends BaseActivity {
    @BindView(R.id.viewpwd) ImageButton showPasswordImage;
    @BindView(R.id.passwordedit) EditText passwordText;
    private String account;
    private String verifyCode;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object obj = getExtraData();
        // The check comes before setContentView and binding, so when the extra is missing or
        // malformed no views are bound and the screen closes at once.
        if (obj instanceof String[] && ((String[])obj).length == 2) {
            account = ((String[])obj)[0];
            verifyCode = ((String[])obj)[1];
            setContentView(R.layout.activity_new_password);
            ButterKnife.bind(this);
        } else {
            finish();
        }
    }
    
    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.new_password);
    }
    
    @OnClick(R.id.editpassword) public void changePassword() {
        String password = passwordText.getText().toString();
        // A password rejected by the local check sends no request and shows no progress.
        if (StringUtils2.isPasswordInvalid(password)) {
            toast(R.string.toast_password_error);
        } else {
            showProgress();
            AccountManager.CallbackListener callbackListener = new AccountManager.CallbackListener() {
                @Override
                public void errorMsg(String errMsg) {
                    hideProgress();
                    toast(errMsg);
                }
                
                @Override
                public void success() {
                    hideProgress();
                    toast(R.string.set_pwd_done);
                    // The account is set as extra data before finishing, so it travels with the
                    // RESULT_OK.
                    setExtraData(account);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            };
            // The account goes into the phone slot or the email slot, as on the reset screen,
            // along with the code already accepted there.
            if (StringUtils2.isPhone(account)) {
                AccountManager.getInstance().resetPassword(account, null,password, verifyCode, callbackListener);
            } else {
                AccountManager.getInstance().resetPassword(null, account,password, verifyCode, callbackListener);
            }
        }
    }
    
    @OnClick(R.id.viewpwd) public void showOrHidePassword() {
        if (passwordText != null) {
            int inputType = passwordText.getInputType();
            // bit 0x10 switches between the password and visible-password variations
            if ((inputType & 0x10) != 0) {
                passwordText.setInputType(inputType & ~0x10);
                showPasswordImage.setImageResource(R.mipmap.login_view_password_disable);
            } else {
                passwordText.setInputType(inputType | 0x10);
                showPasswordImage.setImageResource(R.mipmap.login_view_password_enable);
            }
            // Changing the input type can move the caret, so it is put back after the last
            // character.
            passwordText.setSelection(passwordText.getText().length());
        }
    }
}
