/*
 * Shows one moment's detail screen: the moment is the list header, its comments are paged rows,
 * and a bottom input view handles commenting, thumbs-up and favourites. onCreate reads the moment
 * id, scroll flag and URL-encoded meta string from the intent before the base class is set up.
 * loadHeadData fetches the moment asynchronously and stores it in currentMomentModel, which most
 * handlers read and which several of them skip work on while it is still null. The input view
 * built in getBottomPlaceHolderView is shared state: list bottom-view callbacks and scroll changes
 * show or hide it, and its listener adds new comments and reloads the header after thumb or
 * favourite changes.
 */
package com.selnevo.moments_topic.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selnevo.logsdk.ActionLogger;
import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.manager.MomentManager;
import com.selnevo.moments_topic.model.BaseMomentListModel;
import com.selnevo.moments_topic.model.CommentConfig;
import com.selnevo.moments_topic.model.CommentModel;
import com.selnevo.moments_topic.model.MomentModel;
import com.selnevo.moments_topic.ui.viewholder.CommentViewHolder;
import com.selnevo.moments_topic.ui.viewholder.MomentViewHolder;
import com.selnevo.moments_topic.ui.viewholder.TextViewHolder;
import com.selnevo.moments_topic.ui.weight.MomentDetailInputView;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.selnevo.typicalslideview.model.TypicalListModel;
import com.selnevo.typicalslideview.ui.TypicalRefreshRecyclerViewActivity;
import com.selnevo.typicalslideview.ui.adapter.TypicalItemAdapter;

public class MomentsDetailActivity extends TypicalRefreshRecyclerViewActivity<MomentModel, CommentModel, String> {
    public static final String INTENT_MOMENTID = "momentid";
    public static final String INTENT_MOMENTMETA = "meta";
    /**
     * Intent key for a flag that makes the first successful comment page scroll to position 1,
     * just below the header, once.
     */
    public static final String INTENT_MOMENT_SCROLLTOCOMMENT = "scrollToComment";
    /**
     * Cleared after the first scroll so later pages and refreshes do not jump.
     */
    private boolean scrollToComment;
    private long momentId;
    /**
     * Starts empty, but becomes null when extras exist without a meta entry, because
     * getStringExtra then returns null.
     */
    private String currentMeta = "";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The fields are set before super.onCreate so they are in place during base-class setup;
        // with no extras momentId stays 0 and currentMeta stays empty.
        if (getIntent().getExtras() != null) {
            momentId = getIntent().getLongExtra(INTENT_MOMENTID, 0);
            scrollToComment = getIntent().getBooleanExtra(INTENT_MOMENT_SCROLLTOCOMMENT, false);
            currentMeta = getIntent().getStringExtra(INTENT_MOMENTMETA);
            if (currentMeta != null) {
                // Undoes percent-encoding, for example "a%20b" becomes "a b".
                currentMeta = Uri.decode(currentMeta);
            }
        }
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.detail));
    }

    private String getResString(int id) {
        return getString(id);
    }

    @Override
    public void loadMore(final boolean isRefresh, String lastId, int page) {
        MomentManager.getInstance().getCommentListByMomentId(momentId, lastId, new MomentManager.CallbackReturnTListener<BaseMomentListModel<CommentModel>>() {
            @Override
            public void errorMsg(String msg) {
                updateError(msg);
                Toast.makeText(MomentsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(BaseMomentListModel<CommentModel> ret) {
                TypicalListModel<CommentModel> retTypical = ret.baseModel2TypicalModel();
                // Each comment is tagged with this screen's log name and info so logging from its
                // row identifies the detail screen.
                for (int i = 0; i < retTypical.getData().size(); i++) {
                    retTypical.getData().get(i).setLogName(getLogName());
                    retTypical.getData().get(i).setLogInfo(getLogInfo());
                }
                updateData(isRefresh, retTypical);

                // Position 0 is the moment header, so position 1 is the first comment.
                if (scrollToComment) {
                    scrollRecyclerViewToPosition(1);
                    scrollToComment = false;
                }
            }
        });
        // Runs right after the request is started, not after it returns, clearing any earlier
        // error; a later errorMsg callback sets the error again.
        updateError("");
    }

    @Override
    public MomentModel loadHeadData() {
        MomentManager.getInstance().showMoment(momentId, new MomentManager.CallbackReturnTListener<MomentModel>() {
            @Override
            public void errorMsg(String msg) {
                Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(MomentModel ret) {
                // Marks the model as shown on the detail screen and attaches the decoded meta
                // string, which later logging and row listeners read back.
                ret.setMomentDetial(true);
                ret.setMetaStr(currentMeta);
                setCurrentMomentModel(ret);

                // The more button with the delete dialog is only shown when the moment's owner id
                // equals the signed-in user's id.
                if (currentMomentModel.getUserInfo().getLeappId().equals(AccountManager.getInstance().getSelfUserId())) {
                    updateNavBtn();
                }
                momentInputView.setCurrentMomentModel(currentMomentModel);
                // A value of 1 shows the blank-comment placeholder; loadNoneData applies the same
                // rule.
                if (currentMomentModel.getIsPublic() == 1) {
                    updateNoneData(getString(R.string.blank_comment));
                }
                ret.setLogNameAndInfo(getLogName(), getLogInfo());
                updateHeaderData(ret);
            }
        });
        return null;
    }

    @Override
    public String loadNoneData() {
        // Before the moment has loaded this returns null, so no placeholder text is given.
        if (currentMomentModel != null && currentMomentModel.getIsPublic() == 1) {
            return getString(R.string.blank_comment);
        }
        return null;
    }

    @Override
    public TypicalItemAdapter.OnItemViewHolderTemplateCreation getCustomViewHolderTemplateCreation() {
        // Builds each row kind: the moment as header, comments as items, and a text row for the
        // empty state.
        return new TypicalItemAdapter.OnItemViewHolderTemplateCreation() {
            @Override
            public RecyclerView.ViewHolder createHeadViewHolder(Context context, ViewGroup viewGroup) {
                return MomentViewHolder.createViewHolder(context, viewGroup);
            }

            @Override
            public RecyclerView.ViewHolder createItemViewHolder(Context context, ViewGroup viewGroup) {
                CommentViewHolder holder = CommentViewHolder.createViewHolder(context, viewGroup);
                // Each comment row asks back for the moment id and meta when it needs them, so it
                // sees the current model once loaded.
                holder.setOnCommentViewHolderListener(new CommentViewHolder.OnCommentViewHolderListener() {
                    @Override
                    public String getMomentId() {
                        // Converts the long id to decimal text, for example 42 becomes "42".
                        return momentId + "";
                    }

                    @Override
                    public String getMomentMeta() {
                        return currentMomentModel != null ? currentMomentModel.getMetaStr() : "";
                    }
                });
                return holder;
            }

            @Override
            public RecyclerView.ViewHolder createNoneViewHolder(Context context, ViewGroup viewGroup) {
                return TextViewHolder.createViewHolder(context, viewGroup);
            }

            @Override
            public void updateHeadData(Object data) {
                updateHeaderData((MomentModel) data);
            }

            @Override
            public void updateNoneData(Object o) {

            }

            @Override
            public void updateItemOriginData(int origin, Object o) {
                updateOneData(origin, (CommentModel) o);
            }

            @Override
            public void addNewItemDataToTopPosition(Object o) {

            }

            @Override
            public void updateBottomView(Object o) {
                if (o instanceof CommentConfig) {
                    final CommentConfig newCommentConfig = (CommentConfig) o;
                    newCommentConfig.setMomentId(momentId);

                    // Adds 1 to move past the header row, so a config at list position 2 scrolls
                    // to adapter position 3.
                    scrollRecyclerViewToPosition(newCommentConfig.getPositionInList() + 1);

                    // The log call and the input display run 300 ms after the scroll is requested.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActionLogger.createWith(getLogName(), getLogInfo())
                                    .logClickCommentInput("moment_id", newCommentConfig.getMomentId() + "", currentMomentModel != null ? currentMomentModel.getMetaStr() : "");
                            momentInputView.setViewVisibility(newCommentConfig, View.VISIBLE);
                        }
                    }, 300);
                } else {
                    momentInputView.setViewVisibility(null, View.GONE);
                }
            }
        };
    }

    @Override
    public View getBottomView() {
        return null;
    }

    @Override
    public View getBottomPlaceHolderView() {
        momentInputView = new MomentDetailInputView(this);
        momentInputView.setMomentId(momentId);
        momentInputView.setOnMomentInputViewListener(new MomentDetailInputView.OnMomentInputViewListener<MomentModel>() {
            @Override
            public void sendCommentSuccessful(CommentConfig<MomentModel> newCommentConfig, CommentModel newCommentS) {
                if (currentMomentModel != null) {
                    if (currentMomentModel.getIsPublic() == 0) {
                        // The parent is the model passed as old data when the config was built,
                        // such as currentMomentModel in onClickCommentTextLayout.
                        MomentModel parentMomentModel = newCommentConfig.getOldData();
                        if (parentMomentModel.getIsPublic() != 1) {
                            parentMomentModel.getCommentList().add(newCommentS);
                            updateHeaderData(parentMomentModel);
                        }
                    } else {
                        addOneData(0, newCommentS);
                        updateLastId(0, newCommentS.getDisplayId() + "");
                        // Local count only, for example 5 becomes 6, then handed back to the input
                        // view so its counters show it.
                        currentMomentModel.setCommentCount(currentMomentModel.getCommentCount() + 1);
                        momentInputView.setCurrentMomentModel(currentMomentModel);
                    }
                }
            }

            @Override
            public void onClickThumbUp() {
                if (currentMomentModel == null) {
                    return;
                }
                // 0 means not yet liked, so this sends thumbUp, otherwise thumbDown; on success
                // the header is reloaded from the server instead of being edited locally.
                if (currentMomentModel.getThumbUp() == 0) {
                    MomentManager.getInstance().thumbUp(momentId, new MomentManager.CallbackListener() {
                        @Override
                        public void errorMsg(String msg) {
                            toast(msg);
                        }

                        @Override
                        public void success() {
                            loadHeadData();
                        }
                    });
                } else {
                    MomentManager.getInstance().thumbDown(momentId, new MomentManager.CallbackListener() {
                        @Override
                        public void errorMsg(String msg) {
                            toast(msg);
                        }

                        @Override
                        public void success() {
                            loadHeadData();
                        }
                    });
                }
            }

            @Override
            public void onClickFavourite() {
                if (currentMomentModel == null) {
                    return;
                }
                if (currentMomentModel.getFavourite() == 0) {
                    // Logged before the request, so the log entry exists even if adding the
                    // favourite fails.
                    ActionLogger.createWith(getLogName(), getLogInfo()).logAddFavouriteForMoment(momentId + "", currentMomentModel.getMetaStr());
                    MomentManager.getInstance().addFavourite(momentId, new MomentManager.CallbackListener() {
                        @Override
                        public void errorMsg(String msg) {
                            toast(msg);
                        }

                        @Override
                        public void success() {
                            loadHeadData();
                        }
                    });
                } else {
                    ActionLogger.createWith(getLogName(), getLogInfo()).logRemoveFavouriteForMoment(momentId + "", currentMomentModel.getMetaStr());
                    MomentManager.getInstance().deleteFavourite(momentId, new MomentManager.CallbackListener() {
                        @Override
                        public void errorMsg(String msg) {
                            toast(msg);
                        }

                        @Override
                        public void success() {
                            loadHeadData();
                        }
                    });
                }
            }

            @Override
            public void onClickCommentTextLayout() {
                if (currentMomentModel == null) {
                    return;
                }
                ActionLogger.createWith(getLogName(), getLogInfo())
                        .logClickCommentInput("moment_id", momentId + "", currentMomentModel.getMetaStr());
                // A config for this moment carrying currentMomentModel as old data, which
                // sendCommentSuccessful later reads as the parent.
                CommentConfig
                        commentConfig = new CommentConfig(momentId, "", 0, currentMomentModel);
                momentInputView.setViewVisibility(commentConfig, View.VISIBLE);
            }
        });
        return momentInputView;
    }

    MomentDetailInputView momentInputView;

    @Override
    public void onScrolledRecyclerView() {

    }

    /**
     * Any change in scroll state closes the comment input.
     */
    @Override
    public void onRecyclerViewScrollStateChanged() {
        momentInputView.setViewVisibility(null, View.GONE);
    }

    /**
     * Null until showMoment first succeeds; replaced on each reload of the header.
     */
    private MomentModel currentMomentModel;

    public void updateNavBtn() {
        if (currentMomentModel != null) {
            getNextNav().setVisibility(View.VISIBLE);
            getNextNav().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_more));
            getNextNav().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MomentsDetailActivity.this);
                    builder.setMessage(getResString(R.string.momentdetail_delete_dialog_content));
                    builder.setPositiveButton(getResString(R.string.momentdetail_delete_dialog_delete), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Deletes by the display id in the moment's basic status rather than
                            // by momentId; the screen closes only on success.
                            MomentManager.getInstance().deleteMoment(currentMomentModel.getBasicStatus().getDisplayId(), new MomentManager.CallbackListener() {
                                @Override
                                public void errorMsg(String msg) {
                                    toast(msg);
                                }

                                @Override
                                public void success() {
                                    finishActivity();
                                }
                            });
                            // The dialog closes as soon as the request is sent, without waiting
                            // for its result.
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setNegativeButton(getResString(R.string.momentdetail_delete_dialog_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }
    }

    public void setCurrentMomentModel(MomentModel currentMomentModel) {
        this.currentMomentModel = currentMomentModel;
    }

    @Override
    public String getLogName() {
        return "momentDetail";
    }

    @Override
    public String getLogInfo() {
        // JSON built from the moment id, so every log from this screen carries which moment it
        // concerns.
        return new FromDetailBuilder().setId(momentId + "").generateFromDetailJson();
    }
}
