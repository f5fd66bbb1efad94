/*
 * Runs the detail screen for one card and takes the card id from the "cardid" intent extra.
 * ButterKnife binds the views, and a MomentDetailPresenter is then built on this activity. The
 * presenter can reach the list, the comment box and the card id through the View getters.
 * Pull-to-refresh calls refreshData and the send button calls sendComment on the presenter. The
 * isRefreshing flag, changed only through setRefreshing, decides when the spinner is hidden.
 */
package com.selnevo.support.momentsmodule.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.R2;
import com.selnevo.support.momentsmodule.base.MomentBaseActivity;
import com.selnevo.support.momentsmodule.presenter.MomentDetailContract;
import com.selnevo.support.momentsmodule.presenter.MomentDetailPresenter;

public class MomentDetailActivity extends MomentBaseActivity implements MomentDetailContract.View{

    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.mainRecyclerView)
    RecyclerView mainRecyclerView;
    @BindView(R2.id.previous_nav)
    ImageView previousNav;
    @BindView(R2.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R2.id.commentEditText)
    EditText commentEditText;
    @BindView(R2.id.commentSend)
    TextView commentSend;

    private MomentDetailContract.Presenter mPresenter;
    private Handler mHandler = new Handler();
    private boolean isRefreshing;
    /**
     * Stays 0 when the intent has no extras, and getIntExtra also yields 0 when "cardid" is
     * absent.
     */
    private int currentCardId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_momentdetail);
        if (getIntent().getExtras() != null){
            setCurrentCardId(getIntent().getIntExtra("cardid",0));
        }
        // Must follow setContentView so the views exist to be looked up, and must precede
        // initViews, which uses the bound fields.
        ButterKnife.bind(this);
        initViews();
        // Built last, which works because the listeners in initViews only use mPresenter when
        // fired, after onCreate has returned.
        mPresenter = new MomentDetailPresenter(this,this);
    }

    public void initViews() {
        previousNav.setVisibility(android.view.View.VISIBLE);
        toolBarTitle.setVisibility(android.view.View.VISIBLE);
        toolBarTitle.setText(getString(R.string.detail));

        // 下拉刷新设置
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                Log.v("refreshDatarefreshData","下来刷新加载refreshData");
                mPresenter.refreshData();
                // Checks every 500 ms and reposts itself while isRefreshing is true, hiding the
                // spinner on the first check that finds it false. The flag is not set here, so if
                // setRefreshing(true) has not been called by 0.5 s the spinner stops at once. A
                // flag cleared at 1.2 s is seen at the 1.5 s check.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isRefreshing){
                            mHandler.postDelayed(this,500);
                        }else {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                },500);

            }
        });

        // 评论输入限制300字
        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps only the first 300 chars, so 310 typed or pasted chars become 300. The
                // setText call re-enters this watcher, but the length is then 300, so it does not
                // loop.
                if (editable.length() > 300) {
                    commentEditText.setText(editable.subSequence(0, 300));
                    // Puts the cursor at the end, and 300 is in range because the text now has
                    // exactly 300 chars.
                    commentEditText.setSelection(300);
                }
            }
        });

    }

    @OnClick(R2.id.previous_nav)
    public void onPreviousNav() {
        this.finish();
    }

    @Override
    public RecyclerView getMainRecyclerView() {
        return mainRecyclerView;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Only stores the flag, which the refresh runnable in initViews polls.
        isRefreshing = refreshing;
    }

    @Override
    public boolean isRefreshing() {
        return isRefreshing;
    }

    @Override
    public int getCurrentCardId() {
        return currentCardId;
    }

    public void setCurrentCardId(int currentCardId) {
        this.currentCardId = currentCardId;
    }

    @Override
    public EditText getCommentEditText() {
        return commentEditText;
    }

    @OnClick(R2.id.commentSend)
    public void sendComment() {
        // Sends no text itself; the presenter can read it through getCommentEditText.
        mPresenter.sendComment();
    }
}
