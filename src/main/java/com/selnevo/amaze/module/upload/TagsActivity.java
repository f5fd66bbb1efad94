/*
 * Lets the user choose tags for the draft held by CoverManager. selectedTags is the shared state:
 * it starts from the source's tags and is replaced by the extra data if there is any. Every change
 * goes through refreshSelection, which writes the list back to the source, re-renders the selected
 * row and highlights matches in the art, age and style layouts. Category tags arrive as a
 * TagsEvent on the bus after TagsPresenter is created. Their sub-tags fill the three layouts by
 * type, and clicking one toggles it in the selection.
 */
package com.selnevo.amaze.module.upload;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.models.Tag;
import com.selnevo.amaze.module.upload.event.TagsEvent;
import com.selnevo.amaze.module.upload.helper.CoverManager;
import com.selnevo.amaze.module.upload.helper.TagLayoutHelper;
import com.selnevo.support.ui.util.DensityUtils;
import com.selnevo.support.ui.util.ResourceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apmem.tools.layouts.FlowLayout;

public class TagsActivity extends BaseActivity {
    @BindView(R.id.selected_layout) FlowLayout selectedLayout;
    @BindView(R.id.art_layout) FlowLayout artLayout;
    @BindView(R.id.age_layout) FlowLayout ageLayout;
    @BindView(R.id.style_layout) FlowLayout styleLayout;
    /**
     * Request code checked in onActivityResult; the returned tag name is read from the extra data.
     */
    private static int TAG_REQUEST_CODE = 132;
    private int smallTagWidth;
    private int largeTagWidth;

    private List<String> selectedTags = new ArrayList<>();
    private Set<String> selectedTagNames = new HashSet<>();
    private TagLayoutHelper.TagClickListener tagListener;


    private void refreshSelection() {
        if (null != CoverManager.getInstance().getSource()) {
            CoverManager.getInstance().getSource().setTags(selectedTags);
        }

        TagLayoutHelper.renderTags(this, largeTagWidth, smallTagWidth, selectedLayout, selectedTags, true, false, tagListener);

        refreshTagLayouts();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tags);
        ButterKnife.bind(this);

        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Fits four small or two large tags per row after fixed dp padding; for example, if 155 dp
        // is 465 px on a 1080 px screen, (1080 - 465) / 4 - 1 = 152 px.
        smallTagWidth = (screenSize.x - DensityUtils.dpToPx(this, 155.0F)) / 4 - 1;
        largeTagWidth = (screenSize.x - DensityUtils.dpToPx(this, 85.0F)) / 2 - 1;

        new TagsPresenter(this);

        if (null != CoverManager.getInstance().getSource())
            selectedTags = CoverManager.getInstance().getSource().getTags();
        // Extra data takes precedence over the source's tags, and a null from both leaves an empty
        // list.
        if (null != getExtraData()) {
            selectedTags = (List) getExtraData();
        }
        if (null == selectedTags) {
            selectedTags = new ArrayList<String>();
        }

        tagListener = new TagLayoutHelper.TagClickListener() {
            @Override
            public void onTagAdd(String tag) {
                selectedTags.add(tag);
                refreshSelection();
            }

            @Override
            public void onTagClick(View v, int i, String tag) {
                // Clicking a tag in the selected row removes it by position; an index past the end
                // does nothing.
                if (null != selectedTags && i < selectedTags.size()) {
                    selectedTags.remove(i);
                    refreshSelection();
                } else if (selectedTags.size() == i) {
                }
            }
        };

        // Only the selected row can be drawn now; the category layouts wait for listTags.
        TagLayoutHelper.renderTags(this, largeTagWidth, smallTagWidth, selectedLayout, selectedTags, true, false, tagListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshTagLayouts();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAG_REQUEST_CODE && resultCode == RESULT_OK) {
            String o = (String) getExtraData();
            if (o instanceof String && !TextUtils.isEmpty(o)) {
                toggleTag(o);
            }
        }
    }

    private void toggleTag(String tag) {
        // Removes the first entry equal to the tag, or, when the tag is in selectedTagNames, the
        // first entry also in that set. It then appends the tag if fewer than 10 remain. A
        // selected tag is therefore moved to the end: toggling b in [a, b, c] gives [a, c, b]. A
        // new tag on a full list of 10 is dropped.
        boolean isCommon = selectedTagNames.contains(tag);
        for (int i = 0; i < selectedTags.size(); i++) {
            if (selectedTags.get(i).equals(tag) || (isCommon && selectedTagNames.contains(selectedTags.get(i)))) {
                selectedTags.remove(i);
                break;
            }
        }
        if (selectedTags.size() < 10) {
            selectedTags.add(tag);
        }

        refreshSelection();
    }

    @Subscribe
    public void listTags(TagsEvent event) {
        // A null tag list leaves all three layouts as they are.
        if (null != event.getTags()) {
            for (int i = 0; i < event.getTags().size(); i++) {
                final Tag tag = event.getTags().get(i);
                TagLayoutHelper.TagClickListener listener = new TagLayoutHelper.TagClickListener() {
                    @Override
                    public void onTagAdd(String tag) {
                    }

                    @Override
                    public void onTagClick(View v, int i, String tag) {
                        toggleTag(tag);
                    }
                };

                // Types 1, 2 and 3 fill the art, age and style layouts; other types are skipped.
                if (tag.getType() == 1) {
                    TagLayoutHelper.renderTags(this, largeTagWidth, smallTagWidth, artLayout, tag.getSubTags(), false, false, listener);
                } else if (tag.getType() == 2) {
                    TagLayoutHelper.renderTags(this, largeTagWidth, smallTagWidth, ageLayout, tag.getSubTags(), false, false, listener);
                } else if (tag.getType() == 3) {
                    TagLayoutHelper.renderTags(this, largeTagWidth, smallTagWidth, styleLayout, tag.getSubTags(), false, false, listener);
                }
            }
            // Highlighting runs after all layouts are filled, so freshly rendered tags reflect the
            // current selection.
            refreshTagLayouts();
        }
    }

    /**
     * Marks the tags in selectedTags in each category layout; this also runs on resume.
     */
    private void refreshTagLayouts() {
        TagLayoutHelper.highlightTags(this, artLayout, selectedTags);
        TagLayoutHelper.highlightTags(this, ageLayout, selectedTags);
        TagLayoutHelper.highlightTags(this, styleLayout, selectedTags);
    }

    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.select_tag);
    }
}
