/*
 * Holds the views of one chat row, inflated from item_message, so a message can fill them in. The
 * row has left and right message areas and panels, left and right avatars, a sending progress bar,
 * an error icon, the sender name, a system message line and a right-side description. ButterKnife
 * fills these fields from the row view when the holder is built.
 */
package com.selnevo.imui.ui.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.imui.R;
import com.selnevo.imui.R2;

/**
 * The fields are public so that code outside this package that is handed the holder can set them
 * to show a message.
 */
public class ChatViewHolder extends RecyclerView.ViewHolder {
    @BindView(R2.id.leftMessage)
    public RelativeLayout leftMessage;
    @BindView(R2.id.rightMessage)
    public RelativeLayout rightMessage;
    @BindView(R2.id.leftPanel)
    public RelativeLayout leftPanel;
    @BindView(R2.id.rightPanel)
    public RelativeLayout rightPanel;

    @BindView(R2.id.leftAvatar)
    public SimpleDraweeView leftAvatar;
    @BindView(R2.id.rightAvatar)
    public SimpleDraweeView rightAvatar;

    @BindView(R2.id.sending)
    public ProgressBar sending;
    @BindView(R2.id.sendError)
    public ImageView error;

    @BindView(R2.id.sender)
    public TextView sender;

    @BindView(R2.id.systemMessage)
    public TextView systemMessage;

    @BindView(R2.id.rightDesc)
    public TextView rightDesc;

    public static ChatViewHolder createViewHolder(Context context, ViewGroup parent) {
        // The row is inflated with parent passed but attachToRoot set to false. The parent's
        // layout params are applied, while attaching the row stays with RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new ChatViewHolder(itemView);
    }

    public ChatViewHolder(View itemView) {
        super(itemView);
        // Binding has to follow super, because it looks the views up inside the itemView that
        // super stores.
        ButterKnife.bind(this, itemView);
    }
}
