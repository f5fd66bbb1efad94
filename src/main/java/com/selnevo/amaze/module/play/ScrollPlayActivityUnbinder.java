/*
 * Connects a ScrollPlayActivity's view fields and click handlers to views found by id in a source,
 * and clears them on unbind. The constructor fills each activity field from its id. For seven
 * views it attaches a debouncing listener that forwards the click to an activity method such as
 * close or goDetail. Those seven views are kept in private fields, because unbind must remove
 * their listeners. The back view is both a field and a click target, so one lookup serves both.
 * unbind may run only once: it nulls every field, removes every listener and drops the target.
 */
package com.selnevo.amaze.module.play;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.module.play.widget.ThreePagerScrollView;

/**
 * Generic over T, so subclasses share these bindings. The activity's fields are assigned directly,
 * so none of them can be private.
 */
public class ScrollPlayActivityUnbinder<T extends ScrollPlayActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  /**
   * These references exist only for unbind. Apart from backView, which holds the same view as
   * viewPlayBack, the activity has no field for these views.
   */
  private View viewPlayBack;

  private View viewAdd;

  private View viewTabUpload;

  private View viewRecommend;

  private View viewRank;

  private View viewMe;

  private View viewDetail;

  /**
   * Lookups run in field order, and each throws if its id is missing from source, naming the field
   * or method from the quoted text. A failure partway leaves earlier fields assigned and returns
   * no unbinder.
   */
  public ScrollPlayActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.preHookCover = finder.findRequiredViewAsType(source, R.id.prehookcover, "field 'preHookCover'", SimpleDraweeView.class);
    target.nextHookCover = finder.findRequiredViewAsType(source, R.id.nexthookcover, "field 'nextHookCover'", SimpleDraweeView.class);
    target.preCover = finder.findRequiredViewAsType(source, R.id.precover, "field 'preCover'", SimpleDraweeView.class);
    target.nextCover = finder.findRequiredViewAsType(source, R.id.nextcover, "field 'nextCover'", SimpleDraweeView.class);
    target.centerVideo = finder.findRequiredViewAsType(source, R.id.centervideo, "field 'centerVideo'", ViewGroup.class);
    // Typed lookups also check the view's class, so a scrollview that is not a
    // ThreePagerScrollView fails here rather than at first use.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ThreePagerScrollView.class);
    target.bottomMask = finder.findRequiredView(source, R.id.bottommask, "field 'bottomMask'");
    target.topScrollView = finder.findRequiredViewAsType(source, R.id.topscroll, "field 'topScrollView'", HorizontalScrollView.class);
    target.topContainer = finder.findRequiredView(source, R.id.topcontainer, "field 'topContainer'");
    target.topTabsView = finder.findRequiredViewAsType(source, R.id.toptabs, "field 'topTabsView'", ViewGroup.class);
    target.textHolder = finder.findRequiredView(source, R.id.textholder, "field 'textHolder'");
    target.centerText = finder.findRequiredViewAsType(source, R.id.centertext, "field 'centerText'", TextView.class);
    target.centerIamge = finder.findRequiredViewAsType(source, R.id.centerimage, "field 'centerIamge'", ImageView.class);
    target.infoView = finder.findRequiredView(source, R.id.info, "field 'infoView'");
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabBar = finder.findRequiredView(source, R.id.tabbar, "field 'tabBar'");
    target.tabRecommend = finder.findRequiredViewAsType(source, R.id.tabrecommend, "field 'tabRecommend'", SimpleDraweeView.class);
    target.tabIndex = finder.findRequiredViewAsType(source, R.id.tabindex, "field 'tabIndex'", SimpleDraweeView.class);
    target.tabRank = finder.findRequiredViewAsType(source, R.id.tabrank, "field 'tabRank'", SimpleDraweeView.class);
    target.tabMe = finder.findRequiredViewAsType(source, R.id.tabme, "field 'tabMe'", SimpleDraweeView.class);
    target.countRecommend = finder.findRequiredViewAsType(source, R.id.countrecommend, "field 'countRecommend'", TextView.class);
    target.countIndex = finder.findRequiredViewAsType(source, R.id.countindex, "field 'countIndex'", TextView.class);
    target.countRank = finder.findRequiredViewAsType(source, R.id.countrank, "field 'countRank'", TextView.class);
    target.countMe = finder.findRequiredViewAsType(source, R.id.countme, "field 'countMe'", TextView.class);
    target.rightContent = finder.findRequiredView(source, R.id.rightcontent, "field 'rightContent'");
    // This one lookup supplies both the click target and, through castView, the typed backView
    // field, with no second search.
    viewPlayBack = finder.findRequiredView(source, R.id.play_back, "field 'backView' and method 'close'");
    target.backView = finder.castView(viewPlayBack, R.id.play_back, "field 'backView'", ImageView.class);
    // Each listener captures the final target parameter, so it keeps calling into the activity
    // until unbind sets it to null.
    viewPlayBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.close();
      }
    });
    target.tvLogo = finder.findRequiredViewAsType(source, R.id.tv_logo, "field 'tvLogo'", SimpleDraweeView.class);
    target.tvFakeLogo = finder.findRequiredViewAsType(source, R.id.tv_fake_logo, "field 'tvFakeLogo'", SimpleDraweeView.class);
    viewAdd = finder.findRequiredView(source, R.id.add, "method 'addTabs'");
    viewAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addTabs();
      }
    });
    viewTabUpload = finder.findRequiredView(source, R.id.tabupload, "method 'uploadVideo'");
    viewTabUpload.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.uploadVideo();
      }
    });
    viewRecommend = finder.findRequiredView(source, R.id.recommend, "method 'goRecommend'");
    viewRecommend.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goRecommend();
      }
    });
    viewRank = finder.findRequiredView(source, R.id.rank, "method 'goRank'");
    viewRank.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goRank();
      }
    });
    viewMe = finder.findRequiredView(source, R.id.me, "method 'goMe'");
    viewMe.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goMe();
      }
    });
    viewDetail = finder.findRequiredView(source, R.id.viewdetail, "method 'goDetail'");
    viewDetail.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goDetail();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Without this guard, the listener removals below would dereference views that a first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preHookCover = null;
    target.nextHookCover = null;
    target.preCover = null;
    target.nextCover = null;
    target.centerVideo = null;
    target.scrollView = null;
    target.bottomMask = null;
    target.topScrollView = null;
    target.topContainer = null;
    target.topTabsView = null;
    target.textHolder = null;
    target.centerText = null;
    target.centerIamge = null;
    target.infoView = null;
    target.title = null;
    target.tabBar = null;
    target.tabRecommend = null;
    target.tabIndex = null;
    target.tabRank = null;
    target.tabMe = null;
    target.countRecommend = null;
    target.countIndex = null;
    target.countRank = null;
    target.countMe = null;
    target.rightContent = null;
    // backView is cleared here as a field, while its click listener is removed separately through
    // viewPlayBack below.
    target.backView = null;
    target.tvLogo = null;
    target.tvFakeLogo = null;

    // Listeners are removed before their references are dropped, since these private fields are
    // this object's only handles to the views.
    viewPlayBack.setOnClickListener(null);
    viewPlayBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewTabUpload.setOnClickListener(null);
    viewTabUpload = null;
    viewRecommend.setOnClickListener(null);
    viewRecommend = null;
    viewRank.setOnClickListener(null);
    viewRank = null;
    viewMe.setOnClickListener(null);
    viewMe = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;

    // Clearing target last marks the unbinder as spent for the guard above.
    this.target = null;
  }

}
