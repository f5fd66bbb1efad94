/*
 * Shows the comment thread of one card in a RecyclerView with older comments above and the newest
 * at the bottom, and sends new comments to the server. The constructor builds a PagedList whose
 * pages come from VideoRepository by the card's display id. It then builds an adapter over that
 * list and posts it on the bus in a CommentAdapterEvent, so the view attaches the adapter it did
 * not create. Binding the loading row at the top requests the next page. An AddCommentEvent from
 * the bus posts a comment and, on success, appends it locally at the bottom.
 */
package com.selnevo.amaze.module.detail;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.model.media.VideoRepository;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.Comment;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.module.detail.event.AddCommentEvent;
import com.selnevo.amaze.module.detail.event.CommentAdapterEvent;
import com.selnevo.amaze.module.detail.event.CommentReplyEvent;
import com.selnevo.amaze.utils.DialogUtils;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.util.ResourceUtils;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;
import com.squareup.otto.Subscribe;

/**
 * The paged list, adapter and layout manager are shared by the list callbacks, the adapter and
 * addComment, and are all set in the constructor.
 */
public class CommentPresenter extends BasePresenter {

    private PagedList<Comment> comments;
    private Card card;
    private RecyclerView.Adapter adapter;
    private StaggeredGridLayoutManager layoutManager;

    public CommentPresenter(PresenterView presenterView,final Card card, final View emptyView, final StaggeredGridLayoutManager linearLayoutManager) {
        super(presenterView);
        this.card = card;
        this.layoutManager = linearLayoutManager;
        comments = new PagedList.PagedListBuilder<Comment>()
                .setPageLoader(new PagedList.PageLoader<Comment>() {
                    @Override
                    public void loadPage(String token, NetworkUtils.ResultListener listener) {
                        // The token passed in by the PagedList selects the page, so refresh and
                        // loadMore go through this same call.
                        VideoRepository.getInstance().getCommentList(CommentPresenter.this.card.getDisplayId(), token, listener);
                    }

                    @Override
                    public boolean isValid(ListData<Comment> newData) {
                        // Every page is accepted as it arrives, so a response is never rejected
                        // here.
                        return true;
                    }
                }).setListener(new PagedList.PagedListListener<Comment>() {
                    @Override
                    public void onLoadStart(PagedList<Comment> list, String token) {

                    }

                    @Override
                    public void onError(PagedList<Comment> list, String error) {
                        toast(error);
                    }

                    @Override
                    public void onItemsInserted(PagedList<Comment> list, int start) {
                        // refresh() below runs before the adapter is assigned, so an insert
                        // reported during it returns here instead of dereferencing a null adapter.
                        if (adapter == null) {
                            return;
                        }
                        // When start equals the list size, the view jumps to position start - 1
                        // with a large negative offset. Otherwise it scrolls to position start
                        // with no offset. The whole data set is redrawn in both cases, because the
                        // display order is reversed.
                        if (start == list.size()) {
                            adapter.notifyDataSetChanged();
                            CommentPresenter.this.layoutManager.scrollToPositionWithOffset(start - 1,-10000);
                        } else {
                            adapter.notifyDataSetChanged();
                            CommentPresenter.this.layoutManager.scrollToPositionWithOffset(start,0);
                        }

                    }

                    @Override
                    public void onLoadFinished(PagedList<Comment> list) {

                    }
                }).build();
        // Loads the first page before the adapter exists; the list then fills the adapter once it
        // is created.
        comments.refresh();

        adapter = new RecyclerView.Adapter() {
            @Override
            public int getItemViewType(int position) {
                // Type 3 is the loading row, shown only at position 0 while a page is loading.
                // Type 0 marks a comment whose author has the same leappId as the card's author.
                // Type 1 covers every other comment, and also any case where an author or an id is
                // null.
                if (position == 0 && comments != null && comments.isLoading()) {
                    return 3;
                } else {
                    int type = 1;
                    Comment comment = getCommentAt(position);
                    if (card.getAuthor() != null && card.getAuthor().getLeappId() != null && comment != null && comment.getAuthor() != null && comment.getAuthor().getLeappId() != null) {
                        if (card.getAuthor().getLeappId().equals(comment.getAuthor().getLeappId())) {
                            type = 0;
                        } else {
                            type = 1;
                        }
                    }
                    return type;
                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ViewHolder viewHolder = null;
                // The loading layout is not passed to ButterKnife, so its holder's avatar,
                // nickName, content and time fields stay null. onBindViewHolder only fills holders
                // for positions that resolve to a comment.
                if (viewType == 3) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_view, parent, false);
                    viewHolder = new ViewHolder(view);
                } else {
                    View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? R.layout.item_comment_me : R.layout.item_comment_user, parent, false);
                    viewHolder = new ViewHolder(view);
                    ButterKnife.bind(viewHolder, view);
                }
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
                // Drawing the top row while loading triggers loadMore, so scrolling up to the
                // oldest shown comment fetches the next page.
                if (position == 0 && comments != null && comments.isLoading()) {
                    comments.loadMore();
                } else {
                    final Comment comment = getCommentAt(position);
                    if (h instanceof ViewHolder && comment != null) {
                        final ViewHolder holder = (ViewHolder) h;
                        Uri avatar = null;
                        String userName = null;
                        if (comment.getAuthor() != null) {
                            if (comment.getAuthor().getAvatarImage() != null) {
                                avatar = Uri.parse(comment.getAuthor().getAvatarImage());
                            }
                            userName = comment.getAuthor().getNickname();
                        }
                        // A null avatar URI is still set so that a recycled holder does not keep
                        // the previous comment's image.
                        holder.avatar.setImageURI(avatar);
                        holder.avatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (comment.getAuthor() != null) {
                                    // Logs a view_user request with from=comment and the author's
                                    // leappId, then opens that author's profile.
                                    RequestFactory.createRequest("view_user").addParam("from", "comment").addParam("target", comment.getAuthor().getLeappId()).send();
                                    startActivity(presenterView.getViewContext(), "amaze://user/profile", comment.getAuthor());
                                }
                            }
                        });
                        holder.nickName.setText(userName);
                        if (comment.getReplyTo() == null) {
                            holder.content.setText(comment.getMessage());
                        } else {
                            // A reply is shown as the reply_prefix string, then the replied-to
                            // user's nickname, a colon and the message.
                            holder.content.setText(ResourceUtils.getString(presenterView.getViewContext(), R.string.reply_prefix) + comment.getReplyTo().getNickname() + ": " + comment.getMessage());
                        }
                        holder.time.setText(StringUtils2.formatTime(comment.getTime()));
                        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                showCopyOptions(presenterView.getViewContext(), comment);
                                return true;
                            }
                        });
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A tap does not reply directly; it posts a CommentReplyEvent so
                                // another listener on the bus can start the reply.
                                getBus().post(new CommentReplyEvent(comment));
                            }
                        });
                    }
                }

            }

            @Override
            public int getItemCount() {
                int count = 0;
                if (comments != null) {
                    // One extra row is counted while loading for the loading indicator. With 4
                    // comments loading, the count is 5.
                    count = comments.size() + (comments.isLoading() ? 1 : 0);
                }
                // Every count query also updates the empty view, so it hides as soon as a comment
                // or a loading row exists.
                if (count > 0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                return count;
            }
        };
        getBus().post(new CommentAdapterEvent(adapter));
    }

    private void showCopyOptions(final Context context, final Comment comment) {
        // Only a choice of index 0 copies the comment's message to the clipboard and shows the
        // has_copied toast; other indexes do nothing.
        DialogUtils.showOptions(context, new String[]{}, new DialogUtils.OptionListener() {
            @Override
            public void onOptionSelected(int index) {
                if (index == 0) {
                    StringUtils2.copyToClipboard(context, comment.getMessage());
                    toast(R.string.has_copied);
                }
            }
        });
    }

    // Comments are shown in reverse order; position 0 is the loading row while loading.
    private Comment getCommentAt(int position) {
        // Example with 5 comments and no page loading: position 0 maps to get(4) and position 4
        // maps to get(0), so list index 0 is drawn at the bottom. While loading, position 1 first
        // becomes 0 and then also maps to get(4). Out-of-range positions return null.
        if (comments != null) {
            if (comments.isLoading()) {
                position--;
            }
            if (position >= 0 && position < comments.size()) {
                return comments.get(comments.size() - position - 1);
            }
        }
        return null;
    }

    @Subscribe
    public void addComment(AddCommentEvent event) {
        // The local copy carries the author, the message, an optional reply target and the current
        // time in seconds, cast to int. It is only shown after the server accepts the post.
        final Comment comment = new Comment();
        comment.setAuthor(event.getAuthor());
        comment.setMessage(event.getComment());
        // replyLeappId stays null unless the event names a reply target whose author is known. In
        // that case the server gets that author's id, and the local comment records the author as
        // its reply target.
        String replyLeappId = null;
        if (event.getReplyTo() != null && event.getReplyTo().getAuthor() != null) {
            replyLeappId = event.getReplyTo().getAuthor().getLeappId();
            comment.setReplyTo(event.getReplyTo().getAuthor());
        }
        comment.setTime((int) (System.currentTimeMillis() / 1000));
        // Messages that are empty or only whitespace are refused with a toast before any network
        // call.
        if (TextUtils.isEmpty(event.getComment()) || event.getComment().trim().length() == 0) {
            toast(R.string.comment_empty);
            return;
        }
        VideoRepository.getInstance().addComment(card.getDisplayId(), event.getComment(), replyLeappId, new NetworkUtils.ResultListener<Void>() {
            @Override
            public void onError(String reason) {
                toast(reason);
            }

            @Override
            public void onSuccess(Void value) {
                // Index 0 is drawn last in the reversed display, so the new comment appears at the
                // bottom. The view then scrolls to position size - 1 with a large negative offset.
                comments.add(0, comment);
                adapter.notifyDataSetChanged();
                layoutManager.scrollToPositionWithOffset(comments.size() - 1,-10000);
                if (card != null) {
                    // The card's count is raised locally; other screens that read this Card object
                    // see the new total.
                    card.setCommentCount(card.getCommentCount() + 1);
                }
            }
        });
    }

    /**
     * The four views are filled by ButterKnife.bind in onCreateViewHolder, but only for the two
     * comment layouts.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        SimpleDraweeView avatar;
        @BindView(R.id.nick_name)
        TextView nickName;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.time)
        TextView time;

        public ViewHolder(View v) {
            super(v);
        }
    }

}
