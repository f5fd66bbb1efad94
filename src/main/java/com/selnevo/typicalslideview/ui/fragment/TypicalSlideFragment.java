/*
 * Base fragment for a list under a collapsible header. Its adapter gets blankModel, which holds
 * the header and tab bar heights, plus the one-slot noneObject empty-state holder, dataList, and a
 * callback that sizes a foot blank from the rows on screen. While the first item is visible, the
 * scroll offset is capped at limitScrollHeight (the header height) and reported to an
 * OnTypicalSlideFragmentListener, so a host can move its header in step. setBlankModelData and
 * updateAdapterScrollHeight let the host impose a scroll position. If the layout manager does not
 * exist yet, that position is saved and applied at the end of initViews. Paging runs loadMore,
 * then updateData, guarded by loadingMore.
 */
package com.selnevo.typicalslideview.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.selnevo.typicalslideview.ui.adapter.TypicalSlideItemAdapter;
import com.selnevo.typicalslideview.ui.weight.CustomRecyclerView;

public abstract class TypicalSlideFragment<O, N> extends TabSelectedFragment {
    TypicalSlideItemAdapter<O, N> bottomListAdapter;
    LinearLayoutManager linearLayoutManager;
    FrameLayout bottomView;

    /**
     * Starts at zero sizes and is changed in place by setBlankModelData. The adapter holds this
     * same object, so new heights reach it without being passed again.
     */
    private BlankModel blankModel = new BlankModel(0, 0);

    private View rootView;
    private CustomRecyclerView mainRecyclerview;
    private TypicalSlideItemAdapter.OnSlideItemViewHolderTemplateCreation onViewHolderTemplateCreation;
    private static final String TAG = "TypicalSlideFragment";

    //data by listmodel packaging dataList and parameter ;
    private TypicalListModel<O> dataList = new TypicalListModel<O>();
    private N noneItemData;
    /**
     * One-slot holder for the empty-state data, shared by reference with the adapter and filled by
     * updateNoneData.
     */
    Object[] noneObject =  new Object[1];
    /**
     * Offset saved by updateAdapterScrollHeight when the layout manager does not exist yet. It is
     * applied at the end of initViews and stays 0 if never set.
     */
    private int scrollHeightRecord ;

    /**
     * Equal to the header height after setBlankModelData, and used as the upper bound for reported
     * scroll offsets.
     */
    public int limitScrollHeight;

    /**
     * True from a next-page request until its page reaches updateData; a subclass clears it when
     * the request fails.
     */
    protected boolean loadingMore;

    public TypicalSlideFragment() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.v(TAG,"onCreate");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.v(TAG,"onCreateView");
        rootView = inflater.inflate(R.layout.fragment_typicalslide, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // initView ,you can replace some method : such as set
    public void initViews() {
        mainRecyclerview = (CustomRecyclerView) rootView.findViewById(R.id.main_recyclerview);
        bottomView = (FrameLayout) rootView.findViewById(R.id.bottomView);
        addViewIntoBottomView(getBottomView());

        linearLayoutManager =  new LinearLayoutManager(getContext());
        mainRecyclerview.setLayoutManager(linearLayoutManager);

        //CustomViewHolder
        setViewHolderTemplateCreation(getCustomViewHolderTemplateCreation());

        bottomListAdapter = new TypicalSlideItemAdapter<>(getContext(), blankModel, noneObject, dataList);
        bottomListAdapter.setOnSlideItemViewHolderTemplateCreation(onViewHolderTemplateCreation);

        bottomListAdapter.setOnTypicalSlideItemAdapterListener(new TypicalSlideItemAdapter.OnTypicalSlideItemAdapterListener() {
            @Override
            public int getFootBlankHeight() {
                int totalRecyclerHeight = blankModel.getHeaderHeight() + mainRecyclerview.getHeight();
                for (int i = 0; i < mainRecyclerview.getChildCount(); i++) {
                    totalRecyclerHeight -= mainRecyclerview.getChildAt(i).getHeight();
                    if (totalRecyclerHeight <= 0) {
                        return 1;
                    }
                }
                return totalRecyclerHeight;
            }
        });

        mainRecyclerview.setAdapter(bottomListAdapter);

        mainRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated in onScrolled and read on state changes, so a page request uses the last
            // position seen during the latest scroll. It is 0 until the first scroll.
            public int lastPosition ;
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //scrollState SCROLL_STATE_IDLE
                if(newState==0&&(lastPosition==bottomListAdapter.getItemCount()-1)){
                    if(dataList.getHasMore()==1&&!loadingMore){
                        loadingMore = true;
                        // Next pages are requested by last id only; this class passes no offset.
                        loadMore(false, dataList.getLastId());
                    }
                }

                onRecyclerViewScrollStateChanged();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastPosition = linearLayoutManager.findLastVisibleItemPosition();

                onScrolledRecyclerView();
            }
        });
        mainRecyclerview.setCustomListener(new CustomRecyclerView.OnScrollListener() {

            @Override
            public void onScrollChanged(CustomRecyclerView v) {
                // While item 0 is visible, the real offset is reported but capped. With a limit of
                // 300, an offset of 120 reports 120 and an offset of 450 reports 300. Once item 0
                // has scrolled off, the limit itself is reported.
                int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
                if (firstPos == 0) {
                    int verticalOffset = v.computeVerticalScrollOffset();
                    if (verticalOffset > limitScrollHeight) {
                        if (onTypicalSlideFragmentListener != null)
                            onTypicalSlideFragmentListener.updateVerticalScrollOffset(limitScrollHeight);
                    } else {
                        if (onTypicalSlideFragmentListener != null)
                            onTypicalSlideFragmentListener.updateVerticalScrollOffset(verticalOffset);
                    }
                } else {
                    if (onTypicalSlideFragmentListener != null)
                        onTypicalSlideFragmentListener.updateVerticalScrollOffset(limitScrollHeight);
                }
            }
        });
        // first load
        loadMore(true,"");

        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) before any layout, so
        // the test also passes on a list not yet laid out. The saved offset is applied by shifting
        // item 0 up by scrollHeightRecord.
        if (linearLayoutManager.findFirstVisibleItemPosition() <= 0) {
            linearLayoutManager.scrollToPositionWithOffset(0,-scrollHeightRecord);
            if (onTypicalSlideFragmentListener != null)
                onTypicalSlideFragmentListener.updateVerticalScrollOffset(scrollHeightRecord);
        }
    }

    public abstract View getBottomView();
    public abstract void onScrolledRecyclerView();
    public abstract void onRecyclerViewScrollStateChanged();

    // loadmore -> updateData -> update NoneData
    public abstract void loadMore(boolean isInit, String lastId);

    public abstract N loadNoneData();

    /**
     * loadingMore is cleared before the page is merged. With isInit true the old rows are dropped
     * first. The empty-state data is fetched only when the merged list reports a total count of
     * zero.
     */
    public void updateData(boolean isInit,TypicalListModel<O> typicalListModel){
        loadingMore = false;
        if(isInit){
            dataList.clearData();
        }
        dataList.allAllFormBaseListModel(typicalListModel);
        bottomListAdapter.notifyDataSetChanged();
        if(dataList.getTotalCount()==0){
            //loadNoneData
            updateNoneData(loadNoneData());
        }
    }

    /**
     * Removes the row at position and reinserts o at the same index, so a null o deletes the row.
     */
    public void updateOneData(int position,O o){
        dataList.getData().remove(position);
        if(o!=null){
            dataList.getData().add(position,o);
        }
        bottomListAdapter.notifyDataSetChanged();
    }

    /**
     * A null item is ignored, and no refresh runs.
     */
    public void addOneData(int position,O o){
        if(o!=null){
            dataList.getData().add(position,o);
            bottomListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Replaces the only slot of the shared holder, which the adapter reads on the next bind.
     */
    public void updateNoneData(N n){
        noneObject[0]=n;
        bottomListAdapter.notifyDataSetChanged();
    }

    /**
     * The tab bar height is stored in blankModel, but only the header height becomes the scroll
     * limit. When called before onCreateView there is no adapter yet; the values wait in
     * blankModel, the adapter picks them up when it is created, and the scroll height is saved for
     * later.
     */
    public void setBlankModelData(int headerHeight, int tabBarHeight,int scrollHeight) {
        Log.d(TAG, "setBlankModelData() called with: " + "headerHeight = [" + headerHeight + "], tabbarHeight = [" + tabBarHeight + "]");
        blankModel.setHeaderHeight(headerHeight);
        blankModel.setTabbarHeight(tabBarHeight);
        limitScrollHeight = blankModel.getHeaderHeight();
        if (bottomListAdapter != null)
            bottomListAdapter.notifyDataSetChanged();

        updateAdapterScrollHeight(scrollHeight);
    }

    /**
     * With a layout manager, item 0 is shifted up by height and height is reported without the
     * cap. Without one, height is saved for initViews and the current limitScrollHeight is
     * reported instead. Example with limit 300: a call with 120 before the views exist reports 300
     * now and applies 120 later.
     */
    public void updateAdapterScrollHeight(final int height) {
        Log.d(TAG, "updateAdapterScrollHeight() called with: height = [" + height + "]");
        if (linearLayoutManager != null) {
            linearLayoutManager.findFirstVisibleItemPosition();
            linearLayoutManager.scrollToPositionWithOffset(0, -height);
            if (onTypicalSlideFragmentListener != null)
                onTypicalSlideFragmentListener.updateVerticalScrollOffset(height);
        } else {
            //预存此数值
            scrollHeightRecord = height;
            if (onTypicalSlideFragmentListener != null)
                onTypicalSlideFragmentListener.updateVerticalScrollOffset(limitScrollHeight);
            Log.d(TAG, "updateAdapterScrollHeight: linearLayoutManager ==null");
        }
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
        super.onDestroy();
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    public int getRecyclerViewHeight() {
        return mainRecyclerview.getHeight();
    }


    public O getObjectByAdapterPosition(int adapterPosition) {
        // The mapping from adapter position to data item, including any blank rows, is done by the
        // adapter.
        return bottomListAdapter.getItemByAdapterPosition(adapterPosition);
    }

    public abstract TypicalSlideItemAdapter.OnSlideItemViewHolderTemplateCreation getCustomViewHolderTemplateCreation();

    /**
     * Must be set before the adapter is built in initViews, which passes this field on right after
     * the call.
     */
    public void setViewHolderTemplateCreation(TypicalSlideItemAdapter.OnSlideItemViewHolderTemplateCreation onViewHolderTemplateCreation) {
        this.onViewHolderTemplateCreation = onViewHolderTemplateCreation;
    }


    /**
     * Optional; every report checks it for null, so offsets produced while it is unset are simply
     * not delivered.
     */
    private OnTypicalSlideFragmentListener onTypicalSlideFragmentListener;

    public void setOnTypicalSlideFragmentListener(OnTypicalSlideFragmentListener onTypicalSlideFragmentListener) {
        this.onTypicalSlideFragmentListener = onTypicalSlideFragmentListener;
    }

    /**
     * Receives the offset the host should give its header. Values from scrolling never exceed
     * limitScrollHeight, while a direct updateAdapterScrollHeight call passes its height through
     * unchanged.
     */
    public interface OnTypicalSlideFragmentListener {

        void updateVerticalScrollOffset(int verticalScrollOffset);
    }

}
