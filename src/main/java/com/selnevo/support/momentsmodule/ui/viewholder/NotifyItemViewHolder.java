/*
 * Shows one notification row: who acted and when, their message or, if there is none, a praise
 * icon, and a preview of the post it refers to as text or as a thumbnail. createViewHolder
 * inflates the row and passes the context on; the holder keeps it to load the avatar placeholder.
 * updateData sets the visibility of the message, praise and preview views in both branches, so a
 * reused row carries none of them over from an earlier item.
 */
package com.selnevo.support.momentsmodule.ui.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.model.entity.NotifyItem;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;
import com.selnevo.support.momentsmodule.util.StringUtils;

public class NotifyItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.headimage)
    SimpleDraweeView headimage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.oldImage)
    SimpleDraweeView oldImage;
    @BindView(R.id.oldMessage)
    TextView oldMessage;
    @BindView(R.id.praise)
    ImageView praise;

    /**
     * Kept from construction so updateData can load the placeholder drawable without being given a
     * context.
     */
    private Context mContext;

    public static NotifyItemViewHolder createViewHolder(Context context, ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_newmessage, parent, false);
        NotifyItemViewHolder holder = new NotifyItemViewHolder(context, root);
        return holder;
    }

    public NotifyItemViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    public void updateData(NotifyItem currentItem) {

        // Avatar load with a fixed target width and height of 200 and the same 40dp placeholder
        // that comment rows use.
        FrescoLoadUtils.Builder
                .newBuilderWithDraweeView(headimage)
                .setTargetHeight(200)
                .setTargetWidth(200)
                .setUriStr(currentItem.getAuthor().getAvatarImage())
                .setPlaceholderDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_icon_placeholder_headimage_40dp))
                .build();

        name.setText(currentItem.getAuthor().getNickNameOrAlias());
        time.setText(StringUtils.timeString(currentItem.getTime()));
        String current_message = currentItem.getMessage();
        // When StringUtils.isEmpty reports the message empty, the row is shown as a praise: the
        // text is hidden and the praise icon is shown; otherwise the reverse.
        if (StringUtils.isEmpty(current_message)) {
            message.setVisibility(View.GONE);
            praise.setVisibility(View.VISIBLE);
        } else {
            message.setText(current_message);
            message.setVisibility(View.VISIBLE);
            praise.setVisibility(View.GONE);
        }
        // Only the type "text" shows the quoted post's message; any other type is treated as an
        // image and loads its thumbnail. equals is called on getType(), so the type must not be
        // null.
        if (currentItem.getSimple().getType().equals("text")) {
            oldMessage.setVisibility(View.VISIBLE);
            oldImage.setVisibility(View.GONE);
            oldMessage.setText(currentItem.getSimple().getMessage());
        } else {
            oldMessage.setVisibility(View.GONE);
            oldImage.setVisibility(View.VISIBLE);
            FrescoLoadUtils.Builder
                    .newBuilderWithDraweeView(oldImage)
                    .setUriStr(currentItem.getSimple().getImage().getThumbnail())
                    .build();
        }
    }
}
