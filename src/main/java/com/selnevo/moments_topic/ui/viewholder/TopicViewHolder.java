/*
 * Renders a topic as a cover view plus a description line, and sends the topic model back through
 * the base view holder's updateItemOriginData when either part is tapped. updateSingle reuses the
 * list path with index 0, so both modes bind the same way.
 */
package com.selnevo.moments_topic.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.model.TopicModel;
import com.selnevo.moments_topic.ui.weight.TopicCoverView;
import com.selnevo.typicalslideview.ui.viewholder.TypicalItemViewHolder;

public class TopicViewHolder extends TypicalItemViewHolder<TopicModel>{
    
    public static TopicViewHolder createViewHolder(Context context, ViewGroup parent){
       LayoutInflater inflater = LayoutInflater.from(context);
       View view = inflater.inflate(R.layout.viewholder_topic, parent, false);
       return new TopicViewHolder(view);
    }
    
    /**
     * Both views are required by the binding; a layout missing either id fails when the holder is
     * built.
     */
    @BindView(R.id.topicCoverView)
    TopicCoverView topicCoverView;
	@BindView(R.id.description)
    TextView description;
    
    public TopicViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  
    @Override 
    public void updateSingle(TopicModel model) {
        // updateItem never reads its index, so the 0 passed here has no effect.
        updateItem(0, model);
    }
  
    @Override 
    public void updateItem(int i, final TopicModel topicModel) {
        topicCoverView.updateData(topicModel);
        // Cover and description get separate listeners that do the same thing, so a tap on either
        // forwards the same topic.
        topicCoverView.setOnClickListener(new View.OnClickListener() {
          @Override 
          public void onClick(View v) {
              updateItemOriginData(topicModel);
          }
        });
		description.setText(topicModel.getDetail());
       description.setOnClickListener(new View.OnClickListener() {
          @Override 
          public void onClick(View v) {
              updateItemOriginData(topicModel);
          }
        });
    }
  
}
