/*
 * Composes a post from up to 140 counted characters of text plus either photos or a video card,
 * and enables sending only when there is something to post. The activity owns the views and hands
 * the work to PublishMomentPresenter, which keeps the photo, card and forward-id lists and
 * receives every picker result. Intent extras are read before the views are bound and initViews
 * runs, because initViews already branches on forwardCardId. The presenter is created inside
 * initViews, so a preloaded video card can only be passed to it after that call. The presenter
 * calls back through the showAdd*Layout methods, updateAmazeVideoData and checkNextBtnSelected to
 * switch between three exclusive panels and refresh the send button.
 */
package com.selnevo.support.momentsmodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.R2;
import com.selnevo.support.momentsmodule.base.MomentBaseActivity;
import com.selnevo.support.momentsmodule.model.entity.card.Card;
import com.selnevo.support.momentsmodule.presenter.PublishMomentContract;
import com.selnevo.support.momentsmodule.presenter.PublishMomentPresenter;
import com.selnevo.support.momentsmodule.ui.weight.ScrollViewWithScrollListener;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;
import com.selnevo.support.momentsmodule.util.StringUtils;
import com.selnevo.support.ui.util.DensityUtils;

public class PublishMomentActivity extends MomentBaseActivity implements PublishMomentContract.View{
    /**
     * Created in initViews after ButterKnife has bound the views; every method that uses it
     * assumes onCreate has already run.
     */
    PublishMomentPresenter mPresenter;
    @BindView(R2.id.previous_nav)
    ImageView previousNav;
    @BindView(R2.id.next_nav_text)
    TextView nextNavText;
    @BindView(R2.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R2.id.editText)
    EditText editText;
    @BindView(R2.id.countTextView)
    TextView countTextView;
    @BindView(R2.id.shareto_layout)
    LinearLayout sharetoLayout;
    @BindView(R2.id.scrollViewWithScrollListener)
    ScrollViewWithScrollListener scrollViewWithScrollListener;
    @BindView(R2.id.publishmoment_addamazevideo)
    ImageView publishmomentAddamazevideo;
    @BindView(R2.id.publishmoment_addphoto)
    ImageView publishMomentAddPhoto;
    @BindView(R2.id.photoRecyclerView)
    RecyclerView photoRecyclerView;
    /**
     * Card read from the "videocard" extra; when it is non-null, onCreate adds it to the
     * presenter's list once the views are ready.
     */
    public Card perVideo;
    @BindView(R2.id.addtype_layout)
    LinearLayout addTypeLayout;
    @BindView(R2.id.addphoto_layout)
    LinearLayout addPhotoLayout;
    @BindView(R2.id.publishmoment_addphoto_cancel)
    TextView publishMomentAddPhotoCancel;
    @BindView(R2.id.addamazevideo_layout)
    LinearLayout addAmazeVideoLayout;
    @BindView(R2.id.amazevideo_image)
    SimpleDraweeView amazeVideoImage;
    @BindView(R2.id.amazevideo_title)
    TextView amazeVideoTitle;
    @BindView(R2.id.amazevideo_feelcount)
    TextView amazeVideoFeelCount;
    @BindView(R2.id.amazevideo_viewcount)
    TextView amazeVideoViewCount;
    @BindView(R2.id.shareto_textView)
    TextView sharetoTextView;
    @BindView(R2.id.introduce_layout)
    LinearLayout introduceLayout;
    /**
     * Which panel is showing: 0 is the type chooser, 1 is photos, 2 is the video card. Only the
     * three show*Layout methods set it.
     */
    int publishType = 0;
    /**
     * Taken from the "forwardcardid" extra. 0, which getIntExtra returns when the key is missing,
     * means no forward; any other value hides the intro and type chooser and is added to the
     * presenter's forward list.
     */
    public int forwardCardId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before initViews, which reads forwardCardId.
        if (getIntent().getExtras() != null) {
            forwardCardId = getIntent().getIntExtra("forwardcardid",0);
            perVideo = (Card)getIntent().getExtras().get("videocard");
        }

        setContentView(R.layout.activity_publishmoment);
        ButterKnife.bind(this);
        initViews();
        // This runs after initViews so that mPresenter exists when the card is handed over.
        if(perVideo != null){
            mPresenter.addAmazeVideoIntoList(perVideo);
        }
    }

    //初始化
    public void initViews() {
        mPresenter = new PublishMomentPresenter(this, this);
        this.previousNav.setVisibility(android.view.View.VISIBLE);
        this.nextNavText.setVisibility(android.view.View.VISIBLE);
        this.nextNavText.setText(getString(R.string.send));
        this.toolBarTitle.setVisibility(android.view.View.VISIBLE);
        this.toolBarTitle.setText(getString(R.string.share));
        if(forwardCardId!=0) {
            introduceLayout.setVisibility(android.view.View.GONE);
            addTypeLayout.setVisibility(android.view.View.GONE);
            mPresenter.getInnerForwardCardIdList().add(forwardCardId);
        }
        // Any scroll of the page hides the soft keyboard of the text box.
        scrollViewWithScrollListener.setOnScrollViewWithScrollListener(new ScrollViewWithScrollListener.OnScrollViewWithScrollListener() {
            @Override
            public void onScrollChanged() {
                DensityUtils.hideSoftKeyboard(editText);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int end, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //控制最长只能输入140字
                if (StringUtils.stringLength(charSequence.toString()) > 140) {
                    String temp = StringUtils.limitedTrimedString(charSequence.toString(), 140);
                    editText.setText(temp);
                    editText.setSelection(temp.length());
                }
                updateTextCount();
                checkNextBtnSelected();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Sets the starting state of the send button: an empty box with no media leaves it
        // selected, which here means disabled.
        checkNextBtnSelected();
    }


    @OnClick(R2.id.previous_nav)
    @Override
    public void onPreviousNav() {
        finish();
    }

    @OnClick(R2.id.next_nav_text)
    public void onNextNavText() {
        // A selected button means there is nothing to post (see checkNextBtnSelected), so the tap
        // is ignored.
        if(nextNavText.isSelected())return;
        //准备发布说说
        mPresenter.prepublishMoment();

    }

    @OnClick(R2.id.publishmoment_addphoto_cancel)
    public void onPublishMomentAddPhotoCancel() {
        // Cancel returns to the type chooser, which also empties the photo and card lists.
        showAddTypeLayout();
    }

    //更新文字计数
    private void updateTextCount() {
        // For example, text that counts as 12 characters shows "12/140".
        String str = String.valueOf(StringUtils.stringLength(editText.getText().toString()));
        countTextView.setText(str + "/140");
    }

    @OnClick(R2.id.shareto_layout)
    public void onSharetoLayout() {
        // The request codes 0x2711 to 0x2713 tell the three pickers apart when the presenter gets
        // the result. This picker also receives the presenter's current user list.
        startActivityForResult("moments://select-share-type", mPresenter.getUserInfoWithKeyWordsList(), 0x2712);
    }

    @OnClick(R2.id.publishmoment_addphoto)
    @Override
    public void onPublishMomentAddPhoto() {
        // The current photo count goes into the query string, e.g. currentPhotoNumber=3.
        startActivityForResult("moments://multiphoto-picker?currentPhotoNumber=" + mPresenter.getPhotoListNumber(), 0x2711);
    }

    @OnClick(R2.id.publishmoment_addamazevideo)
    public void onPublishMomentAddAmazeVideo() {
        startActivityForResult("moments://select-amazevideo", 0x2713);
    }

    @Override
    public void showAddTypeLayout() {
        addTypeLayout.setVisibility(android.view.View.VISIBLE);
        addPhotoLayout.setVisibility(android.view.View.GONE);
        addAmazeVideoLayout.setVisibility(android.view.View.GONE);
        publishMomentAddPhotoCancel.setVisibility(android.view.View.GONE);
        // Both lists are cleared so the media state matches the chooser panel; the send check
        // below then sees no photos and no cards.
        mPresenter.clearPhotoList();
        mPresenter.clearCardList();
        publishType = 0;
        checkNextBtnSelected();
    }

    @Override
    public void showAddPhotoLayout() {
        // Unlike showAddTypeLayout, this keeps the presenter's lists as they are.
        addTypeLayout.setVisibility(android.view.View.GONE);
        addPhotoLayout.setVisibility(android.view.View.VISIBLE);
        addAmazeVideoLayout.setVisibility(android.view.View.GONE);
        publishMomentAddPhotoCancel.setVisibility(android.view.View.VISIBLE);
        publishType = 1;
        checkNextBtnSelected();
    }

    @Override
    public void showAddAmazeVideoLayout() {
        addTypeLayout.setVisibility(android.view.View.GONE);
        addPhotoLayout.setVisibility(android.view.View.GONE);
        addAmazeVideoLayout.setVisibility(android.view.View.VISIBLE);
        publishMomentAddPhotoCancel.setVisibility(android.view.View.VISIBLE);
        publishType = 2;
        checkNextBtnSelected();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request or result code, is passed on to the presenter.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public RecyclerView getPhotoRecyclerView() {
        return photoRecyclerView;
    }

    @Override
    public String getEditTextValue() {
        // The text is trimmed, so a box holding only spaces counts as empty in
        // checkNextBtnSelected.
        String editTextString = editText.getText().toString().trim();
        return editTextString;
    }

    @Override
    public void setSharetoTextViewValue(String string) {
        sharetoTextView.setText(string);
    }

    @Override
    public void updateAmazeVideoData(String imageUrl, String title, String feelCount, String viewCount) {
        // Loads the cover image from imageUrl into the drawee view through the Fresco helper.
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(amazeVideoImage).setUriStr(imageUrl).build();
        amazeVideoTitle.setText(title);
        amazeVideoFeelCount.setText(feelCount);
        amazeVideoViewCount.setText(viewCount);
    }

    @Override
    public void checkNextBtnSelected() {
        // Selected means disabled. The button is selected only when the trimmed text is empty and
        // both the photo count and the video count are 0. For example, "  " with no media stays
        // selected, while one photo with no text clears it.
        if(TextUtils.isEmpty(getEditTextValue())&&mPresenter.getPhotoListNumber()==0&&mPresenter.getAmazeVideoListNumber()==0){
            //不可发射
            nextNavText.setSelected(true);
        }else {
            //可发射
            nextNavText.setSelected(false);
        }
    }

    @Override
    public void succesFinish() {
        // Sends result code 100 back to the calling activity, then closes.
        setResult(100);
        finish();
    }
}
