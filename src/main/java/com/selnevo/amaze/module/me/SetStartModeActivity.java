/*
 * Screen offering two start modes. Each choice sends a change_start_mode analytics request, then
 * writes a display mode through SettingsManager.editSettings and closes the screen. The "play"
 * choice sets display mode 1 and the "suggest" choice sets display mode 0. The screen keeps no
 * state of its own beyond the layout bound in onCreate.
 */
package com.selnevo.amaze.module.me;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.setting.SettingsData;
import com.selnevo.amaze.model.setting.SettingsManager;
import com.selnevo.support.ui.util.ResourceUtils;

public class SetStartModeActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startmode);
        ButterKnife.bind(this);
    }

    /**
     * Sends "play" as the analytics mode and stores display mode 1.
     */
    @OnClick
    public void mode1() {
        RequestFactory.createRequest("change_start_mode")
                .put("mode", "play")
                .send();
        // The display mode is written inside the settings transaction, before finish().
        SettingsManager.getInstance().editSettings(new SettingsManager.SettingsListener() {
            @Override
            public void onSettingsLoaded(SettingsData newSettings) {
                newSettings.setDisplayMode(1);
            }
        });
        finish();
    }

    /**
     * Sends "suggest" as the analytics mode and stores display mode 0. As in mode1, the settings
     * edit is requested before finish().
     */
    @OnClick
    public void mode2() {
        RequestFactory.createRequest("change_start_mode")
                .put("mode", "suggest")
                .send();
        SettingsManager.getInstance().editSettings(new SettingsManager.SettingsListener() {
            @Override
            public void onSettingsLoaded(SettingsData newSettings) {
                newSettings.setDisplayMode(0);
            }
        });
        finish();
    }


    /**
     * The action bar shows the start_mode string.
     */
    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.start_mode);
    }
}
