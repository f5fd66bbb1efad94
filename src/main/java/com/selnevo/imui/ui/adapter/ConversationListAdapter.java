/*
 * Shows a conversation list in a RecyclerView with one fixed header row above the conversations.
 * Position 0 is the header, and every later position maps to the conversation one index lower. The
 * adapter creates and binds ConversationViewHolder rows. A long click on a row passes through that
 * holder's listener to this adapter's listener, if one is set.
 */
package com.selnevo.imui.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selnevo.imui.model.Conversation;
import com.selnevo.imui.ui.viewholder.ConversationHeaderViewHolder;
import com.selnevo.imui.ui.viewholder.ConversationViewHolder;
import com.tencent.TIMConversationType;

import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    List<Conversation> conversationList;

    public ConversationListAdapter(Context context, List<Conversation> conversationList){
        this.mContext = context;
        this.conversationList = conversationList;
    }
    /**
     * Both view types are compared in the switch below, so each needs a constant initializer.
     */
    public final int ITEMTYPE_HEAD = 0;
    public final int ITEMTYPE_ITEM = 1;

    public interface OnConversationListAdapterListener{
        void longClickItem(TIMConversationType type, String identify);
    }

    private OnConversationListAdapterListener onConversationListAdapterListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder sets up its own click handling when it is created, which is why
        // binding it further down does nothing.
        return viewType == ITEMTYPE_HEAD?
                ConversationHeaderViewHolder.CreateViewHolder(mContext,parent)
                : ConversationViewHolder.CreateViewHolder(mContext,parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int type = holder.getItemViewType();
        switch (type){
            case ITEMTYPE_HEAD:
                break;
            case ITEMTYPE_ITEM:
                // For example, with three conversations, position 1 shows index 0 and position 3
                // shows index 2.
                Conversation conversation = conversationList.get(position - 1);//减去一个头部
                ConversationViewHolder conversationViewHolder = (ConversationViewHolder) holder;
                conversationViewHolder.updateData(mContext,conversation);
                // A new listener is set on each bind, so a recycled holder reports the
                // conversation it shows now.
                conversationViewHolder.setOnConversationViewHolderListener(new ConversationViewHolder.OnConversationViewHolderListener() {
                    @Override
                    public void longClickItem(TIMConversationType type, String identify) {
                        if(onConversationListAdapterListener != null){
                            onConversationListAdapterListener.longClickItem(type, identify);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still gives a count of 1, so the header is always shown.
        return conversationList.size() + 1;//多一个头部
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEMTYPE_HEAD : ITEMTYPE_ITEM;
    }


    public void setOnConversationListAdapterListener(OnConversationListAdapterListener onConversationListAdapterListener) {
        this.onConversationListAdapterListener = onConversationListAdapterListener;
    }
}
