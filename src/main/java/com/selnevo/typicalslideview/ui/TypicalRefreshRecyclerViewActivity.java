/*
 * Base screen for a pull-to-refresh, paged list whose subclasses supply the data, the row view
 * creator and optional bottom views. onCreate builds the views, then the adapter, then asks the
 * subclass for header data and the first page through loadMore. The activity and its adapter share
 * the headerAndNone array and dataList; the subclass fills them through updateData,
 * updateHeaderData, updateNoneData and the single-item methods, and each of these calls
 * notifyDataSetChanged. The isLoading flag is set before a refresh or paging request and cleared
 * only by updateData or updateError, so each loadMore must end in one of those two calls.
 */
package com.selnevo.typicalslideview.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnevo.typicalslideview.R;
import com.selnevo.typicalslideview.base.TypicalSlideBaseActivity;
import com.selnevo.typicalslideview.model.BlankModel;
import com.selnevo.typicalslideview.model.TypicalListModel;
import com.selnevo.typicalslideview.ui.adapter.TypicalItemAdapter;
import com.selnevo.typicalslideview.ui.weight.CustomRecyclerView;
import com.selnevo.typicalslideview.util.ViewUtills;

/**
 * H => Header ,the Head View of recyclerView
 * O => Object the object of this element
 * N => None ,the none data
 */
public abstract class TypicalRefreshRecyclerViewActivity<H, O, N> extends TypicalSlideBaseActivity {

    FrameLayout bottomView;
    FrameLayout bottomPlaceHolderView;

    TextView toolbarTitle;
    ImageView nextNav;
    ImageView previousNav;

    private SwipeRefreshLayout swipeRefreshLayout;
    private CustomRecyclerView mainRecyclerview;
    LinearLayoutManager linearLayoutManager;
    private BlankModel blankModel = new BlankModel(0, 0);
    private H headItemData;
    private N noneItemData;

    /**
     * Slot 0 holds header data and slot 1 holds empty-state data; the adapter gets this same
     * array, so slots are replaced in place and the adapter is notified, never the field
     * reassigned.
     */
    Object[] headerAndNone = new Object[2];
    /**
     * Pages accumulate here; the adapter is built on this same instance, so a refresh clears it
     * rather than replacing it.
     */
    private TypicalListModel<O> dataList = new TypicalListModel<>();

    /**
     * Guards against overlapping requests from pull-to-refresh and scroll paging; it stays true
     * until the subclass reports back through updateData or updateError.
     */
    private boolean isLoading = false;
    /**
     * Bound to the thread that constructs the activity; it runs the spinner polling below, and
     * onDestroy clears it.
     */
    private Handler mHanlder = new Handler();
    TypicalItemAdapter<H, O, N> typicalItemAdapter;
    private TypicalItemAdapter.OnItemViewHolderTemplateCreation onViewHolderTemplateCreation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_typicalitem);
        initViews();
    }

    public void initViews() {
        toolbarTitle = (TextView) findViewById(R.id.toolBar_title);
        previousNav = (ImageView) findViewById(R.id.previous_nav);
        nextNav = (ImageView) findViewById(R.id.next_nav);
        previousNav.setVisibility(View.VISIBLE);
        previousNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a running load is cancelled at once so the spinner does not spin
                // without a request behind it.
                if (isLoading) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                swipeRefreshLayout.setRefreshing(true);
                isLoading = true;
                // A refresh asks for the first page: empty last id and offset 0, with isRefresh
                // true so updateData clears the old items first.
                loadMore(true, "", 0);
                // Polls every 500 ms until isLoading drops, then hides the spinner; a response at
                // 1.2 s is seen at the 1.5 s check.
                mHanlder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isLoading) {
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            mHanlder.postDelayed(this, 500);
                        }
                    }
                }, 500);
            }
        });

        mainRecyclerview = (CustomRecyclerView) findViewById(R.id.main_recyclerview);
        bottomView = (FrameLayout) findViewById(R.id.bottomView);
        bottomPlaceHolderView = (FrameLayout) findViewById(R.id.bottomPlaceHolderView);
        // A null view from the subclass leaves the matching container empty.
        addViewIntoBottomView(getBottomView());
        addViewIntoBottomPlaceHolderView(getBottomPlaceHolderView());
        linearLayoutManager = new LinearLayoutManager(this);
        mainRecyclerview.setLayoutManager(linearLayoutManager);

        // Must run before the adapter is built so that the subclass's creator is the one handed to
        // it.
        setViewHolderTemplateCreation(getCustomViewHolderTemplateCreation());

        typicalItemAdapter = new TypicalItemAdapter<>(this, headerAndNone, dataList);
        typicalItemAdapter.setOnItemViewHolderTemplateCreation(onViewHolderTemplateCreation);
        mainRecyclerview.setAdapter(typicalItemAdapter);

        mainRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public int lastPosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//RecyclerView.SCROLL_STATE_IDLE==0
                    // Paging starts only when scrolling has stopped, the adapter's final position
                    // is visible, the model reports getHasMore() == 1 and no load is running; with
                    // 21 adapter items the last visible position must be 20.
                    if (lastPosition == typicalItemAdapter.getItemCount() - 1 &&
                            dataList.getHasMore() == 1 &&
                            !isLoading) {
                        isLoading = true;
                        loadMore(false, dataList.getLastId(), dataList.getNextOffset());
                    }
                }

                // Forwarded on every state change, not only when idle.
                onRecyclerViewScrollStateChanged();
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                onScrolledRecyclerView();
            }
        });

        // Header data is read from the subclass before the first page request, which passes
        // isRefresh true and the model's current offset.
        headerAndNone[0] = loadHeadData();
        loadMore(true, "", dataList.getOffset());

    }

    public abstract void onRecyclerViewScrollStateChanged();

    public abstract void onScrolledRecyclerView();

    public abstract TypicalItemAdapter.OnItemViewHolderTemplateCreation getCustomViewHolderTemplateCreation();

    public abstract H loadHeadData();

    /**
     * s carries the last item id for paging and is empty on a refresh; the subclass must answer
     * with updateData or updateError.
     */
    public abstract void loadMore(boolean isRefresh, String s, int offset);

    public abstract N loadNoneData();

    public abstract View getBottomView();

    public abstract View getBottomPlaceHolderView();

    /**
     * 更新主界面的RecyclerView的信息
     *
     * @param isRefresh
     * @param baseListModel
     */
    public void updateData(boolean isRefresh, TypicalListModel<O> baseListModel) {
        // When isRefresh is true, old items are dropped before the new page is appended.
        if (isRefresh) {
            dataList.clearData();
        }
        dataList.allAllFormBaseListModel(baseListModel);
        typicalItemAdapter.notifyDataSetChanged();

        //如果没有数据,
        if (dataList.getTotalCount() == 0) {
            updateNoneData(loadNoneData());
        }

        isLoading = false;

    }

    public void updateError(String message) {
        isLoading = false;
    }


    /**
     * Replaces the item at position; passing null only removes it, so the list shrinks by one.
     */
    public void updateOneData(int position, O data) {
        dataList.getData().remove(position);
        if (data != null) {
            dataList.getData().add(position, data);
        }

        typicalItemAdapter.notifyDataSetChanged();
    }

    /**
     * Null data is ignored and the adapter is not notified.
     */
    public void addOneData(int position, O data) {
        if (data != null) {
            dataList.getData().add(position, data);
            typicalItemAdapter.notifyDataSetChanged();
        }
    }


    public void updateHeaderData(H headItemData) {
        headerAndNone[0] = headItemData;
        typicalItemAdapter.notifyDataSetChanged();
    }

    public void updateNoneData(N noneItemData) {
        headerAndNone[1] = noneItemData;
        typicalItemAdapter.notifyDataSetChanged();
    }

    public void addViewIntoBottomView(View view) {
        if (view != null) {
            bottomView.addView(view);
        }
    }

    public void addViewIntoBottomPlaceHolderView(View view) {
        if (view != null) {
            bottomPlaceHolderView.addView(view);
        }
    }

    /**
     * Only the last item can move the paging id: with a total count of 10, only position 9 updates
     * it.
     */
    public void updateLastId(int position, String finalId) {
        if (dataList.getTotalCount() - 1 == position) {
            dataList.setLastId(finalId);
        }
    }

    public ImageView getNextNav() {
        return nextNav;
    }

    public void setToolbarTitle(String title){
        toolbarTitle.setText(title);
    }

    /**
     * Puts the given position at the top of the list with no offset.
     */
    public void scrollRecyclerViewToPosition(int position){
        linearLayoutManager.scrollToPositionWithOffset(position,0);
    }

    /**
     * Finishes first, then hides the soft keyboard for this activity.
     */
    public void finishActivity(){
        finish();
        ViewUtills.hideSoftInputFromActivity(this);
    }

    public void setBackgroundColor(int color){
        mainRecyclerview.setBackgroundColor(color);
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    public int getRecyclerViewHeight(){
        return mainRecyclerview.getHeight();
    }

    /**
     * Takes an adapter position, which the adapter maps to a list item.
     */
    public O getObjectByAdapterPosition(int position){
        return typicalItemAdapter.getItemByAdapterPosition(position);
    }

    public void setViewHolderTemplateCreation(TypicalItemAdapter.OnItemViewHolderTemplateCreation onViewHolderTemplateCreation) {
        this.onViewHolderTemplateCreation = onViewHolderTemplateCreation;
    }

    /**
     * Drops any pending spinner poll so it cannot touch the refresh layout after destroy.
     */
    @Override
    protected void onDestroy() {
        mHanlder.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
