/*
 * Shows the tab list as a grid of cover tiles followed by one extra cell that acts as an add
 * button, reported through OnAddClickListener. The list passed to setTabs is kept and changed in
 * place by the delete buttons and by drag moves, with Tab.getIndex() as each tile's stable id. The
 * add cell sits at position tabs.size(), and the drag checks keep it out of every move so it stays
 * last.
 */
package com.selnevo.amaze.module.index.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.selnevo.amaze.R;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.support.ui.util.ResourceUtils;

import java.util.List;

public class TabsAdapter extends RecyclerView.Adapter<TabsAdapter.ViewHolder> implements DraggableItemAdapter<TabsAdapter.ViewHolder> {

    public static class ViewHolder extends AbstractDraggableItemViewHolder {
        @BindView(R.id.text)
        TextView textView;
        @BindView(R.id.cover)
        SimpleDraweeView cover;
        @BindView(R.id.linecover)
        SimpleDraweeView lineCover;
        @BindView(R.id.delete)
        ImageButton deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private List<Tab> tabs;
    private OnAddClickListener addListener;

    public TabsAdapter() {
        setHasStableIds(true);
    }

    public void setTabs(List<Tab> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    public void setAddListener(OnAddClickListener l) {
        addListener = l;
    }

    @Override
    public long getItemId(int position) {
        // Tab indexes serve as stable ids and the add cell gets -1, so indexes need to be distinct
        // and other than -1. A null list has only the add cell, which also gets -1.
        if (tabs == null || position == tabs.size()) {
            return -1;
        }
        if (tabs != null && position < tabs.size()) {
            return tabs.get(position).getIndex();
        } else {
            return super.getItemId(position);
        }
    }

    /**
     * Out-of-range positions, including the add cell and the tabs.size() a failed search leaves,
     * are ignored.
     */
    public void removeTab(int position) {
        if (tabs == null || position >= tabs.size()) {
            return;
        }
        tabs.remove(position);
        notifyItemRemoved(position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View vh = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_tab_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(vh);
        return viewHolder;
    }

    public void bindTab(ViewHolder holder, int position) {
        // 最后一格为“添加频道”按钮
        if (tabs == null || position == tabs.size()) {
            // A recycled tab tile may land here, so its images, text and delete button are cleared
            // before the add drawable is set.
            holder.lineCover.setImageURI((String) null);
            holder.textView.setText(null);
            holder.cover.setImageURI((String) null);
            holder.cover.setImageResource(R.drawable.btn_add_channel);
            holder.cover.setBackgroundColor(ResourceUtils.getColor(holder.itemView.getContext(), R.color.itemBlack));
            holder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addListener != null) {
                        addListener.onAddClick();
                    }
                }
            });
            holder.deleteButton.setVisibility(View.GONE);
            return;
        }
        // There are no rows beyond the add cell, as getItemCount is tabs.size() + 1.
        if (position >= tabs.size()) {
            return;
        }

        Tab tab = tabs.get(position);
        // Captured so the delete handler can find the tab by index after drags or removals have
        // shifted positions.
        final int index = tab.getIndex();

        // Undoes what the add-cell branch set on a recycled holder: its click listener, its
        // drawable and its dark background, which gives way to a gray placeholder while the cover
        // loads.
        holder.cover.setOnClickListener(null);
        holder.cover.setImageBitmap(null);
        holder.cover.setBackgroundColor(ResourceUtils.getColor(holder.itemView.getContext(), R.color.imageGray));
        holder.textView.setText(tab.showName());
        String url = tab.getBackgroundImageUrl();
        // Uri.parse throws on null, so a missing URL is passed on as a null Uri instead.
        Uri coverUri = null;
        if (url != null) {
            coverUri = Uri.parse(url);
        }
        holder.cover.setImageURI(coverUri);

        String lineUrl = tab.getLineImageUrl();
        Uri lineCoverUri = null;
        if (lineUrl != null) {
            lineCoverUri = Uri.parse(lineUrl);
        }
        holder.lineCover.setImageURI(lineCoverUri);

        holder.deleteButton.setVisibility(View.VISIBLE);
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion removes the tab without notifying any listener; if the index is gone, i
                // ends at tabs.size() and removeTab ignores it.
                if (tabs != null) {
                    int i = 0;
                    for (; i < tabs.size(); i++) {
                        if (index == tabs.get(i).getIndex()) {
                            break;
                        }
                    }

                    if (i >= 0) {
                        removeTab(i);
                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindTab(holder, position);
    }

    @Override
    public int getItemCount() {
        // One cell more than the tabs for the add button, and that single cell when the list is
        // null.
        return tabs == null ? 1 : tabs.size() + 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(TabsAdapter.ViewHolder holder, int position) {
        return getDraggableRange(holder, position);
    }

    /**
     * Only moves within the tab list. Positions at or past the add cell are ignored, and
     * onCheckCanDrop() is not consulted here.
     */
    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        if (tabs != null && fromPosition < tabs.size() && toPosition < tabs.size()) {
            // Moving 0 to 2 in [A, B, C] removes A, leaving [B, C], then inserts at 2 to give [B,
            // C, A].
            Tab tab = tabs.get(fromPosition);
            tabs.remove(fromPosition);
            tabs.add(toPosition, tab);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    /**
     * The add cell can't be dragged, and onCheckCanDrop() refuses it as a drop target, so it stays
     * last.
     */
    public boolean canStartDrag(TabsAdapter.ViewHolder holder, int position, int x, int y) {
        return tabs != null && position != tabs.size();
    }

    public ItemDraggableRange getDraggableRange(ViewHolder holder, int position) {
        // null sets no range limit; only canStartDrag and onCheckCanDrop restrict the drag.
        return null;
    }

    @Override
    public boolean onCheckCanDrop(int fromPosition, int toPosition) {
        // Every tab position, 0 included, is an allowed target; only the add cell is refused.
        return tabs != null && toPosition != tabs.size();
    }

    @Override
    public boolean onCheckCanStartDrag(ViewHolder holder, int position, int x, int y) {
        return canStartDrag(holder, position, x, y);
    }

    public interface OnAddClickListener {
        void onAddClick();
    }
}
