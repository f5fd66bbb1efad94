/*
 * Binds one moment of a user's moment list into a RecyclerView row and reports the row's actions
 * to a single OnUserMomentViewHolderListener. createViewHolder picks the subclass by numeric type,
 * and updateBaseData fills the shared parts in a fixed order: it first caches position, author id,
 * star flag and display id, which the text, action-line and delete steps and every click handler
 * read later, then hands the type-specific data to the subclass's updateData. Subclass listener
 * callbacks are forwarded to the same outer listener, so the caller registers only one.
 */
package com.selnevo.support.momentsmodule.ui.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.model.entity.ImagePagerRequire;
import com.selnevo.support.momentsmodule.model.entity.MomentAmazeVideoModel;
import com.selnevo.support.momentsmodule.model.entity.MomentDetailTypeModel;
import com.selnevo.support.momentsmodule.model.entity.MomentImageListTypeModel;
import com.selnevo.support.momentsmodule.model.entity.MomentInnerForwardModel;
import com.selnevo.support.momentsmodule.model.entity.MomentModel;
import com.selnevo.support.momentsmodule.ui.weight.ExpandTextView;
import com.selnevo.support.momentsmodule.util.StringUtils;

public class UserMomentBaseTypeViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private OnUserMomentViewHolderListener onUserMomentViewHolderListener;

    @BindView
    TextView publishTime;

    @BindView
    ExpandTextView message;

    @BindView
    TextView vipTitle;

    @BindView
    TextView vipMessage;

    @BindView
    TextView vipDetail;

    @BindView
    ImageView forward;

    @BindView
    ImageView favourite;

    @BindView
    TextView thumbup;

    @BindView
    TextView comment;

    @BindView
    ViewStub imageViewStub;

    @BindView
    ViewStub amazeVideoViewStub;

    @BindView
    ViewStub innerForwardVideoViewStub;

    @BindView
    TextView deleteMoment;

    /**
     * Star flag of the bound moment; 0 selects the plain expandable message and hides the forward
     * button, while any other value selects the three VIP text views.
     */
    private int currentIsStar;
    /**
     * Position and display id of the bound moment; click handlers read these at tap time, so after
     * a recycled holder is rebound they report the new moment.
     */
    private int currentPosition;
    private int currentCardId;
    /**
     * Author id, compared with the signed-in user's id to decide whether delete shows; it must be
     * non-null because equals is called on it.
     */
    private String currentLeappId;

    // moment types: 100 base, 101 image, 102 amaze video, 103 inner forward
    public static UserMomentBaseTypeViewHolder createViewHolder(Context context, ViewGroup parent, int momentType) {
        // Every type shares one row layout holding all three ViewStubs; the subclass decides which
        // stub it fills.
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_usermoment, parent, false);
        UserMomentBaseTypeViewHolder holder;
        if (momentType == 100) {
            holder = new UserMomentBaseTypeViewHolder(context, view);
        } else if (momentType == 101) {
            holder = new UserMomentImageTypeViewHolder(context, view);
        } else if (momentType == 102) {
            Log.v("UserMomentBaseType", "MOMENTTYPE_AMAZEVIDEO");
            holder = new UserMomentAmazeVideoTypeViewHolder(context, view);
        } else if (momentType == 103) {
            holder = new UserMomentInnerForwardTypeViewHolder(context, view);
        } else {
            // Unknown types fall back to the base holder, which fills no detail block; for example
            // 104 gets the same holder as 100.
            holder = new UserMomentBaseTypeViewHolder(context, view);
        }
        return holder;
    }

    public UserMomentBaseTypeViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        // Fills the @BindView fields from itemView through the binding class, which throws if any
        // of the thirteen ids is missing; it runs here so subclasses have the stubs bound before
        // their own updateData.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Must run on every bind, before anything reads the cached fields. For example, binding
     * position 5 with display id 42 makes a later thumb-up tap call thumbupMoment(5, 42).
     */
    public void updateBaseData(MomentModel mMomentModel, int position) {
        this.currentPosition = position;
        currentLeappId = mMomentModel.getAuthor().getLeappId();
        // The star flag must be cached before the text and action-line steps below, which branch
        // on it.
        currentIsStar = mMomentModel.getIsStar();
        currentCardId = mMomentModel.getDisplayId();

        updateBaseDataInTime(mMomentModel.getTime());
        updateBaseDataInText(mMomentModel.getTitle(), mMomentModel.getMessage(), mMomentModel.isExpandOfExpandTextView());
        updateBaseDataInOperationLine(mMomentModel.getThumbUpCount(), mMomentModel.getCommentCount(), mMomentModel.getIsFavourite(), mMomentModel.getIsThumbUp());
        updateBaseDataInMutipleType(mMomentModel.getType(), mMomentModel.getIsInnerForward(), mMomentModel.getData());
    }

    private void updateBaseDataInHeadLine() {

    }

    private void updateBaseDataInTime(long time) {
        publishTime.setText(StringUtils.timeString(time));
    }

    /**
     * Chooses between the two text layouts by currentIsStar. With 0 the VIP views hide and the
     * message shows only when non-empty, with its expand state taken from the model; with any
     * other value the message hides, an empty title hides only the title, and an empty message
     * hides both message and detail. The vipTitle parameter shadows the field, hence this.vipTitle
     * for the view.
     */
    private void updateBaseDataInText(String vipTitle, String messageStr, boolean isExpand) {
        if (currentIsStar == 0) {
            this.vipTitle.setVisibility(View.GONE);
            this.vipMessage.setVisibility(View.GONE);
            this.vipDetail.setVisibility(View.GONE);

            if (messageStr != null && messageStr.length() != 0) {
                message.setVisibility(View.VISIBLE);
                // The expand state comes from the model so a recycled row shows the same state;
                // the listener hands each toggle back with the position, letting the caller record
                // it in that model.
                message.setExpand(isExpand);
                message.setText(messageStr);
                message.setOnExpandStatusListener(new ExpandTextView.OnExpandStatusListener() {
                    @Override
                    public void statusChange(boolean isExpand) {
                        if (onUserMomentViewHolderListener != null) {
                            onUserMomentViewHolderListener.changeExpandTextViewStatus(currentPosition, isExpand);
                        }
                    }
                });
            } else {
                message.setVisibility(View.GONE);
            }
        } else {
            message.setVisibility(View.GONE);

            this.vipTitle.setVisibility(View.VISIBLE);
            this.vipMessage.setVisibility(View.VISIBLE);
            this.vipDetail.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(vipTitle)) {
                this.vipTitle.setVisibility(View.GONE);
            } else {
                this.vipTitle.setText(vipTitle);
                this.vipTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUserMomentViewHolderListener != null) {
                            // The int id is sent as text, so 42 becomes "42".
                            onUserMomentViewHolderListener.clickDetailMoment(currentCardId + "");
                        }
                    }
                });

            }

            if (TextUtils.isEmpty(messageStr)) {
                this.vipMessage.setVisibility(View.GONE);
                this.vipDetail.setVisibility(View.GONE);
            } else {
                this.vipMessage.setText(messageStr);
                this.vipMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUserMomentViewHolderListener != null) {
                            onUserMomentViewHolderListener.clickDetailMoment(currentCardId + "");
                        }
                    }
                });
                this.vipDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUserMomentViewHolderListener != null) {
                            onUserMomentViewHolderListener.clickDetailMoment(currentCardId + "");
                        }
                    }
                });
            }
        }
    }

    /**
     * Counts above 999 are capped as "999+", so 1000 shows "999+" and 999 shows "999"; smaller
     * values, including 0, show as they are. Flags equal to 1 mean set and any other value counts
     * as unset. Every click listener is replaced on each bind, so a tap's action matches the state
     * just shown.
     */
    private void updateBaseDataInOperationLine(int thumbUpCount, int commentCount, int isFavourite, int isThumbUp) {
        if (thumbUpCount > 999) {
            thumbup.setText("999+");
        } else {
            thumbup.setText("" + thumbUpCount);
        }
        if (commentCount > 999) {
            comment.setText("999+");
        } else {
            comment.setText("" + commentCount);
        }
        // Forwarding is offered only for star moments.
        if (currentIsStar == 0) {
            this.forward.setVisibility(View.GONE);
        } else {
            this.forward.setVisibility(View.VISIBLE);
            this.forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUserMomentViewHolderListener != null) {
                        onUserMomentViewHolderListener.forwardMoment(currentCardId);
                    }
                }
            });
        }
        // A favourited row shows selected and its tap asks to unfavourite; otherwise the tap asks
        // to favourite. The view itself is not toggled here; it changes only when the row is bound
        // again.
        if (isFavourite == 1) {
            this.favourite.setSelected(true);
            this.favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUserMomentViewHolderListener != null) {
                        onUserMomentViewHolderListener.unfavouriteMoment(currentPosition, currentCardId);
                    }
                }
            });
        } else {
            this.favourite.setSelected(false);
            this.favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUserMomentViewHolderListener != null) {
                        onUserMomentViewHolderListener.favouriteMoment(currentPosition, currentCardId);
                    }
                }
            });
        }
        if (isThumbUp == 1) {
            this.thumbup.setSelected(true);
            this.thumbup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUserMomentViewHolderListener != null) {
                        onUserMomentViewHolderListener.unthumbupMoment(currentPosition, currentCardId);
                    }
                }
            });
        } else {
            this.thumbup.setSelected(false);
            this.thumbup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUserMomentViewHolderListener != null) {
                        onUserMomentViewHolderListener.thumbupMoment(currentPosition, currentCardId);
                    }
                }
            });
        }

        this.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUserMomentViewHolderListener != null) {
                    onUserMomentViewHolderListener.forwardToCommentActivity(currentCardId + "");

                }

            }
        });
        // Delete is offered only on the signed-in user's own moments, matched by exact string
        // equality.
        if (currentLeappId.equals(AccountManager.getInstance().getSelfUserId())) {
            this.deleteMoment.setVisibility(View.VISIBLE);
            this.deleteMoment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUserMomentViewHolderListener != null) {
                        onUserMomentViewHolderListener.deleteMoment(currentPosition,currentCardId+"");
                    }
                }
            });
        } else {
            this.deleteMoment.setVisibility(View.GONE);
        }
    }

    /**
     * Resets, then shows at most one detail block. All three stubs are hidden first so a recycled
     * row never keeps the previous moment's block; setting GONE on an uninflated stub does not
     * inflate it. A plain moment of type "img" or "amaze_video" goes to the matching subclass, a
     * forwarded moment is shown only when its inner moment is "amaze_video", and any other type
     * leaves all blocks hidden.
     */
    private void updateBaseDataInMutipleType(final String type, final int isInnerForward, MomentDetailTypeModel mMomentDetailTypeModel) {
        imageViewStub.setVisibility(View.GONE);
        amazeVideoViewStub.setVisibility(View.GONE);
        innerForwardVideoViewStub.setVisibility(View.GONE);

        if (isInnerForward==0) {
            if (type.equals("img")) {
                // The cast needs the holder to have been created as this subclass, that is
                // createViewHolder type 101 for "img" data; the data must likewise be the matching
                // model class.
                UserMomentImageTypeViewHolder mMomentImageTypeViewHolder = (UserMomentImageTypeViewHolder) this;
                // The subclass listener is a thin relay to the outer listener, set again on each
                // bind and checked for null at tap time.
                mMomentImageTypeViewHolder.setOnUserMomentImageTypeViewHolderListener(new UserMomentImageTypeViewHolder.OnUserMomentImageTypeViewHolderListener() {
                    @Override
                    public void startActivityToImagepager(ImagePagerRequire mImagePagerRequire) {
                        if (onUserMomentViewHolderListener != null) {
                            onUserMomentViewHolderListener.startActivityToImagepager(mImagePagerRequire);
                        }
                    }
                });
                mMomentImageTypeViewHolder.updateData((MomentImageListTypeModel)mMomentDetailTypeModel);
            } else if (type.equals("amaze_video")) {
                UserMomentAmazeVideoTypeViewHolder mUserMomentAmazeVideoTypeViewHolder = (UserMomentAmazeVideoTypeViewHolder)this;
                mUserMomentAmazeVideoTypeViewHolder.setOnUserMomentAmazeVideoTypeViewHolderListener(new UserMomentAmazeVideoTypeViewHolder.OnUserMomentAmazeVideoTypeViewHolderListener() {
                    @Override
                    public void clickAmazeVideo(String displayId) {
                        if (onUserMomentViewHolderListener != null) {
                            onUserMomentViewHolderListener.clickAmazeVideo(displayId);
                        }
                    }
                });
                mUserMomentAmazeVideoTypeViewHolder.updateData((MomentAmazeVideoModel)mMomentDetailTypeModel);
            }
        } else {
            // With isInnerForward non-zero the data must be a MomentInnerForwardModel, and the
            // holder must come from type 103.
            MomentModel mMomentInnerForwardModel = ((MomentInnerForwardModel)mMomentDetailTypeModel).getMomentModel();

            if (mMomentInnerForwardModel.getType().equals("amaze_video")) {
                UserMomentInnerForwardTypeViewHolder mUserMomentInnerForwardTypeViewHolder = (UserMomentInnerForwardTypeViewHolder)this;
                mUserMomentInnerForwardTypeViewHolder.setOnUserMomentInnerForwardTypeViewHolderListener(new UserMomentInnerForwardTypeViewHolder.OnUserMomentInnerForwardTypeViewHolderListener() {
                    @Override
                    public void clickDetailMoment(String cardId) {
                        if (onUserMomentViewHolderListener != null) {
                            onUserMomentViewHolderListener.clickDetailMoment(cardId);
                        }
                    }

                    @Override
                    public void clickAmazeVideo(String displayId) {
                        if (onUserMomentViewHolderListener != null) {
                            onUserMomentViewHolderListener.clickAmazeVideo(displayId);
                        }
                    }
                });
                mUserMomentInnerForwardTypeViewHolder.updateData(mMomentInnerForwardModel);
            }
        }
    }


    /**
     * Each show method makes its own stub visible and hides the other two. Setting VISIBLE on a
     * stub not yet inflated inflates it with its current layout resource, so a subclass sets its
     * layout first.
     */
    public void showImageViewStub() {
        if (imageViewStub != null) {
            imageViewStub.setVisibility(View.VISIBLE);
        }

        amazeVideoViewStub.setVisibility(View.GONE);
        innerForwardVideoViewStub.setVisibility(View.GONE);
    }

    public void showAmazeVideoViewStub() {
        imageViewStub.setVisibility(View.GONE);

        if (amazeVideoViewStub != null) {
            amazeVideoViewStub.setVisibility(View.VISIBLE);
        }

        innerForwardVideoViewStub.setVisibility(View.GONE);
    }

    public void showInnerForwardVideoViewStub() {
        imageViewStub.setVisibility(View.GONE);
        amazeVideoViewStub.setVisibility(View.GONE);

        if (innerForwardVideoViewStub != null) {
            innerForwardVideoViewStub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE, overriding what updateBaseData chose
     * until the next bind.
     */
    public void setDeleteVisible(int visibile){
        deleteMoment.setVisibility(visibile);
    }

    public void setOnUserMomentViewHolderListener(OnUserMomentViewHolderListener onUserMomentViewHolderListener) {
        this.onUserMomentViewHolderListener = onUserMomentViewHolderListener;
    }


    /**
     * One listener receives every row action; ids arrive as int or as decimal text depending on
     * the method, so card 42 reaches clickDetailMoment as "42" but favouriteMoment as 42.
     */
    public interface OnUserMomentViewHolderListener {
        void changeExpandTextViewStatus(int position, boolean isExpand);

        void clickDetailMoment(String cardId);

        void forwardMoment(int displayId);

        void forwardToCommentActivity(String cardId);

        void favouriteMoment(int position, int cardId);

        void unfavouriteMoment(int position, int cardId);

        void thumbupMoment(int position, int cardId);

        void unthumbupMoment(int position, int cardId);

        void startActivityToImagepager(ImagePagerRequire mImagePagerRequire);

        void clickUserNameToForward(String leappId);

        void clickAmazeVideo(String displayId);

        void deleteMoment(int position, String cardId);
    }

}
