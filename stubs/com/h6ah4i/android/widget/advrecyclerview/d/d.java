// Stand-in for AdvancedRecyclerView's DraggableItemAdapter under its ProGuard name
// (com.h6ah4i.android.widget.advrecyclerview.d.d), implemented by project adapters.
package com.h6ah4i.android.widget.advrecyclerview.d;

import android.support.v7.widget.RecyclerView;

public interface d<VH extends RecyclerView.ViewHolder> {
    /** onCheckCanStartDrag */
    boolean a(VH holder, int position, int x, int y);

    /** onGetItemDraggableRange (null: anywhere) */
    j a(VH holder, int position);

    /** onMoveItem */
    void a(int fromPosition, int toPosition);

    /** onCheckCanDrop */
    boolean b(int draggingPosition, int dropPosition);
}
