/*
 * Edits the remark for one friend. The field is filled from the server's current mark, or the
 * nickname if there is none, and is cut to 14 characters while the user types. The next button
 * sends the text through AccountManager.setRemark. On success, it returns the text to the caller
 * under the remark extra with result code 200. Both ids come from the launching intent, and a
 * missing one ends the activity before any view is set up. Closing by any path hides the soft
 * keyboard.
 */
package com.selnevo.support.accountuimodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.support.accountmodule.entity.BaseSubscriber;
import com.selnevo.support.accountmodule.entity.SimpleUserInfo;
import com.selnevo.support.accountmodule.entity.UserAuthority;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountmodule.manager.MomentNetworkManager;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.base.AccountBaseActivity;
import com.selnevo.support.accountuimodule.util.StringUtils;
import com.selnevo.support.ui.util.DensityUtils;

import rx.android.schedulers.AndroidSchedulers;

public class FriendRemarkActivity extends AccountBaseActivity {
    public static final String INTENT_USERIMID = "UserImId";
    public static final String INTENT_USERID = "UserId";
    public static final String INTENT_RESULT_REMARK = "remark";
    /**
     * Maximum remark length in characters. It is enforced in afterTextChanged, which also covers
     * text set by checkAuthority, such as a long nickname.
     */
    public static final int EDITTEXTLIMIT = 14;

    @BindView(R.id.previous_nav)
    ImageView previousNav;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.next_nav_text)
    TextView nextNavText;
    @BindView(R.id.remark)
    EditText remark;

    private String preUserImId;
    private String preUserId;
    /**
     * Chooses in onNextNavText between saving and just closing. It starts true, and the watcher
     * sets it to true on any edit.
     */
    private boolean hasAlterRemark = true;
    /**
     * Created at field init on the UI thread and used to delay showing the keyboard.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            preUserId = getIntent().getExtras().getString(INTENT_USERID);
            preUserImId = getIntent().getExtras().getString(INTENT_USERIMID);
        }
        if (preUserId == null || preUserImId == null) {
            this.finish();
            // return skips setContentView and binding, so remark stays null; finish checks for
            // that.
            return;
        }
        setContentView(R.layout.activity_friendremark);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        previousNav.setVisibility(View.VISIBLE);
        toolBarTitle.setText(getString(R.string.friendremark_title));
        nextNavText.setVisibility(View.VISIBLE);
        nextNavText.setText(getString(R.string.friendremark_next));
        remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!hasAlterRemark) {
                    hasAlterRemark = true;
                }
                // Cut the remark down to the length limit
                if (s.length() > EDITTEXTLIMIT) {
                    // setText runs this watcher again with the shortened text. At 14 characters
                    // the check fails, so it stops after one more pass. Example: pasting 20
                    // characters keeps the first 14.
                    remark.setText(s.subSequence(0, EDITTEXTLIMIT));
                    // After setText, the cursor is put back at the end of the text.
                    remark.setSelection(remark.getText().length());
                }
            }
        });
        checkAuthority();
    }

    @OnClick(R.id.previous_nav)
    public void onPreviousNav() {
        this.finish();
    }

    /**
     * When hasAlterRemark is false it closes with no result set. Otherwise it saves the current
     * text and, after the server accepts it, returns that same text.
     */
    @OnClick(R.id.next_nav_text)
    public void onNextNavText() {
        if (!hasAlterRemark) {
            this.finish();
        } else {
            AccountManager.getInstance().setRemark(preUserImId, remark.getText().toString(), new AccountManager.CallbackListener() {
                @Override
                public void errorMsg(String msg) {
                    Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void success() {
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_RESULT_REMARK, remark.getText().toString());
                    // The caller receives result code 200 with the text under
                    // INTENT_RESULT_REMARK, and only after setRemark succeeded.
                    FriendRemarkActivity.this.setResult(200, intent);
                    FriendRemarkActivity.this.finish();
                }
            });
        }
    }

    /**
     * Fetches the current mark for preUserImId and fills the field, with the cursor at the end and
     * focus on the field. onMsg does nothing, so a failure leaves the field empty.
     */
    public void checkAuthority() {
        MomentNetworkManager.getInstance().showAuthority(preUserImId).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<UserAuthority>() {
            @Override
            public void onFilterNext(UserAuthority userAuthority) {
                String name = userAuthority.getMark();
                if (!StringUtils.isEmpty(name)) {
                    remark.setText(name);
                } else {
                    SimpleUserInfo simpleUserInfo = AccountManager.getInstance().getUserInfoInAnyModel(preUserId, SimpleUserInfo.class);
                    remark.setText(simpleUserInfo.getNickname());
                }
                remark.setSelection(remark.getText().length());
                remark.requestFocus();
                // requestFocus runs first so that the keyboard, shown 500 ms later, opens for this
                // field.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DensityUtils.showKeyboard(remark);
                    }
                }, 500);
            }

            @Override
            public void onMsg(String msg) {
            }
        });
    }

    /**
     * remark is null when finish is called from onCreate before binding, so the keyboard is hidden
     * only when the field exists.
     */
    @Override
    public void finish() {
        super.finish();
        if (remark != null) {
            DensityUtils.hideKeyboard(remark);
        }
    }
}
