/*
 * Holds a placeholder row made of an icon, a title and a description. createViewHolder inflates
 * the row against the parent without attaching it, the constructor binds the three views, and
 * updateData fills them.
 */
package com.selnevo.support.momentsmodule.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.support.momentsmodule.R;

public class BlankDoubleLineViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;

    public BlankDoubleLineViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static BlankDoubleLineViewHolder createViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        View root = LayoutInflater.from(context).inflate(R.layout.item_fragment_blank_double_hint, parent, false);
        BlankDoubleLineViewHolder holder = new BlankDoubleLineViewHolder(root);
        return holder;
    }

    /**
     * Must run after construction, since ButterKnife.bind sets the three fields it writes to.
     */
    public void updateData(Drawable drawable, String title, String description) {
        icon.setImageDrawable(drawable);
        this.title.setText(title);
        this.description.setText(description);
    }
}
