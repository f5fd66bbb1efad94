package com.selnevo.amaze.module.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.model.media.VideoRepository;
import com.selnevo.amaze.model.me.MeRepository;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.CommentMessage;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.Message;
import com.selnevo.amaze.model.models.MessageList;
import com.selnevo.amaze.utils.DialogUtils;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.accountuimodule.util.FrescoLoadUtils;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.util.ResourceUtils;

/**
 * Message screen with two tabs, comments and system notices. Each tab has its own PagedList, and
 * the one adapter reads whichever list currentTab selects.
 */
public class MessageActivity extends BaseActivity {
    @BindView
    RecyclerView recyclerView;
    @BindView
    SwipeRefreshLayout refreshLayout;
    @BindView
    TextView commentText;
    @BindView
    TextView systemText;
    @BindView
    View commentLine;
    @BindView
    TextView commentNumber;
    @BindView
    View systemLine;
    @BindView
    TextView systemNumber;
    /**
     * The tab constants also serve as RecyclerView view types, so TYPE_LOAD_MORE must differ from
     * both.
     */
    private static int TAB_COMMENT = 0;
    private static int TAB_SYSTEM = 1;
    private static int TYPE_LOAD_MORE = 2;

    // Passed to updateCounts to leave a counter unchanged
    private static int NO_COUNT = -10823340;

    /**
     * loadPage shows the refresh spinner before each request, and ListCallback hides it on success
     * or failure. handleData marks system messages read up to the page's fetch time, then calls
     * super so the badges update.
     */
    private PagedList<Message> systemList = new PagedList.PagedListBuilder<Message>()
            .setPageLoader(new UnreadCountHandler<Message>() {
                @Override
                public void loadPage(String cursor, NetworkUtils.ResultListener<ListData<Message>> listener) {
                    refreshLayout.setRefreshing(true);
                    MeRepository.getInstance().loadSystemMessages(cursor, (NetworkUtils.ResultListener) listener);
                }

                @Override
                public boolean handleData(ListData<Message> data) {
                    // Only a MessageList carries a fetch time. Other ListData pages are shown
                    // without marking anything read.
                    if (data instanceof MessageList) {
                        MeRepository.getInstance().markSystemMessageRead(((MessageList) data).getFetchTime());
                    }
                    return super.handleData(data);
                }
            })
            .setListener(new ListCallback())
            .build();

    /**
     * Same as systemList, but it loads comment messages and marks those read.
     */
    private PagedList<CommentMessage> commentList = new PagedList.PagedListBuilder<CommentMessage>()
            .setPageLoader(new UnreadCountHandler<CommentMessage>() {
                @Override
                public void loadPage(String cursor, NetworkUtils.ResultListener<ListData<CommentMessage>> listener) {
                    refreshLayout.setRefreshing(true);
                    MeRepository.getInstance().loadCommentMessages(cursor, (NetworkUtils.ResultListener) listener);
                }

                @Override
                public boolean handleData(ListData<CommentMessage> data) {
                    if (data instanceof MessageList) {
                        MeRepository.getInstance().markCommentMessageRead(((MessageList) data).getFetchTime());
                    }
                    return super.handleData(data);
                }
            })
            .setListener(new ListCallback())
            .build();

    /**
     * Returns null while no tab is selected (currentTab is -1 until the first switchTab), so every
     * caller checks for null.
     */
    private PagedList currentList() {
        if (currentTab == TAB_COMMENT) {
            return commentList;
        } else if (currentTab == TAB_SYSTEM) {
            return systemList;
        }
        return null;
    }

    /**
     * -1 matches neither tab, so the first switchTab call always passes its currentTab != tab
     * check.
     */
    private int currentTab = -1;

    /**
     * A MessageList page carries both unread counts, so loading either tab refreshes both badges.
     */
    abstract class UnreadCountHandler<T> implements PagedList.PageLoader<T> {
        @Override
        public boolean handleData(ListData<T> data) {
            if (data instanceof MessageList) {
                updateCounts(((MessageList) data).getNewCommentCount(), ((MessageList) data).getNewNoticeCount());
            }
            return true;
        }
    }

    // Negative values are applied as a delta to the currently shown count
    private void updateCounts(int comment, int system) {
        // A delta is added to the number shown. For example, a badge showing "3" with comment = -1
        // becomes 2, and one showing "1" becomes 0 and is hidden. The badge text must always parse
        // as an integer.
        if (comment != NO_COUNT) {
            if (comment < 0) {
                comment += Integer.parseInt(commentNumber.getText().toString());
            }
            // Zero or below hides the badge, but the value is still written so that a later delta
            // can parse it.
            if (comment <= 0) {
                commentNumber.setVisibility(View.GONE);
                commentNumber.setText(String.valueOf(comment));
            } else {
                commentNumber.setVisibility(View.VISIBLE);
                commentNumber.setText(String.valueOf(comment));
            }

        }

        // Same rules as the comment badge, applied to the system badge.
        if (system != NO_COUNT) {
            if (system < 0) {
                system += Integer.parseInt(systemNumber.getText().toString());
            }
            if (system <= 0) {
                systemNumber.setVisibility(View.GONE);
                systemNumber.setText(String.valueOf(system));
            } else {
                systemNumber.setVisibility(View.VISIBLE);
                systemNumber.setText(String.valueOf(system));
            }
        }


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Views must be bound before switchTab below, because loadPage touches refreshLayout.
        ButterKnife.bind(this);
        refreshLayout.setColorSchemeResources(R.color.color_default_classic);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new RecyclerView.Adapter() {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createItemViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindItemViewHolder((ViewHolder) holder, position);
            }

            @Override
            public int getItemViewType(int position) {
                PagedList list = currentList();
                if (list != null) {
                    // Position size is the load-more footer, which exists only when getItemCount
                    // adds it because more pages remain.
                    if (position == list.size()) {
                        return TYPE_LOAD_MORE;
                    } else {
                        return currentTab;
                    }
                } else {
                    return super.getItemViewType(position);
                }
            }

            // Each view type inflates its own layout. The ViewHolder fields are nullable because
            // each layout contains only some of them.
            public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                View view = null;
                if (viewType == TAB_COMMENT) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_user, parent, false);
                } else if (viewType == TAB_SYSTEM) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_system, parent, false);
                } else if (viewType == TYPE_LOAD_MORE) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_view, parent, false);
                }
                return new ViewHolder(view);
            }

            public void bindItemViewHolder(ViewHolder holder, int position) {
                Message message = null;
                PagedList list = currentList();
                // Binding the footer row requests the next page, so scrolling to the end keeps
                // paging.
                if (list != null && position >= list.size()) {
                    list.loadMore();
                }
                // A position at or past the list size leaves message null, so the footer row binds
                // no message fields.
                if (currentTab == TAB_COMMENT) {
                    if (position < commentList.size()) {
                        message = commentList.get(position);
                    }
                } else if (currentTab == TAB_SYSTEM) {
                    if (position < systemList.size()) {
                        message = systemList.get(position);
                    }
                }
                if (message != null) {
                    holder.content.setText(message.getMessage());
                    holder.time.setText(StringUtils2.formatTime(message.getTime()));
                    holder.action.setText(message.getAction());
                    if (message.getIsNew() > 0) {
                        holder.unReadView.setVisibility(View.VISIBLE);
                    } else {
                        holder.unReadView.setVisibility(View.GONE);
                    }
                    if (message.getFrom() != null) {
                        FrescoLoadUtils.Builder.newBuilderWithDraweeView(holder.avatar)
                                .setPlaceholderDrawable(
                                        ContextCompat.getDrawable(getBaseContext(), R.drawable.comment_icon_placeholder_headimage_40dp)
                                )
                                .setUriStr(message.getFrom().getAvatarImage())
                                .build();
                        holder.nickName.setText(message.getFrom().getNickname());
                    } else {
                        holder.avatar.setImageURI((String) null);
                        holder.nickName.setText(null);
                    }

                    // Comment text is wrapped in quotes, replacing the plain text set above.
                    if (message instanceof CommentMessage) {
                        // Final copies are needed so the anonymous click listeners can capture the
                        // message.
                        final Message currentMessage = message;
                        final CommentMessage commentMessage = (CommentMessage) message;
                        holder.content.setText("“" + message.getMessage() + "”");
                        if (commentMessage.getVideo() != null) {
                            holder.videoName.setText("《" + commentMessage.getVideo().getName() + "》");
                            final Card videoCard = ((CommentMessage) message).getVideo();
                            holder.avatar.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (currentMessage.getFrom() != null) {
                                        RequestFactory.createRequest("view_user")
                                                .addParam("from", "message")
                                                .addParam("target", currentMessage.getFrom().getLeappId())
                                                .track();
                                        startActivity("amaze://user/profile", currentMessage.getFrom());
                                    }
                                }
                            });
                            holder.videoName.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Marking read first updates the badge and dot at once, even
                                    // if the detail request then fails.
                                    markAsRead(currentMessage);
                                    VideoRepository.getInstance()
                                            .getDetail(videoCard.getDisplayId(),
                                                    new NetworkUtils.ResultListener<Card>() {
                                                        @Override
                                                        public void onError(String error) {
                                                            toast(error);
                                                        }

                                                        @Override
                                                        public void onSuccess(Card data) {
                                                            if (data != null) {
                                                                // Rotated cards open the detail screen with
                                                                // rotate=1.
                                                                if (data.isRotated()) {
                                                                    startActivity("amaze://detail?rotate=1", data);
                                                                } else {
                                                                    startActivity("amaze://detail", data);
                                                                }
                                                            }
                                                        }
                                                    }
                                            );
                                }
                            });
                            holder.reply.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    markAsRead(currentMessage);
                                    DialogUtils.showReplyDialog(MessageActivity.this, commentMessage, new DialogUtils.ReplyCallback() {
                                        @Override
                                        public void onCancel() {
                                        }

                                        @Override
                                        public void onSubmit(String content) {
                                            // Empty or whitespace-only replies get a toast and
                                            // send no request.
                                            if (TextUtils.isEmpty(content) || content.trim().length() == 0) {
                                                Toast.makeText(MessageActivity.this, R.string.reply_empty, Toast.LENGTH_SHORT).show();
                                            } else {
                                                // The reply goes on the comment's video and is
                                                // addressed to the comment author's leappId (with
                                                // no author, it is a plain comment).
                                                VideoRepository.getInstance().addComment(commentMessage.getVideo().getDisplayId(), content, commentMessage.getFrom() == null ? null : commentMessage.getFrom().getLeappId(), new NetworkUtils.ResultListener<Void>() {
                                                    @Override
                                                    public void onError(String error) {
                                                        toast(error);
                                                    }

                                                    @Override
                                                    public void onSuccess(Void data) {
                                                        toast(R.string.reply_done);
                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            });
                            // Tapping the row opens the video's comment page rather than its
                            // detail page.
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    markAsRead(currentMessage);
                                    VideoRepository.getInstance()
                                            .getDetail(videoCard.getDisplayId(),
                                                    new NetworkUtils.ResultListener<Card>() {
                                                        @Override
                                                        public void onError(String error) {
                                                            toast(error);
                                                        }

                                                        @Override
                                                        public void onSuccess(Card data) {
                                                            if (data != null) {
                                                                startActivity("amaze://comment", data);
                                                            }
                                                        }
                                                    }
                                            );
                                }
                            });
                        } else {
                            // Holders are recycled, so listeners from an earlier bind are cleared.
                            // Otherwise a tap could act on a stale message.
                            holder.videoName.setText("");
                            holder.videoName.setOnClickListener(null);
                            holder.reply.setOnClickListener(null);
                            holder.itemView.setOnClickListener(null);
                            holder.avatar.setOnClickListener(null);
                        }
                    } else {
                        // System messages open the detail screen with the message itself as extra
                        // data.
                        final Message currentMessage = message;
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                markAsRead(currentMessage);
                                startActivity("amaze://msg-detail", currentMessage);
                            }
                        });
                    }
                }
            }

            @Override
            public int getItemCount() {
                PagedList list = currentList();
                if (list != null) {
                    // One extra row is added for the load-more footer while pages remain. For
                    // example, 20 items with more pages give 21 rows.
                    return list.hasMore() ? list.size() + 1 : list.size();
                } else {
                    return 0;
                }
            }


        });

        // This runs after the adapter is set, so switchTab's notifyDataSetChanged reaches it. It
        // also starts the first comment load.
        switchTab(TAB_COMMENT);

        // Pull-to-refresh reloads only the visible tab's list.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (currentTab == TAB_COMMENT) {
                    commentList.refresh();
                } else if (currentTab == TAB_SYSTEM) {
                    systemList.refresh();
                }
            }
        });

    }

    /**
     * Only acts on messages still flagged new, and decrements the current tab's badge by one
     * through updateCounts' delta path. Clearing the flag stops a second tap from decrementing
     * again. The whole list is then redrawn to hide the dot.
     */
    private void markAsRead(Message message) {
        if (message.getIsNew() > 0) {
            if (currentTab == TAB_COMMENT) {
                updateCounts(-1, NO_COUNT);
            } else if (currentTab == TAB_SYSTEM) {
                updateCounts(NO_COUNT, -1);
            }
            message.setIsNew(0);
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Only the result callbacks act. Both success and failure stop the spinner that loadPage
     * started.
     */
    private class ListCallback<T> implements PagedList.PagedListListener<T> {

        @Override
        public void onLoadStarted(PagedList<T> list, String cursor) {

        }

        @Override
        public void onLoadCompleted(PagedList<T> list) {
        }

        @Override
        public void onLoadFailed(PagedList<T> list, String error) {
            refreshLayout.setRefreshing(false);
            toast(error);
        }

        @Override
        public void onLoadSucceeded(PagedList<T> list, int size) {
            refreshLayout.setRefreshing(false);
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Does nothing when the tab is already selected, so tapping the active tab does not reload it.
     * Otherwise it refreshes the newly selected list and redraws, replacing rows from the other
     * list.
     */
    private void switchTab(int tab) {
        if (currentTab != tab) {
            currentTab = tab;
            if (tab == TAB_COMMENT) {
                commentList.refresh();
                commentLine.setVisibility(View.VISIBLE);
                systemLine.setVisibility(View.GONE);
                commentText.setTextColor(ResourceUtils.getColor(this, R.color.linkColor));
                systemText.setTextColor(ResourceUtils.getColor(this, R.color.detailHint));
            } else if (tab == TAB_SYSTEM) {
                systemList.refresh();
                commentLine.setVisibility(View.GONE);
                systemLine.setVisibility(View.VISIBLE);
                commentText.setTextColor(ResourceUtils.getColor(this, R.color.detailHint));
                systemText.setTextColor(ResourceUtils.getColor(this, R.color.linkColor));
            }
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.new_message);
    }


    /**
     * Shared by all three row layouts. Each layout binds only the views it contains.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView
        @Nullable
        SimpleDraweeView avatar;
        @BindView
        @Nullable
        TextView content;
        @BindView
        @Nullable
        TextView action;
        @BindView
        @Nullable
        TextView nickName;
        @BindView
        @Nullable
        TextView videoName;
        @BindView
        @Nullable
        TextView time;
        @BindView
        @Nullable
        TextView reply;
        @BindView
        @Nullable
        View unReadView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @OnClick
    public void selectComment() {
        switchTab(TAB_COMMENT);
    }

    @OnClick
    public void selectSystem() {
        switchTab(TAB_SYSTEM);
    }
}
