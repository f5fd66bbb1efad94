/*
 * Looks up each view of the detail screen in the source object by resource id, stores it into a
 * field of the target fragment, and attaches click listeners that forward taps to methods on that
 * fragment. All of the work happens once, in the constructor, as one fixed sequence of lookups. A
 * required id that is absent or of the wrong type throws during construction, and any fields and
 * listeners bound before that point stay set. Views that both fill a target field and take clicks,
 * and views that only take clicks, are also kept in private fields of this binding.
 */
package com.selnevo.amaze.module.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.module.detail.widgets.BubbleView;

/**
 * The bound type lets the binding write straight into the fields of DetailFragment or a subclass,
 * so every field assigned here must be non-private and visible from this package for the code to
 * compile.
 */
public class DetailFragmentBinding<T extends DetailFragment> implements Unbinder {
  /**
   * Held so the binding keeps a reference to the fragment whose fields it filled.
   */
  protected T target;

  /**
   * Each private View field below holds the uncast view that received a click listener, one field
   * per listener-bound id.
   */
  private View avatarView;

  private View commentButtonView;

  private View feelButtonView;

  private View feelFullScreenView;

  private View favoriteButtonView;

  private View shareButtonView;

  private View downloadButtonView;

  private View feelButton1View;

  private View feelButton2View;

  private View feelButton3View;

  private View feelButton4View;

  private View openCloseFeelButtonView;

  private View cutBtnView;

  private View cut1View;

  private View cut2View;

  private View cut3View;

  private View cut4View;

  private View cut5View;

  private View cut6View;

  private View cut7View;

  private View cut8View;

  private View cut9View;

  private View showCutButtonView;

  /**
   * feelTmpView through cutBgView hold views bound only to a click method, with no matching field
   * on the target.
   */
  private View feelTmpView;

  private View backView;

  private View weixinShareView;

  private View pengyouquanShareView;

  private View weiboShareView;

  private View qqShareView;

  private View cutBgView;

  /**
   * The finder decides how an id is resolved against source, so the same binding code can search
   * whatever root object the caller passes in.
   */
  public DetailFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step; the quoted description is
    // only used to word the exception thrown when the view is missing or of the wrong type.
    target.firstFrame = finder.findRequiredViewAsType(source, R.id.firstframe, "field 'firstFrame'", SimpleDraweeView.class);
    // Fields typed as plain View need no cast, so findRequiredView alone is enough.
    target.mask = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    target.fullScreenControl = finder.findRequiredViewAsType(source, R.id.controlbutton, "field 'fullScreenControl'", Button.class);
    target.videoHolder = finder.findRequiredViewAsType(source, R.id.videoholder, "field 'videoHolder'", ViewGroup.class);
    target.infoView = finder.findRequiredView(source, R.id.info, "field 'infoView'");
    // Reused as scratch for every lookup that also gets a click listener.
    View view;
    // Lookup and cast are split here: the uncast view receives the listener and is kept in
    // avatarView, while the cast SimpleDraweeView goes to target.avatar, and both refer to the
    // same object.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'viewAuthoer'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    avatarView = view;
    // ButterKnife's DebouncingOnClickListener shares one static enabled flag across all its
    // instances and re-enables it by posting to the main thread, so two taps arriving before that
    // post runs, even on different buttons, fire only the first callback.
    avatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Calls through the captured final constructor parameter rather than this.target, so the
        // listener always reaches the fragment it was built with.
        target.viewAuthoer();
      }
    });
    target.bottomControlBar = finder.findRequiredView(source, R.id.controlbar, "field 'bottomControlBar'");
    target.timeBar = finder.findRequiredViewAsType(source, R.id.timebar, "field 'timeBar'", SeekBar.class);
    target.shownTime = finder.findRequiredViewAsType(source, R.id.showntime, "field 'shownTime'", TextView.class);
    target.duration = finder.findRequiredViewAsType(source, R.id.videotime, "field 'duration'", TextView.class);
    // commentButton is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.comment, "field 'commentButton' and method 'goComment'");
    target.commentButton = view;
    commentButtonView = view;
    commentButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goComment();
      }
    });
    // The feel button opens the feel menu; its full-screen counterpart is bound separately further
    // down, to a different method.
    view = finder.findRequiredView(source, R.id.feel, "field 'feelButton' and method 'showFeelMenu'");
    target.feelButton = view;
    feelButtonView = view;
    feelButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showFeelMenu();
      }
    });
    // The progress indicator is a SimpleDraweeView, so an id pointing at any other widget class
    // fails the cast here.
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", SimpleDraweeView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tagsView = finder.findRequiredViewAsType(source, R.id.tags, "field 'tagsView'", ViewGroup.class);
    target.commentNum = finder.findRequiredViewAsType(source, R.id.commentnum, "field 'commentNum'", TextView.class);
    target.feelNum = finder.findRequiredViewAsType(source, R.id.feelnum, "field 'feelNum'", TextView.class);
    target.feelNum2 = finder.findRequiredViewAsType(source, R.id.feelnum2, "field 'feelNum2'", TextView.class);
    target.backView = finder.findRequiredView(source, R.id.backcontainer, "field 'backView'");
    target.comboTextView = finder.findRequiredViewAsType(source, R.id.combo, "field 'comboTextView'", TextView.class);
    target.feelAnimationView = finder.findRequiredViewAsType(source, R.id.feelanimation, "field 'feelAnimationView'", SimpleDraweeView.class);
    target.feelContent = finder.findRequiredViewAsType(source, R.id.feelcontent, "field 'feelContent'", RelativeLayout.class);
    // Same split pattern as the avatar, but feelFullScreen is a plain View, so no castView call is
    // needed.
    view = finder.findRequiredView(source, R.id.feelfullscreen, "field 'feelFullScreen' and method 'showFeelMenuFullScreen'");
    target.feelFullScreen = view;
    feelFullScreenView = view;
    feelFullScreenView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showFeelMenuFullScreen();
      }
    });
    target.bubbleView = finder.findRequiredViewAsType(source, R.id.bubbleview, "field 'bubbleView'", BubbleView.class);
    target.playButton = finder.findRequiredViewAsType(source, R.id.play, "field 'playButton'", ImageButton.class);
    target.pauseButton = finder.findRequiredViewAsType(source, R.id.pause, "field 'pauseButton'", ImageButton.class);
    target.feelImage = finder.findRequiredViewAsType(source, R.id.feelimage, "field 'feelImage'", ImageView.class);
    target.textHolder = finder.findRequiredView(source, R.id.textholder, "field 'textHolder'");
    target.centerText = finder.findRequiredViewAsType(source, R.id.centertext, "field 'centerText'", TextView.class);
    target.centerIamge = finder.findRequiredViewAsType(source, R.id.centerimage, "field 'centerIamge'", ImageView.class);
    // favorite, share and download each follow the find, cast, keep and listen sequence, each
    // mapped to its own target method.
    view = finder.findRequiredView(source, R.id.favorite, "field 'favoriteButton' and method 'favoriteVideo'");
    target.favoriteButton = finder.castView(view, R.id.favorite, "field 'favoriteButton'", ImageView.class);
    favoriteButtonView = view;
    favoriteButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.favoriteVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.share, "field 'shareButton' and method 'showShareMenu'");
    target.shareButton = finder.castView(view, R.id.share, "field 'shareButton'", ImageView.class);
    shareButtonView = view;
    shareButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showShareMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.download, "field 'downloadButton' and method 'downloadVideo'");
    target.downloadButton = finder.castView(view, R.id.download, "field 'downloadButton'", ImageView.class);
    downloadButtonView = view;
    downloadButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.downloadVideo();
      }
    });
    // The four feel buttons repeat one pattern, each id tied to its own clickFeelN method; adding
    // a fifth would need a target field, a private view field, a lookup and a listener.
    view = finder.findRequiredView(source, R.id.feel1, "field 'feelButton1' and method 'clickFeel1'");
    target.feelButton1 = finder.castView(view, R.id.feel1, "field 'feelButton1'", SimpleDraweeView.class);
    feelButton1View = view;
    feelButton1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickFeel1();
      }
    });
    view = finder.findRequiredView(source, R.id.feel2, "field 'feelButton2' and method 'clickFeel2'");
    target.feelButton2 = finder.castView(view, R.id.feel2, "field 'feelButton2'", SimpleDraweeView.class);
    feelButton2View = view;
    feelButton2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickFeel2();
      }
    });
    view = finder.findRequiredView(source, R.id.feel3, "field 'feelButton3' and method 'clickFeel3'");
    target.feelButton3 = finder.castView(view, R.id.feel3, "field 'feelButton3'", SimpleDraweeView.class);
    feelButton3View = view;
    feelButton3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickFeel3();
      }
    });
    view = finder.findRequiredView(source, R.id.feel4, "field 'feelButton4' and method 'clickFeel4'");
    target.feelButton4 = finder.castView(view, R.id.feel4, "field 'feelButton4'", SimpleDraweeView.class);
    feelButton4View = view;
    feelButton4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickFeel4();
      }
    });
    // feelList is bound as a field only; it takes no click listener here.
    target.feelList = finder.findRequiredView(source, R.id.feellist, "field 'feelList'");
    // The open/close control toggles through a single method, openOrCloseFeel.
    view = finder.findRequiredView(source, R.id.openclosefeel, "field 'openCloseFeelButton' and method 'openOrCloseFeel'");
    target.openCloseFeelButton = finder.castView(view, R.id.openclosefeel, "field 'openCloseFeelButton'", ImageView.class);
    openCloseFeelButtonView = view;
    openCloseFeelButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openOrCloseFeel();
      }
    });
    target.shareMenu = finder.findRequiredView(source, R.id.sharemenu, "field 'shareMenu'");
    target.rightContent = finder.findRequiredView(source, R.id.rightcontent, "field 'rightContent'");
    target.guideView = finder.findRequiredView(source, R.id.guide, "field 'guideView'");
    // cutBtn starts the cut through cutVideo; the nine cut options below are separate targets.
    view = finder.findRequiredView(source, R.id.cutbtn, "field 'cutBtn' and method 'cutVideo'");
    target.cutBtn = finder.castView(view, R.id.cutbtn, "field 'cutBtn'", TextView.class);
    cutBtnView = view;
    cutBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cutVideo();
      }
    });
    // cut1 to cut9 bind each TextView to the target method of the same name, and an absent id
    // stops binding at that option, leaving the later ones unset.
    view = finder.findRequiredView(source, R.id.cut1, "field 'cut1' and method 'cut1'");
    target.cut1 = finder.castView(view, R.id.cut1, "field 'cut1'", TextView.class);
    cut1View = view;
    cut1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cut1();
      }
    });
    view = finder.findRequiredView(source, R.id.cut2, "field 'cut2' and method 'cut2'");
    target.cut2 = finder.castView(view, R.id.cut2, "field 'cut2'", TextView.class);
    cut2View = view;
    cut2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cut2();
      }
    });
    view = finder.findRequiredView(source, R.id.cut3, "field 'cut3' and method 'cut3'");
    target.cut3 = finder.castView(view, R.id.cut3, "field 'cut3'", TextView.class);
    cut3View = view;
    cut3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cut3();
      }
    });
    view = finder.findRequiredView(source, R.id.cut4, "field 'cut4' and method 'cut4'");
    target.cut4 = finder.castView(view, R.id.cut4, "field 'cut4'", TextView.class);
    cut4View = view;
    cut4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cut4();
      }
    });
    view = finder.findRequiredView(source, R.id.cut5, "field 'cut5' and method 'cut5'");
    target.cut5 = finder.castView(view, R.id.cut5, "field 'cut5'", TextView.class);
    cut5View = view;
    cut5View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cut5();
      }
    });
    view = finder.findRequiredView(source, R.id.cut6, "field 'cut6' and method 'cut6'");
    target.cut6 = finder.castView(view, R.id.cut6, "field 'cut6'", TextView.class);
    cut6View = view;
    cut6View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cut6();
      }
    });
    view = finder.findRequiredView(source, R.id.cut7, "field 'cut7' and method 'cut7'");
    target.cut7 = finder.castView(view, R.id.cut7, "field 'cut7'", TextView.class);
    cut7View = view;
    cut7View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cut7();
      }
    });
    view = finder.findRequiredView(source, R.id.cut8, "field 'cut8' and method 'cut8'");
    target.cut8 = finder.castView(view, R.id.cut8, "field 'cut8'", TextView.class);
    cut8View = view;
    cut8View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cut8();
      }
    });
    view = finder.findRequiredView(source, R.id.cut9, "field 'cut9' and method 'cut9'");
    target.cut9 = finder.castView(view, R.id.cut9, "field 'cut9'", TextView.class);
    cut9View = view;
    cut9View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cut9();
      }
    });
    // cutHint is bound as a field only and takes no listener.
    target.cutHint = finder.findRequiredViewAsType(source, R.id.cuthint, "field 'cutHint'", TextView.class);
    // showCutBtn is stored as a plain View and toggles the cut view through showOrHideCutView.
    view = finder.findRequiredView(source, R.id.showcut, "field 'showCutBtn' and method 'showOrHideCutView'");
    target.showCutBtn = view;
    showCutButtonView = view;
    showCutButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showOrHideCutView();
      }
    });
    // cutView and wholeContent are field-only containers bound after the cut controls.
    target.cutView = finder.findRequiredView(source, R.id.cutview, "field 'cutView'");
    target.wholeContent = finder.findRequiredView(source, R.id.wholecontent, "field 'wholeContent'");
    // From here on, views are bound only to a method: they must still exist in the layout, because
    // findRequiredView throws otherwise, but no target field is assigned.
    view = finder.findRequiredView(source, R.id.feeltmp, "method 'hideFeelMenu'");
    feelTmpView = view;
    feelTmpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.hideFeelMenu();
      }
    });
    // back forwards to goBack, so the back action goes through the fragment rather than being
    // handled in this binding.
    view = finder.findRequiredView(source, R.id.back, "method 'goBack'");
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goBack();
      }
    });
    // The four share views map one-to-one to shareWiexin, sharePengyouquan, shareWeibo and shareQQ
    // on the target.
    view = finder.findRequiredView(source, R.id.weixin, "method 'shareWiexin'");
    weixinShareView = view;
    weixinShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.shareWiexin();
      }
    });
    view = finder.findRequiredView(source, R.id.pengyouquan, "method 'sharePengyouquan'");
    pengyouquanShareView = view;
    pengyouquanShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.sharePengyouquan();
      }
    });
    view = finder.findRequiredView(source, R.id.weibo, "method 'shareWeibo'");
    weiboShareView = view;
    weiboShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.shareWeibo();
      }
    });
    view = finder.findRequiredView(source, R.id.qq, "method 'shareQQ'");
    qqShareView = view;
    qqShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.shareQQ();
      }
    });
    // cutbg is bound last and calls cutBg; the last lookup to succeed decides how far binding got
    // if a later id were missing.
    view = finder.findRequiredView(source, R.id.cutbg, "method 'cutBg'");
    cutBgView = view;
    cutBgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cutBg();
      }
    });
  }
}
