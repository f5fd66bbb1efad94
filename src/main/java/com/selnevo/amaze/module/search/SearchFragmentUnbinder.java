/*
 * Binds the search screen's views into a SearchFragment, routes clicks on three of them to its
 * methods, and undoes all of it in unbind. The constructor looks up each view by id in source
 * through the Finder and stores it on the target. It also keeps the clicked views in private
 * fields so unbind can detach their listeners later. unbind may run only once; a second call
 * throws because target is already null.
 */
package com.selnevo.amaze.module.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class SearchFragmentUnbinder<T extends SearchFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target so unbind can still remove the click listener after target's own fields
   * are nulled.
   */
  private View clearEditView;

  private View backView;

  private View clearHistoryView;

  public SearchFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.searchGridView = finder.findRequiredViewAsType(source, R.id.searchitems, "field 'searchGridView'", GridView.class);
    target.userGridView = finder.findRequiredViewAsType(source, R.id.useritems, "field 'userGridView'", GridView.class);
    target.hotText = finder.findRequiredView(source, R.id.hotsearch, "field 'hotText'");
    target.userText = finder.findRequiredView(source, R.id.hotusers, "field 'userText'");
    target.historyGridView = finder.findRequiredViewAsType(source, R.id.historyitems, "field 'historyGridView'", GridView.class);
    target.suggestListView = finder.findRequiredViewAsType(source, R.id.suggest, "field 'suggestListView'", ListView.class);
    target.searchText = finder.findRequiredViewAsType(source, R.id.searchtext, "field 'searchText'", EditText.class);
    // The clear-edit view is both a target field and a click source, so one required lookup feeds
    // both.
    view = finder.findRequiredView(source, R.id.clearedit, "field 'clearEdit' and method 'clearEdit'");
    target.clearEdit = view;
    clearEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearEdit();
      }
    });
    // canBut gets the view cast to TextView, while backView keeps the uncast view only so the
    // listener can be removed later.
    view = finder.findRequiredView(source, R.id.backbtn, "field 'canBut' and method 'back'");
    target.canBut = finder.castView(view, R.id.backbtn, "field 'canBut'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.serachResultView = finder.findRequiredViewAsType(source, R.id.searchresult, "field 'serachResultView'", FrameLayout.class);
    // This view has no target field; it is held only here so its listener can be cleared.
    view = finder.findRequiredView(source, R.id.cleartext, "method 'clearHistory'");
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearHistory();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a finished unbind, so a repeated call fails here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchGridView = null;
    target.userGridView = null;
    target.hotText = null;
    target.userText = null;
    target.historyGridView = null;
    target.suggestListView = null;
    target.searchText = null;
    target.clearEdit = null;
    target.canBut = null;
    target.serachResultView = null;

    // Detaching the listeners drops the anonymous classes, which hold target through the final
    // constructor parameter.
    clearEditView.setOnClickListener(null);
    clearEditView = null;
    backView.setOnClickListener(null);
    backView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;

    this.target = null;
  }
}
