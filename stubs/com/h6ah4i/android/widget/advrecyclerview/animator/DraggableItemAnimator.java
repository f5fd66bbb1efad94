// Stand-in for AdvancedRecyclerView's com.h6ah4i.android.widget.advrecyclerview.animator
// .DraggableItemAnimator: the support library's default item animator.
package com.h6ah4i.android.widget.advrecyclerview.animator;

import android.support.v7.widget.DefaultItemAnimator;

public class DraggableItemAnimator extends DefaultItemAnimator {
    public DraggableItemAnimator() {
    }
}
