/*
 * Binds the views of an EditInfoActivity layout onto the activity's fields and routes their clicks
 * to its handler methods, then undoes both in unbind. The constructor looks up each view by
 * resource id through the Finder against source and writes typed references into target. For each
 * clickable view it also keeps its own reference, so unbind can remove that view's listener. Every
 * listener is a DebouncingOnClickListener that calls a method on the target taken from the
 * constructor parameter.
 */
package com.selnevo.amaze.module.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

/**
 * The type parameter lets one binder serve EditInfoActivity and its subclasses, writing to the
 * fields they inherit.
 */
public class EditInfoActivityBinder<T extends EditInfoActivity> implements Unbinder {
  /**
   * Kept only so unbind can null the bound fields; unbind sets it to null as its last step.
   */
  protected T target;

  /**
   * Click views are held here rather than on target because several of them (the introduction
   * area, the gender rows, tag3, tag4 and the instruments) have no field on target, yet unbind
   * still needs them to clear listeners.
   */
  private View birthView;

  private View tag1View;

  private View tag2View;

  private View qrcodeClickView;

  private View introductionAreaView;

  private View maleCheckClickView;

  private View femaleCheckClickView;

  private View tag3View;

  private View tag4View;

  private View instrument1View;

  private View instrument2View;

  private View instrument3View;

  private View instrument4View;

  private View instrument5View;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is missing
   * or the view has the wrong class, and the quoted description names the field or method in that
   * message. The layout in source must therefore contain every id used here, or construction stops
   * partway with the earlier fields already set.
   */
  public EditInfoActivityBinder(final T target, final Finder finder, Object source) {
    this.target = target;

    target.maleCheckView = finder.findRequiredViewAsType(source, R.id.malecheck, "field 'maleCheckView'", ImageView.class);
    target.femaleCheckView = finder.findRequiredViewAsType(source, R.id.femalecheck, "field 'femaleCheckView'", ImageView.class);
    target.nickNameEdit = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickNameEdit'", EditText.class);
    target.leappIdEdit = finder.findRequiredViewAsType(source, R.id.leapp_id_text, "field 'leappIdEdit'", EditText.class);
    target.qrcodeEdit = finder.findRequiredViewAsType(source, R.id.qrcode_text, "field 'qrcodeEdit'", TextView.class);
    target.introductionEdit = finder.findRequiredViewAsType(source, R.id.introduction, "field 'introductionEdit'", EditText.class);
    target.countTextView = finder.findRequiredViewAsType(source, R.id.count, "field 'countTextView'", TextView.class);
    target.textMale = finder.findRequiredViewAsType(source, R.id.textmale, "field 'textMale'", TextView.class);
    target.textFemale = finder.findRequiredViewAsType(source, R.id.textfemale, "field 'textFemale'", TextView.class);
    // One local is reused for each view that needs both a field and a listener: it is found once,
    // cast into the field, then kept for unbind.
    View view;
    view = finder.findRequiredView(source, R.id.birth, "field 'birthText' and method 'onSelectBirth'");
    target.birthText = finder.castView(view, R.id.birth, "field 'birthText'", TextView.class);
    birthView = view;
    // The anonymous listener captures the final constructor parameter target, not this.target, so
    // it keeps the activity reachable until unbind clears it. DebouncingOnClickListener ignores
    // clicks until the re-enable it posts to the view has run, so a quick double tap calls
    // onSelectBirth once.
    birthView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectBirth();
      }
    });
    view = finder.findRequiredView(source, R.id.tag1, "field 'tagTextView1' and method 'onTagClick'");
    target.tagTextView1 = finder.castView(view, R.id.tag1, "field 'tagTextView1'", TextView.class);
    tag1View = view;
    tag1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // castParam casts the clicked view to TextView and throws IllegalStateException if it is
        // not one. The same onTagClick serves tag1 through tag4, so the handler receives the
        // clicked tag view itself.
        target.onTagClick((TextView) finder.castParam(clickedView, "doClick", 0, "onTagClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tag2, "field 'tagTextView2' and method 'onTagClick'");
    target.tagTextView2 = finder.castView(view, R.id.tag2, "field 'tagTextView2'", TextView.class);
    tag2View = view;
    tag2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTagClick((TextView) finder.castParam(clickedView, "doClick", 0, "onTagClick", 0));
      }
    });
    target.sizeChangeListenLayout = finder.findRequiredViewAsType(source, R.id.resize_lay, "field 'sizeChangeListenLayout'", LinearLayout.class);
    target.nickLay = finder.findRequiredViewAsType(source, R.id.nick_lay, "field 'nickLay'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.qr_code, "field 'qrcodeView' and method 'myQrcode'");
    target.qrcodeView = finder.castView(view, R.id.qr_code, "field 'qrcodeView'", RelativeLayout.class);
    qrcodeClickView = view;
    qrcodeClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myQrcode();
      }
    });
    // From here on, views are bound only for clicks, and target gets no field for them.
    view = finder.findRequiredView(source, R.id.introductionarea, "method 'editIntroduction'");
    introductionAreaView = view;
    introductionAreaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.editIntroduction();
      }
    });
    view = finder.findRequiredView(source, R.id.checkmale, "method 'checkMale'");
    maleCheckClickView = view;
    maleCheckClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.checkMale();
      }
    });
    view = finder.findRequiredView(source, R.id.checkfemale, "method 'checkFemale'");
    femaleCheckClickView = view;
    femaleCheckClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.checkFemale();
      }
    });
    // tag3 and tag4 are found without a type check, but each click still casts them to TextView.
    // Their layout views must therefore be TextViews, or every click throws.
    view = finder.findRequiredView(source, R.id.tag3, "method 'onTagClick'");
    tag3View = view;
    tag3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTagClick((TextView) finder.castParam(clickedView, "doClick", 0, "onTagClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tag4, "method 'onTagClick'");
    tag4View = view;
    tag4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTagClick((TextView) finder.castParam(clickedView, "doClick", 0, "onTagClick", 0));
      }
    });
    // All five instrument views share onInstrumentClick, and each passes itself cast to TextView.
    view = finder.findRequiredView(source, R.id.instrument1, "method 'onInstrumentClick'");
    instrument1View = view;
    instrument1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInstrumentClick((TextView) finder.castParam(clickedView, "doClick", 0, "onInstrumentClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.instrument2, "method 'onInstrumentClick'");
    instrument2View = view;
    instrument2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInstrumentClick((TextView) finder.castParam(clickedView, "doClick", 0, "onInstrumentClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.instrument3, "method 'onInstrumentClick'");
    instrument3View = view;
    instrument3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInstrumentClick((TextView) finder.castParam(clickedView, "doClick", 0, "onInstrumentClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.instrument4, "method 'onInstrumentClick'");
    instrument4View = view;
    instrument4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInstrumentClick((TextView) finder.castParam(clickedView, "doClick", 0, "onInstrumentClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.instrument5, "method 'onInstrumentClick'");
    instrument5View = view;
    instrument5View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInstrumentClick((TextView) finder.castParam(clickedView, "doClick", 0, "onInstrumentClick", 0));
      }
    });
  }

  /**
   * Call this at most once: target is null after the first call, so a second call throws
   * NullPointerException at the first field assignment.
   */
  @Override
  public void unbind() {
    // Listeners are cleared before the fields because each one holds the activity through the
    // captured constructor parameter, which nulling this.target below does not release.
    birthView.setOnClickListener(null);
    tag1View.setOnClickListener(null);
    tag2View.setOnClickListener(null);
    qrcodeClickView.setOnClickListener(null);
    introductionAreaView.setOnClickListener(null);
    maleCheckClickView.setOnClickListener(null);
    femaleCheckClickView.setOnClickListener(null);
    tag3View.setOnClickListener(null);
    tag4View.setOnClickListener(null);
    instrument1View.setOnClickListener(null);
    instrument2View.setOnClickListener(null);
    instrument3View.setOnClickListener(null);
    instrument4View.setOnClickListener(null);
    instrument5View.setOnClickListener(null);

    // Only views stored into target are cleared here; the click-only views were never on target.
    target.maleCheckView = null;
    target.femaleCheckView = null;
    target.nickNameEdit = null;
    target.leappIdEdit = null;
    target.qrcodeEdit = null;
    target.introductionEdit = null;
    target.countTextView = null;
    target.textMale = null;
    target.textFemale = null;
    target.birthText = null;
    target.tagTextView1 = null;
    target.tagTextView2 = null;
    target.sizeChangeListenLayout = null;
    target.nickLay = null;
    target.qrcodeView = null;

    target = null;
  }
}
