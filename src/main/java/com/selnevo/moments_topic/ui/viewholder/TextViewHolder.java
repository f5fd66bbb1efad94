/*
 * Shows a string in a single text view. Used as a single item, it also reports clicks by passing
 * tagged copies of the string up through the base view holder's update methods.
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
import com.selnevo.typicalslideview.ui.viewholder.TypicalItemViewHolder;

public class TextViewHolder extends TypicalItemViewHolder<String>{
    
    /**
     * Inflates item_fragment_text unattached; the parent only supplies layout parameters.
     */
    public static TextViewHolder createViewHolder(Context context, ViewGroup parent){
       LayoutInflater inflater = LayoutInflater.from(context);
       View view = inflater.inflate(R.layout.item_fragment_text, parent, false);
       return new TextViewHolder(view);
    }
    
    @BindView(R.id.text)
    TextView text;
    
    public TextViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  
    @Override 
    public void updateSingle(String topic) {
        text.setText(topic);
        text.setOnClickListener(new View.OnClickListener() {
          @Override 
          public void onClick(View v) {
              // A click sends two derived strings in this order: topic "news" yields "news:header"
              // and then "news:none".
              updateHeaderData(topic + ":header");
              updateNoneData(topic + ":none");
          }
        });
    }
  
    @Override 
    public void updateItem(int i, String ponit) {
        // List items only set the text; the click handling exists only in updateSingle.
        text.setText(ponit);   
    }
  
}
