/*
 * Shows one system message in the same row layout the comment holder uses. bindMessage fills text,
 * time, action, unread marker and sender, then sets a row click that opens the message detail page
 * with the whole message. Unlike the comment row it ignores any video, always hides the reply
 * button and loads the avatar straight from its URI string without a placeholder. onActionClick
 * runs before each navigation, so an override can act first.
 */
package com.selnevo.amaze.module.me.viewholder;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.model.models.Message;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.framework.FrameworkApplication;

public class SystemMessageViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @Nullable
    @BindView(R.id.nickname)
    TextView nickName;
    @Nullable
    @BindView(R.id.content)
    TextView content;
    @Nullable
    @BindView(R.id.time)
    TextView time;
    @Nullable
    @BindView(R.id.action)
    TextView action;
    @Nullable
    @BindView(R.id.videoname)
    TextView videoName;
    @Nullable
    @BindView(R.id.reply)
    TextView reply;
    @Nullable
    @BindView(R.id.unread)
    View unReadView;


    public static SystemMessageViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_user, parent, false);
        return new SystemMessageViewHolder(view);
    }

    public SystemMessageViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindMessage(final Context context, final Message message) {
        final FrameworkApplication framework = FrameworkApplication.fromContext(context);
        content.setText(message.getMessage());
        time.setText(StringUtils2.formatTime(message.getTime()));
        action.setText(message.getAction());
        // Any positive count shows the marker, and anything else hides it; both branches are set
        // because rows are reused.
        if (message.getIsNew() > 0) {
            unReadView.setVisibility(View.VISIBLE);
        } else {
            unReadView.setVisibility(View.GONE);
        }
        if (message.getFrom() != null) {
            // A sender with no avatar string gets a cleared image rather than an attempt to parse
            // null.
            if (message.getFrom().getAvatarImage() != null) {
                avatar.setImageURI(Uri.parse(message.getFrom().getAvatarImage()));
            } else {
                avatar.setImageURI((String) null);
            }
            nickName.setText(message.getFrom().getNickNameOrAlias());
        } else {
            avatar.setImageURI((String) null);
            nickName.setText(null);
        }
        // Replaced on every bind, so the listener always holds the message currently shown in this
        // row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClick();
                framework.navigate(context, "amaze://msg-detail", message);
            }
        });
        // Hidden on each bind, since the shared layout contains a reply button that system
        // messages never use.
        reply.setVisibility(View.GONE);
    }

    /**
     * Does nothing here; it is called before the detail page opens.
     */
    public void onActionClick() {

    }
}
