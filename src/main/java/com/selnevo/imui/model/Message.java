package com.selnevo.imui.model;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import com.selnevo.imui.R;
import com.selnevo.imui.ui.viewholder.ChatViewHolder;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;
import com.selnevo.support.accountuimodule.util.StringUtils;
import com.tencent.TIMMessage;

/**
 * One chat message as the chat screen shows it. Subclasses wrap one kind of TIMMessage element,
 * put their content view into the bubble from getBubbleView and give a one-line summary.
 */
public abstract class Message {

    /**
     * Messages further apart than this (seconds) show the time above the later one.
     */
    private static final long TIME_GAP = 300;

    protected TIMMessage message;
    private boolean hasTime;
    private OnMessageListener onMessageListener;

    public interface OnMessageListener {
        void deleteItem();
    }

    public TIMMessage getMessage() {
        return message;
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public String getSender() {
        return message.getSender();
    }

    /**
     * previous is the message shown just above this one, or null for the first one, which always
     * shows its time.
     */
    public void setHasTime(TIMMessage previous) {
        hasTime = previous == null || message.timestamp() - previous.timestamp() > TIME_GAP;
    }

    public void setOnMessageListener(OnMessageListener onMessageListener) {
        this.onMessageListener = onMessageListener;
    }

    public abstract void showMessage(ChatViewHolder viewHolder, Context context);

    public abstract String getSummary();

    /**
     * Sets up the row (time, side, avatar, send status) and returns the emptied bubble of this
     * message's side.
     */
    protected RelativeLayout getBubbleView(ChatViewHolder viewHolder, Context context) {
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        viewHolder.systemMessage.setText(StringUtils.timeString(message.timestamp()));
        viewHolder.sender.setVisibility(View.GONE);
        viewHolder.rightDesc.setVisibility(View.GONE);
        showStatus(viewHolder);
        if (message.isSelf()) {
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.VISIBLE);
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(viewHolder.rightAvatar)
                    .setPlaceholderDrawable(ContextCompat.getDrawable(context, R.drawable.head_other))
                    .build();
            viewHolder.rightMessage.removeAllViews();
            return viewHolder.rightMessage;
        } else {
            viewHolder.leftPanel.setVisibility(View.VISIBLE);
            viewHolder.rightPanel.setVisibility(View.GONE);
            FriendProfile profile = FriendshipInfo.getInstance().getProfile(message.getSender());
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(viewHolder.leftAvatar)
                    .setUriStr(profile == null ? null : profile.getAvatarUrl())
                    .setPlaceholderDrawable(ContextCompat.getDrawable(context, R.drawable.head_other))
                    .build();
            viewHolder.leftMessage.removeAllViews();
            return viewHolder.leftMessage;
        }
    }

    /**
     * Progress while sending; a failed message shows the error icon, and tapping it deletes the
     * message.
     */
    private void showStatus(ChatViewHolder viewHolder) {
        switch (message.status()) {
            case Sending:
                viewHolder.sending.setVisibility(View.VISIBLE);
                viewHolder.error.setVisibility(View.GONE);
                break;
            case SendFail:
                viewHolder.sending.setVisibility(View.GONE);
                viewHolder.error.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.sending.setVisibility(View.GONE);
                viewHolder.error.setVisibility(View.GONE);
                break;
        }
        viewHolder.error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
            }
        });
    }

    /**
     * Deletes the message from the local store and asks the list to drop it.
     */
    public void remove() {
        message.remove();
        if (onMessageListener != null) {
            onMessageListener.deleteItem();
        }
    }
}
