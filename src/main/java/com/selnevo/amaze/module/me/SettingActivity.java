package com.selnevo.amaze.module.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.cards.ChannelRepository;
import com.selnevo.amaze.model.setting.SettingsData;
import com.selnevo.amaze.model.setting.SettingsManager;
import com.selnevo.amaze.module.me.event.SettingUpdateEvent;
import com.selnevo.amaze.push.PushManager;
import com.selnevo.amaze.utils.DialogUtils;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.file.FileUtils;
import com.selnevo.support.framework.remote.UpgradeChecker;
import com.selnevo.support.ui.util.ResourceUtils;
import com.squareup.otto.Subscribe;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.phone_bind)
    View bindPhoneView;
    @BindView(R.id.mail_bind)
    View bindMailView;
    @BindView(R.id.change_password)
    View changePasswordView;
    @BindView(R.id.logout)
    View logoutButtonView;
    @BindView(R.id.push_setting)
    View pushSettingView;
    /**
     * The three switches are handed to SettingPresenter and set again from each
     * SettingUpdateEvent.
     */
    @BindView(R.id.auto_play)
    Switch autoPlaySwitch;
    @BindView(R.id.auto_play_wifi)
    Switch autoPlayWifiSwitch;
    @BindView(R.id.play_background)
    Switch playBackgroundSwitch;
    @BindView(R.id.phone_bind_info)
    TextView bindPhoneInfo;
    @BindView(R.id.mail_bind_info)
    TextView bindEmailInfo;
    @BindView(R.id.cache_clear_size)
    TextView cacheSizeText;
    @BindView(R.id.first_mode)
    ImageView mode1View;
    @BindView(R.id.middle_mode)
    ImageView mode2View;
    @BindView(R.id.end_mode)
    ImageView mode3View;
    @BindView(R.id.numInfo)
    LinearLayout numInfo;
    /**
     * Only used to recognise the change-password screen's result in onActivityResult.
     */
    final public int changePasswordRequestCode = 0x06f;   //修改密码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_setting);

        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        // The presenter gets the switches already bound, and the activity keeps no reference to
        // it.
        new SettingPresenter(this, autoPlaySwitch,autoPlayWifiSwitch, playBackgroundSwitch);
    }

    /**
     * Start mode "suggest" shows only the first check icon and stores display mode 0. The three
     * setStartMode methods map icon, request value and stored mode as first/suggest/0,
     * middle/play/1 and end/friend_circle/2.
     */
    @OnClick(R.id.first_mode)
    public void setStartMode1() {
        mode1View.setVisibility(View.VISIBLE);
        mode2View.setVisibility(View.GONE);
        mode3View.setVisibility(View.GONE);
        RequestFactory.createRequest("change_start_mode").addParam("mode", "suggest").execute();
        // The change is applied inside onSettingsLoaded, which receives the current SettingsData
        // to edit.
        SettingsManager.getInstance().editSettings(new SettingsManager.SettingsListener() {
            @Override
            public void onSettingsLoaded(SettingsData data) {
                data.setDisplayMode(0);
            }
        });
    }

    @OnClick(R.id.middle_mode)
    public void setStartMode2() {
        mode1View.setVisibility(View.GONE);
        mode2View.setVisibility(View.VISIBLE);
        mode3View.setVisibility(View.GONE);
        RequestFactory.createRequest("change_start_mode").addParam("mode", "play").execute();
        SettingsManager.getInstance().editSettings(new SettingsManager.SettingsListener() {
            @Override
            public void onSettingsLoaded(SettingsData data) {
                data.setDisplayMode(1);
            }
        });
    }

    @OnClick(R.id.end_mode)
    public void setStartMode3() {
        mode1View.setVisibility(View.GONE);
        mode2View.setVisibility(View.GONE);
        mode3View.setVisibility(View.VISIBLE);
        RequestFactory.createRequest("change_start_mode").addParam("mode", "friend_circle").execute();
        SettingsManager.getInstance().editSettings(new SettingsManager.SettingsListener() {
            @Override
            public void onSettingsLoaded(SettingsData data) {
                data.setDisplayMode(2);
            }
        });
    }

    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.setting_title);
    }

    @OnClick(R.id.phone_bind)
    public void bindPhone() {
        startActivity("amaze://bind-phone");
    }

    @OnClick(R.id.mail_bind)
    public void bindEmail() {
        // Opens the same bind screen as the phone row, with mail=1 added to the query.
        startActivity("amaze://bind-phone?mail=1");
    }

    @OnClick(R.id.logout)
    public void logout() {
        // On success, channels are resynced and push is paused before the screen closes. On
        // failure the message is shown as a toast and the screen stays open.
        showProgress();
        AccountManager.getInstance().logout(new AccountManager.CallbackListener() {
            @Override
            public void success() {
                hideProgress();
                ChannelRepository.getInstance().syncMyChannels();
                PushManager.getInstance().pausePush();
                finish();
            }

            @Override
            public void errorMsg(String msg) {
                hideProgress();
                Toast.makeText(SettingActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.check_update)
    public void checkUpdate() {
        showProgress();
        UpgradeChecker.checkUpgrade(this, new UpgradeChecker.UpgradeCallback() {
            @Override
            public void onResult(boolean hasUpdate) {
                hideProgress();
                // When an update exists, nothing is shown from here.
                if (!hasUpdate) {
                    toast(R.string.is_latest_version);
                }
            }
        });
    }

    @OnClick(R.id.go_about)
    public void goAbout() {
        startActivity("amaze://about");
    }

    @OnClick(R.id.change_password)
    public void goChangePassword() {
        startActivityForResult("amaze://change-password", changePasswordRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes settings only when the change-password screen returns RESULT_OK. A cancel leaves
        // the screen open.
        if (requestCode == changePasswordRequestCode && resultCode == RESULT_OK) {
            finish();
        }
    }

    @OnClick(R.id.go_push_setting)
    public void goPushSetting() {
        startActivity("amaze://push-setting");
    }

    @OnClick(R.id.feedback)
    public void goFeedback() {
        startActivity("amaze://feedback");
    }

    @OnClick(R.id.clear_cache)
    public void clearCache() {
        // Asks for confirmation first. Only the confirm path clears anything; cancel and dismiss
        // do nothing.
        DialogUtils.showDialog(this, null, ResourceUtils.getString(this, R.string.clear_cache_ask), ResourceUtils.getString(this, R.string.clear_cache_content),
                ResourceUtils.getString(this, R.string.yes),
                ResourceUtils.getString(this, R.string.cancel),
                new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        if (SettingActivity.this != null) {
                            FileUtils.clearCache(SettingActivity.this);
                            // The size label is set to a fixed "0 K" rather than measured again.
                            cacheSizeText.setText("0 K");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });

    }

    @Subscribe
    public void updateSetting(SettingUpdateEvent event) {
        // The push settings row is hidden on every update, whatever the event says.
        pushSettingView.setVisibility(View.GONE);
        if (event.isLoggedIn()) {
            // Third-party logins get no change-password row.
            if (event.isThirdParty()) {
                changePasswordView.setVisibility(View.GONE);
            } else {
                changePasswordView.setVisibility(View.VISIBLE);
            }
            numInfo.setVisibility(View.VISIBLE);
            logoutButtonView.setVisibility(View.VISIBLE);
        } else {
            changePasswordView.setVisibility(View.GONE);
            numInfo.setVisibility(View.GONE);
            logoutButtonView.setVisibility(View.GONE);
        }
        // Null cache size, phone or mail values leave the current text unchanged.
        if (event.getCacheSize() != null) {
            cacheSizeText.setText(event.getCacheSize());
        }
        if (event.getPhoneBound() != null) {
            // The bound value is compared with the not-bound resource string. When they are equal,
            // the row is gray and stays tappable to start binding. Otherwise the number is shown
            // in the hint color and the row is disabled so it can't be bound again. Either way the
            // text is the phone_num label followed by the value.
            if (event.getPhoneBound().equals(ResourceUtils.getString(this, R.string.phone_not_bind))) {
                bindPhoneInfo.setTextColor(ResourceUtils.getColor(this, R.color.lightgray));
                bindPhoneView.setEnabled(true);
            } else {
                bindPhoneInfo.setTextColor(ResourceUtils.getColor(this, R.color.detailHint));
                bindPhoneView.setEnabled(false);
            }
            bindPhoneInfo.setText(ResourceUtils.getString(this, R.string.phone_num) + event.getPhoneBound());
        }
        if (event.getMailBound() != null) {
            // Same rule as the phone row, using the email_not_bind string and the mail row.
            if (event.getMailBound().equals(ResourceUtils.getString(this, R.string.email_not_bind))) {
                bindEmailInfo.setTextColor(ResourceUtils.getColor(this, R.color.lightgray));
                bindMailView.setEnabled(true);
            } else {
                bindEmailInfo.setTextColor(ResourceUtils.getColor(this, R.color.detailHint));
                bindMailView.setEnabled(false);
            }
            bindEmailInfo.setText(ResourceUtils.getString(this, R.string.email_num) +event.getMailBound());
        }
        autoPlaySwitch.setChecked(event.isAutoPlay());
        // The Wi-Fi switch is checked when the event's auto-play-Wi-Fi flag is false.
        autoPlayWifiSwitch.setChecked(!event.isAutoPlayWifi());

        playBackgroundSwitch.setChecked(event.isPlayBackground());

        // Applying the start mode reuses the click handlers, so each event also resends
        // change_start_mode and saves the display mode again. A mode other than 0, 1 or 2 leaves
        // the icons as they were.
        if (event.getStartMode() == 1) {
            setStartMode2();
        } else if (event.getStartMode() == 0) {
            setStartMode1();
        }else if(event.getStartMode() == 2){
            setStartMode3();
        }

        if (!event.isLoggedIn()) {
            numInfo.setVisibility(View.GONE);
        }
    }
}
