/*
 * RecyclerView holder for card list rows. Its views are filled in by
 * CardListItemViewHolder_ViewBinder through CardListItemViewHolder_Unbinder, not by the
 * constructor. Every field except editVideoView is @Nullable and looked up as optional. A layout
 * lacking one of these ids leaves that field null, so code using the holder has to check before
 * touching it.
 */
package com.selnevo.amaze.model.cards;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

public class CardListItemViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    @BindView(R.id.videotitle)
    public TextView title;

    @Nullable
    @BindView(R.id.videocover)
    public SimpleDraweeView cover;

    @Nullable
    @BindView(R.id.rankbg)
    public ImageView rankBackground;

    @Nullable
    @BindView(R.id.rank)
    public TextView rankNumber;

    @Nullable
    @BindView(R.id.rank1)
    public ImageView rank1Image;

    @Nullable
    @BindView(R.id.rank2)
    public ImageView rank2Image;

    @Nullable
    @BindView(R.id.videoduration)
    public TextView duation;

    @Nullable @BindView(R.id.viewicon) public ImageView viewIcon;
    @Nullable @BindView(R.id.feelicon) public ImageView feelIcon;
    @Nullable @BindView(R.id.viewcount) public TextView viewCount;
    @Nullable @BindView(R.id.feelcount) public TextView feelCount;

    @Nullable
    @BindView(R.id.refreshhint)
    public View refreshHintView;

    @Nullable
    @BindView(R.id.refreshhinttext)
    public TextView refreshHintTextView;

    @Nullable@BindView(R.id.authercover)
    public SimpleDraweeView autherCover;

    @Nullable@BindView(R.id.bigV)
    public ImageView bigVView;

    @Nullable@BindView(R.id.authorname)
    public TextView authorNameView;

    @Nullable@BindView(R.id.followtext)
    public TextView followTextView;

    @Nullable@BindView(R.id.divider)
    public View dividerView;

    @Nullable@BindView(R.id.author_info)
    public RelativeLayout authorInfo;


    @BindView(R.id.edit_video)
    public ImageView editVideoView;

    @Nullable
    @BindView(R.id.visiable)
    public TextView visibleText;

    /**
     * Only passes itemView to RecyclerView.ViewHolder; the fields stay null until the binder runs.
     */
    public CardListItemViewHolder(View itemView) {
        super(itemView);

    }
}
