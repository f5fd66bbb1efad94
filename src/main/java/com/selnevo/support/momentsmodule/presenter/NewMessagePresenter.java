/*
 * Shows the comment notification list. The constructor wires the view's RecyclerView to a
 * NewMessageAdapter over a list this presenter owns, then starts loading notifications at once.
 * refreshData appends each response to that same list on the main thread and redraws.
 */
package com.selnevo.support.momentsmodule.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selnevo.support.momentsmodule.base.IBaseView;
import com.selnevo.support.momentsmodule.base.MomentBaseSubscriber;
import com.selnevo.support.momentsmodule.manager.MomentListNetworkManager;
import com.selnevo.support.momentsmodule.model.entity.NotifyItem;
import com.selnevo.support.momentsmodule.ui.adapter.NewMessageAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class NewMessagePresenter implements NewMessageContract.Presenter {

    private Context mContext;
    private NewMessageContract.View mView;
    /**
     * The adapter is given this same list, so adding to it and then calling notifyDataSetChanged
     * is how new items appear.
     */
    private List<NotifyItem> notifyItemBaseListModel = new ArrayList<>();
    RecyclerView mainRecyclerView;
    NewMessageAdapter newMessageAdapter;
    public NewMessagePresenter(NewMessageContract.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
        this.mainRecyclerView = this.mView.getMainRecyclerView();
        mainRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        newMessageAdapter = new NewMessageAdapter(mContext,notifyItemBaseListModel);
        mainRecyclerView.setAdapter(newMessageAdapter);
        refreshData();
    }

    @Override
    public void attachView(@NonNull IBaseView view) {

    }

    @Override
    public void detachView() {

    }

    public void refreshData() {
        MomentListNetworkManager.getInstance().getCommentNotifyList().observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<List<NotifyItem>>() {
            @Override
            public void onFilterNext(List<NotifyItem> notifyItems) {
                // Items are appended after whatever the list already holds. A failure reaches
                // onMsg, which leaves the list as it was and shows nothing.
                notifyItemBaseListModel.addAll(notifyItems);
                newMessageAdapter.notifyDataSetChanged();
            }
            @Override
            public void onMsg(String msg) {

            }
        });

    }
}
