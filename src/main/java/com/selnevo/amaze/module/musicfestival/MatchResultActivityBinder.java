/*
 * Binds a MatchResultActivity's close button, two result views, four list views, tab layout and
 * tip text to its fields. Taps on the close view and the two result views go to close,
 * clickChildResult and clickYoungResult through debounced listeners. The binder also holds the
 * three clickable views so unbind can detach their listeners before nulling every target field and
 * the target reference. Every lookup is required, so a layout missing any of these ids fails at
 * bind time with the quoted description.
 */
package com.selnevo.amaze.module.musicfestival;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class MatchResultActivityBinder<T extends MatchResultActivity> implements Unbinder {
  protected T target;

  private View resultCloseClickView;
  private View childResultClickView;
  private View youngResultClickView;
  public MatchResultActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

      // The close view is stored as a plain View with no castView check, unlike the two result
      // views.
      View view=finder.findRequiredView(source,R.id.result_close,"field 'resultCloseView' and method 'close'");
      target.resultCloseView = view;
      resultCloseClickView = view;
      resultCloseClickView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {

              target.close();
          }
      });

      // castView fails with the field description if child_result is not a TextView.
      View view1=finder.findRequiredView(source,R.id.child_result,"field 'childResultView' and method 'clickChildResult'");
      target.childResultView = finder.castView(view1, R.id.child_result, "field 'childResultView'", TextView.class);
      childResultClickView = view1;
      childResultClickView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {

              target.clickChildResult();
          }
      });
      View view2=finder.findRequiredView(source,R.id.young_result,"field 'youngResultView' and method 'clickYoungResult'");
      target.youngResultView = finder.castView(view2, R.id.young_result, "field 'youngResultView'", TextView.class);
      youngResultClickView = view2;
      youngResultClickView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {

              target.clickYoungResult();
          }
      });

      // The four lists and the tab layout are only assigned; no listeners are attached to them
      // here.
      target.childListView = finder.findRequiredViewAsType(source, R.id.child_list, "field 'childListView'",ListView.class);
      target.youngListView = finder.findRequiredViewAsType(source, R.id.young_list, "field 'youngListView'", ListView.class);
      target.child2ListView = finder.findRequiredViewAsType(source, R.id.child_2list, "field 'child2ListView'", ListView.class);
      target.young2ListView = finder.findRequiredViewAsType(source, R.id.young_2list, "field 'young2ListView'", ListView.class);
      target.festivalresultTabLayout = finder.findRequiredViewAsType(source, R.id.festivalresulttab, "field 'festivalresultTabLayout'", LinearLayout.class);
      target.tipTextView = finder.findRequiredViewAsType(source, R.id.tiptext, "field 'tipTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Listeners are removed first, while the binder still holds the views; the target fields are
    // cleared afterwards.
    resultCloseClickView.setOnClickListener(null);
    resultCloseClickView = null;
    childResultClickView.setOnClickListener(null);
    childResultClickView = null;
    youngResultClickView.setOnClickListener(null);
    youngResultClickView = null;
    target.resultCloseView = null;
    target.childResultView = null;
    target.youngResultView = null;
    target.childListView = null;
    target.youngListView = null;
    target.child2ListView = null;
    target.young2ListView = null;
    target.festivalresultTabLayout = null;
    target.tipTextView = null;
    this.target = null;
  }

}
