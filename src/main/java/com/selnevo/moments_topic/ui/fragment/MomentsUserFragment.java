/*
 * Shows one user's moments as a paged list, keyed by the leappId passed through newInstance, and
 * logs which moments appear on screen. loadMore fetches a page from MomentManager, stamps each
 * moment with this fragment's log name and info, and hands it to the inherited updateData; the
 * parent TypicalSlideFragment drives paging, the empty view and the bottom bar through the
 * overridden hooks. A ShowLogger built in onCreate is fed the visible range on scroll, resume and
 * tab selection, and its exposure is ended when the tab is left or the fragment pauses while it is
 * the selected tab. A MomentInputView below the list opens for a CommentConfig and writes a sent
 * comment back into that moment's row.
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

public class MomentsUserFragment extends TypicalSlideFragment<MomentModel,BlankDoubleLineViewHolder.BlankDoubleLineModel> {
    private static final String TAG = "HotMomentsForTopicFragm";

    /**
     * Tab identity handed to setTabInition for every instance built by newInstance.
     */
    public static final String TYPICALSLIDETYPE = "usermoment";
    /**
     * User id read from the arguments; used both as the list request key and inside getLogInfo.
     */
    String leappId;
    /**
     * Exposure logger, null until onCreate, which is why showLog and onPause test it before use.
     */
    ShowLogger showLogGeneration;
    /**
     * Created in getBottomView; updateBottomView and onRecyclerViewScrollStateChanged use it
     * without a null check, so they rely on getBottomView having run first.
     */
    MomentInputView momentInputView;
    /**
     * The id travels in the arguments bundle so onCreate can read it back, including after the
     * system recreates the fragment.
     */
    public static MomentsUserFragment newInstance(String leappId){
        Bundle bundle = new Bundle();
        bundle.putString("leappId",leappId);
        MomentsUserFragment momentsTopicFragment = new MomentsUserFragment();
        momentsTopicFragment.setTabInition(TYPICALSLIDETYPE);
        momentsTopicFragment.setArguments(bundle);
        return momentsTopicFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // leappId must be read before the logger is built, because getLogInfo embeds it in the log
        // info JSON; a fragment not made through newInstance has no arguments and fails here.
        leappId = getArguments().getString("leappId");
        showLogGeneration = new ShowLogger(getLogName(),getLogInfo());
        setOnTabSelectedFragmentListener(new TabSelectedFragment.OnTabSelectedFragmentListener() {
            @Override
            public void setTabSelectedEqualFromTabInfo() {
                // This tab stopped being the selected one, so the current exposure window is
                // closed.
                Log.d(TAG, "setTabSelectedEqualFromTabInfo() called");
                showLogGeneration.endExposure(null);

            }

            @Override
            public void setTabSelectedEqualToTabInfo() {
                // This tab became selected again: the logger's timing is refreshed, then a forced
                // report counts the rows already on screen as shown.
                Log.d(TAG, "setTabSelectedEqualToTabInfo() called");
                showLogGeneration.updateDurations();
                showLog(true);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        showLog(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Exposure ends on pause only while this fragment is the selected outer tab, so pausing a
        // hidden tab logs nothing.
        if(showLogGeneration != null && checkCurrentOutsideSelectedTabInfoEqualSelfTabInfo()) {
            Log.d(TAG, "onPause() called");
            showLogGeneration.endExposure(null);
        }
    }


    /**
     * Reports visible rows to the logger: it passes the layout manager and list height, and the
     * callback turns each adapter position into ShowOriginData from that moment's basic status, or
     * null where the position holds no moment. force is true on resume and tab selection, false
     * for ordinary scrolls.
     */
    private void showLog(boolean force){
        if(showLogGeneration != null){
            showLogGeneration.onLinearScrollDetailed(getLinearLayoutManager(), getRecyclerViewHeight(), new ShowLogger.ItemPositionCallback() {
                @Override
                public ShowOriginData callbackAdapterPosition(int adapterPosition) {
                    MomentModel momentModel = getObjectByAdapterPosition(adapterPosition);
                    return momentModel != null ? MomentShowLogConvert.convert(momentModel.getBasicStatus()) : null;
                }
            },force);
        }
    }


    @Override
    public void loadMore(final boolean clear,String offset) {
        MomentManager.getInstance()
                .getStatusUserList(leappId,offset,new MomentManager.CallbackReturnTListener<BaseMomentListModel<MomentModel>>() {
                    @Override
                    public void errorMsg(String msg) {
                        // Resets the parent's loadingMore flag so a later scroll can retry; the
                        // toast is skipped when the fragment is no longer attached.
                        loadingMore = false;
                        if (getContext() != null) {
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void success(final BaseMomentListModel<MomentModel> momentModelBaseMomentListModel) {
                        updateData(clear,fixDataWithLogNameAndInfo(momentModelBaseMomentListModel));
                    }
                });
    }

    /**
     * Converts the response to the parent's list model and stamps each moment with this page's log
     * name and info, so every moment carries the userPage source into its own logging. Each item
     * is cast to MomentModel.
     */
    private TypicalListModel fixDataWithLogNameAndInfo(BaseMomentListModel<MomentModel> momentModelBaseMomentListModel){
        TypicalListModel tempTypicalListModel = momentModelBaseMomentListModel.baseModel2TypicalModel();
        for (int index = 0; index < tempTypicalListModel.getData().size(); index++){
            MomentModel momentModel = (MomentModel)tempTypicalListModel.getData().get(index);
            momentModel.setLogNameAndInfo(getLogName(),getLogInfo());
        }
        return tempTypicalListModel;
    }
    @Override
    public TypicalSlideItemAdapter.OnSlideItemViewHolderTemplateCreation getCustomViewHolderTemplateCreation() {
        return new TypicalSlideItemAdapter.OnSlideItemViewHolderTemplateCreation() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
                return MomentViewHolder.createViewHolder(context,parent);
            }

            @Override
            public RecyclerView.ViewHolder createNoneViewHolder(Context context, ViewGroup parent) {
                return BlankDoubleLineViewHolder.createViewHolder(context,parent);
            }

            @Override
            public void updateNoneData(Object object) {

            }

            @Override
            public void updateOriginData(int position, Object object) {
                updateOneData(position,(MomentModel)object);
            }

            @Override
            public void addNewDataToTopPosition(Object object) {
                addOneData(0,(MomentModel)object);
            }

            // A CommentConfig opens the comment box for that moment; any other object, null
            // included, hides it.
            @Override
            public void updateBottomView(Object object) {
                if(object instanceof CommentConfig)
                    momentInputView.setViewVisibility((CommentConfig)object,View.VISIBLE);
                else
                    momentInputView.setViewVisibility(null,View.GONE);
            }

        };
    }

    @Override
    public View getBottomView() {
        momentInputView = new MomentInputView(getContext());
        momentInputView.setOnMomentInputViewListener(new MomentInputView.OnMomentInputViewListener<MomentModel>() {
            @Override
            public void sendCommentSuccessful(CommentConfig<MomentModel> commentConfig, CommentModel commentModel) {
                MomentModel momentModel = commentConfig.getOldData();
                momentModel.getCommentList().add(commentModel);
                updateOneData(commentConfig.getPositionInList(),momentModel);
            }
        });
        return momentInputView;
    }

    @Override
    public void onScrolledRecyclerView() {
        showLog(false);
    }

    @Override
    public void onRecyclerViewScrollStateChanged() {
        momentInputView.setViewVisibility(null,View.GONE);
    }

    @Override
    public BlankDoubleLineViewHolder.BlankDoubleLineModel loadNoneData() {
        if (getContext() == null) {
            return null;
        }
        BlankDoubleLineViewHolder.BlankDoubleLineModel blankDoubleLineModel = new BlankDoubleLineViewHolder.BlankDoubleLineModel(ContextCompat.getDrawable(getContext(), R.drawable.blank_moment), getString(R.string.momentlist_type_blankerror));
        return blankDoubleLineModel;
    }

    /**
     * Reloads the list from offset "0" with clear set, so a new moment shows up through a full
     * refresh.
     */
    public void addMomentToTop(Object object){
        loadMore(true,"0");
    }


    @Override
    public String getLogName() {
        return "userPage";
    }

    @Override
    public String getLogInfo() {
        return new FromDetailBuilder().setTab("moment").setId(leappId).generateFromDetailJson();
    }

}
