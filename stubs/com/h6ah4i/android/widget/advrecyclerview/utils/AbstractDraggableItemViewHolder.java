// Stand-in for AdvancedRecyclerView's com.h6ah4i.android.widget.advrecyclerview.utils
// .AbstractDraggableItemViewHolder: a plain RecyclerView view holder.
package com.h6ah4i.android.widget.advrecyclerview.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbstractDraggableItemViewHolder extends RecyclerView.ViewHolder {
    public AbstractDraggableItemViewHolder(View itemView) {
        super(itemView);
    }
}
