/*
 * Lays out TextView children left to right in rows that wrap when the next one would pass the
 * right edge. `onMeasure` pads each child and measures it at its natural size. It then counts rows
 * to compute a height from the last child's height times the row count. `onLayout` repeats the
 * same wrapping to place the children, restyles each one as white text on the label background,
 * and hides those past `maxNumberOfLine` rows when that limit is positive. Every child must be a
 * TextView, or the cast in `onLayout` throws.
 */
package com.selnevo.moments_topic.ui.weight;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnevo.moments_topic.R;

/**
 * 自定义标签
 */

public class LabelListView extends ViewGroup {

    private Context mContext;
    /**
     * All spacing values are raw pixels, not dp, so gaps and padding look smaller on denser
     * screens.
     */
    private final int TAGHORIZONTALMARGIN = 20, TAGVERTICALMARGIN = 20,
            TAGHORIZONTALPADDING = 30, TAGVERTICALPADDING = 8,
            TAGCORNERRADIUS = 12, TAGTEXTFONTSIZE_SP = 12;
    /**
     * 0 means no row limit; a positive value hides labels that would fall on later rows.
     */
    private int maxNumberOfLine = 0;

    public LabelListView(Context context) {
        super(context);
        mContext = context;
    }

    public LabelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public LabelListView(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int rr = r - l;
        int tempTopX = 0, lowY = 0;
        int line = 1;
        Log.v("Tag", "onLayout::" + rr);
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            TextView textView = (TextView) view;
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            view.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.label_shape_normal));

            int tempRight = tempTopX + view.getMeasuredWidth();
            int tempBottom = lowY + view.getMeasuredHeight();
            // A new row starts one child height plus 20 px lower, using the wrapping child's
            // height, so rows assume labels of equal height. For example, at width 300 with 120 px
            // labels, the first two go at x=0 and x=140 and the third wraps.
            if (tempRight > rr) { //如果宽度超出屏幕，就换行。
                tempTopX = 0;
                lowY = lowY + view.getMeasuredHeight() + TAGVERTICALMARGIN;
                tempRight = tempTopX + view.getMeasuredWidth();
                tempBottom = lowY + view.getMeasuredHeight();
                line += 1;
            }

            if (maxNumberOfLine == 0) {
                view.setVisibility(VISIBLE);
                view.layout(tempTopX, lowY, tempRight, tempBottom);
                tempTopX = tempTopX + view.getMeasuredWidth() + TAGHORIZONTALMARGIN;
            } else {
                if (line <= maxNumberOfLine) {
                    view.setVisibility(VISIBLE);
                    view.layout(tempTopX, lowY, tempRight, tempBottom);
                    tempTopX = tempTopX + view.getMeasuredWidth() + TAGHORIZONTALMARGIN;

                } else {
                    // Hidden labels still advance the x position, so row breaks after the limit
                    // match what an unlimited layout would produce.
                    view.setVisibility(GONE);
                    tempTopX = tempTopX + view.getMeasuredWidth() + TAGHORIZONTALMARGIN;

                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        View view = null;
        int allViewWidth = 0;
        int allViewHeight = TAGVERTICALMARGIN;
        int line = 1;
        Log.v("Tag", "onMeasure::" + width);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            view = getChildAt(i);
            view.setPadding(TAGHORIZONTALPADDING, TAGVERTICALPADDING, TAGHORIZONTALPADDING, TAGVERTICALPADDING);
            // Two zero specs mean UNSPECIFIED with size 0, so each label takes its natural size
            // and is never narrowed to the parent's width.
            view.measure(0, 0);
            allViewWidth += view.getMeasuredWidth();

            Log.v("sss", "measure:" + allViewWidth);
            // Wraps on the same test as `onLayout`: the accumulated widths plus the 20 px gaps,
            // before adding this label's gap. This keeps the row counts of both passes in step.
            if (allViewWidth > width) {
                // 换行后当前标签位于新行开头
                allViewWidth = view.getMeasuredWidth() + TAGHORIZONTALMARGIN;
                if (maxNumberOfLine == 0) {
                    line++;
                } else {
                    // With a limit set, the row count stops at `maxNumberOfLine`, so the height
                    // reserves space only for visible rows.
                    if (line < maxNumberOfLine) {
                        line++;
                    }
                }
            } else {
                allViewWidth += TAGHORIZONTALMARGIN;
            }

            // Recomputed for every child, so the final height uses the last child's height; for
            // example, 40 px labels on 2 rows give (40+20)*2-20 = 100 px.
            allViewHeight = (view.getMeasuredHeight() + TAGVERTICALMARGIN) * line;
        }
        // With no children, the height is 60*1-20 = 40 px, not 0.
        if (childCount == 0) {
            allViewHeight = (60) * line;
        }
        // The measured width is always the full spec size, whatever the spec mode, so under
        // `wrap_content` the view takes all the width it is offered.
        setMeasuredDimension(width, (allViewHeight - TAGVERTICALMARGIN));
    }

    public int getMaxNumberOfLine() {
        return maxNumberOfLine;
    }

    public void setMaxNumberOfLine(int maxNumberOfLine) {
        this.maxNumberOfLine = maxNumberOfLine;
    }
}
