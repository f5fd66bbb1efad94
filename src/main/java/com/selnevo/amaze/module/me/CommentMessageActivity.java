/*
 * Shows the signed-in user's comment messages as a paged list. loadMessages asks MeRepository for
 * the page after messages.getLastId() and appends the result to the shared MessageList that the
 * adapter renders. It then marks messages read using the page's fetch time. Pull-to-refresh clears
 * the list and reloads it, and scrolling to the last row loads the next page while hasMore is 1.
 * The isLoading flag blocks overlapping requests and is polled to stop the refresh spinner.
 */
package com.selnevo.amaze.module.me;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.models.CommentMessage;
import com.selnevo.amaze.model.models.MessageList;
import com.selnevo.amaze.model.me.MeRepository;
import com.selnevo.amaze.module.me.adapter.CommentMessageAdapter;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.model.FromDetailBuilder;

public class CommentMessageActivity extends BaseActivity {


    @BindView
    TextView toolBarTitle;
    @BindView
    ImageView previousNav;
    @BindView
    RecyclerView recyclerview;
    @BindView
    SwipeRefreshLayout swipeRefreshLayout;

    MessageList<CommentMessage> messages = new MessageList<>();
    LinearLayoutManager layoutManager;
    CommentMessageAdapter adapter;
    private boolean isLoading;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentmessage);
        ButterKnife.bind(this);

        // Signed-out users leave at once; the return skips view setup and the first request.
        if (!AccountManager.getInstance().hasLogin()) {
            finish();
            return;
        }

        toolBarTitle.setText(R.string.comment_message);
        previousNav.setVisibility(View.VISIBLE);

        setupViews();
        this.loadMessages(true);
    }

    @Override
    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @OnClick
    public void onPreviousNav() {
        finish();
    }

    public void setupViews() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMessages(true);

                // The spinner is not tied to the load callback: a runnable checks isLoading every
                // 500 ms and stops the spinner once it is false, e.g. a load that takes 1.2 s
                // stops it at the 1.5 s check.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //检测数据是否加载结束
                        if (isLoading) {
                            handler.postDelayed(this, 500);
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 500);
            }
        });
        layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new CommentMessageAdapter(this, messages);
        recyclerview.setAdapter(adapter);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll so the idle check below knows whether the last row is
            // visible.
            public int lastVisiblePosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Another page loads only when scrolling comes to rest with the last adapter item
                // visible and the list reports hasMore equal to 1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisiblePosition == adapter.getItemCount() - 1) {
                    //判断是否刷新
                    if (messages.getHasMore() == 1) {
                        loadMessages(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

    }

    public void loadMessages(boolean isRefresh) {

        // Calls made while a request is pending are dropped rather than queued; a refresh during a
        // page load therefore neither clears the list nor reloads it.
        if (!isLoading) {
            isLoading = true;
            if (isRefresh) {
                // The list is cleared before getLastId is read below, so a refresh asks with the
                // emptied list's last id rather than the id from the previous page.
                messages.clearData();
                adapter.notifyDataSetChanged();
            }

            MeRepository.getInstance().loadCommentMessages(messages.getLastId(), new NetworkUtils.ResultListener<MessageList<CommentMessage>>() {
                @Override
                public void onError(String error) {
                    // On error no message is shown; only the flag is released so later loads can
                    // run.
                    isLoading = false;
                }

                @Override
                public void onSuccess(MessageList<CommentMessage> result) {
                    messages.addDataToListData(result);
                    adapter.notifyDataSetChanged();
                    isLoading = false;
                    // Marks comment messages read using the fetch time returned with this page.
                    MeRepository.getInstance().markCommentMessageRead(result.getFetchTime());
                }
            });

        }
    }

    @Override
    public String getLogName() {
        return "messages";
    }

    /**
     * The log detail is a JSON object whose type is "comments".
     */
    @Override
    public String getLogInfo() {
        return new FromDetailBuilder().setType("comments").generateFromDetailJson();
    }
}
