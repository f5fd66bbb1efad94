/*
 * Header for a topic page, made of a cover view and an expandable description. update hands the
 * model to the cover and renders the description. A tap on the description flips its expand state
 * and renders it again.
 */
package com.selnevo.moments_topic.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.R2;
import com.selnevo.moments_topic.model.TopicModel;

public class MomentTopicHeaderView extends LinearLayout {
    private Context mContext;
    private View rootView;
    @BindView(R2.id.topicCoverView)
    TopicCoverView topicCoverView;
    @BindView(R2.id.expandTextView)
    ExpandHeaderTextView expandTextView;

    public MomentTopicHeaderView(Context context) {
        super(context);
        init(context);
    }

    public MomentTopicHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.view_momentstopic_header, this);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Each call replaces the click listener so taps use the latest model. update never calls
     * setExpand, so the expand state carries over from one update to the next.
     */
    public void update(final TopicModel topicModel) {
        topicCoverView.updateData(topicModel);
        expandTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expandTextView.setExpand(!expandTextView.isExpand());
                expandTextView.setText(topicModel.getDetail(), topicModel.getLinkData());
            }
        });
        expandTextView.setText(topicModel.getDetail(), topicModel.getLinkData());
    }

}
