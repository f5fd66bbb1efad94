// Stand-in for AdvancedRecyclerView's com.h6ah4i.android.widget.advrecyclerview.draggable
// .RecyclerViewDragDropManager, built on the support library's ItemTouchHelper: a long press starts
// dragging an item the adapter (DraggableItemAdapter) allows; each step moves it through the
// adapter's onMoveItem; the drag listener (OnItemDragEventListener) hears start, moves, offsets and
// finish.
// createWrappedAdapter returns the adapter itself. Shadow drawable, initiate-on-move and the
// long-press timeout are kept only (ItemTouchHelper uses the system timeout).
package com.h6ah4i.android.widget.advrecyclerview.draggable;

import android.graphics.Canvas;
import android.graphics.drawable.NinePatchDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class RecyclerViewDragDropManager {
    public interface OnItemDragEventListener {
        void onItemDragStarted(int position);

        void onItemDragPositionChanged(int fromPosition, int toPosition);

        void onItemDragMoveDistanceUpdated(int offsetX, int offsetY);

        void onItemDragFinished(int fromPosition, int toPosition, boolean result);
    }

    private NinePatchDrawable shadowDrawable;
    private boolean initiateOnLongPress = true;
    private boolean initiateOnMove = true;
    private int longPressTimeout;
    private float draggingItemScale = 1f;
    private boolean checkCanDrop;
    private OnItemDragEventListener listener;
    private DraggableItemAdapter<RecyclerView.ViewHolder> adapter;
    private ItemTouchHelper touchHelper;

    public RecyclerViewDragDropManager() {
    }

    public void setDraggingItemShadowDrawable(NinePatchDrawable drawable) {
        this.shadowDrawable = drawable;
    }

    public void setInitiateOnLongPress(boolean enabled) {
        this.initiateOnLongPress = enabled;
    }

    public void setInitiateOnMove(boolean enabled) {
        this.initiateOnMove = enabled;
    }

    public void setLongPressTimeout(int timeoutMs) {
        this.longPressTimeout = timeoutMs;
    }

    public void setDraggingItemScale(float scale) {
        this.draggingItemScale = scale;
    }

    public void setCheckCanDropEnabled(boolean enabled) {
        this.checkCanDrop = enabled;
    }

    public void setOnItemDragEventListener(OnItemDragEventListener listener) {
        this.listener = listener;
    }

    /** The adapter must implement DraggableItemAdapter; it is returned as it is. */
    @SuppressWarnings("unchecked")
    public RecyclerView.Adapter createWrappedAdapter(RecyclerView.Adapter adapter) {
        if (!(adapter instanceof DraggableItemAdapter)) {
            throw new IllegalArgumentException("adapter does not implement DraggableItemAdapter");
        }
        this.adapter = (DraggableItemAdapter<RecyclerView.ViewHolder>) adapter;
        return adapter;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        if (touchHelper != null) {
            touchHelper.attachToRecyclerView(null);
        }
        touchHelper = new ItemTouchHelper(new DragCallback());
        touchHelper.attachToRecyclerView(recyclerView);
    }

    private class DragCallback extends ItemTouchHelper.Callback {
        private int startPosition = RecyclerView.NO_POSITION;
        private ItemDraggableRange range;

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            // The stub always passes 0, 0 as the touch point, while the library passes where the
            // item was touched, so an adapter testing for a drag handle sees the item's top-left
            // corner.
            if (adapter == null || position == RecyclerView.NO_POSITION || !adapter.onCheckCanStartDrag(holder, position, 0, 0)) {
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
            return !checkCanDrop || adapter.onCheckCanDrop(from, to);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder,
                              RecyclerView.ViewHolder target) {
            int from = holder.getAdapterPosition();
            int to = target.getAdapterPosition();
            // Each step ItemTouchHelper reports reaches onMoveItem at once, and the adapter has to
            // notify the move itself; the library calls onMoveItem only on drop, with the start
            // and final positions.
            adapter.onMoveItem(from, to);
            if (listener != null) {
                listener.onItemDragPositionChanged(from, to);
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
                range = adapter.onGetItemDraggableRange(holder, startPosition);
                holder.itemView.setScaleX(draggingItemScale);
                holder.itemView.setScaleY(draggingItemScale);
                if (listener != null) {
                    listener.onItemDragStarted(startPosition);
                }
            }
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder holder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, holder, dX, dY, actionState, isCurrentlyActive);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && isCurrentlyActive && listener != null) {
                listener.onItemDragMoveDistanceUpdated((int) dX, (int) dY);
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
                    // result is always true here; the library reports false when a drag is
                    // cancelled rather than dropped.
                    listener.onItemDragFinished(from, end, true);
                }
            }
        }
    }
}
