/*
 * Shows one phone contact who can be invited, with a name and an invite text. createViewHolder
 * inflates the row and the constructor binds its views through ButterKnife. updateData then sets
 * the name and the invite click handler. The handler looks up the listener only when clicked, so
 * the setter can be called before or after updateData.
 */
package com.selnevo.support.accountuimodule.ui.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.R2;

/**
 * +++++++++++++++++++++++++++++++++++++++++<br>
 * 邀请联系人ViewHolder<br>
 * +++++++++++++++++++++++++++++++++++++++++<br>
 */

public class ContactInviteViewHolder extends RecyclerView.ViewHolder{
    // 监听器
    private OnContactInviteViewHolderListener onContactInviteViewHolderListener;
    // 上下文
    private Context mContext;
    // 联系人中的姓名
    @BindView(R2.id.username)
    TextView userName;
    // 邀请的控件
    @BindView(R2.id.messageinvite)
    TextView messageinvite;
    // 装载布局的容器
    @BindView(R2.id.mainLayout)
    LinearLayout mainLayout;

    /**
     * 创建viewholder
     * @param context
     * @param viewGroup
     * @return
     */
    public static ContactInviteViewHolder createViewHolder(Context context, ViewGroup viewGroup){
        // The parent supplies the layout params, while attachToRoot false leaves attaching the row
        // to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_contactinvite_recyclerview, viewGroup, false);
        return new ContactInviteViewHolder(context, view);
    }

    public ContactInviteViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Only the name varies per row. The handler is set again on each call, and clickItem takes no
     * argument, so the listener must know for itself which contact was tapped.
     */
    public void updateData(String name){

        // 邀请文字点击
        messageinvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onContactInviteViewHolderListener != null){
                    onContactInviteViewHolderListener.clickItem();
                }
            }
        });

        // 填入手机联系人的姓名
        userName.setText(name);
    }

    public interface OnContactInviteViewHolderListener{

        void clickItem();
    }

    /**
     * Passing null makes taps on the invite text do nothing.
     */
    public void setOnContactInviteViewHolderListener( OnContactInviteViewHolderListener onContactInviteViewHolderListener){
        this.onContactInviteViewHolderListener = onContactInviteViewHolderListener;
    }
}
