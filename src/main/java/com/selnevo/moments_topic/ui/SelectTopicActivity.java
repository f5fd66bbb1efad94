/*
 * Shows a paged list of topics and returns the chosen topic's name to the caller. The base
 * refresh-list activity calls loadMore with a page number, the page comes from MomentManager's
 * topic list, and it is handed back through updateData. This screen supplies only item view
 * holders; its head, empty and bottom views are null. When the adapter delivers an item through
 * updateItemOriginData, the topic name is returned under "topic" with result code 10021 and the
 * activity closes.
 */
package com.selnevo.moments_topic.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.manager.MomentManager;
import com.selnevo.moments_topic.model.BaseMomentListModel;
import com.selnevo.moments_topic.model.TopicModel;
import com.selnevo.moments_topic.ui.viewholder.TopicNameViewHolder;
import com.selnevo.typicalslideview.ui.TypicalRefreshRecyclerViewActivity;
import com.selnevo.typicalslideview.ui.adapter.TypicalItemAdapter;

public class SelectTopicActivity extends TypicalRefreshRecyclerViewActivity<Object, TopicModel, Object> {

    /**
     * Result code for a chosen topic; RESPONSECODE_SELECTTOPIC_NAME is the extra key the name is
     * stored under.
     */
    public static final int RESPONSECODE_SELECTTOPIC_SUCCESS = 10021;
    public static final String RESPONSECODE_SELECTTOPIC_NAME = "topic";

    /**
     * No header data, matching the null head view holder below.
     */
    @Override
    public Object loadHeadData() {
        return null;
    }

    @Override
    public Object loadNoneData() {
        return null;
    }

    @Override
    public TypicalItemAdapter.OnItemViewHolderTemplateCreation getCustomViewHolderTemplateCreation() {
        return new TypicalItemAdapter.OnItemViewHolderTemplateCreation<Object, TopicModel, Object>() {
            @Override
            public RecyclerView.ViewHolder createHeadViewHolder(Context context, ViewGroup parent) {
                return null;
            }

            @Override
            public RecyclerView.ViewHolder createItemViewHolder(Context context, ViewGroup parent) {
                return TopicNameViewHolder.createViewHolder(context,parent);
            }

            @Override
            public RecyclerView.ViewHolder createNoneViewHolder(Context context, ViewGroup parent) {
                return null;
            }

            @Override
            public void updateHeadData(Object data) {

            }

            @Override
            public void updateNoneData(Object data) {

            }

            // Returns only the name string, not the whole model, and then finishes, so one visit
            // yields at most one topic.
            @Override
            public void updateItemOriginData(int position, TopicModel data) {
                Intent intent = new Intent();
                intent.putExtra(RESPONSECODE_SELECTTOPIC_NAME,data.getName());
                setResult(RESPONSECODE_SELECTTOPIC_SUCCESS,intent);
                finish();
            }

            @Override
            public void addNewItemDataToTopPosition(TopicModel data) {

            }

            @Override
            public void updateBottomView(Object data) {

            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.publishmoment_selecttopic_title));
    }

    @Override
    public View getBottomView() {
        return null;
    }

    @Override
    public void loadMore(final boolean clear, String search, int page) {
        // clear is final because the callback uses it later; it is passed straight through to
        // updateData together with the converted page.
        MomentManager.getInstance().getTopicList(page, new MomentManager.CallbackReturnTListener<BaseMomentListModel<TopicModel>>() {
            @Override
            public void success(BaseMomentListModel<TopicModel> result) {
                updateData(clear, result.baseModel2TypicalModel());
            }

            @Override
            public void errorMsg(String msg) {
                // msg goes to the toast, while updateError is given an empty string rather than
                // the message.
                Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                updateError("");
            }
        });
    }

    @Override
    public void onScrolledRecyclerView() {

    }

    @Override
    public void onRecyclerViewScrollStateChanged() {

    }

    @Override
    public View getBottomPlaceHolderView() {
        return null;
    }
}
