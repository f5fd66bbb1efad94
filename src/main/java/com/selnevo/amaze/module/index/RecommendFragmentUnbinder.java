package com.selnevo.amaze.module.index;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

/**
 * Binds RecommendFragment's list, its refresh layout and the top tab strip, and routes the
 * edit-tag and search buttons to editTag and goSearch.
 */
public class RecommendFragmentUnbinder<T extends RecommendFragment> implements Unbinder {
  protected T target;

  private View editTagView;

  private View goSearchView;

  public RecommendFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.topScrollView = finder.findRequiredViewAsType(source, R.id.topscroll, "field 'topScrollView'", HorizontalScrollView.class);
    target.topTabsView = finder.findRequiredViewAsType(source, R.id.toptabs, "field 'topTabsView'", ViewGroup.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.edit_tag, "method 'editTag'");
    editTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editTag();
      }
    });
    view = finder.findRequiredView(source, R.id.gosearch, "method 'goSearch'");
    goSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
  }
}
