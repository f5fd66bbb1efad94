/*
 * Connects a PlayActivity's view fields and click handlers to views found by id in a source, and
 * later clears them again. The constructor looks up each required view and stores it in the
 * activity's field. Six views also get a debouncing click listener that forwards to the matching
 * activity method. Those six views are also kept in private fields, so unbind can later remove
 * their listeners. unbind may run only once after construction: it nulls each activity field,
 * removes each listener and drops the target.
 */
package com.selnevo.amaze.module.play;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

/**
 * Generic over T, so a subclass of PlayActivity can reuse these bindings. The activity's fields
 * are assigned directly, so none of them can be private.
 */
public class PlayActivityUnbinder<T extends PlayActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  /**
   * Click-only views have no field in the activity, but unbind still needs them to remove their
   * listeners.
   */
  private View viewAdd;

  private View viewTabUpload;

  private View viewGoSearch;

  private View viewRecommend;

  private View viewRank;

  private View viewMe;

  /**
   * Each findRequired call throws if its id is missing from source, and the quoted text names the
   * field or method in that error. A failure partway leaves earlier fields already assigned.
   */
  public PlayActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.topScrollView = finder.findRequiredViewAsType(source, R.id.topscroll, "field 'topScrollView'", HorizontalScrollView.class);
    target.topContainer = finder.findRequiredView(source, R.id.topcontainer, "field 'topContainer'");
    target.topTabsView = finder.findRequiredViewAsType(source, R.id.toptabs, "field 'topTabsView'", ViewGroup.class);
    target.tabBar = finder.findRequiredView(source, R.id.tabbar, "field 'tabBar'");
    target.tabRecommend = finder.findRequiredViewAsType(source, R.id.tabrecommend, "field 'tabRecommend'", SimpleDraweeView.class);
    target.tabIndex = finder.findRequiredViewAsType(source, R.id.tabindex, "field 'tabIndex'", SimpleDraweeView.class);
    target.tabRank = finder.findRequiredViewAsType(source, R.id.tabrank, "field 'tabRank'", SimpleDraweeView.class);
    target.tabMe = finder.findRequiredViewAsType(source, R.id.tabme, "field 'tabMe'", SimpleDraweeView.class);
    target.countRecommend = finder.findRequiredViewAsType(source, R.id.countrecommend, "field 'countRecommend'", TextView.class);
    target.countIndex = finder.findRequiredViewAsType(source, R.id.countindex, "field 'countIndex'", TextView.class);
    target.countRank = finder.findRequiredViewAsType(source, R.id.countrank, "field 'countRank'", TextView.class);
    target.countMe = finder.findRequiredViewAsType(source, R.id.countme, "field 'countMe'", TextView.class);
    viewAdd = finder.findRequiredView(source, R.id.add, "method 'addTabs'");
    // The listener captures the final target parameter, so it keeps calling into the activity
    // until unbind sets it to null.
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
    viewGoSearch = finder.findRequiredView(source, R.id.gosearch, "method 'goSearch'");
    viewGoSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goSearch();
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Without this guard, a second call would dereference the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.topScrollView = null;
    target.topContainer = null;
    target.topTabsView = null;
    target.tabBar = null;
    target.tabRecommend = null;
    target.tabIndex = null;
    target.tabRank = null;
    target.tabMe = null;
    target.countRecommend = null;
    target.countIndex = null;
    target.countRank = null;
    target.countMe = null;

    // Each listener is cleared before its field is nulled, because the field is this object's only
    // handle to that view.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewTabUpload.setOnClickListener(null);
    viewTabUpload = null;
    viewGoSearch.setOnClickListener(null);
    viewGoSearch = null;
    viewRecommend.setOnClickListener(null);
    viewRecommend = null;
    viewRank.setOnClickListener(null);
    viewRank = null;
    viewMe.setOnClickListener(null);
    viewMe = null;

    this.target = null;
  }

}
