/*
 * Hosts the friend list. On view creation it inflates the layout, records the pending new-friend
 * count from FriendReqManager, binds the RecyclerView and builds a MyFriendPresenter around
 * itself. The MyFriendContract.View getters expose the recycler and the count to the presenter.
 * Later counts reach the presenter either on resume or through the Otto-subscribed
 * changeNewFriendNumber.
 */
package com.selnevo.support.accountuimodule.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.R2;
import com.selnevo.support.accountuimodule.base.AccountBaseFragment;
import com.selnevo.support.accountuimodule.event.FriendReqEvent;
import com.selnevo.support.accountuimodule.event.FriendReqManager;
import com.selnevo.support.accountuimodule.presenter.MyFriendContract;
import com.selnevo.support.accountuimodule.presenter.MyFriendPresenter;
import com.squareup.otto.Subscribe;

public class MyFriendFragment extends AccountBaseFragment implements MyFriendContract.View {
    private View                                rootView;
    @BindView(R2.id.mainRecyclerView)
    RecyclerView                                mainRecyclerView;

    /**
     * Captured once in onCreateView. Later counts go straight to the presenter and are never
     * written back here, so getNewFriendNumber keeps the value from view creation.
     */
    private int                                 newFriendNumber;
    boolean                                     hasInit;

    private MyFriendContract.Presenter          mPresenter;

    public static MyFriendFragment newInstance() {
        Bundle args = new Bundle();
        MyFriendFragment fragment = new MyFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_myfriend, null);
        // The count is read and the views are bound before the presenter is constructed, so both
        // getters already return real values when it is built.
        newFriendNumber = FriendReqManager.getInstance().getNewFriendNumber();
        ButterKnife.bind(this, rootView);
        initViews();
        mPresenter = new MyFriendPresenter(this, getContext());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation only sets hasInit, because the presenter was just built
        // in onCreateView. Every later resume, such as returning from another screen, reloads the
        // data and the current new-friend count.
        if(hasInit && mPresenter != null){
            mPresenter.refreshData();
            mPresenter.refreshNewFriendNumber(FriendReqManager.getInstance().getNewFriendNumber());
        }
        hasInit = true;
    }

    public void initViews() {

    }

    @Override
    public RecyclerView getMainRecyclerView() {
        return mainRecyclerView;
    }

    @Override
    public int getNewFriendNumber() {
        return newFriendNumber;
    }

    @Subscribe
    public void changeNewFriendNumber(FriendReqEvent friendReqEvent) {
        mPresenter.refreshNewFriendNumber(friendReqEvent.getSize());
    }
}
