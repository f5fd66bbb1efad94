/*
 * Shows a search entry row that only reacts to taps. createViewHolder inflates it and the
 * constructor binds the layout and the text view. updateData sets the text and hands the caller's
 * click listener straight to the whole layout, so the caller decides what a tap does.
 */
package com.selnevo.support.accountuimodule.ui.viewholder;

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
 * 搜索的ViewHolder<br>
 * +++++++++++++++++++++++++++++++++++++++++<br>
 */

public class SearchOnlyClickableViewHolder extends RecyclerView.ViewHolder {
    // 搜索布局
    @BindView(R2.id.searchLayout)
    LinearLayout searchLayout;
    // 搜索文字
    @BindView(R2.id.search_textview)
    TextView search_textview;
    /**
     * 创建ViewHolder
     * @param inflater 视图装载器
     * @param viewGroup 容器
     * @return
     */
    public static SearchOnlyClickableViewHolder createViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToRoot false, the parent only supplies layout params and RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(R.layout.include_search_textview, viewGroup, false);
        return new SearchOnlyClickableViewHolder(view);
    }

    public SearchOnlyClickableViewHolder(View itemView) {
        // The views are bound once, right after super, and must be bound before updateData touches
        // them. Each updateData call replaces the layout's previous click listener, and passing
        // null removes it.
        super(itemView);
        // 注解初始化
        ButterKnife.bind(this, itemView);
    }

    /**
     * 更新数据
     * @param data
     * @param onClickListener
     */
    public void updateData(String data, View.OnClickListener onClickListener){
        // 填入信息
        search_textview.setText(data);
        // 对整个搜索布局进行点击监听
        searchLayout.setOnClickListener(onClickListener);
    }
}
