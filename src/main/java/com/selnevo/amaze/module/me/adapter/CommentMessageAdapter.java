/*
 * Shows comment messages in a RecyclerView, one row per entry of the MessageList's data list. All
 * rows share one view type: each is created by CommentMessageViewHolder.create and filled by its
 * bindMessage with the context and the message at that position.
 */
package com.selnevo.amaze.module.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selnevo.amaze.model.models.CommentMessage;
import com.selnevo.amaze.model.models.MessageList;
import com.selnevo.amaze.module.me.viewholder.CommentMessageViewHolder;

public class CommentMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private MessageList<CommentMessage> messages;
    private Context context;

    public CommentMessageAdapter(Context context, MessageList<CommentMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommentMessageViewHolder.create(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds CommentMessageViewHolder
        // instances.
        CommentMessageViewHolder holder1 = (CommentMessageViewHolder) holder;
        holder1.bindMessage(context, messages.getData().get(position));
    }

    @Override
    public int getItemCount() {
        // getData is read on every call, so the row count follows whatever list the MessageList
        // holds at that moment.
        return messages.getData().size();
    }

}
