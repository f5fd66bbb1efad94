/*
 * Shows a topic's name in one text view and, when it is tapped, hands the whole topic model back
 * through the base view holder's updateItemOriginData. Single and list updates share one path,
 * with the single case sent as index 0.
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
import com.selnevo.typicalslideview.ui.viewholder.TypicalItemViewHolder;

public class TopicNameViewHolder extends TypicalItemViewHolder<TopicModel>{
    
    public static TopicNameViewHolder createViewHolder(Context context, ViewGroup parent){
       LayoutInflater inflater = LayoutInflater.from(context);
       View view = inflater.inflate(R.layout.viewholder_topic_name, parent, false);
       return new TopicNameViewHolder(view);
    }
    
    @BindView(R.id.text)
    TextView text;
    
    public TopicNameViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  
    @Override 
    public void updateSingle(TopicModel model) {
        // updateItem ignores its index, so the 0 here changes nothing.
        updateItem(0, model);
    }
  
    @Override 
    public void updateItem(int i, final TopicModel topicModel) {
        text.setText(topicModel.getName());
        // The listener captures this model, so a recycled view reports the item it was last bound
        // to.
        text.setOnClickListener(new View.OnClickListener() {
          @Override 
          public void onClick(View v) {
              updateItemOriginData(topicModel);
          }
        });
    }
  
}
