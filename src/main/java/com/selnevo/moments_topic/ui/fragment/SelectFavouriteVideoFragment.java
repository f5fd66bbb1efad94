/*
 * Lists the user's favourite video cards in a two-column grid and returns the tapped card to the
 * calling activity. refreshData is the only loader: it fetches 20 cards from QiniuUploader's
 * favourite list after a stored cursor and either replaces or extends cardBaseListModel, which the
 * adapter reads directly. View creation, each later resume, pull-to-refresh and reaching the last
 * item while scrolling all call it, and the isRefreshing flag keeps it to one request at a time. A
 * running request is cancelled when the view is destroyed.
 */
package com.selnevo.moments_topic.ui.fragment;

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

import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.R2;
import com.selnevo.support.momentsmodule.base.MomentBaseFragment;
import com.selnevo.support.momentsmodule.base.MomentBaseSubscriber;
import com.selnevo.moments_topic.model.card.Card;
import com.selnevo.moments_topic.qiniuupload.QiniuUploader;
import com.selnevo.moments_topic.ui.adapter.SelectFavouriteVideoAdapter;
import com.selnevo.support.accountmodule.entity.BaseListModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SelectFavouriteVideoFragment extends MomentBaseFragment {


    @BindView(R2.id.mainRecyclerView)
    RecyclerView mainRecyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Posts the spinner checks started by pull-to-refresh.
     */
    private Handler mHandler = new Handler();
    /**
     * True while a request runs; refreshData ignores calls while it is set and the spinner poller
     * waits for it. Success, error and onDestroyView's cancel reset it.
     */
    private boolean isRefreshing;
    private View rootView;
    /**
     * False until the first onResume, which skips loading because onCreateView has just loaded.
     */
    private boolean hasInit;
    SelectFavouriteVideoAdapter selectFavouriteVideoAdapter;
    /**
     * List the adapter renders; refreshData changes it in place and keeps lastId and hasMore in it
     * for paging.
     */
    private BaseListModel<Card> cardBaseListModel = new BaseListModel<>();
    /**
     * Latest favourites request, kept so onDestroyView can cancel it.
     */
    private Subscription listSubscription;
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
        refreshData(true);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onCreateView's load, so only later resumes, such as returning
        // from another screen, reload from the start.
        if (hasInit){
            refreshData(true);
        } else {
            hasInit = true;
        }
    }

    @Override
    public void onDestroyView() {
        // A cancelled request never reaches its callbacks to reset isRefreshing, so it is reset
        // here; otherwise the flag would block every load once the view is recreated.
        if (listSubscription != null && !listSubscription.isUnsubscribed()) {
            listSubscription.unsubscribe();
            isRefreshing = false;
        }
        super.onDestroyView();
    }

    private GridLayoutManager gridLayoutManager;
    public void initViews() {
        gridLayoutManager = new GridLayoutManager(getContext(),2);
        mainRecyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.offsetChildrenHorizontal(20);
        // The adapter holds cardBaseListModel itself, so refreshData only needs
        // notifyDataSetChanged; this screen passes false where the upload screen passes true.
        selectFavouriteVideoAdapter = new SelectFavouriteVideoAdapter(getContext(),cardBaseListModel,false);
        selectFavouriteVideoAdapter.setOnSelectFavouriteVideoAdapterListener(new SelectFavouriteVideoAdapter.OnSelectFavouriteVideoAdapterListener() {
            @Override
            public void onClickItem(int position) {
                handleAndExit(position);
            }

            @Override
            public void onUpload() {

            }
        });
        mainRecyclerView.setAdapter(selectFavouriteVideoAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                refreshData(true);
                // keep the spinner until the running load has finished
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        // Checks every 500 ms: while the request started above runs, check again,
                        // otherwise stop the spinner; a 1.2 s load hides it at the third check,
                        // about 1.5 s after the pull.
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
            // Last visible position, updated on every scroll step and read once scrolling stops.
            int lastPosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page loads only when scrolling stops with the adapter's last position
                // visible and the server reported more; with 40 items, hasMore 1 and last visible
                // index 39, page three is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition==(selectFavouriteVideoAdapter.getItemCount()-1)){
                    if (cardBaseListModel.getHasMore() == 1) {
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
     * Loads one page of 20 favourites: clear starts from cursor "" and replaces the list,
     * otherwise the page is appended after the stored lastId.
     */
    public void refreshData(final boolean clear){
        if (!isRefreshing) {
            isRefreshing = true;
            // With clear set, the first page is always requested with cursor "". The stored cursor
            // changes only when the page arrives, so a failed refresh keeps it.
            final String requestLastId = clear ? "" : cardBaseListModel.getLastId();
            // Without clear, nothing is requested once hasMore is 0.
            if (clear || cardBaseListModel.getHasMore() != 0){
                listSubscription = QiniuUploader.getInstance().getFavouriteList(requestLastId,"20").observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<BaseListModel<Card>>() {
                    @Override
                    public void onFilterNext(BaseListModel<Card> baseListModel) {
                        // The old cards are dropped only after the new page has arrived, so a
                        // failed refresh leaves them on screen.
                        if (clear){
                            cardBaseListModel.getData().clear();
                        }
                        cardBaseListModel.getData().addAll(baseListModel.getData());
                        // Keeps the server's cursor and more-flag for the next non-clear call.
                        cardBaseListModel.setLastId(baseListModel.getLastId());
                        cardBaseListModel.setHasMore(baseListModel.getHasMore());
                        selectFavouriteVideoAdapter.notifyDataSetChanged();
                        isRefreshing = false;
                    }

                    @Override
                    public void onMsg(String msg) {
                        isRefreshing = false;
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
    /**
     * Returns the card at that index of cardBaseListModel in the Intent extra "card" with result
     * code 10001, then closes the activity.
     */
    private void handleAndExit(int position){
        Card card = cardBaseListModel.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("card",card);
        getActivity().setResult(10001,intent);
        getActivity().finish();
    }
}
