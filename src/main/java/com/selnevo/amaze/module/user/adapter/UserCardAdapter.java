/*
 * Builds the rows for a RecyclerView from cards. getItemCount and getItemViewType put a blank
 * spacer at position 0 and then either the cards or a single hint row. onCreateViewHolder picks a
 * holder by that type, and onBindViewHolder fills it, shifting positions down by one to index
 * cards. Clicks on a video row leave through the listener set with setOnCardClickListener.
 */
package com.selnevo.amaze.module.user.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selnevo.amaze.R;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.module.user.viewholder.BlankHintViewHolder;
import com.selnevo.amaze.module.user.viewholder.BlankViewHolder;
import com.selnevo.amaze.module.user.viewholder.VideoViewHolder;

/**
 * Videos of one user on the user detail page: a blank row as high as the header above the list,
 * then one row per card, or a hint row while there are none. A click reports the card's index in
 * cards.
 */
public class UserCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes. getItemViewType returns them, and both onCreateViewHolder and
     * onBindViewHolder switch on them.
     */
    private static final int TYPE_BLANK = 0;
    private static final int TYPE_HINT = 1;
    private static final int TYPE_CARD = 2;

    public interface OnCardClickListener {
        void onCardClick(int position);
    }

    private final Context context;
    private final LayoutInflater inflater;
    private final ListData<Card> cards;
    /**
     * The height given to the spacer row at position 0.
     */
    private final int limitScrollHeight;
    /**
     * May stay null, in which case video clicks are dropped.
     */
    private OnCardClickListener onCardClickListener;

    public UserCardAdapter(Context context, ListData<Card> cards, int limitScrollHeight) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.cards = cards;
        this.limitScrollHeight = limitScrollHeight;
    }

    public void setOnCardClickListener(OnCardClickListener onCardClickListener) {
        this.onCardClickListener = onCardClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_BLANK) {
            return BlankViewHolder.create(inflater, parent);
        } else if (viewType == TYPE_HINT) {
            return BlankHintViewHolder.create(inflater, parent);
        }
        return VideoViewHolder.create(context, inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_BLANK) {
            ((BlankViewHolder) holder).updateHeight(limitScrollHeight);
        } else if (type == TYPE_HINT) {
            ((BlankHintViewHolder) holder).bindData(ContextCompat.getDrawable(context, R.mipmap.blank_work), context.getString(R.string.blank_work));
        } else {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // Position 0 is the spacer, so card i sits at position i + 1. With three cards,
            // position 3 binds cards index 2.
            videoViewHolder.bindVideo(cards.getData().get(position - 1));
            // A new listener is set on every bind, so a recycled holder reports the position it
            // was last bound to. Only video clicks are passed on; the other callbacks do nothing
            // here.
            videoViewHolder.setListener(new VideoViewHolder.VideoViewHolderListener() {
                @Override
                public void onVideoClick(String displayId) {
                    if (onCardClickListener != null) {
                        onCardClickListener.onCardClick(position - 1);
                    }
                }

                @Override
                public void onVideoLongClick(String displayId) {
                }

                @Override
                public void onAuthorClick(String leappId) {
                }

                @Override
                public void onFollowChanged(int hasFollowing) {
                }

                @Override
                public void onLoginRequired() {
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_BLANK;
        }
        // Any position past 0 is a card unless cards is empty. In that case getItemCount allows
        // only position 1, which is the hint.
        return cards.getData().isEmpty() ? TYPE_HINT : TYPE_CARD;
    }

    @Override
    public int getItemCount() {
        int count = cards.getData().size();
        // One spacer plus the cards, or plus one hint row when there are none. Zero cards give 2
        // rows, and five cards give 6.
        return 1 + (count == 0 ? 1 : count);
    }
}
