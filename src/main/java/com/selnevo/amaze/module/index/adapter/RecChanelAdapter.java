/*
 * Shows a list of Tab tags, each with a label and a delete icon, and lets them be reordered by
 * drag through the advrecyclerview DraggableItemAdapter hooks. The list given to setTabs is kept
 * and changed in place by removals and moves, with Tab.getIndex() as each row's stable id. Click
 * handlers remember a tab's index rather than its position and search for it when clicked, so they
 * still find the right tab after drags or removals. Deletions are reported by name to
 * OnTagDeleteListener, and taps on fixed tags report the displayId to OnTagClickListener.
 */
package com.selnevo.amaze.module.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.selnevo.amaze.R;
import com.selnevo.amaze.model.models.Tab;

import java.util.List;

public class RecChanelAdapter extends RecyclerView.Adapter<RecChanelAdapter.ViewHolder>
                              implements DraggableItemAdapter<RecChanelAdapter.ViewHolder> {

    public static class ViewHolder extends AbstractDraggableItemViewHolder {

        @BindView(R.id.tagtext)
        TextView textView;
        @BindView(R.id.del_tag)
        ImageView delTag;

        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    private List<Tab> tabs;
    private OnTagDeleteListener deleteListener;
    private OnTagClickListener clickListener;

    /**
     * Width bounds for the label; bindTag applies them only when both are nonzero, so the default
     * of 0 leaves the layout's own widths.
     */
    private int minWidth;
    private int maxWidth;

    public RecChanelAdapter() {
        setHasStableIds(true);
    }

    /**
     * Keeps the caller's list without copying; removeTab and onMoveItem later mutate that same
     * list.
     */
    public void setTabs(List<Tab> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    public void setDeleteListener(OnTagDeleteListener l) {
        deleteListener = l;
    }

    public void setClickListener(OnTagClickListener l) {
        this.clickListener = l;
    }

    public void setWidthRange(int min, int max) {
        minWidth = min;
        maxWidth = max;
    }

    @Override
    public long getItemId(int position) {
        // Tab.getIndex() is the id, so indexes must be unique across the list for stable ids to
        // hold; a null list or the position one past the end gets -1.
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
     * Out-of-range positions are ignored, which also absorbs the tabs.size() that the click
     * handlers reach when no tab matches.
     */
    public void removeTab(int position) {
        if (tabs == null || position >= tabs.size()) {
            return;
        }
        tabs.remove(position);
        notifyItemRemoved(position);
    }

    public RecChanelAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View vh = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_editable_tag, parent, false);
        ViewHolder viewHolder = new ViewHolder(vh);
        return viewHolder;
    }

    /**
     * Every branch below sets its listener and visibility again because holders are recycled and
     * may still carry a previous tab's settings.
     */
    public void bindTag(RecChanelAdapter.ViewHolder holder, int position) {
        if (tabs == null || position >= tabs.size()) {
            return;
        }
        Tab tab = tabs.get(position);
        // The index, not the position, is captured: after a drag or removal the bound position may
        // be stale, so each handler searches for this index when clicked.
        final int index = tab.getIndex();
        holder.textView.setText(tab.getName());

        // Fixed tags act as links: a tap reports the tab's displayId to the click listener and
        // changes nothing in the list.
        if(!tab.isCanMoveAndDelete()) {
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabs != null) {
                        for (int i = 0; i < tabs.size(); i++) {
                            if (index == tabs.get(i).getIndex()) {
                                String displayId = tabs.get(i).getDisplayId();
                                if (clickListener != null) {
                                    clickListener.onTagClick(displayId);
                                }
                                return;
                            }
                        }
                    }
                }
            });
        } else {
            // On movable tags a tap on the label deletes the tag, but only when a delete listener
            // is set; without one the tap does nothing.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabs != null) {
                        for (int i = 0; i < tabs.size(); i++) {
                            if (index == tabs.get(i).getIndex()) {
                                String name = tabs.get(i).getName();
                                if (deleteListener != null){
                                    deleteListener.onTagDelete(name);

                                    if (i >= 0) {
                                        removeTab(i);
                                    }
                                }

                                return;
                            }
                        }
                    }
                }
            });
        }


        if(minWidth != 0 && maxWidth != 0){
            holder.textView.setMinWidth(minWidth);
            holder.textView.setMaxWidth(maxWidth);
        }


        holder.delTag.setVisibility(View.VISIBLE);
        // The delete icon notifies the listener if there is one, then removes the tab either way.
        // When no tab carries the index, the loop ends with i equal to tabs.size() and removeTab
        // ignores it.
        holder.delTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabs != null) {
                    int i = 0;
                    for (; i < tabs.size(); i++) {
                        if (index == tabs.get(i).getIndex()) {
                            String name = tabs.get(i).getName();
                            if (deleteListener != null){
                                deleteListener.onTagDelete(name);
                            }
                            break;
                        }
                    }

                    if (i >= 0) {
                        removeTab(i);
                    }
                }
            }
        });
        // 保留的 displayId（-1、-2、-3）以及不可删除的 tag 隐藏删除按钮
        if (tab.getDisplayId().equals("-1")
                || tab.getDisplayId().equals("-2")
                || tab.getDisplayId().equals("-3")
                || !tab.isCanMoveAndDelete()) {
            // getDisplayId() is dereferenced in the condition above, so every tab bound here needs
            // a non-null displayId.
            holder.delTag.setVisibility(View.GONE);
        } else {
            holder.delTag.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindTag(holder, position);
    }

    @Override
    public int getItemCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public RecChanelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(ViewHolder holder, int position) {
        return getDraggableRange(holder, position);
    }

    /**
     * Drops onto position 0, or one past the last tab, are refused by onCheckCanDrop() before the
     * list is touched.
     */
    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        if (!onCheckCanDrop(fromPosition, toPosition)) {
            return;
        }
        if (tabs != null && fromPosition < tabs.size() && toPosition < tabs.size()) {
            // Remove-then-insert lands the tab exactly at toPosition: moving 1 to 3 in [A, B, C,
            // D] gives [A, C, D], then [A, C, D, B].
            Tab tab = tabs.get(fromPosition);
            tabs.remove(fromPosition);
            tabs.add(toPosition, tab);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    /**
     * Position 0 cannot be dragged and, through onCheckCanDrop, cannot be dropped onto, so the
     * first tab stays first. The tabs.size() check matches the position getItemId treats as
     * outside the list.
     */
    public boolean canStartDrag(RecChanelAdapter.ViewHolder holder, int position, int x, int y) {
        return tabs != null && position != tabs.size() && position != 0;
    }

    /**
     * null sets no range limit on the drag; the position checks are left to canStartDrag and
     * onCheckCanDrop.
     */
    public ItemDraggableRange getDraggableRange(ViewHolder holder, int position) {
        return null;
    }

    @Override
    public boolean onCheckCanDrop(int fromPosition, int toPosition) {
        return tabs != null && toPosition != tabs.size() && toPosition != 0;
    }

    @Override
    public boolean onCheckCanStartDrag(ViewHolder holder, int position, int x, int y) {
        return canStartDrag(holder, position, x, y);
    }

    public interface OnTagDeleteListener {
        /**
         * Receives the deleted tab's name, not the Tab itself.
         */
        void onTagDelete(String tab);
    }

    public interface OnTagClickListener {
        void onTagClick(String displayId);
    }
}
