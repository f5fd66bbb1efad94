/*
 * Connects the settings screen to the stored settings and the account state. The constructor
 * attaches change listeners to three switches, and each listener writes one flag through
 * editSettings. onResume fills a single SettingUpdateEvent with login, phone, email and loaded
 * setting values and posts it. It then measures the cache size on a pool thread and posts the same
 * event object again, so subscribers receive it twice per resume, the second time carrying the
 * cache size.
 */
package com.selnevo.amaze.module.me;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.selnevo.amaze.R;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.model.setting.SettingsData;
import com.selnevo.amaze.model.setting.SettingsManager;
import com.selnevo.amaze.module.me.event.SettingUpdateEvent;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.file.FileUtils;
import com.selnevo.support.framework.threading.ThreadPools;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;
import com.selnevo.support.ui.util.ResourceUtils;

public class SettingPresenter extends BasePresenter {

    /**
     * One event object is reused across resumes, so fields not touched on a resume keep earlier
     * values. For example, the phone text from a logged-in resume stays when a later resume finds
     * no login.
     */
    private SettingUpdateEvent settingEvent;

    public SettingPresenter(PresenterView presenterView, Switch launchSwitch, Switch systemSwitch, Switch autoPlaySwitch) {
        super(presenterView);
        launchSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                SettingsManager.getInstance().editSettings(new SettingsManager.SettingsListener() {
                    @Override
                    public void onSettingsLoaded(SettingsData settings) {
                        if (settings != null) {
                            // The launch switch writes notifyLaunch, and the null check skips the
                            // write when no settings object is supplied.
                            settings.setNotifyLaunch(isChecked);
                        }
                    }
                });
            }
        });
        systemSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                SettingsManager.getInstance().editSettings(new SettingsManager.SettingsListener() {
                    @Override
                    public void onSettingsLoaded(SettingsData settings) {
                        if (settings != null) {
                            // The system switch is stored inverted: checking it sets notifySystem
                            // to false, and unchecking sets it to true.
                            settings.setNotifySystem(!isChecked);
                        }
                    }
                });
            }
        });
        autoPlaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                SettingsManager.getInstance().editSettings(new SettingsManager.SettingsListener() {
                    @Override
                    public void onSettingsLoaded(SettingsData settings) {
                        if (settings != null) {
                            settings.setAutoPlay(isChecked);
                        }
                    }
                });
            }
        });
        settingEvent = new SettingUpdateEvent();
    }

    @Override
    public void onResume(final Context context) {
        super.onResume(context);
        // Login state is refreshed on every resume. The user-derived fields below change only when
        // logged in and a UserInfo is available.
        settingEvent.setLoggedIn(AccountManager.getInstance().hasLogin());
        if (settingEvent.isLoggedIn()) {
            UserInfo userInfo = (UserInfo) AccountManager.getInstance().getSelfInfoInAnyModel(UserInfo.class);
            if (userInfo != null) {
                // Any positive isThirdPartyLogin value counts as a third-party login; 0 or a
                // negative value does not.
                settingEvent.setThirdParty(userInfo.getIsThirdPartyLogin() > 0);
                // A null phone is shown as the localized not-bound text; otherwise the stored
                // phone is passed through unchanged.
                if (userInfo.getPhone() == null) {
                    settingEvent.setPhoneBound(ResourceUtils.getString(context, R.string.phone_not_bind));
                } else {
                    settingEvent.setPhoneBound(userInfo.getPhone());
                }
                if (userInfo.getMail() == null) {
                    settingEvent.setMailBound(ResourceUtils.getString(context, R.string.email_not_bind));
                } else {
                    settingEvent.setMailBound(userInfo.getMail());
                }
            }
        }
        SettingsManager.getInstance().loadSettings(new SettingsManager.SettingsListener() {
            @Override
            public void onSettingsLoaded(SettingsData settings) {
                if (settings != null) {
                    // Event fields come from differently named settings: autoPlay from
                    // notifyLaunch, autoPlayWifi from notifySystem, and playBackground from
                    // autoPlay.
                    settingEvent.setAutoPlay(settings.isNotifyLaunch());
                    settingEvent.setAutoPlayWifi(settings.isNotifySystem());
                    settingEvent.setStartMode(settings.getDisplayMode());
                    settingEvent.setPlayBackground(settings.isAutoPlay());
                }
            }
        });
        // This first post goes out before the cache size is known. Whether it already holds the
        // loaded settings depends on whether loadSettings called back before returning.
        getBus().post(settingEvent);
        new AsyncTask<Void, Void, SettingUpdateEvent>() {
            @Override
            protected SettingUpdateEvent doInBackground(Void... params) {
                try {
                    // Any failure while measuring the cache is ignored, which leaves cacheSize at
                    // its previous value, and the event is still posted.
                    settingEvent.setCacheSize(FileUtils.getCacheSize(context));
                } catch (Exception e) {
                }
                return settingEvent;
            }

            @Override
            protected void onPostExecute(SettingUpdateEvent settingUpdateEvent) {
                super.onPostExecute(settingUpdateEvent);
                // onPostExecute runs on the main thread, so the second post is made from there.
                getBus().post(settingUpdateEvent);
            }
        }.executeOnExecutor(ThreadPools.getExecutorService());
    }
}
