/*
 * Fills a view group with rows of "#"-prefixed tag views, starting a new row whenever the next
 * tag's measured width would push the current row past maxWidth. Example: with maxWidth 200 and
 * widths 80, 90 and 50, the first row holds 80 and 90 (170), and 50 starts a second row because
 * 220 exceeds 200.
 */
package com.selnevo.amaze.module.detail.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnevo.amaze.R;

import java.util.List;

public class TagViews {

    public static interface TagCallback {
        public void onBound(String tag, View view);
    }

    public static void addTags(ViewGroup holder, List<String> tags, int maxWidth, boolean primary, TagCallback callback) {
        if (holder == null) {
            return;
        }
        // Existing views are removed first, so a null or empty list leaves the holder empty.
        holder.removeAllViews();
        if (tags != null && tags.size() > 0) {
            LinearLayout tmpHolder = (LinearLayout) LayoutInflater.from(holder.getContext()).inflate(R.layout.view_tags_holder, null);
            int totalWidth = 0;
            for (int i = 0; i < tags.size(); i++) {
                View tagView = createTagView(holder.getContext(), "#" + tags.get(i), primary, callback);
                try {
                    // Unspecified specs give each tag its natural width. If measure throws, the
                    // width read below stays at what the view held, 0 for a fresh view.
                    tagView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                } catch (Throwable t) {
                    // ignore
                }
                // start a new row once the current one would exceed the available width
                if (tmpHolder.getChildCount() > 0 && totalWidth + tagView.getMeasuredWidth() > maxWidth) {
                    // The child-count check keeps a tag wider than maxWidth from leaving an empty
                    // row; such a tag is placed alone on its own row.
                    holder.addView(tmpHolder);
                    tmpHolder = (LinearLayout) LayoutInflater.from(holder.getContext()).inflate(R.layout.view_tags_holder, null);
                    totalWidth = 0;
                }
                tmpHolder.addView(tagView);
                totalWidth += tagView.getMeasuredWidth();
            }
            holder.addView(tmpHolder);
        }
    }

    private static View createTagView(Context context, String text, boolean primary, TagCallback callback) {
        // The callback receives the text with its "#" and runs before the view is measured, so
        // changes it makes to the view count toward the row width.
        View view = LayoutInflater.from(context).inflate(primary ? R.layout.index_tab : R.layout.index_white_tab, null);
        ((TextView)view.findViewById(R.id.text)).setText(text);
        if (callback != null) {
            callback.onBound(text, view);
        }
        return view;
    }
}
