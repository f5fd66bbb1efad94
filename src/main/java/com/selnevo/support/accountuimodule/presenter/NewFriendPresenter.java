/*
 * Drives the new-friend screen. It builds a list of TIMFriendFutureItem entries shared with a
 * NewFriendAdapter, fills it from AccountManager.getNewFutureFromIM, and handles the adapter's
 * agree action. After a successful agree, it reloads the whole list through refreshData rather
 * than patching the one entry.
 */
package com.selnevo.support.accountuimodule.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountuimodule.base.IBaseView;
import com.selnevo.support.accountuimodule.ui.adapter.NewFriendAdapter;
import com.tencent.TIMFriendFutureItem;

import java.util.ArrayList;
import java.util.List;

public class NewFriendPresenter implements NewFriendContract.Presenter {
    private NewFriendContract.View mView;
    private Context mContext;
    private List<TIMFriendFutureItem> timFriendFutureItemList;
    private NewFriendAdapter newFriendAdapter;

    public NewFriendPresenter(NewFriendContract.View view, Context context) {
        mView = view;
        mContext = context;
        initRecyclerView();
    }

    public void initRecyclerView() {
        // Shared by reference with the adapter, so refreshData refills it in place.
        timFriendFutureItemList = new ArrayList<>();
        RecyclerView recyclerView = mView.getMainRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        newFriendAdapter = new NewFriendAdapter(mContext, timFriendFutureItemList);
        // Passes the id from the row straight on to makeAgreeForNewFriend.
        newFriendAdapter.setOnNewFriendAdapterListener(new NewFriendAdapter.OnNewFriendAdapterListener() {
            @Override
            public void changeNewFriendStatus(String receiveId) {
                makeAgreeForNewFriend(receiveId);
            }
        });
        recyclerView.setAdapter(newFriendAdapter);

        refreshData();
    }

    public void refreshData(){
        AccountManager.getInstance().getNewFutureFromIM(new AccountManager.CallbackReturnTListener<List<TIMFriendFutureItem>>() {
            @Override
            public void errorMsg(String errorMsg) {

            }

            @Override
            public void success(List<TIMFriendFutureItem> simpleUserInfoWithKeywordsList) {
                timFriendFutureItemList.clear();
                timFriendFutureItemList.addAll(simpleUserInfoWithKeywordsList);
                newFriendAdapter.notifyDataSetChanged();
            }
        });
    }

    public void makeAgreeForNewFriend(String receiveId) {
        AccountManager.getInstance().makeAgreeForNewFriend(receiveId, new AccountManager.CallbackListener() {
            @Override
            public void errorMsg(String errorMsg) {
                // A failed agree shows a toast and leaves the list as it was.
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success() {
                refreshData();
            }
        });
    }

    @Override
    public void attachView(@NonNull IBaseView view) {

    }

    @Override
    public void detachView() {

    }
}
