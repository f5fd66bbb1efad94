/*
 * Lets the signed-in user change their password over the Otto event bus. The tick button checks
 * the new password locally and posts a ChangePasswordEvent. onChangePasswordResult then handles
 * the ChangePasswordResultEvent delivered back. A ChangePasswordPresenter is created with this
 * activity in onCreate. On success the login screen is opened and this screen closes with
 * RESULT_OK.
 */
package com.selnevo.amaze.module.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.module.me.event.ChangePasswordEvent;
import com.selnevo.amaze.module.me.event.ChangePasswordResultEvent;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.ui.util.ResourceUtils;
import com.squareup.otto.Subscribe;

public class ChangePasswordActivity extends BaseActivity {

    @BindView
    EditText oldPassword;
    @BindView
    EditText newPassword;
    @BindView
    EditText confirmPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);

        // The presenter is not kept in a field here; it receives this activity as its constructor
        // argument.
        new ChangePasswordPresenter(this);
    }

    @Override
    protected void hideRightButton(ImageButton nav) {
        super.hideRightButton(nav);
        nav.setVisibility(View.VISIBLE);
        nav.setImageResource(R.drawable.btn_tick);
        nav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local checks run in order: format of the new password first, then its match with
                // the confirmation. The old password is not checked here, and all three values go
                // into the event.
                if (StringUtils2.isInvalidPassword(newPassword.getText().toString())) {
                    toast(R.string.toast_password_error);
                } else if (!newPassword.getText().toString().equals(confirmPassword.getText().toString())) {
                    toast(R.string.pwd_not_the_same);
                } else {
                    getBus().post(new ChangePasswordEvent(oldPassword.getText().toString(),
                            newPassword.getText().toString(), confirmPassword.getText().toString()));
                }
            }
        });
    }

    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.change_password);
    }

    @Subscribe
    public void onChangePasswordResult(ChangePasswordResultEvent event) {
        // A failed result without a message shows nothing; only a non-null message is toasted.
        if (event.isDone()) {
            toast(R.string.pwd_change_done);
            startActivity("amaze://login");
            setResult(RESULT_OK);
            finish();
        } else if (event.getMessage() != null) {
            toast(event.getMessage());
        }
    }
}
