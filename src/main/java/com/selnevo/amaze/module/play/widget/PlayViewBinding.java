/*
 * Binds the views of a layout to the fields of a PlayView and routes their clicks to PlayView
 * methods, using ButterKnife's Finder to look each view up by resource id inside source. The
 * constructor does all the work in one pass, top to bottom: it assigns plain fields, casts views
 * to the declared widget types, and attaches a DebouncingOnClickListener that forwards each click
 * to one target method. The target and the views that receive listeners are kept in fields of this
 * binding. Because every lookup is a required one, a layout that lacks any listed id, or holds a
 * view of the wrong type, makes construction fail before the binding is usable.
 */
package com.selnevo.amaze.module.play.widget;

import android.view.View;
import android.view.ViewGroup;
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
 * T is bounded by PlayView so the anonymous listeners below can call its click methods directly
 * and the constructor can write its view fields; those fields and methods must be visible from
 * this package for the assignments to compile.
 */
public class PlayViewBinding<T extends PlayView> implements Unbinder {
    /**
     * The same instance the constructor fills and that every click listener created below calls
     * into.
     */
    protected T target;

    /**
     * Each of these holds the exact View instance a click listener was attached to, either the
     * uncast result of findRequiredView or the same object also stored on the target.
     */
    private View commentView;
    private View feelView;
    private View feelFullScreenView;
    private View favoriteView;
    private View shareView;
    private View feel1View;
    private View feel2View;
    private View feel3View;
    private View feel4View;
    private View openCloseFeelView;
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
    private View showCutView;
    private View cutBgView;
    private View feelTmpView;

    /**
     * Views of the share menu and of feeltmp, closesharemenu and cutbg that have a click handler
     * on the target but no field there, so this binding is the only holder of the reference.
     */
    private View closeShareMenuView;
    private View friendCircleView;
    private View weixinView;
    private View pengyouquanView;
    private View weiboView;
    private View qqView;

    /**
     * source is the object Finder searches, such as an inflated view or activity, and it must
     * already contain every id below; the first missing or mistyped view throws, leaving only the
     * fields assigned before it set on target.
     */
    public PlayViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        // Reused scratch variable for the two-step lookup: find the raw View once, then cast it
        // for the target's field while keeping the raw reference for the listener.
        View view;

        // findRequiredViewAsType both finds and casts, so a view with id firstframe that is not a
        // SimpleDraweeView fails here rather than at first use; the quoted text only labels the
        // error message.
        target.firstFrame = finder.findRequiredViewAsType(source, R.id.firstframe, "field 'firstFrame'", SimpleDraweeView.class);
        // Fields declared as plain View need no cast, so findRequiredView alone is enough.
        target.mask = finder.findRequiredView(source, R.id.mask, "field 'mask'");
        target.videoHolder = finder.findRequiredViewAsType(source, R.id.videoholder, "field 'videoHolder'", ViewGroup.class);
        target.bottomControlBar = finder.findRequiredView(source, R.id.controlbar, "field 'bottomControlBar'");
        target.controlbarMask = finder.findRequiredView(source, R.id.controlbarMask, "field 'controlbarMask'");
        target.timeBar = finder.findRequiredViewAsType(source, R.id.timebar, "field 'timeBar'", SeekBar.class);
        target.shownTime = finder.findRequiredViewAsType(source, R.id.showntime, "field 'shownTime'", TextView.class);
        target.duration = finder.findRequiredViewAsType(source, R.id.videotime, "field 'duration'", TextView.class);

        // Chained assignment stores one View in both target.commentButton and commentView; the
        // description names both the field and the method because one lookup serves both bindings.
        commentView = target.commentButton = finder.findRequiredView(source, R.id.comment, "field 'commentButton' and method 'goComment'");
        // DebouncingOnClickListener in ButterKnife ignores clicks arriving until its re-enable
        // post runs, a guard shared by all such listeners, so one tap on any bound button blocks a
        // near-simultaneous tap on another.
        commentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is the final constructor parameter captured by the anonymous class, so
                // the call reaches the instance bound here even after this.target is reassigned.
                target.goComment();
            }
        });

        feelView = target.feelButton = finder.findRequiredView(source, R.id.feel, "field 'feelButton' and method 'showFeelMenu'");
        feelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showFeelMenu();
            }
        });

        // A group of display-only views: they receive fields but no click listeners.
        target.progressBar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", SimpleDraweeView.class);
        target.commentNum = finder.findRequiredViewAsType(source, R.id.commentnum, "field 'commentNum'", TextView.class);
        target.feelNum = finder.findRequiredViewAsType(source, R.id.feelnum, "field 'feelNum'", TextView.class);
        target.feelNum2 = finder.findRequiredViewAsType(source, R.id.feelnum2, "field 'feelNum2'", TextView.class);
        target.comboTextView = finder.findRequiredViewAsType(source, R.id.combo, "field 'comboTextView'", TextView.class);
        target.feelAnimationView = finder.findRequiredViewAsType(source, R.id.feelanimation, "field 'feelAnimationView'", SimpleDraweeView.class);
        target.feelContent = finder.findRequiredViewAsType(source, R.id.feelcontent, "field 'feelContent'", RelativeLayout.class);

        // Same chained pattern as commentButton; feelFullScreen stays typed as View, so no cast is
        // involved.
        feelFullScreenView = target.feelFullScreen = finder.findRequiredView(source, R.id.feelfullscreen, "field 'feelFullScreen' and method 'showFeelMenuFullScreen'");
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

        // castView throws if the view under id favorite is not an ImageView, so the field type and
        // the layout must agree; the uncast view still gets the listener.
        view = finder.findRequiredView(source, R.id.favorite, "field 'favoriteButton' and method 'favoriteVideo'");
        target.favoriteButton = finder.castView(view, R.id.favorite, "field 'favoriteButton'", ImageView.class);
        favoriteView = view;
        favoriteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.favoriteVideo();
            }
        });

        // Same find-then-cast pattern as favorite, with the click going to showShareMenu.
        view = finder.findRequiredView(source, R.id.share, "field 'shareButton' and method 'showShareMenu'");
        target.shareButton = finder.castView(view, R.id.share, "field 'shareButton'", ImageView.class);
        shareView = view;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showShareMenu();
            }
        });

        // The four feel buttons follow one pattern: each id feelN is cast to SimpleDraweeView and
        // its click calls the matching clickFeelN, so feel3 reaches clickFeel3 and no other
        // method.
        view = finder.findRequiredView(source, R.id.feel1, "field 'feelButton1' and method 'clickFeel1'");
        target.feelButton1 = finder.castView(view, R.id.feel1, "field 'feelButton1'", SimpleDraweeView.class);
        feel1View = view;
        feel1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickFeel1();
            }
        });

        view = finder.findRequiredView(source, R.id.feel2, "field 'feelButton2' and method 'clickFeel2'");
        target.feelButton2 = finder.castView(view, R.id.feel2, "field 'feelButton2'", SimpleDraweeView.class);
        feel2View = view;
        feel2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickFeel2();
            }
        });

        view = finder.findRequiredView(source, R.id.feel3, "field 'feelButton3' and method 'clickFeel3'");
        target.feelButton3 = finder.castView(view, R.id.feel3, "field 'feelButton3'", SimpleDraweeView.class);
        feel3View = view;
        feel3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickFeel3();
            }
        });

        view = finder.findRequiredView(source, R.id.feel4, "field 'feelButton4' and method 'clickFeel4'");
        target.feelButton4 = finder.castView(view, R.id.feel4, "field 'feelButton4'", SimpleDraweeView.class);
        feel4View = view;
        feel4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickFeel4();
            }
        });

        // feelList is stored as a plain View and gets no listener of its own.
        target.feelList = finder.findRequiredView(source, R.id.feellist, "field 'feelList'");

        // The same view both shows state through openCloseFeelButton and toggles it through
        // openOrCloseFeel.
        view = finder.findRequiredView(source, R.id.openclosefeel, "field 'openCloseFeelButton' and method 'openOrCloseFeel'");
        target.openCloseFeelButton = finder.castView(view, R.id.openclosefeel, "field 'openCloseFeelButton'", ImageView.class);
        openCloseFeelView = view;
        openCloseFeelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openOrCloseFeel();
            }
        });

        // shareMenu and guideView are containers only; the buttons inside shareMenu are bound
        // separately near the end.
        target.shareMenu = finder.findRequiredView(source, R.id.sharemenu, "field 'shareMenu'");
        target.guideView = finder.findRequiredView(source, R.id.guide, "field 'guideView'");

        // cutBtn is cast to TextView, so the layout element with id cutbtn must be a TextView or a
        // subclass.
        view = finder.findRequiredView(source, R.id.cutbtn, "field 'cutBtn' and method 'cutVideo'");
        target.cutBtn = finder.castView(view, R.id.cutbtn, "field 'cutBtn'", TextView.class);
        cutBtnView = view;
        cutBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cutVideo();
            }
        });

        // The nine cut options repeat the find, cast, store, listen pattern; id cutN feeds target
        // field cutN and calls target method cutN, so adding a tenth needs all four steps.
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

        // cutHint is a read-only label cast to TextView without a listener.
        target.cutHint = finder.findRequiredViewAsType(source, R.id.cuthint, "field 'cutHint'", TextView.class);

        // Chained assignment like commentButton: showCutBtn keeps the View type and its click
        // calls showOrHideCutView.
        showCutView = target.showCutBtn = finder.findRequiredView(source, R.id.showcut, "field 'showCutBtn' and method 'showOrHideCutView'");
        showCutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showOrHideCutView();
            }
        });

        // cutView receives no listener here; showOrHideCutView on the target works with it.
        target.cutView = finder.findRequiredView(source, R.id.cutview, "field 'cutView'");

        // Description says only method, because cutbg has no target field; the view is reachable
        // solely through cutBgView.
        cutBgView = finder.findRequiredView(source, R.id.cutbg, "method 'cutBg'");
        cutBgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cutBg();
            }
        });

        // feeltmp likewise binds only a method; a click on it calls hideFeelMenu.
        feelTmpView = finder.findRequiredView(source, R.id.feeltmp, "method 'hideFeelMenu'");
        feelTmpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.hideFeelMenu();
            }
        });

        // From here to the end each share entry is a listener-only binding: the target gets no
        // field, and each id maps to exactly one share method.
        closeShareMenuView = finder.findRequiredView(source, R.id.closesharemenu, "method 'closeShareMenu'");
        closeShareMenuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.closeShareMenu();
            }
        });

        // The id friend_circle calls shareFriendCircle.
        friendCircleView = finder.findRequiredView(source, R.id.friend_circle, "method 'shareFriendCircle'");
        friendCircleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.shareFriendCircle();
            }
        });

        // The id weixin calls shareWiexin, spelled as declared on the target; the method name must
        // match that declaration exactly or this will not compile.
        weixinView = finder.findRequiredView(source, R.id.weixin, "method 'shareWiexin'");
        weixinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.shareWiexin();
            }
        });

        // The id pengyouquan calls sharePengyouquan.
        pengyouquanView = finder.findRequiredView(source, R.id.pengyouquan, "method 'sharePengyouquan'");
        pengyouquanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.sharePengyouquan();
            }
        });

        // The id weibo calls shareWeibo.
        weiboView = finder.findRequiredView(source, R.id.weibo, "method 'shareWeibo'");
        weiboView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.shareWeibo();
            }
        });

        // The id qq calls shareQQ; as the last required lookup, it fails only after every earlier
        // field and listener has already been set.
        qqView = finder.findRequiredView(source, R.id.qq, "method 'shareQQ'");
        qqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.shareQQ();
            }
        });
    }
}
