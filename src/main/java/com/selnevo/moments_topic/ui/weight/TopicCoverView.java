/*
 * Shows a topic cover, an image drawn by Fresco with a name label below it, inflated into this
 * RelativeLayout and bound with ButterKnife. Both constructors run init, so the two child views
 * are bound before any updateData call. Both updateData overloads load the image through the
 * support module's FrescoLoadUtils builder and then set the label. The string overload hides the
 * label when the title is null or empty.
 */
package com.selnevo.moments_topic.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;
import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.model.TopicModel;
import com.selnevo.moments_topic.util.StringUtils;

public class TopicCoverView extends RelativeLayout {

    private Context mContext;
    private View rootView;
    @BindView(R.id.simpleDraweeView) SimpleDraweeView simpleDraweeView;
    @BindView(R.id.name) TextView name;

    public TopicCoverView(Context context) {
        super(context);
        init(context);
    }

    public TopicCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        mContext = context;
        // Inflating with this as the root attaches the layout's views as children of this view and
        // returns this view. ButterKnife then fills the two annotated fields, which stay null
        // until init has run.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.view_topiccover, this);
        ButterKnife.bind(this, rootView);
    }

    public void updateData(TopicModel topicModel) {
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(this.simpleDraweeView).setUriStr(topicModel.getOrigin()).build();
        // The label is set back to VISIBLE because the other overload may have hidden it on this
        // same view.
        name.setVisibility(VISIBLE);
        name.setText(topicModel.getName());
    }

    public void updateData(String title, String url) {
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(this.simpleDraweeView).setUriStr(url).build();
        // A null title and an empty title both hide the label with GONE, so it takes no space in
        // the layout.
        if (StringUtils.isEmpty(title)) {
            name.setVisibility(GONE);
        } else {
            name.setVisibility(VISIBLE);
            name.setText(title);
        }
    }
}
