/*
 * Drives the detail screen for one moment. The constructor reads a card id from the view and
 * builds the list, which links an adapter to two shared models: the moment with its first
 * comments, and a paged list of further comments. It then starts the first detail load. Each
 * request from the singleton network manager is observed on the main thread, changes the shared
 * models and then notifies the adapter. The view's refreshing flag works as a lock, so a detail
 * load and a comment-page load never run at once. Favourite and thumb-up actions change the screen
 * first and undo that change in their onMsg callback.
 */
package com.selnevo.support.momentsmodule.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.base.IBaseView;
import com.selnevo.support.momentsmodule.base.MomentBaseStartActivityPresenter;
import com.selnevo.support.momentsmodule.base.MomentBaseSubscriber;
import com.selnevo.support.momentsmodule.manager.MomentListNetworkManager;
import com.selnevo.support.momentsmodule.model.entity.BaseListModel;
import com.selnevo.support.momentsmodule.model.entity.CommentModel;
import com.selnevo.support.momentsmodule.model.entity.MomentModel;
import com.selnevo.support.momentsmodule.model.response.MomentJsonResponse;
import com.selnevo.support.momentsmodule.ui.adapter.MomentDetailAdapter;
import com.selnevo.support.momentsmodule.util.FavouriteStatusManager;
import com.selnevo.typicalslideview.util.ViewUtills;
import com.selnevo.support.ui.util.DensityUtils;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Gets startActivity from its base class; every navigation here is a URI string passed to it
 * together with the stored context.
 */
public class MomentDetailPresenter extends MomentBaseStartActivityPresenter implements MomentDetailContract.Presenter {

    private MomentDetailContract.View mView;
    private Context mContext;
    private MomentDetailAdapter momentDetailAdapter;
    // 当前的id
    private int currentUserId;
    /**
     * Created once in initRecyclerView and given to the adapter. Later loads copy into this object
     * through updateMomentModel instead of replacing it, so the adapter always draws the same
     * instance.
     */
    private MomentModel momentModel;
    /**
     * Kept as a field so the scroll listener can ask it for the last visible position.
     */
    private LinearLayoutManager linearLayoutManager;
    // 回复的id
    private String replyCommentId;
    //评论列表的对象
    private BaseListModel<CommentModel> commentModelBaseListModel;

    /**
     * currentUserId must be set before initRecyclerView runs, because initRecyclerView ends by
     * calling refreshData, which sends that id.
     */
    public MomentDetailPresenter(MomentDetailContract.View mView, final Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
        currentUserId = mView.getCurrentCardId();
        initRecyclerView();
    }

    /**
     * Sets up the list, attaches the scroll and touch listeners, and then starts the first detail
     * load.
     */
    public void initRecyclerView() {
        // Both models must exist before the adapter is built, because the adapter keeps these
        // references and every later update changes them in place.
        momentModel = new MomentModel();
        commentModelBaseListModel = new BaseListModel<CommentModel>();
        RecyclerView mainRecyclerView = mView.getMainRecyclerView();

        linearLayoutManager = new LinearLayoutManager(mContext);
        mainRecyclerView.setLayoutManager(linearLayoutManager);
        momentDetailAdapter = new MomentDetailAdapter(mContext, momentModel, commentModelBaseListModel);
        momentDetailAdapter.setOnMomentDetailAdapterListener(onMomentDetailAdapterListener);
        mainRecyclerView.setAdapter(momentDetailAdapter);

        // 滑动监听
        mainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on each scroll by onScrolled and read only when scrolling stops.
            public int lastPosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: // The RecyclerView is not currently scrolling.
                        // Image requests resume once the list stops moving, so images load for the
                        // rows that came into view.
                        Fresco.getImagePipeline().resume();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: // The RecyclerView is currently being dragged by outside input such as user touch input.
                        // Image requests are paused while a finger drags the list, so loading work
                        // waits until the drag ends.
                        Fresco.getImagePipeline().pause();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:// The RecyclerView is currently animating to a final position while not under outside control.
                        break;
                    default:
                        break;
                }

                // The next page of comments loads only when scrolling goes idle with the last
                // adapter item visible, hasMore is 1, and the moment already has at least one
                // comment of its own. For example, with 12 items a lastPosition of 11 triggers the
                // load and 10 does not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition == (momentDetailAdapter.getItemCount() - 1)) {
                    if (commentModelBaseListModel.getHasMore() == 1 && momentModel.getCommentList() != null && momentModel.getCommentList().size() != 0) {
                        refreshCommentData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastPosition = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        // 点击
        mainRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mView.getCommentEditText().setHint(R.string.publishmoment_send_hint);
                mView.getCommentEditText().setText("");
                ViewUtills.hideSoftInputFromWindow(mContext, mView.getCommentEditText());
                replyCommentId = "";
                // Returning false leaves the touch unconsumed, so the list still scrolls and its
                // rows still receive clicks.
                return false;
            }
        });

        refreshData();
    }

    /**
     * 刷新动态详情
     */
    @Override
    public void refreshData() {
        // Returns while another detail or comment load still holds the refreshing flag, so a
        // second tap does not start a parallel request.
        if (mView.isRefreshing()) {
            return;
        }
        mView.setRefreshing(true);

        MomentListNetworkManager.getInstance().getCardDetail(currentUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MomentBaseSubscriber<MomentJsonResponse>() {
                    @Override
                    public void onFilterNext(MomentJsonResponse momentJsonResponse) {
                        MomentModel tempMomentModel = MomentModel.jsonResponse2model(momentJsonResponse);
                        // A favourite kept in the local FavouriteStatusManager marks the moment as
                        // favourite even when the response does not.
                        if (FavouriteStatusManager.getInstance().containsFavourite(tempMomentModel.getDisplayId())) {
                            tempMomentModel.setIsFavourite(1);
                        }
                        momentModel.updateMomentModel(tempMomentModel);
                        // Resets paging. More pages are assumed to exist, and the cursor is the
                        // displayId of the moment's last comment. For example, comments 50, 48 and
                        // 45 give lastId "45". With no comments, lastId keeps its previous value.
                        commentModelBaseListModel.setHasMore(1);
                        if (momentModel.getCommentList() != null && momentModel.getCommentList().size() != 0) {
                            commentModelBaseListModel.setLastId(momentModel.getCommentList().get(momentModel.getCommentList().size() - 1).getDisplayId() + "");
                        }
                        // Earlier extra pages are dropped because the fresh detail already
                        // contains the first comments.
                        commentModelBaseListModel.getData().clear();
                        momentDetailAdapter.notifyDataSetChanged();
                        // The flag is cleared here and in onMsg, and nowhere else in this load.
                        mView.setRefreshing(false);
                    }

                    @Override
                    public void onMsg(String msg) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        mView.setRefreshing(false);
                    }
                });
    }

    /**
     * 刷新评论
     */
    public void refreshCommentData() {
        if (mView.isRefreshing()) {
            return;
        }
        mView.setRefreshing(true);

        // Uses lastId as the paging cursor for this moment. The returned page is merged into the
        // shared list, which the adapter draws after the moment's own comments.
        MomentListNetworkManager.getInstance().getCommentListFromCardDetail(currentUserId, commentModelBaseListModel.getLastId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MomentBaseSubscriber<BaseListModel<CommentModel>>() {
                    @Override
                    public void onFilterNext(BaseListModel<CommentModel> tBaseListModel) {
                        commentModelBaseListModel.allAllFormBaseListModel(tBaseListModel);
                        momentDetailAdapter.notifyDataSetChanged();
                        mView.setRefreshing(false);
                    }

                    @Override
                    public void onMsg(String msg) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        mView.setRefreshing(false);
                    }
                });
    }

    /**
     * Does nothing: the view is fixed once by the constructor and is never attached or detached
     * later.
     */
    @Override
    public void attachView(@NonNull IBaseView view) {

    }

    @Override
    public void detachView() {

    }

    /**
     * 发送评论
     */
    @Override
    public void sendComment() {
        // The card id comes from the loaded model's displayId, not from currentUserId, so it
        // reflects whatever the last detail load returned.
        String currentCardId = momentModel.getDisplayId() + "";
        String content = mView.getCommentEditText().getText().toString().trim();
        String quote = replyCommentId;
        // Content is trimmed first, so input made only of spaces counts as empty and only shows a
        // toast.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, mContext.getString(R.string.momentlist_publish_comment), Toast.LENGTH_SHORT).show();
            return;
        }
        // A missing or empty reply target is sent as quote "0".
        if (quote == null || quote.equals("")) {
            quote = "0";
        }

        MomentListNetworkManager.getInstance().addComment(currentCardId, content, quote)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MomentBaseSubscriber<CommentModel>() {
                    @Override
                    public void onFilterNext(CommentModel commentModel) {
                        // Puts the new comment at index 0 of the moment's own comment list, then
                        // resets the input in the same way as the touch listener.
                        momentModel.addComment(0, commentModel);
                        momentDetailAdapter.notifyDataSetChanged();
                        ViewUtills.hideSoftInputFromWindow(mContext, mView.getCommentEditText());
                        replyCommentId = "";
                        mView.getCommentEditText().setHint(R.string.publishmoment_send_hint);
                        mView.getCommentEditText().setText("");
                    }

                    @Override
                    public void onMsg(String msg) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Initialized as a field, which Java does before the constructor body runs, so it is not null
     * when initRecyclerView gives it to the adapter.
     */
    private MomentDetailAdapter.OnMomentDetailAdapterListener onMomentDetailAdapterListener = new MomentDetailAdapter.OnMomentDetailAdapterListener() {
        @Override
        public void clickUserNameToForward(String userid) {
            startActivity(mContext, "amaze://userinfo?userid=" + userid);
        }

        @Override
        public void forwardMoment(int displayId) {
            startActivity(mContext, "moments://publish-moment?forwardcardid=" + displayId);
        }

        @Override
        public void favouriteMoment(final int displayId) {
            // Changes the local store, the model and the screen before the request. onMsg undoes
            // all three, so the heart appears at once.
            FavouriteStatusManager.getInstance().addFavourite(displayId);
            momentModel.setIsFavourite(1);
            momentDetailAdapter.notifyDataSetChanged();
            MomentListNetworkManager.getInstance().addFavourite(displayId + "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MomentBaseSubscriber<Void>() {
                        @Override
                        public void onFilterNext(Void aVoid) {

                        }

                        @Override
                        public void onMsg(String msg) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            // Removal is checked with containsFavourite first, so it only runs
                            // when the id is stored.
                            if (FavouriteStatusManager.getInstance().containsFavourite(displayId)) {
                                FavouriteStatusManager.getInstance().removeFavourite(displayId);
                            }
                            momentModel.setIsFavourite(0);
                            momentDetailAdapter.notifyDataSetChanged();
                        }
                    });
        }

        @Override
        public void unfavouriteMoment(final int displayId) {
            // Mirror of favouriteMoment: removes the favourite before the request and adds it back
            // in onMsg.
            if (FavouriteStatusManager.getInstance().containsFavourite(displayId)) {
                FavouriteStatusManager.getInstance().removeFavourite(displayId);
            }
            momentModel.setIsFavourite(0);
            momentDetailAdapter.notifyDataSetChanged();
            MomentListNetworkManager.getInstance().deleteFavourite(displayId + "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MomentBaseSubscriber<Void>() {
                        @Override
                        public void onFilterNext(Void aVoid) {

                        }

                        @Override
                        public void onMsg(String msg) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            FavouriteStatusManager.getInstance().addFavourite(displayId);
                            momentModel.setIsFavourite(1);
                            momentDetailAdapter.notifyDataSetChanged();
                        }
                    });
        }

        @Override
        public void thumbupMoment(final int displayId) {
            // Changes the count before the request, and thumbDownMoment in onMsg reverses it.
            momentModel.thumbUpMoment();
            momentDetailAdapter.notifyDataSetChanged();
            MomentListNetworkManager.getInstance().thumbUp(displayId + "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MomentBaseSubscriber<Void>() {
                        @Override
                        public void onFilterNext(Void aVoid) {

                        }

                        @Override
                        public void onMsg(String msg) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            momentModel.thumbDownMoment();
                            momentDetailAdapter.notifyDataSetChanged();
                        }
                    });
        }

        @Override
        public void unthumbupMoment(final int displayId) {
            // Reverse of thumbupMoment: lowers the count first and raises it again in onMsg.
            momentModel.thumbDownMoment();
            momentDetailAdapter.notifyDataSetChanged();
            MomentListNetworkManager.getInstance().thumbDown(displayId + "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MomentBaseSubscriber<Void>() {
                        @Override
                        public void onFilterNext(Void aVoid) {

                        }

                        @Override
                        public void onMsg(String msg) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            momentModel.thumbUpMoment();
                            momentDetailAdapter.notifyDataSetChanged();
                        }
                    });
        }

        @Override
        public void prepublishComment(String replyCommentId, String name) {
            // The qualified this is needed because the parameter has the same name as the field.
            // The stored id is later sent as the quote by sendComment.
            MomentDetailPresenter.this.replyCommentId = replyCommentId;
            mView.getCommentEditText().setHint("@" + name);
            DensityUtils.showSoftInput(mView.getCommentEditText());
        }

        @Override
        public void deleteComment(int displayId, final int commentId) {
            // Nothing is removed locally until the server call succeeds.
            MomentListNetworkManager.getInstance().deleteComment(String.valueOf(displayId), String.valueOf(commentId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MomentBaseSubscriber<Void>() {
                        @Override
                        public void onFilterNext(Void aVoid) {
                            // Searches the moment's own comments first and, if not found there,
                            // the paged list. Only the first matching displayId is removed.
                            boolean isFound = false;
                            for (int i = 0; i < momentModel.getCommentList().size(); i++) {
                                if (commentId == momentModel.getCommentList().get(i).getDisplayId()) {
                                    momentModel.getCommentList().remove(i);
                                    isFound = true;
                                    break;
                                }
                            }
                            if (!isFound) {
                                for (int i = 0; i < commentModelBaseListModel.getData().size(); i++) {
                                    if (commentId == commentModelBaseListModel.getData().get(i).getDisplayId()) {
                                        commentModelBaseListModel.getData().remove(i);
                                        break;
                                    }
                                }
                            }
                            momentDetailAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onMsg(String msg) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    });

        }

        @Override
        public void subscribeUser(String momentuserid) {
            MomentListNetworkManager.getInstance().followStar(momentuserid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MomentBaseSubscriber<Void>() {
                        @Override
                        public void onFilterNext(Void aVoid) {
                            // Unlike favourites, the follow state changes only after a successful
                            // call, so onMsg has nothing to undo.
                            momentModel.setIsStarFollow(1);
                            momentDetailAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onMsg(String msg) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
        }

        @Override
        public void unsubscribeUser(String momentuserid) {
            MomentListNetworkManager.getInstance().unfollowStar(momentuserid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MomentBaseSubscriber<Void>() {
                        @Override
                        public void onFilterNext(Void aVoid) {
                            // Cleared only on success, the same as subscribeUser.
                            momentModel.setIsStarFollow(0);
                            momentDetailAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onMsg(String msg) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
        }

        @Override
        public void clickAmazeVideo(String videoid) {
            startActivity(mContext, "amaze://play?id=" + videoid);
        }

    };
}
