/*
 * Composes a friend request to the user whose UserId and UserImId arrive as Intent extras, which
 * AccountActivityRouter sets from the addfriendrequest URI. The screen prefills the message with a
 * greeting plus the sender's nickname, caps its length through a TextWatcher, and turns two
 * switches into the his and mine flags. Tapping next sends the ids, the message and both flags
 * through AccountManager.makeRequestForNewFriend. The activity closes on success and shows the
 * error text in a toast otherwise.
 */
package com.selnevo.support.accountuimodule.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.R2;
import com.selnevo.support.accountuimodule.base.AccountBaseActivity;
import com.selnevo.support.accountuimodule.util.StringUtils;
import com.selnevo.support.ui.util.DensityUtils;

public class AddFriendRequestActivity extends AccountBaseActivity {

    public static final String INTENT_USERID = "UserId";
    public static final String INTENT_USERIMID = "UserImId";
    /**
     * Upper bound for the message, measured by StringUtils.stringLength.
     */
    public static final int EDITTEXTLIMIT = 14;

    @BindView(R2.id.previous_nav)
    ImageView previousNav;

    @BindView(R2.id.toolBar_title)
    TextView toolBarTitle;

    @BindView(R2.id.next_nav_text)
    TextView nextNavText;

    @BindView(R2.id.message)
    EditText message;

    @BindView(R2.id.hidememomentsText)
    TextView hidememomentsText;

    @BindView(R2.id.hidememoments)
    Switch hidememoments;

    @BindView(R2.id.hidetamomentsText)
    TextView hidetamomentsText;

    @BindView(R2.id.hidetamoments)
    Switch hidetamoments;

    private String preUserId;
    private String preUserImId;
    /**
     * Created in the constructor, so Runnables posted to it run on the main thread, where Android
     * constructs activities.
     */
    private Handler mHandler;
    /**
     * his and mine are 1 when the matching switch is on and 0 otherwise; both start at 0, which
     * matches the switches that initViews turns off.
     */
    private int his = 0;
    private int mine = 0;

    public AddFriendRequestActivity() {
        mHandler = new Handler();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The keys are the same UserId and UserImId strings the router writes.
        if(getIntent().getExtras() != null) {
            preUserImId = getIntent().getExtras().getString(INTENT_USERIMID);
            preUserId = getIntent().getExtras().getString(INTENT_USERID);
        }

        if(preUserId == null || preUserImId == null) {
            finish();
        }

        setContentView(R.layout.activity_addfriendrequest);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    public void initViews() {
        previousNav.setVisibility(View.VISIBLE);
        toolBarTitle.setText(getString(R.string.addfriendrequest_title));

        nextNavText.setVisibility(View.VISIBLE);
        nextNavText.setText(getString(R.string.addfriendrequest_next));

        message.setText(getString(R.string.addfriendrequest_editstart) + AccountManager.getInstance().getSimpleSelfInfo().getNickname());
        // Moving the selection to the end lets typing continue after the prefilled nickname.
        message.setSelection(message.getText().length());
        message.requestFocus();

        // showKeyboard runs 500 ms later through mHandler, after message has requested focus.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DensityUtils.showKeyboard(message);
            }
        }, 500);

        hidememoments.setChecked(false);
        hidetamoments.setChecked(false);
    }

    public void initEvents() {
        message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: if stringLength reports 15, limitedTrimedString trims the text against
                // the limit of 14 and the cursor is placed at its end. setText fires this watcher
                // again, so the check reruns on the shortened text.
                if (StringUtils.stringLength(s.toString()) > EDITTEXTLIMIT) {
                    String newStr = StringUtils.limitedTrimedString(s.toString(), EDITTEXTLIMIT);
                    message.setText(newStr);
                    message.setSelection(newStr.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        hidememoments.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // hidememoments drives mine and hidetamoments drives his; the values are read only
                // when the request is sent.
                mine = isChecked ? 1 : 0;
            }
        });

        hidetamoments.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                his = isChecked ? 1 : 0;
            }
        });
    }

    //点击了返回按钮
    @OnClick
    public void onPreviousNav() {
        finish();
    }

    //点击了下一步按钮，加好友
    @OnClick
    public void onNextNavText() {
        // The message is sent as it currently stands, with the prefill included if the user kept
        // it.
        String requestMessage = message.getText().toString();
        AccountManager.getInstance()
                .makeRequestForNewFriend(preUserImId, preUserId, requestMessage, his, mine, new AccountManager.CallbackListener() {
                    @Override
                    public void errorMsg(final String s) {
                        Toast.makeText(getBaseContext(), s, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void success() {
                        finish();
                    }
                });

    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, so the keyboard is hidden both on back and after a successful
        // request.
        DensityUtils.hideKeyboard(message);
    }
}
