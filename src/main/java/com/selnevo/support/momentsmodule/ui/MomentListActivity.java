package com.selnevo.support.momentsmodule.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.base.MomentBaseActivity;

public class MomentListActivity extends MomentBaseActivity {
    private View frameLayout;
    private MomentListFragment momentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_momentlist);
        frameLayout = findViewById(R.id.frameLayout);
        loadFragment();
    }

    /**
     * On the first call momentFragment is null, so the fragment is added into frameLayout. A later
     * call would only show the existing one, as it does the one restored with a recreated activity.
     */
    private void loadFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (momentFragment == null) {
            momentFragment = (MomentListFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        }
        if (momentFragment == null) {
            momentFragment = MomentListFragment.newInstance();
            transaction.add(R.id.frameLayout, momentFragment);
        } else {
            transaction.show(momentFragment);
        }
        // commit is scheduled, so the fragment attaches after onCreate returns.
        transaction.commit();
    }
}
