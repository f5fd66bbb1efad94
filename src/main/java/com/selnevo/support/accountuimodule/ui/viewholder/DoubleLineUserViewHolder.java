/*
 * Shows a friend request row: an avatar, a name, a message and a status label whose text, look and
 * clickability depend on a TIMFutureFriendType. updateData first resets the status label to a
 * neutral state. After that, only the incoming-request case turns the label into a selected,
 * padded button that reports clickStatusForAccept. The avatar, name and message all report
 * clickAvatarAndName. Every handler reads the listener field at click time, so the setter may be
 * called before or after updateData.
 */
package com.selnevo.support.accountuimodule.ui.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.R2;
import com.selnevo.support.accountuimodule.util.FrescoLoadUtils;
import com.tencent.TIMFutureFriendType;

/**
 * +++++++++++++++++++++++++++++++++++++++++<br>
 * 好友信息的ViewHolder<br>
 * +++++++++++++++++++++++++++++++++++++++++<br>
 */

public class DoubleLineUserViewHolder extends RecyclerView.ViewHolder{
    // 监听器
    private OnDoubleLineUserViewHolderListener onDoubleLineUserViewHolderListener;
    // 上下文
    private Context mContext;
    // 头像图像
    @BindView(R2.id.headimage)
    SimpleDraweeView headImage;
    // 用户名
    @BindView(R2.id.username)
    TextView userName;
    // 消息
    @BindView(R2.id.message)
    TextView messageTextView;
    // 状态
    @BindView(R2.id.status)
    TextView statusTextView;

    public static DoubleLineUserViewHolder createViewHolder(Context context, LayoutInflater inflater, ViewGroup viewGroup){
        // Uses the caller's inflater; the parent supplies the layout params, while attachToRoot
        // false leaves attaching the row to RecyclerView.
        View view = inflater.inflate(R.layout.item_doublelineuser_recyclerview, viewGroup, false);
        return new DoubleLineUserViewHolder(context, view);
    }

    public DoubleLineUserViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    /**
     * status must not be null, because a switch on a null enum throws NullPointerException.
     */
    public void updateData(String faceUrl, String name, String msg, TIMFutureFriendType status){
        // Requests a 100 by 100 target size and passes the placeholder head image, which is
        // resolved through mContext.
        FrescoLoadUtils.Builder
                .newBuilderWithDraweeView(headImage)
                .setTargetWidth(100)
                .setTargetHeight(100)
                .setUriStr(faceUrl)
                .setPlaceholderDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_icon_placeholder_headimage_40dp))
                .build();

        userName.setText(name);
        messageTextView.setText(msg);

        // These four resets undo whatever the incoming-request case may have set on a recycled
        // row. Without them, a row reused for an outgoing or decided request would keep the
        // selected look, the padding and the accept handler.
        statusTextView.setVisibility(View.VISIBLE);
        statusTextView.setSelected(false);
        statusTextView.setPadding(0, 0, 0, 0);
        statusTextView.setOnClickListener(null);

        // Stays empty for any type without a case, so for those types the label is visible but
        // blank.
        String statusResult = "";
        switch (status) {
            case TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE:   // 等待同意
                statusResult = mContext.getString(R.string.newfriend_reqtype_wait);
                break;
            // Only an incoming request becomes actionable. The label is selected, padded by 20
            // pixels left and right and 6 top and bottom, and its click goes to
            // clickStatusForAccept.
            case TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE:    // 接受
                statusResult = mContext.getString(R.string.newfriend_reqtype_accept);
                statusTextView.setSelected(true);
                statusTextView.setPadding(20, 6, 20, 6);

                // 点击接受状态
                statusTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onDoubleLineUserViewHolderListener != null){
                            onDoubleLineUserViewHolderListener.clickStatusForAccept();
                        }
                    }
                });
                break;
            case TIM_FUTURE_FRIEND_DECIDE_TYPE:     // 同意添加
                statusResult = mContext.getString(R.string.newfriend_reqtype_added);
                break;
            default:
                break;
        }
        statusTextView.setText(statusResult);

        // 点击头像、用户名或者消息
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDoubleLineUserViewHolderListener != null){
                    onDoubleLineUserViewHolderListener.clickAvatarAndName();
                }
            }
        });
        userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDoubleLineUserViewHolderListener != null){
                    onDoubleLineUserViewHolderListener.clickAvatarAndName();
                }
            }
        });
        messageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDoubleLineUserViewHolderListener != null){
                    onDoubleLineUserViewHolderListener.clickAvatarAndName();
                }
            }
        });
    }

    /**
     * Passing null turns every click in the row into a no-op.
     */
    public void setOnDoubleLineUserViewHolderListener( OnDoubleLineUserViewHolderListener onDoubleLineUserViewHolderListener){
        this.onDoubleLineUserViewHolderListener = onDoubleLineUserViewHolderListener;
    }

    /**
     * clickAvatarAndName fires from the avatar, the name and the message; clickStatusForAccept
     * fires only from the status label of an incoming request.
     */
    public interface OnDoubleLineUserViewHolderListener{

        void clickAvatarAndName();

        void clickStatusForAccept();
    }
}
