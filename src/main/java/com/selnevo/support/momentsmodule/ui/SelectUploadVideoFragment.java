/*
 * Shows the user's uploaded video cards in a two-column grid, loaded page by page from
 * MomentListNetworkManager, and returns the card the user taps to the calling activity.
 * onCreateView binds the views, wires the adapter and listeners in initViews, then loads the first
 * page. One shared cardBaseListModel is both the adapter's backing list and the paging state
 * (lastId, hasMore). refreshData replaces or appends into it on the main thread. The first load,
 * pull-to-refresh and scrolling to the end all go through refreshData, and the isRefreshing flag
 * makes it ignore calls while a request is outstanding. The pull-to-refresh spinner polls that
 * same flag.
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

public class SelectUploadVideoFragment extends MomentBaseFragment {

    @BindView(R2.id.mainRecyclerView)
    RecyclerView mainRecyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private View rootView;
    /**
     * Bound to the Looper of the thread that constructs the fragment; it only schedules the
     * spinner polling in onRefresh.
     */
    private Handler mHandler = new Handler();
    SelectFavouriteVideoAdapter selectFavouriteVideoAdapter;
    /**
     * The adapter reads this same instance, so its data list is changed in place and then
     * notified; replacing the object would leave the adapter showing the old one.
     */
    private BaseListModel<Card> cardBaseListModel = new BaseListModel<>();
    private GridLayoutManager gridLayoutManager;
    /**
     * Set at the start of refreshData and cleared in the subscriber's onFilterNext or onMsg; while
     * it is true, further refreshData calls return at once.
     */
    private boolean isRefreshing;

    public static SelectUploadVideoFragment newInstance() {
        // The arguments bundle is empty; the fragment needs no parameters.
        Bundle args = new Bundle();
        SelectUploadVideoFragment fragment = new SelectUploadVideoFragment();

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
        // Binding must come before initViews, which dereferences mainRecyclerView and
        // swipeRefreshLayout.
        ButterKnife.bind(this, rootView);
        initViews();

        // The first load uses clear=true, so it starts from the first page with an empty list.
        refreshData(true);
        return rootView;
    }

    public void initViews() {
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mainRecyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.offsetChildrenHorizontal(20);
        // The adapter receives the shared model, so later changes in refreshData only need
        // notifyDataSetChanged.
        selectFavouriteVideoAdapter = new SelectFavouriteVideoAdapter(getContext(), cardBaseListModel);
        selectFavouriteVideoAdapter.setOnSelectFavouriteVideoAdapterListener(new SelectFavouriteVideoAdapter.OnSelectFavouriteVideoAdapterListener() {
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
                // Keep the spinner until the request has finished
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isRefreshing) {
                            mHandler.postDelayed(this, 500);
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 500);
            }
        });
        mainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll event, so it holds the last visible adapter position when
            // scrolling stops.
            public int lastPosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped with the final item visible: with 20
                // items, a last visible position of 19 qualifies, and 18 does not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition == selectFavouriteVideoAdapter.getItemCount() - 1) {
                    // hasMore of 1 from the last page means the server reported more items.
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
     * With clear true, loading starts again from the first page; the stored cursor changes only
     * when a page arrives. With false, the page after lastId is appended. Pages are asked for 20 at
     * a time.
     */
    public void refreshData(final boolean clear) {
        if (isRefreshing) return;
        isRefreshing = true;
        // A cleared load sends an empty cursor; otherwise the lastId stored from the previous page
        // is sent.
        final String requestLastId = clear ? "" : cardBaseListModel.getLastId();
        if (!clear && cardBaseListModel.getHasMore() == 0) return;
        // The page size goes as the string "20". Results are observed on the main thread, so the
        // list and adapter are only touched there.
        MomentListNetworkManager.getInstance().getUploadList(requestLastId, "20").observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<BaseListModel<Card>>() {
            @Override
            public void onFilterNext(BaseListModel<Card> model) {
                // The old items are cleared only when the new page arrives, so the previous list
                // stays visible during the request.
                if (clear) {
                    cardBaseListModel.getData().clear();
                }
                cardBaseListModel.getData().addAll(model.getData());
                // lastId and hasMore come from the newest page and drive the next append and the
                // scroll listener's check.
                cardBaseListModel.setLastId(model.getLastId());
                cardBaseListModel.setHasMore(model.getHasMore());
                selectFavouriteVideoAdapter.notifyDataSetChanged();
                isRefreshing = false;
            }

            @Override
            public void onMsg(String msg) {
                // The list and cursor are left as they were; only the flag is cleared, so a later
                // pull or scroll can request again.
                isRefreshing = false;

            }
        });
    }

    private void handleAndExit(int position) {
        // The position comes from the adapter's click callback and indexes the same shared list
        // the adapter displays.
        Card card = cardBaseListModel.getData().get(position);
        Intent intent = new Intent();
        // putExtra with a Card only compiles if Card is Parcelable or Serializable; the caller
        // reads it back under the key "card".
        intent.putExtra("card", card);
        // The caller receives result code 10001 with this intent in onActivityResult.
        getActivity().setResult(10001, intent);
        getActivity().finish();
    }
}
