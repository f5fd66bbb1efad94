/*
 * Lists the users for whom one moment is visible, or not visible, chosen by an intent flag that
 * only changes the toolbar title. The moment id and flag are read from the intent before
 * super.onCreate, so they are set before anything in the base onCreate runs. loadMore fetches the
 * whole user list in a single MomentManager request and hands it over as one complete page. Rows
 * use UserViewHolder, the empty state uses BlankDoubleLineViewHolder, and there is no header,
 * bottom view or scroll handling.
 */
package com.selnevo.moments_topic.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.manager.MomentManager;
import com.selnevo.moments_topic.model.BasicUserModel;
import com.selnevo.moments_topic.ui.viewholder.BlankDoubleLineViewHolder;
import com.selnevo.moments_topic.ui.viewholder.UserViewHolder;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.typicalslideview.model.TypicalListModel;
import com.selnevo.typicalslideview.ui.TypicalRefreshRecyclerViewActivity;
import com.selnevo.typicalslideview.ui.adapter.TypicalItemAdapter;

import java.util.List;

public class MomentVisibleUserActivity extends TypicalRefreshRecyclerViewActivity<Object, BasicUserModel, BlankDoubleLineViewHolder.BlankDoubleLineModel> {

    /**
     * Intent extra keys for the moment id and the visibility flag that callers must use.
     */
    public static final String INTENT_MOMENTID = "momentid";
    public static final String INTENT_VISIBLE = "visible";

    /**
     * Stays null when the intent has no extras; with extras but no id key, getLongExtra gives 0.
     */
    private Long momentId;
    /**
     * Defaults to 1 when extras exist without this key, but stays 0 when there are no extras at
     * all, which selects the "not visible" title.
     */
    private int visible;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        if(getIntent().getExtras() != null){
            momentId = getIntent().getLongExtra(INTENT_MOMENTID, 0);
            visible = getIntent().getIntExtra(INTENT_VISIBLE, 1);
        }

        super.onCreate(savedInstanceState);
        // A value of 0 selects the "not visible" title; any other value selects the "visible"
        // title.
        if(visible == 0)
        setToolbarTitle(getString(R.string.momentvisible_title_novisible));
        else
        setToolbarTitle(getString(R.string.momentvisible_title_visible));
    }

    /**
     * 加载该动态的可见用户列表，未登录时关闭页面
     *
     * @param isUpdate
     * @param lastId   分页用的最后一条编号
     */
    @Override
    public void loadMore(final boolean isUpdate, String lastId, int size) {

        // Without a login the page closes instead of requesting.
        if (!AccountManager.getInstance().hasLogin()) {
            finish();
            return;
        }

        // The request takes only the moment id, so every call fetches the full list whatever
        // lastId and size are.
        MomentManager.getInstance().getStatusVisible(momentId, new MomentManager.CallbackReturnTListener<List<BasicUserModel>>() {
            @Override
            public void errorMsg(String msg) {
                Toast.makeText(getBaseContext(),msg,Toast.LENGTH_SHORT).show();
                // Shows the message and puts the list into its error state.
                updateError(msg);
            }

            @Override
            public void success(List<BasicUserModel> data) {

                // Wraps the plain list in the list model the base class expects; hasMore 0 marks
                // it as a single complete page.
                TypicalListModel<BasicUserModel> typicalListModel = new TypicalListModel<>();
                typicalListModel.setData(data);
                typicalListModel.setHasMore(0);
                updateData(isUpdate,typicalListModel);

            }
        });
    }

    /**
     * 可以直接构建data或返回null不使用
     */
    @Override
    public Object loadHeadData() {
        return null;
    }

    /**
     * 可以直接构建data
     */
    @Override
    public BlankDoubleLineViewHolder.BlankDoubleLineModel loadNoneData() {
        return new BlankDoubleLineViewHolder.BlankDoubleLineModel(ContextCompat.getDrawable(getBaseContext(), R.drawable.blank_collection),
                getString(R.string.momentlist_type_blankerror));
    }

    /**
     * 用于非TypicalRecyclerView兼容定制化
     */
    @Override
    public TypicalItemAdapter.OnItemViewHolderTemplateCreation getCustomViewHolderTemplateCreation() {
        return new TypicalItemAdapter.OnItemViewHolderTemplateCreation() {
            @Override
            public RecyclerView.ViewHolder createItemViewHolder(Context context, ViewGroup parent) {
                return UserViewHolder.createViewHolder(context,parent);
            }

            @Override
            public RecyclerView.ViewHolder createNoneViewHolder(Context context, ViewGroup parent) {
                return BlankDoubleLineViewHolder.createViewHolder(context,parent);
            }

            @Override
            public RecyclerView.ViewHolder createHeadViewHolder(Context context, ViewGroup parent) {
                // No header row on this page.
                return null;
            }

            @Override
            public void updateHeadData(Object headData) {

            }

            @Override
            public void updateNoneData(Object noneData) {

            }

            // Rows here are never redrawn one by one, so this does nothing.
            @Override
            public void updateItemOriginData(int dataIndex, Object itemOldData) {

            }

            @Override
            public void addNewItemDataToTopPosition(Object itemNewData) {

            }

            @Override
            public void updateBottomView(Object data) {

            }

        };
    }

    @Override
    public View getBottomView() {
        // No bottom input view on this page, and no placeholder below.
        return null;
    }

    @Override
    public View getBottomPlaceHolderView() {
        return null;
    }

    /**
     * 滚动的时候
     */
    @Override
    public void onScrolledRecyclerView() {

    }

    /**
     * 状态改变的时候
     */
    @Override
    public void onRecyclerViewScrollStateChanged() {

    }
}
