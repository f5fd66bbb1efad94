package com.selnevo.amaze.module.me;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.support.ui.util.ResourceUtils;

public class AboutActivity extends BaseActivity {

    private Handler handler = new Handler();
    @BindView
    TextView version;
    private int clickCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        version.setText("version 1.2.7.0");
        clickCount = 0;
    }

    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.about_us);
    }

    /**
     * Each tap cancels the pending reset and schedules a new one 500 ms out, so the count only
     * survives rapid taps; e.g. five taps, a 600 ms pause, then one more tap leaves the count at
     * 1. On the sixth quick tap no reset is posted and the count is zeroed directly.
     */
    @OnClick
    public void logoClicked() {
        handler.removeCallbacksAndMessages(null);
        clickCount++;

        if (clickCount == 6) {
            startActivity("amaze://interest");
            clickCount = 0;
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickCount = 0;
                }
            }, 500);
        }
    }
}
