/*
 * Shows system messages in a RecyclerView, one row per entry of the MessageList's data list. Every
 * row uses the single SystemMessageViewHolder type, created by its create factory and filled by
 * bindMessage with the context and the message at that position.
 */
package com.selnevo.amaze.module.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selnevo.amaze.model.models.Message;
import com.selnevo.amaze.model.models.MessageList;
import com.selnevo.amaze.module.me.viewholder.SystemMessageViewHolder;

public class SystemMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private MessageList<Message> messages;
    private Context context;

    public SystemMessageAdapter(Context context, MessageList<Message> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SystemMessageViewHolder.create(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder returning only SystemMessageViewHolder instances.
        SystemMessageViewHolder holder1 = (SystemMessageViewHolder) holder;
        holder1.bindMessage(context, messages.getData().get(position));
    }

    @Override
    public int getItemCount() {
        // The count reads getData on each call, so an empty data list shows no rows.
        return messages.getData().size();
    }

}
