/*
 * Wires MatchSignUpActivity's sign-up form to its layout. The constructor looks up each required
 * view from source through the Finder and stores it in a field of the target. It also attaches
 * debounced click listeners that forward taps on four views to identifyInfo, clickMale,
 * clickFemale and selectDate. Views that carry a click handler are also kept in private fields
 * here, so unbind can later detach their listeners. unbind nulls every target field the
 * constructor set, removes the four listeners and clears target; a second call throws
 * IllegalStateException.
 */
package com.selnevo.amaze.module.musicfestival;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

/**
 * The type parameter lets the binder accept a subclass of MatchSignUpActivity. target stays
 * non-null from construction until unbind finishes.
 */
public class MatchSignUpBinder<T extends MatchSignUpActivity> implements Unbinder {
  protected T target;

  /**
   * Refers to the same object as target.identifyView. It is held separately because unbind nulls
   * the target field first and still needs this reference to remove the listener.
   */
  private View identifyClickView;

  private View maleClickView;

  private View femaleClickView;

  private View selectDateClickView;

  /**
   * source is the object the Finder searches for views. Each required lookup throws if its id is
   * absent, so a layout missing any of these ids fails during construction rather than leaving a
   * null field to fail later. The description strings only feed those error messages.
   */
  public MatchSignUpBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.identifyView = finder.findRequiredView(source, R.id.identify, "field 'identifyView' and method 'identifyInfo'");
    identifyClickView = target.identifyView;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind sets the listener to null. The debouncing base class drops a click that arrives
    // before the re-enable it posts after the previous click has run, so a quick double tap calls
    // identifyInfo once.
    identifyClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.identifyInfo();
      }
    });
    target.playerNameView = finder.findRequiredViewAsType(source, R.id.playername, "field 'playerNameView'", EditText.class);
    target.birthdayView = finder.findRequiredViewAsType(source, R.id.birthday, "field 'birthdayView'", TextView.class);
    target.identificateView = finder.findRequiredViewAsType(source, R.id.identificate, "field 'identificateView'", TextView.class);
    target.guardianNameView = finder.findRequiredViewAsType(source, R.id.guardianname, "field 'guardianNameView'", EditText.class);
    target.guardianNumView = finder.findRequiredViewAsType(source, R.id.guardiannum, "field 'guardianNumView'", EditText.class);
    target.guardianMailView = finder.findRequiredViewAsType(source, R.id.guardianmail, "field 'guardianMailView'", EditText.class);
    View view;
    // Looked up untyped first and cast afterwards, so one View serves both as the typed
    // checkMaleBut field and as the click source. castView throws if the view at mfcheckmale is
    // not a Button.
    view = finder.findRequiredView(source, R.id.mfcheckmale, "field 'checkMaleBut' and method 'clickMale'");
    target.checkMaleBut = finder.castView(view, R.id.mfcheckmale, "field 'checkMaleBut'", Button.class);
    maleClickView = view;
    maleClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickMale();
      }
    });
    // Same find-then-cast pattern as the male option: the female button is both a typed field and
    // the source of clickFemale taps.
    view = finder.findRequiredView(source, R.id.mfcheckfemale, "field 'checkFemaleBut' and method 'clickFemale'");
    target.checkFemaleBut = finder.castView(view, R.id.mfcheckfemale, "field 'checkFemaleBut'", Button.class);
    femaleClickView = view;
    femaleClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickFemale();
      }
    });
    // These check images and labels are only assigned, with no listeners, so unbind needs nothing
    // beyond nulling their fields.
    target.maleCheckView = finder.findRequiredViewAsType(source, R.id.mfmalecheck, "field 'maleCheckView'", ImageView.class);
    target.femaleCheckView = finder.findRequiredViewAsType(source, R.id.mffemalecheck, "field 'femaleCheckView'", ImageView.class);
    target.maleTextView = finder.findRequiredViewAsType(source, R.id.male_text, "field 'maleTextView'", TextView.class);
    target.femaleTextView = finder.findRequiredViewAsType(source, R.id.female_text, "field 'femaleTextView'", TextView.class);
    target.matchVideoOneView = finder.findRequiredView(source, R.id.matchvideoone, "field 'matchVideoOneView'");
    target.matchVideoTwoView = finder.findRequiredView(source, R.id.matchvideotwo, "field 'matchVideoTwoView'");
    // selectDateView is a plain View field, so any widget type in the layout is accepted here,
    // unlike the typed lookups that throw on a class mismatch.
    target.selectDateView = finder.findRequiredView(source, R.id.select_date, "field 'selectDateView' and method 'selectDate'");
    selectDateClickView = target.selectDateView;
    selectDateClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectDate();
      }
    });
    target.song_1View = finder.findRequiredViewAsType(source, R.id.song_1, "field 'song_1View'", EditText.class);
    target.song_2View = finder.findRequiredViewAsType(source, R.id.song_2, "field 'song_2View'", EditText.class);
    target.matchClassView = finder.findRequiredViewAsType(source, R.id.match_item, "field 'matchClassView'", TextView.class);
    target.palyerInfoView = finder.findRequiredViewAsType(source, R.id.player_info, "field 'palyerInfoView'", TextView.class);
    target.guardianInfoView = finder.findRequiredViewAsType(source, R.id.guardian_info, "field 'guardianInfoView'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is set to null at the very end of unbind, so a repeat call stops here before touching
    // the already-cleared listener fields.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    target.identifyView = null;
    target.playerNameView = null;
    target.birthdayView = null;
    target.identificateView = null;
    target.guardianNameView = null;
    target.guardianNumView = null;
    target.guardianMailView = null;
    target.checkMaleBut = null;
    target.checkFemaleBut = null;
    target.maleCheckView = null;
    target.femaleCheckView = null;
    target.maleTextView = null;
    target.femaleTextView = null;
    target.matchVideoOneView = null;
    target.matchVideoTwoView = null;
    target.selectDateView = null;
    target.song_1View = null;
    target.song_2View = null;
    target.matchClassView = null;
    target.palyerInfoView = null;
    target.guardianInfoView = null;

    // Listeners are removed through the private copies because the matching target fields were
    // nulled just above. Removing them drops each view's reference to the activity captured by the
    // listeners.
    identifyClickView.setOnClickListener(null);
    identifyClickView = null;
    maleClickView.setOnClickListener(null);
    maleClickView = null;
    femaleClickView.setOnClickListener(null);
    femaleClickView = null;
    selectDateClickView.setOnClickListener(null);
    selectDateClickView = null;

    // Clearing target is what makes the guard at the top reject a later call.
    this.target = null;
  }
}
