/*
 * Shows one friend in a list: an optional pinyin section header, an avatar, a name and a selection
 * mark. One updateData overload fills a plain row and hides the mark. The other shows the mark in
 * the given selected state and colours a keyword range inside the name through getColorfulSpan.
 * Both overloads set the row's click handler again, and that handler reads the listener only at
 * click time. setSelectionIsVisible can override the mark's visibility after either call.
 */
package com.selnevo.support.accountuimodule.ui.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.R2;
import com.selnevo.support.accountuimodule.util.FrescoLoadUtils;
import com.selnevo.support.accountuimodule.util.StringUtils;

/**
 * +++++++++++++++++++++++++++++++++++++++++<br>
 * 好友关键字的ViewHolder<br>
 * +++++++++++++++++++++++++++++++++++++++++<br>
 */

public class SingleLineUserViewHolder extends RecyclerView.ViewHolder{
    // 监听器
    private OnSingleLineUserViewHolderListener onSingleLineUserViewHolderListener;
    // 上下文
    private Context mContext;
    // item头部的关键字
    @BindView(R2.id.firstPinyin)
    TextView firstPinyinTextView;
    // item图像
    @BindView(R2.id.headimage)
    SimpleDraweeView headImage;
    // 姓名
    @BindView(R2.id.username)
    TextView userName;
    // 选中与否
    @BindView(R2.id.isSelected)
    ImageView isSelectedImageView;
    // 总的的容器
    @BindView(R2.id.mainLayout)
    LinearLayout mainLayout;

    /**
     * 创建ViewHolder
     * @param context 上下文
     * @param inflater 装载器
     * @param viewGroup 容器
     * @return
     */
    public static SingleLineUserViewHolder createViewHolder(Context context, LayoutInflater inflater, ViewGroup viewGroup){
        // Uses the caller's inflater; the parent gives the layout params, and RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(R.layout.item_singlelineuser_recyclerview, viewGroup, false);
        return new SingleLineUserViewHolder(context, view);
    }

    public SingleLineUserViewHolder(Context context, View itemView) {
        super(itemView);
        // mContext supplies the placeholder drawable in both updateData overloads and the
        // highlight colour in the keyword overload.
        mContext = context;
        // Binds the @BindView fields, which every updateData overload dereferences.
        ButterKnife.bind(this, itemView);
    }

    /**
     * 更新数据(关键字、头像、用户名)
     * @param isShowFirstPinyinTextView 是否显示头部关键字
     * @param firstPinyin 首字拼音
     * @param faceUrl 头像link url
     * @param name 用户名
     * */
    public void updateData(boolean isShowFirstPinyinTextView, String firstPinyin, String faceUrl, String name){

        // 关键字
        if (!StringUtils.isEmpty(firstPinyin) && isShowFirstPinyinTextView){
            // The header shows only when the caller asks for it and StringUtils.isEmpty reports
            // firstPinyin as non-empty. Otherwise GONE removes its space, so a recycled row never
            // keeps an old header.
            firstPinyinTextView.setVisibility(View.VISIBLE);
            firstPinyinTextView.setText(firstPinyin);
        } else {
            firstPinyinTextView.setVisibility(View.GONE);
        }

        // 头像
        FrescoLoadUtils.Builder
                .newBuilderWithDraweeView(headImage)
                .setTargetWidth(100)
                .setTargetHeight(100)
                .setUriStr(faceUrl)
                .setPlaceholderDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_icon_placeholder_headimage_40dp))
                .build();

        // 用户名
        userName.setText(name);

        // item点击
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing while no listener is set. Because the field is read at click
                // time, setting the listener after updateData still works.
                if (onSingleLineUserViewHolderListener != null){
                    onSingleLineUserViewHolderListener.clickItem();
                }
            }
        });

        // 复选框
        isSelectedImageView.setVisibility(View.GONE);
    }

    /**
     * 更新数据(关键字、头像、用户名、选中状态)
     * @param result 是否选中
     * @param isShowFirstPinyinTextView 是否显示头部关键字
     * @param firstPinyin 首字拼音
     * @param faceUrl 头像link url
     * @param name 用户名
     * @param keywordIndex 关键字的开始位置
     * @param keywordEndIndex 关键字的结束位置
     * */
    public void updateData(boolean result, boolean isShowFirstPinyinTextView, String firstPinyin, String faceUrl, String name, int keywordIndex, int keywordEndIndex){

        // 关键字
        if (!StringUtils.isEmpty(firstPinyin) && isShowFirstPinyinTextView){
            // This uses the same header rule as the plain overload: the header shows only when
            // requested and firstPinyin is not empty.
            firstPinyinTextView.setVisibility(View.VISIBLE);
            firstPinyinTextView.setText(firstPinyin);
        } else {
            firstPinyinTextView.setVisibility(View.GONE);
        }

        // 头像
        FrescoLoadUtils.Builder
                .newBuilderWithDraweeView(headImage)
                .setTargetWidth(100)
                .setTargetHeight(100)
                .setUriStr(faceUrl)
                .setPlaceholderDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_icon_placeholder_headimage_40dp))
                .build();

        // 设置搜索关键字颜色
        SpannableString spannableString = getColorfulSpan(mContext, name, keywordIndex, keywordEndIndex);
        // Example: the name "Alice Wong" with keywordIndex 6 and keywordEndIndex 10 colours
        // "Wong". The indexes count chars of name, and the end index is exclusive.
        userName.setText(spannableString);

        // item 点击
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSingleLineUserViewHolderListener != null){
                    onSingleLineUserViewHolderListener.clickItem();
                }
            }
        });

        // 复选框
        isSelectedImageView.setVisibility(View.VISIBLE);
        // The mark is always made visible here, and its selected state is set in both directions,
        // so a recycled row does not keep the previous row's selection.
        if (result){
            isSelectedImageView.setSelected(true);
        } else {
            isSelectedImageView.setSelected(false);
        }
    }

    /**
     * 对复选框的显示与隐藏
     * @param status 可见状态
     * */
    public void setSelectionIsVisible(int status){
        // Takes View.VISIBLE, INVISIBLE or GONE. Both updateData overloads set the mark's
        // visibility themselves, so this has to be called after updateData for the change to last.
        isSelectedImageView.setVisibility(status);
    }

    // 设置监听器
    public void setOnSingleLineUserViewHolderListener( OnSingleLineUserViewHolderListener onSingleLineUserViewHolderListener){
        // Holds the one listener for clickItem; null makes row taps do nothing.
        this.onSingleLineUserViewHolderListener = onSingleLineUserViewHolderListener;
    }

    /**
     * 将搜索的关键字高亮显示
     * @param context 上下文
     * @param word 要转化的字符集
     * @param startIndex 开始位置
     * @param endIndex 结束位置
     * @return
     */
    private SpannableString getColorfulSpan(Context context, String word,int startIndex, int endIndex) {
        // The range must satisfy 0 <= startIndex <= endIndex <= word.length(), or setSpan throws.
        SpannableString spanString = new SpannableString(word);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.color_default_classic));
        // SPAN_EXCLUSIVE_EXCLUSIVE limits the colour to the chars from startIndex up to, but not
        // including, endIndex.
        spanString.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return  spanString;
    }

    // 内部监听接口
    public interface OnSingleLineUserViewHolderListener{

        // 点击item
        void clickItem();
    }

}
