/*
 * Password login screen with sign-up, password reset and six third-party login buttons. Each login
 * button posts a LoginEvent on the bus, and a LoginPresenter is constructed with this screen.
 * LoginStatusEvent turns the account and password underlines red or back to normal and may show a
 * message. LoginDoneEvent sets RESULT_OK and finishes after a user-info fetch. Sign-up and
 * password reset are started for results under separate request codes: a successful sign-up
 * finishes login, and a successful reset prefills the account field.
 */
package com.selnevo.amaze.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.module.login.event.LoginDoneEvent;
import com.selnevo.amaze.module.login.event.LoginEvent;
import com.selnevo.amaze.module.login.event.LoginStatusEvent;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.ui.util.ResourceUtils;
import com.squareup.otto.Subscribe;

/**
 * 登录界面
 */
public class LoginPasswordActivity extends BaseActivity {
    
    @BindView(R.id.phoneText) EditText phoneText;
    
    @BindView(R.id.passwordText) EditText passwordText;
    
    @BindView(R.id.btn_wx) ImageButton btnWeixin;
    
    @BindView(R.id.btn_wb) ImageButton btnWeibo;
    
    @BindView(R.id.btn_qq) ImageButton btnQQ;
    
    @BindView(R.id.btn_fb) ImageButton btnFacebook;
    
    @BindView(R.id.btn_ins) ImageButton btnInstagram;
    
    @BindView(R.id.btn_twt) ImageButton btnTwitter;
    
    @BindView(R.id.phone_line) View phoneLine;
    
    @BindView(R.id.password_line) View passwordLine;
    
    @BindView(R.id.enter_password) View enterPassword;
    
    /**
     * Kept distinct from findPasswordRequestCode so onActivityResult can tell the two results
     * apart.
     */
    private static int signUpRequestCode = 1200;
    
    private static int findPasswordRequestCode = 1201;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        new LoginPresenter(this);
    }
    
    
    /**
     * The two flags are independent; for example, (false, true) leaves the account line normal and
     * turns only the password line red.
     */
    private void updateLineColors(boolean isPhoneError, boolean isPasswordError) {
        if (isPhoneError) {
            phoneLine.setBackgroundResource(R.color.redLine);
        } else {
            phoneLine.setBackgroundResource(R.color.colorLine);
        }
        if (!isPasswordError) {
            passwordLine.setBackgroundResource(R.color.colorLine);
        } else {
            passwordLine.setBackgroundResource(R.color.redLine);
        }
    }
    
    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.title_login);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == signUpRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // finishLogin never reads its event, so null lets sign-up reuse the same finish
                // path.
                finishLogin(null);
            }
        } else if (requestCode == findPasswordRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a String extra is used, and the caret is placed after it.
                Object obj = getExtraData();
                if (obj instanceof String) {
                    phoneText.setText((String)obj);
                    phoneText.setSelection(((String)obj).length());
                }
            }
        }
    }
    
    @OnClick(R.id.signup) public void onSignUp() {
        startActivityForResult("amaze://signup", signUpRequestCode);
    }
    
    @OnClick(R.id.find_password) public void findPassword() {
        // The typed account is passed along so the reset screen opens prefilled.
        startActivityForResult("amaze://find-password", phoneText.getText().toString(), findPasswordRequestCode);
    }
    
    @OnClick(R.id.btn_login) public void login() {
        // The field text is posted without any checks here; line colours and messages are applied
        // in loginCallback.
        getBus().post(new LoginEvent(this, phoneText.getText().toString(), passwordText.getText().toString()));
    }
    
    @OnClick(R.id.btn_wx) public void loginWithWeixin() {
        getBus().post(new LoginEvent(this, 1));
    }
    
    @OnClick(R.id.btn_wb) public void loginWithWeibo() {
        getBus().post(new LoginEvent(this, 2));
    }
    
    @OnClick(R.id.btn_qq) public void loginWithQQ() {
        getBus().post(new LoginEvent(this, 3));
    }
    
    @OnClick(R.id.btn_fb) public void loginWithFacebook() {
        getBus().post(new LoginEvent(this, 4));
    }
    
    @OnClick(R.id.btn_ins) public void loginWithInstagram() {
        getBus().post(new LoginEvent(this, 5));
    }
    
    @OnClick(R.id.btn_twt) public void loginWithTwitter() {
        getBus().post(new LoginEvent(this, 6));
    }
    
    @Subscribe
    public void loginCallback(LoginStatusEvent event) {
        updateLineColors(event.isPhoneError(), event.isPasswordError());
        // A message resource of 0 means there is no message, so no toast is shown.
        if (event.getMessageRes() != 0)
            toast(event.getMessageRes());
    }
    
    @Subscribe
    public void finishLogin(LoginDoneEvent event) {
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
