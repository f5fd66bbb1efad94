/*
 * Shows a full-screen share panel over an activity by adding a view straight to the window
 * manager, with a blurred snapshot of the screen behind it. show captures the chosen content view,
 * shrinks and blurs it, fades the panel in and attaches it; dismiss detaches it. Clicks on a
 * channel's icon, label or blank area dismiss the panel, start the share for that channel and
 * report it to the ShareListener, and each share outcome reports onDismiss. The attached flag
 * keeps each addView paired with one removal.
 */
package com.selnevo.amaze.module.rank.view;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;
import com.selnevo.amaze.model.share.ShareInfo;
import com.selnevo.amaze.module.detail.util.ShareUtils;

public class SharePopupWindow {
    private Activity activity;
    /**
     * Picks which view is captured for the blurred background; show compares it against exact
     * strings.
     */
    private String source;
    private ViewGroup rootView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Replaced on each show and read by the click handler, so a share uses the info from the
     * latest show call.
     */
    private ShareInfo shareInfo;
    private ShareListener listener;

    @BindView(R.id.friend_circle)
    ImageView friendCircle;
    @BindView(R.id.weixin)
    ImageView weixinView;
    @BindView(R.id.weibo)
    ImageView weiboView;
    @BindView(R.id.qq)
    ImageView qqView;

    @BindView(R.id.weixin_text)
    TextView  wxTextView;
    @BindView(R.id.wxpengyouquan_text)
    TextView  wxpyqTextView;
    @BindView(R.id.qq_text)
    TextView  qqTextView;
    @BindView(R.id.weibo_text)
    TextView  weiboTextView;

    @BindView(R.id.wechat_blank)
    TextView  wxBlank;
    @BindView(R.id.pyq_blank)
    TextView  pyqBlank;
    @BindView(R.id.qq_blank)
    TextView  qqBlank;
    @BindView(R.id.weibo_blank)
    TextView  weiboBlank;

    /**
     * Dismisses first, then tests the clicked id against each channel's group of three views.
     */
    View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
            if (v.getId() == R.id.friend_circle || v.getId() == R.id.wxpengyouquan_text || v.getId() == R.id.wechat_blank) {
                // The share helper gets the key pengyouquan while the listener is told
                // wechat_timeline; for the other channels both strings match.
                ShareUtils.sharePlaylistIfValid(shareInfo, "pengyouquan", shareCallback);
                if (SharePopupWindow.this.listener != null) SharePopupWindow.this.listener.onShare("wechat_timeline");
            }
            if (v.getId() == R.id.weixin || v.getId() == R.id.weixin_text || v.getId() == R.id.pyq_blank) {
                ShareUtils.sharePlaylistIfValid(shareInfo, "wechat", shareCallback);
                if (SharePopupWindow.this.listener != null) SharePopupWindow.this.listener.onShare("wechat");
            }
            if (v.getId() == R.id.weibo || v.getId() == R.id.weibo_text || v.getId() == R.id.weibo_blank) {
                ShareUtils.sharePlaylistIfValid(shareInfo, "weibo",shareCallback);
                if (SharePopupWindow.this.listener != null) SharePopupWindow.this.listener.onShare("weibo");
            }
            if (v.getId() == R.id.qq || v.getId() == R.id.qq_text || v.getId() == R.id.qq_blank) {
                ShareUtils.sharePlaylistIfValid(shareInfo, "qq",shareCallback);
                if (SharePopupWindow.this.listener != null) SharePopupWindow.this.listener.onShare("qq");
            }
        }
    };

    private final int animDuration = 250;
    /**
     * visible drives back-key handling; attached tracks whether rootView is currently added to the
     * window manager.
     */
    private boolean visible;
    private boolean attached;
    /**
     * Success, cancel and error are reported the same way, as onDismiss on the listener if one is
     * set.
     */
    ShareUtils.ShareCallback shareCallback = new ShareUtils.ShareCallback() {
        @Override
        public void onSuccess() {
            if (SharePopupWindow.this.listener != null) SharePopupWindow.this.listener.onDismiss();
        }

        @Override
        public void onCancel() {
            if (SharePopupWindow.this.listener != null) SharePopupWindow.this.listener.onDismiss();
        }

        @Override
        public void onError() {
            if (SharePopupWindow.this.listener != null) SharePopupWindow.this.listener.onDismiss();
        }
    };

    /**
     * Leaves every field unset and does not run initViews, so the bound views stay null.
     */
    public SharePopupWindow(){
    }

    /**
     * listener may be null, since every use of it checks first.
     */
    public SharePopupWindow(Activity activity, String source, ShareListener listener) {
        this.activity = activity;
        this.source = source;
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        this.listener = listener;
        // shareClickListener and shareCallback are field initializers, which run before this
        // constructor body, so they exist by the time initViews wires them.
        initViews();
    }

    private void initViews() {
        // Inflated with no parent, since the view is attached later through the window manager
        // rather than into the activity's hierarchy.
        rootView = (ViewGroup) View.inflate(activity, R.layout.share_popupwindow, null);
        // Must come before the setOnClickListener calls below, which would otherwise hit null view
        // fields.
        ButterKnife.bind(this, rootView);
        // Full-screen and anchored top-left, with an alpha channel so the blurred background and
        // the fade can show.
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        friendCircle.setOnClickListener(shareClickListener);
        weixinView.setOnClickListener(shareClickListener);
        weiboView.setOnClickListener(shareClickListener);
        qqView.setOnClickListener(shareClickListener);

        wxTextView.setOnClickListener(shareClickListener);
        wxpyqTextView.setOnClickListener(shareClickListener);
        qqTextView.setOnClickListener(shareClickListener);
        weiboTextView.setOnClickListener(shareClickListener);

        wxBlank.setOnClickListener(shareClickListener);
        pyqBlank.setOnClickListener(shareClickListener);
        qqBlank.setOnClickListener(shareClickListener);
        weiboBlank.setOnClickListener(shareClickListener);

        // Taps that reach the root view itself close the panel.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Back closes the panel while it is visible; key events arrive only because show
                // gives rootView focus.
                if (keyCode == KeyEvent.KEYCODE_BACK && visible) {
                    dismiss();
                }
                return visible;
            }
        });
    }

    /**
     * The attached check means a second call, or a call before any show, removes nothing.
     */
    public void dismiss() {
        this.visible = false;
        if (attached) {
            attached = false;
            windowManager.removeViewImmediate(rootView);
        }
    }

    /**
     * An already attached panel is kept and only gets the new share info; otherwise the background
     * is built and the panel attached.
     */
    public void show(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
        visible = true;
        Log.i("Log.i", "showPopupWindow: " + attached);
        if (!attached) {
            try {
                // The default capture is the activity's content area; the playlist source narrows
                // it to content_play_list inside it and the webview source uses
                // decor_content_parent instead.
                View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                if (source.equals("from___playlist")) {
                    contentView = contentView.findViewById(R.id.content_play_list);
                } else if (source.equals("from___webview")){
                    contentView = activity.getWindow().getDecorView().findViewById(R.id.decor_content_parent);
                }
                // The background is set before addView so the panel appears with the blur in place
                // and at alpha 0 for the fade.
                showBlurredBackground(captureView(contentView));
                windowManager = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
                windowManager.addView(rootView, layoutParams);
                // Set only after addView returns; an exception above leaves attached false, so a
                // later show tries again and dismiss removes nothing.
                attached = true;
                // Focus is what lets rootView's key listener receive the back key.
                rootView.setFocusable(true);
                rootView.setFocusableInTouchMode(true);
                rootView.requestFocus();
                rootView.requestFocusFromTouch();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws the view at its measured size, so the view must already be measured; a zero width or
     * height makes createBitmap throw.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private void showBlurredBackground(Bitmap bitmap) {
        // downscale before blurring to keep it cheap
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 3, bitmap.getHeight() / 3, false);
        // The capture was just cut to a third per side, e.g. 1080x1920 to 360x640, so the radius-5
        // blur spans about 15 pixels once the drawable stretches back over the full-screen panel.
        bitmap = blurBitmap(activity, bitmap, 5);
        // Starts transparent so the panel fades in over the 250 ms set in the call below.
        rootView.setAlpha(0);
        rootView.setBackgroundDrawable(new BitmapDrawable(bitmap));
        animateAlpha(rootView, 0, 1, 250);
    }

    private void  animateAlpha(final View view, int start, int end, int duration) {
        // The int bounds widen to floats, so 0 to 1 interpolates smoothly; each frame writes the
        // current value as the view's alpha.
        ValueAnimator va = ValueAnimator.ofFloat(start, end);
        va.setDuration(duration);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setAlpha(value);
            }
        });
        va.start();
    }

    /**
     * Below API 17 no blur is applied and the input comes back unchanged.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return blurWithRenderScript(context, bitmap, radius);
        } else {
            return bitmap;
        }
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurWithRenderScript(Context context, Bitmap bitmap, int radius) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            RenderScript rs = RenderScript.create(context);
            final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // forEach writes the blurred pixels into allOut, and copyTo then moves them into
            // output.
            Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
            Allocation allOut = Allocation.createFromBitmap(rs, output);
            script.setRadius(radius);
            script.setInput(allIn);
            script.forEach(allOut);
            allOut.copyTo(output);
            bitmap.recycle();
            rs.destroy();
            return output;
        }
        return bitmap;
    }

    /**
     * onShare receives wechat_timeline, wechat, weibo or qq when a channel is tapped; onDismiss is
     * what the share callback reports for each outcome.
     */
    public interface ShareListener {
        public void onDismiss();

        public void onShare(String channel);
    }
}
