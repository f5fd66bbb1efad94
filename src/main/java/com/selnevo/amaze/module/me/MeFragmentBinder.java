/*
 * Binds the profile screen of a MeFragment: avatar, login entry, counter texts, nickname and id
 * texts, an add_window with add_friend and swipe_2dimen_code entries, and a run of navigation
 * rows, each routed to a handler on the fragment. The constructor finds every id in source through
 * the Finder, writes typed references into target, and keeps each clickable view in a binder
 * field. unbind detaches those listeners, then nulls target's fields and the target itself.
 */
package com.selnevo.amaze.module.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

/**
 * Generic over MeFragment so the same binder fills the fields MeFragment declares, for subclasses
 * too.
 */
public class MeFragmentBinder<T extends MeFragment> implements Unbinder {
  protected T target;

  /**
   * Click views are kept here for unbind; those from me_upload onward are click-only and are
   * referenced nowhere else.
   */
  private View avatarClickView;

  private View loginClickView;

  private View nickNameClickView;

  private View editArrowClickView;

  private View meAddClickView;

  private View addFriendClickView;

  private View swipeCodeClickView;

  private View meUploadView;

  private View voidAreaView;

  private View touchAreaView;

  private View myQrcodeView;

  private View settingView;

  private View messagesView;

  private View viewMomentView;

  private View viewFollowingView;

  private View viewFansView;

  private View paymentView;

  private View myVideoView;

  private View myFavouriteView;

  private View downloadView;

  private View myFriendsView;

  /**
   * Every lookup is required: a missing id, or a view not of the requested class, throws
   * IllegalStateException naming the field or method from the description string. The fields bound
   * before that point stay set.
   */
  public MeFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView' and method 'changeAvatar'");
    target.avatarView = finder.castView(view, R.id.avatar, "field 'avatarView'", SimpleDraweeView.class);
    avatarClickView = view;
    // The listener calls changeAvatar on the target captured from the constructor parameter.
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
    // double tap yields one call.
    avatarClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeAvatar();
      }
    });
    // userinfo and loginbutton are stored as plain View, so findRequiredView applies no class
    // check to them.
    target.userView = finder.findRequiredView(source, R.id.userinfo, "field 'userView'");
    view = finder.findRequiredView(source, R.id.loginbutton, "field 'loginView' and method 'goLogin'");
    target.loginView = view;
    loginClickView = view;
    loginClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goLogin();
      }
    });
    target.loginArrow = finder.findRequiredViewAsType(source, R.id.login_arrow, "field 'loginArrow'", ImageView.class);
    // The counter texts from worknum to fansnum are display fields only; none of them gets a
    // listener.
    target.worksNumView = finder.findRequiredViewAsType(source, R.id.worknum, "field 'worksNumView'", TextView.class);
    target.saveNumView = finder.findRequiredViewAsType(source, R.id.savenum, "field 'saveNumView'", TextView.class);
    target.momentNumView = finder.findRequiredViewAsType(source, R.id.momentnum, "field 'momentNumView'", TextView.class);
    target.followNumView = finder.findRequiredViewAsType(source, R.id.follownum, "field 'followNumView'", TextView.class);
    target.fansNumView = finder.findRequiredViewAsType(source, R.id.fansnum, "field 'fansNumView'", TextView.class);
    // Tapping the nickname calls editIntroduction, while the edit_arrow bound below calls
    // editArea.
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickNameView' and method 'editIntroduction'");
    target.nickNameView = finder.castView(view, R.id.nickname, "field 'nickNameView'", TextView.class);
    nickNameClickView = view;
    nickNameClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.editIntroduction();
      }
    });
    target.paymentNumView = finder.findRequiredViewAsType(source, R.id.payment_num, "field 'paymentNumView'", TextView.class);
    target.downloadNumView = finder.findRequiredViewAsType(source, R.id.downloadnum, "field 'downloadNumView'", TextView.class);
    view = finder.findRequiredView(source, R.id.edit_arrow, "field 'editArrow' and method 'editArea'");
    target.editArrow = finder.castView(view, R.id.edit_arrow, "field 'editArrow'", ImageView.class);
    editArrowClickView = view;
    editArrowClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.editArea();
      }
    });
    target.friendsNumView = finder.findRequiredViewAsType(source, R.id.friendsnum, "field 'friendsNumView'", TextView.class);
    target.leappIdView = finder.findRequiredViewAsType(source, R.id.leappid, "field 'leappIdView'", TextView.class);
    // me_add calls showAddWindow; add_window is bound right after, and the void_area click further
    // down calls closeAddWindow.
    view = finder.findRequiredView(source, R.id.me_add, "field 'meAddView' and method 'showAddWindow'");
    target.meAddView = finder.castView(view, R.id.me_add, "field 'meAddView'", ImageView.class);
    meAddClickView = view;
    meAddClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showAddWindow();
      }
    });
    target.addWindow = finder.findRequiredViewAsType(source, R.id.add_window, "field 'addWindow'", RelativeLayout.class);
    // add_friend is cast to LinearLayout and stored as addFridend; its click calls addFriend.
    view = finder.findRequiredView(source, R.id.add_friend, "field 'addFridend' and method 'addFriend'");
    target.addFridend = finder.castView(view, R.id.add_friend, "field 'addFridend'", LinearLayout.class);
    addFriendClickView = view;
    addFriendClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addFriend();
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_2dimen_code, "field 'swipe2DimenCode' and method 'swipe2DimenCode'");
    target.swipe2DimenCode = finder.castView(view, R.id.swipe_2dimen_code, "field 'swipe2DimenCode'", LinearLayout.class);
    swipeCodeClickView = view;
    swipeCodeClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.swipe2DimenCode();
      }
    });
    // The red point is bound as a TextView with no listener.
    target.myfriendsRedpoint = finder.findRequiredViewAsType(source, R.id.myfriends_redpoint, "field 'myfriendsRedpoint'", TextView.class);
    // From here to the end each view is click-only: it is found, stored in a binder field and
    // given a listener that calls one no-argument handler on target.
    view = finder.findRequiredView(source, R.id.me_upload, "method 'showUploadHint'");
    meUploadView = view;
    meUploadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showUploadHint();
      }
    });
    // void_area calls closeAddWindow, the counterpart of showAddWindow on me_add.
    view = finder.findRequiredView(source, R.id.void_area, "method 'closeAddWindow'");
    voidAreaView = view;
    voidAreaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeAddWindow();
      }
    });
    // touch_area has its own handler, touchArea, separate from void_area.
    view = finder.findRequiredView(source, R.id.touch_area, "method 'touchArea'");
    touchAreaView = view;
    touchAreaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.touchArea();
      }
    });
    view = finder.findRequiredView(source, R.id.my_qrcode, "method 'viewQrCode'");
    myQrcodeView = view;
    myQrcodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewQrCode();
      }
    });
    view = finder.findRequiredView(source, R.id.setting, "method 'goSetting'");
    settingView = view;
    settingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.messages, "method 'goMessage'");
    messagesView = view;
    messagesView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goMessage();
      }
    });
    // viewmoment, viewfollowing and viewfans each map to one handler, while their count texts
    // (momentnum, follownum, fansnum) were bound above as fields without listeners.
    view = finder.findRequiredView(source, R.id.viewmoment, "method 'onViewMoment'");
    viewMomentView = view;
    viewMomentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewMoment();
      }
    });
    view = finder.findRequiredView(source, R.id.viewfollowing, "method 'viewFollowing'");
    viewFollowingView = view;
    viewFollowingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewFollowing();
      }
    });
    view = finder.findRequiredView(source, R.id.viewfans, "method 'viewFans'");
    viewFansView = view;
    viewFansView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewFans();
      }
    });
    // payment calls onPayment; its count text payment_num is bound earlier.
    view = finder.findRequiredView(source, R.id.payment, "method 'onPayment'");
    paymentView = view;
    paymentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPayment();
      }
    });
    // myvideo, myfavourite, download and myfriends route to viewMyVideo, viewMyFavourite,
    // viewMyDownload and viewMyFriends, one handler per view.
    view = finder.findRequiredView(source, R.id.myvideo, "method 'viewMyVideo'");
    myVideoView = view;
    myVideoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewMyVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.myfavourite, "method 'viewMyFavourite'");
    myFavouriteView = view;
    myFavouriteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewMyFavourite();
      }
    });
    view = finder.findRequiredView(source, R.id.download, "method 'viewMyDownload'");
    downloadView = view;
    downloadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewMyDownload();
      }
    });
    view = finder.findRequiredView(source, R.id.myfriends, "method 'viewMyFriends'");
    myFriendsView = view;
    myFriendsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewMyFriends();
      }
    });
  }

  /**
   * Call this once: target is set to null last, so a repeat call throws NullPointerException at
   * the first field assignment.
   */
  @Override
  public void unbind() {
    // Listeners go first because each holds the fragment through the captured constructor
    // parameter, which nulling this.target does not release.
    avatarClickView.setOnClickListener(null);
    loginClickView.setOnClickListener(null);
    nickNameClickView.setOnClickListener(null);
    editArrowClickView.setOnClickListener(null);
    meAddClickView.setOnClickListener(null);
    addFriendClickView.setOnClickListener(null);
    swipeCodeClickView.setOnClickListener(null);
    meUploadView.setOnClickListener(null);
    voidAreaView.setOnClickListener(null);
    touchAreaView.setOnClickListener(null);
    myQrcodeView.setOnClickListener(null);
    settingView.setOnClickListener(null);
    messagesView.setOnClickListener(null);
    viewMomentView.setOnClickListener(null);
    viewFollowingView.setOnClickListener(null);
    viewFansView.setOnClickListener(null);
    paymentView.setOnClickListener(null);
    myVideoView.setOnClickListener(null);
    myFavouriteView.setOnClickListener(null);
    downloadView.setOnClickListener(null);
    myFriendsView.setOnClickListener(null);

    // Only views stored on target are cleared; the click-only views stay referenced by this binder
    // until the binder itself is discarded.
    target.avatarView = null;
    target.userView = null;
    target.loginView = null;
    target.loginArrow = null;
    target.worksNumView = null;
    target.saveNumView = null;
    target.momentNumView = null;
    target.followNumView = null;
    target.fansNumView = null;
    target.nickNameView = null;
    target.paymentNumView = null;
    target.downloadNumView = null;
    target.editArrow = null;
    target.friendsNumView = null;
    target.leappIdView = null;
    target.meAddView = null;
    target.addWindow = null;
    target.addFridend = null;
    target.swipe2DimenCode = null;
    target.myfriendsRedpoint = null;

    target = null;
  }
}
