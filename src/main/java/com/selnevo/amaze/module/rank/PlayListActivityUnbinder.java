/*
 * Binds a PlayListActivity's views: the list, refresh layout and title go into its fields, and the
 * share, hidden-search and back views get debounced click listeners that call sharePlaylist,
 * goHideSearch and goBack. References to the three clickable views are kept here so unbind can
 * remove their listeners after nulling the activity's fields. Bind once through the constructor,
 * then unbind once.
 */
package com.selnevo.amaze.module.rank;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class PlayListActivityUnbinder<T extends PlayListActivity> implements Unbinder {
  protected T target;

  /**
   * These three references exist so unbind can detach the click listeners; the back view is stored
   * only here.
   */
  private View shareIconView;

  private View hideGoSearchView;

  private View playlistBackView;

  public PlayListActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    view = finder.findRequiredView(source, R.id.share_icon, "field 'shareIcon' and method 'sharePlaylist'");
    target.shareIcon = view;
    shareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sharePlaylist();
      }
    });
    view = finder.findRequiredView(source, R.id.hide_go_search, "field 'hideGoSearch' and method 'goHideSearch'");
    target.hideGoSearch = view;
    hideGoSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goHideSearch();
      }
    });
    // The back view is looked up only for its click handler, so the activity gets no field for it.
    view = finder.findRequiredView(source, R.id.playlist_back, "method 'goBack'");
    playlistBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.refreshLayout = null;
    target.titleTextView = null;
    target.shareIcon = null;
    target.hideGoSearch = null;

    shareIconView.setOnClickListener(null);
    shareIconView = null;
    hideGoSearchView.setOnClickListener(null);
    hideGoSearchView = null;
    playlistBackView.setOnClickListener(null);
    playlistBackView = null;

    this.target = null;
  }

}
