/*
 * Drives a paged moments feed shown in a RecyclerView. The adapter and every handler share one
 * list model. initRecyclerView wires the adapter, scroll and touch listeners, then loads the first
 * page. The adapter's callbacks either start screens by URI or send network calls whose results
 * come back on the main thread, change the shared list and call notifyDataSetChanged. refreshData
 * pages by a lastId cursor and a hasMore flag kept on that same model. Comment publishing needs
 * showEditTextBody to run first, because it stores the target positions that publishComment reads.
 */
package com.selnevo.support.momentsmodule.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.selnevo.support.accountuimodule.util.StringUtils;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.base.IBaseView;
import com.selnevo.support.momentsmodule.base.MomentBaseStartActivityPresenter;
import com.selnevo.support.momentsmodule.base.MomentBaseSubscriber;
import com.selnevo.support.momentsmodule.event.MomentEventBusManager;
import com.selnevo.support.momentsmodule.event.RefreshMomentListEvent;
import com.selnevo.support.momentsmodule.manager.MomentListNetworkManager;
import com.selnevo.support.momentsmodule.model.entity.BaseListModel;
import com.selnevo.support.momentsmodule.model.entity.CommentConfig;
import com.selnevo.support.momentsmodule.model.entity.CommentModel;
import com.selnevo.support.momentsmodule.model.entity.MomentModel;
import com.selnevo.support.momentsmodule.model.entity.MomentUserInfo;
import com.selnevo.support.momentsmodule.model.entity.NotifyBubble;
import com.selnevo.support.momentsmodule.model.response.MomentJsonResponse;
import com.selnevo.support.momentsmodule.ui.adapter.MomentListAdapter;
import com.selnevo.support.momentsmodule.util.FavouriteStatusManager;

import rx.android.schedulers.AndroidSchedulers;

public class MomentListPresenter extends MomentBaseStartActivityPresenter implements MomentListContract.Presenter {
    /**
     * The screen that supplies the RecyclerView, the refresh indicator and the comment input; it
     * is set in the constructor before initRecyclerView reads it.
     */
    private MomentListContract.View mView;
    private Context mContext;
    private MomentListAdapter momentListAdapter;
    /**
     * The one list object handed to the adapter, so handlers change its data in place and then
     * notify. It also carries the paging cursor (lastId) and hasMore, both overwritten from each
     * page response.
     */
    private BaseListModel<MomentModel> momentModelBaseListModel;
    /**
     * The current user, also given to the adapter. refreshSelfInfo updates this same object in
     * place, so the adapter sees new values without being handed a new reference.
     */
    private MomentUserInfo selfInfo;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Written by showEditTextBody and read by publishComment. It holds the moment and comment
     * positions captured when the input opened.
     */
    private CommentConfig currentCommentConfig;


    /**
     * Several handlers update the list before the request returns and roll back in onMsg. The
     * rollback uses the moment captured at click time, since rows can shift while the request is
     * in flight.
     */
    private MomentListAdapter.OnMomentListAdapterListener onMomentListAdapterListener = new MomentListAdapter.OnMomentListAdapterListener() {
        @Override
        public void clickUserNameToForward(String leappId) {
            startActivity(mContext, "amaze://userinfo?userid=" + leappId);
        }

        @Override
        public void requestAddUser() {
            startActivity(mContext, "account://addfriend");
        }

        @Override
        public void forwardMoment(int cardId) {
            startActivity(mContext, "moments://publish-moment?forwardcardid=" + cardId);
        }

        @Override
        public void favouriteMoment(final int momentPosition, final int displayId) {
            // Records the id locally so that refreshData marks this moment as favourite again
            // after a reload.
            FavouriteStatusManager.getInstance().addFavourite(displayId);
            // momentPosition indexes the current data list directly; a position outside the list
            // throws here before any request is sent.
            final MomentModel momentModel = momentModelBaseListModel.getData().get(momentPosition);
            momentModel.setIsFavourite(1);
            momentListAdapter.notifyDataSetChanged();
            MomentListNetworkManager.getInstance().addFavourite(displayId + "").observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<Void>() {

                @Override
                public void onFilterNext(Void s) {
                }

                @Override
                public void onMsg(String message) {
                    // The local record is removed only if present, so a repeated rollback leaves
                    // the manager unchanged.
                    if (FavouriteStatusManager.getInstance().containsFavourite(displayId)) {
                        FavouriteStatusManager.getInstance().removeFavourite(displayId);
                    }
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    momentModel.setIsFavourite(0);
                    momentListAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void unfavouriteMoment(final int momentPosition, final int displayId) {
            // The local mark is dropped first, so a reload during the request already shows the
            // moment as not favourite.
            if (FavouriteStatusManager.getInstance().containsFavourite(displayId)) {
                FavouriteStatusManager.getInstance().removeFavourite(displayId);
            }
            final MomentModel momentModel = momentModelBaseListModel.getData().get(momentPosition);
            momentModel.setIsFavourite(0);
            momentListAdapter.notifyDataSetChanged();
            MomentListNetworkManager.getInstance().deleteFavourite(displayId + "").observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<Void>() {

                @Override
                public void onFilterNext(Void s) {
                }

                @Override
                public void onMsg(String message) {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    // Rollback puts back both the local record and the model flag, so the row and
                    // later reloads agree.
                    FavouriteStatusManager.getInstance().addFavourite(displayId);
                    momentModel.setIsFavourite(1);
                    momentListAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void thumbupMoment(final int momentPosition, final int displayId) {
            final MomentModel momentModel = momentModelBaseListModel.getData().get(momentPosition);
            // Adds the current user's id and display name to the moment's likes, matching what the
            // server will record.
            momentModel.thumbUpMoment(selfInfo.getLeappId(), selfInfo.getNickNameOrAlias());
            momentListAdapter.notifyDataSetChanged();
            MomentListNetworkManager.getInstance().thumbUp("" + displayId).observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<Void>() {

                @Override
                public void onFilterNext(Void s) {
                }

                @Override
                public void onMsg(String message) {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    // Rollback removes the like again by the user's id alone.
                    momentModel.thumbDownMoment(selfInfo.getLeappId());
                    momentListAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void unthumbupMoment(final int momentPosition, final int displayId) {
            final MomentModel momentModel = momentModelBaseListModel.getData().get(momentPosition);
            momentModel.thumbDownMoment(selfInfo.getLeappId());
            momentListAdapter.notifyDataSetChanged();
            MomentListNetworkManager.getInstance().thumbDown("" + displayId).observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<Void>() {

                @Override
                public void onFilterNext(Void s) {

                }

                @Override
                public void onMsg(String message) {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    // Rollback restores the like with the same id and name used when liking.
                    momentModel.thumbUpMoment(selfInfo.getLeappId(), selfInfo.getNickNameOrAlias());
                    momentListAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void deleteComment(final int cardId, final int commentId) {
            // Nothing changes until the server confirms, so no rollback is needed on failure.
            MomentListNetworkManager.getInstance().deleteComment(String.valueOf(cardId), String.valueOf(commentId)).observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<Void>() {

                @Override
                public void onFilterNext(Void s) {
                    // Linear search for the row whose displayId equals cardId, since positions may
                    // have shifted. If none matches, i ends equal to size (for example 3 for a
                    // three-item list), no comment is removed, but the adapter is still notified.
                    int i = 0;
                    while (i < momentModelBaseListModel.getData().size()) {
                        if (momentModelBaseListModel.getData().get(i).getDisplayId() == cardId) {
                            break;
                        }
                        i++;
                    }
                    if (i < momentModelBaseListModel.getData().size()) {
                        momentModelBaseListModel.getData().get(i).deleteComment(commentId);
                    }
                    momentListAdapter.notifyDataSetChanged();
                }

                @Override
                public void onMsg(String message) {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void showEditTextBody(String replyName, boolean forbidScroll, int circlePosition, int commentPosition) {
            // circlePosition indexes the moment and commentPosition indexes a comment inside it;
            // both are used later by publishComment.
            CommentConfig commentConfig = new CommentConfig(circlePosition, commentPosition);
            commentConfig.setForbidScroll(forbidScroll);
            commentConfig.setReplyName(replyName);
            currentCommentConfig = commentConfig;
            // Shows the input with this config so the view can apply forbidScroll and the reply
            // name.
            mView.updateEditTexttBodyViesible(View.VISIBLE, commentConfig);
        }

        @Override
        public void deleteMoment(final int momentPosition, final String cardId) {
            final NormalDialog dialog = new NormalDialog(mContext);
            // The first button cancels and the second confirms, matching the two setOnBtnClickL
            // listeners below.
            dialog.content(mContext.getString(R.string.delete_moment_hint)).style(1).cornerRadius(5f).title(" ").btnText(mContext.getString(R.string.cancel), mContext.getString(R.string.confirm)).show();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {

                    // The delete request is sent only from the confirm button.
                    MomentListNetworkManager.getInstance().deleteMoment(cardId).observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<Void>() {

                        @Override
                        public void onFilterNext(Void s) {
                            // The row is found by display id, so rows that moved while the
                            // request was in flight do not matter.
                            for (int i = 0; i < momentModelBaseListModel.getData().size(); i++) {
                                if (String.valueOf(momentModelBaseListModel.getData().get(i).getDisplayId()).equals(cardId)) {
                                    momentModelBaseListModel.getData().remove(i);
                                    break;
                                }
                            }
                            momentListAdapter.notifyDataSetChanged();

                        }

                        @Override
                        public void onMsg(String message) {
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }
                    });
                    // The dialog closes right after subscribing, without waiting for the result;
                    // the outcome shows through the list or a toast.
                    dialog.dismiss();
                }
            });
        }

        @Override
        public void subscribeUser(final String leappId) {
            MomentListNetworkManager.getInstance().followStar(leappId).observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<Void>() {
                @Override
                public void onFilterNext(Void s) {
                    // Every moment by that author is updated, not only the clicked one, so all of
                    // that user's rows show the same follow state.
                    for (int i = 0; i < momentModelBaseListModel.getData().size(); i++) {
                        if (momentModelBaseListModel.getData().get(i).getAuthor().getLeappId().equals(leappId)) {
                            momentModelBaseListModel.getData().get(i).setIsStarFollow(1);
                        }
                    }
                    momentListAdapter.notifyDataSetChanged();
                }

                @Override
                public void onMsg(String message) {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

                }
            });

        }

        @Override
        public void unsubscribeUser(final String leappId) {
            MomentListNetworkManager.getInstance().unfollowStar(leappId).observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<Void>() {
                @Override
                public void onFilterNext(Void s) {
                    // Clears the follow flag on all rows by this author, as subscribeUser sets it
                    // on all of them.
                    for (int i = 0; i < momentModelBaseListModel.getData().size(); i++) {
                        if (momentModelBaseListModel.getData().get(i).getAuthor().getLeappId().equals(leappId)) {
                            momentModelBaseListModel.getData().get(i).setIsStarFollow(0);
                        }
                    }
                    momentListAdapter.notifyDataSetChanged();
                }

                @Override
                public void onMsg(String message) {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

                }
            });
        }

        @Override
        public void clickAmazeVideo(String videoId) {
            startActivity(mContext, "amaze://play?id=" + videoId);
        }

        @Override
        public void clickDetailMoment(String cardId) {
            startActivity(mContext, "moments://moment-detail?cardid=" + cardId);
        }

        @Override
        public void updateMomentCover() {
        }

        @Override
        public void changeExpandTextViewStatus(int position, boolean isExpand) {
            // Stored on the model so a recycled row can restore its expanded or collapsed text.
            momentModelBaseListModel.getData().get(position).setExpandOfExpandTextView(isExpand);
            momentListAdapter.notifyDataSetChanged();
        }
    };

    public MomentListPresenter(MomentListContract.View loginView, Context context) {
        mView = loginView;
        mContext = context;
        // Building the list here means the view must already return its RecyclerView and comment
        // layout when the presenter is created.
        initRecyclerView();
    }

    public void initRecyclerView() {
        // Read before the adapter is built, because the adapter receives this object.
        selfInfo = AccountManager.getInstance().getSelfInfoInAnyModel(MomentUserInfo.class);
        momentModelBaseListModel = new BaseListModel<>();
        RecyclerView mainRecyclerView = mView.getMainRecyclerView();
        linearLayoutManager = new LinearLayoutManager(mContext);
        mainRecyclerView.setLayoutManager(linearLayoutManager);
        momentListAdapter = new MomentListAdapter(mContext, selfInfo, momentModelBaseListModel);
        momentListAdapter.setOnMomentListAdapterListener(onMomentListAdapterListener);
        mainRecyclerView.setAdapter(momentListAdapter);
        mainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last visible position, updated in onScrolled and read when scrolling stops.
            private int lastPosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: // The RecyclerView is not currently scrolling（当前滚动停止）.
                        // Image loading is paused while a finger drags the list and resumed when
                        // it stops; settling leaves the pipeline as it was.
                        Fresco.getImagePipeline().resume();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: // The RecyclerView is currently being dragged by outside input such as user（当用户正用手指滑动）
                        Fresco.getImagePipeline().pause();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING: // The RecyclerView is currently animating to a final position while not under outside control.
                        break;
                    default:
                        break;
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The next page is requested only when the list is idle and the last item is
                    // visible; with 20 items this needs lastPosition equal to 19.
                    if (lastPosition == momentListAdapter.getItemCount() - 1) {
                        //如果can has more为真的时候我们才加载后一页，因为这个地方经常调用了，所以我们用flag判断防止重复调用服务器接口
                        if (momentModelBaseListModel.getHasMore() == 1) {
                            Log.v("refreshDatarefreshData", "滑动加载refreshData");
                            // false appends to the list instead of replacing it.
                            refreshData(false);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见的itemPosition
                lastPosition = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        // 触摸列表时隐藏评论输入框
        mainRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch is consumed only when it closes an open comment input; otherwise false
                // lets the list scroll normally.
                if (mView.getCommentEditTextLayout().getVisibility() == View.VISIBLE) {
                    Log.v("onTouch", "onTouch");
                    mView.updateEditTexttBodyViesible(View.GONE, null);
                    return true;
                }
                return false;
            }
        });
        // The user info and the first page are both requested at once, and neither waits for the
        // other.
        refreshSelfInfo();
        refreshData(true);
    }

    public void refreshSelfInfo() {
        // On success the fresh info is copied into the existing selfInfo, so the adapter's
        // reference stays valid.
        AccountManager.getInstance().updateUserInfoInMomentsModule(AccountManager.getInstance().getSelfUserId(), new AccountManager.CallbackListener() {
            @Override
            public void errorMsg(String error) {
                Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success() {
                MomentUserInfo momentUserInfo = AccountManager.getInstance().getSelfInfoInAnyModel(MomentUserInfo.class);
                selfInfo.updateMomentUserInfo(momentUserInfo);
                momentListAdapter.notifyDataSetChanged();
            }
        });
    }

    public void refreshData(final boolean isRefresh) {
        // While a load is running, further calls do nothing, so scroll-triggered and
        // pull-to-refresh loads never overlap.
        if (!mView.isRefreshing()) {

            // The indicator is turned on before the hasMore check, which is why that early return
            // turns it off again.
            mView.setRefreshing(true);

            // The stored cursor is set only when the answer arrives, so a failed refresh keeps it.
            final String requestLastId = isRefresh ? "0" : momentModelBaseListModel.getLastId();


            // A refresh skips this check, so a feed that was once exhausted can still reload.
            if (!isRefresh && momentModelBaseListModel.getHasMore() == 0) {
                // 如果服务器已经没有数据了，则直接设置加载的状态为false
                mView.setRefreshing(false);
                return;
            }

            // Requests 20 items after the cursor; a refresh sends "0" as the cursor.
            MomentListNetworkManager.getInstance().getCardList(requestLastId, "20").observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<BaseListModel<MomentJsonResponse>>() {

                @Override
                public void onFilterNext(BaseListModel<MomentJsonResponse> baseListModel) {
                    // The cursor and hasMore are taken from the response before the items, so the
                    // next scroll load continues from this page.
                    momentModelBaseListModel.setHasMore(baseListModel.getHasMore());
                    momentModelBaseListModel.setLastId(baseListModel.getLastId());

                    if (isRefresh) {
                        // The old items are cleared only once new data has arrived, so a failed
                        // refresh leaves the current list shown.
                        momentModelBaseListModel.getData().clear();
                    }

                    for (MomentJsonResponse momentJsonResponse : baseListModel.getData()) {
                        MomentModel momentModel = MomentModel.jsonResponse2model(momentJsonResponse);
                        // Re-applies favourites recorded locally, covering ones the server
                        // response may not yet reflect.
                        if (FavouriteStatusManager.getInstance().containsFavourite(momentModel.getDisplayId())) {
                            momentModel.setIsFavourite(1);
                        }
                        momentModelBaseListModel.getData().add(momentModel);
                    }

                    momentListAdapter.notifyDataSetChanged();
                    mView.setRefreshing(false);

                    // The refresh event is posted only when a bus exists.
                    if (MomentEventBusManager.getInstance().getBus() != null) {
                        MomentEventBusManager.getInstance().getBus().post(new RefreshMomentListEvent());
                    }
                }

                @Override
                public void onMsg(String message) {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    mView.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void attachView(@NonNull IBaseView view) {
        // The view argument is not used; attaching only fetches the notification bubble count.
        updateBubbleData();
    }

    @Override
    public void detachView() {

    }

    @Override
    public void publishComment() {
        // The target moment is the one at the circlePosition stored when the input opened.
        final String cardId = String.valueOf(momentModelBaseListModel.getData().get(currentCommentConfig.getCirclePosition()).getDisplayId());
        final String content = mView.getCommentEditText().getText().toString().trim();
        // Content is trimmed first, so input made only of whitespace counts as empty and shows a
        // hint instead of sending.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, mContext.getString(R.string.momentlist_publish_comment), Toast.LENGTH_SHORT).show();
            return;
        }

        final String replyId;
        // A non-empty reply name means the reply goes to the comment at commentPosition, whose
        // displayId is sent; otherwise "0" is sent as the reply id.
        if (!StringUtils.isEmpty(currentCommentConfig.getReplyName())) {
            replyId = String.valueOf(momentModelBaseListModel.getData().get(currentCommentConfig.getCirclePosition()).getCommentList().get(currentCommentConfig.getCommentPosition()).getDisplayId());
        } else {
            replyId = "0";
        }

        MomentListNetworkManager.getInstance().addComment(cardId, content, replyId).observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<CommentModel>() {
            @Override
            public void onFilterNext(CommentModel model) {
                // The returned comment is added to the moment at the stored position, read when
                // the response arrives.
                momentModelBaseListModel.getData().get(currentCommentConfig.getCirclePosition()).addComment(model);
                momentListAdapter.notifyDataSetChanged();
                // The input is cleared and hidden only on success, so failed text stays for
                // another try.
                mView.getCommentEditText().setText("");
                mView.updateEditTexttBodyViesible(View.GONE, null);
            }

            @Override
            public void onMsg(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }


    public void updateBubbleData() {
        MomentListNetworkManager.getInstance().getCommentNotifyBubble().observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<NotifyBubble>() {
            @Override
            public void onFilterNext(NotifyBubble notifyBubble) {
                // A count of zero leaves the view unchanged; any other count is shown.
                if (notifyBubble.getBubble() != 0) {
                    mView.showBubbleNumberText(notifyBubble.getBubble());
                }
            }

            @Override
            public void onMsg(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

            }
        });
    }
}
