/*
 * Feeds a RecyclerView that shows one moment followed by its comments: position 0 is a header
 * built from the MomentModel, and each later position is a comment drawn by CommentViewHolder.
 * Comments come from two sources in a fixed order, first those embedded in the moment and then the
 * separate paged list, and getItemCount, getItemViewType and onBindViewHolder must all agree on
 * that layout. The adapter only renders state. Each tap is passed on, with the relevant ids, to an
 * optional OnMomentDetailAdapterListener.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.model.entity.BaseListModel;
import com.selnevo.support.momentsmodule.model.entity.CommentModel;
import com.selnevo.support.momentsmodule.model.entity.MomentAmazeVideoModel;
import com.selnevo.support.momentsmodule.model.entity.MomentModel;
import com.selnevo.support.momentsmodule.model.entity.card.Card;
import com.selnevo.support.momentsmodule.ui.viewholder.CommentViewHolder;
import com.selnevo.support.momentsmodule.ui.weight.CommentDialog;
import com.selnevo.support.momentsmodule.ui.weight.LabelListView;
import com.selnevo.support.momentsmodule.ui.weight.MomentMovementMethod;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;
import com.selnevo.support.momentsmodule.util.StringUtils;

/**
 * Holds the moment and the paged comment list by reference and never modifies them, so changes to
 * counts, selection or lists appear only after the owner edits the models and notifies the
 * adapter.
 */
public class MomentDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Must be non-null: getItemCount and every bind dereference it, and its embedded comment list
     * supplies the first comment rows.
     */
    private MomentModel currentMomentModel;
    /**
     * Paged comments shown after the embedded ones; this may be null or hold null data, and either
     * case counts as zero rows.
     */
    private BaseListModel<CommentModel> commentModelBaseListModel;
    private LayoutInflater mLayoutInflater;
    /**
     * Optional; every click handler checks it when the click happens, so it can be set before or
     * after binding.
     */
    private OnMomentDetailAdapterListener onMomentDetailAdapterListener;
    /**
     * View type codes: only position 0 gets the head type, and every other position is a comment.
     */
    public static final int ITEMTYPE_HEAD = 1;
    public static final int ITEMTYPE_ITEM = 2;

    /**
     * The inflater is taken from the context once, so every onCreateViewHolder reuses it.
     */
    public MomentDetailAdapter(Context mContext, MomentModel momentModel, BaseListModel<CommentModel> commentModels) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.currentMomentModel = momentModel;
        this.commentModelBaseListModel = commentModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The head layout is inflated without attaching to the parent because RecyclerView
        // attaches item views itself; any other type becomes a CommentViewHolder.
        if (viewType == ITEMTYPE_HEAD) {

            View view = mLayoutInflater.inflate(R.layout.item_momentdetail_recyclerview_header, parent, false);
            ViewHolder_Head viewHolder_head = new ViewHolder_Head(view);
            return viewHolder_head;

        } else {
            CommentViewHolder commentViewHolder = CommentViewHolder.createViewHolder(mContext, parent);
            return commentViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's type, which getItemViewType set from the position, so the casts
        // below match what onCreateViewHolder built.
        if (holder.getItemViewType() == ITEMTYPE_HEAD) {

            ViewHolder_Head head = (ViewHolder_Head) holder;
            // The author avatar loads through Fresco with a placeholder drawable shown while it
            // loads; tapping it reports the author's leappId, as tapping the name does.
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(head.simpleDraweeView).setUriStr(currentMomentModel.getAuthor().getAvatarImage())
                    .setPlaceholderDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_icon_placeholder_headimage_40dp)).build();
            head.simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMomentDetailAdapterListener != null) {
                        onMomentDetailAdapterListener.clickUserNameToForward(currentMomentModel.getAuthor().getLeappId());
                    }
                }
            });
            // When the name is null, the text and movement method are left as they were, but the
            // click listener below is still attached.
            String nickName = currentMomentModel.getAuthor().getNickNameOrAlias();
            if (nickName != null) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

                // Only the name part carries the link colour from getUserNameClickableSpan; for an
                // inner forward, the forward string is appended after it without that styling.
                spannableStringBuilder.append(getUserNameClickableSpan(nickName, currentMomentModel.getAuthor().getLeappId()));
                if (currentMomentModel.getIsInnerForward() == 1) {
                    spannableStringBuilder.append(mContext.getString(R.string.forward));
                }
                head.username.setText(spannableStringBuilder);
                // A TextView routes touches to its spans only when a movement method is set.
                head.username.setMovementMethod(new MomentMovementMethod(mContext));
            }
            head.username.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMomentDetailAdapterListener != null) {
                        onMomentDetailAdapterListener.clickUserNameToForward(currentMomentModel.getAuthor().getLeappId());
                    }
                }
            });


            head.publishTime.setText(StringUtils.timeString(currentMomentModel.getTime()));


            // An isStar of 0 hides both the star badge and the follow button; any other value
            // shows them and then picks the follow state.
            if (currentMomentModel.getIsStar() == 0) {
                head.isStarImageView.setVisibility(View.GONE);
                head.isFollowed.setVisibility(View.GONE);
            } else {
                head.isStarImageView.setVisibility(View.VISIBLE);
                head.isFollowed.setVisibility(View.VISIBLE);
                head.isFollowed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // An isStarFollow of 0 gives the follow label, the classic colour, an unselected
                // state and a tap that subscribes; any other value gives the followed label,
                // selected, and a tap that unsubscribes. Each branch sets its own listener,
                // replacing the one set just above.
                if (currentMomentModel.getIsStarFollow() == 0) {
                    head.isFollowed.setText(mContext.getString(R.string.follow));
                    head.isFollowed.setTextColor(ContextCompat.getColor(mContext, R.color.color_default_classic));
                    head.isFollowed.setSelected(false);

                    head.isFollowed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onMomentDetailAdapterListener != null) {
                                onMomentDetailAdapterListener.subscribeUser(currentMomentModel.getAuthor().getLeappId());
                            }
                        }
                    });
                } else {

                    head.isFollowed.setText(mContext.getString(R.string.followed));
                    head.isFollowed.setTextColor(ContextCompat.getColor(mContext, R.color.color_default_text_info));
                    head.isFollowed.setSelected(true);
                    head.isFollowed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onMomentDetailAdapterListener != null) {
                                onMomentDetailAdapterListener.unsubscribeUser(currentMomentModel.getAuthor().getLeappId());
                            }
                        }
                    });
                }

            }


            currentMomentModel.getMessage();

            // Title and message are shown only for star moments, and each one is hidden when it is
            // null or empty.
            if (currentMomentModel.getIsStar() != 0) {
                head.vipTitle.setVisibility(View.VISIBLE);
                head.vipMessage.setVisibility(View.VISIBLE);


                if (currentMomentModel.getTitle() != null && currentMomentModel.getTitle().length() != 0) {
                    head.vipTitle.setText(currentMomentModel.getTitle());
                } else {
                    head.vipTitle.setVisibility(View.GONE);
                }
                if (currentMomentModel.getMessage() != null && currentMomentModel.getMessage().length() != 0) {
                    head.vipMessage.setText(currentMomentModel.getMessage());
                } else {
                    head.vipMessage.setVisibility(View.GONE);
                }
            }


            // Tags are rebuilt on every bind, so clearing first keeps a rebound header from
            // stacking old labels; a null tag list leaves the view empty.
            head.labelListView.removeAllViews();
            if (currentMomentModel.getTags() != null) {
                for (int tagsIndex = 0; tagsIndex < currentMomentModel.getTags().size(); tagsIndex++) {
                    TextView textView = new TextView(mContext);
                    // Each tag is opaque white text at size 14.
                    textView.setTextColor(0xFFFFFFFF);
                    textView.setTextSize(14);
                    textView.setText(currentMomentModel.getTags().get(tagsIndex));

                    head.labelListView.addView(textView);
                }
            }
            final Card currentCard;
            // Only the amaze_video type fills the video card; its data is then cast to
            // MomentAmazeVideoModel, and the card is final so the click handler can capture it.
            if (currentMomentModel.getType().equals("amaze_video")) {
                currentCard = ((MomentAmazeVideoModel) currentMomentModel.getData()).getCard();


                // The cover thumbnail is requested at a target size of 400 by 400.
                FrescoLoadUtils.Builder.newBuilderWithDraweeView(head.amazeVideoImage).setTargetWidth(400).setTargetHeight(400).setUriStr(currentCard.getCover().getThumbnail()).build();

                head.amazeVideoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (onMomentDetailAdapterListener != null) {
                            onMomentDetailAdapterListener.clickAmazeVideo(currentCard.getDisplayId());
                        }
                    }
                });

                head.amazeVideoTitle.setText(currentCard.getName());
                // Appending an empty string turns the count into text, because setText with an int
                // would treat it as a string resource id.
                head.amazeVideoFeelCount.setText(currentCard.getFeelCount() + "");
                head.amazeVideoViewCount.setText(currentCard.getViewCount() + "");
            }


            int thumbupNumber = currentMomentModel.getThumbUpCount();
            // Counts above 999 are capped: 1000 shows as 999+, while 999 shows as 999.
            if (thumbupNumber > 999) {
                head.thumbup.setText("999+");
            } else {
                head.thumbup.setText(thumbupNumber + "");
            }

            int commentNumber = currentMomentModel.getCommentCount();
            if (commentNumber > 999) {
                head.commentNumber.setText("999+");
            } else {
                head.commentNumber.setText(commentNumber + "");
            }


            // Forward, favourite and thumb-up taps report the moment's displayId; the adapter does
            // not flip any state itself.
            head.forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMomentDetailAdapterListener != null) {
                        onMomentDetailAdapterListener.forwardMoment(currentMomentModel.getDisplayId());
                    }
                }
            });

            // An isFavourite of 1 means favourited: the view is selected and a tap unfavourites.
            // Any other value leaves it unselected, and a tap favourites.
            if (currentMomentModel.getIsFavourite() == 1) {
                head.favourite.setSelected(true);
                head.favourite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMomentDetailAdapterListener != null) {
                            onMomentDetailAdapterListener.unfavouriteMoment(currentMomentModel.getDisplayId());
                        }
                    }
                });
            } else {
                head.favourite.setSelected(false);
                head.favourite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMomentDetailAdapterListener != null) {
                            onMomentDetailAdapterListener.favouriteMoment(currentMomentModel.getDisplayId());
                        }
                    }
                });
            }

            // Thumb-up follows the same pattern: 1 is selected and a tap removes it, and any other
            // value adds it.
            if (currentMomentModel.getIsThumbUp() == 1) {
                head.thumbup.setSelected(true);
                head.thumbup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMomentDetailAdapterListener != null) {
                            onMomentDetailAdapterListener.unthumbupMoment(currentMomentModel.getDisplayId());
                        }
                    }
                });
            } else {
                head.thumbup.setSelected(false);
                head.thumbup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMomentDetailAdapterListener != null) {
                            onMomentDetailAdapterListener.thumbupMoment(currentMomentModel.getDisplayId());
                        }
                    }
                });
            }


        } else {

            CommentViewHolder viewHolder_item = (CommentViewHolder) holder;

            CommentModel commentModel = null;

            // Comments embedded in the moment come first, then the paged comment list
            int commentListSize = currentMomentModel.getCommentList() == null ? 0 : currentMomentModel.getCommentList().size();
            // Position p maps to comment index p minus 1 because the head takes position 0. For
            // example, with 2 embedded and 3 paged comments, position 2 gives embedded index 1,
            // position 3 gives paged index 0 and position 5 gives paged index 2.
            if (position - 1 < commentListSize) {
                commentModel = currentMomentModel.getCommentList().get(position - 1);
            } else {
                // Paged data is non-null here because getItemCount counts these rows only when it
                // is.
                commentModel = commentModelBaseListModel.getData().get(position - 1 - commentListSize);
            }

            // The listener is replaced on every bind, and each callback works from the comment it
            // receives rather than from the bound position.
            viewHolder_item.updateData(mContext, commentModel);

            viewHolder_item.setOnCommentViewHolderListener(new CommentViewHolder.OnCommentViewHolderListener() {
                @Override
                public void onClickUser(CommentModel finalCommentModel) {
                    if (onMomentDetailAdapterListener != null) {
                        onMomentDetailAdapterListener.clickUserNameToForward(finalCommentModel.getAuthor().getLeappId());
                    }
                }

                @Override
                public void onClickLayout(CommentModel finalCommentModel) {
                    // Tapping someone else's comment starts a reply to it, passing the comment's
                    // displayId as text and its author's name; tapping your own comment does
                    // nothing.
                    if (!finalCommentModel.getAuthor().getLeappId().equals(AccountManager.getInstance().getSelfUserId())) {
                        if (onMomentDetailAdapterListener != null) {
                            onMomentDetailAdapterListener.prepublishComment(finalCommentModel.getDisplayId() + "", finalCommentModel.getAuthor().getNickNameOrAlias());
                        }
                    }
                }

                @Override
                public void onLongClickLayout(CommentModel finalCommentModel) {
                    // A long press opens a CommentDialog given the signed-in user's id; if the
                    // dialog reports a delete, the moment's and the comment's displayIds go to the
                    // listener.
                    CommentDialog commentDialog = new CommentDialog(mContext, AccountManager.getInstance().getSelfUserId(), finalCommentModel);
                    commentDialog.setOnCommentDialogListener(new CommentDialog.OnCommentDialogListener() {
                        @Override
                        public void deleteComment(CommentModel commentModel) {
                            if (onMomentDetailAdapterListener != null) {
                                onMomentDetailAdapterListener.deleteComment(currentMomentModel.getDisplayId(), commentModel.getDisplayId());
                            }
                        }
                    });
                    commentDialog.show();
                }
            });

        }
    }


    @Override
    public int getItemCount() {


        // The count is 1 for the head plus the embedded and paged comments, with a null list
        // counting as 0. It is therefore at least 1; for example, 2 embedded and 3 paged give 6.
        int size = 0;
        if (currentMomentModel.getCommentList() != null) {
            size += currentMomentModel.getCommentList().size();
        }
        if (commentModelBaseListModel != null && commentModelBaseListModel.getData() != null) {
            size += commentModelBaseListModel.getData().size();
        }
        size += 1;
        return size;
    }


    @Override
    public int getItemViewType(int position) {

        // Only position 0 is the head; every later position is a comment.
        if (position == 0) {
            return ITEMTYPE_HEAD;
        }

        return ITEMTYPE_ITEM;
    }

    /**
     * Header views are filled by ButterKnife.bind through ViewHolder_Head_ViewBinding; the fields
     * are package-private so that binding can assign them.
     */
    public static class ViewHolder_Head extends RecyclerView.ViewHolder {

        @BindView(R.id.headimage)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.isstar)
        ImageView isStarImageView;
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.isfollowed)
        TextView isFollowed;
        @BindView(R.id.publishTime)
        TextView publishTime;
        @BindView(R.id.vip_title)
        TextView vipTitle;
        @BindView(R.id.vip_message)
        TextView vipMessage;
        @BindView(R.id.forward)
        ImageView forward;
        @BindView(R.id.favourite)
        ImageView favourite;
        @BindView(R.id.thumbup)
        TextView thumbup;
        @BindView(R.id.labelListView)
        LabelListView labelListView;
        @BindView(R.id.commentNumber)
        TextView commentNumber;
        @BindView(R.id.amazevideo_image)
        SimpleDraweeView amazeVideoImage;
        @BindView(R.id.amazevideo_title)
        TextView amazeVideoTitle;
        @BindView(R.id.amazevideo_feelcount)
        TextView amazeVideoFeelCount;
        @BindView(R.id.amazevideo_viewcount)
        TextView amazeVideoViewCount;

        public ViewHolder_Head(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before onBindViewHolder reads it, and a
            // missing view fails here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Comment row holder whose six views are bound through ViewHolder_Item_ViewBinding.
     */
    public static class ViewHolder_Item extends RecyclerView.ViewHolder {

        @BindView(R.id.headimage)
        SimpleDraweeView headimage;
        @BindView(R.id.messageLayout)
        LinearLayout messageLayout;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.reply)
        TextView reply;
        @BindView(R.id.origin)
        TextView origin;

        public ViewHolder_Item(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Wraps the whole name in a ClickableSpan whose drawing uses the link colour with no
     * underline.
     */
    private SpannableString getUserNameClickableSpan(final String nickName, final String leappId) {

        SpannableString spanableInfo = new SpannableString(nickName);

        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_comment_text_link));
                ds.setUnderlineText(false);
            }
        }, 0, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    public void setOnMomentDetailAdapterListener(OnMomentDetailAdapterListener onMomentDetailAdapterListener) {
        this.onMomentDetailAdapterListener = onMomentDetailAdapterListener;
    }

    /**
     * Callbacks for the taps in the detail list: moment actions receive the moment's displayId,
     * and user actions receive a leappId.
     */
    public interface OnMomentDetailAdapterListener {
        void clickUserNameToForward(String leappId);

        void favouriteMoment(int displayId);

        void unfavouriteMoment(int displayId);

        void thumbupMoment(int displayId);

        void unthumbupMoment(int displayId);

        /**
         * Receives the target comment's displayId as a string and its author's display name.
         */
        void prepublishComment(String publishCommentToDisplayId, String momentAthorNickName);

        void forwardMoment(int displayId);

        /**
         * Takes the moment's id first, then the id of the comment to delete.
         */
        void deleteComment(int momentDisplayId, int commentDisplayId);

        void subscribeUser(String userId);

        void unsubscribeUser(String userId);

        void clickAmazeVideo(String displayId);
    }
}
