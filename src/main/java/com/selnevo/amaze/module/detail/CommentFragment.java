/*
 * Shows one video card as a single vertical list: an info row at position 0, the card's timeline
 * entries, its comments loaded page by page, a load-more row while more pages exist and a closing
 * end row. firstCommentPosition, set by setCard, is the boundary that row typing, comment lookup,
 * the comment-bar toggle and scroll targets share. onCreateView builds the paged list, adapter and
 * input listeners and must run before onResume, which reloads comments and applies pending
 * scrolls. Typed text passes a watcher that guards reply mode and length; Enter posts it, and a
 * successful post is inserted at the top locally.
 */
package com.selnevo.amaze.module.detail;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseFragment;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.model.media.VideoRepository;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.Comment;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.Staff;
import com.selnevo.amaze.model.models.Timeline;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.support.accountmodule.entity.SimpleUserInfo;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.payui.util.FrescoLoadUtils;
import com.selnevo.support.ui.util.DensityUtils;
import com.selnevo.support.ui.util.ResourceUtils;
import com.selnevo.support.ui.model.FromDetailBuilder;

public class CommentFragment extends BaseFragment
{

    /**
     * Width handed to the info row: the display's height in landscape or its width otherwise, less
     * 27dp converted through DensityUtils; set in onCreateView.
     */
    private int contentWidth;

    @BindView(R.id.comment_edit)
    EditText commentEdit;

    @BindView(R.id.comment_bar)
    View commentBar;

    /**
     * Reply mode is set by replyTo and cleared when the text stops starting with replyPrefix or
     * when a comment is sent; replyPrefix holds the reply string resource, the target's nickname
     * and ": ".
     */
    private boolean isReplying = false;
    private String replyPrefix = null;

    /**
     * Every Callback2 call in this class checks for null first, so the host may leave it unset;
     * events are then dropped, isDownloaded reports false and the playback position reads as -1.
     */
    public void setCallback(Callback2 callback)
    {
        this.callback = callback;
    }

    private Callback2 callback;

    /**
     * When true, onResume scrolls to the first comment and shows the comment bar; onLoaded does
     * the same once a page arrives and then clears the flag, so the jump lands after the comment
     * rows exist.
     */
    public void setScrollToComment(boolean scrollToComment)
    {
        this.scrollToComment = scrollToComment;
    }

    private boolean scrollToComment = false;

    public Card getCard()
    {
        return card;
    }

    private Card card;
    /**
     * Set by setCard and consumed by onResume, which then scrolls back to the top; it stays set
     * while a pending scrollToComment takes onResume's other branch.
     */
    private boolean cardChanged = false;

    /**
     * Acts only when a different Card reference is given. Comments start after the info row and
     * the timeline: with 3 timeline entries, rows 1 to 3 are the timeline and the first comment
     * sits at 4. Before onCreateView, commentList and recyclerView are null, so the reload waits
     * for onResume's refresh.
     */
    public void setCard(Card card)
    {
        if (this.card != card) {
            this.card = card;
            cardChanged = true;
            firstCommentPosition = 1;
            if (card != null && card.getDetail() != null && card.getDetail().getTimeline() != null) {
                firstCommentPosition = card.getDetail().getTimeline().size() + 1;
            }

            if (commentList != null) {
                // Old comments are dropped before reloading so the rows never show comments of the
                // previous card.
                commentList.clear();
                commentList.refresh();
            }

            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Adapter position of the first comment row, timeline size + 1; only setCard changes it.
     */
    private int firstCommentPosition;

    /**
     * Built in onCreateView; its size and hasMore drive getItemCount and getItemType, so the
     * adapter methods assume it is non-null.
     */
    private PagedList<Comment> commentList;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_comment, null);
        ButterKnife.bind(this, view);
        contentWidth = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? getResources().getDisplayMetrics().heightPixels
                : getResources().getDisplayMetrics().widthPixels;
        contentWidth -= DensityUtils.dpToPx(getActivity(), 27.0F);
        commentEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // While replying, editing away any part of replyPrefix leaves reply mode and
                // clears the whole box. The setText call re-enters this method, but isReplying is
                // already false, so it does not loop; the length check is skipped because the box
                // is now empty.
                boolean replyCanceled = false;
                if (isReplying) {
                    String content = s.toString();
                    if (replyPrefix == null || !content.startsWith(replyPrefix)) {
                        isReplying = false;
                        replyPrefix = null;
                        replyTarget = null;
                        commentEdit.setText("");
                        replyCanceled = true;
                    }
                }

                // Text longer than 140 by StringUtils2.countLength is cut back, the cursor moved
                // to the end and a toast shown; the setText re-enters this watcher with the
                // truncated text.
                if (!replyCanceled) {
                    int limit = 140;
                    if (StringUtils2.countLength(s.toString()) > limit) {
                        String newContent = StringUtils2.truncate(s.toString(), limit);
                        commentEdit.setText(newContent);
                        commentEdit.setSelection(newContent.length());
                        toast(R.string.comment_too_long);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        commentEdit.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                boolean handled = false;
                // Only the key release sends, so one Enter press posts once; the down event
                // returns false and is left to the EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        sendComment();
                        handled = true;
                    }
                }

                return handled;
            }
        });

        commentList = new PagedList.PagedListBuilder<Comment>().setPageLoader(new PagedList.PageLoader<Comment>()
        {
            @Override
            public void load(String nextCursor, NetworkUtils.ResultListener<ListData<Comment>> listener)
            {
                // Pages are requested by the card's display id and cursor; with no card no request
                // is made and the listener is never called.
                if (card != null) {
                    VideoRepository.getInstance().getCommentList(card.getDisplayId(), nextCursor, listener);
                }
            }

            @Override
            public boolean accept(ListData<Comment> list)
            {
                // Every page is accepted as loaded.
                return true;
            }
        }).setListener(new PagedList.PagedListListener<Comment>()
        {
            @Override
            public void onLoadStart(PagedList<Comment> commentPagedList)
            {

            }

            @Override
            public void onError(PagedList<Comment> commentPagedList, String error)
            {
                toast(error);
            }

            @Override
            public void onLoaded(PagedList<Comment> commentPagedList, int page)
            {
                // After each page all rows are rebound, and a pending scrollToComment is honoured
                // now that comment rows exist; clearing the flag makes it a one-time jump.
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }

                if (scrollToComment) {
                    scrollToComment = false;
                    layoutManager.scrollToPositionWithOffset(firstCommentPosition, 0);
                    commentBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onMessage(PagedList<Comment> commentPagedList, String error)
            {

            }
        }).build();

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>()
        {
            @Override
            public int getItemViewType(int position)
            {
                return getItemType(position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
            {
                // Type 3 reuses the comment ViewHolder class without ButterKnife binding, so its
                // fields stay null; onBindViewHolder has no branch that reads them for that type.
                // The final else covers type 2 comment rows.
                RecyclerView.ViewHolder holder = null;

                if (viewType == 0) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_info, parent, false);
                    holder = new InfoViewHolder(view);
                    ButterKnife.bind(holder, view);
                } else if (viewType == 1) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeline, parent, false);
                    holder = new TimelineViewHolder(view);
                    ButterKnife.bind(holder, view);
                } else if (viewType == 3) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_alpha_view, parent, false);
                    holder = new ViewHolder(view);
                } else if (viewType == 4) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_end_black, parent, false);
                    holder = new EmptyViewHolder(view);
                    ButterKnife.bind(holder, view);
                } else {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_view, parent, false);
                    holder = new ViewHolder(view);
                    ButterKnife.bind(holder, view);
                }

                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
            {
                // The row type is derived again from position, so the cast in each branch matches
                // the holder onCreateViewHolder built for that type.
                int type = getItemType(position);
                if (type == 0) {
                    InfoViewHolder infoHolder = (InfoViewHolder) holder;
                    // Each info-row event is forwarded to the Callback2 method called in its body,
                    // not to one of the same name, and is dropped when no callback is set.
                    infoHolder.bind(card, contentWidth, new InfoViewHolder.InfoViewHolderCallback()
                    {
                        @Override
                        public void onTagClick(String tag)
                        {
                            if (callback != null) {
                                callback.onTagClick(tag);
                            }
                        }

                        @Override
                        public void showMessage(int msgRes)
                        {
                            if (callback != null) {
                                callback.onPartSelected(msgRes);
                            }
                        }

                        @Override
                        public void onError(String url)
                        {
                            if (callback != null) {
                                callback.onLinkClick(url);
                            }
                        }

                        @Override
                        public boolean isDownloaded()
                        {
                            return callback != null ? callback.isPlaying() : false;
                        }

                        @Override
                        public void onAuthorClick()
                        {
                            if (callback != null) {
                                callback.onPlay();
                            }
                        }

                        @Override
                        public void onAuthorNameClick()
                        {
                            if (callback != null) {
                                callback.onShareClick();
                            }
                        }

                        @Override
                        public void onSubscribeRequired()
                        {
                            if (callback != null) {
                                callback.onPause();
                            }
                        }

                        @Override
                        public void onDownloadClick()
                        {
                            if (callback != null) {
                                callback.onReload();
                            }
                        }
                    });
                } else if (type == 4) {
                    EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
                    // The end row's empty view is shown only while no comments are loaded.
                    if (commentList != null && commentList.size() > 0) {
                        emptyHolder.emptyView.setVisibility(View.GONE);
                    } else {
                        emptyHolder.emptyView.setVisibility(View.VISIBLE);
                    }
                } else if (type == 1) {
                    TimelineViewHolder timelineHolder = (TimelineViewHolder) holder;
                    // Row position minus 1 is the timeline index because row 0 is the info row;
                    // the bounds check skips binding when the position lies beyond the timeline.
                    if (card.getDetail() != null && card.getDetail().getTimeline() != null &&
                        position - 1 < card.getDetail().getTimeline().size()) {
                        final Timeline timeline = card.getDetail().getTimeline().get(position - 1);

                        // Tapping an entry asks the host to seek to that entry's start.
                        timelineHolder.itemView.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                if (callback != null) {
                                    callback.seekTo(timeline.getTime());
                                }
                            }
                        });

                        timelineHolder.time.setText(timeline.duration());
                        timelineHolder.title.setText(timeline.getTitle());

                        if (TextUtils.isEmpty(timeline.getOwner())) {
                            timelineHolder.owner.setVisibility(View.GONE);
                        } else {
                            timelineHolder.owner.setVisibility(View.VISIBLE);
                            timelineHolder.owner.setText(timeline.getOwner());
                        }

                        if (timeline.getStaff() == null || timeline.getStaff().size() == 0) {
                            timelineHolder.staff.setVisibility(View.GONE);
                        } else {
                            timelineHolder.staff.setVisibility(View.VISIBLE);
                            // Staff are listed one per line as "role: name"; two members give two
                            // such lines joined by a newline.
                            StringBuilder builder = new StringBuilder();
                            builder.append(timeline.getStaff().get(0).getRole() + ": " + timeline.getStaff().get(0).getName());
                            for (int i = 1;i < timeline.getStaff().size();i++) {
                                builder.append("\n" + timeline.getStaff().get(i).getRole() + ": " + timeline.getStaff().get(i).getName());
                            }

                            timelineHolder.staff.setText(builder.toString());
                        }

                        // -1 stands for no callback; the highlight threshold below then becomes 4.
                        long time = -1;
                        if (callback != null) {
                            time = callback.getPlaybackPosition();
                        }

                        // the entry being played is the last one whose start is before the current position
                        boolean highlight = timeline.getTime() < time + 5;
                        // position is also the index of the next entry. With entries starting at
                        // 0, 60 and 120 and playback at 70, the threshold is 75: entry 60 is lit
                        // because 120 is not below 75, while entry 0 is unlit because 60 is. The
                        // last entry has no successor and is lit once its start falls below the
                        // threshold.
                        if (highlight && position < card.getDetail().getTimeline().size()) {
                            Timeline nextTimeline = card.getDetail().getTimeline().get(position);
                            if (nextTimeline.getTime() < time + 5) {
                                highlight = false;
                            }
                        }

                        if (highlight) {
                            timelineHolder.title.setTextColor(ResourceUtils.getColor(timelineHolder.title.getContext(), R.color.linkColor));
                            timelineHolder.playImageView.setVisibility(View.VISIBLE);
                            timelineHolder.playImageView.setImageResource(R.mipmap.detail_watch);
                        } else {
                            timelineHolder.title.setTextColor(ResourceUtils.getColor(timelineHolder.title.getContext(), R.color.textLightWhite));
                            timelineHolder.playImageView.setVisibility(View.INVISIBLE);
                        }
                    }
                } else if (type == 2) {
                    // getCommentAt returns null for a position outside the loaded comments, in
                    // which case the holder is not updated.
                    final Comment comment = getCommentAt(position);
                    if (comment != null) {
                        ViewHolder commentHolder = (ViewHolder) holder;

                        // firstLine appears only on the topmost comment row.
                        if (position == firstCommentPosition) {
                            commentHolder.firstLine.setVisibility(View.VISIBLE);
                        } else {
                            commentHolder.firstLine.setVisibility(View.GONE);
                        }

                        // With no author or no avatar the Uri stays null and only the placeholder
                        // drawable is supplied to FrescoLoadUtils.
                        Uri url = null;
                        String nickname = null;
                        if (comment.getAuthor() != null) {
                            if (comment.getAuthor().getAvatarImage() != null) {
                                url = Uri.parse(comment.getAuthor().getAvatarImage());
                            }

                            nickname = comment.getAuthor().getNickname();

                            // commentVView is shown only when the author's getIsStar returns 1.
                            if (comment.getAuthor().getIsStar() == 1) {
                                commentHolder.commentVView.setVisibility(View.VISIBLE);
                            } else {
                                commentHolder.commentVView.setVisibility(View.GONE);
                            }
                        }

                        FrescoLoadUtils.Builder.newBuilderWithDraweeView(commentHolder.avatar)
                                .setUri(url)
                                .setPlaceholderDrawable(ContextCompat.getDrawable(getContext(), R.drawable.comment_icon_placeholder_headimage_40dp))
                                .build();

                        // Tapping the avatar sends a view_user request tagged as from comment,
                        // logs the click and opens the author's profile; the nickname handler
                        // below logs and opens the profile without that request.
                        commentHolder.avatar.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                if (comment.getAuthor() != null) {
                                    RequestFactory.createRequest("view_user").param("from", "comment")
                                            .param("target", comment.getAuthor().getLeappId()).send();
                                    ActionLogger.createWith(getLogName(), getLogInfo())
                                            .logClickAvatar(comment.getAuthor().getLeappId(), "comment");

                                    startActivity("amaze://user/profile", comment.getAuthor());
                                }
                            }
                        });

                        commentHolder.nickName.setText(nickname);
                        commentHolder.nickName.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                if (comment.getAuthor() != null) {
                                    ActionLogger.createWith(getLogName(), getLogInfo())
                                            .logClickNickname(comment.getAuthor().getLeappId(), "comment");

                                    startActivity("amaze://user/profile", comment.getAuthor());
                                }
                            }
                        });

                        // A reply reads as the reply prefix, the target's nickname, ": " and the
                        // message, with the nickname coloured by highlightText.
                        if (comment.getReplyTo() == null) {
                            commentHolder.content.setText(comment.getMessage());
                        } else {
                            String prefix = ResourceUtils.getString(getActivity(), R.string.reply_prefix);
                            String message = prefix + comment.getReplyTo().getNickname() + ": " + comment.getMessage();
                            commentHolder.content.setText(highlightText(commentHolder.content.getContext(), message, comment.getReplyTo().getNickname()));
                        }

                        commentHolder.time.setText(StringUtils2.formatTime(comment.getTime()));

                        // Tapping a comment row starts a reply to that comment.
                        commentHolder.itemView.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                replyTo(comment);
                            }
                        });
                    }
                }

                // The next page is requested when the row right after the last comment is bound.
                // With the first comment at 4 and 20 comments, that is row 24, the load-more row.
                // With no comments this is the end row, so loadMore still runs if hasMore is true.
                if (position == firstCommentPosition + commentList.size() && commentList.hasMore()) {
                    commentList.loadMore();
                }
            }

            @Override
            public int getItemCount()
            {
                // Counts timeline rows plus the info and end rows, plus one load-more row while
                // hasMore is true. Example: 3 timeline entries and 20 comments give 26 rows with
                // more pages (0 info, 1 to 3 timeline, 4 to 23 comments, 24 load more, 25 end) and
                // 25 rows without.
                int count = 0;
                if (card != null && card.getDetail() != null && card.getDetail().getTimeline() != null) {
                    count = card.getDetail().getTimeline().size();
                }

                if (commentList.size() == 0) {
                    count += 2;
                } else if (commentList.hasMore()) {
                    count += commentList.size() + 3;
                } else {
                    count += commentList.size() + 2;
                }
                return count;
            }
        });

        // The comment bar is re-evaluated on every scroll, showing once a comment row is on
        // screen.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                updateCommentBar();
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Comments are reloaded on every resume. A pending scrollToComment jumps to the comments
        // but is not cleared here; onLoaded repeats the jump and clears it. Otherwise a changed
        // card scrolls to the top and cardChanged is reset.
        commentList.refresh();
        if (scrollToComment) {
            layoutManager.scrollToPositionWithOffset(firstCommentPosition, 0);
            commentBar.setVisibility(View.VISIBLE);
        } else {
            if (cardChanged) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
            updateCommentBar();
            cardChanged = false;
        }

        // Rebinding also re-reads the playback position used for timeline highlighting.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Returns null for a null message and an unstyled copy for null words. Only the first
     * case-insensitive match is coloured: "to Bob: hi" with "bob" colours indices 3 to 6.
     */
    public SpannableStringBuilder highlightText(Context context, String message, String words) {
        if (message == null) {
            return null;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        if (words == null) {
            return builder;
        }

        int index = message.toLowerCase().indexOf(words.toLowerCase());
        if (index >= 0) {
            int end = index + words.length();
            builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.linkColor)), index, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    /**
     * Rebinds every row; timeline highlighting reads the playback position only during binding, so
     * it changes only after a call like this or another rebind.
     */
    public void refreshAdapter()
    {
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void updateCommentBar() {
        // The bar shows once the last visible row reaches the first comment position; above that
        // only info and timeline rows are on screen.
        if (layoutManager.findLastVisibleItemPosition() >= firstCommentPosition) {
            commentBar.setVisibility(View.VISIBLE);
        } else {
            commentBar.setVisibility(View.GONE);
        }
    }

    // 0: video info, 1: timeline entry, 2: comment, 3: load more, 4: list end
    private int getItemType(int position)
    {
        // Checks run in order: row 0 is info, then timeline rows only when the timeline is
        // non-empty and the position is before firstCommentPosition, then comment rows, then the
        // adapter's last row as the end row and anything else as load more. It reads the adapter's
        // count, so the adapter must already be set. Example: first comment at 4, 20 comments and
        // 26 rows make 24 type 3 and 25 type 4.
        return position == 0 ? 0 : (
                (card != null && card.getDetail() != null && card.getDetail().getTimeline() != null &&
                        card.getDetail().getTimeline().size() > 0 && position < firstCommentPosition) ? 1 :
                        (position < firstCommentPosition + commentList.size() ? 2 :
                                (position == recyclerView.getAdapter().getItemCount() - 1 ? 4 : 3)
                        )
        );
    }

    /**
     * Comment being replied to; sendComment reads its author as the reply target and clears it
     * after each send or when not in reply mode.
     */
    private Comment replyTarget = null;
    /**
     * A fresh reply keeps the current draft after the new prefix; replying again while already
     * replying discards the old prefix and draft. replyPrefix is updated before setText and
     * isReplying only after it, so the watcher never cancels this edit.
     */
    private void replyTo(Comment comment)
    {
        if (comment == null) {
            return;
        }

        UserInfo info = comment.getAuthor();
        if (info == null) {
            return;
        }

        String prefix = ResourceUtils.getString(getActivity(), R.string.reply_prefix);
        replyPrefix = prefix + info.getNickname() + ": ";
        String text = commentEdit.getText().toString();
        if (isReplying || text == null) {
            text = "";
        }
        replyTarget = comment;
        commentEdit.setText(StringUtils2.highlightPrefix(getActivity(), replyPrefix + text, replyPrefix));
        commentEdit.setSelection(commentEdit.length());

        isReplying = true;
        DensityUtils.showKeyboard(commentEdit);
    }

    /**
     * Needs a logged-in account and non-blank text. The reply prefix is stripped before sending,
     * and replyTarget survives only in reply mode. The request is asynchronous: on success the
     * local Comment, authored from the account's own info, is inserted at index 0, the card's
     * comment count rises by one and the list scrolls to the first comment.
     */
    public void sendComment()
    {
        if (!AccountManager.getInstance().hasLogin()) {
            DensityUtils.hideKeyboard(commentEdit);
            toast(R.string.login_befor_comment);
            return;
        }

        final String content = commentEdit.getText().toString();
        if (content == null || content.trim().length() == 0) {
            toast(R.string.comment_empty);
            return;
        }

        final UserInfo userInfo = new UserInfo();
        SimpleUserInfo self = AccountManager.getInstance().getSimpleSelfInfo();
        if (self != null) {
            userInfo.setAvatarImage(self.getAvatar());
            userInfo.setNickname(self.getNickname());
            userInfo.setLeappId(self.getLeappId());
        }

        String realContent = content;
        if (isReplying) {
            if (replyPrefix != null && content.startsWith(replyPrefix)) {
                realContent = content.substring(replyPrefix.length());
            }
            isReplying = false;
            replyPrefix = null;
        } else {
            replyTarget = null;
        }

        // A reply holding only the prefix passes the blank check above but is empty once stripped,
        // so it is refused here.
        if (TextUtils.isEmpty(realContent)) {
            toast(R.string.comment_empty);
            return;
        }

        if (realContent == null || realContent.trim().length() == 0) {
            toast(R.string.comment_empty);
            return;
        }

        final Comment comment = new Comment();
        comment.setAuthor(userInfo);
        comment.setMessage(realContent);

        String replyUserId = null;
        if (replyTarget != null && replyTarget.getAuthor() != null) {
            replyUserId = replyTarget.getAuthor().getLeappId();
            comment.setReplyTo(replyTarget.getAuthor());
        }

        // The time is stored as whole seconds since the epoch, cast to int.
        comment.setTime((int) (System.currentTimeMillis() / 1000));

        VideoRepository.getInstance().addComment(card.getDisplayId(), realContent, replyUserId, new NetworkUtils.ResultListener<Void>()
        {
            @Override
            public void onError(String error)
            {
                toast(error);
            }

            @Override
            public void onSuccess(Void aVoid)
            {
                // Inserted at the head, so the new comment sits at firstCommentPosition, which the
                // scroll below targets.
                commentList.add(0, comment);
                if (card != null) {
                    card.setCommentCount(card.getCommentCount() + 1);
                }

                if (callback != null) {
                    callback.onCommentPosted();
                }
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }

                layoutManager.scrollToPositionWithOffset(firstCommentPosition, 0);
            }
        });

        // Runs right after the request is issued, before and regardless of its result.
        commentEdit.setText("");
        replyTarget = null;

        DensityUtils.hideKeyboard(commentEdit);
    }

    /**
     * Maps an adapter position to a comment index; positions outside the loaded comments, or a
     * null list, give null.
     */
    private Comment getCommentAt(int position) {
        if (commentList != null) {
            int start = position - firstCommentPosition;
            return start >= 0 && start < commentList.size() ? commentList.get(start) : null;
        } else {
            return null;
        }
    }

    @Override
    public String getLogName() {
        return "landscape";
    }

    @Override
    public String getLogInfo() {
        // The string FromDetailBuilder builds from the card's display id, or "unknown" with no
        // card.
        return card != null ? new FromDetailBuilder().setId(card.getDisplayId()).generateFromDetailJson() : "unknown";
    }

    /**
     * Host-side contract: receives info-row and timeline events and supplies the playback position
     * used for highlighting; every call in this class checks the callback for null first.
     */
    public interface Callback2 {
        void onCommentPosted();
        boolean isPlaying();
        void onLinkClick(String url);

        void onPause();

        void onPlay();

        void onShareClick();

        void onReload();

        void onPartSelected(int position);

        long getPlaybackPosition();

        void onTagClick(String tag);

        void seekTo(long s);
    }

    /**
     * End-row holder; emptyView is shown only while there are no comments.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.empty_view)
        public View emptyView;

        public EmptyViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    /**
     * Holder for one timeline entry; playImageView marks the entry currently playing.
     */
    public static class TimelineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.play_image_view)
        public ImageView playImageView;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.owner)
        public TextView owner;
        @BindView(R.id.staff)
        public TextView staff;

        public TimelineViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    /**
     * Holder for comment rows and, left unbound, for the load-more row; commentVView is
     * package-private but read from the enclosing fragment.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        public SimpleDraweeView avatar;
        @BindView(R.id.nick_name)
        public TextView nickName;

        @BindView(R.id.content)
        public TextView content;

        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.first_line)
        public View firstLine;

        @BindView(R.id.comment_v_view)
        ImageView commentVView;

        public ViewHolder(View itemView)
        {
            super(itemView);
        }
    }
}
