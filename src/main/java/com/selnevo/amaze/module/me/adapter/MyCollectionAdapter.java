/*
 * Lists the user's collected video cards from a PagedList, or a single blank placeholder row when
 * the list is empty. getItemCount and getItemViewType choose between view type 2, a
 * VideoViewHolder per card, and type 1, a BlankDoubleLineViewHolder showing the empty-collection
 * image and texts. Taps on a card open app routes through openRoute. Play, follow-state changes
 * and removal requests go to an optional CollectionActionListener set with setListener. A long
 * press shows a one-item menu whose entry asks the listener to remove that card.
 */
package com.selnevo.amaze.module.me.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseRecyclerAdapter;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.module.me.viewholder.BlankDoubleLineViewHolder;
import com.selnevo.amaze.widgets.viewholder.VideoViewHolder;

import java.util.ArrayList;

public class MyCollectionAdapter extends BaseRecyclerAdapter {
    private PagedList<Card> cards;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Stays null until setListener is called. Every callback checks it first, so events are
     * dropped while no listener is set.
     */
    CollectionActionListener listener;
    /**
     * Holds the long-press menu entries. Its only item is added in the constructor at index 0,
     * which is the index the dialog handler treats as remove.
     */
    private ArrayList<DialogMenuItem> menuItems = new ArrayList<>();

    /**
     * Each callback carries the adapter position of the card row. onRemove receives the uid that
     * the card's long press reported.
     */
    public interface CollectionActionListener {
        void onPlay(int position);
        void onItemAction(int position, int followState);
        void onRemove(int position, String url);
    }

    public MyCollectionAdapter(Context context, PagedList<Card> cards) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.cards = cards;
        menuItems.add(new DialogMenuItem(this.context.getString(R.string.not_collect), 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 2 whenever at least one card exists, so any other type gets the
        // placeholder holder.
        return (viewType == 2) ?
                VideoViewHolder.create(context, parent) : BlankDoubleLineViewHolder.create(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == 2) {
            VideoViewHolder holder1 = (VideoViewHolder) holder;
            holder1.bindCard(cards.get(position));
            // A new listener is attached on every bind and captures position as final, so it
            // reports the position the row had when it was last bound.
            holder1.setActionListener(new VideoViewHolder.VideoActionListener() {
                @Override
                public void onVideoClick(String uid) {
                    // The host learns which card is played before the play route opens.
                    if (listener != null) {
                        listener.onPlay(position);
                    }
                    openRoute(context, "amaze://play");
                }

                @Override
                public void onAvatarClick(String uid) {
                    openRoute(context, "amaze://user/profile?uid=" + uid);
                }

                @Override
                public void onNameClick(String uid) {
                    openRoute(context, "amaze://user/profile?uid=" + uid);
                }

                @Override
                public void onLoginRequired() {
                    openRoute(context, "amaze://login");
                }

                @Override
                public void onFollowStateChanged(int followState) {
                    if (listener != null) {
                        listener.onItemAction(position, followState);
                    }
                }

                @Override
                public void onVideoLongClick(final String uid) {
                    // A new dialog is built on each long press over the shared menuItems list,
                    // with no title and no layout animation.
                    final NormalListDialog dialog = new NormalListDialog(context, menuItems);
                    dialog.isTitleShow(false).layoutAnimation(null).show(0);
                    dialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int which, long id) {
                            // which is the tapped menu index, and 0 is the single remove entry.
                            // Both branches dismiss the dialog.
                            switch (which) {
                                case 0:
                                    if (listener != null) {
                                        listener.onRemove(position, uid);
                                    }
                                    dialog.dismiss();
                                    break;
                                default:
                                    dialog.dismiss();
                            }
                        }
                    });
                }
            });
        } else {
            BlankDoubleLineViewHolder holder2 = (BlankDoubleLineViewHolder) holder;
            holder2.showContent(ContextCompat.getDrawable(context, R.mipmap.blank_collection),
                    context.getString(R.string.blank_collect), context.getString(R.string.blank_collect_hint));
        }
    }

    /**
     * For example, 3 cards give 3 rows, and 0 cards give 1 row, the placeholder at position 0.
     */
    @Override
    public int getItemCount() {
        // one placeholder row when the collection is empty
        return cards.size() + (cards.size() == 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, never on position: every row is a
        // card when any cards exist, otherwise the single row is the placeholder.
        return cards.size() == 0 ? 1 : 2;
    }

    public void setListener(CollectionActionListener listener) {
        this.listener = listener;
    }
}
