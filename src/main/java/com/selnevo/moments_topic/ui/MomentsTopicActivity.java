/*
 * Shows one topic's moments in a two-page slide view, with a topic header above and a bottom bar
 * that opens publishing. onCreate reads the topic id, shows a header filled from an empty
 * TopicModel, adds the bottom view and builds the two list fragments (kinds 1 and 2). updateData
 * then asks MomentManager for the topic. Only on success does it refresh the header, make the
 * bottom bar start publishing for the topic's name, and pass both fragments with their hot and new
 * titles to init. A publish result with the matching request code makes both lists call
 * addMomentToTop.
 */
package com.selnevo.moments_topic.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.manager.MomentManager;
import com.selnevo.moments_topic.model.TopicModel;
import com.selnevo.moments_topic.ui.fragment.MomentsForTopicFragment;
import com.selnevo.moments_topic.ui.weight.MomentTopicBottomView;
import com.selnevo.moments_topic.ui.weight.MomentTopicHeaderView;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.selnevo.typicalslideview.model.ViewPagerSetting;
import com.selnevo.typicalslideview.ui.TypicalSlideActivity;
import com.selnevo.typicalslideview.ui.fragment.TypicalSlideFragment;

import java.util.ArrayList;
import java.util.List;

public class MomentsTopicActivity extends TypicalSlideActivity{
  private static final String TAG = "MomentsTopicActivity";

  public static final int REQUESTCODE_PUBLISH = 10001;

  public static final String INTENT_TOPICID = "topicid";

  /**
   * Stays 0 when the intent has no extras or lacks the extra, and that 0 is then passed to both
   * fragments and to the topic request.
   */
  private long topicId;

  @BindView(R.id.headerLayout)
  FrameLayout headerLayout;

  MomentTopicHeaderView momentsTopicHeaderView;

  MomentTopicBottomView momentTopicBottomView;

  MomentsForTopicFragment oneFragment;
  MomentsForTopicFragment twoFragment;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    Log.d(TAG, "onCreate: ");
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);

    if (getIntent().getExtras() != null) {
      topicId = getIntent().getLongExtra(INTENT_TOPICID, 0);
    }

    setToolbarTitle(getString(R.string.topic));
    momentsTopicHeaderView = new MomentTopicHeaderView(this);
    // The empty model fills the header until a successful updateData replaces it with the loaded
    // topic.
    momentsTopicHeaderView.update(new TopicModel());
    headerLayout.addView(momentsTopicHeaderView);

    momentTopicBottomView = new MomentTopicBottomView(this);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams
      .MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    addViewIntoBottomView(momentTopicBottomView, params);

    // The second argument gives the list kind, 1 here and 2 for twoFragment; because of the order
    // of the titles added later, this page sits under the hot title.
    oneFragment = MomentsForTopicFragment.newInstance(topicId, 1);
    // While this fragment shows its input view the bottom bar is hidden, and it comes back once
    // the input view goes away; twoFragment gets an identical listener.
    oneFragment.setOnMomentsForTopicFragmentListener(new MomentsForTopicFragment.OnMomentsForTopicFragmentListener() {
      @Override
      public void onMomentInputViewChange(boolean showInputView) {
        if (showInputView) {
          hideBottomView();
        } else {
          showBottomView();
        }
      }
    });

    twoFragment = MomentsForTopicFragment.newInstance(topicId, 2);

    twoFragment.setOnMomentsForTopicFragmentListener(new MomentsForTopicFragment.OnMomentsForTopicFragmentListener() {
      @Override
      public void onMomentInputViewChange(boolean showInputView) {
        if (showInputView) {
          hideBottomView();
        } else {
          showBottomView();
        }
      }
    });

    updateData();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both values must match; any other request or result code only reaches the super call.
    if (requestCode == REQUESTCODE_PUBLISH && resultCode == 10011) {
      oneFragment.addMomentToTop(null);
      twoFragment.addMomentToTop(null);
    }
  }

  public void updateData() {
    MomentManager.getInstance().showTopic(topicId, new MomentManager.CallbackReturnTListener<TopicModel>() {

      @Override public void success(final TopicModel topicModel) {
        momentsTopicHeaderView.update(topicModel);

        // The listener is set inside success so the click uses the loaded topicModel, and no click
        // handler is set here before the first success.
        momentTopicBottomView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Uri.encode escapes the topic name for the query, so for example a space becomes %20.
            String url = "amaze://publish-moment?topic=" + Uri.encode(topicModel.getName());
            startActivityForResult(url, REQUESTCODE_PUBLISH);
          }
        });

        // Fill the slide view with the hot and new pages
        List<TypicalSlideFragment> fragments = new ArrayList<TypicalSlideFragment>();
        // Order matters: the page titles below are added in the same order, so index 0 pairs with
        // the hot title and index 1 with the new title.
        fragments.add(oneFragment);
        fragments.add(twoFragment);

        ViewPagerSetting viewPagerSetting = new ViewPagerSetting();
        viewPagerSetting.getPageTitles().add(getString(R.string.momentlist_type_pagetitle_topic_hot));
        viewPagerSetting.getPageTitles().add(getString(R.string.momentlist_type_pagetitle_topic_new));
        viewPagerSetting.setShowInfo(false);

        init(fragments, viewPagerSetting);
      }

      // On failure only a toast is shown, and init is not called from this path.
      @Override public void errorMsg(String errorMsg) {
        Toast.makeText(MomentsTopicActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
      }
    });

  }

  @Override protected void onDestroy() {
    super.onDestroy();
    Log.d(TAG, "onDestroy: ");
  }

  @Override public String getLogName() {
    return "topicMoments";
  }

  @Override public String getLogInfo() {
    // Tab info "2" gives the new-tab JSON, "1" gives the hot-tab JSON and anything else gives
    // "unknown"; topicId becomes text by concatenation, so 42 becomes "42".
    if (getCurrentSelectedTabInfo().equals("2")) {
      return new FromDetailBuilder().setTopic_id(topicId + "").setTab("new").generateFromDetailJson();
    } else if (getCurrentSelectedTabInfo().equals("1")) {
      return new FromDetailBuilder().setTopic_id(topicId + "").setTab("hot").generateFromDetailJson();
    } else {
      return "unknown";
    }
  }
}
