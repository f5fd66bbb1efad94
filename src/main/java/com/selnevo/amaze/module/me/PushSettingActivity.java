/*
 * Screen with four switches for push-notification categories, linked to its presenter only through
 * the event bus. onCreate binds the switches, creates a PushSettingPresenter with this activity
 * and attaches one shared change listener. A PushSettingUpdateEvent sets all four switches from
 * its values. Any switch change posts a PushChangeEvent with that switch's fixed code and its new
 * state. Setting a switch from an update event to a different state also fires the listener, so
 * that switch posts a change event too.
 */
package com.selnevo.amaze.module.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.module.me.event.PushChangeEvent;
import com.selnevo.amaze.module.me.event.PushSettingUpdateEvent;
import com.selnevo.support.ui.util.ResourceUtils;
import com.squareup.otto.Subscribe;

public class PushSettingActivity extends BaseActivity {
    @BindView
    Switch newFans;
    @BindView
    Switch newComment;
    @BindView
    Switch newFeel;
    @BindView
    Switch atNight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
        ButterKnife.bind(this);
        // The presenter is created only after the views are bound and is not stored in a field
        // here.
        new PushSettingPresenter(this);
        // Listeners are attached after ButterKnife has bound the fields, so the switches are not
        // null at this point.
        newFans.setOnCheckedChangeListener(checkListener);
        newComment.setOnCheckedChangeListener(checkListener);
        newFeel.setOnCheckedChangeListener(checkListener);
        atNight.setOnCheckedChangeListener(checkListener);
    }

    /**
     * Applies all four values at once. Only switches whose state actually changes call the change
     * listener.
     */
    @Subscribe
    public void updateSetting(PushSettingUpdateEvent event) {
        newFans.setChecked(event.isNewFans());
        newComment.setChecked(event.isNewComment());
        newFeel.setChecked(event.isNewFeel());
        atNight.setChecked(event.isAtNight());
    }

    /**
     * Tells the switches apart by reference identity and sends a fixed code from 1 to 4 for each.
     * A button that matches none of them posts nothing.
     */
    private CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView == newFans) {
                getBus().post(new PushChangeEvent(1, isChecked));
            } else if (buttonView == newComment) {
                getBus().post( new PushChangeEvent(2, isChecked));
            } else if (buttonView == newFeel) {
                getBus().post( new PushChangeEvent(3, isChecked));
            } else if (buttonView == atNight) {
                getBus().post( new PushChangeEvent(4, isChecked));
            }
        }
    };

    /**
     * The action bar shows the notice_setting string.
     */
    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.notice_setting);
    }
}
