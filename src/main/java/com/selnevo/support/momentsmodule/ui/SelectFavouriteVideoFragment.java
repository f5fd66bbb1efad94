/*
 * Shows the user's favourite cards in a two-column grid, loads them from MomentListNetworkManager
 * in pages of "20", and hands the tapped card back to the hosting activity. onCreateView binds the
 * views, wires the adapter and listeners in initViews, then asks for the first page.
 * Pull-to-refresh, scrolling to the last row and that first call all go through refreshData, which
 * uses isRefreshing to allow one request at a time. Each page is merged into cardBaseListModel,
 * the same object the adapter was built on, so notifyDataSetChanged is enough to show new rows.
 */
package com.selnevo.support.momentsmodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.R2;
import com.selnevo.support.momentsmodule.base.MomentBaseFragment;
import com.selnevo.support.momentsmodule.base.MomentBaseSubscriber;
import com.selnevo.support.momentsmodule.manager.MomentListNetworkManager;
import com.selnevo.support.momentsmodule.model.entity.BaseListModel;
import com.selnevo.support.momentsmodule.model.entity.card.Card;
import com.selnevo.support.momentsmodule.ui.adapter.SelectFavouriteVideoAdapter;

import rx.android.schedulers.AndroidSchedulers;

public class SelectFavouriteVideoFragment extends MomentBaseFragment {
    private GridLayoutManager gridLayoutManager;
    @BindView(R2.id.mainRecyclerView) RecyclerView mainRecyclerView;
    @BindView(R2.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    SelectFavouriteVideoAdapter selectFavouriteVideoAdapter;
    /**
     * True from the moment refreshData starts a request until its subscriber gets data or a
     * message; refreshData and the spinner poll both read it.
     */
    private boolean isRefreshing;
    private View rootView;
    private Handler mHandler = new Handler();
    /**
     * Shared with the adapter: only its contents, cursor and hasMore change, the object itself is
     * never reassigned, so the adapter always reads the current rows.
     */
    private BaseListModel<Card> cardBaseListModel = new BaseListModel<Card>();

    /**
     * The bundle is empty and no arguments are read back.
     */
    public static SelectFavouriteVideoFragment newInstance() {
        Bundle args = new Bundle();
        SelectFavouriteVideoFragment fragment = new SelectFavouriteVideoFragment();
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
        rootView = inflater.inflate(R.layout.fragment_selectfavouritevideo, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        // The first page loads as soon as the view exists. clear=true asks for it with an empty
        // cursor; the stored cursor changes only when the page arrives.
        refreshData(true);
        return rootView;
    }

    public void initViews() {
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mainRecyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.offsetChildrenHorizontal(20);
        selectFavouriteVideoAdapter = new SelectFavouriteVideoAdapter(getContext(), cardBaseListModel);
        // The adapter reports a position, which handleAndExit uses as an index into the same list
        // the adapter displays.
        selectFavouriteVideoAdapter.setOnSelectFavouriteVideoAdapterListener(new SelectFavouriteVideoAdapter.OnSelectFavouriteVideoAdapterListener(){

            @Override
            public void onClickItem(int position) {
                handleAndExit(position);
            }
        });
        mainRecyclerView.setAdapter(selectFavouriteVideoAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                refreshData(true);
                // keep the spinner until the running request has finished
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isRefreshing) {
                            mHandler.postDelayed(this, 500);
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 500);
            }
        });
        mainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll callback and read only once scrolling has stopped.
            int lastPosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // More is loaded only when scrolling has stopped with the last row visible and
                    // the server reported hasMore 1; with 20 rows, lastPosition must be 19.
                    if (lastPosition == selectFavouriteVideoAdapter.getItemCount() - 1 && cardBaseListModel.getHasMore() == 1) {
                        refreshData(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastPosition = gridLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * clear=true starts from an empty cursor and replaces the rows; false continues from the
     * stored lastId and appends. Calls made while a request is running are dropped, not queued.
     */
    public void refreshData(final boolean clear) {
        if (!isRefreshing) {
            isRefreshing = true;
            final String requestLastId = clear ? "" : cardBaseListModel.getLastId();
            // An append call with hasMore 0 returns here before any request is sent.
            if (!clear && cardBaseListModel.getHasMore() == 0) {
                return;
            }
            // Results arrive on the main thread, so the handlers below can change the list, the
            // adapter and the views directly.
            MomentListNetworkManager.getInstance().getFavouriteList(requestLastId, "20")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MomentBaseSubscriber<BaseListModel<Card>>() {
                        @Override
                        public void onFilterNext(BaseListModel<Card> cardBaseListModel) {
                            if (clear) {
                                SelectFavouriteVideoFragment.this.cardBaseListModel.getData().clear();
                            }
                            SelectFavouriteVideoFragment.this.cardBaseListModel.getData().addAll(cardBaseListModel.getData());
                            // The cursor and hasMore from this page drive the next append call and
                            // the scroll listener's check.
                            SelectFavouriteVideoFragment.this.cardBaseListModel.setLastId(cardBaseListModel.getLastId());
                            SelectFavouriteVideoFragment.this.cardBaseListModel.setHasMore(cardBaseListModel.getHasMore());
                            selectFavouriteVideoAdapter.notifyDataSetChanged();
                            isRefreshing = false;
                        }

                        @Override
                        public void onMsg(String msg) {
                            // Clearing the flag lets the next pull or scroll start a new request.
                            isRefreshing = false;
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }

    private void handleAndExit(int position) {
        // The position must lie inside the current list; the card goes back under "card" with
        // result code 10001 before the activity closes.
        Card card = cardBaseListModel.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("card",card);
        getActivity().setResult(10001,intent);
        getActivity().finish();
    }

}
