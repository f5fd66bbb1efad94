// Stand-in for AdvancedRecyclerView's AbstractDraggableItemViewHolder under its ProGuard name
// (com.h6ah4i.android.widget.advrecyclerview.e.a_2): a plain RecyclerView view holder.
package com.h6ah4i.android.widget.advrecyclerview.e;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class a_2 extends RecyclerView.ViewHolder {
    public a_2(View itemView) {
        super(itemView);
    }
}
