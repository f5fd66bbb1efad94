/*
 * Builds the compose screen for a post: text capped at 400 characters, plus either photos or one
 * video card, or a forward of an existing moment. onCreate reads the forward id, summary and topic
 * from the intent extras and an optional Card from getExtraData, binds the views, then runs
 * initViews, which creates the presenter. The presenter receives this activity and gets every
 * picker result through onActivityResult. The view methods it can call (showAdd*Layout,
 * updateAmazeVideoData, setSharetoTextViewValue) change the layouts, and each then re-checks the
 * send button, where "selected" means nothing can be sent.
 */
package com.selnevo.moments_topic.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.moments_topic.R;
import com.selnevo.support.momentsmodule.base.MomentBaseActivity;
import com.selnevo.moments_topic.model.card.Card;
import com.selnevo.moments_topic.presenter.PublishMomentContract;
import com.selnevo.moments_topic.presenter.PublishMomentPresenter;
import com.selnevo.support.momentsmodule.ui.weight.ScrollViewWithScrollListener;
import com.selnevo.moments_topic.util.FrescoLoadUtils;
import com.selnevo.moments_topic.util.StringUtils;
import com.selnevo.support.ui.util.DensityUtils;

public class PublishMomentActivity extends MomentBaseActivity implements PublishMomentContract.View {

    //工具栏
    @BindView
    ImageView previousNav; //返回
    @BindView
    TextView nextNavText; //发送
    @BindView
    TextView toolBarTitle; //toolbar 标题

    //分享内容
    @BindView
    EditText editText;
    @BindView
    TextView countTextView; //计算输入长度
    @BindView
    LinearLayout sharetoLayout; //分享
    @BindView
    TextView sharetoTextView; //分享文字

    //视图切换
    @BindView
    ScrollViewWithScrollListener scrollViewWithScrollListener;

    @BindView
    ImageView publishmomentAddamazevideo; //添加Z视频
    @BindView
    ImageView publishMomentAddPhoto; //添加图片
    @BindView
    RecyclerView photoRecyclerView;
    @BindView
    LinearLayout addTypeLayout; //添加内容布局
    @BindView
    LinearLayout addPhotoLayout; //添加图片卡片布局
    @BindView
    TextView publishMomentAddPhotoCancel; //取消添加图片
    @BindView
    LinearLayout addAmazeVideoLayout; //添加AmazeVideo布局
    @BindView
    SimpleDraweeView amazeVideoImage; //amayevideo关联图片
    @BindView
    TextView amazeVideoTitle; //amayevideo标题
    @BindView
    TextView amazeVideoFeelCount; //amayevideo点赞数
    @BindView
    TextView amazeVideoViewCount; //amayevideo播放数

    //转发内容
    @BindView
    LinearLayout introduceLayout;
    @BindView
    TextView forwardSummary; //转发内容简介


    private String forwardTopic; //转发话题
    private String summary; //转发内容简介



    /**
     * Stays null until initViews runs, so any presenter call in onCreate must come after
     * initViews.
     */
    PublishMomentPresenter mPresenter;

    //0 未添加任何卡片  1添加了图片  2添加了amazevideo
    private int publishType = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The forward extras are read only when the intent carries a bundle; otherwise
        // forwardMomentId stays 0, which initViews treats as "not a forward".
        if (getIntent().getExtras() != null) {
            forwardMomentId = getIntent().getLongExtra("forwardmomentid", 0);
            summary = getIntent().getStringExtra("summary");
            forwardTopic = getIntent().getStringExtra("topic");
        }
        // instanceof is also false for null, so preVideo stays null when no Card was passed.
        if (getExtraData() instanceof Card) {
            preVideo = (Card) getExtraData();
        }
        // The order matters: the layout must exist before ButterKnife.bind, and initViews uses the
        // bound views.
        setContentView(R.layout.activity_publishmoment);
        ButterKnife.bind(this);
        initViews();
        // This comes after initViews because that is where mPresenter is created.
        if (preVideo != null) {
            mPresenter.addAmazeVideoIntoList(preVideo);
        }
    }

    /**
     * Boxed Long, unboxed by the != 0 test in initViews; 0 means no forwarded moment.
     */
    private Long forwardMomentId = 0L;

    private Card preVideo;

    public void initViews() {
        // The activity is passed as both constructor arguments.
        mPresenter = new PublishMomentPresenter(this, this);

        //返回、发送
        previousNav.setVisibility(View.VISIBLE);
        nextNavText.setVisibility(View.VISIBLE);
        nextNavText.setText(getString(R.string.send));
        //toolBar title
        toolBarTitle.setVisibility(View.VISIBLE);
        toolBarTitle.setText(getString(R.string.share));

        //如果是转发，去除添加图片和Amazevideo的按钮变换动情
        if (forwardMomentId != 0) {
            introduceLayout.setVisibility(View.GONE);
            addTypeLayout.setVisibility(View.GONE);
            mPresenter.getInnerForwardCardIdList().add(forwardMomentId);
        }

        scrollViewWithScrollListener.setOnScrollViewWithScrollListener(new ScrollViewWithScrollListener.OnScrollViewWithScrollListener() {
            @Override
            public void onScrollChanged() {
                //隐藏软键盘
                DensityUtils.hideSoftInput(editText);

            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Text over 400 characters is cut to the first 400 and the cursor moved to the
                // end, e.g. pasting to 405 leaves 400. setText fires this watcher again, but the
                // second pass sees exactly 400 and does not cut again.
                if (s.toString().length() > 400) {
                    String spelSubstring = s.toString().substring(0, 400);
                    editText.setText(spelSubstring);
                    editText.setSelection(spelSubstring.length());
                }
                // The counter and the send button are refreshed on every edit, including the
                // truncating one.
                updateTextCount();
                checkNextBtnSelected();
            }
        });



        //如果存在内容简介
        if (!StringUtils.isEmpty(summary)) {
            forwardSummary.setVisibility(View.VISIBLE);
            forwardSummary.setText(summary);
        } else {
            forwardSummary.setVisibility(View.GONE);
        }
        //如果存在话题
        if (!StringUtils.isEmpty(forwardTopic)) {
            addTopic(forwardTopic);
        }


        //初始化
        checkNextBtnSelected();
    }


    //返回监听事件
    @Override
    @OnClick
    public void onPreviousNav() {
        finish();
    }

    //发送监听事件
    @OnClick
    public void onNextNavText() {
        // A selected button means there is no text, photo or video (see checkNextBtnSelected), so
        // the tap is ignored.
        if (!nextNavText.isSelected()) {
            mPresenter.prepublishMoment();
        }

    }

    //立即取消添加图片
    @OnClick
    public void onPublishMomentAddPhotoCancel() {
        // Cancelling goes back to the chooser, which also empties the presenter's photo and card
        // lists.
        showAddTypeLayout();
    }

    //输入长度改变
    private void updateTextCount() {
        // The count uses trimmed text, so "  hi " shows 2/400, while the 400 cut in the watcher
        // counts untrimmed characters.
        int length = editText.getText().toString().trim().length();
        countTextView.setText(length + "/" + "400");
    }


    @OnClick
    public void onSharetoLayout() {
        // Request codes are 10001 photos, 10002 share type, 10003 video and 10004 topic; all
        // results reach mPresenter.onActivityResult.
        startActivityForResult("amaze://select-share-type", mPresenter.getUserInfoWithKeyWordsList(), 10002);
    }

    //添加图片
    @Override
    @OnClick
    public void onPublishMomentAddPhoto() {
        //打开图片选择器
        startActivityForResult("amaze://multiphoto-picker?currentPhotoNumber=" + mPresenter.getPhotoListNumber(), 10001);
    }

    //添加amazevideo
    @OnClick
    public void onPublishMomentAddAmazeVideo() {
        startActivityForResult("amaze://select-amazevideo", 10003);
    }

    //添加话题
    @OnClick
    public void onAddTopic() {
        startActivityForResult("amaze://select-topic", 10004);
    }

    /**
     * ******************************************
     * 视图交互 Start
     * ******************************************
     */
    @Override
    public void showAddTypeLayout() {
        addTypeLayout.setVisibility(View.VISIBLE);
        addPhotoLayout.setVisibility(View.GONE);
        addAmazeVideoLayout.setVisibility(View.GONE);
        publishMomentAddPhotoCancel.setVisibility(View.GONE);
        // 初始化 图片集合和串卡集合
        mPresenter.clearPhotoList();
        mPresenter.clearCardList();
        publishType = 0;
        //判断按钮是否可以点击
        checkNextBtnSelected();
    }

    @Override
    public void showAddPhotoLayout() {
        addTypeLayout.setVisibility(View.GONE);
        addPhotoLayout.setVisibility(View.VISIBLE);
        addAmazeVideoLayout.setVisibility(View.GONE);
        publishMomentAddPhotoCancel.setVisibility(View.VISIBLE);
        // showAddPhotoLayout and showAddAmazeVideoLayout show the cancel button, which leads back
        // to showAddTypeLayout.
        publishType = 1;
        //判断按钮是否可以点击
        checkNextBtnSelected();
    }

    @Override
    public void showAddAmazeVideoLayout() {
        addTypeLayout.setVisibility(View.GONE);
        addPhotoLayout.setVisibility(View.GONE);
        addAmazeVideoLayout.setVisibility(View.VISIBLE);
        publishMomentAddPhotoCancel.setVisibility(View.VISIBLE);
        publishType = 2;
        //判断按钮是否可以点击
        checkNextBtnSelected();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public RecyclerView getPhotoRecyclerView() {
        return photoRecyclerView;
    }

    /**
     * ******************************************
     * 数据交互 Start
     * ******************************************
     */

    @Override
    public String getEditTextValue() {
        // Trimmed, so text made only of whitespace counts as empty when the send button is
        // checked.
        return editText.getText().toString().trim();
    }

    @Override
    public void setSharetoTextViewValue(String sharetoTextViewValue) {
        sharetoTextView.setText(sharetoTextViewValue);
    }


    @Override
    public void updateAmazeVideoData(String imageUri, String title, String feelCount, String viewCount) {

        // The preview image is loaded by Fresco from the URI string into the drawee view.
        FrescoLoadUtils.Builder
                .newBuilderWithDraweeView(amazeVideoImage)
                .setUriStr(imageUri)
                .build();
        amazeVideoTitle.setText(title);
        amazeVideoFeelCount.setText(feelCount);
        amazeVideoViewCount.setText(viewCount);
    }

    @Override
    public void addTopic(String topic) {
        // Inserts the topic at the selection start and keeps everything after it, so selected text
        // is not replaced. For "abc" with the cursor at 1 and topic "#t#", the result is "a#t#bc",
        // and the cursor moves to the end of the whole text (6), not just after the topic.
        String tempString;
        //光标所在位置
        int selectStart = editText.getSelectionStart();
        int selectEnd = editText.getSelectionEnd();
        String text = editText.getText().toString();
        tempString = text.substring(0, selectStart) + topic;
        if (selectStart < text.length()) {
            tempString = tempString + text.substring(selectStart, (text.length()));
        }
        // setText runs the watcher, which may cut the text to 400 characters.
        editText.setText(tempString);
        editText.requestFocus();
        // The selection is capped at 400 because the watcher may already have shortened the text
        // to that length.
        if (tempString.length() < 400) {
            editText.setSelection(tempString.length());
        } else {
            editText.setSelection(400);
        }
    }

    @Override
    public void checkNextBtnSelected() {
        //当没有任何内容时，点击将会是不可点的
        if (TextUtils.isEmpty(getEditTextValue()) && mPresenter.getPhotoListNumber() == 0 && mPresenter.getAmazeVideoListNumber() == 0) {
            nextNavText.setSelected(true);
        } else {
            nextNavText.setSelected(false);
        }
    }

    @Override
    public void succesFinish() {
        // Result code 10011 tells the caller that the publish succeeded.
        setResult(10011);
        finish();
    }
}
