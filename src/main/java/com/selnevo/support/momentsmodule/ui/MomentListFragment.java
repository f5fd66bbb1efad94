/*
 * Shows the moments feed with pull-to-refresh and an inline comment box, and hands data loading,
 * comment publishing and the list's LinearLayoutManager to a MomentListPresenter. Calling
 * updateEditTexttBodyViesible with a CommentConfig opens the box: it stores the config, measures
 * the chosen item and comment, and shows the keyboard. A global layout listener on bodyLayout then
 * sees the keyboard height change and scrolls the list so the chosen item sits above the box,
 * using the heights held in the shared fields. The presenter is attached in onResume and detached
 * in onPause, and a change of signed-in account between resumes triggers a reload.
 */
package com.selnevo.support.momentsmodule.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountuimodule.util.StringUtils;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.R2;
import com.selnevo.support.momentsmodule.base.MomentBaseFragment;
import com.selnevo.support.momentsmodule.model.entity.CommentConfig;
import com.selnevo.support.momentsmodule.presenter.MomentListContract;
import com.selnevo.support.momentsmodule.presenter.MomentListPresenter;
import com.selnevo.support.momentsmodule.ui.weight.CommentListView;
import com.selnevo.support.ui.util.DensityUtils;

public class MomentListFragment extends MomentBaseFragment implements MomentListContract.View {
    /**
     * Inflated once and kept across view recreation, so the bindings and listeners set in
     * initViews are made only one time.
     */
    private View rootView;

    @BindView(R2.id.mainRecyclerView)
    RecyclerView mainRecyclerView;

    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R2.id.commentEditText_layout)
    LinearLayout commentEditTextLayout;

    @BindView(R2.id.commentEditText)
    EditText commentEditText;

    @BindView(R2.id.toolBar_addmoment)
    ImageView toolBarAddmoment;

    @BindView(R2.id.commentSend)
    TextView commentSend;

    @BindView(R2.id.bodyLayout)
    RelativeLayout bodyLayout;

    @BindView(R2.id.toolBar_layout)
    RelativeLayout toolBarLayout;

    @BindView(R2.id.bubbleNumber)
    TextView bubbleNumber;

    /**
     * Created lazily in onCreateView, so any callback that uses it must run after the first view
     * creation.
     */
    private MomentListPresenter mPresenter;
    /**
     * Only setRefreshing changes this; the pull-to-refresh poller reads it every 500 ms to decide
     * when to stop the spinner.
     */
    private boolean isRefreshing;
    /**
     * Bound to the looper of the thread that constructs the fragment; used only to schedule the
     * refresh poller.
     */
    private Handler mHandler;
    /**
     * Moment and comment that the open comment box targets; null whenever the box is hidden, which
     * also turns off the keyboard scroll logic.
     */
    private CommentConfig commentConfig;
    /**
     * Last target the box was opened for, kept so that reopening on the same moment and comment
     * preserves the typed text.
     */
    private CommentConfig lastCommentConfig;
    /**
     * Last keyboard height measured by the layout listener; layout passes that produce the same
     * value are ignored.
     */
    private int currentKeyboardH;
    /**
     * This field and the next three are the inputs to getListviewOffset; the last two keep their
     * old values when the measuring step cannot find the views.
     */
    private int screenHeight;
    private int editTextBodyHeight;
    private int selectCircleItemH;
    private int selectCommentItemOffset;

    /**
     * Account id seen on the previous resume, compared in onResume to detect a switch of signed-in
     * user.
     */
    private String lastUserId;

    public MomentListFragment() {
        mHandler = new Handler();
    }

    /**
     * Attaches an empty arguments Bundle.
     */
    public static MomentListFragment newInstance() {
        Bundle args = new Bundle();
        MomentListFragment fragment = new MomentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls the cached view is reused instead of being inflated and bound again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_momentlist, null);
            ButterKnife.bind(this, rootView);

            initViews();
        }

        if (mPresenter == null) {
            mPresenter = new MomentListPresenter(this, getContext());
        }

        // A view can have only one parent, so the cached view is detached from the container it
        // was last added to before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initViews() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                mPresenter.refreshSelfInfo();
                Log.v("refreshDatarefreshData", "下来刷新加载refreshData");
                mPresenter.refreshData(true);
                // Checks isRefreshing every 500 ms and hides the spinner once it is false; while
                // the flag stays true the runnable keeps rescheduling itself.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isRefreshing) {
                            mHandler.postDelayed(this, 500);
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 500);
            }
        });
        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // don't adjust listview if comment forbid scroll
                if (commentConfig == null || commentConfig.isForbidScroll()) {
                    return;
                }
                LinearLayoutManager llm = mPresenter.getLinearLayoutManager();

                Rect r = new Rect();
                // r will be populated with the coordinates of your view that area still visible.
                bodyLayout.getWindowVisibleDisplayFrame(r);
                int statusBarH = getStatusBarHeight();//状态栏高度
                int screenH = bodyLayout.getRootView().getHeight();
                if (r.top != statusBarH) {
                    //以状态栏高度作为可见区域的顶部
                    r.top = statusBarH;
                }
                // Because r.top is forced to the status bar height, the result equals roughly the
                // status bar height when no keyboard is shown. Example: screen 1920, status bar
                // 60, r.bottom 1100 gives 1920 - 1040 = 880; with the keyboard closed, r.bottom
                // 1920 gives 60.
                int keyboardH = screenH - (r.bottom - r.top);
                if (keyboardH == currentKeyboardH) {//有变化时才处理
                    return;
                }

                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = commentEditTextLayout.getHeight();
                // Any difference under 150 px counts as no keyboard, so the box is closed, which
                // also clears commentConfig.
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTexttBodyViesible(View.GONE, null);
                } else {
                    //偏移listview
                    if (llm != null && !commentConfig.isForbidScroll()) {
                        // The adapter position is circlePosition + 1, the same shift
                        // measureCircleItemHighAndCommentItemOffset uses when it looks up the
                        // child view.
                        llm.scrollToPositionWithOffset(commentConfig.getCirclePosition() + 1, getListviewOffset(commentConfig));
                    }
                }
            }
        });
        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps input at 300 characters; setText fires this watcher again, but the new
                // length is 300 so it does not loop, and setSelection moves the cursor to the end.
                if (s.length() > 300) {
                    commentEditText.setText(s.subSequence(0, 300));
                    commentEditText.setSelection(300);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.attachView(this);
        // Closes any box left open from before the pause and clears its target.
        updateEditTexttBodyViesible(View.GONE, null);
        // The first resume only records the account; a later resume with a different account
        // reloads the user's own info and the list.
        if (StringUtils.isEmpty(lastUserId)) {
            lastUserId = AccountManager.getInstance().getSelfUserId();
        } else if (!AccountManager.getInstance().getSelfUserId().equals(lastUserId)) {
            lastUserId = AccountManager.getInstance().getSelfUserId();
            mPresenter.refreshSelfInfo();
            mPresenter.refreshData(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public RecyclerView getMainRecyclerView() {
        return mainRecyclerView;
    }

    @Override
    public EditText getCommentEditText() {
        return commentEditText;
    }

    @Override
    public LinearLayout getCommentEditTextLayout() {
        return commentEditTextLayout;
    }

    /**
     * Opens or closes the comment box. Closing passes null with GONE, as onResume and the layout
     * listener do; VISIBLE needs a non-null config because its reply name and positions are read.
     */
    @Override
    public void updateEditTexttBodyViesible(int visibility, CommentConfig commentConfig) {
        this.commentConfig = commentConfig;

        commentEditTextLayout.setVisibility(visibility);
        // Measured before the keyboard appears, so the layout listener has the item height and
        // comment offset when it scrolls; with a null config this does nothing.
        measureCircleItemHighAndCommentItemOffset(commentConfig);
        if (View.VISIBLE == visibility) {
            // Typed text is cleared only when switching to a different moment or comment;
            // reopening the same target keeps the draft.
            if (lastCommentConfig != null && (lastCommentConfig.getCirclePosition() != commentConfig.getCirclePosition() || lastCommentConfig.getCommentPosition() != commentConfig.getCommentPosition())) {
                commentEditText.setText("");
            }

            // An empty reply name gets the generic send hint; otherwise the hint is @ followed by
            // the reply name.
            if (commentConfig.getReplyName().length() == 0) {
                commentEditText.setHint(getString(R.string.publishmoment_send_hint));
            } else {
                commentEditText.setHint("@" + commentConfig.getReplyName());
            }
            lastCommentConfig = commentConfig;

            commentEditText.requestFocus();
            showSoftInput(commentEditText.getContext(), commentEditText);

        } else if (View.GONE == visibility) {
            // Cleared again so the global layout listener ignores the keyboard closing.
            this.commentConfig = null;
            //隐藏键盘
            hideSoftInput(commentEditText.getContext(), commentEditText);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        isRefreshing = refreshing;
    }

    @Override
    public boolean isRefreshing() {
        return isRefreshing;
    }

    @OnClick(R2.id.toolBar_addmoment)
    public void onToolBarAddMoment() {
        // Request code 0 is matched in onActivityResult to reload the list after publishing.
        startActivityForResult("moments://publish-moment", 0);
    }

    @OnClick(R2.id.toolBar_addfriend)
    public void onToolBarAddFriend() {
        startActivity("account://addfriend");
    }

    @OnClick(R2.id.commentSend)
    public void onCommentSend() {
        mPresenter.publishComment();
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the system status_bar_height dimension by name and returns 0 when the platform
        // has no such resource.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 显示键盘
     */
    public void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Gives the offset from the list top at which the chosen item is placed, or 0 with no config.
     * Example: screen 1920, item 400, keyboard 880, box 120, comment offset 50 gives 1920 - 400 -
     * 880 - 120 + 50 = 570, plus the value DensityUtils.dpToPx returns for 170.
     */
    private int getListviewOffset(CommentConfig commentConfig) {
        if (commentConfig == null) return 0;
        //ListView需要偏移的高度 = 屏幕高度 -选中条目的高度 - 键盘高度 -输入框高度 + 选中评论或回复的偏移量
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight + selectCommentItemOffset + DensityUtils.dpToPx(getContext(), 170.0F);
        return listviewOffset;
    }

    /**
     * Records the chosen item's height and how far the chosen comment's bottom lies above the
     * item's bottom.
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        //测量偏移量
        LinearLayoutManager llm = mPresenter.getLinearLayoutManager();
        if (commentConfig != null) {
            int firstPosition = llm.findFirstVisibleItemPosition();
            // Children are indexed from the first visible position, so adapter position
            // circlePosition + 1 is turned into a child index; the result is null when that item
            // is off screen, and the previous height is then kept.
            View choiceCircleItem = llm.getChildAt(commentConfig.getCirclePosition() + 1 - firstPosition);
            if (choiceCircleItem != null) {
                selectCircleItemH = choiceCircleItem.getHeight();
            }
            CommentListView commentLv = choiceCircleItem == null ? null : (CommentListView) choiceCircleItem.findViewById(R.id.commentListView);
            if (commentLv != null) {
                //找到要回复的评论view,计算出该view距离所属动态底部的距离
                View selectCommentItem = commentLv.getChildAt(commentConfig.getCommentPosition());
                if (selectCommentItem != null) {
                    //选择的commentItem距选择的CircleItem底部的距离
                    selectCommentItemOffset = 0;
                    View parentView = selectCommentItem;
                    // Walks up from the comment view to the item, adding at each level the gap
                    // between the child's bottom and its parent's height. Example: a comment
                    // bottom of 200 in a list 260 tall adds 60, and a list bottom of 700 in an
                    // item 720 tall adds 20, giving 80.
                    do {
                        int subItemBottom = parentView.getBottom();
                        parentView = (View) parentView.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += parentView.getHeight() - subItemBottom;
                        }
                    } while (parentView != null && parentView != choiceCircleItem);
                }
            }
        }
    }

    public void hideBubbleNumberText() {
        bubbleNumber.setVisibility(View.GONE);
    }

    @Override
    public void showBubbleNumberText(int number) {
        bubbleNumber.setVisibility(View.VISIBLE);
        String s = "";
        // The plural s is added only outside Chinese and for counts other than 1: 3 gives 3, the
        // text and s, while 1 gives no s.
        if (!AppInfo.getInstance().isChinese() && number != 1) {
            s = "s";
        }
        bubbleNumber.setText(number + getString(R.string.momentlist_bubble) + s);
        // Tapping the bubble hides it before opening the new-message screen.
        bubbleNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideBubbleNumberText();
                startActivity("moments://new-message");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches request code 0 from onToolBarAddMoment; only result code 100 reloads the list.
        if (0 == requestCode && 100 == resultCode) {
            mPresenter.refreshData(true);
        }
    }
}
