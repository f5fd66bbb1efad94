/*
 * Runs the sign-up screen, switching between phone and mail sign-up forms and posting the entered
 * data as events on the bus. A send-code click starts a 60-second countdown on the pressed button,
 * driven by a Handler runnable that reposts itself and by a counter that a SignUpStatusEvent can
 * reset. Status events show a toast. A SignUpDoneEvent opens the complete-info screen for a
 * result, and its return finishes this activity with RESULT_OK.
 */
package com.selnevo.amaze.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.module.login.event.SendCodeEvent;
import com.selnevo.amaze.module.login.event.SendMailCodeEvent;
import com.selnevo.amaze.module.login.event.SignUpDoneEvent;
import com.selnevo.amaze.module.login.event.SignUpEvent;
import com.selnevo.amaze.module.login.event.SignUpStatusEvent;
import com.selnevo.support.ui.util.ResourceUtils;
import com.squareup.otto.Subscribe;

public class SignUpActivity extends BaseActivity {
    @BindView(R.id.register_pwd_text) EditText passwordText;
    @BindView(R.id.register_phone_text) EditText phoneText;
    @BindView(R.id.register_code_text) EditText codeText;
    @BindView(R.id.register_pwd_show) ImageView showPasswordImage;
    @BindView(R.id.register_send_password) Button btnSendCode;
    @BindView(R.id.registe_phone_area) View phoneArea;
    @BindView(R.id.email_textView) EditText mailText;
    @BindView(R.id.register_email_area) View mailArea;
    @BindView(R.id.register_email_pwd_text) EditText mailPasswordText;
    @BindView(R.id.register_email_send_code) Button sendMailCode;
    @BindView(R.id.register_email_pwd_show) ImageView mailShowPasswordImage;
    @BindView(R.id.register_email_code) EditText mailCodeText;

    /**
     * Set by onTitleViewReady; the mode toggle writes the title through it, so it must be set
     * before that button is clicked.
     */
    TextView titleText;
    /**
     * false shows the phone form and true the mail form; only the right-hand title button flips
     * it.
     */
    private boolean mailMode;
    /**
     * One counter serves both send-code buttons. Each tick of the most recently started button
     * decrements it, and any value at or below zero re-enables the button on that tick.
     */
    private int countdownSeconds;
    /**
     * The button whose countdown is current; ticks posted for any other button still run but no
     * longer decrement the shared counter.
     */
    private Button countdownButton;
    private final Handler countdownHandler = new Handler();

    /**
     * Never assigned here, so it keeps the default 0 for both the request and the check in
     * onActivityResult.
     */
    private static int signUpRequestCode;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        ButterKnife.bind(this);
        new SignUpPresenter(this);
    }

    @Override protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.title_signup);
    }

    @Override protected void onTitleViewReady(TextView textView) {
        super.onTitleViewReady(textView);
        this.titleText = textView;
    }

    /**
     * Each call either restores the idle button or shows the remaining seconds and posts the next
     * tick; the chain ends only once the counter is zero or below. Example: a send at 60 shows 60
     * at once and 59 a second later, and after sixty ticks the count hits 0 and the button gets
     * back its enabled state, text and color.
     */
    private void updateSendCodeButton(final Button button) {
        if (button == null) {
            return;
        }

        if (countdownSeconds <= 0) {
            button.setEnabled(true);
            button.setTextColor(ResourceUtils.getColor(this, R.color.textLightWhite));
            button.setText(ResourceUtils.getString(this, R.string.btn_code));
        } else {
            button.setText(countdownSeconds + ResourceUtils.getString(this, R.string.btn_count_code));
            // The Handler posts to the looper of the thread that created this activity, so each
            // tick runs on the main thread.
            countdownHandler.postDelayed(new Runnable() {
                @Override public void run() {
                    // If the other send button starts a new countdown, this older chain keeps
                    // ticking and showing the shared value without decrementing it, and it
                    // re-enables its button on its first tick after the counter reaches zero.
                    if (button == countdownButton) {
                        countdownSeconds--;
                    }
                    updateSendCodeButton(button);
                }
            }, 1000);
        }
    }

    @Override protected void onDestroy() {
        // Passing null removes every pending tick, so no runnable touches the buttons after the
        // activity is gone.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode and data are not checked: any return for this request code finishes sign-up
        // with RESULT_OK.
        if (requestCode == signUpRequestCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * After the base handling, the button is shown again and reused as the phone/mail toggle; its
     * label always names the form the next click switches to.
     */
    @Override protected void hideRightTextButton(final Button button) {
        super.hideRightTextButton(button);
        button.setVisibility(View.VISIBLE);
        button.setText(R.string.title_mail_signup);
        button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mailMode) {
                    mailMode = false;
                    button.setText(R.string.title_mail_signup);
                    titleText.setText(R.string.title_signup);
                    phoneArea.setVisibility(View.VISIBLE);
                    mailArea.setVisibility(View.GONE);
                } else {
                    mailMode = true;
                    button.setText(R.string.title_signup);
                    titleText.setText(R.string.title_mail_signup);
                    phoneArea.setVisibility(View.GONE);
                    mailArea.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick public void showOrHidePassword() {
        if (passwordText != null) {
            int inputType = passwordText.getInputType();
            // 0x10 在密码与可见密码两种输入类型之间切换
            if ((inputType & 0x10) != 0) {
                // 当前可见，切换为隐藏
                passwordText.setInputType(inputType & ~0x10);
                showPasswordImage.setImageResource(R.mipmap.login_view_password_disable);
            } else {
                // 当前隐藏，切换为可见
                passwordText.setInputType(inputType | 0x10);
                showPasswordImage.setImageResource(R.mipmap.login_view_password_enable);
            }
            // Puts the cursor back at the end of the text after the input type changes.
            passwordText.setSelection(passwordText.getText().length());
        }
    }

    @OnClick public void sendVerifyCode() {
        countdownSeconds = 60;
        countdownButton = btnSendCode;
        btnSendCode.setEnabled(false);
        btnSendCode.setTextColor(ResourceUtils.getColor(this, R.color.msgDate));
        updateSendCodeButton(btnSendCode);

        // 调用发送验证码的接口
        getBus().post(new SendCodeEvent(phoneText.getText().toString()));
    }

    @OnClick public void sendMailVerifyCode() {
        countdownSeconds = 60;
        countdownButton = sendMailCode;
        sendMailCode.setEnabled(false);
        sendMailCode.setTextColor(ResourceUtils.getColor(this, R.color.msgDate));
        updateSendCodeButton(sendMailCode);

        getBus().post(new SendMailCodeEvent(mailText.getText().toString()));
    }

    @OnClick public void signUp() {
        getBus().post(new SignUpEvent(phoneText.getText().toString(), passwordText.getText().toString(), codeText.getText().toString()));
    }

    @OnClick public void mailShowOrHidePassword() {
        if (mailPasswordText != null) {
            int inputType = mailPasswordText.getInputType();
            // 0x10 在密码与可见密码两种输入类型之间切换
            if ((inputType & 0x10) != 0) {
                // 当前可见，切换为隐藏
                mailPasswordText.setInputType(inputType & ~0x10);
                mailShowPasswordImage.setImageResource(R.mipmap.login_view_password_disable);
            } else {
                // 当前隐藏，切换为可见
                mailPasswordText.setInputType(inputType | 0x10);
                mailShowPasswordImage.setImageResource(R.mipmap.login_view_password_enable);
            }
            mailPasswordText.setSelection(mailPasswordText.getText().length());
        }
    }

    @OnClick public void mailSignUp() {
        // Uses SignUpEvent's four-argument constructor, passing the mail address where the phone
        // version passes the phone number.
        getBus().post(new SignUpEvent(mailText.getText().toString(), mailPasswordText.getText().toString(), mailCodeText.getText().toString(), "nothing"));
    }


    @Subscribe public void signUpCallback(SignUpStatusEvent event) {
        // Zeroing the counter makes the next tick of the current countdown take it to -1 and
        // re-enable the button, so a new code can be requested within a second.
        if (event.isNeedResetCode()) {
            countdownSeconds = 0;
        }
        // A message string takes priority over a resource id, and an id of 0 means there is
        // nothing to show.
        if (event.getMessage() != null) {
            toast(event.getMessage());
        } else if (event.getMessageRes() != 0) {
            toast(event.getMessageRes());
        }
    }

    @Subscribe public void finishSignUp(SignUpDoneEvent event) {
        startActivityForResult("amaze://complete-info", signUpRequestCode);
    }
}
