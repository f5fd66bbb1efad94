/*
 * A generic base view holder for items of type O. Subclasses must bind a positioned item and a
 * single object. Five other update calls are forwarded unchanged to an optional listener set from
 * outside. Each forwarding method does nothing until setOnTypicalSlideItemViewHolder has been
 * called, so earlier calls are dropped.
 */
package com.selnevo.typicalslideview.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class TypicalItemViewHolder<O> extends RecyclerView.ViewHolder {
    private OnTypicalSlideItemViewHolder onTypicalSlideItemViewHolder;

    public TypicalItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void updateItem(int position, O o);

    public abstract void updateSingle(O object);

    /**
     * Hands the object to the listener as a plain Object, so the listener loses the O type. With
     * no listener set, the call is silently ignored.
     */
    public void updateItemOriginData(O object) {
        if (onTypicalSlideItemViewHolder != null) {
            onTypicalSlideItemViewHolder.updateItemOriginData(object);
        }
    }

    public void updateBottomView(Object viewModel) {
        if (onTypicalSlideItemViewHolder != null) {
            onTypicalSlideItemViewHolder.updateBottomView(viewModel);
        }
    }

    public void addNewItemDataToTopPosition(Object viewModel) {
        if (onTypicalSlideItemViewHolder != null) {
            onTypicalSlideItemViewHolder.addNewItemDataToTopPosition(viewModel);
        }
    }

    public void updateHeaderData(Object viewModel) {
        if (onTypicalSlideItemViewHolder != null) {
            onTypicalSlideItemViewHolder.updateHeaderData(viewModel);
        }
    }

    public void updateNoneData(Object viewModel) {
        if (onTypicalSlideItemViewHolder != null) {
            onTypicalSlideItemViewHolder.updateNoneData(viewModel);
        }
    }

    /**
     * A later call replaces the earlier listener. Passing null turns all five forwarding methods
     * back into no-ops.
     */
    public void setOnTypicalSlideItemViewHolder(OnTypicalSlideItemViewHolder onTypicalSlideItemViewHolder) {
        this.onTypicalSlideItemViewHolder = onTypicalSlideItemViewHolder;
    }


    /**
     * Receives the forwarded calls. Every method takes Object, so an implementation must cast the
     * value itself.
     */
    public interface OnTypicalSlideItemViewHolder {
        void updateItemOriginData(Object viewModel);

        void updateBottomView(Object viewModel);

        void addNewItemDataToTopPosition(Object viewModel);

        void updateHeaderData(Object viewModel);

        void updateNoneData(Object o);
    }
}
