/*
 * Shows the people who praised a moment as one run of text: a praise icon followed by each
 * author's nickname or alias, separated by a full-width comma, with each name clickable. Setting
 * the list rebuilds the whole text. MomentMovementMethod routes a tap on a name to the
 * OnItemClickListener along with that name's PraiseModel.
 */
package com.selnevo.support.momentsmodule.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.model.entity.PraiseModel;

import java.util.List;

/**
 * The view of praise model list
 */
public class PraiseListView extends TextView {
    private int itemColor;//TextView default color
    private int itemSelectorColor;
    private List<PraiseModel> praiseModelList;
    private OnItemClickListener onItemClickListener;

    public PraiseListView(Context context) {
        super(context);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PraiseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the two item colors from the PraiseListView styleable and falls back to color
     * resources; the TypedArray is recycled in finally even if a lookup throws.
     */
    public void initAttrs(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = a.getColor(R.styleable.PraiseListView_item_color, getResources().getColor(R.color.color_comment_text_link));
            itemSelectorColor = a.getColor(R.styleable.PraiseListView_item_selector_color, getResources().getColor(R.color.color_default_classic));
        } finally {
            a.recycle();
        }
    }

    public void setPariseModelList(List<PraiseModel> praiseModelList) {
        this.praiseModelList = praiseModelList;
        // The line spacing multiplier of 1.1 adds a tenth of the line height between wrapped lines
        // of names.
        this.setLineSpacing(0f, 1.1f);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // A null or empty list clears the text shown before and returns.
        if (praiseModelList == null || praiseModelList.size() == 0) {
            this.setText(spannableStringBuilder);
            return;
        }
        // The icon comes first whenever the list has at least one entry, even if every name is
        // then skipped.
        spannableStringBuilder.append(getImageSpan());
        for (int i = 0; i < praiseModelList.size(); i++) {
            final String text = praiseModelList.get(i).getAuthor().getNickNameOrAlias();
            // Authors with a null or empty name get no span; for the names that are shown, the
            // click still reports the list index i.
            if (text == null || text.length() == 0) {
                continue;
            }
            spannableStringBuilder.append(getClickableSpan(text, i));
            if (i != praiseModelList.size() - 1) {
                spannableStringBuilder.append("，");
            }
        }
        this.setText(spannableStringBuilder);
        // A new MomentMovementMethod is set on each rebuild, and it is what delivers taps to the
        // ClickableSpans.
        setMovementMethod(new MomentMovementMethod(getContext()));
    }

    /**
     * The praise icon at the start of the list
     */
    private SpannableString getImageSpan() {
        // Three spaces: the image replaces only the first character, and the other two leave a gap
        // before the first name.
        SpannableString spanString = new SpannableString("   ");
        ImageSpan span = new ImageSpan(getContext(), R.drawable.momentlist_icon_praise, DynamicDrawableSpan.ALIGN_BASELINE);
        spanString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    private SpannableString getClickableSpan(final String text, final int position) {
        SpannableString spanText = new SpannableString(text);
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Looks the model up by position at click time, so it reads praiseModelList as
                    // it is then, not as it was when the span was built.
                    onItemClickListener.clickItem(praiseModelList.get(position));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws names in the link color from resources rather than in itemColor, and
                // without the underline a ClickableSpan draws by default.
                ds.setColor(ContextCompat.getColor(PraiseListView.this.getContext(), R.color.color_comment_text_link));
                ds.setUnderlineText(false);
            }
        }, 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Define praiseList interface
     */
    public static interface OnItemClickListener {
        /**
         * Receives the PraiseModel whose name was tapped.
         */
        void clickItem(PraiseModel model);
    }
}
