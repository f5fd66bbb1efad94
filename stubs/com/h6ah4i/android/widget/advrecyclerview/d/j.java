// Stand-in for AdvancedRecyclerView's ItemDraggableRange under its ProGuard name
// (com.h6ah4i.android.widget.advrecyclerview.d.j): the positions (inclusive) an item may be dragged in.
package com.h6ah4i.android.widget.advrecyclerview.d;

public class j {
    private final int start;
    private final int end;

    public j(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public boolean checkInRange(int position) {
        return position >= start && position <= end;
    }
}
