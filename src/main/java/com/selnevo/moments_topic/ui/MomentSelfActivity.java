/*
 * Shows the signed-in user's own moments as a refreshable, paged list, loading each page through
 * MomentManager with the self user id and tagging every item with this screen's log name and info
 * before display. Exposure logging runs through one ShowLogger built in onCreate: resume,
 * scrolling and each successful page load report the visible rows, and onPause ends the exposure.
 * A MomentInputView made in getBottomView is shown when updateBottomView receives a CommentConfig
 * and hidden otherwise or when the scroll state changes. A successful comment is appended to its
 * moment and that row is redrawn.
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

import com.selnevo.logsdk.ShowLogger;
import com.selnevo.logsdk.entry.ShowOriginData;
import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.manager.MomentManager;
import com.selnevo.moments_topic.model.BaseMomentListModel;
import com.selnevo.moments_topic.model.CommentConfig;
import com.selnevo.moments_topic.model.CommentModel;
import com.selnevo.moments_topic.model.MomentModel;
import com.selnevo.moments_topic.model.log.MomentShowLogConvert;
import com.selnevo.moments_topic.ui.viewholder.BlankDoubleLineViewHolder;
import com.selnevo.moments_topic.ui.viewholder.MomentViewHolder;
import com.selnevo.moments_topic.ui.weight.MomentInputView;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.typicalslideview.model.TypicalListModel;
import com.selnevo.typicalslideview.ui.TypicalRefreshRecyclerViewActivity;
import com.selnevo.typicalslideview.ui.adapter.TypicalItemAdapter;

public class MomentSelfActivity extends TypicalRefreshRecyclerViewActivity<Object, MomentModel, BlankDoubleLineViewHolder.BlankDoubleLineModel> {

    /**
     * Assigned only in getBottomView, so updateBottomView and onRecyclerViewScrollStateChanged
     * rely on getBottomView having run first.
     */
    MomentInputView momentInputView;

    /**
     * Null until onCreate builds it, which is why showLog and onPause check it before use.
     */
    ShowLogger showLogGeneration;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.usermomentlist_title_me));
        // Built from this screen's log name "myMoments" and a null log info.
        showLogGeneration = new ShowLogger(getLogName(), getLogInfo());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the rows on screen again, so exposure restarts after returning to the page.
        showLog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the exposure that began in onResume or while scrolling.
        if (showLogGeneration != null)
            showLogGeneration.endExposure(null);
    }

    /**
     * Plain variant used on resume and scroll; only a finished page load passes true.
     */
    private void showLog() {
        showLog(false);
    }

    private void showLog(boolean isMore) {
        if (showLogGeneration == null)
            return;

        // The layout manager and list height let the logger find which positions are visible, and
        // the callback turns each such position into a log entry.
        showLogGeneration.onLinearScrollDetailed(getLinearLayoutManager(), getRecyclerViewHeight(), new ShowLogger.ItemPositionCallback() {
            @Override
            public ShowOriginData callbackAdapterPosition(int adapterPosition) {
                MomentModel model = getObjectByAdapterPosition(adapterPosition);
                // Positions with no MomentModel, such as the empty-state row, yield null and are
                // not logged.
                return model != null ? MomentShowLogConvert.convert(model.getBasicStatus()) : null;
            }
        }, isMore);

    }

    /**
     * 加载自己的动态列表，未登录时关闭页面
     *
     * @param isUpdate
     * @param lastId   分页用的最后一条编号
     */
    @Override
    public void loadMore(final boolean isUpdate, String lastId, int size) {

        // Without a login there is no self user id to query, so the page closes instead of
        // loading.
        if (!AccountManager.getInstance().hasLogin()) {
            finish();
            return;
        }

        MomentManager.getInstance().getStatusUserList(
                AccountManager.getInstance().getSelfUserId(),
                lastId,
                new MomentManager.CallbackReturnTListener<BaseMomentListModel<MomentModel>>() {
                    @Override
                    public void errorMsg(String msg) {
                        // Shows the message to the user and also puts the list into its error
                        // state.
                        Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                        updateError(msg);
                    }

                    @Override
                    public void success(BaseMomentListModel<MomentModel> data) {

                        // Items are stamped with this screen's log fields before the list sees
                        // them.
                        updateData(isUpdate, fixDataWithLogNameAndInfo(data));

                        // Marks this report as following a newly loaded page.
                        showLog(true);
                    }
                });
    }

    /**
     * 修正数据，修正logName，logInfo
     */
    private TypicalListModel fixDataWithLogNameAndInfo(BaseMomentListModel<MomentModel> data) {

        // The loop below casts every element to MomentModel, so the converted list must hold only
        // moments.
        TypicalListModel typicalListModel = data.baseModel2TypicalModel();

        for (int i = 0; i < typicalListModel.getData().size(); i++) {
            ((MomentModel) typicalListModel.getData().get(i)).setLogNameAndInfo(getLogName(), getLogInfo());
        }

        return typicalListModel;
    }

    /**
     * 可以直接构建data或返回null不使用
     */
    @Override
    public Object loadHeadData() {
        // No header row on this page.
        return null;
    }

    /**
     * 可以直接构建data
     */
    @Override
    public BlankDoubleLineViewHolder.BlankDoubleLineModel loadNoneData() {
        // Empty-state row with the blank picture and the empty-list text.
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
                return MomentViewHolder.createViewHolder(context, parent);
            }

            @Override
            public RecyclerView.ViewHolder createNoneViewHolder(Context context, ViewGroup parent) {
                return BlankDoubleLineViewHolder.createViewHolder(context, parent);
            }

            @Override
            public RecyclerView.ViewHolder createHeadViewHolder(Context context, ViewGroup parent) {
                return null;
            }

            @Override
            public void updateHeadData(Object headData) {

            }

            @Override
            public void updateNoneData(Object noneData) {

            }

            // Rebinds the row at dataIndex with the given moment.
            @Override
            public void updateItemOriginData(int dataIndex, Object itemOldData) {
                // 这里更新viewHolder
                updateOneData(dataIndex, (MomentModel) itemOldData);
            }

            @Override
            public void addNewItemDataToTopPosition(Object itemNewData) {

            }

            @Override
            public void updateBottomView(Object data) {
                // Any CommentConfig opens the input bar for that moment; every other value,
                // including null, hides it.
                if (data instanceof CommentConfig)
                    momentInputView.setViewVisibility((CommentConfig) data, View.VISIBLE);
                else
                    momentInputView.setViewVisibility(null,View.GONE);
            }

        };
    }

    @Override
    public View getBottomView() {

        momentInputView = new MomentInputView(getBaseContext());
        momentInputView.setOnMomentInputViewListener(new MomentInputView.OnMomentInputViewListener<MomentModel>() {
            @Override
            public void sendCommentSuccessful(CommentConfig<MomentModel> commentConfig, CommentModel commentModel) {
                // The moment being commented on travels inside the config. For example, commenting
                // on the row at position 2 appends the new comment to that moment and redraws
                // position 2.
                MomentModel momentModel = commentConfig.getOldData();
                momentModel.getCommentList().add(commentModel);
                updateOneData(commentConfig.getPositionInList(), momentModel);
            }
        });
        return momentInputView;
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
        // Scrolling changes which rows are visible, so exposure is reported again.
        showLog();
    }

    /**
     * 状态改变的时候
     */
    @Override
    public void onRecyclerViewScrollStateChanged() {
        // Any scroll-state change hides the input bar and clears its target.
        momentInputView.setViewVisibility(null,View.GONE);
    }

    @Override
    public String getLogName() {
        return "myMoments";
    }

    @Override
    public String getLogInfo() {
        return null;
    }
}
