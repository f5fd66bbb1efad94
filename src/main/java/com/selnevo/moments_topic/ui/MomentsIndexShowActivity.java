package com.selnevo.moments_topic.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.selnevo.moments_topic.R;
import com.selnevo.support.momentsmodule.base.MomentBaseActivity;

public class MomentsIndexShowActivity extends MomentBaseActivity {
  private MomentsIndexFragment momentFragment;
  private View frameLayout;


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_momentsindexshow);

    frameLayout = findViewById(R.id.frameLayout);

    loadFragment();
  }

  /**
   * Adds the fragment on the first call and only shows it on later calls, so repeated calls on
   * this activity never put a second copy in the container. A fragment restored with a recreated
   * activity is the one shown.
   */
  private void loadFragment() {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

    if (momentFragment == null) {
      momentFragment = (MomentsIndexFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }
    if (momentFragment == null) {
      momentFragment = MomentsIndexFragment.newInstance();
      transaction.add(R.id.frameLayout, momentFragment);
    } else {
      transaction.show(momentFragment);
    }
    transaction.commit();
  }
}
