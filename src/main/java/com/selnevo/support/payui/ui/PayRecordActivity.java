/*
 * Shows the user's pay records as a refreshable list built on TypicalRefreshRecyclerViewActivity,
 * with PayRecord as the item type and no head or empty-state data. The base class calls loadMore,
 * which asks PayManager for a page of orders and hands the result back through updateData or
 * updateError. Rows come from the item template, which only creates PayRecordViewHolder items;
 * head, empty and bottom views are all left out by returning null.
 */
package com.selnevo.support.payui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selnevo.support.payui.R;
import com.selnevo.support.payui.entity.PayRecord;
import com.selnevo.support.payui.manager.PayManager;
import com.selnevo.support.payui.ui.viewholder.PayRecordViewHolder;
import com.selnevo.typicalslideview.model.TypicalListModel;
import com.selnevo.typicalslideview.ui.TypicalRefreshRecyclerViewActivity;
import com.selnevo.typicalslideview.ui.adapter.TypicalItemAdapter;

import java.util.List;

public class PayRecordActivity extends TypicalRefreshRecyclerViewActivity<Void, PayRecord, Void> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.payrecord_title));
    }

    @Override
    public void onRecyclerViewScrollStateChanged() {

    }

    @Override
    public void onScrolledRecyclerView() {

    }

    @Override
    public void loadMore(final boolean isAdd,final String order,final int pager) {
        // pager goes to PayManager as the page to fetch, and isAdd is captured by the callback so
        // the same flag reaches updateData when the reply arrives.
        PayManager.getInstance().getUserPayOrder(pager, new PayManager.CallbackReturnTListener<List<PayRecord>>() {
            @Override
            public void success(List<PayRecord> list) {
                // updateData takes a TypicalListModel rather than a raw list, so the list is
                // wrapped before it is passed on.
                TypicalListModel<PayRecord> typicalListModel = new TypicalListModel<>();
                typicalListModel.setData(list);
                PayRecordActivity.this.updateData(isAdd,typicalListModel);
            }

            @Override
            public void errorMsg(String msg) {
                // The error text from PayManager is passed through unchanged.
                PayRecordActivity.this.updateError(msg);
            }
        });
    }

    @Override
    public Void loadNoneData() {
        // Null is the only value of Void, which matches the class's type arguments for head and
        // empty data; loadHeadData below returns null for the same reason.
        return null;
    }

    @Override
    public Void loadHeadData() {
        return null;
    }

    @Override
    public TypicalItemAdapter.OnItemViewHolderTemplateCreation getCustomViewHolderTemplateCreation() {
        // Only createItemViewHolder returns a holder; the other create methods return null and
        // every update hook does nothing.
        return new TypicalItemAdapter.OnItemViewHolderTemplateCreation() {
            @Override
            public RecyclerView.ViewHolder createHeadViewHolder(Context context, ViewGroup viewGroup) {
                return null;
            }

            @Override
            public void updateHeadData(Object data) {

            }

            @Override
            public RecyclerView.ViewHolder createItemViewHolder(Context context, ViewGroup viewGroup) {
                return PayRecordViewHolder.createViewHolder(context, viewGroup);
            }

            @Override
            public void updateItemOriginData(int position, Object data) {

            }

            @Override
            public void addNewItemDataToTopPosition(Object data) {

            }

            @Override
            public RecyclerView.ViewHolder createNoneViewHolder(Context context, ViewGroup viewGroup) {
                return null;
            }

            @Override
            public void updateNoneData(Object data) {

            }

            @Override
            public void updateBottomView(Object data) {

            }
        };
    }

    @Override
    public View getBottomView() {
        return null;
    }

    @Override
    public View getBottomPlaceHolderView() {
        return null;
    }
}
