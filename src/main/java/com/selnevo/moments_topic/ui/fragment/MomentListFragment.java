/*
 * Shows one of five moment feeds, chosen by the int type stored in the fragment arguments, inside
 * a refreshable recycler list. loadMore sends each type to its own MomentManager request, stamps
 * every returned item with this tab's log name and info, and passes the list to updateData.
 * Bulletins for the header are loaded only for the suggest feed. A comment input view serves as
 * the bottom view; adapter callbacks show or hide it, and a successful comment updates the
 * matching row. Exposure logging through ShowLogger starts on scroll, resume and tab return, and
 * ends on pause or when the user leaves the tab. onCreate must run before the other methods
 * because it reads momentType and builds the logger.
 */
package com.selnevo.moments_topic.ui.fragment;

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
import com.selnevo.moments_topic.model.BulletinModel;
import com.selnevo.moments_topic.model.CommentConfig;
import com.selnevo.moments_topic.model.CommentModel;
import com.selnevo.moments_topic.model.MomentModel;
import com.selnevo.moments_topic.model.log.MomentShowLogConvert;
import com.selnevo.moments_topic.ui.viewholder.BlankDoubleLineViewHolder;
import com.selnevo.moments_topic.ui.viewholder.MomentViewHolder;
import com.selnevo.moments_topic.ui.viewholder.RecommandHeaderViewHolder;
import com.selnevo.moments_topic.ui.weight.MomentInputView;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.selnevo.typicalslideview.model.TypicalListModel;
import com.selnevo.typicalslideview.ui.adapter.TypicalItemAdapter;
import com.selnevo.typicalslideview.ui.fragment.TypicalRefreshRecyclerViewFragment;

import java.util.List;

/**
 * 动态列表
 */

public class MomentListFragment extends TypicalRefreshRecyclerViewFragment<RecommandHeaderViewHolder.ViewHolderModel, MomentModel, BlankDoubleLineViewHolder.BlankDoubleLineModel> {
    /**
     * Type codes for the feeds. The tab logic also compares them as strings, so the friend feed's
     * tab info must be "4".
     */
    public static final int MOMENT_TYPE_NEW = 1;
    public static final int MOMENT_TYPE_SUGGEST = 2;
    public static final int MOMENT_TYPE_FOLLOW = 3;
    public static final int MOMENT_TYPE_FRIEND = 4;
    public static final int MOMENT_TYPE_FAVOURITE = 5;
    /**
     * Read from the arguments in onCreate. Its default of 0 matches no constant: loadMore then
     * only calls updateError(""), and loadNoneData returns null.
     */
    int momentType;
    /**
     * Assigned in getBottomView. updateBottomView and onRecyclerViewScrollStateChanged use it
     * without a null check, so getBottomView must run before either of them.
     */
    MomentInputView<MomentModel> momentInputView;
    /**
     * Lets the first onResume only set the flag, so the login check and the logging in onResume
     * run only on later resumes.
     */
    private boolean hasResume = false;
    /**
     * The last login state this fragment acted on. loadMore sets it to true when the friend or
     * follow feed loads while logged in. onResume compares it with the current state and reloads
     * when they differ.
     */
    private boolean loginStatus = false;
    /**
     * Tab info of the selected tab, set by setTabInition and setTabSelected. It starts empty and
     * so matches no type, which means onPause ends no exposure until a tab has been recorded.
     */
    private String currentSelectedMomentType = "";
    /**
     * Built in onCreate from getLogName and getLogInfo, and both of those depend on momentType.
     */
    ShowLogger showLogGeneration;

    /**
     * Lets the host react when the comment input is shown (true) or hidden (false).
     */
    public interface OnMomentListFragmentListener{
        void onMomentInputViewChange(boolean show);
    }

    OnMomentListFragmentListener onMomentListFragmentListener;

    public void setOnMomentListFragmentListener(OnMomentListFragmentListener onMomentListFragmentListener) {
        this.onMomentListFragmentListener = onMomentListFragmentListener;
    }

    /**
     * The only place that puts "momentType" into the arguments. onCreate calls
     * getArguments().getInt, so the fragment must be created through this factory.
     */
    public static MomentListFragment newInstance(int momentType){
        Bundle args = new Bundle();
        args.putInt("momentType", momentType);
        MomentListFragment fragment = new MomentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the ShowLogger line, because getLogName and getLogInfo branch on
        // momentType.
        momentType = getArguments().getInt("momentType");
        showLogGeneration = new ShowLogger(getLogName(), getLogInfo());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only records that it happened. From the second resume on, a login
        // change triggers a reload and exposure is logged again.
        if(!hasResume){
            hasResume = true;
        }else{
            // Example: loginStatus is false and the user logs in elsewhere, then comes back.
            // hasLogin() is true, which differs, so the field becomes true and the list reloads
            // with reset, nextId "" and page 0. The state is read again rather than copied from
            // the comparison.
            if(AccountManager.getInstance().hasLogin() != loginStatus){
                loginStatus = AccountManager.getInstance().hasLogin();
                loadMore(true, "", 0);
            }
            // 进入Page不要详细的日志
            showLog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Exposure ends only when this fragment's type is the selected tab, so pausing a hidden
        // tab does not close logging for it.
        if(showLogGeneration != null && currentSelectedMomentType.equals(String.valueOf(momentType))){
            // 结束曝光
            showLogGeneration.endExposure((List) null);
        }
    }

    /**
     * isReset is passed through to updateData. nextId is the cursor for the new, suggest, follow
     * and friend feeds, and page is used only by the favourite feed. Every network path sends
     * errors to updateError and also shows a toast.
     */
    @Override
    public void loadMore(boolean isReset, String nextId, int page) {
        // The friend and follow feeds need a login. Without one, no request is made and an empty
        // list plus updateError("") is reported at once.
        if(momentType == MOMENT_TYPE_FRIEND){
            if(AccountManager.getInstance().hasLogin()){
                loginStatus = true;
                // On success the list goes through fixDataWithLogNameAndInfo before updateData, so
                // every item carries this tab's log context.
                MomentManager.getInstance().getFriendCardList(nextId, new MomentManager.CallbackReturnTListener<BaseMomentListModel<MomentModel>>() {
                    @Override
                    public void errorMsg(String errorMsg) {
                        updateError(errorMsg);
                        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void success(BaseMomentListModel<MomentModel> data) {
                        updateData(isReset, fixDataWithLogNameAndInfo(data));
                    }
                });
            }else{
                // Logged-out case: an empty TypicalListModel is passed with the same isReset flag,
                // then an empty error string.
                updateData(isReset, new TypicalListModel<MomentModel>());
                updateError("");
            }
        }else if(momentType == MOMENT_TYPE_FOLLOW){
            if(AccountManager.getInstance().hasLogin()) {
                loginStatus = true;
                MomentManager.getInstance().getFollowCardList(nextId, new MomentManager.CallbackReturnTListener<BaseMomentListModel<MomentModel>>() {
                    @Override
                    public void errorMsg(String errorMsg) {
                        updateError(errorMsg);
                        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void success(BaseMomentListModel<MomentModel> data) {
                        updateData(isReset, fixDataWithLogNameAndInfo(data));
                    }
                });
            }else{
                updateData(isReset, new TypicalListModel<MomentModel>());
                updateError("");
            }
        }else if(momentType == MOMENT_TYPE_SUGGEST){
            //请求推荐列表
            MomentManager.getInstance().getSuggestCardList(nextId, new MomentManager.CallbackReturnTListener<BaseMomentListModel<MomentModel>>() {
                @Override
                public void errorMsg(String errorMsg) {
                    updateError(errorMsg);
                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void success(BaseMomentListModel<MomentModel> data) {
                    updateData(isReset, fixDataWithLogNameAndInfo(data));
                }
            });
        }else if(momentType == MOMENT_TYPE_NEW){
            MomentManager.getInstance().getStatusUpToDateList(nextId, new MomentManager.CallbackReturnTListener<BaseMomentListModel<MomentModel>>() {
                @Override
                public void errorMsg(String errorMsg) {
                    updateError(errorMsg);
                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void success(BaseMomentListModel<MomentModel> data) {
                    updateData(isReset, fixDataWithLogNameAndInfo(data));
                }
            });
        }else if(momentType == MOMENT_TYPE_FAVOURITE){
            // The favourite feed is paged by page number, not by the nextId cursor.
            MomentManager.getInstance().getStatusFavouriteList(page, new MomentManager.CallbackReturnTListener<BaseMomentListModel<MomentModel>>() {
                @Override
                public void errorMsg(String errorMsg) {
                    updateError(errorMsg);
                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void success(BaseMomentListModel<MomentModel> data) {
                    updateData(isReset, fixDataWithLogNameAndInfo(data));
                }
            });
        }else{
            // Unknown type: no request, only an empty error.
            updateError("");
        }
    }

    /**
     * Converts the response with baseModel2TypicalModel, then sets the log name and info on each
     * element, cast to MomentModel. An empty list leaves the loop with nothing to do. The
     * converted model is what gets returned.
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
    public RecommandHeaderViewHolder.ViewHolderModel loadHeadData() {
        // Only the suggest feed asks for bulletins. The header arrives later through
        // updateHeaderData when the callback succeeds, and this method returns null for every
        // type. A failure shows only a toast and does not call updateError.
        if(momentType == MOMENT_TYPE_SUGGEST){
            MomentManager.getInstance().getBulletinList(new MomentManager.CallbackReturnTListener<List<BulletinModel>>() {
                @Override
                public void errorMsg(String errorMsg) {
                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void success(List<BulletinModel> data) {
                    RecommandHeaderViewHolder.ViewHolderModel viewHolderModel = new RecommandHeaderViewHolder.ViewHolderModel(data);
                    updateHeaderData(viewHolderModel);
                }
            });
        }
        return null;
    }

    @Override
    public BlankDoubleLineViewHolder.BlankDoubleLineModel loadNoneData() {
        // The follow, friend, suggest and new feeds all use the blank_moment drawable with a tip
        // string for that type. The favourite feed uses blank_collection plus a second hint line.
        // Any other type returns null.
        String blankTip = "";
        BlankDoubleLineViewHolder.BlankDoubleLineModel model = null;
        switch (momentType){
            case MOMENT_TYPE_FOLLOW:
                blankTip = getString(R.string.momentlist_type_blankerror_follow);
                model = new BlankDoubleLineViewHolder.BlankDoubleLineModel(ContextCompat.getDrawable(getContext(), R.drawable.blank_moment),
                        blankTip);
                break;
            case MOMENT_TYPE_FRIEND:
                blankTip = getString(R.string.momentlist_type_blankerror_friend);
                model = new BlankDoubleLineViewHolder.BlankDoubleLineModel(ContextCompat.getDrawable(getContext(), R.drawable.blank_moment), blankTip);
                break;
            case MOMENT_TYPE_SUGGEST:
                blankTip = getString(R.string.momentlist_type_blankerror_suggest);
                model = new BlankDoubleLineViewHolder.BlankDoubleLineModel(ContextCompat.getDrawable(getContext(), R.drawable.blank_moment), blankTip);
                break;
            case MOMENT_TYPE_NEW:
                blankTip = getString(R.string.momentlist_type_blankerror_new);
                model = new BlankDoubleLineViewHolder.BlankDoubleLineModel(ContextCompat.getDrawable(getContext(), R.drawable.blank_moment), blankTip);
                break;
            case MOMENT_TYPE_FAVOURITE:
                blankTip = getString(R.string.blank_collect_moment);
                String info = getString(R.string.blank_collect_moment_hint);
                model = new BlankDoubleLineViewHolder.BlankDoubleLineModel(ContextCompat.getDrawable(getContext(), R.drawable.blank_collection), blankTip, info);
                break;
        }
        return model;
    }

    @Override
    public TypicalItemAdapter.OnItemViewHolderTemplateCreation getCustomViewHolderTemplateCreation() {
        // Sends adapter item events back to this fragment's updateNoneData, updateOneData and
        // addOneData. Header updates from the adapter are ignored.
        return new TypicalItemAdapter.OnItemViewHolderTemplateCreation() {
            @Override
            public void updateHeadData(Object data) {}

            @Override
            public void updateNoneData(Object data) {
                MomentListFragment.this.updateNoneData((BlankDoubleLineViewHolder.BlankDoubleLineModel) data);
            }

            @Override
            public void updateItemOriginData(int position, Object data) {
                MomentListFragment.this.updateOneData(position, (MomentModel)data);
            }

            @Override
            public void addNewItemDataToTopPosition(Object data) {
                // New items are always inserted at index 0.
                MomentListFragment.this.addOneData(0, (MomentModel)data);
            }

            @Override
            public RecyclerView.ViewHolder createHeadViewHolder(Context context, ViewGroup parent) {
                return RecommandHeaderViewHolder.createViewHolder(context, parent);
            }

            @Override
            public RecyclerView.ViewHolder createItemViewHolder(Context context, ViewGroup parent) {
                return MomentViewHolder.createViewHolder(context, parent);
            }

            @Override
            public RecyclerView.ViewHolder createNoneViewHolder(Context context, ViewGroup parent) {
                return BlankDoubleLineViewHolder.createViewHolder(context, parent);
            }

            @Override
            public void updateBottomView(Object data) {
                // A CommentConfig shows the input view bound to that config and notifies the
                // listener with true. Any other value, null included, hides the view without
                // telling the listener.
                if(data instanceof CommentConfig){
                    momentInputView.setViewVisibility((CommentConfig< MomentModel >)data, View.VISIBLE);
                    if(onMomentListFragmentListener != null){
                        onMomentListFragmentListener.onMomentInputViewChange(true);
                    }
                }else{
                    momentInputView.setViewVisibility(null, View.GONE);
                }
            }
        };
    }

    @Override
    public View getBottomView() {
        // Each call builds a new input view and replaces the field, so callbacks use whichever
        // view was created last.
        momentInputView = new MomentInputView< MomentModel >(getContext());
        momentInputView .setOnMomentInputViewListener(new MomentInputView.OnMomentInputViewListener< MomentModel >() {
            @Override
            public void sendCommentSuccessful(CommentConfig< MomentModel > commentConfig,CommentModel data) {
                MomentModel momentModel = commentConfig.getOldData();
                // The comment is added to the local list and the row refreshed only when
                // getIsPublic() is not 1. For a value of 1 the list stays as it is.
                // getPositionInList gives the row that updateOneData refreshes.
                if(momentModel.getIsPublic() != 1){
                    momentModel.getCommentList().add(data);
                    updateOneData(commentConfig.getPositionInList(), momentModel);
                }
            }
        });
        return momentInputView ;
    }

    @Override
    public void onScrolledRecyclerView() {
        // Every scroll callback records exposure again for the visible rows.
        showLog();
    }

    @Override
    public void onRecyclerViewScrollStateChanged() {
        // Any change in scroll state hides the input view and notifies the listener with false,
        // even if the view was already hidden.
        momentInputView.setViewVisibility(null, View.GONE);
        if(onMomentListFragmentListener != null){
            onMomentListFragmentListener.onMomentInputViewChange(false);
        }
    }

    public void addMomentToTop(Object o){
        // The argument is ignored. This performs a full reset reload with cursor "0" and page 0,
        // whereas onResume passes "".
        loadMore(true, "0", 0);
    }

    private void showLog(){
        if(showLogGeneration!=null){
            // Gives the logger the layout manager and list height. The callback turns an adapter
            // position into log data from the item's basic status, or into null when no
            // MomentModel is at that position.
            showLogGeneration.onLinearScroll(getLinearLayoutManager(), getRecyclerViewHeight(), new ShowLogger.ItemPositionCallback() {
                @Override
                public ShowOriginData callbackAdapterPosition(int position) {
                    MomentModel momentModel = getObjectByAdapterPosition(position);
                    if(momentModel!=null){
                        return MomentShowLogConvert.convert(momentModel.getBasicStatus());
                    }
                    return null;
                }
            });
        }
    }

    private void onLogin(){
        startActivity("amaze://login");
    }

    @Override
    public void setTabSelected(String lastSelectedTabInfo, String currentTabInfoSelected) {
        super.setTabSelected(lastSelectedTabInfo, currentTabInfoSelected);
        currentSelectedMomentType = currentTabInfoSelected;
        if(showLogGeneration != null){
            if(lastSelectedTabInfo.equals(String.valueOf(momentType))){
                // 离开当前页面，结束曝光
                showLogGeneration.endExposure((List) null);
            }else if(currentTabInfoSelected.equals(String.valueOf(momentType))){
                // 切换回来，恢复曝光
                showLogGeneration.updateDurations();
                showLog();
            }
        }
    }

    @Override
    public void setTabInition(String currentTabInfoSelected) {
        super.setTabInition(currentTabInfoSelected);
        currentSelectedMomentType = currentTabInfoSelected;
    }

    @Override
    public String getLogName() {
        // The favourite feed logs as "myFavourites" and every other type logs as "moments".
        if(momentType == MOMENT_TYPE_FAVOURITE){
            return "myFavourites";
        }
        return "moments";
    }

    @Override
    public String getLogInfo() {
        // Builds a from-detail JSON with a tab label for each type. An unknown type gives null,
        // and fixDataWithLogNameAndInfo and the logger then receive that null.
        String logInfo = null;
        switch (momentType){
            case MOMENT_TYPE_FOLLOW:
                logInfo = new FromDetailBuilder().setTab("follow").generateFromDetailJson();
                break;
            case MOMENT_TYPE_FRIEND:
                logInfo = new FromDetailBuilder().setTab("friends").generateFromDetailJson();
                break;
            case MOMENT_TYPE_SUGGEST:
                logInfo = new FromDetailBuilder().setTab("rec").generateFromDetailJson();
                break;
            case MOMENT_TYPE_NEW:
                logInfo = new FromDetailBuilder().setTab("new").generateFromDetailJson();
                break;
            case MOMENT_TYPE_FAVOURITE:
                logInfo = new FromDetailBuilder().setTab("moment").generateFromDetailJson();
                break;
        }
        return logInfo;
    }
}
