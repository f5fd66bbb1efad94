/*
 * Shows one conversation row with its name, avatar, last message summary, time and unread count.
 * updateData fills these views from a Conversation and sets up the row's click and long-click
 * handling. A tap opens the conversation detail. A long click reports the conversation to a
 * listener that ConversationListAdapter sets.
 */
package com.selnevo.imui.ui.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.imui.R;
import com.selnevo.imui.R2;
import com.selnevo.imui.model.Conversation;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;
import com.selnevo.support.accountuimodule.util.StringUtils;
import com.tencent.TIMConversationType;

public class ConversationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R2.id.name)
   TextView name;

    @BindView(R2.id.lastMessage)
   TextView lastMessage;

    @BindView(R2.id.time)
   TextView time;

    @BindView(R2.id.mainLayout)
    LinearLayout mainLayout;

    @BindView(R2.id.headimage)
    SimpleDraweeView headimage;

    @BindView(R2.id.redpoint)
    TextView redpoint;


    public interface OnConversationViewHolderListener{
        void longClickItem(TIMConversationType type,String identify);
    }

    public static ConversationViewHolder CreateViewHolder(Context context, ViewGroup parent){
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_conversation, parent, false);
        return new ConversationViewHolder(view);
    }

    /**
     * ButterKnife fills the package-private fields after super has stored itemView.
     */
    public ConversationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
    /**
     * The listener is read when the long click happens, so it can be set after updateData, which
     * is the order the adapter uses.
     */
    private OnConversationViewHolderListener onConversationViewHolderListener;
    public void updateData(final Context context, final Conversation conversation){
        name.setText(conversation.getName());
        String imageUri = conversation.getAvatar();

        // The avatar is requested at 200 by 200 from the conversation's avatar string, with
        // head_other shown as a placeholder.
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(headimage)
                .setTargetHeight(200)
                .setTargetWidth(200)
                .setUriStr(imageUri)
                .setPlaceholderDrawable(ContextCompat.getDrawable(context,R.drawable.head_other))
                .build();

        // The click handlers are replaced on each updateData, so a recycled row acts on the
        // conversation it shows now.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conversation.navToDetail(context);
            }
        });

        mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The long click reports the conversation identify with type C2C.
                if(onConversationViewHolderListener != null){
                    onConversationViewHolderListener.longClickItem(TIMConversationType.C2C, conversation.getIdentify());
                }
                // Returning true consumes the long press, so the click handler is not also run.
                return true;
            }
        });

        lastMessage.setText(conversation.getLastMessageSummary());

        time.setText(StringUtils.timeString(conversation.getLastMessageTime()));

        // Any count other than zero shows the badge with its number, for example 5 shows "5". A
        // count of zero hides the badge with GONE, so it takes up no space.
        if(conversation.getUnreadNum() != 0)
        {
            redpoint.setVisibility(View.VISIBLE);
            redpoint.setText(conversation.getUnreadNum()+"");
        }
        else
            redpoint.setVisibility(View.GONE);
    }

    public void setOnConversationViewHolderListener(OnConversationViewHolderListener onConversationViewHolderListener) {
        this.onConversationViewHolderListener = onConversationViewHolderListener;
    }
}
