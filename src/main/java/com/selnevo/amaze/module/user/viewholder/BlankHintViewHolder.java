/*
 * A RecyclerView row that shows an icon with a line of text. create inflates
 * item_fragment_blank_hint, the constructor binds both views, and bindData fills them.
 */
package com.selnevo.amaze.module.user.viewholder;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;

public class BlankHintViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.description)
    TextView description;

    public BlankHintViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Passing false for attachToRoot leaves attaching to the RecyclerView, which adds the holder's
     * view itself.
     */
    public static BlankHintViewHolder create(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_fragment_blank_hint, viewGroup, false);
        return new BlankHintViewHolder(view);
    }

    public void bindData(Drawable drawable, String text) {
        icon.setImageDrawable(drawable);
        description.setText(text);
    }
}
