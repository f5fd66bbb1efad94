/*
 * Hosts the multi-photo picker by setting the activity layout and placing one
 * MultiPhotoPickerFragment in its frameLayout container, reusing a fragment the fragment manager
 * already holds there.
 */
package com.selnevo.photopicker;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.selnevo.support.ui.base.BaseActivity;

public class MultiPhotoPickerActivity extends BaseActivity
{
    private MultiPhotoPickerFragment momentFragment;
    private View frameLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(com.selnevo.photopicker.R.layout.activity_show);
        frameLayout = findViewById(com.selnevo.photopicker.R.id.frameLayout);
        loadFragment();
    }

    private void loadFragment()
    {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment manager restores fragments when the activity is recreated, so the container
        // is checked first to avoid stacking a second picker on top. A new fragment with zero
        // preselected photos is added only when none is found.
        if(momentFragment == null)
        {
            momentFragment = (MultiPhotoPickerFragment) getSupportFragmentManager().findFragmentById(com.selnevo.photopicker.R.id.frameLayout);
        }
        if(momentFragment == null)
        {
            momentFragment = MultiPhotoPickerFragment.newInstance(0);
            transaction.add(com.selnevo.photopicker.R.id.frameLayout, momentFragment);
        }else{
            transaction.show(momentFragment);
        }
        transaction.commit();
    }
}
