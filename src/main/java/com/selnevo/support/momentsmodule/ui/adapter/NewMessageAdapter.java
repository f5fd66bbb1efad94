/*
 * Shows a list of notification items with one NotifyItemViewHolder per entry, using position
 * directly as the list index.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selnevo.support.momentsmodule.model.entity.NotifyItem;
import com.selnevo.support.momentsmodule.ui.viewholder.NotifyItemViewHolder;

import java.util.List;

public class NewMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    private List<NotifyItem> notifyItemBaseListModel;

    /**
     * Keeps the given list by reference, so later changes to it appear once the owner notifies the
     * adapter.
     */
    public NewMessageAdapter(Context context, List<NotifyItem> mMomentModelBaseListModel) {
        mContext = context;
        notifyItemBaseListModel = mMomentModelBaseListModel;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one row type exists, so viewType is ignored and every row gets the same kind of
        // holder.
        RecyclerView.ViewHolder baseViewHolder = NotifyItemViewHolder.createViewHolder(mContext, parent);
        return baseViewHolder;
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotifyItemViewHolder viewHolder = (NotifyItemViewHolder) holder;
        NotifyItem notifyItem = notifyItemBaseListModel.get(position);
        viewHolder.updateData(notifyItem);
    }


    @Override
    public int getItemCount() {
        // The list must be non-null; its size is the row count, with no extra header or empty row.
        return notifyItemBaseListModel.size();
    }


}
