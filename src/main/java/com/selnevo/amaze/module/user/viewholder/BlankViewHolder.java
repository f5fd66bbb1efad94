/*
 * A RecyclerView row holding one blank view whose height can change at run time. create inflates
 * item_fragment_blank, and updateHeight resizes the view.
 */
package com.selnevo.amaze.module.user.viewholder;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;

public class BlankViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.blank)
    View blank;

    public BlankViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        Log.v("uploadFragment", "new BlankViewHolder");

    }

    public static BlankViewHolder create(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_fragment_blank, viewGroup, false);
        return new BlankViewHolder(view);
    }

    private boolean visible = false;

    /**
     * The height is written into the existing layout params in pixels, and requestLayout is needed
     * because changing the params alone does not measure the view again.
     */
    public void updateHeight(int height) {
        Log.v("uploadFragment", "BlankViewHolder\uff1aupdateData:" + height);
        blank.getLayoutParams().height = height;
        blank.requestLayout();
    }
}
