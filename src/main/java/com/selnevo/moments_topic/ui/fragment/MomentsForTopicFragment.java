/*
 * Lists the moments of one topic, as either a hot or a new feed, in a sliding recycler list. The
 * topic id and type are read from the arguments in onCreate, which also builds the ShowLogger and
 * registers a tab listener. loadMore requests the right topic list; on success it stamps every
 * item with the log name and info, calls updateData, and then logs exposure in detail. Plain
 * scrolls, resumes and tab returns log without detail, while pause and leaving the tab end
 * exposure. A comment input view is the bottom view, and a sent comment is added to its row.
 */
package com.selnevo.moments_topic.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.selnevo.typicalslideview.model.TypicalListModel;
import com.selnevo.typicalslideview.ui.adapter.TypicalSlideItemAdapter;
import com.selnevo.typicalslideview.ui.fragment.TabSelectedFragment;
import com.selnevo.typicalslideview.ui.fragment.TypicalSlideFragment;

import java.util.List;

/**
 * 话题内动态列表
 * --
 * 最新/最热
 */

public class MomentsForTopicFragment extends TypicalSlideFragment <MomentModel, BlankDoubleLineViewHolder.BlankDoubleLineModel>{
    /**
     * Tag for the Log.d call in onCreate.
     */
    private static final String TAG = "HotMomentsForTopicFragm";
    /**
     * Type codes that newInstance also uses as tab info in string form, for example "1" for the
     * hot feed.
     */
    public static final int MOMENT_TOPIC_TYPE_HOT = 1;
    public static final int MOMENT_TOPIC_TYPE_NEW = 2;
    int momentType;
    MomentInputView momentInputView;
    /**
     * Read from the arguments in onCreate and used in every request and in getLogInfo.
     */
    Long topicId;
    ShowLogger showLogGeneration;

    /**
     * topicId is unboxed by putLong, so it must not be null. setTabInition receives the type as a
     * string, for example 2 becomes "2", so the tab listener can tell whether this tab is
     * selected.
     */
    public static MomentsForTopicFragment newInstance(Long topicId, int momentType){
        Bundle args = new Bundle();
        args.putLong("topicId", topicId);
        args.putInt("momentType", momentType);
        MomentsForTopicFragment fragment = new MomentsForTopicFragment();
        fragment.setTabInition(momentType+"");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        momentType = getArguments().getInt("momentType");
        topicId = getArguments().getLong("topicId");
        // Comes after both arguments are read, because getLogInfo uses momentType and topicId.
        showLogGeneration = new ShowLogger(getLogName(), getLogInfo());
        // Leaving this tab ends exposure. Returning updates the paused durations before logging
        // the visible rows again without detail.
        setOnTabSelectedFragmentListener(new TabSelectedFragment.OnTabSelectedFragmentListener() {
            @Override
            public void setTabSelectedEqualFromTabInfo() {
                if(showLogGeneration != null){
                    showLogGeneration.endExposure((List) null);
                }
            }

            @Override
            public void setTabSelectedEqualToTabInfo() {
                if(showLogGeneration != null) {
                    // 恢复逻辑，先更新休眠时间
                    showLogGeneration.updateDurations();
                    // 恢复曝光
                    showLog(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Unlike the list fragment, this fragment logs on every resume, the first one included.
        super.onResume();
        // 进入Page不要详细的日志
        showLog(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Exposure ends only when the selected tab outside this fragment is this fragment's own
        // tab.
        if(showLogGeneration != null && checkCurrentOutsideSelectedTabInfoEqualSelfTabInfo()){
            // 结束曝光
            showLogGeneration.endExposure((List) null);
        }
    }

    /**
     * showDetail is true after a page load and false for scroll, resume and tab return. The
     * callback turns an adapter position into log data, or into null when no item is there.
     */
    private void showLog(boolean showDetail){
        if(showLogGeneration!=null){
            showLogGeneration.onLinearScrollDetailed(getLinearLayoutManager(), getRecyclerViewHeight(), new ShowLogger.ItemPositionCallback() {
                @Override
                public ShowOriginData callbackAdapterPosition(int position) {
                    MomentModel momentModel = getObjectByAdapterPosition(position);
                    if(momentModel!=null){
                        return MomentShowLogConvert.convert(momentModel.getBasicStatus());
                    }
                    return null;
                }
            }, showDetail);
        }
    }

    /**
     * currentId is the page cursor, and addMomentToTop passes "0". An unknown type makes no
     * request and changes no state.
     */
    @Override
    public void loadMore(boolean isRefreshData, String currentId) {
        if(momentType == MOMENT_TOPIC_TYPE_HOT){
            MomentManager.getInstance().getTopicHotList(topicId, currentId, new MomentManager.CallbackReturnTListener<BaseMomentListModel<MomentModel>>() {
                @Override
                public void errorMsg(String errorMsg) {
                    // A failure clears the inherited loadingMore flag and shows a toast, without
                    // calling updateData.
                    loadingMore = false;
                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void success(BaseMomentListModel<MomentModel> data) {
                    // Detailed exposure is logged right after the new items are placed in the
                    // list.
                    updateData(isRefreshData, fixDataWithLogNameAndInfo(data));
                    showLog(true);
                }
            });
        }else if(momentType == MOMENT_TOPIC_TYPE_NEW){
            //请求最新
            MomentManager.getInstance().getTopicUpToDateList(topicId, currentId, new MomentManager.CallbackReturnTListener<BaseMomentListModel<MomentModel>>() {
                @Override
                public void errorMsg(String errorMsg) {
                    loadingMore = false;
                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void success(BaseMomentListModel<MomentModel> data) {
                    updateData(isRefreshData, fixDataWithLogNameAndInfo(data));
                    showLog(true);
                }
            });
        }
    }

    /**
     * Converts the response with baseModel2TypicalModel and sets the log name and info on each
     * element, which is cast to MomentModel. An empty list returns unchanged.
     */
    private TypicalListModel fixDataWithLogNameAndInfo(BaseMomentListModel<MomentModel> data) {
        TypicalListModel typicalListModel = data.baseModel2TypicalModel();
        for(int i =0;i<typicalListModel.getData().size();i++){
            MomentModel momentModel = (MomentModel) typicalListModel.getData().get(i);
            momentModel.setLogNameAndInfo(getLogName(), getLogInfo());
        }
        return typicalListModel;
    }

    @Override
    public TypicalSlideItemAdapter.OnSlideItemViewHolderTemplateCreation getCustomViewHolderTemplateCreation() {
        return new TypicalSlideItemAdapter.OnSlideItemViewHolderTemplateCreation() {
            // Left empty, so the empty-state view is not updated from the adapter.
            @Override
            public void updateNoneData(Object data) {

            }

            @Override
            public void updateOriginData(int position, Object data) {
                MomentsForTopicFragment.this.updateOneData(position, (MomentModel)data);
            }

            @Override
            public void addNewDataToTopPosition(Object data) {
                MomentsForTopicFragment.this.addOneData(0, (MomentModel)data);
            }

            @Override
            public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
                return MomentViewHolder.createViewHolder(context, parent);
            }

            @Override
            public RecyclerView.ViewHolder createNoneViewHolder(Context context, ViewGroup parent) {
                return BlankDoubleLineViewHolder.createViewHolder(context, parent);
            }

            @Override
            public void updateBottomView(Object data) {
                // A CommentConfig shows the input view and notifies the listener with true. Any
                // other value hides the view and does not notify it.
                if(data instanceof CommentConfig){
                    momentInputView.setViewVisibility((CommentConfig< MomentModel >)data, View.VISIBLE);
                    if(onMomentsForTopicFragmentListener != null){
                        onMomentsForTopicFragmentListener.onMomentInputViewChange(true);
                    }
                }else{
                    momentInputView.setViewVisibility(null, View.GONE);
                }
            }
        };
    }

    @Override
    public View getBottomView() {
        momentInputView = new MomentInputView< MomentModel >(getContext());
        momentInputView .setOnMomentInputViewListener(new MomentInputView.OnMomentInputViewListener< MomentModel >() {
            @Override
            public void sendCommentSuccessful(CommentConfig< MomentModel > commentConfig,CommentModel data) {
                // Unlike the list fragment, this adds the comment to the row with no getIsPublic
                // check.
                MomentModel momentModel = commentConfig.getOldData();
                momentModel.getCommentList().add(data);
                updateOneData(commentConfig.getPositionInList(), momentModel);
            }
        });
        return momentInputView ;
    }

    @Override
    public void onScrolledRecyclerView() {
        showLog(false);
    }

    @Override
    public void onRecyclerViewScrollStateChanged() {
        // Any change in scroll state hides the input view and notifies the listener with false.
        momentInputView.setViewVisibility(null, View.GONE);
        if(onMomentsForTopicFragmentListener != null){
            onMomentsForTopicFragmentListener.onMomentInputViewChange(false);
        }
    }

    @Override
    public BlankDoubleLineViewHolder.BlankDoubleLineModel loadNoneData() {
        // The hot and new feeds share one tip and the blank_moment drawable.
        String blankTip = getString(R.string.momentlist_type_blankerror);
        return  new BlankDoubleLineViewHolder.BlankDoubleLineModel(ContextCompat.getDrawable(getContext(), R.drawable.blank_moment), blankTip);
    }

    public void addMomentToTop(Object o){
        // The argument is ignored. This reloads with reset and cursor "0".
        loadMore(true, "0");
    }

    public interface OnMomentsForTopicFragmentListener{
        void onMomentInputViewChange(boolean show);
    }

    OnMomentsForTopicFragmentListener onMomentsForTopicFragmentListener;

    public void setOnMomentsForTopicFragmentListener(OnMomentsForTopicFragmentListener onMomentsForTopicFragmentListener){
        this.onMomentsForTopicFragmentListener = onMomentsForTopicFragmentListener;
    }

    @Override
    public String getLogName() {
        // Both feed types log under the same name.
        return "topicMoments";
    }

    @Override
    public String getLogInfo() {
        if(momentType == MOMENT_TOPIC_TYPE_HOT){
            // Example: topicId 42 with the hot type gives a topic id of "42" and the tab "hot".
            // Any type other than hot or new returns null.
            return new FromDetailBuilder().setTopic_id(topicId+"").setTab("hot").generateFromDetailJson();
        }else if(momentType == MOMENT_TOPIC_TYPE_NEW){
            return new FromDetailBuilder().setTopic_id(topicId+"").setTab("new").generateFromDetailJson();
        }
        return null;
    }
}
