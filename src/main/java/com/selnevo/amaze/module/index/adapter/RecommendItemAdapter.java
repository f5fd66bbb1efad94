/*
 * Feeds a RecyclerView from a PagedList of Card: video rows, an optional refresh cell inserted at
 * the header position, a load-more cell at the end, and a processing cell while there are no
 * cards. getItemViewType picks each cell's kind from the list size and the HeaderPosition, and
 * binding and card lookup turn adapter positions back into card indexes by skipping the refresh
 * cell. Clicks in video rows reach OnItemActionListener with the card index, and author taps and
 * login requests also navigate through FrameworkApplication.
 */
package com.selnevo.amaze.module.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.widgets.viewholder.ProcessingViewHolder;
import com.selnevo.amaze.widgets.viewholder.VideoViewHolder;
import com.selnevo.support.framework.FrameworkApplication;

public class RecommendItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //是否可用
    private boolean enabled = true;
    private Context context;
    private OnItemActionListener listener;

    PagedList<Card> cards;
    /**
     * Shared, mutable holder of the refresh cell's position, where 0 means no refresh cell. It is
     * read on every count and type call, so a change takes effect at the next layout.
     */
    HeaderPosition headerPosition;

    public RecommendItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type numbers match getItemViewType; types 1 and 2 share the ViewHolder class, so both
        // layouts must contain mainLayout.
        if (viewType == 0) {
            viewHolder = VideoViewHolder.create(context, parent);
        } else if (viewType == 3) {
            viewHolder = ProcessingViewHolder.create(context, parent);
        } else if (viewType == 1) {
            View vh = LayoutInflater.from(context).inflate(R.layout.item_load_more_view, parent, false);
            viewHolder = new ViewHolder(vh);
        } else if (viewType == 2) {
            View vh = LayoutInflater.from(context).inflate(R.layout.item_refresh, parent, false);
            viewHolder = new ViewHolder(vh);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == 0) {
            if (cards != null) {
                // Positions past the refresh cell are one ahead of their card: with the cell at 2,
                // position 3 shows card 2. headerPosition must be set before video rows bind, as
                // it is read here without a null check.
                int correctPosition = position;
                if (headerPosition.getPosition() != 0 && headerPosition.getPosition() <= position) {
                    correctPosition --;
                }
                VideoViewHolder vh = (VideoViewHolder) holder;
                vh.bindCard(cards.get(correctPosition));
                vh.bindAuthor(cards.get(correctPosition).getAuthor());
                // The listener gets the card index, not the adapter position.
                final int p = correctPosition;
                vh.setActionListener(new VideoViewHolder.VideoActionListener() {
                    @Override
                    public void onVideoClick(String cardId) {
                        if (listener != null) {
                            listener.onVideoClick(p);
                        }
                    }

                    @Override
                    public void onAvatarClick(String authId) {
                        if (listener != null) {
                            listener.onAuthorClick(authId);
                        }
                        // Navigation happens whether or not a listener is set.
                        FrameworkApplication.fromContext(context).navigate(context, "amaze://user/profile?uid=" + authId, null);
                    }

                    @Override
                    public void onNameClick(String authId) {
                        if (listener != null) {
                            listener.onFollowClick(authId);
                        }
                        FrameworkApplication.fromContext(context).navigate(context, "amaze://user/profile?uid=" + authId, null);
                    }

                    @Override
                    public void onVideoLongClick(String cardId) {

                    }

                    @Override
                    public void onLoginRequired() {
                        FrameworkApplication.fromContext(context).navigate(context, "amaze://login", null);
                    }

                    @Override
                    public void onFollowStateChanged(int action) {
                        if (listener != null) {
                            listener.onVideoAction(p, action);
                        }
                    }
                });
            }
        } else if (holder.getItemViewType() == 3) {
            ((ProcessingViewHolder) holder).loadLoadingImage();
        } else if (holder.getItemViewType() == 2) {
            ((ViewHolder) holder).mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A disabled adapter reports no rows at all.
        if (!enabled) {
            return 0;
        }
        if (cards != null) {
            // With 5 cards and the refresh cell at 2 the count is 7: cards at 0, 1 and 3 to 5,
            // refresh at 2, load-more at 6. Without a refresh cell, 5 cards give 6 rows with
            // load-more at 5. A null list gives the single processing cell.
            if (headerPosition != null && headerPosition.getPosition() != 0) {
                return cards.size() + 2;
            } else {
                return cards.size() + 1;
            }
        } else {
            return 1;
        }

    }

    // 0 视频, 1 加载更多, 2 刷新, 3 处理中
    @Override
    public int getItemViewType(int position) {

        // A null or empty list makes every position a processing cell, so an empty list with a
        // refresh position set shows two of them.
        if (cards == null || cards.size() == 0) {
            return 3;
        } else if (headerPosition != null && headerPosition.getPosition() != 0) {
            if (position == cards.size() + 1) {
                return 1;
            } else if (position == headerPosition.getPosition()) {
                return 2;
            } else {
                return 0;
            }
        } else {
            if(position == cards.size()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Returns the card behind an adapter position, or null for refresh, load-more and processing
     * cells. The card index is the number of video rows before the position: with the refresh cell
     * at 2, position 4 has rows 0, 1 and 3 before it and maps to card 3.
     */
    public Card getCard(int position) {
        if (getItemViewType(position) == 0 && cards != null) {
            if (cards.get(countDataItemsBefore(position)) != null) {
            }
            return cards.get(countDataItemsBefore(position));
        }
        return null;
    }

    // 计算 endPosition 之前的视频条目数量
    private int countDataItemsBefore(int endPosition) {
        // Calls getItemViewType for each earlier position, so the cost grows with the position.
        int count = 0;
        for (int i = 0; i < endPosition; ++i) {
            if (getItemViewType(i) == 0) {
                ++count;
            }
        }
        return count;
    }

    // 设置数据
    public void setCards(PagedList<Card> cards) {
        // Redraws everything; setHeaderPosition does not notify, so calling it before setCards
        // makes both changes appear together.
        this.cards = cards;
        notifyDataSetChanged();
    }

    public void setHeaderPosition(HeaderPosition headerPosition) {
        this.headerPosition = headerPosition;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class HeaderPosition{
        private int position;

        public HeaderPosition(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }


    public interface OnItemActionListener {
        /**
         * action is the value passed on from VideoViewHolder's follow state change.
         */
        void onVideoAction(int position, int action);

        void onAuthorClick(String authId);

        /**
         * Called when the author's name is tapped.
         */
        void onFollowClick(String authId);

        void onVideoClick(int position);

        void onRefresh();
    }
}
