/*
 * Supplies a minimal slide-list fragment on top of TypicalSlideFragment. A refresh request builds
 * a one-item list of strings and hands it to the base class through updateData. Each row is built
 * by TextViewHolder. The bottom view, the scroll callbacks and the empty-data object are left
 * empty or null, so the base class receives nothing from them.
 */
package com.selnevo.moments_topic.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selnevo.moments_topic.ui.viewholder.TextViewHolder;
import com.selnevo.typicalslideview.model.TypicalListModel;
import com.selnevo.typicalslideview.ui.adapter.TypicalSlideItemAdapter;
import com.selnevo.typicalslideview.ui.fragment.TypicalSlideFragment;

import java.util.ArrayList;
import java.util.List;

public class TestFragment extends TypicalSlideFragment<String, Object>{

    @Override
    public View getBottomView() {
        return null;
    }

    @Override
    public void onRecyclerViewScrollStateChanged() {

    }

    @Override
    public void onScrolledRecyclerView() {

    }

    @Override
    public void loadMore(boolean isRefresh, String previousKey) {
        // Only a refresh produces data. A load-more request, with or without a previousKey, falls
        // through and delivers nothing.
        if (isRefresh){
            final TypicalListModel<String> stringModel = new TypicalListModel<>();
            final List<String> list = new ArrayList<>();
            list.add(new String("666"));
            stringModel.setData(list);
            stringModel.setHasMore(1);
            // Results go back through the inherited updateData instead of being returned, so
            // delivery does not have to happen inside this call.
            updateData(false, stringModel);
        }
    }

    @Override
    public Object loadNoneData() {
        return null;
    }


    @Override
    public TypicalSlideItemAdapter.OnSlideItemViewHolderTemplateCreation getCustomViewHolderTemplateCreation() {
        // Only createViewHolder yields a real holder. The none-data holder is null, and every
        // update callback ignores its arguments.
        return new TypicalSlideItemAdapter.OnSlideItemViewHolderTemplateCreation() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
                return TextViewHolder.createViewHolder(context, parent);
            }

            @Override
            public RecyclerView.ViewHolder createNoneViewHolder(Context context, ViewGroup parent) {
                return null;
            }

            @Override
            public void updateOriginData(int position, Object object) {
            }

            @Override
            public void updateBottomView(Object o) {
            }

            @Override
            public void addNewDataToTopPosition(Object object) {
            }

            @Override
            public void updateNoneData(Object object) {
            }
        };
    }

    /**
     * Attaches an empty argument Bundle, so getArguments on the new fragment returns a Bundle
     * rather than null.
     */
    public static TestFragment newInstance() {
        Bundle args = new Bundle();
        TestFragment fragment = new TestFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
