/*
 * Drives a card's comment list. The constructor builds the RecyclerView, adapter and listeners and
 * then loads the first page; stopping a scroll on the last item loads the next page; sending posts
 * the trimmed input as a top-level comment or a reply. All three network calls observe on the main
 * thread, edit the one shared commentModelBaseListModel shown by the adapter, then call
 * notifyDataSetChanged. replyCommentId carries the reply target from an adapter tap to
 * sendComment, and is reset by a list touch or a successful send.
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
import com.selnevo.support.momentsmodule.ui.adapter.MomentCommentAdapter;
import com.selnevo.typicalslideview.util.ViewUtills;
import com.selnevo.support.ui.util.DensityUtils;

import rx.android.schedulers.AndroidSchedulers;

public class MomentCommentPresenter extends MomentBaseStartActivityPresenter implements MomentCommentContract.Presenter {
    private MomentCommentContract.View mView;

    private MomentCommentAdapter momentDetailAdapter;

    /**
     * This is the same instance given to the adapter in initRecyclerView. Loaded pages, new
     * comments and deletions all change it, followed by notifyDataSetChanged.
     */
    private BaseListModel<CommentModel> commentModelBaseListModel;

    private Context mContext;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Set from getCurrentCardId and passed as the first argument of the comment list request.
     */
    private int currentUserId;

    /**
     * Null or empty means there is no reply target, so sendComment sends "0".
     */
    private String replyCommentId;

    private MomentCommentAdapter.OnMomentCommentAdapterListener onMomentCommentAdapterListener = new MomentCommentAdapter.OnMomentCommentAdapterListener() {
        @Override
        public void clickUserNameToForward(String userId) {
            startActivity(mContext, "amaze://userinfo?userid=" + userId);
        }

        @Override
        public void prepublishComment(String commentId, String userName) {
            // Storing the id makes the next sendComment post a reply to this comment; the hint
            // becomes "@" plus the user name and the keyboard opens.
            replyCommentId = commentId;
            mView.getCommentEditText().setHint("@" + userName);
            DensityUtils.showSoftInput(mView.getCommentEditText());
        }

        @Override
        public void deleteComment(final int commentId) {
            // The card id and comment id go to the server as strings; any message it returns is
            // shown as a toast.
            MomentListNetworkManager.getInstance().deleteComment(mView.getCurrentCardId() + "", String.valueOf(commentId)).observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<Void>() {
                @Override
                public void onMsg(String msg) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFilterNext(Void aVoid) {
                    // The linear search stops at the first entry whose displayId matches, so at
                    // most one entry is removed. If none matches, for example id 7 was already
                    // dropped by a reload, the list is unchanged, though the adapter is still
                    // notified.
                    for (int i = 0; i < commentModelBaseListModel.getData().size(); i++) {
                        if (commentId == commentModelBaseListModel.getData().get(i).getDisplayId()) {
                            commentModelBaseListModel.getData().remove(i);
                            break;
                        }
                    }
                    momentDetailAdapter.notifyDataSetChanged();
                }
            });
        }
    };


    /**
     * mView and mContext must be assigned before initRecyclerView, which reads both and starts the
     * first load.
     */
    public MomentCommentPresenter(MomentCommentContract.View view, Context context) {
        mView = view;
        mContext = context;
        currentUserId = mView.getCurrentCardId();
        initRecyclerView();
    }

    @Override
    public void attachView(@NonNull IBaseView view) {

    }

    @Override
    public void detachView() {

    }

    /**
     * Each call creates a new list model and adapter and adds another scroll listener to the same
     * RecyclerView.
     */
    public void initRecyclerView() {
        commentModelBaseListModel = new BaseListModel<>();
        final RecyclerView mainRecyclerView = mView.getMainRecyclerView();
        linearLayoutManager = new LinearLayoutManager(mContext);
        mainRecyclerView.setLayoutManager(linearLayoutManager);
        momentDetailAdapter = new MomentCommentAdapter(mContext, commentModelBaseListModel);
        momentDetailAdapter.setOnMomentCommentAdapterListener(onMomentCommentAdapterListener);
        mainRecyclerView.setAdapter(momentDetailAdapter);
        mainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Written in onScrolled and read when the scroll state becomes idle.
            public int lastPosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading pauses while dragging and resumes only when idle; settling changes
                // nothing, so images stay paused through a fling until it stops.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //停止滑动
                        Fresco.getImagePipeline().resume();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //拖拽状态
                        Fresco.getImagePipeline().pause();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //滑动惯性
                        break;
                }

                // load the next page once scrolling stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastPosition == momentDetailAdapter.getItemCount() - 1) {
                    // hasMore equal to 1 means more pages exist. For example, with 20 items, last
                    // visible position 19 equals getItemCount() - 1, so an idle stop appends the
                    // next page.
                    if (commentModelBaseListModel.getHasMore() == 1) {
                        refreshCommentData(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastPosition = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        // Any touch on the list hides the keyboard, restores the default hint, clears the text and
        // drops the reply target. Returning false leaves the event to the list, so scrolling still
        // works.
        mainRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewUtills.hideSoftInputFromWindow(mContext, mView.getCommentEditText());
                mView.getCommentEditText().setHint(R.string.publishmoment_send_hint);
                mView.getCommentEditText().setText("");
                replyCommentId = "";
                return false;
            }
        });

        // First load uses clear = true so the list starts from the fetched page.
        refreshCommentData(true);
    }

    @Override
    public void refreshCommentData(final boolean clear) {
        // Skips the call while a load is running, such as paging triggered during the first load.
        // The flag is set before the request and cleared in both onMsg and onFilterNext.
        if (mView.isRefreshing()) {
            return;
        }

        mView.setRefreshing(true);
        // The page is chosen by the current model's getLastId.
        MomentListNetworkManager.getInstance().getCommentListFromCardDetail(
                currentUserId,
                commentModelBaseListModel.getLastId()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<BaseListModel<CommentModel>>() {
            @Override
            public void onMsg(String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                mView.setRefreshing(false);
            }

            @Override
            public void onFilterNext(BaseListModel<CommentModel> bean) {
                if (clear) {
                    commentModelBaseListModel.getData().clear();
                }
                commentModelBaseListModel.allAllFormBaseListModel(bean);
                momentDetailAdapter.notifyDataSetChanged();
                mView.setRefreshing(false);
            }
        });
    }

    @Override
    public void sendComment() {
        String cardid = mView.getCurrentCardId() + "";
        String content = mView.getCommentEditText().getText().toString().trim();
        // The text is trimmed first, so input of only spaces shows a toast and sends nothing.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, mContext.getString(R.string.momentlist_publish_comment), Toast.LENGTH_SHORT).show();
            return;
        }
        // "0" means a top-level comment, not a reply
        String targetId = (replyCommentId != null && !replyCommentId.equals("")) ? replyCommentId : "0";
        MomentListNetworkManager.getInstance().addComment(cardid, content, targetId).observeOn(AndroidSchedulers.mainThread()).subscribe(new MomentBaseSubscriber<CommentModel>() {
            @Override
            public void onMsg(String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFilterNext(CommentModel commentModel) {
                // Inserting at index 0 puts the new comment at the top. The input is then reset
                // the same way as after a list touch.
                commentModelBaseListModel.getData().add(0, commentModel);
                momentDetailAdapter.notifyDataSetChanged();
                ViewUtills.hideSoftInputFromWindow(mContext, mView.getCommentEditText());
                replyCommentId = "";
                mView.getCommentEditText().setHint(R.string.publishmoment_send_hint);
                mView.getCommentEditText().setText("");
            }
        });
    }
}
