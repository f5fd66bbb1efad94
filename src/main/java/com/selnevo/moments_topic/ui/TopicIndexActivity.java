/*
 * Shows the paged list of all topics and opens a topic's detail page when the adapter delivers an
 * item. Pages come from MomentManager's topic list through loadMore and are passed to updateData.
 * On failure, a toast shows the message. Only item view holders are supplied; the head, empty and
 * bottom views are null. getLogName overrides the base class's name and also labels the click log
 * written for each opened topic.
 */
package com.selnevo.moments_topic.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selnevo.logsdk.ActionLogger;
import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.manager.MomentManager;
import com.selnevo.moments_topic.model.BaseMomentListModel;
import com.selnevo.moments_topic.model.TopicModel;
import com.selnevo.moments_topic.ui.viewholder.TopicViewHolder;
import com.selnevo.typicalslideview.ui.TypicalRefreshRecyclerViewActivity;
import com.selnevo.typicalslideview.ui.adapter.TypicalItemAdapter;

public class TopicIndexActivity extends TypicalRefreshRecyclerViewActivity<Object, TopicModel, Object> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.topicindex_title));
        setBackgroundColor(getResources().getColor(R.color.color_default_background));


    }

    @Override
    public String getLogName() {
        // Also passed to ActionLogger in updateItemOriginData, so the click log carries this same
        // name.
        return "topics";
    }

    @Override
    public void loadMore(final boolean clear, String search, int page) {
        // clear is final so the callback can use it; it goes straight to updateData along with the
        // page's converted items.
        MomentManager.getInstance().getTopicList(page, new MomentManager.CallbackReturnTListener<BaseMomentListModel<TopicModel>>() {
            @Override
            public void success(BaseMomentListModel<TopicModel> result) {
                updateData(clear, result.baseModel2TypicalModel());
            }

            @Override
            public void errorMsg(String msg) {
                // msg goes to the toast, while updateError is given an empty string.
                Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                updateError("");
            }
        });
    }

    @Override
    public View getBottomView() {
        return null;
    }

    @Override
    public void onScrolledRecyclerView() {

    }

    @Override
    public View getBottomPlaceHolderView() {
        return null;
    }

    @Override
    public Object loadHeadData() {
        return null;
    }

    @Override
    public Object loadNoneData() {
        return null;
    }


    @Override
    public void onRecyclerViewScrollStateChanged() {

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
                // Each topic row is built by TopicViewHolder.
                return TopicViewHolder.createViewHolder(context, parent);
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

            @Override
            public void updateItemOriginData(int position, TopicModel data) {
                // 记录话题点击日志
                ActionLogger.createWith(getLogName(), getLogInfo()).logClickTopic(data.getId() + "", null, "alltopics", null, null);
                // The id is appended as-is, so id 42 ends the route in "topicDetail?id=42". The
                // click log above receives the same id turned into a string with + "", along with
                // the fixed source "alltopics".
                startActivity("amaze://moments/topicDetail?id=" + data.getId());
            }

            @Override
            public void addNewItemDataToTopPosition(TopicModel data) {

            }

            @Override
            public void updateBottomView(Object data) {

            }
        };
    }
}
