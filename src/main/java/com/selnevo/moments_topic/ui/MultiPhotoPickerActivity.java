/*
 * Hosts a multi-photo picker fragment under a toolbar with back, album-title and done controls.
 * onCreate binds the views, reads the starting number of selected photos from the intent (0 if
 * absent), shows and labels the three controls, then loads the fragment. The fragment reports
 * album titles through its listener, which sets the toolbar title. Tapping the title asks the
 * fragment for its album list, tapping done asks it to handle and exit, and back finishes the
 * activity.
 */
package com.selnevo.moments_topic.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.moments_topic.R;
import com.selnevo.support.momentsmodule.base.MomentBaseActivity;
import com.selnevo.photopicker.MultiPhotoPickerFragment;

public class MultiPhotoPickerActivity extends MomentBaseActivity {
  private MultiPhotoPickerFragment multiPhotoPickerFragment;
  private View frameLayout;

  @BindView(R.id.previous_nav)
  ImageView previousNav;

  @BindView(R.id.toolBar_title)
  TextView toolBarTitle;

  @BindView(R.id.next_nav_text)
  TextView nextNavText;

  /**
   * Used only when loadFragment creates a new picker; a picker found in the container is used as
   * it is.
   */
  int selectedPhotoNumber = 0;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_multiphotopicker);
    ButterKnife.bind(this);

    if (getIntent().getExtras() != null) {
      selectedPhotoNumber = getIntent().getIntExtra("currentPhotoNumber", 0);
    }

    previousNav.setVisibility(View.VISIBLE);

    toolBarTitle.setVisibility(View.VISIBLE);
    toolBarTitle.setText(com.selnevo.photopicker.R.string.ablum_all);

    nextNavText.setVisibility(View.VISIBLE);
    nextNavText.setText(getString(R.string.photopicker_done));

    frameLayout = findViewById(R.id.frameLayout);

    loadFragment();
  }

  /**
   * Creates the picker once with the starting count, or takes the one restored after recreation,
   * and wires its title callback. Later calls only show it.
   */
  private void loadFragment() {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

    if (multiPhotoPickerFragment == null) {
      multiPhotoPickerFragment = (MultiPhotoPickerFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }
    if (multiPhotoPickerFragment == null) {
      multiPhotoPickerFragment = MultiPhotoPickerFragment.newInstance(selectedPhotoNumber);
      transaction.add(R.id.frameLayout, multiPhotoPickerFragment);
    } else {
      transaction.show(multiPhotoPickerFragment);
    }
    // The listener is set on both paths, so a picker found in the container also sends its title
    // changes to this activity's toolbar.
    multiPhotoPickerFragment.setOnMultiPhotoPickerFragmentListener(new MultiPhotoPickerFragment.OnMultiPhotoPickerFragmentListener() {
      @Override
      public void setToolBarTitle(String title) {
        MultiPhotoPickerActivity.this.toolBarTitle.setText(title);
      }
    });
    transaction.commit();
  }

  @OnClick(R.id.toolBar_title)
  public void onToolBarTitle() {
    // Clicks do nothing while no picker is assigned; the same check guards the done action.
    if (multiPhotoPickerFragment != null) {
      multiPhotoPickerFragment.showAlbumRecyclerViewLayout();
    }
  }

  @OnClick(R.id.next_nav_text)
  public void onNextNavText() {
    if (multiPhotoPickerFragment != null) {
      multiPhotoPickerFragment.handleAndExit();
    }
  }

  @OnClick(R.id.previous_nav)
  public void onPreviousNav() {
    finish();
  }
}
