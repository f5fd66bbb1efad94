/*
 * Shows settings for one friend, identified by a user id and an IM id from the launching intent.
 * The screen has the displayed alias, two switches for seeing each other's moments, a delete
 * action and an action that shares this friend's card. checkAuthority fetches the current settings
 * from the server on creation and again on every onResume, which also picks up a remark changed in
 * the remark screen. Switch changes and deletion go through AccountManager callbacks, and their
 * errors appear as toasts. The share action uses a UserCardInfo read once in onCreate.
 */
package com.selnevo.support.accountuimodule.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.annotations.SerializedName;
import com.selnevo.imui.model.CustomMessageInfo;
import com.selnevo.support.accountmodule.entity.BaseSubscriber;
import com.selnevo.support.accountmodule.entity.SimpleUserInfo;
import com.selnevo.support.accountmodule.entity.UserAuthority;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountmodule.manager.MomentNetworkManager;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.base.AccountBaseActivity;
import com.selnevo.support.accountuimodule.util.StringUtils;

import rx.android.schedulers.AndroidSchedulers;

public class FriendInformationActivity extends AccountBaseActivity {
    /**
     * Intent extra keys; both ids are expected, and the activity calls finish when either is
     * missing.
     */
    public static final String INTENT_USERID = "UserId";
    public static final String INTENT_USERIMID = "UserImId";
    @BindView(R.id.previous_nav)
    ImageView previousNav;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.alias)
    TextView alias;
    @BindView(R.id.remarkLayout)
    LinearLayout remarkLayout;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.recommanduser)
    TextView recommanduser;
    @BindView(R.id.hidememoments)
    Switch hidememoments;
    @BindView(R.id.hidetamoments)
    Switch hidetamoments;

    private String preUserImId;
    private String preUserId;
    private UserCardInfo userCardInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            // Both ids come from the same extras bundle; with no extras, both stay null.
            preUserImId = getIntent().getExtras().getString(INTENT_USERIMID);
            preUserId = getIntent().getExtras().getString(INTENT_USERID);
        }
        if (preUserId == null || preUserImId == null) {
            this.finish();
        }

        // Card data for the share action is read here once, by user id, into UserCardInfo;
        // onResume does not read it again.
        userCardInfo = AccountManager.getInstance().getUserInfoInAnyModel(preUserId, UserCardInfo.class);
        setContentView(R.layout.activity_friendinformation);
        ButterKnife.bind(this);
        // initViews resets both switches before initEvents attaches their listeners, so that reset
        // sends nothing through AccountManager.
        initViews();
        initEvents();
    }

    public void initViews() {
        previousNav.setVisibility(View.VISIBLE);
        toolBarTitle.setText(getString(R.string.friendinformation_title));
        // Both switches start unchecked until the reply from checkAuthority sets their state.
        hidememoments.setChecked(false);
        hidetamoments.setChecked(false);
        checkAuthority();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on return from the remark screen, so the alias reflects a remark saved there;
        // no result callback is used for this.
        checkAuthority();
    }

    public void initEvents() {
        remarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the remark screen with request code 0, through a route string that carries
                // both ids as query parameters.
                FriendInformationActivity.this.startActivityForResult("amaze://friend-remark?userid=" + preUserId + "&userimid=" + preUserImId, 0);
            }
        });
        // The value passed on is the negation of the switch: turning it on sends false. These
        // listeners also fire when checkAuthority calls setChecked with a different value, which
        // sends the fetched state back through AccountManager.
        hidememoments.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AccountManager.getInstance().setAuthorityForSeeMime(preUserImId, !isChecked, new AccountManager.CallbackListener() {
                    @Override
                    public void errorMsg(String msg) {
                        Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                    }

                    // Nothing to update on success, because the switch already shows the new
                    // state.
                    @Override
                    public void success() {
                    }
                });
            }
        });
        hidetamoments.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same rule as the other switch: the negated checked state goes to
                // setAuthorityForSeeHis for preUserImId.
                AccountManager.getInstance().setAuthorityForSeeHis(preUserImId, !isChecked, new AccountManager.CallbackListener() {
                    @Override
                    public void errorMsg(String msg) {
                        Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void success() {
                    }
                });
            }
        });
    }


    @OnClick(R.id.previous_nav)
    public void onPreviousNav() {
        this.finish();
    }

    /**
     * Fetches the authority record for preUserImId and, on the main thread, sets both switches and
     * the alias. onMsg does nothing, so a failure leaves the current display as it is.
     */
    public void checkAuthority() {
        MomentNetworkManager.getInstance().showAuthority(preUserImId).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<UserAuthority>() {
            @Override
            public void onFilterNext(UserAuthority userAuthority) {
                // A non-zero his or mine value shows the switch checked; zero shows it unchecked.
                hidetamoments.setChecked(userAuthority.getHis() != 0);
                hidememoments.setChecked(userAuthority.getMine() != 0);
                // Show the remark if there is one, else the nickname
                String name = userAuthority.getMark();
                if (!StringUtils.isEmpty(name)) {
                    alias.setText(name);
                } else {
                    // With no mark, the nickname is read from the stored user info for preUserId.
                    SimpleUserInfo simpleUserInfo = AccountManager.getInstance().getUserInfoInAnyModel(preUserId, SimpleUserInfo.class);
                    alias.setText(simpleUserInfo.getNickname());
                }
            }

            @Override
            public void onMsg(String msg) {
            }
        });
    }

    /**
     * Asks for confirmation in a two-button dialog. The listeners are given in the same order as
     * the button texts, cancel then confirm. Cancel only dismisses, and confirm calls
     * deleteFirend.
     */
    @OnClick(R.id.delete)
    public void onDelete() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content(getString(R.string.friendinformation_delete_hint))
                .style(1)
                .cornerRadius(5.0F)
                .title(" ")
                .btnText(getString(R.string.cancel),
                        getString(R.string.confirm))
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                AccountManager.getInstance().deleteFirend(preUserImId, new AccountManager.CallbackListener() {
                    @Override
                    public void errorMsg(String msg) {
                        Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void success() {
                        FriendInformationActivity.this.finish();
                    }
                });
                // The dialog closes as soon as the request starts, without waiting for it. The
                // activity finishes only on success; on an error a toast appears and the screen
                // stays.
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the friend picker route with a CustomInfo built from the cached card: the avatar, the
     * nickname, an empty string and the leapp id, in that order.
     */
    @OnClick(R.id.recommanduser)
    public void onRecommandUserInfo() {
        startActivity("amaze://select-friend-for-send-userinfo", new CustomMessageInfo.CustomInfo(userCardInfo.getAvatarImage(), userCardInfo.getNickname(), "", userCardInfo.getLeappId()));
    }

    /**
     * Holds the fields needed to share a user card. When read with Gson, leappId and avatarImage
     * come from the keys leapp_id and avatar_image, and nickname from its own name.
     */
    public static class UserCardInfo {
        @SerializedName("leapp_id")
        private String leappId;
        private String nickname;
        @SerializedName("avatar_image")
        private String avatarImage;

        public String getLeappId() {
            return leappId;
        }

        public void setLeappId(String leappId) {
            this.leappId = leappId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatarImage() {
            return avatarImage;
        }

        public void setAvatarImage(String avatarImage) {
            this.avatarImage = avatarImage;
        }
    }
}
