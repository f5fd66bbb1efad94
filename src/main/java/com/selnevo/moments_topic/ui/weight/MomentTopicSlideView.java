/*
 * Horizontal strip of suggested topics that stays hidden until MomentManager returns at least one
 * topic. Construction inflates the layout, binds views through ButterKnife, sets up the
 * RecyclerView with a horizontal layout manager, spacing decoration and adapter, and then requests
 * the topic list. The view and the adapter share the same topicModelList object, so appending
 * results and then calling notifyDataSetChanged is what refreshes the rows. Each row holder loads
 * a thumbnail, shows the topic name without '#' characters and opens the topic detail page on tap;
 * the 'all topics' label opens the topic list.
 */
package com.selnevo.moments_topic.ui.weight;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.manager.MomentManager;
import com.selnevo.moments_topic.model.TopicModel;
import com.selnevo.typicalslideview.util.ViewUtills;
import com.selnevo.support.accountuimodule.util.FrescoLoadUtils;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.ui.model.FromDetailBuilder;

import java.util.ArrayList;
import java.util.List;

public class MomentTopicSlideView extends LinearLayout {
    private Context mContext;
    private View rootView;
    @BindView(R.id.mainRecyclerView)
    RecyclerView mainRecyclerView;
    /**
     * The adapter holds this same list object, so change it in place; assigning a new list here
     * would leave the adapter showing the old one.
     */
    List<TopicModel> topicModelList = new ArrayList<>();
    MomentTopicSlideViewAdapter momentTopicSlideViewAdapter;

    @BindView(R.id.allTopic)
    TextView allTopic;

    public MomentTopicSlideView(Context context) {
       super(context);
       init(context);

    }

    public MomentTopicSlideView(Context context, AttributeSet attrs) {
       super(context, attrs);
       init(context);
    }

    /**
     * The order matters: ButterKnife.bind must fill mainRecyclerView before initViews uses it, and
     * initViews must create the adapter before initData's callback calls notifyDataSetChanged on
     * it.
     */
    public void init(Context context){
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.slideview_moment_topic, this);
        ButterKnife.bind(this, rootView);

        initViews();
        initData();


    }

    public void initViews(){
        // The strip starts hidden, and only a non-empty result in initData shows it, so an empty
        // list or an error leaves it gone.
        setVisibility(GONE);
        mainRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mainRecyclerView.addItemDecoration(new SimpleDecoration(mContext));
        momentTopicSlideViewAdapter = new MomentTopicSlideViewAdapter(mContext, topicModelList);
        mainRecyclerView.setAdapter(momentTopicSlideViewAdapter);

    }

    public void initData(){
        // Each call appends the returned topics to the list rather than replacing it.
        MomentManager.getInstance().getSuggestTopicList(new MomentManager.CallbackReturnTListener<List<TopicModel>>() {
            @Override
            public void success(List<TopicModel> ts) {
                // A null result is ignored and leaves the view as it was.
                if(ts == null){
                    return;
                }
                if(ts.size() != 0){
                    setVisibility(VISIBLE);
                }
                topicModelList.addAll(ts);
                momentTopicSlideViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void errorMsg(String errorMsg) {
                // On failure the message is shown as a short toast and visibility is left
                // unchanged.
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }
    @OnClick(R.id.allTopic)
    public void onAllTopic(){
        // Opens the full topic list through the app router, then logs the click with tab "rec".
        FrameworkApplication.fromContext(mContext).navigate(mContext, "amaze://moments/topicList", null);
        ActionLogger.createWith("moments", (new FromDetailBuilder()).setTab("rec").generateFromDetailJson()).logClickAlltopic();
    }

    /**
     * Row holder for one topic; ButterKnife fills its fields from the inflated item view in the
     * constructor, and update rebinds them for each position.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;

        private Context mContext;

        public static ItemViewHolder createViewHolder(Context context, ViewGroup parent){
            View view = LayoutInflater.from(context).inflate(R.layout.view_moment_topic_item, parent, false);
            return new ItemViewHolder(context, view);
        }

        public ItemViewHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            ButterKnife.bind(this, itemView);
        }

        public void update(final TopicModel topic){
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(simpleDraweeView).setUriStr(topic.getThumbnail()).build();
            // Removes every '#', so "#travel#" is shown as "travel"; replace is called on the
            // name, so the name must not be null.
            String getName = topic.getName().replace("#", "");
            text.setText(getName);
            // A new listener replaces the old one on each bind, so a recycled row opens the topic
            // it currently shows.
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is turned into a string by concatenating it with "" for the logger.
                    ActionLogger.createWith("moments", (new FromDetailBuilder()).setTab("rec").generateFromDetailJson()).logClickTopic(topic.getId()+"", null, "alltopics", null, null);
                    FrameworkApplication.fromContext(mContext).navigate(mContext, "amaze://moments/topicDetail?id="+topic.getId(), null);
                }
            });
        }
    }

    /**
     * Adapter over the list it was given; it keeps the reference, so changes made by the owning
     * view appear after notifyDataSetChanged.
     */
    public static class MomentTopicSlideViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private Context mContext;
        private List<TopicModel> topicModelList;

        public MomentTopicSlideViewAdapter(Context context, List<TopicModel> topicModelList) {
            mContext = context;
            this.topicModelList = topicModelList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ItemViewHolder.createViewHolder(mContext, parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TopicModel topicModel = topicModelList.get(position);
            // The cast holds because onCreateViewHolder only creates ItemViewHolder instances.
            ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
            itemViewHolder.update(topicModel);
        }

        @Override
        public int getItemCount() {
            return topicModelList.size();
        }
    }

    public class SimpleDecoration extends RecyclerView.ItemDecoration {
        private int dividerHeight;
        private Paint paint;

        public SimpleDecoration(Context context) {
            // 10dp converted to pixels for the screen density, for example 20px at density 2.
            dividerHeight = ViewUtills.dip2px(context, 10);
            paint = new Paint();
            paint.setColor(context.getResources().getColor(R.color.white));

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the first item also gets a left gap, and every item gets a right gap, so the
            // strip reads gap|card|gap|card|gap with equal gaps.
            if(parent.getChildAdapterPosition(view) == 0){
                outRect.left = dividerHeight;
            }
            outRect.right = dividerHeight;

        }
    }

}
