package com.selnevo.amaze.module.rank.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Row of a horizontal list page (type 2): title, subtitle, the "more" arrow and the item strip.
 * The caller binds the fields with ButterKnife.bind after construction.
 */
public class TypeTwoViewHolder {
    @BindView
    public TextView typeTwoTitle;

    @BindView
    public TextView typeTwoSubtitle;

    @BindView
    public ImageView goRight;

    @BindView
    public LinearLayout discoverItemList;

    public TypeTwoViewHolder(View view) {
    }
}
