/*
 * Drives one user's moment timeline. The constructor reads the user id from the view, builds the
 * RecyclerView, adapter and scroll listener, then loads the profile and the first page. One
 * BaseListModel is shared with the adapter, so every load, delete or status change edits it in
 * place and then calls notifyDataSetChanged. Adapter callbacks either open a deep link through
 * startActivity, or change a like or favourite on the model at once, send the request, and undo
 * the change when the request ends in onMsg. Paging runs through refreshData, which fires when
 * scrolling stops on the last row.
 */
package com.selnevo.support.momentsmodule.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.base.IBaseView;
import com.selnevo.support.momentsmodule.base.MomentBaseStartActivityPresenter;
import com.selnevo.support.momentsmodule.base.MomentBaseSubscriber;
import com.selnevo.support.momentsmodule.manager.MomentListNetworkManager;
import com.selnevo.support.momentsmodule.model.entity.BaseListModel;
import com.selnevo.support.momentsmodule.model.entity.MomentModel;
import com.selnevo.support.momentsmodule.model.entity.MomentUserInfo;
import com.selnevo.support.momentsmodule.model.response.MomentJsonResponse;
import com.selnevo.support.momentsmodule.ui.adapter.MomentUserListAdapter;
import com.selnevo.support.momentsmodule.util.FavouriteStatusManager;

import rx.android.schedulers.AndroidSchedulers;

public class MomentUserListPresenter extends MomentBaseStartActivityPresenter implements MomentUserListContract.Presenter {


    private Context mContext;
    private MomentUserListContract.View mView;
    private MomentUserListAdapter momentListAdapter;

    /**
     * Read once from the view in the constructor; used as the owner id for the account lookup, the
     * profile refresh and every history request.
     */
    private String currentUserId;
    /**
     * Never null after initRecyclerView, because an empty MomentUserInfo is used when the account
     * has none; refreshUserInfo later fills this same object in place.
     */
    private MomentUserInfo currentUserInfo;

    /**
     * Backing list handed to the adapter; its hasMore and lastId carry the paging cursor from one
     * refreshData call to the next.
     */
    private BaseListModel<MomentModel> momentModelBaseListModel;
    /**
     * Kept as a field so the scroll listener can ask it for the last visible row.
     */
    private LinearLayoutManager linearLayoutManager;


    /**
     * Positions passed to these callbacks index into momentModelBaseListModel's data as it was at
     * the time of the click. The rollbacks in onMsg use the moment captured then, since rows can
     * shift while the request is in flight.
     */
    private MomentUserListAdapter.OnMomentUserListAdapterListener onMomentUserListAdapterListener = new MomentUserListAdapter.OnMomentUserListAdapterListener() {
        // Stores the expanded state on the model rather than on the view, so the adapter redraws
        // the row from it.
        @Override
        public void changeExpandTextViewStatus(int position, boolean isExpand) {
            momentModelBaseListModel.getData().get(position).setExpandOfExpandTextView(isExpand);
            momentListAdapter.notifyDataSetChanged();
        }

        @Override
        public void clickUserNameToForward(String leappId) {
            startActivity(mContext,"amaze://userinfo?userid=" + leappId);
        }

        @Override
        public void forwardMoment(int displayId) {
            startActivity(mContext,"moments://publish-moment?forwardcardid=" + displayId);
        }

        @Override
        public void favouriteMoment(final int momentPosition,final int displayId) {
            // Optimistic update: the shared favourite cache and the model change before the
            // request, so the row shows the new state at once, and onMsg undoes both.
            FavouriteStatusManager.getInstance().addFavourite(displayId);
            final MomentModel momentModel = momentModelBaseListModel.getData().get(momentPosition);
            momentModel.setIsFavourite(1);
            momentListAdapter.notifyDataSetChanged();
            MomentListNetworkManager.getInstance().addFavourite(displayId + "").observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<Void>() {
                @Override
                public void onFilterNext(Void aVoid) {

                }
                @Override
                public void onMsg(String msg) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    if (FavouriteStatusManager.getInstance().containsFavourite(displayId)) {
                        FavouriteStatusManager.getInstance().removeFavourite(displayId);
                    }
                    momentModel.setIsFavourite(0);
                    momentListAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void unfavouriteMoment(final int momentPosition,final int displayId) {
            if (FavouriteStatusManager.getInstance().containsFavourite(displayId)) {
                FavouriteStatusManager.getInstance().removeFavourite(displayId);
            }
            final MomentModel momentModel = momentModelBaseListModel.getData().get(momentPosition);
            momentModel.setIsFavourite(0);
            momentListAdapter.notifyDataSetChanged();
            MomentListNetworkManager.getInstance().deleteFavourite(displayId + "").observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<Void>() {
                @Override
                public void onFilterNext(Void aVoid) {

                }
                @Override
                public void onMsg(String msg) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    // The rollback re-adds the id to the cache and marks the moment favourited
                    // again, which restores the state from before the click.
                    FavouriteStatusManager.getInstance().addFavourite(displayId);
                    momentModel.setIsFavourite(1);
                    momentListAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void thumbupMoment(final int momentPosition,final int displayId) {
            final MomentModel momentModel = momentModelBaseListModel.getData().get(momentPosition);
            // Adds the current user's id and display name to the moment's likes; the rollback in
            // onMsg removes the like by id alone.
            momentModel.thumbUpMoment(currentUserInfo.getLeappId(),currentUserInfo.getNickNameOrAlias());
            momentListAdapter.notifyDataSetChanged();
            MomentListNetworkManager.getInstance().thumbUp(displayId + "").observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<Void>() {
                @Override
                public void onFilterNext(Void aVoid) {

                }
                @Override
                public void onMsg(String msg) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    momentModel.thumbDownMoment(currentUserInfo.getLeappId());
                    momentListAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void unthumbupMoment(final int momentPosition,final int displayId) {
            final MomentModel momentModel = momentModelBaseListModel.getData().get(momentPosition);
            momentModel.thumbDownMoment(currentUserInfo.getLeappId());
            momentListAdapter.notifyDataSetChanged();
            MomentListNetworkManager.getInstance().thumbDown(displayId + "").observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<Void>() {
                @Override
                public void onFilterNext(Void aVoid) {
                }
                @Override
                public void onMsg(String msg) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    // Restores the like with the same id and name that thumbupMoment adds, so a
                    // failed unlike leaves the moment as it was.
                    momentModel.thumbUpMoment(currentUserInfo.getLeappId(),currentUserInfo.getNickNameOrAlias());
                    momentListAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void clickAmazeVideo(String videoId) {
            startActivity(mContext,"amaze://play?id=" + videoId);
        }

        @Override
        public void clickDetailMoment(String displayId) {
            startActivity(mContext, "moments://moment-detail?cardid=" +displayId);
        }

        @Override
        public void updateMomentCover() {

        }

        @Override
        public void forwardToCommentActivity(String displayId) {
            startActivity(mContext,"moments://comment-list?cardid=" + displayId);
        }

        @Override
        public void deleteMoment(int momentPosition, String displayId) {
            // The position is passed along, but after a successful delete the row is found by
            // display id.
            deleteMomentInUserList(momentPosition,displayId);
        }
    };

    /**
     * The user id must be read from the view before initRecyclerView runs, because that method
     * uses it for the account lookup and for both first requests.
     */
    public MomentUserListPresenter(MomentUserListContract.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
        this.currentUserId = this.mView.getCurrentUserId();
        initRecyclerView();
    }

    // Presenter方法
    @Override
    public void attachView(@NonNull IBaseView view) {

    }

    @Override
    public void detachView() {

    }


    // Inner Method
    public void initRecyclerView() {
        // Cached profile for this user, if AccountManager holds one. The adapter receives this
        // object, so it must be set before the adapter is built.
        currentUserInfo = AccountManager.getInstance().getUserInfoInAnyModel(currentUserId,MomentUserInfo.class);
        if (currentUserInfo == null) {
            currentUserInfo = new MomentUserInfo();
        }
        momentModelBaseListModel = new BaseListModel<>();
        RecyclerView mainRecyclerView = mView.getMainRecyclerView();
        linearLayoutManager = new LinearLayoutManager(mContext);
        mainRecyclerView.setLayoutManager(linearLayoutManager);
        momentListAdapter = new MomentUserListAdapter(mContext,currentUserInfo,momentModelBaseListModel);
        momentListAdapter.setOnMomentUserListAdapterListener(onMomentUserListAdapterListener);
        mainRecyclerView.setAdapter(momentListAdapter);
        // Pauses Fresco image loading while the user drags and resumes it once scrolling stops;
        // settling leaves the pipeline as it was.
        mainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last visible row, updated on every scroll event and read when scrolling goes idle.
            int lastPosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Fresco.getImagePipeline().resume();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Fresco.getImagePipeline().pause();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
                // Loads the next page only when the list comes to rest with the adapter's final
                // row visible and the server reported more. For example, with 20 rows loaded, row
                // 19 visible and hasMore 1, this calls refreshData(false).
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition == momentListAdapter.getItemCount() - 1) {
                    if (momentModelBaseListModel.getHasMore() == 1) {
                        refreshData(false);
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastPosition = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        // Both requests start here, and each redraws through the adapter when its own result
        // arrives.
        refreshUserInfo();
        refreshData(true);
    }

    public void refreshUserInfo() {
        AccountManager.getInstance().updateUserInfoInMomentsModule(currentUserId, new AccountManager.CallbackListener() {
            @Override
            public void errorMsg(String s) {
                Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success() {
                MomentUserInfo currentUserInfo1 = AccountManager.getInstance().getUserInfoInAnyModel(currentUserId, MomentUserInfo.class);
                // Copies the fresh data into the existing object instead of reassigning the field,
                // so the instance the adapter was given sees the update.
                currentUserInfo.updateMomentUserInfo(currentUserInfo1);
                momentListAdapter.notifyDataSetChanged();
            }
        });
    }


    public void refreshData(final boolean refresh) {
        // isRefreshing works as a lock: while a load is in flight, any further call returns at
        // once, so a pull-to-refresh and a page load triggered by scrolling cannot overlap.
        if (!mView.isRefreshing()) {
            mView.setRefreshing(true);
        } else {
            return;
        }

        // The first page when refresh is true; otherwise the cursor saved from the previous
        // response.
        final String requestLastId = refresh ? "0" : momentModelBaseListModel.getLastId();

        // hasMore 0 means the last page was already loaded. The spinner set above is cleared
        // before returning. A refresh always starts from the first page.
        if (!refresh && momentModelBaseListModel.getHasMore() == 0) {
            mView.setRefreshing(false);
            return;
        }

        // Requests pages of 20 items, starting after requestLastId ("0" on a refresh).
        MomentListNetworkManager.getInstance().getHistoryCardList(currentUserId, requestLastId, "20").
                observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<BaseListModel<MomentJsonResponse>>() {
                    @Override
                    public void onFilterNext(BaseListModel<MomentJsonResponse> momentIndexBaseListModel) {
                        // The cursor is taken from every response, so the next page request
                        // continues after this one.
                        momentModelBaseListModel.setHasMore(momentIndexBaseListModel.getHasMore());
                        momentModelBaseListModel.setLastId(momentIndexBaseListModel.getLastId());
                        if (refresh) {
                            // Old rows are cleared only when the response arrives, so the list
                            // stays visible during a reload and is replaced in one redraw.
                            momentModelBaseListModel.getData().clear();
                        }
                        for (MomentJsonResponse momentJsonModel : momentIndexBaseListModel.getData()) {
                            MomentModel momentModel = MomentModel.jsonResponse2model(momentJsonModel);
                            // The local favourite cache can only set the flag: an id in the cache
                            // marks the moment favourited, and an id not in it leaves the parsed
                            // value.
                            if (FavouriteStatusManager.getInstance().containsFavourite(momentModel.getDisplayId())) {
                                momentModel.setIsFavourite(1);
                            }
                            momentModelBaseListModel.getData().add(momentModel);
                        }
                        momentListAdapter.notifyDataSetChanged();
                        mView.setRefreshing(false);
                    }

                    @Override
                    public void onMsg(String msg) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        // Clearing the spinner on failure releases the isRefreshing guard, so a
                        // later scroll or pull can retry.
                        mView.setRefreshing(false);
                    }
                });
    }

    public void deleteMomentInUserList(final int momentPosition,final String dispalyId) {
        final NormalDialog dialog = new NormalDialog(mContext);
        // Confirmation dialog with cancel and confirm labels; the two listeners below are given in
        // the same order as these labels.
        dialog.content(mContext.getString(R.string.delete_moment_hint)).style(1)
                .cornerRadius(5).title(" ").btnText(mContext.getString(R.string.cancel),mContext.getString(R.string.confirm)).show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // The dialog is dismissed right after the request is sent. The result arrives
                // later, and only a success changes the list.
                MomentListNetworkManager.getInstance().deleteMoment(dispalyId).observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<Void>() {
                    @Override
                    public void onFilterNext(Void aVoid) {
                        // The item is looked up by its display id, since the list may have changed
                        // since the delete was requested.
                        for (int i = 0; i < momentModelBaseListModel.getData().size(); i++) {
                            if (String.valueOf(momentModelBaseListModel.getData().get(i).getDisplayId()).equals(dispalyId)) {
                                momentModelBaseListModel.getData().remove(i);
                                break;
                            }
                        }
                        momentListAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onMsg(String msg) {
                        // On failure the list is left untouched and only the message is shown.
                        Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.dismiss();
            }
        });
    }
}
