/*
 * Keeps the push settings screen and the stored settings in step. On each resume it loads the
 * settings and posts a PushSettingUpdateEvent carrying four flags. Each PushChangeEvent delivered
 * through the Otto bus writes one flag back through editSettings. onPause releases the settings
 * manager, pairing with the load done on resume.
 */
package com.selnevo.amaze.module.me;

import android.content.Context;

import com.selnevo.amaze.model.setting.SettingsData;
import com.selnevo.amaze.model.setting.SettingsManager;
import com.selnevo.amaze.module.me.event.PushChangeEvent;
import com.selnevo.amaze.module.me.event.PushSettingUpdateEvent;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;
import com.squareup.otto.Subscribe;

public class PushSettingPresenter extends BasePresenter {

    public PushSettingPresenter(PresenterView presenterView) {
        super(presenterView);
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
        SettingsManager.getInstance().loadSettings(new SettingsManager.SettingsListener() {
            @Override
            public void onSettingsLoaded(SettingsData settings) {
                // Argument order is auto download, comment, like, then follow, and it must match
                // the PushSettingUpdateEvent constructor.
                getBus().post(new PushSettingUpdateEvent(settings.isAutoDownload(), settings.isNotifyComment(), settings.isNotifyLike(), settings.isNotifyFollow()));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        SettingsManager.getInstance().release();
    }

    @Subscribe
    public void changePushSetting(final PushChangeEvent event) {
        SettingsManager.getInstance().editSettings(new SettingsManager.SettingsListener() {
            @Override
            public void onSettingsLoaded(SettingsData settings) {
                // The event type picks the flag: 1 is auto download, 2 is comment, 3 is like and 4
                // is follow. Any other value leaves the settings unchanged. For example, type 3
                // with checked false turns like notifications off.
                if (event.getType() == 1) {
                    settings.setAutoDownload(event.isChecked());
                } else if (event.getType() == 2) {
                    settings.setNotifyComment(event.isChecked());
                } else if (event.getType() == 3) {
                    settings.setNotifyLike(event.isChecked());
                } else if (event.getType() == 4) {
                    settings.setNotifyFollow(event.isChecked());
                }
            }
        });
    }
}
