// Stand-in for AdvancedRecyclerView's RecyclerViewDragDropManager under its ProGuard name
// (com.h6ah4i.android.widget.advrecyclerview.d.l), built on the support library's ItemTouchHelper:
// a long press starts dragging an item the adapter (d.d) allows; each step moves it through the
// adapter's onMoveItem; the drag listener (l.c) hears start, moves, offsets and finish.
// createWrappedAdapter returns the adapter itself. Shadow drawable, initiate-on-move and the
// long-press timeout are kept only (ItemTouchHelper uses the system timeout).
package com.h6ah4i.android.widget.advrecyclerview.d;

import android.graphics.Canvas;
import android.graphics.drawable.NinePatchDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class l {
    /** OnItemDragEventListener */
    public interface c {
        /** onItemDragStarted */
        void a(int position);

        /** onItemDragPositionChanged */
        void a(int fromPosition, int toPosition);

        /** onItemDragMoveDistanceUpdated */
        void b(int offsetX, int offsetY);

        /** onItemDragFinished */
        void a(int fromPosition, int toPosition, boolean result);
    }

    private NinePatchDrawable shadowDrawable;
    private boolean initiateOnLongPress = true;
    private boolean initiateOnMove = true;
    private int longPressTimeout;
    private float draggingItemScale = 1f;
    private boolean checkCanDrop;
    private c listener;
    private d<RecyclerView.ViewHolder> adapter;
    private ItemTouchHelper touchHelper;

    public l() {
    }

    /** setDraggingItemShadowDrawable */
    public void a(NinePatchDrawable drawable) {
        this.shadowDrawable = drawable;
    }

    /** setInitiateOnLongPress */
    public void a(boolean enabled) {
        this.initiateOnLongPress = enabled;
    }

    /** setInitiateOnMove */
    public void b(boolean enabled) {
        this.initiateOnMove = enabled;
    }

    /** setLongPressTimeout */
    public void a(int timeoutMs) {
        this.longPressTimeout = timeoutMs;
    }

    /** setDraggingItemScale */
    public void a(float scale) {
        this.draggingItemScale = scale;
    }

    /** setCheckCanDropEnabled */
    public void c(boolean enabled) {
        this.checkCanDrop = enabled;
    }

    /** setOnItemDragEventListener */
    public void a(c listener) {
        this.listener = listener;
    }

    /** createWrappedAdapter: the adapter must implement d.d; it is returned as it is. */
    @SuppressWarnings("unchecked")
    public RecyclerView.Adapter a(RecyclerView.Adapter adapter) {
        if (!(adapter instanceof d)) {
            throw new IllegalArgumentException("adapter does not implement DraggableItemAdapter");
        }
        this.adapter = (d<RecyclerView.ViewHolder>) adapter;
        return adapter;
    }

    /** attachRecyclerView */
    public void a(RecyclerView recyclerView) {
        if (touchHelper != null) {
            touchHelper.attachToRecyclerView(null);
        }
        touchHelper = new ItemTouchHelper(new DragCallback());
        touchHelper.attachToRecyclerView(recyclerView);
    }

    private class DragCallback extends ItemTouchHelper.Callback {
        private int startPosition = RecyclerView.NO_POSITION;
        private j range;

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            if (adapter == null || position == RecyclerView.NO_POSITION || !adapter.a(holder, position, 0, 0)) {
                return 0;
            }
            int dirs = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dirs, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return initiateOnLongPress;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current,
                                   RecyclerView.ViewHolder target) {
            int from = current.getAdapterPosition();
            int to = target.getAdapterPosition();
            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
                return false;
            }
            if (range != null && !range.checkInRange(to)) {
                return false;
            }
            return !checkCanDrop || adapter.b(from, to);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder,
                              RecyclerView.ViewHolder target) {
            int from = holder.getAdapterPosition();
            int to = target.getAdapterPosition();
            adapter.a(from, to);
            if (listener != null) {
                listener.a(from, to);
            }
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
            super.onSelectedChanged(holder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && holder != null) {
                startPosition = holder.getAdapterPosition();
                range = adapter.a(holder, startPosition);
                holder.itemView.setScaleX(draggingItemScale);
                holder.itemView.setScaleY(draggingItemScale);
                if (listener != null) {
                    listener.a(startPosition);
                }
            }
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder holder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, holder, dX, dY, actionState, isCurrentlyActive);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && isCurrentlyActive && listener != null) {
                listener.b((int) dX, (int) dY);
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            super.clearView(recyclerView, holder);
            holder.itemView.setScaleX(1f);
            holder.itemView.setScaleY(1f);
            if (startPosition != RecyclerView.NO_POSITION) {
                int end = holder.getAdapterPosition();
                int from = startPosition;
                startPosition = RecyclerView.NO_POSITION;
                range = null;
                if (listener != null) {
                    listener.a(from, end, true);
                }
            }
        }
    }
}
