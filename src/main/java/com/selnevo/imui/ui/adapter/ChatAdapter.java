/*
 * Adapts a list of Message objects to a RecyclerView of chat rows, one ChatViewHolder per row.
 * Each message draws itself into the holder through showMessage. A delete request from a message
 * is passed on to the adapter's listener, if one has been set, together with that row's position.
 */
package com.selnevo.imui.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selnevo.imui.model.Message;
import com.selnevo.imui.ui.viewholder.ChatViewHolder;

import java.util.List;

/**
 * Holds the list it was given rather than a copy, so changes to that list show up only after the
 * adapter is notified.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Message> messageList;

    public interface OnChatAdapterListener {
        void deleteItem(int position);
    }

    private OnChatAdapterListener onChatAdapterListener;

    public ChatAdapter(Context context, List<Message> messageList) {
        this.mContext = context;
        this.messageList = messageList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ChatViewHolder.createViewHolder(mContext, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
        // The bound message also gets a listener that reports this bind's position, for example 4,
        // when it asks to be deleted.
        Message message = messageList.get(position);
        message.showMessage(chatViewHolder,mContext);
        message.setOnMessageListener(new Message.OnMessageListener() {
            @Override
            public void deleteItem() {
                // The adapter's listener is read when the delete happens, not when the row is
                // bound, so a listener set after binding still receives it.
                if(onChatAdapterListener != null){
                    onChatAdapterListener.deleteItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }


    public void setOnChatAdapterListener(OnChatAdapterListener onChatAdapterListener) {
        this.onChatAdapterListener = onChatAdapterListener;
    }
}
