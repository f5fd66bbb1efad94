/*
 * A recycler view holder that shows an empty spacer view and resizes it to whatever height the
 * caller passes in.
 */
package com.selnevo.typicalslideview.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnevo.typicalslideview.R;

public class BlankViewHolder extends RecyclerView.ViewHolder {
    private boolean hasInit = false;
    View blank;

    public BlankViewHolder(View itemView) {
        super(itemView);
        blank = itemView.findViewById(R.id.blank);
    }

    public static BlankViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_fragment_blank, parent, false);
        return new BlankViewHolder(itemView);
    }

    /**
     * Writes the height into the spacer's existing layout params, then requests a layout, because
     * changing the params alone does not re-measure the view.
     */
    public void updateData(int height) {
        blank.getLayoutParams().height = height;
        blank.requestLayout();
    }


}
