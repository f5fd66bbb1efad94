/*
 * Shows one contact row in a RecyclerView: a nickname, a contact name, an avatar and an invite
 * text. createViewHolder inflates the row, and the constructor binds its views through
 * ButterKnife. updateData then fills those views from an AmazeContact and attaches the click
 * handlers. Each handler reads the listener field only when a click happens, so
 * setOnContactAddViewHolderListener may be called before or after updateData. While no listener is
 * set, clicks do nothing.
 */
package com.selnevo.support.accountuimodule.ui.viewholder;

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
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;
import com.selnevo.support.accountmodule.entity.AmazeContact;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.R2;

/**
 * +++++++++++++++++++++++++++++++++++++++++<br>
 * 添加联系人ViewHolder<br>
 * +++++++++++++++++++++++++++++++++++++++++<br>
 */

public class ContactAddViewHolder extends RecyclerView.ViewHolder{
    // 监听器
    private OnContactAddViewHolderListener onContactAddViewHolderListener;
    // 上下文
    private Context mContext;
    // 联系人中的姓名
    @BindView(R2.id.username)
    TextView userName;
    // amazename
    @BindView(R2.id.amazename)
    TextView amazename;
    // 图片
    @BindView(R2.id.headimage)
    SimpleDraweeView headimage;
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
    public static ContactAddViewHolder createViewHolder(Context context, ViewGroup viewGroup){
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params, while leaving RecyclerView to attach the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_contactadd_recyclerview, viewGroup, false);
        return new ContactAddViewHolder(context, view);
    }

    public ContactAddViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        // Fills the @BindView fields from itemView; this has to happen before updateData, which
        // dereferences every one of them.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Rebinds this holder to a contact and replaces all three click handlers on each call, so a
     * recycled row never reports the previous contact. amazeContact must not be null, since its
     * getters are called at once.
     */
    public void updateData(final AmazeContact amazeContact){
        // 填入昵称
        amazename.setText(amazeContact.getNickName());

        // 填入姓名
        userName.setText(amazeContact.getContactName());

        // 图像
        FrescoLoadUtils.Builder.
                newBuilderWithDraweeView(headimage).
                setUriStr(amazeContact.getAvatarImage()).
                setPlaceholderDrawable(ContextCompat.getDrawable(mContext, R.drawable.head_other)).build();

        // 对昵称进行点击监听
        amazename.setOnClickListener(new View.OnClickListener()
                {
                    // The nickname and the avatar both pass the leappId captured from this call's
                    // contact, so tapping either one sends the same id to clickToUserDetail.
                    @Override
                    public void onClick(View view) {
                        if (onContactAddViewHolderListener != null){
                            onContactAddViewHolderListener.clickToUserDetail(amazeContact.getLeappId());
                        }
                    }
                });

        // 对头像进行点击监听
        headimage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if (onContactAddViewHolderListener != null){
                    onContactAddViewHolderListener.clickToUserDetail(amazeContact.getLeappId());
                }
            }
        });

        // 邀请文字点击
        messageinvite.setOnClickListener(new View.OnClickListener() {
            // The invite callback carries no contact data, so a listener that needs to know which
            // row was tapped has to track that itself.
            @Override
            public void onClick(View view) {
                if (onContactAddViewHolderListener != null){
                    onContactAddViewHolderListener.clickInviteItem();
                }
            }
        });
    }

    public interface OnContactAddViewHolderListener{

        void clickToUserDetail(String leappId);

        void clickInviteItem();
    }

    /**
     * Holds a single listener, and a later call replaces it; passing null makes all three clicks
     * do nothing.
     */
    public void setOnContactAddViewHolderListener( OnContactAddViewHolderListener onContactAddViewHolderListener){
        this.onContactAddViewHolderListener = onContactAddViewHolderListener;
    }
}
