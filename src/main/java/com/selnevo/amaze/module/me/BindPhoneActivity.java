/*
 * Binds a phone number, or an email when the "mail" extra is true, to the signed-in account using
 * a verification code. The user first requests a code: sendCode starts a 60-second countdown on
 * the button and asks AccountManager to send the code. Then sendBind validates the form with
 * validateInput and calls the matching MeRepository bind method. On success the account info is
 * fetched again and the screen closes. onResume decides whether a password must also be set, and
 * that choice changes the fields shown, the validation and which bind call is used.
 */
package com.selnevo.amaze.module.me;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.model.me.MeRepository;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.accountmodule.entity.SimpleUserInfo;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.util.DensityUtils;
import com.selnevo.support.ui.util.ResourceUtils;

public class BindPhoneActivity extends BaseActivity {
    @BindView
    EditText phone;
    @BindView
    EditText verfyCode;
    @BindView
    EditText pwdView;
    @BindView
    EditText ensurePwd;
    @BindView
    View bind;
    @BindView
    TextView binding;
    @BindView
    Button sendCodeButton;
    /**
     * Not bound by ButterKnife; it is only assigned in onTitleViewReady, which must have run
     * before updateTitle dereferences it.
     */
    TextView titleView2;
    @BindView
    RelativeLayout passLay;
    @BindView
    RelativeLayout ensureLay;
    @BindView
    View line;
    @BindView
    View passLine;

    /**
     * When true, every step switches from phone to email: the title and hint, the validation,
     * which send-code argument is filled and which bind call is made.
     */
    private boolean mailBinding = false;
    /**
     * Set only in onResume; it controls whether the password fields are shown and validated and
     * whether the with-password repository calls are used.
     */
    private boolean needsPasswordSetup = false;
    /**
     * Seconds left before the send-code button is enabled again; an error callback sets it to 0 so
     * the next tick ends the countdown early.
     */
    private int countdownSeconds;
    private final Handler countdownHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);

        ButterKnife.bind(this);

        // Without an intent, or without the extra, the screen binds a phone number.
        if (getIntent() != null) {
            mailBinding = getIntent().getBooleanExtra("mail", false);
        }
        updateTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfo info = AccountManager.getInstance().getSelfInfoInAnyModel(UserInfo.class);
        // Password fields appear only for a third-party-login account (flag above 0) that has
        // neither a mail nor a phone; e.g. a third-party account that already has a mail hides
        // them, as does any ordinary account.
        if (info.getIsThirdPartyLogin() > 0) {
            if (info.getMail() == null && info.getPhone() == null) {
                needsPasswordSetup = true;
                passLay.setVisibility(View.VISIBLE);
                ensureLay.setVisibility(View.VISIBLE);
                passLine.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);

            } else {
                passLay.setVisibility(View.GONE);
                ensureLay.setVisibility(View.GONE);
                passLine.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
        } else {
            passLay.setVisibility(View.GONE);
            ensureLay.setVisibility(View.GONE);
            passLine.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes pending countdown ticks so none of them touches the button after the activity is
        // destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void hideRightButton(ImageButton nav) {
        super.hideRightButton(nav);
        SimpleUserInfo card = AccountManager.getInstance().getSimpleSelfInfo();
        // The tick appears in the navigation slot only when the cached user card already has an
        // encrypted phone; otherwise only the base class's handling applies.
        if (card != null && !TextUtils.isEmpty(card.getEncryptedPhone())) {
            nav.setImageResource(R.drawable.btn_tick);
            nav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            nav.setVisibility(View.VISIBLE);
        }
    }

    private void updateTitle() {
        if (mailBinding) {
            titleView2.setText(ResourceUtils.getString(this, R.string.bind_mail));
            phone.setHint(ResourceUtils.getString(this, R.string.bind_mail_account));
        } else {
            titleView2.setText(ResourceUtils.getString(this, R.string.bind_phone));
        }
    }

    @Override
    protected void onTitleViewReady(TextView titleView) {
        super.onTitleViewReady(titleView);
        titleView2 = titleView;
    }

    @OnClick
    public void sendCode() {

        // Holds either a phone number or an email address, depending on mailBinding.
        String basePhone = phone.getText().toString();


        // A failed format check returns before the countdown starts, so an invalid entry leaves
        // the button enabled and sends nothing.
        if (mailBinding) {
            //邮箱验证
            if (!StringUtils2.isValidMail(basePhone)) {
                toast(R.string.err_mail);
                return;
            }
        } else {
            //手机号码验证
            if (!StringUtils2.isValidPhone(basePhone)) {
                toast(R.string.phone_error);
                return;
            }
        }

        // The button is disabled and counting before the request goes out, not after the reply, so
        // repeated taps cannot send duplicate requests while one is pending.
        countdownSeconds = 60;
        sendCodeButton.setEnabled(false);
        sendCodeButton.setTextColor(ResourceUtils.getColor(this, R.color.textGray));
        startCountdown();

        if (mailBinding) {

            // For email the address goes in the second argument and the phone argument is null;
            // the phone branch below does the reverse.
            AccountManager.getInstance().sendVerifyCodeForBindPhone(null, basePhone, new AccountManager.CallbackListener() {
                @Override
                public void errorMsg(String msg) {
                    // With the count at 0, the next tick lowers it to -1, which startCountdown
                    // treats as finished, so the button is enabled within about a second instead
                    // of after the full 60.
                    countdownSeconds = 0;
                    toast(msg);
                }

                @Override
                public void success() {
                    toast(R.string.toast_code_sent);
                }
            });
        } else {
            AccountManager.getInstance().sendVerifyCodeForBindPhone(basePhone, null, new AccountManager.CallbackListener() {
                @Override
                public void errorMsg(String msg) {
                    countdownSeconds = 0;
                    toast(msg);
                }

                @Override
                public void success() {
                    toast(R.string.toast_code_sent);
                }
            });
        }
    }

    @OnClick
    public void sendBind() {
        DensityUtils.hideKeyboard(phone);
        DensityUtils.hideKeyboard(verfyCode);

        //需要的四个参数
        String basePhone = phone.getText().toString();
        String veryCode = verfyCode.getText().toString();
        String password = pwdView.getText().toString();
        String ensure = ensurePwd.getText().toString();
        // validateInput returns the literal "done" on success and otherwise the localized message
        // to toast.
        String error = validateInput();

        if (error.equals("done")) {
            if (mailBinding) {
                bindMail(basePhone, veryCode, password);
            } else {
                bindPhone(basePhone, veryCode, password);
            }

        } else {
            toast(validateInput());
        }

    }

    private void bindMail(String basePhone, String veryCode, String password) {

        // With password setup the form's password goes to bindMail; otherwise bindMailWithoutPass
        // is called with the same three values. Both paths finish through refreshUserInfo.
        if (needsPasswordSetup) {
            MeRepository.getInstance().bindMail(basePhone, veryCode, password, new NetworkUtils.ResultListener<Void>() {
                @Override
                public void onError(String error) {
                    toast(error);
                }

                @Override
                public void onSuccess(Void result) {
                    refreshUserInfo();
                }
            });

        } else {
            MeRepository.getInstance().bindMailWithoutPass(basePhone, veryCode, password, new NetworkUtils.ResultListener<Void>() {
                @Override
                public void onError(String error) {
                    toast(error);
                }

                @Override
                public void onSuccess(Void result) {
                    refreshUserInfo();
                }
            });
        }


    }

    private void bindPhone(String basePhone, String veryCode, String password) {
        // Same choice as bindMail, between the with-password and without-password phone calls.
        if (needsPasswordSetup) {
            MeRepository.getInstance().bindPhone(basePhone, veryCode, password, new NetworkUtils.ResultListener<Void>() {
                @Override
                public void onError(String error) {
                    toast(error);
                }

                @Override
                public void onSuccess(Void result) {
                    refreshUserInfo();
                }
            });

        } else {
            MeRepository.getInstance().bindPhoneWithoutPass(basePhone, veryCode, password, new NetworkUtils.ResultListener<Void>() {
                @Override
                public void onError(String error) {
                    toast(error);
                }

                @Override
                public void onSuccess(Void result) {
                    refreshUserInfo();
                }
            });
        }

    }

    /**
     * The screen finishes only after getMyUserInfo succeeds; if that fetch fails the message is
     * toasted and the screen stays open even though the bind call already succeeded.
     */
    private void refreshUserInfo() {
        AccountManager.getInstance().getMyUserInfo(new AccountManager.CallbackListener() {
            @Override
            public void errorMsg(String msg) {
                toast(msg);
            }

            @Override
            public void success() {
                toast(ResourceUtils.getString(BindPhoneActivity.this, R.string.bind_success));
                finish();
            }
        });
    }


    /**
     * Re-posts itself every 1000 ms and lowers the count before each redraw, so starting from 60
     * the button shows 60, 59, … 1 and is enabled again when the count reaches 0, about 60 seconds
     * later. The null check stops the loop if the button is no longer bound.
     */
    private void startCountdown() {
        if (sendCodeButton != null) {
            if (countdownSeconds <= 0) {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setTextColor(ResourceUtils.getColor(this, R.color.detailHint));
                sendCodeButton.setText(ResourceUtils.getString(this, R.string.btn_code));
            } else {
                // The label is the number followed by the btn_count_code text.
                sendCodeButton.setText(countdownSeconds + ResourceUtils.getString(this, R.string.btn_count_code));
                countdownHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        countdownSeconds--;
                        startCountdown();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Runs the checks in order and returns the first failure: address format, empty code, code
     * format, then, only with password setup, empty password, empty confirmation and mismatch.
     * E.g. a valid phone with an empty code returns verify_code_null before the code format is
     * checked.
     */
    private String validateInput() {
        String phoneString = phone.getText().toString();
        if (mailBinding) {
            //邮箱验证
            if (!StringUtils2.isValidMail(phoneString)) {
                return ResourceUtils.getString(this, R.string.err_mail);
            }
        } else {
            if (!StringUtils2.isValidPhone(phoneString)) {
                return ResourceUtils.getString(this, R.string.phone_error);
            }
        }


        if (verfyCode.getText().toString() == null || verfyCode.getText().length() == 0) {
            return ResourceUtils.getString(this, R.string.verify_code_null);
        }


        if (!StringUtils2.isValidVerifyCode(verfyCode.getText().toString())) {
            return ResourceUtils.getString(this, R.string.verify_code_error);
        }

        // Password rules apply only when onResume has shown the password fields.
        if (needsPasswordSetup) {
            if (TextUtils.isEmpty(pwdView.getText().toString())) {
                return ResourceUtils.getString(this, R.string.pwd_null);
            }
            if (TextUtils.isEmpty(ensurePwd.getText().toString())) {
                return ResourceUtils.getString(this, R.string.ensure_pwd_null);
            }
            if (!pwdView.getText().toString().equals(ensurePwd.getText().toString())) {
                return ResourceUtils.getString(this, R.string.pwd_not_equal);
            }
        }

        return "done";
    }
}
