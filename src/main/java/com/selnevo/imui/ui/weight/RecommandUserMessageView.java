/*
 * Shows a message bubble with a name and a head image loaded by Fresco. init inflates
 * R.layout.view_recommandusermessage into this LinearLayout and binds its children. updateData
 * fills in the text and image, and setIsSelf picks the bubble background.
 */
package com.selnevo.imui.ui.weight;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.imui.R;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;

public class RecommandUserMessageView extends LinearLayout {

    AnimationDrawable frameAnimation;

    @BindView
    TextView name;
    @BindView
    SimpleDraweeView headimage;
    @BindView
    LinearLayout mainLayout;
    /**
     * Kept from construction for the drawable lookups in setIsSelf.
     */
    private Context mContext;

    public RecommandUserMessageView(Context context) {
        super(context);
        init(context);
    }

    public RecommandUserMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(final Context mContext) {
        this.mContext = mContext;
        LayoutInflater.from(mContext).inflate(R.layout.view_recommandusermessage, this);
        ButterKnife.bind(this);
    }

    /**
     * head_other is set as the placeholder shown while the image from url loads.
     */
    public void updateData(String url, String titleStr) {
        name.setText(titleStr);
        FrescoLoadUtils.Builder
                .newBuilderWithDraweeView(headimage)
                .setUriStr(url)
                .setPlaceholderDrawable(ContextCompat.getDrawable(getContext(), R.drawable.head_other))
                .build();
    }

    /**
     * true selects the blue bubble and false the white one. Unlike TextMessageView, the text color
     * is left as the layout sets it.
     */
    public void setIsSelf(boolean isSelf) {
        if (isSelf) {
            setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_bubble_blue));
        } else {
            setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_bubble_white));
        }
    }
}
