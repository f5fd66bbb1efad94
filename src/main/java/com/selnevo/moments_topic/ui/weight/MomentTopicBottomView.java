/*
 * Inflates the topic bottom layout into this LinearLayout from either constructor; it binds no
 * fields and adds no behaviour beyond that layout.
 */
package com.selnevo.moments_topic.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.selnevo.moments_topic.R;

public class MomentTopicBottomView extends LinearLayout {
    private Context mContext;
    private View rootView;

    public MomentTopicBottomView(Context context) {
        super(context);
        init(context);
    }

    public MomentTopicBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        mContext = context;
        // Passing this as root attaches the inflated views as children of this layout.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_topic_bottom, this);
        ButterKnife.bind(this, rootView);
    }
}
