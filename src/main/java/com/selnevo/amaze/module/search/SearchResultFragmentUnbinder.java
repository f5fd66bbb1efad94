/*
 * Looks up nine views by id in source and stores each one in the matching field of a
 * SearchResultFragment, so the fragment can use them after ButterKnife.bind. Each lookup is
 * required: a missing id or a view of the wrong type makes the Finder throw, and the description
 * string names the field in that error. No listeners are set here.
 */
package com.selnevo.amaze.module.search;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class SearchResultFragmentUnbinder<T extends SearchResultFragment> implements Unbinder {
  /**
   * Holds the fragment whose fields this binding filled.
   */
  protected T target;

  public SearchResultFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.suggestListView = finder.findRequiredViewAsType(source, R.id.suggestlistview, "field 'suggestListView'", ListView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.workText = finder.findRequiredViewAsType(source, R.id.work, "field 'workText'", TextView.class);
    target.authorText = finder.findRequiredViewAsType(source, R.id.author, "field 'authorText'", TextView.class);
    target.noResultImageView = finder.findRequiredViewAsType(source, R.id.nosearchresult, "field 'noResultImageView'", ImageView.class);
    target.workLine = finder.findRequiredView(source, R.id.workline, "field 'workLine'");
    target.authorLine = finder.findRequiredView(source, R.id.authorline, "field 'authorLine'");
    target.noResult = finder.findRequiredView(source, R.id.noresult, "field 'noResult'");
  }
}
