/*
 * Looks up SearchActivity's nine views in the source during construction and assigns them to the
 * activity's fields; unbind reverses that and refuses a second call. Six views are fetched as
 * typed widgets, while the two underlines and the no-result container are fetched as plain Views,
 * so those fields only need to be of type View.
 */
package com.selnevo.amaze.module.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

/**
 * Binds SearchActivity's result and suggestion lists, progress bar, the work/author switch with
 * its underlines and the no-result views.
 */
public class SearchActivityUnbinder<T extends SearchActivity> implements Unbinder {
  protected T target;

  public SearchActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in this order; the first id that is missing or of the wrong type stops
    // construction with an error carrying its field description, leaving the later fields unset.
    target.suggestListView = finder.findRequiredViewAsType(source, R.id.suggestList, "field 'suggestListView'", ListView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.workText = finder.findRequiredViewAsType(source, R.id.work, "field 'workText'", TextView.class);
    target.authorText = finder.findRequiredViewAsType(source, R.id.author, "field 'authorText'", TextView.class);
    target.workLine = finder.findRequiredView(source, R.id.work_line, "field 'workLine'");
    target.authorLine = finder.findRequiredView(source, R.id.author_line, "field 'authorLine'");
    target.noResult = finder.findRequiredView(source, R.id.no_result, "field 'noResult'");
    target.noResultImageView = finder.findRequiredViewAsType(source, R.id.no_search_result_image, "field 'noResultImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.suggestListView = null;
    target.listView = null;
    target.progressBar = null;
    target.workText = null;
    target.authorText = null;
    target.workLine = null;
    target.authorLine = null;
    target.noResult = null;
    target.noResultImageView = null;

    // Dropping target last is what makes the check above fire on a repeated call.
    this.target = null;
  }
}
