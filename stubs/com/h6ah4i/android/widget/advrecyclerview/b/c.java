// Stand-in for AdvancedRecyclerView's DraggableItemAnimator under its ProGuard name
// (com.h6ah4i.android.widget.advrecyclerview.b.c): the support library's default item animator.
package com.h6ah4i.android.widget.advrecyclerview.b;

import android.support.v7.widget.DefaultItemAnimator;

public class c extends DefaultItemAnimator {
    public c() {
    }
}
