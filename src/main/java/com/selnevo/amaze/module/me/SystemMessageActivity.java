/*
 * Shows the logged-in user's system messages in a paged list. loadMessages serves both
 * pull-to-refresh and loading more on scroll, and the loading flag makes it ignore calls while a
 * request is in flight. Each successful page is appended to the shared MessageList, redrawn
 * through the adapter and marked read by fetch time. Without a login the screen closes at once.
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
import com.selnevo.amaze.model.me.MeRepository;
import com.selnevo.amaze.model.models.Message;
import com.selnevo.amaze.model.models.MessageList;
import com.selnevo.amaze.module.me.adapter.SystemMessageAdapter;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.model.FromDetailBuilder;

public class SystemMessageActivity extends BaseActivity {

    @BindView(R.id.previous_nav) ImageView previousNav;
    @BindView(R.id.toolBar_title) TextView toolBarTitle;
    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Assigned in setupViews and read by the scroll listener to find the last visible row.
     */
    LinearLayoutManager layoutManager;

    /**
     * True from the start of a request until its success or error callback runs.
     */
    private boolean loading;

    SystemMessageAdapter messageAdapter;

    /**
     * Holds the loaded pages and paging state: last id, has-more flag and fetch time. The adapter
     * is given this same instance, so changes show after notifyDataSetChanged.
     */
    MessageList<Message> messages = new MessageList<>();
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentmessage);
        ButterKnife.bind(this);
        // Without a login the views are never set up and no messages are loaded.
        if (!AccountManager.getInstance().hasLogin()) {
            finish();
        } else {
            toolBarTitle.setText(R.string.system_message);
            previousNav.setVisibility(View.VISIBLE);
            setupViews();
            loadMessages(true);
        }
    }

    public void setupViews() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMessages(true);
                // The spinner is stopped by polling. Every 500 ms it checks loading and hides the
                // indicator only once the request has finished, whether it succeeded or failed.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loading) {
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
        messageAdapter = new SystemMessageAdapter(this, messages);
        recyclerview.setAdapter(messageAdapter);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads the next page only when scrolling stops with the final row visible and
                    // the list reports more. For example, with 20 rows, position 19 equals 20 - 1
                    // and triggers the load when getHasMore() is 1.
                    if (lastVisiblePosition == (messageAdapter.getItemCount() - 1)) {
                        if (messages.getHasMore() == 1) {
                            loadMessages(false);
                        }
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

    public void loadMessages(boolean refresh) {
        // A second call while a request is running is dropped, not queued.
        if (loading) return;
        loading = true;
        // A refresh empties the list and redraws it before asking for data, so the request uses
        // whatever last id the cleared list reports.
        if (refresh) {
            messages.clearData();
            messageAdapter.notifyDataSetChanged();
        }
        MeRepository.getInstance().loadSystemMessages(messages.getLastId(), new NetworkUtils.ResultListener<MessageList<Message>>() {
            @Override
            public void onSuccess(MessageList<Message> response) {
                messages.addDataToListData(response);
                messageAdapter.notifyDataSetChanged();
                loading = false;
                MeRepository.getInstance().markSystemMessageRead(messages.getFetchTime());
            }

            @Override
            public void onError(String msg) {
                // Errors only reset the flag; the list keeps what it had and nothing is shown.
                loading = false;
            }
        });

    }

    @Override
    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.previous_nav)
    public void onPreviousNav() {
        finish();
    }

    @Override
    public String getLogName() {
        return "messages";
    }

    @Override
    public String getLogInfo() {
        return new FromDetailBuilder().setType("system").generateFromDetailJson();
    }


}
