/*
 * Holds one RecyclerView row that shows an icon, a title and a description. create inflates the
 * row layout, the constructor binds the three views through ButterKnife, and showContent fills
 * them. Because binding runs in the constructor, showContent can be called on any holder that
 * create returns.
 */
package com.selnevo.amaze.module.me.viewholder;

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

public class BlankDoubleLineViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;

    public BlankDoubleLineViewHolder(View itemView) {
        super(itemView);
        // Must run before showContent; until it does, icon, title and description are null.
        ButterKnife.bind(this, itemView);
    }

    public static BlankDoubleLineViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is passed
        // only so the layout parameters resolve.
        View view = inflater.inflate(R.layout.item_fragment_blank_double_hint, parent, false);
        return new BlankDoubleLineViewHolder(view);
    }

    public void showContent(Drawable iconDrawable, String titleText, String descriptionText) {
        icon.setImageDrawable(iconDrawable);
        title.setText(titleText);
        description.setText(descriptionText);
    }
}
