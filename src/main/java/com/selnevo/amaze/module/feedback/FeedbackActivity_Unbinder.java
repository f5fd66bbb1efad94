package com.selnevo.amaze.module.feedback;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.selnevo.amaze.R;

public class FeedbackActivity_Unbinder<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View messageAreaView;

  /**
   * Assigns the activity's fields directly, so they cannot be private.
   */
  public FeedbackActivity_Unbinder(final T target, b_2 finder, Object source) {
    this.target = target;
    
    target.emailEdit = finder.b(source, R.id.email, "field 'emailEdit'", EditText.class);
    target.messageEdit = finder.b(source, R.id.message, "field 'messageEdit'", EditText.class);
    View view;
    view = finder.a(source, R.id.messagearea, "method 'editMessage'");
    messageAreaView = view;
    // Clicks on the message area are forwarded to editMessage on the target.
    view.setOnClickListener(new a_2() {
      @Override public void doClick(View v) {
        target.editMessage();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    target.emailEdit = null;
    target.messageEdit = null;

    messageAreaView.setOnClickListener(null);
    messageAreaView = null;

    this.target = null;
  }
}
