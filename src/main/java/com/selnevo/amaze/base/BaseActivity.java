/*
 * Gives the app's activities their own title bar in place of the default one. Whenever content is
 * set, and only if the theme has an action bar, a bar is built from code with a back button, a
 * centered title, a text button and an image button. It is installed as the action bar's custom
 * view. Subclasses change the bar through the hooks called while it is built. setCenterTitle
 * changes the title afterwards.
 */
package com.selnevo.amaze.base;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnevo.support.ui.util.DensityUtils;

/**
 * The app's activities: the support.ui base plus a title bar. A screen whose theme has an action
 * bar gets, as that bar, a back button (initLeftButton), the title (getActionBarTitle,
 * onTitleViewReady) and a right button and text button that start hidden (hideRightButton,
 * hideRightTextButton); subclasses override these hooks to use them.
 */
public class BaseActivity extends com.selnevo.support.ui.base.BaseActivity {
    private TextView titleView;

    /**
     * A null title is shown as empty text.
     */
    protected String getActionBarTitle() {
        return getTitle() == null ? "" : getTitle().toString();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated here with no parent, so that both setContentView paths get the
        // title bar. With no parent, the root's layout_ attributes from the XML are not applied.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // This is null when the theme has no action bar. Such a screen gets no title bar, and
        // setCenterTitle does nothing on it.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The default title is turned off so that only the custom bar's centered title shows.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            View titleBar = createTitleBar(getActionBarTitle());
            actionBar.setCustomView(titleBar, new ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ((Toolbar) titleBar.getParent()).setContentInsetsAbsolute(0, 0);
        }
    }

    /**
     * Each call builds a new bar and replaces titleView. Calling setContentView again therefore
     * moves setCenterTitle onto the new bar.
     */
    private View createTitleBar(String title) {
        Context context = this;
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.rgb(0x22, 0x22, 0x2a));
        ImageButton left = new ImageButton(context);
        left.setImageResource(android.R.drawable.ic_media_previous);
        left.setBackgroundColor(Color.TRANSPARENT);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        ImageButton right = new ImageButton(context);
        right.setBackgroundColor(Color.TRANSPARENT);
        Button rightText = new Button(context);
        rightText.setTextColor(Color.WHITE);
        rightText.setBackgroundColor(Color.TRANSPARENT);
        // Both image buttons are squares 48dp wide, and the text button is as tall as they are.
        int side = DensityUtils.dpToPx(context, 48);
        bar.addView(left, new LinearLayout.LayoutParams(side, side));
        // A width of 0 with a weight of 1 gives the title all the space the buttons leave. It
        // stays centered between them.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(rightText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, side));
        bar.addView(right, new LinearLayout.LayoutParams(side, side));
        // The hooks run after every view is in the bar and titleView is set, so an override can
        // change visibility, text or listeners. Both right buttons start hidden unless a subclass
        // overrides the hide methods.
        initLeftButton(left);
        onTitleViewReady(titleView);
        hideRightButton(right);
        hideRightTextButton(rightText);
        return bar;
    }

    protected void initLeftButton(ImageButton leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By default the back button closes the screen.
                finish();
            }
        });
    }

    protected void onTitleViewReady(TextView titleView) {
    }

    protected void hideRightButton(ImageButton rightButton) {
        rightButton.setVisibility(View.GONE);
    }

    protected void hideRightTextButton(Button rightTextButton) {
        rightTextButton.setVisibility(View.GONE);
    }

    public void setCenterTitle(String title) {
        // Before a bar exists, the call is ignored.
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
