/*
 * Shows a paged list of moments from the favourites list request, with pull-to-refresh and
 * automatic loading of the next page when scrolling stops at the last row. One BaseListModel holds
 * the rows, the hasMore flag and the lastId cursor. It is handed to the adapter in initViews, and
 * refreshData replaces or extends its data in place before notifying the adapter. The isRefreshing
 * flag allows one page request at a time, and the refresh spinner's poll reads the same flag. Row
 * actions come back through the adapter listener: each one changes the row at once, calls the
 * server, and reverts the row if the call fails.
 */
package com.selnevo.support.momentsmodule.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.support.accountmodule.entity.SimpleUserInfo;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.base.MomentBaseFragment;
import com.selnevo.support.momentsmodule.base.MomentBaseSubscriber;
import com.selnevo.support.momentsmodule.manager.MomentListNetworkManager;
import com.selnevo.support.momentsmodule.model.entity.BaseListModel;
import com.selnevo.support.momentsmodule.model.entity.MomentModel;
import com.selnevo.support.momentsmodule.model.response.MomentJsonResponse;
import com.selnevo.support.momentsmodule.ui.adapter.MyCollectionMomentsAdapter;
import com.selnevo.support.momentsmodule.util.FavouriteStatusManager;

import rx.android.schedulers.AndroidSchedulers;

public class MyCollectionMomentsFragment extends MomentBaseFragment {
    private View rootView;
    @BindView(R.id.mainRecyclerView)
    RecyclerView mainRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Created in initViews, so it is null until onCreateView has run; the page callback and every
     * listener method that touches rows use it.
     */
    MyCollectionMomentsAdapter myCollectionMomentsAdapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Bound to the looper of the thread that constructs the fragment; it only runs the spinner
     * poll posted in onRefresh, and onDestroyView removes what is still pending.
     */
    private Handler mHandler = new Handler();
    /**
     * Keeps to one page request at a time. It is cleared when a page arrives in onFilterNext or
     * when the request fails in onMsg.
     */
    private boolean isRefreshing;
    /**
     * The rows shown, plus hasMore and lastId from the latest page. It is passed to the adapter
     * and changed in place, so each change here is followed by notifyDataSetChanged.
     */
    private BaseListModel<MomentModel> momentModelBaseListModel = new BaseListModel<>();
    /**
     * Read once, when the fragment object is created; thumb-up and its revert use this snapshot's
     * id and nickname.
     */
    SimpleUserInfo simpleUserInfo = AccountManager.getInstance().getSimpleSelfInfo();

    /**
     * Returns a fragment with an empty arguments Bundle; nothing in this class reads arguments.
     */
    public static MyCollectionMomentsFragment newInstance()
    {
        Bundle args = new Bundle();

        MyCollectionMomentsFragment fragment = new MyCollectionMomentsFragment();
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
        // The first page is requested as soon as the views exist, from the start.
        refreshData(true);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending callback and message of this handler, so a queued
        // spinner poll cannot run against a swipeRefreshLayout whose view is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Called once per onCreateView, after binding; it needs the bound views and the backing list
     * to exist.
     */
    public void initViews(){

        linearLayoutManager = new LinearLayoutManager(getContext());
        mainRecyclerView.setLayoutManager(linearLayoutManager);
        myCollectionMomentsAdapter = new MyCollectionMomentsAdapter(getContext(), momentModelBaseListModel);
        myCollectionMomentsAdapter.setOnMyCollectionMomentsAdapterListener(onMyCollectionMomentsAdapterListener);
        mainRecyclerView.setAdapter(myCollectionMomentsAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set explicitly so the spinner also shows when refreshData returns early because
                // a load-more request is still running; the poll then waits for that request
                // instead.
                swipeRefreshLayout.setRefreshing(true);
                refreshData(true);
                // keep the spinner until the running request has finished
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Worked example: a request that answers after 1.2 s is still running at
                        // the 0.5 s and 1.0 s checks, each of which reposts this runnable, and the
                        // 1.5 s check hides the spinner. Failures clear isRefreshing in onMsg too,
                        // so the spinner also stops after a failed request.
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

            // Last visible adapter position, updated on every scroll step; it starts at 0 and
            // keeps its value between gestures.
            public int lastPosition ;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                // Loads more only when scrolling has come to rest with the last row visible. For
                // example, with 20 rows lastPosition must be 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition == myCollectionMomentsAdapter.getItemCount() - 1) {
                   // 可以开始请求更多了

                    if(momentModelBaseListModel.getHasMore() == 1){
                        // hasMore is 1 when the last page said more rows exist; refreshData checks
                        // it again and drops the call while another page is loading.
                        refreshData(false);
                    }

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded here because onScrollStateChanged is given no position; the idle check
                // reads the value left by the last scroll step.
                lastPosition  = linearLayoutManager.findLastVisibleItemPosition();

            }
        });
    }

    /**
     * With needClear true, the request starts from an empty cursor and the answer replaces the
     * rows; with false, it asks for the page after the stored lastId and the answer is appended.
     */
    public void refreshData(boolean needClear){

        // A call made while a page is loading is dropped, not queued, so a pull during a load-more
        // leaves only the load-more running.
        if(isRefreshing){
            return;
        }else {
            isRefreshing = true;
        }

        // The stored cursor is set only when the answer arrives, so a failed refresh keeps it.
        final String requestLastId = needClear ? "" : momentModelBaseListModel.getLastId();

        // When the last page reported no more rows, a load-more ends here and clears the flag it
        // just set; a refresh (needClear true) skips this check.
        if (!needClear && momentModelBaseListModel.getHasMore() == 0) {
            isRefreshing = false;
            return;
        }

        // Callbacks are moved to the main thread because they change the backing list and the
        // adapter.
        MomentListNetworkManager.getInstance().getMomentsFavouriteList(requestLastId, "20")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MomentBaseSubscriber<BaseListModel<MomentJsonResponse>>() {
                    @Override
                    public void onFilterNext(BaseListModel<MomentJsonResponse> baseListModel) {
                        // Rows are cleared only on success, just before the new rows are added, so
                        // old rows stay visible while a refresh loads and after one fails.
                        if(needClear){
                            momentModelBaseListModel.getData().clear();
                        }
                        for (MomentJsonResponse response : baseListModel.getData()) {
                            MomentModel momentModel = MomentModel.jsonResponse2model(response);
                            // Every row from this request is marked favourited, whatever value the
                            // response carried.
                            momentModel.setIsFavourite(1);
                            momentModelBaseListModel.getData().add(momentModel);
                        }
                        // Cursor and hasMore are taken from the page just received, so the next
                        // load-more continues after it; after a refresh they restart from the
                        // first page's values.
                        momentModelBaseListModel.setHasMore( baseListModel.getHasMore());
                        momentModelBaseListModel.setLastId(  baseListModel.getLastId());

                        myCollectionMomentsAdapter.notifyDataSetChanged();
                        // Clearing the flag also lets the spinner poll from onRefresh hide the
                        // spinner at its next check.
                        isRefreshing = false;


                    }

                    @Override
                    public void onMsg(String s) {
                        // On failure the rows, cursor and hasMore are left as they were, so the
                        // same page can be requested again.
                        isRefreshing = false;
                    }

                });

    }

    /**
     * Each toggle updates the item and the shared FavouriteStatusManager first, then calls the
     * server, and undoes the change in onMsg on the item itself, kept from before the request, so
     * rows that moved meanwhile are not touched.
     */
    private MyCollectionMomentsAdapter.OnMyCollectionMomentsAdapterListener onMyCollectionMomentsAdapterListener = new MyCollectionMomentsAdapter.OnMyCollectionMomentsAdapterListener() {
        @Override
        public void changeExpandTextViewStatus(int position, boolean expandOrCollapse) {
            // position comes from the adapter and indexes the backing list directly, so it must
            // match the adapter's row order.
            momentModelBaseListModel.getData().get(position).setExpandOfExpandTextView(expandOrCollapse);
            myCollectionMomentsAdapter.notifyDataSetChanged();

        }

        @Override
        public void clickUserNameToForward(String userId) {
            // Builds a URI string from the given id and hands it to the base class's
            // startActivity(String), as the other navigation methods below also do.
            startActivity("amaze://userinfo?userid=" + userId);
        }

        @Override
        public void forwardMoment(int cardId) {
            startActivity("moments://publish-moment?forwardcardid=" + cardId);
        }

        @Override
        public void favouriteMoment(int position, int m_uid) {

            // The shared manager and the model are both set before the request, so the row shows
            // the change without waiting for the server.
            FavouriteStatusManager.getInstance().addFavourite(m_uid);
            final MomentModel favouriteModel = momentModelBaseListModel.getData().get(position);
            favouriteModel.setIsFavourite(1);
            myCollectionMomentsAdapter.notifyDataSetChanged();

            MomentListNetworkManager.getInstance().addFavourite(m_uid + "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MomentBaseSubscriber<Void>() {
                        @Override
                        public void onFilterNext(Void aVoid) {

                        }

                        @Override
                        public void onMsg(String s) {
                            // The contains check leaves the shared set alone when the id is no
                            // longer in it.
                            if(FavouriteStatusManager.getInstance().containsFavourite(m_uid)) {
                                FavouriteStatusManager.getInstance().removeFavourite(m_uid);
                            }
                            // getContext returns null once the fragment is detached; the toast is
                            // skipped then, but the model is still reverted.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                            }


                            favouriteModel.setIsFavourite(0);
                            myCollectionMomentsAdapter.notifyDataSetChanged();




                        }

                    });
        }

        @Override
        public void unfavouriteMoment(int position, int m_uid) {

            // Removal runs only for an id the manager holds; the model is set to 0 either way.
            if(FavouriteStatusManager.getInstance().containsFavourite(m_uid)) {
                FavouriteStatusManager.getInstance().removeFavourite(m_uid);
            }

            final MomentModel unfavouriteModel = momentModelBaseListModel.getData().get(position);
            unfavouriteModel.setIsFavourite(0);
            myCollectionMomentsAdapter.notifyDataSetChanged();

            MomentListNetworkManager.getInstance().deleteFavourite(m_uid + "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MomentBaseSubscriber<Void>() {
                        @Override
                        public void onFilterNext(Void aVoid) {

                        }

                        @Override
                        public void onMsg(String s) {
                            if (getContext() != null) {
                                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                            }

                            // On failure both the shared set and the row go back to favourited.
                            FavouriteStatusManager.getInstance().addFavourite(m_uid);
                            unfavouriteModel.setIsFavourite(1);
                            myCollectionMomentsAdapter.notifyDataSetChanged();

                        }

                    });
        }

        @Override
        public void thumbupMoment(int position,int m_uid) {
            final MomentModel thumbUpModel = momentModelBaseListModel.getData().get(position);
            // Adds the current user's thumb-up to the row locally with the snapshot's id and
            // nickname; onMsg removes it again by the same id.
            thumbUpModel.thumbUpMoment(simpleUserInfo.getLeappId(),simpleUserInfo.getNickname());
            myCollectionMomentsAdapter.notifyDataSetChanged();

            MomentListNetworkManager.getInstance().thumbUp(m_uid + "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MomentBaseSubscriber<Void>() {
                        @Override
                        public void onFilterNext(Void aVoid) {

                        }

                        @Override
                        public void onMsg(String s) {
                            if (getContext() != null) {
                                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                            }
                            thumbUpModel.thumbDownMoment(simpleUserInfo.getLeappId());
                            myCollectionMomentsAdapter.notifyDataSetChanged();
                        }

                    });
        }

        @Override
        public void unthumbupMoment(int position, int m_uid) {
            final MomentModel thumbDownModel = momentModelBaseListModel.getData().get(position);
            // Mirror of thumbupMoment: the thumb-up is removed first and added back with id and
            // nickname if the request fails.
            thumbDownModel.thumbDownMoment(simpleUserInfo.getLeappId());
            myCollectionMomentsAdapter.notifyDataSetChanged();

            MomentListNetworkManager.getInstance().thumbDown(m_uid + "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MomentBaseSubscriber<Void>() {
                        @Override
                        public void onFilterNext(Void aVoid) {

                        }

                        @Override
                        public void onMsg(String s) {
                            if (getContext() != null) {
                                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                            }
                            thumbDownModel.thumbUpMoment(simpleUserInfo.getLeappId(),simpleUserInfo.getNickname());
                            myCollectionMomentsAdapter.notifyDataSetChanged();
                        }

                    });
        }

        @Override
        public void clickAmazeVideo(String videoId) {
            startActivity("amaze://play?id=" + videoId);
        }

        @Override
        public void clickDetailMoment(String cardId) {
            startActivity("moments://moment-detail?cardid=" + cardId);

        }

        @Override
        public void forwardToCommentActivity(String cardId) {
            startActivity("moments://comment-list?cardid=" + cardId);
        }
    };

}
