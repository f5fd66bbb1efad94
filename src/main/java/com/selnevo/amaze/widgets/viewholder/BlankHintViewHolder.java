/*
 * RecyclerView holder for a blank-state hint with an icon and a description. The constructor only
 * stores the item view, so the annotated fields stay null until BlankHintViewHolder_ViewBinder
 * binds them.
 */
package com.selnevo.amaze.widgets.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selnevo.amaze.R;

public class BlankHintViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.description)
    TextView description;

    protected BlankHintViewHolder(View itemView) {
        super(itemView);
    }
}
