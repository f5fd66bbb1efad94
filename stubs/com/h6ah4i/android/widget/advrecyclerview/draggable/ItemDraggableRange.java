// Stand-in for AdvancedRecyclerView's com.h6ah4i.android.widget.advrecyclerview.draggable
// .ItemDraggableRange: the positions (inclusive) an item may be dragged in.
package com.h6ah4i.android.widget.advrecyclerview.draggable;

public class ItemDraggableRange {
    private final int start;
    private final int end;

    public ItemDraggableRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public boolean checkInRange(int position) {
        return position >= start && position <= end;
    }
}
