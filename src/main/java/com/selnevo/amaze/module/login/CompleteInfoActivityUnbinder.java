/*
 * Wires the complete-info screen's views into a CompleteInfoActivity and later detaches them. The
 * constructor looks up each view through the Finder, stores typed references in the activity's
 * fields, and attaches debounced click listeners that call the activity's handlers. Each clicked
 * view is also kept in a private field of its own. unbind then clears the activity's fields,
 * removes each listener and drops the target, so it must follow a completed constructor and run at
 * most once.
 */
package com.selnevo.amaze.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

public class CompleteInfoActivityUnbinder<T extends CompleteInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each private View field holds a view that got a click listener, so unbind can remove that
   * listener; views that only fill activity fields are not kept here.
   */
  private View tagView3;

  private View tagView4;

  private View instrument1View;

  private View instrument2View;

  private View instrument3View;

  private View instrument4View;

  private View instrument5View;

  private View avatarView;

  private View birthView;

  private View tagView1;

  private View tagView2;

  private View maleView;

  private View femaleView;

  private View completedoneView;

  /**
   * finder is final because the tag and instrument listeners capture it to cast the clicked view
   * at click time. Every lookup is required, so a layout missing any of these ids fails here
   * rather than at the first click.
   */
  public CompleteInfoActivityUnbinder(final T target, final Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; the quoted description names the field, so a
    // missing or wrongly typed view gives an error that points at it.
    target.maleCheckView = finder.findRequiredViewAsType(source, R.id.malecheck, "field 'maleCheckView'", ImageView.class);
    target.femaleCheckView = finder.findRequiredViewAsType(source, R.id.femalecheck, "field 'femaleCheckView'", ImageView.class);
    target.textMale = finder.findRequiredViewAsType(source, R.id.textmale, "field 'textMale'", TextView.class);
    target.textFemale = finder.findRequiredViewAsType(source, R.id.textfemale, "field 'textFemale'", TextView.class);
    // The avatar needs both a typed field and a listener, so it is found once as a plain View,
    // then cast for the field while the uncast reference is kept for unbind.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView' and method 'changeAvatar'");
    target.avatarView = finder.castView(view, R.id.avatar, "field 'avatarView'", SimpleDraweeView.class);
    avatarView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click from
    // any view bound this way is still being handled, until its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.changeAvatar();
      }
    });
    target.nickNameEdit = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickNameEdit'", EditText.class);
    view = finder.findRequiredView(source, R.id.birth, "field 'birthText' and method 'onSelectBirth'");
    target.birthText = finder.castView(view, R.id.birth, "field 'birthText'", TextView.class);
    birthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onSelectBirth();
      }
    });
    view = finder.findRequiredView(source, R.id.tag1, "field 'tagTextView1' and method 'onTagClick'");
    target.tagTextView1 = finder.castView(view, R.id.tag1, "field 'tagTextView1'", TextView.class);
    tagView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        // castParam hands onTagClick the clicked view cast to that method's parameter type,
        // failing with a message naming both methods if it does not fit; the view is the only
        // argument, so it is what tells one tag from another in that call.
        target.onTagClick(finder.castParam(p0, "doClick", 0, "onTagClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tag2, "field 'tagTextView2' and method 'onTagClick'");
    target.tagTextView2 = finder.castView(view, R.id.tag2, "field 'tagTextView2'", TextView.class);
    tagView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onTagClick(finder.castParam(p0, "doClick", 0, "onTagClick", 0));
      }
    });
    // These views are bound for clicks only, so the activity gets no field for them.
    view = finder.findRequiredView(source, R.id.checkmale, "method 'checkMale'");
    maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.checkMale();
      }
    });
    view = finder.findRequiredView(source, R.id.checkfemale, "method 'checkFemale'");
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.checkFemale();
      }
    });
    view = finder.findRequiredView(source, R.id.complete, "method 'complete'");
    completedoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.complete();
      }
    });
    // Unlike tag1 and tag2, tag3 and tag4 fill no activity field, yet they route to the same
    // onTagClick as those two.
    view = finder.findRequiredView(source, R.id.tag3, "method 'onTagClick'");
    tagView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onTagClick(finder.castParam(p0, "doClick", 0, "onTagClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tag4, "method 'onTagClick'");
    tagView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onTagClick(finder.castParam(p0, "doClick", 0, "onTagClick", 0));
      }
    });
    // The five instrument views all share onInstrumentClick, which receives the clicked view cast
    // to its parameter type.
    view = finder.findRequiredView(source, R.id.instrument1, "method 'onInstrumentClick'");
    instrument1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onInstrumentClick(finder.castParam(p0, "doClick", 0, "onInstrumentClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.instrument2, "method 'onInstrumentClick'");
    instrument2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onInstrumentClick(finder.castParam(p0, "doClick", 0, "onInstrumentClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.instrument3, "method 'onInstrumentClick'");
    instrument3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onInstrumentClick(finder.castParam(p0, "doClick", 0, "onInstrumentClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.instrument4, "method 'onInstrumentClick'");
    instrument4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onInstrumentClick(finder.castParam(p0, "doClick", 0, "onInstrumentClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.instrument5, "method 'onInstrumentClick'");
    instrument5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onInstrumentClick(finder.castParam(p0, "doClick", 0, "onInstrumentClick", 0));
      }
    });
  }

  /**
   * unbind must run at most once: afterwards target and every stored view are null, so a second
   * call throws NullPointerException on the first field write.
   */
  @Override
  public void unbind() {
    T target = this.target;

    // Nulling the activity's fields leaves it holding no references to views of the torn-down
    // layout.
    target.maleCheckView = null;
    target.femaleCheckView = null;
    target.textMale = null;
    target.textFemale = null;
    target.avatarView = null;
    target.nickNameEdit = null;
    target.birthText = null;
    target.tagTextView1 = null;
    target.tagTextView2 = null;

    // Each listener is removed before its view field is dropped; the listeners capture the target,
    // so leaving them attached would keep the activity reachable from its views.
    avatarView.setOnClickListener(null);
    avatarView = null;
    birthView.setOnClickListener(null);
    birthView = null;
    tagView1.setOnClickListener(null);
    tagView1 = null;
    tagView2.setOnClickListener(null);
    tagView2 = null;
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    completedoneView.setOnClickListener(null);
    completedoneView = null;
    tagView3.setOnClickListener(null);
    tagView3 = null;
    tagView4.setOnClickListener(null);
    tagView4 = null;
    instrument1View.setOnClickListener(null);
    instrument1View = null;
    instrument2View.setOnClickListener(null);
    instrument2View = null;
    instrument3View.setOnClickListener(null);
    instrument3View = null;
    instrument4View.setOnClickListener(null);
    instrument4View = null;
    instrument5View.setOnClickListener(null);
    instrument5View = null;

    this.target = null;
  }
}
