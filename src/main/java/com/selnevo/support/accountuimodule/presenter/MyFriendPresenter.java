/*
 * Drives the friend list screen. The constructor builds a list, a FriendReqEvent seeded from the
 * view's new-friend count, and a MyFriendAdapter over both. It attaches them to the view's
 * RecyclerView and starts the first load. Later loads and count changes edit those same objects in
 * place and call notifyDataSetChanged, so the adapter always reads current data.
 */
package com.selnevo.support.accountuimodule.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywords;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountuimodule.base.AccountBaseStartActivityPresenter;
import com.selnevo.support.accountuimodule.base.IBaseView;
import com.selnevo.support.accountuimodule.event.FriendReqEvent;
import com.selnevo.support.accountuimodule.ui.adapter.MyFriendAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFriendPresenter extends AccountBaseStartActivityPresenter implements MyFriendContract.Presenter {
    private MyFriendContract.View mView;
    private Context mContext;
    private List<SimpleUserInfoWithKeywords> simpleUserInfoList;
    private MyFriendAdapter myFriendAdapter;
    private FriendReqEvent friendReqEvent;

    /**
     * mView and mContext must be set before initRecyclerView runs, because it reads both.
     */
    public MyFriendPresenter(MyFriendContract.View view, Context context) {
        mView = view;
        mContext = context;
        initRecyclerView();
    }

    public void initRecyclerView() {
        // The adapter keeps this list by reference. refreshData clears and refills it rather than
        // replacing it; a new list would leave the adapter showing stale data.
        simpleUserInfoList = new ArrayList<>();
        friendReqEvent = new FriendReqEvent(mView.getNewFriendNumber());
        RecyclerView recyclerView = mView.getMainRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myFriendAdapter = new MyFriendAdapter(mContext, friendReqEvent, simpleUserInfoList);
        recyclerView.setAdapter(myFriendAdapter);

        refreshData();
    }

    @Override
    public void refreshData() {
        // Loads asynchronously. Errors show a short toast and leave the list unchanged. Success
        // replaces all entries: three returned friends leave exactly three rows.
        AccountManager.getInstance().getFriendKeywords(new AccountManager.CallbackReturnTListener<List<SimpleUserInfoWithKeywords>>() {
            @Override
            public void errorMsg(String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(List<SimpleUserInfoWithKeywords> simpleUserInfoWithKeywordses) {
                simpleUserInfoList.clear();
                simpleUserInfoList.addAll(simpleUserInfoWithKeywordses);
                myFriendAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void refreshNewFriendNumber(int newFriendSize) {
        // Changes the event object the adapter already holds rather than making a new one, then
        // redraws every row.
        friendReqEvent.setSize(newFriendSize);
        myFriendAdapter.notifyDataSetChanged();
    }

    @Override
    public void attachView(@NonNull IBaseView view) {

    }

    @Override
    public void detachView() {

    }
}
