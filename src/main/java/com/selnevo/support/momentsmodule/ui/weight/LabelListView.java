/*
 * Lays out its child views as tags that flow left to right, wrapping to a new row when the next
 * tag would pass the right edge, with an optional cap on the number of rows. onMeasure pads each
 * child, measures it at its natural size and sums the widths to count rows and set the height.
 * onLayout repeats the same wrap walk to place and style the tags, and it hides tags that fall on
 * rows past the cap. Both passes must wrap the same way, so a change to the spacing or to the wrap
 * test belongs in both.
 */
package com.selnevo.support.momentsmodule.ui.weight;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnevo.support.momentsmodule.R;

public class LabelListView extends ViewGroup {
    /**
     * Added after each tag and between rows in both passes; onMeasure also subtracts one of it
     * from the final height.
     */
    private final int TAGHORIZONTALMARGIN = 20;//Horizontal spacing
    private final int TAGVERTICALMARGIN = 20;//Vertical spacing
    private final int TAGHORIZONTALPADDING = 30;//The distance between tagText and TagCell
    private final int TAGVERTICALPADDING = 8;//The distance between tagText and TagCell in height;

    private final int TAGCORNERRADIUS = 12;
    private final int TAGTEXTFONTSIZE_SP = 12; //Set the font size, unit SP

    private Context mContext;
    /**
     * Both passes read this value, so a new value only takes effect at the next measure and
     * layout.
     */
    private int maxNumberOfLine = 0; //The maximum number of lines displayed (0 means without limit)

    public LabelListView(Context context) {
        super(context);
        mContext = context;
    }

    public LabelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public LabelListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();
        int measureWidth = r - l;
        Log.v("Tag", "onLayout::" + measureWidth);
        int rowHeight = 0;
        int left = 0;
        int top = 0;
        int currentLine = 1;
        for (int i = 0; i < childCount; i++) {
            View singleChildView = getChildAt(i);
            ((TextView) singleChildView).setTextColor(ContextCompat.getColor(mContext, R.color.white));
            singleChildView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.label_shape_normal));

            int singleChildViewWidth = singleChildView.getMeasuredWidth();
            int singleChildViewHeight = singleChildView.getMeasuredHeight();
            // The row height is the current child's height, so a wrap moves down by the height of
            // the tag that wraps, plus the vertical margin.
            rowHeight = singleChildViewHeight;
            int childRight = left + singleChildViewWidth;
            int childBottom = top + singleChildViewHeight;
            // left already includes the margin after the previous tag, so this is the same test as
            // sumWidth > screenWidth in onMeasure.
            if (childRight > measureWidth) {
                left = 0;
                top = top + rowHeight + TAGVERTICALMARGIN;
                childBottom = top + rowHeight;
                childRight = left + singleChildViewWidth;
                currentLine++;
            }
            if (maxNumberOfLine == 0){
                singleChildView.setVisibility(VISIBLE);
                singleChildView.layout(left, top, childRight, childBottom);
                left += singleChildViewWidth + TAGHORIZONTALMARGIN;
            }else {
                if (currentLine <= maxNumberOfLine){
                    singleChildView.setVisibility(VISIBLE);
                    singleChildView.layout(left, top, childRight, childBottom);
                    left += singleChildViewWidth + TAGHORIZONTALMARGIN;
                }else {
                    // Tags past maxNumberOfLine are hidden, not laid out; a later layout that fits
                    // them shows them again.
                    singleChildView.setVisibility(GONE);
                    // Advancing left keeps wrap detection, and so the row count, going for the
                    // tags that follow.
                    left += singleChildViewWidth + TAGHORIZONTALMARGIN;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int screenWidth = MeasureSpec.getSize(widthMeasureSpec);
        Log.v("Tag", "onMeasure::" + screenWidth);
        int childCount = this.getChildCount();
        int currentLine = 1;
        int measureHeight = 0;
        int measureWidth = 0;

        for (int i = 0; i < childCount; i++) {
            View singleChildView = getChildAt(i);

            singleChildView.setPadding(TAGHORIZONTALPADDING, TAGVERTICALPADDING, TAGHORIZONTALPADDING, TAGVERTICALPADDING);
            // measure(0, 0) passes an UNSPECIFIED spec, so each tag takes its natural width and
            // height whatever this view's width is.
            singleChildView.measure(0, 0);
            int singleChildViewWidth = singleChildView.getMeasuredWidth();
            int singleChildViewHeight = singleChildView.getMeasuredHeight();
            int sumWidth = measureWidth + singleChildViewWidth;
            Log.v("sss", "measure:" + sumWidth);

            // On a wrap the tag starts a new row; with a cap, currentLine stops at
            // maxNumberOfLine, so the height never counts hidden rows. Example at width 300 with
            // tags 100, 150 and 120 wide: the sums are 100, then 120+150=270, then 290+120=410 >
            // 300, so the third tag starts row 2.
            if (sumWidth > screenWidth) {
                sumWidth = 0 + singleChildViewWidth;
                if (maxNumberOfLine == 0){
                    currentLine++;
                }else {
                    if (currentLine < maxNumberOfLine){
                        currentLine++;
                    }
                }
            }

            measureWidth = sumWidth + TAGHORIZONTALMARGIN;
            // Uses the last child's height for every row, so rows are taken as equal in height;
            // two rows of 40px tags give 2*(40+20)=120.
            measureHeight = currentLine * (singleChildViewHeight + TAGVERTICALMARGIN);
        }
        if (childCount == 0) {
            // With no children, 60 less the margin subtracted below gives a height of 40.
            measureHeight = 60;
        }

        // Drops the margin counted under the last row: 120 - 20 = 100 in the example above.
        measureHeight = measureHeight - TAGVERTICALMARGIN;
        setMeasuredDimension(screenWidth, measureHeight);
    }

    public int getMaxNumberOfLine() {
        return maxNumberOfLine;
    }

    public void setMaxNumberOfLine(int maxNumberOfLine) {
        this.maxNumberOfLine = maxNumberOfLine;
    }
}
