/*
 * Lets the user edit a video's title, description, cover, tags and visibility, then submits them.
 * onCreate fills the fields from a Card passed as extra data, and sizes the tag layout from the
 * screen width. The cover picker and the tag picker return through onActivityResult into coverUrl
 * and tags. onResume redraws the tags, so a newly picked list shows after returning.
 * rightButtonClick sends everything to VideoInfoRepository and closes the screen only on success.
 */
package com.selnevo.amaze.module.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.media.VideoInfoRepository;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.module.upload.helper.TagLayoutHelper;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.util.DensityUtils;
import com.selnevo.support.ui.util.ResourceUtils;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class EditMyVideoInfoActivity extends BaseActivity {

    @BindView
    EditText edtiPlTitle;

    @BindView
    EditText edtiPlDesc;

    @BindView
    ImageView backView;

    @BindView
    TextView titleTextView;

    @BindView
    TextView rightTextBut;

    @BindView
    TextView tagsHint;

    @BindView
    SimpleDraweeView cover;

    @BindView
    FlowLayout tagsLayout;

    @OnClick
    public void leftButtonClick() {
        finish();
    }

    @OnClick
    public void rightButtonClick() {
        String title = edtiPlTitle.getText().toString();
        String description = edtiPlDesc.getText().toString();
        // Each tag is followed by a comma, so ["a","b"] becomes "a,b," with a trailing comma. Null
        // tags give an empty string.
        StringBuilder tagsString = new StringBuilder("");
        if (tags != null) {
            for (String tag : tags) {
                tagsString.append(tag).append(",");
            }
        }
        // visibility is 0 to 2 as set by setPrivacy. coverUrl is either the card's thumbnail or
        // the string of a picked Uri. displayId stays null when no Card was passed.
        VideoInfoRepository.getInstance().setVideoInfo(displayId, visibility, title, description, coverUrl, tagsString.toString(),
                new NetworkUtils.ResultListener<Object>() {
                    @Override
                    public void onError(String message) {
                        // On failure the screen stays open with the user's edits intact.
                        toast(message);
                    }

                    @Override
                    public void onSuccess(Object o) {
                      finish();
                    }
                });
    }

    @OnClick
    public void startChangeCover() {
        // Request code 13 routes the picked image to the cover branch of onActivityResult.
        startActivityForResult("amaze://pick-photo?", coverRequestCode);
    }

    @OnClick
    public void selectTags() {
        // Both fields drop the keyboard before the tag picker opens, so it is not left showing.
        DensityUtils.hideKeyboard(edtiPlTitle);
        DensityUtils.hideKeyboard(edtiPlDesc);
        // Passes the current tags as the picker's starting data. The literal 14 must match the tag
        // branch in onActivityResult.
        startActivityForResult("amaze://selecte-tag", tags, 14);
    }

    private static int coverRequestCode = 13;

    /**
     * Both widths are computed once in onCreate and handed to TagLayoutHelper on every showTags
     * call.
     */
    private int tagsLayoutWidth;
    private int tagWidth;
    private String coverUrl;
    private String displayId;
    List<String> tags;

    /**
     * 0 is the value setPrivacy(1), "open to all", produces.
     */
    private int visibility = 0;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == coverRequestCode && resultCode == Activity.RESULT_OK) {
            // coverUrl holds the local Uri string, and that string is what rightButtonClick
            // submits.
            Uri uri = data.getData();
            coverUrl = uri.toString();
            cover.setImageURI(uri);
        }
        if (requestCode == 14 && resultCode == RESULT_OK) {
            // The returned list replaces tags outright. It is drawn by showTags when onResume runs
            // after the picker closes.
            tags = (List<String>) getExtraData();
        }
    }

    @OnClick
    public void clickOpen(){
        setPrivacy(1);
    }

    @OnClick
    public void clickferend(){
        setPrivacy(2);
    }

    @OnClick
    public void clickSelf(){
        setPrivacy(3);
    }

    // idx: 1 = open to all, 2 = friends only, 3 = self only; stored visibility is idx - 1
    private void setPrivacy(int idx){
        // For example, clickferend passes 2, which stores visibility 1 and shows only
        // friendOnlySel among the selected icons.
        visibility = idx - 1;
        openToAllSel.setVisibility(idx == 1 ? View.VISIBLE : View.GONE);
        openToAll.setVisibility(idx == 1 ? View.GONE : View.VISIBLE);
        friendOnlySel.setVisibility(idx == 2 ? View.VISIBLE : View.GONE);
        friendOnly.setVisibility(idx == 2 ? View.GONE : View.VISIBLE);
        selfOnlySel.setVisibility(idx == 3 ? View.VISIBLE : View.GONE);
        selfOnly.setVisibility(idx == 3 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_playlist_info);
        ButterKnife.bind(this);

        // Without a Card, every field keeps its default and setPrivacy is never called, so the
        // privacy icons keep their layout state.
        if (getExtraData() != null) {
            Card card = (Card) getExtraData();
            coverUrl = card.getCover().getThumbnail();
            displayId = card.getDisplayId();
            tags = card.getTags();
            edtiPlTitle.setText(card.getName());
            edtiPlDesc.setText(card.getDescription());
            visibility = card.getVisible();
            // Stored visibility 0 to 2 maps back to idx 1 to 3, which restores the matching
            // selected icon.
            setPrivacy(visibility + 1);
        }

        titleTextView.setText(ResourceUtils.getString(this, R.string.edit_video_info));
        rightTextBut.setText(ResourceUtils.getString(this, R.string.upload_complete));

        // coverUrl is null here when no Card was passed.
        cover.setImageURI(coverUrl);

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        // If dp2px gives 630 px for 210 dp on a 1080 px wide screen, tagWidth is (1080 - 630) / 3
        // - 1 = 149.
        tagWidth = (size.x - DensityUtils.dp2px(this, 210.0F)) / 3 - 1;
        // With 130 dp at 390 px on the same 1080 px screen, the layout width is 1080 - 390 - 1 =
        // 689.
        tagsLayoutWidth = size.x - DensityUtils.dp2px(this, 130.0F) - 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        DensityUtils.hideKeyboard(edtiPlTitle);
        DensityUtils.hideKeyboard(edtiPlDesc);
        // Runs on every resume, so tags picked in the tag screen appear after returning.
        showTags(tags);
    }

    @BindView
    ImageView openToAll;

    @BindView
    ImageView openToAllSel;

    @BindView
    ImageView friendOnly;

    @BindView
    ImageView friendOnlySel;

    @BindView
    ImageView selfOnly;

    @BindView
    ImageView selfOnlySel;

    private void showTags(List<String> tagList) {
        // A null or empty list shows the hint and hides the layout instead of rendering tags.
        if (tagList != null && tagList.size() > 0) {
            tagsHint.setVisibility(View.GONE);
            tagsLayout.setVisibility(View.VISIBLE);
            TagLayoutHelper.renderTags(
                    this,
                    tagsLayoutWidth,
                    tagWidth,
                    tagsLayout,
                    tagList,
                    false,
                    true,
                    null);
        } else {
            tagsHint.setVisibility(View.VISIBLE);
            tagsLayout.setVisibility(View.GONE);
        }
    }

}
