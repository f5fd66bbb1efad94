/*
 * Base fragment for a pull-to-refresh paged list. onCreateView inflates the layout, and initViews
 * wires a SwipeRefreshLayout, a RecyclerView whose adapter reads the shared headerAndNone array
 * and dataList, and a scroll listener that asks for the next page when the last row is visible at
 * rest. Subclasses implement loadMore and answer with updateData or updateError, both of which
 * clear isLoading. That flag blocks overlapping page requests and keeps the refresh spinner up.
 * The adapter holds the same array and list objects that the update methods change, so
 * notifyDataSetChanged is enough to show new content.
 */
package com.selnevo.typicalslideview.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selnevo.typicalslideview.R;
import com.selnevo.typicalslideview.model.BlankModel;
import com.selnevo.typicalslideview.model.TypicalListModel;
import com.selnevo.typicalslideview.ui.adapter.TypicalItemAdapter;
import com.selnevo.typicalslideview.ui.weight.CustomRecyclerView;

public abstract class TypicalRefreshRecyclerViewFragment<H, O, N> extends TabSelectedFragment {
    TypicalItemAdapter<H, O, N> typicalItemAdapter;
    LinearLayoutManager linearLayoutManager;
    FrameLayout bottomView;
    /**
     * Built with zero sizes.
     */
    private BlankModel blankModel = new BlankModel(0, 0);

    private View rootView;
    private CustomRecyclerView mainRecyclerview;
    private TypicalItemAdapter.OnItemViewHolderTemplateCreation onViewHolderTemplateCreation;
    private SwipeRefreshLayout swipeRefreshLayout;
    private static final String TAG = "TypicalRefreshRecyclerV";
    private Handler mHander = new Handler();

    //data by listmodel packaging dataList and parameter ;
    private TypicalListModel<O> dataList = new TypicalListModel<O>();
    private H headItemData;
    private N noneItemData;
    /**
     * Slot 0 holds the header data and slot 1 the empty-state data. The adapter keeps this array
     * object, so only its slots are replaced, never the array.
     */
    Object[] headerAndNone = new Object[2];
    /**
     * Set before each loadMore started by a refresh or a scroll, and cleared by updateData or
     * updateError.
     */
    private boolean isLoading = false;

    public TypicalRefreshRecyclerViewFragment() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.v(TAG, "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_typicalitem, container, false);
        initViews();
        return rootView;
    }

    // initView ,you can replace some method : such as set
    public void initViews() {
        swipeRefreshLayout =  (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        Log.v(TAG,"swipeRefreshLayoutcreate");
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.v(TAG,"swipeRefreshLayoutonRefresh");
                // A pull that arrives during a load is dropped and its spinner hidden at once, so
                // no second request starts.
                if (isLoading) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                swipeRefreshLayout.setRefreshing(true);
                isLoading =true;
                loadMore(true,"",0);
                // keep the refresh indicator until loading has finished
                mHander.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isLoading) {
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            mHander.postDelayed(this, 500);
                        }
                    }
                }, 500);

            }
        });
        mainRecyclerview = (CustomRecyclerView) rootView.findViewById(R.id.main_recyclerview);
        bottomView = (FrameLayout) rootView.findViewById(R.id.bottomView);
        // getBottomView may return null, in which case nothing is added.
        addViewIntoBottomView(getBottomView());

        linearLayoutManager =  new LinearLayoutManager(getContext());
        mainRecyclerview.setLayoutManager(linearLayoutManager);

        //CustomViewHolder
        setViewHolderTemplateCreation(getCustomViewHolderTemplateCreation());

        // The header/none array and dataList are handed over by reference, and the view-holder
        // factory must already be in its field at this point.
        typicalItemAdapter = new TypicalItemAdapter<>(getContext(), headerAndNone, dataList);
        typicalItemAdapter.setOnItemViewHolderTemplateCreation(onViewHolderTemplateCreation);
        mainRecyclerview.setAdapter(typicalItemAdapter);

        mainRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastPosition ;
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The last visible position is read when the scroll state changes. With 21 rows a
                // page request fires only if position 20 is visible, the server flag hasMore is 1,
                // and no load is running.
                lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                //scrollState SCROLL_STATE_IDLE
                if(newState==0&&(lastPosition==typicalItemAdapter.getItemCount()-1)){
                    if(dataList.getHasMore()==1&&!isLoading){
                        isLoading =true;
                        // Paging passes the list's last id and next offset, while a
                        // pull-to-refresh restarts with an empty id and offset 0.
                        loadMore(false,dataList.getLastId(),dataList.getNextOffset());
                    }
                }

                onRecyclerViewScrollStateChanged();

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                onScrolledRecyclerView();
            }
        });

        // first load
        headerAndNone[0] = loadHeadData();
        loadMore(true,"",dataList.getOffset());
    }

    public abstract View getBottomView();
    public abstract void onScrolledRecyclerView();
    public abstract void onRecyclerViewScrollStateChanged();

    // loadmore -> updateData -> update NoneData
    public abstract void loadMore(boolean isInit,String lastId,int offset);
    public abstract H loadHeadData();
    public abstract N loadNoneData();

    /**
     * With isInit true the old rows are dropped before the new page is merged in. The empty-state
     * data is fetched only when dataList reports a total count of zero. isLoading is cleared last,
     * which lets the refresh poll hide the spinner and lets scrolling request again.
     */
    public void updateData(boolean isInit,TypicalListModel<O> typicalListModel){
        if(isInit){
            dataList.clearData();
        }
        dataList.allAllFormBaseListModel(typicalListModel);
        typicalItemAdapter.notifyDataSetChanged();
        if(dataList.getTotalCount()==0){
            //loadNoneData
            updateNoneData(loadNoneData());
        }
        isLoading=false;
    }

    /**
     * Ends the current load with the list left as it was.
     */
    public void updateError(String msg){
        isLoading=false;
    }

    /**
     * Removes the row at position and puts o back at the same index, so passing null deletes the
     * row.
     */
    public void updateOneData(int position,O o){
        dataList.getData().remove(position);
        if(o!=null){
            dataList.getData().add(position,o);
        }
        typicalItemAdapter.notifyDataSetChanged();
    }

    /**
     * A null item leaves the list untouched and skips the refresh.
     */
    public void addOneData(int position,O o){
        if(o!=null){
            dataList.getData().add(position,o);
            typicalItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces slot 0 of the shared array, which the adapter reads on the next bind.
     */
    public void updateHeaderData(H h){
        headerAndNone[0]=h;
        typicalItemAdapter.notifyDataSetChanged();
    }

    public void updateNoneData(N n){
        headerAndNone[1]=n;
        typicalItemAdapter.notifyDataSetChanged();
    }



    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    public int getRecyclerViewHeight() {
        return mainRecyclerview.getHeight();
    }


    /**
     * The mapping from adapter position to data item, for example any offset for a header row, is
     * done by the adapter.
     */
    public O getObjectByAdapterPosition(int adapterPosition) {
        return typicalItemAdapter.getItemByAdapterPosition(adapterPosition);
    }


    /**
     * bottomView must already be looked up, so this works only from initViews onward.
     */
    public void addViewIntoBottomView(View v) {
        if (v != null) {
            bottomView.addView(v);
        }
    }



    @Override
    public void onDestroy() {
        Log.v(TAG,"onDestroy");
        // Drops the pending spinner poll so it cannot touch the refresh layout after the fragment
        // is destroyed.
        mHander.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public abstract TypicalItemAdapter.OnItemViewHolderTemplateCreation getCustomViewHolderTemplateCreation();

    /**
     * Must be set before the adapter is built in initViews, which passes this field on right after
     * the call.
     */
    public void setViewHolderTemplateCreation(TypicalItemAdapter.OnItemViewHolderTemplateCreation onViewHolderTemplateCreation) {
        this.onViewHolderTemplateCreation = onViewHolderTemplateCreation;
    }

}
