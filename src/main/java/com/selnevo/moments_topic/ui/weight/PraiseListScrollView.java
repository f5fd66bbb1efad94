/*
 * A horizontal scroll view holds a single horizontal LinearLayout, itemLayout. updateData clears
 * that layout and rebuilds it: first the count TextView, then one avatar per thumb-up user. The
 * count view is created once in init and re-added on each update, so its click listener persists
 * across updates. Nothing is shown until updateData is called, because init adds nothing to
 * itemLayout.
 */
package com.selnevo.moments_topic.ui.weight;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.model.BasicUserModel;
import com.selnevo.moments_topic.model.MomentModel;
import com.selnevo.moments_topic.util.FrescoLoadUtils;
import com.selnevo.typicalslideview.util.ViewUtills;

import java.util.List;

/**
 * The thumb-up strip of a moment's detail: a thumb-up button with the count, followed by the
 * avatars of the users who thumbed it up, scrolling sideways. Tapping the button reports whether
 * the viewer is among them.
 */
public class PraiseListScrollView extends HorizontalScrollView {
    private LinearLayout itemLayout;
    private TextView countTextView;
    /**
     * Holds the value last passed to updateData. The button's click reads it, so the listener
     * learns the state the strip currently shows.
     */
    private boolean isThumbUp;
    private OnPraiseListScrollViewListener onPraiseListScrollViewListener;

    public PraiseListScrollView(Context context) {
        super(context);
        init(context);
    }

    public PraiseListScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PraiseListScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemLayout.setGravity(Gravity.CENTER_VERTICAL);
        // HorizontalScrollView allows only one child, so all content goes into itemLayout.
        addView(itemLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        countTextView = new TextView(context);
        countTextView.setGravity(Gravity.CENTER_VERTICAL);
        countTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.momentlist_icon_praise, 0, 0, 0);
        countTextView.setCompoundDrawablePadding(ViewUtills.dip2px(context, 4));
        countTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPraiseListScrollViewListener != null) {
                    // Passes the stored flag rather than reading the moment again, so it reflects
                    // the last updateData call.
                    onPraiseListScrollViewListener.clickThumbUp(isThumbUp);
                }
            }
        });
    }

    /**
     * Shows the count as given (e.g. "999+") and one avatar per user in the moment's thumb-up list.
     */
    public void updateData(MomentModel momentModel, String thumbUpCount, boolean isThumbUp) {
        this.isThumbUp = isThumbUp;
        Context context = getContext();
        // Clearing also detaches countTextView from itemLayout. Without this, re-adding it below
        // would throw, because the view would still have a parent.
        itemLayout.removeAllViews();
        countTextView.setText(thumbUpCount);
        countTextView.setSelected(isThumbUp);
        // The colour follows the same flag as the selected state: the classic colour when the
        // viewer has thumbed it up, the info colour otherwise.
        countTextView.setTextColor(ContextCompat.getColor(context, isThumbUp ? R.color.color_default_classic : R.color.color_default_text_info));
        // This 8dp margin spaces the count on both sides and surrounds each avatar.
        int margin = ViewUtills.dip2px(context, 8);
        LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        countParams.setMargins(margin, 0, margin, 0);
        itemLayout.addView(countTextView, countParams);
        List<BasicUserModel> users = momentModel.getRealThumbUpList();
        // With a null list, only the count button is shown.
        if (users != null) {
            int size = ViewUtills.dip2px(context, 32);
            for (BasicUserModel user : users) {
                SimpleDraweeView avatar = new SimpleDraweeView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                // There is no left margin, because the previous item's 8dp right margin already
                // separates the avatars.
                params.setMargins(0, margin, margin, margin);
                itemLayout.addView(avatar, params);
                // The placeholder head image shows until the avatar loads.
                FrescoLoadUtils.Builder.newBuilderWithDraweeView(avatar)
                        .setPlaceholderDrawable(ContextCompat.getDrawable(context, R.drawable.comment_icon_placeholder_headimage_40dp))
                        .setUriStr(user.getAvatarImage())
                        .build();
            }
        }
    }

    public void setOnPraiseListScrollViewListener(OnPraiseListScrollViewListener onPraiseListScrollViewListener) {
        this.onPraiseListScrollViewListener = onPraiseListScrollViewListener;
    }

    public interface OnPraiseListScrollViewListener {
        void clickThumbUp(boolean isInThumbupList);
    }
}
