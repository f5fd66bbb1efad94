/*
 * Wires a FestivalMainPageActivity's views by resource id. The constructor looks up each required
 * view, stores it in a target field, and attaches debounced click listeners that call
 * target.jionMatch and target.closePage. The binder keeps both clicked views so unbind can detach
 * their listeners, then nulls every target field and its own target reference. unbind must follow
 * the constructor and runs once, because its own references are null afterwards.
 */
package com.selnevo.amaze.module.musicfestival;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class FestivalMainPageBinder<T extends FestivalMainPageActivity> implements Unbinder {
  protected T target;

  private View certifiphoClickView;
  private View closePageView;
  public FestivalMainPageBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.festivalTabLayout=finder.findRequiredViewAsType(source , R.id.festivaltab, "field 'festivalTabLayout'", LinearLayout.class);
    target.mlistView=finder.findRequiredViewAsType(source , R.id.festivalmainlistview, "field 'mlistView'", ListView.class);
    target.mrefreshLayout=finder.findRequiredViewAsType(source , R.id.festivalmainfresh, "field 'mrefreshLayout'", SwipeRefreshLayout.class);
    // The join view is looked up once and used twice: cast to ImageView for the target field, and
    // kept untyped as the click source. A missing or wrongly typed view fails here with the quoted
    // description in the error.
    View view=finder.findRequiredView(source,R.id.join,"field 'joinView' and method 'jionMatch'");
    target.joinView = finder.castView(view, R.id.join, "field 'joinView'", ImageView.class);
    certifiphoClickView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap calls jionMatch once.
    certifiphoClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jionMatch();
      }
    });
    target.titleView=finder.findRequiredViewAsType(source , R.id.title, "field 'titleView'", TextView.class);
    // The close view only needs a listener, so it is found without a cast and is not stored on the
    // target.
    closePageView=finder.findRequiredView(source,R.id.close,"method 'closePage'");
    closePageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });


  }

  @Override
  public void unbind() {
    T target = this.target;
    target.festivalTabLayout = null;
    target.mlistView = null;
    target.mrefreshLayout = null;
    target.joinView = null;
    target.titleView = null;
    // Listeners are cleared before the references are dropped, so the views stop holding anonymous
    // classes that reference the target.
    certifiphoClickView.setOnClickListener(null);
    certifiphoClickView = null;
    closePageView.setOnClickListener(null);
    closePageView = null;
    this.target = null;
  }
}
