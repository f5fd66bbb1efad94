package com.selnevo.amaze.widgets.viewholder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selnevo.amaze.R;

public class BlankHintViewHolder extends RecyclerView.ViewHolder{

    /**
     * Bound from R.id.title into an ImageView field, so the view with that id must be an
     * ImageView.
     */
    @BindView(R.id.title)
    ImageView icon;

    @BindView(R.id.description)
    TextView description;

    protected BlankHintViewHolder() {
        super(null);
    }
}
