/*
 * Fills a FlowLayout with tag chips, reusing the child views it already holds and adding or
 * removing views to match the list. In edit mode it appends an input chip for typing a new tag, as
 * long as fewer than maxTags tags exist. Clicks and enter-key adds go to a TagClickListener, and
 * highlightTags restyles chips by their displayed text after they are rendered.
 */
package com.selnevo.amaze.module.upload.helper;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnevo.amaze.R;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.ui.util.ResourceUtils;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class TagLayoutHelper {

    /**
     * Edit mode shows the add-tag input only while the list holds fewer than this many tags.
     */
    private static int maxTags = 10;

    /**
     * Precondition: in edit mode tags must not be null, because tags.size() is called directly.
     */
    public static void renderTags(Context context, int maxTagWidth, int minTagWidth,
                                  FlowLayout view, List<String> tags, boolean canEdit, boolean
                                          selected, TagClickListener listener) {
        if (view == null) {
            return;
        }

        int numTags = tags != null ? tags.size() : 0;
        // The extra slot is for the add-tag input. For example, 3 editable tags give numTags 4,
        // while 10 editable tags give numTags 10 and no input.
        if (canEdit && tags.size() < maxTags) {
            numTags++;
        }

        if (numTags == 0) {
            view.removeAllViews();
            return;
        }

        // Surplus children are removed from the end, leaving the reusable prefix in place.
        if (view.getChildCount() > numTags) {
            for (int i = view.getChildCount() - 1; i >= numTags; i--) {
                view.removeViewAt(i);
            }
        }

        // In edit mode the last kept child is dropped, because it may be the add input from the
        // last render and the input must be rebuilt at the end. Example: 4 children (3 tags plus
        // input) and 5 tags give numTags 6. Child 3 is removed, children 0 to 2 are reused, and
        // views 3 to 5 are created, with 5 as the input.
        int tagsToSkip = view.getChildCount();
        if (canEdit && tagsToSkip > 0) {
            view.removeViewAt(tagsToSkip - 1);
        }

        // Reused children get new text and a new click binding, because the old listener captured
        // the old position and tag.
        for (int i = 0; i < view.getChildCount(); i++) {
            setTagText(view.getChildAt(i), tags.get(i));
            bindClickListener(view.getChildAt(i), i, tags.get(i), listener);
        }
        for (int i = view.getChildCount(); i < numTags; i++) {
            View tagView = null;
            if (canEdit) {
                // The last slot is the input only when the tag count is below maxTags; otherwise
                // every slot is an editable tag.
                if (i == (numTags - 1) && tags.size() < maxTags) {
                    tagView = createTagView(context, null, R.layout.grid_item_add_tag, maxTagWidth,
                            minTagWidth, listener);
                } else {
                    tagView = createTagView(context, tags.get(i), R.layout
                            .grid_item_editable_tag, maxTagWidth, minTagWidth, null);
                }
            } else {
                tagView = createTagView(context, tags.get(i), selected ? R.layout
                        .grid_item_selected_tag : R.layout.grid_item_tag, maxTagWidth, minTagWidth, null);
            }
            // The input slot's index is past the end of the list, so it is bound with a null tag.
            if (i < tags.size()) {
                bindClickListener(tagView, i, tags.get(i), listener);
            } else {
                bindClickListener(tagView, i, null, listener);
            }
            if (tagView != null) {
                view.addView(tagView);
            }
        }
    }

    /**
     * Colours each chip by whether its displayed text is in selected. Every child must contain the
     * tag and tagtext ids, and selected must not be null.
     */
    public static void highlightTags(Context context, FlowLayout view, List<String> selected) {
        TagHolder holder = new TagHolder();
        if (view == null) {
            return;
        }
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            holder.container = (RelativeLayout) child.findViewById(R.id.tag);
            holder.text = (TextView) child.findViewById(R.id.tagtext);
            if (selected.contains(holder.text.getText().toString())) {
                holder.container.setBackgroundDrawable(ResourceUtils.getDrawable(context,
                        R.drawable.btn_add_tag));
                holder.text.setTextColor(ResourceUtils.getColor(context, R.color.white));
            } else {
                holder.container.setBackgroundDrawable(ResourceUtils.getDrawable(context,
                        R.drawable.btn_search_item));
                holder.text.setTextColor(ResourceUtils.getColor(context, R.color.detailHint));
            }
        }
    }


    /**
     * Each call installs a new listener on the child with id tag, replacing any earlier one. The
     * position and tag are fixed at bind time.
     */
    private static void bindClickListener(View view, final int position, final String tag,
                                   final TagClickListener listener) {
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    TagHolder holder = (TagHolder) v.getTag();
                    listener.onTagClick(v, position, tag);
                }
            }
        };
        view.findViewById(R.id.tag).setOnClickListener(clickListener);
    }

    /**
     * Views without a TagHolder, such as the add input, are left unchanged.
     */
    private static void setTagText(View view, String tag) {
        TagHolder holder = (TagHolder) view.getTag();
        if (holder != null && holder.text != null) {
            holder.text.setText(tag);
        }
    }

    /**
     * Inflated without a parent, so the caller adds the view to the layout. Only tag chips get a
     * TagHolder set as their view tag.
     */
    private static View createTagView(Context context, String tag, int layout, int maxTagWidth, int
            minTagWidth, final TagClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layout, null);
        TagHolder holder = new TagHolder();
        if (tag != null) {
            holder.text = (TextView) view.findViewById(R.id.tagtext);
            holder.text.setMinWidth(minTagWidth);
            holder.text.setMaxWidth(maxTagWidth);
            view.setTag(holder);
            setTagText(view, tag);
        } else {
            // Without a tag the view is the input field for adding a new tag
            final EditText editText = (EditText) view.findViewById(R.id.tag_edit);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // When the measured width is over 6, the text is cut back to 6 and the cursor
                    // moved to the end. setText calls this watcher again, and that pass stops once
                    // the width is no longer over 6.
                    if (StringUtils2.measureWidth(s.toString()) > 6) {
                        String text = s.toString();
                        text = StringUtils2.truncate(text, 6);
                        editText.setText(text);
                        editText.setSelection(text.length());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down of enter reports a tag, so one press is reported once. The
                    // trimmed text can be empty and is passed on as it is.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                            && event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (editText.getText() != null) {
                            String tag  = editText.getText().toString().trim();
                            if (listener != null) {
                                listener.onTagAdd(tag);
                            }
                        }
                    }
                    // Returning false leaves the key event unconsumed, so the EditText's own key
                    // handling still runs.
                    return false;
                }
            });
        }

        return view;
    }


    /**
     * Stored as a chip's view tag so setTagText can find its TextView.
     */
    private static class TagHolder {
        public TextView text;
        public RelativeLayout container;
    }

    public interface TagClickListener {
        public void onTagClick(View view, int position, String tag);
        public void onTagAdd(String tag);
    }

}
