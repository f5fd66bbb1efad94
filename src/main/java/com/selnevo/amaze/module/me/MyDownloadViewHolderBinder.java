/*
 * Extends the card-row binding for a download row. The superclass constructor first binds the
 * shared card fields from the same source, then the progress bar and status text are added on top.
 */
package com.selnevo.amaze.module.me;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.selnevo.amaze.R;
import com.selnevo.amaze.model.cards.CardListItemViewHolder_Unbinder;

public class MyDownloadViewHolderBinder<T extends MyDownloadActivity.ViewHolder> extends CardListItemViewHolder_Unbinder<T> {
  public MyDownloadViewHolderBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.progressBar = finder.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

}
