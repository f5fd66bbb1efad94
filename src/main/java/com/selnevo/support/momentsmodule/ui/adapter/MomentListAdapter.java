/*
 * Feeds a RecyclerView with a moments timeline: one header row for the signed-in user's cover,
 * avatar and name, followed by one row for each MomentModel in the BaseListModel. getItemViewType
 * picks a row type from each moment's inner-forward flag and its type string. onCreateViewHolder
 * inflates the shared moment layout into the matching holder subclass. onBindViewHolder fills that
 * holder, inflating the image, video or forwarded-video ViewStub the first time the holder needs
 * it. Most taps are passed to the OnMomentListAdapterListener with a data index and a display id,
 * while image taps open the image pager and taps on one's own comment open a CommentDialog.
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
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.base.MomentBaseStartActivityAdapter;
import com.selnevo.support.momentsmodule.model.entity.BaseListModel;
import com.selnevo.support.momentsmodule.model.entity.CommentModel;
import com.selnevo.support.momentsmodule.model.entity.ImagePagerRequire;
import com.selnevo.support.momentsmodule.model.entity.ImageSize;
import com.selnevo.support.momentsmodule.model.entity.MomentAmazeVideoModel;
import com.selnevo.support.momentsmodule.model.entity.MomentImageListTypeModel;
import com.selnevo.support.momentsmodule.model.entity.MomentImageTypeModel;
import com.selnevo.support.momentsmodule.model.entity.MomentInnerForwardModel;
import com.selnevo.support.momentsmodule.model.entity.MomentModel;
import com.selnevo.support.momentsmodule.model.entity.MomentUserInfo;
import com.selnevo.support.momentsmodule.model.entity.PraiseModel;
import com.selnevo.support.momentsmodule.model.entity.UserInfo;
import com.selnevo.support.momentsmodule.model.entity.card.Card;
import com.selnevo.support.momentsmodule.ui.weight.CommentDialog;
import com.selnevo.support.momentsmodule.ui.weight.CommentListView;
import com.selnevo.support.momentsmodule.ui.weight.ExpandTextView;
import com.selnevo.support.momentsmodule.ui.weight.MomentMovementMethod;
import com.selnevo.support.momentsmodule.ui.weight.MultiImageView;
import com.selnevo.support.momentsmodule.ui.weight.PraiseListView;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;
import com.selnevo.support.momentsmodule.util.StringUtils;

import java.util.List;

/**
 * The parent class supplies startActivity, which opens the image pager when a picture is tapped.
 */
public class MomentListAdapter extends MomentBaseStartActivityAdapter{
    /**
     * Row type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder. HEADER covers only positions before getItemCountOfTypeHeader(), and the
     * other four codes all use the moment layout.
     */
    public static final int ITEMTYPE_HEADER = 0;
    public static final int ITEMTYPE_BASE = 1;
    public static final int ITEMTYPE_IMAGE = 2;
    public static final int ITEMTYPE_AMAZEVIDEO = 3;
    public static final int ITEMTYPE_INNERFORWARD = 4;


    /**
     * The signed-in user's profile, shown in the header row; its id is also passed to
     * CommentDialog.
     */
    private MomentUserInfo selfInfo;
    /**
     * getData() is read again on every count, type and bind call, so row positions follow whatever
     * list this model holds at that moment.
     */
    private BaseListModel<MomentModel> momentModelBaseListModel;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Optional receiver of row actions. Every callback checks it for null when the tap happens, so
     * it may be set after rows are already bound.
     */
    private OnMomentListAdapterListener onMomentListAdapterListener;

    public MomentListAdapter(Context context, MomentUserInfo selfInfo, BaseListModel<MomentModel> momentModelBaseListModel) {
        this.mContext = context;
        this.selfInfo = selfInfo;
        this.momentModelBaseListModel = momentModelBaseListModel;
        // One inflater, built from the given context, is reused for every row.
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == ITEMTYPE_HEADER) {
            View view = mLayoutInflater.inflate(R.layout.item_momentlist_recyclerview_header, parent, false);
            viewHolder = new ViewHolder_Item_Header(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.item_momentlist_recyclerview_moment, parent, false);
            if (viewType == ITEMTYPE_BASE) {
                viewHolder = new ViewHolder_Item_Base(view);
            } else if (viewType == ITEMTYPE_IMAGE) {
                viewHolder = new ViewHolder_Item_Image(view);
            } else if (viewType == ITEMTYPE_AMAZEVIDEO) {
                viewHolder = new ViewHolder_Item_AmazeVideo(view);
            } else if (viewType == ITEMTYPE_INNERFORWARD) {
                viewHolder = new ViewHolder_Item_InnerForward(view);
            } else {
                // An unrecognised code falls back to the plain base holder, which has no media
                // stub of its own.
                viewHolder = new ViewHolder_Item_Base(view);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch follows the holder's view type, which getItemViewType derived from this same
        // position, so each cast below matches the holder built in onCreateViewHolder.
        if (holder.getItemViewType() == ITEMTYPE_HEADER) {
            ViewHolder_Item_Header viewHolder_item_header = (ViewHolder_Item_Header) holder;

            // The cover comes from selfInfo and shows a placeholder until it loads; tapping it
            // asks the listener to update the cover.
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(viewHolder_item_header.coverSimpleDraweeView)
                    .setUriStr(selfInfo.getTimelineCover())
                    .setPlaceholderDrawable(ContextCompat.getDrawable(mContext, R.drawable.momentlist_icon_placeholder_bg))
                    .build();

            viewHolder_item_header.coverSimpleDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMomentListAdapterListener != null) {
                        onMomentListAdapterListener.updateMomentCover();
                    }
                }
            });

            FrescoLoadUtils.Builder.newBuilderWithDraweeView(viewHolder_item_header.simpleDraweeView)
                    .setUriStr(selfInfo.getAvatarImage())
                    .setPlaceholderDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_icon_placeholder_headimage_40dp))
                    .build();

            // Tapping the header avatar passes the signed-in user's own id, the same callback that
            // moment avatars use for their authors.
            viewHolder_item_header.simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMomentListAdapterListener != null) {
                        //点击自己的头像，需要跳转到自己的个人主页
                        onMomentListAdapterListener.clickUserNameToForward(selfInfo.getLeappId());
                    }
                }
            });

            // If selfInfo has no name, the header text is left unchanged, whereas moment rows
            // clear their name text.
            String nickNameOrAlias = selfInfo.getNickNameOrAlias();
            if (nickNameOrAlias != null) {
                viewHolder_item_header.username.setText(nickNameOrAlias);
            }
        } else {
            // The data index is the adapter position minus the header rows. With one header,
            // position 3 maps to list index 2. The callbacks below receive this index, not the
            // adapter position, and it is fixed at bind time.
            final int currentPositionInBaseListModel = position - getItemCountOfTypeHeader();
            final MomentModel currentMomentModel = momentModelBaseListModel.getData().get(currentPositionInBaseListModel);

            final UserInfo curretnUserInfo = currentMomentModel.getAuthor();

            // Every moment holder class extends ViewHolder_Item_Base, so this cast holds for all
            // non-header rows and exposes the shared views.
            ViewHolder_Item_Base base = (ViewHolder_Item_Base) holder;

            FrescoLoadUtils.Builder.newBuilderWithDraweeView(base.simpleDraweeView)
                    .setUriStr(curretnUserInfo.getAvatarImage())
                    .setPlaceholderDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_icon_placeholder_headimage_40dp))
                    .build();

            base.simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMomentListAdapterListener != null) {
                        onMomentListAdapterListener.clickUserNameToForward(curretnUserInfo.getLeappId());
                    }
                }
            });

            // The nickname is wrapped in a span that opens the author's page when clicked.
            // MomentMovementMethod is set so the TextView passes taps to that span. A null
            // nickname clears the text so that a reused holder does not keep the previous author's
            // name.
            String nickname = curretnUserInfo.getNickname();
            if (nickname != null) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(getUserNameClickableSpan(nickname, curretnUserInfo.getLeappId()));
                base.username.setText(spannableStringBuilder);
                base.username.setMovementMethod(new MomentMovementMethod(mContext));
            } else {
                base.username.setText("");
            }

            base.publishTime.setText(StringUtils.timeString(currentMomentModel.getTime()));

            // The star icon and follow button appear only when getIsStar is non-zero; both are
            // hidden otherwise.
            if (currentMomentModel.getIsStar() == 0) {
                base.isStarImageView.setVisibility(View.GONE);
                base.isFollowed.setVisibility(View.GONE);
            } else {
                base.isStarImageView.setVisibility(View.VISIBLE);
                base.isFollowed.setVisibility(View.VISIBLE);

                base.isFollowed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                // The follow button mirrors getIsStarFollow. A value of 0 shows the follow text,
                // unselected, and a click subscribes the author. Any other value shows the
                // followed text, selected, and a click unsubscribes. The adapter never changes
                // this state itself: the button changes only when the model is updated and the row
                // is bound again.
                if (currentMomentModel.getIsStarFollow() == 0) {
                    base.isFollowed.setText(mContext.getString(R.string.follow));
                    base.isFollowed.setTextColor(ContextCompat.getColor(mContext, R.color.color_default_classic));
                    base.isFollowed.setSelected(false);
                    base.isFollowed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击后改变关注状态
                            if (onMomentListAdapterListener != null) {
                                onMomentListAdapterListener.subscribeUser(currentMomentModel.getAuthor().getLeappId());
                            }
                        }
                    });
                } else {
                    base.isFollowed.setText(mContext.getString(R.string.followed));
                    base.isFollowed.setTextColor(ContextCompat.getColor(mContext, R.color.color_default_text_info));
                    base.isFollowed.setSelected(true);
                    base.isFollowed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击后改变关注状态
                            if (onMomentListAdapterListener != null) {
                                onMomentListAdapterListener.unsubscribeUser(currentMomentModel.getAuthor().getLeappId());
                            }
                        }
                    });
                }
            }

            // Non-star moments show the plain message in the ExpandTextView. Star moments hide it
            // and use the title, message and detail views, each of which opens the moment detail.
            String message = currentMomentModel.getMessage();
            if (currentMomentModel.getIsStar() == 0) {
                //非达人的情况
                base.vipTitle.setVisibility(View.GONE);
                base.vipMessage.setVisibility(View.GONE);
                base.vipDetail.setVisibility(View.GONE);
                if (message != null && message.length() != 0) {
                    base.message.setVisibility(View.VISIBLE);
                    // The expanded state is read from the model, not from the view, because the
                    // view is reused for other moments. Each toggle is reported with the data
                    // index so the listener can store it back in that model.
                    base.message.setExpand(currentMomentModel.isExpandOfExpandTextView());
                    base.message.setText(message);
                    base.message.setOnExpandStatusListener(new ExpandTextView.OnExpandStatusListener() {
                        @Override
                        public void statusChange(boolean status) {
                            if (onMomentListAdapterListener != null) {
                                onMomentListAdapterListener.changeExpandTextViewStatus(currentPositionInBaseListModel, status);
                            }
                        }
                    });
                } else {
                    base.message.setVisibility(View.GONE);
                }
            } else {
                //是达人的情况
                base.message.setVisibility(View.GONE);

                base.vipTitle.setVisibility(View.VISIBLE);
                base.vipMessage.setVisibility(View.VISIBLE);
                base.vipDetail.setVisibility(View.VISIBLE);
                // A null or empty title hides vipTitle, even though it was just made visible.
                if (currentMomentModel.getTitle() != null && currentMomentModel.getTitle().length() != 0) {
                    base.vipTitle.setText(currentMomentModel.getTitle());
                    base.vipTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onMomentListAdapterListener != null) {
                                onMomentListAdapterListener.clickDetailMoment(currentMomentModel.getDisplayId() + "");
                            }
                        }
                    });
                } else {
                    base.vipTitle.setVisibility(View.GONE);
                }

                // vipDetail follows the message: both are shown and open the detail only when the
                // message is non-empty; otherwise both are hidden.
                if (currentMomentModel.getMessage() != null && currentMomentModel.getMessage().length() != 0) {
                    base.vipMessage.setText(currentMomentModel.getMessage());
                    base.vipMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onMomentListAdapterListener != null) {
                                onMomentListAdapterListener.clickDetailMoment(currentMomentModel.getDisplayId() + "");
                            }
                        }
                    });
                    base.vipDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onMomentListAdapterListener != null) {
                                onMomentListAdapterListener.clickDetailMoment(currentMomentModel.getDisplayId() + "");
                            }
                        }
                    });
                } else {
                    base.vipMessage.setVisibility(View.GONE);
                    base.vipDetail.setVisibility(View.GONE);
                }
            }

            // Non-star moments hide forward and blank the thumb-up and comment texts, so no counts
            // appear. Star moments show forward and both counts.
            if (currentMomentModel.getIsStar() == 0) {
                base.forward.setVisibility(View.GONE);

                base.thumbup.setText("");
                base.comment.setText("");
            } else {
                //达人动态可以转动
                base.forward.setVisibility(View.VISIBLE);
                // Counts above 999 are capped for display: 1000 shows as "999+", while 999 shows
                // as "999". Comment counts below follow the same rule.
                int thumbUpCount = currentMomentModel.getThumbUpCount();
                if (thumbUpCount > 999) {
                    base.thumbup.setText("999+");
                } else {
                    base.thumbup.setText(thumbUpCount + "");
                }

                int commentCount = currentMomentModel.getCommentCount();
                if (commentCount > 999) {
                    base.comment.setText("999+");
                } else {
                    base.comment.setText(commentCount + "");
                }

                // Forward passes only the display id, not the data index.
                base.forward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMomentListAdapterListener != null) {
                            onMomentListAdapterListener.forwardMoment(currentMomentModel.getDisplayId());
                        }
                    }
                });
            }

            // Favourite and thumb-up each treat exactly 1 as set: the view is selected and a click
            // undoes it. Any other value counts as unset, and a click sets it. Both pass the data
            // index and the display id, and the view is not changed until the row is bound again.
            if (currentMomentModel.getIsFavourite() == 1) {
                base.favourite.setSelected(true);
                base.favourite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMomentListAdapterListener != null) {
                            onMomentListAdapterListener.unfavouriteMoment(currentPositionInBaseListModel, currentMomentModel.getDisplayId());
                        }
                    }
                });
            } else {
                base.favourite.setSelected(false);
                base.favourite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMomentListAdapterListener != null) {
                            onMomentListAdapterListener.favouriteMoment(currentPositionInBaseListModel, currentMomentModel.getDisplayId());
                        }
                    }
                });
            }

            if (currentMomentModel.getIsThumbUp() == 1) {
                base.thumbup.setSelected(true);
                base.thumbup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMomentListAdapterListener != null) {
                            onMomentListAdapterListener.unthumbupMoment(currentPositionInBaseListModel, currentMomentModel.getDisplayId());
                        }
                    }
                });
            } else {
                base.thumbup.setSelected(false);
                base.thumbup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMomentListAdapterListener != null) {
                            onMomentListAdapterListener.thumbupMoment(currentPositionInBaseListModel, currentMomentModel.getDisplayId());
                        }
                    }
                });
            }

            // The comment button opens the input with an empty reply name and comment position 0.
            base.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMomentListAdapterListener != null) {
                        onMomentListAdapterListener.showEditTextBody("", true, currentPositionInBaseListModel, 0);
                    }
                }
            });

            //需要显示/隐藏删除按钮
            if (curretnUserInfo.getLeappId().equals(AccountManager.getInstance().getSelfUserId())) {
                // Delete is offered only when the author's id equals the signed-in id from
                // AccountManager. Other rows hide it so that a reused holder does not keep the
                // button.
                base.deleteMoment.setVisibility(View.VISIBLE);
                base.deleteMoment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMomentListAdapterListener != null) {
                            onMomentListAdapterListener.deleteMoment(currentPositionInBaseListModel, currentMomentModel.getDisplayId() + "");
                        }
                    }
                });
            } else {
                base.deleteMoment.setVisibility(View.GONE);
            }

            String type = currentMomentModel.getType();

            // All three stubs are hidden first so that a reused holder shows none of an earlier
            // row's media; at most one is shown again below. Setting GONE on a stub that was never
            // inflated does not inflate it.
            base.imageViewStub.setVisibility(View.GONE);
            base.amazeVideoViewStub.setVisibility(View.GONE);
            base.innerForwardVideoViewStub.setVisibility(View.GONE);

            // This test must match getItemViewType. Non-forwarded img rows were created as
            // ViewHolder_Item_Image and amaze_video rows as ViewHolder_Item_AmazeVideo, which is
            // what makes the casts valid. Text and any other type show no media.
            if (currentMomentModel.getIsInnerForward() == 0) {
                if (type.equals("img")) {
                    ViewHolder_Item_Image viewHolder_item_image = (ViewHolder_Item_Image) holder;
                    MomentImageListTypeModel momentImageListTypeModel = (MomentImageListTypeModel) currentMomentModel.getData();
                    List<MomentImageTypeModel> momentImageTypeModelList = momentImageListTypeModel.getMomentImageTypeModelList();

                    // A ViewStub can be inflated only once, so hasInit stops a reused holder from
                    // inflating it again. initSubView must run before showImageViewStub: making an
                    // uninflated stub visible would inflate it without initSubView, and
                    // multiImageView would stay null.
                    if (!viewHolder_item_image.hasInit) {
                        viewHolder_item_image.initSubView(base.imageViewStub);
                    }
                    base.showImageViewStub();

                    //添加图片
                    if (momentImageTypeModelList != null && momentImageTypeModelList.size() != 0) {
                        viewHolder_item_image.multiImageView.setList(momentImageTypeModelList);
                        viewHolder_item_image.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The tapped image's measured size, its index and the whole image
                                // list go into ImagePagerRequire, which is passed to startActivity
                                // for the image pager route.
                                int measuredWidth = view.getMeasuredWidth();
                                int measuredHeight = view.getMeasuredHeight();

                                ImageSize imageSize = new ImageSize(measuredWidth, measuredHeight);
                                ImagePagerRequire imagePagerRequire = new ImagePagerRequire((MomentImageListTypeModel) currentMomentModel.getData(), position, imageSize);
                                startActivity(mContext, "moments://imagepager", imagePagerRequire);
                            }
                        });
                    } else {
                        base.imageViewStub.setVisibility(View.GONE);
                    }
                } else if (type.equals("amaze_video")) {
                    ViewHolder_Item_AmazeVideo viewHolder_item_amazeVideo = (ViewHolder_Item_AmazeVideo) holder;
                    MomentAmazeVideoModel momentAmazeVideoModel = (MomentAmazeVideoModel) currentMomentModel.getData();

                    // This follows the same one-time inflation rule as the image case, and
                    // initSubView must come before the show call for the same reason.
                    if (!viewHolder_item_amazeVideo.hasInit) {
                        viewHolder_item_amazeVideo.initSubView(base.amazeVideoViewStub);
                    }
                    base.showAmazeVideoViewStub();

                    // The card supplies the cover thumbnail, the display id reported when the
                    // cover is tapped, and the name, feel count and view count shown as text.
                    final Card currentCard = momentAmazeVideoModel.getCard();
                    FrescoLoadUtils.Builder.newBuilderWithDraweeView(viewHolder_item_amazeVideo.amazeVideoImage)
                            .setTargetWidth(400)
                            .setTargetHeight(400)
                            .setUriStr(currentCard.getCover().getThumbnail())
                            .build();

                    viewHolder_item_amazeVideo.amazeVideoImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onMomentListAdapterListener != null) {
                                onMomentListAdapterListener.clickAmazeVideo(currentCard.getDisplayId());
                            }
                        }
                    });

                    viewHolder_item_amazeVideo.amazeVideoTitle.setText(currentCard.getName());
                    viewHolder_item_amazeVideo.amazeVideoFeelCount.setText(currentCard.getFeelCount() + "");
                    viewHolder_item_amazeVideo.amazeVideoViewCount.setText(currentCard.getViewCount() + "");
                }
            } else {
                //内部转发的情况
                MomentInnerForwardModel momentInnerForwardModel = (MomentInnerForwardModel) currentMomentModel.getData();
                // A forwarded moment wraps another MomentModel. Only an inner amaze_video is
                // drawn, and its title, message and detail open the inner moment's detail rather
                // than the outer one. Any other inner type leaves all three stubs hidden.
                final MomentModel innerMomentModel = momentInnerForwardModel.getMomentModel();

                if (innerMomentModel.getType().equals("amaze_video")) {
                    ViewHolder_Item_InnerForward viewHolder_item_innerForward = (ViewHolder_Item_InnerForward) holder;
                    MomentAmazeVideoModel momentAmazeVideoModel = (MomentAmazeVideoModel) innerMomentModel.getData();

                    if (!viewHolder_item_innerForward.hasInit) {
                        viewHolder_item_innerForward.initSubView(base.innerForwardVideoViewStub);
                    }
                    base.showInnerForwardVideoViewStub();

                    final Card currentCard = momentAmazeVideoModel.getCard();
                    FrescoLoadUtils.Builder.newBuilderWithDraweeView(viewHolder_item_innerForward.amazeVideoImage)
                            .setTargetWidth(400)
                            .setTargetHeight(400)
                            .setUriStr(currentCard.getCover().getThumbnail())
                            .build();

                    viewHolder_item_innerForward.amazeVideoImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onMomentListAdapterListener != null) {
                                onMomentListAdapterListener.clickAmazeVideo(currentCard.getDisplayId());
                            }
                        }
                    });

                    viewHolder_item_innerForward.amazeVideoTitle.setText(currentCard.getName());
                    viewHolder_item_innerForward.amazeVideoFeelCount.setText(currentCard.getFeelCount() + "");
                    viewHolder_item_innerForward.amazeVideoViewCount.setText(currentCard.getViewCount() + "");

                    // The inner title, message and detail follow the same show and hide rules as
                    // the star fields of the outer row, including detail being tied to message.
                    viewHolder_item_innerForward.innerVipTitle.setVisibility(View.VISIBLE);
                    viewHolder_item_innerForward.innerVipMessage.setVisibility(View.VISIBLE);
                    viewHolder_item_innerForward.innerVipDetail.setVisibility(View.VISIBLE);
                    if (innerMomentModel.getTitle() != null && innerMomentModel.getTitle().length() != 0) {
                        viewHolder_item_innerForward.innerVipTitle.setText(innerMomentModel.getTitle());
                        viewHolder_item_innerForward.innerVipTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onMomentListAdapterListener != null) {
                                    onMomentListAdapterListener.clickDetailMoment(innerMomentModel.getDisplayId() + "");
                                }
                            }
                        });
                    } else {
                        viewHolder_item_innerForward.innerVipTitle.setVisibility(View.GONE);
                    }

                    if (innerMomentModel.getMessage() != null && innerMomentModel.getMessage().length() != 0) {
                        viewHolder_item_innerForward.innerVipMessage.setText(innerMomentModel.getMessage());
                        viewHolder_item_innerForward.innerVipMessage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onMomentListAdapterListener != null) {
                                    onMomentListAdapterListener.clickDetailMoment(innerMomentModel.getDisplayId() + "");
                                }
                            }
                        });
                        viewHolder_item_innerForward.innerVipDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onMomentListAdapterListener != null) {
                                    onMomentListAdapterListener.clickDetailMoment(innerMomentModel.getDisplayId() + "");
                                }
                            }
                        });
                    } else {
                        viewHolder_item_innerForward.innerVipMessage.setVisibility(View.GONE);
                        viewHolder_item_innerForward.innerVipDetail.setVisibility(View.GONE);
                    }

                }
            }

            //添加点赞
            boolean hasPraiseListData = false;
            // The praise list is shown only when it is non-empty. Tapping a name there opens that
            // user's page through the listener. hasPraiseListData feeds the divider logic at the
            // end.
            List<PraiseModel> praiseModelList = currentMomentModel.getThumbUpList();
            if (praiseModelList != null && praiseModelList.size() != 0) {
                hasPraiseListData = true;
                base.praiseListView.setVisibility(View.VISIBLE);
                base.praiseListView.setPariseModelList(praiseModelList);
                base.praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                    @Override
                    public void clickItem(PraiseModel praiseModel) {
                        if (onMomentListAdapterListener != null) {
                            onMomentListAdapterListener.clickUserNameToForward(praiseModel.getAuthor().getLeappId());
                        }
                    }
                });
            } else {
                base.praiseListView.setVisibility(View.GONE);
            }

            //添加评论
            boolean hasCommentListData = false;
            List<CommentModel> commentModelList = currentMomentModel.getCommentList();
            // The comment list is shown only when it is non-empty. Its callbacks read
            // getCommentList() again from the model when a tap happens, using the position
            // reported by the view.
            if (commentModelList != null && commentModelList.size() != 0) {
                hasCommentListData = true;
                base.commentListView.setVisibility(View.VISIBLE);
                base.commentListView.setCommentModelList(commentModelList);
                base.commentListView.setOnClickListener(new CommentListView.OnClickListener() {
                    @Override
                    public void clickSpanItem(String userId) {
                        if (onMomentListAdapterListener != null) {
                            onMomentListAdapterListener.clickUserNameToForward(userId);
                        }
                    }

                    @Override
                    public void clickCommentTextView(int position) {
                        // Tapping a comment the signed-in user wrote opens the delete dialog.
                        // Tapping anyone else's comment starts a reply that names its author and
                        // passes that comment's index.
                        String leappId = currentMomentModel.getCommentList().get(position).getAuthor().getLeappId();
                        if (leappId.equals(AccountManager.getInstance().getSelfUserId())) {
                            longClickCommentTextView(currentMomentModel.getCommentList().get(position));
                        } else {
                            if (onMomentListAdapterListener != null) {
                                onMomentListAdapterListener.showEditTextBody(currentMomentModel.getCommentList().get(position).getAuthor().getNickNameOrAlias(), true, currentPositionInBaseListModel, position);
                            }
                        }
                    }

                    @Override
                    public void longClickCommentTextView(final CommentModel commentModel) {
                        // The dialog receives the signed-in id and the comment. Only its delete
                        // choice is forwarded, with the moment's and the comment's display ids.
                        CommentDialog commentDialog = new CommentDialog(mContext, selfInfo.getLeappId(), commentModel);
                        commentDialog.setOnCommentDialogListener(new CommentDialog.OnCommentDialogListener() {
                            @Override
                            public void deleteComment(CommentModel commentModel) {
                                if (onMomentListAdapterListener != null) {
                                    onMomentListAdapterListener.deleteComment(currentMomentModel.getDisplayId(), commentModel.getDisplayId());
                                }
                            }
                        });
                        commentDialog.show();
                    }
                });
            } else {
                base.commentListView.setVisibility(View.GONE);
            }

            // blankDivider shows when either list has items, while commentDivider needs both. For
            // example, praises without comments show blankDivider and hide commentDivider.
            if (!hasPraiseListData && !hasCommentListData) {
                base.blankDivider.setVisibility(View.GONE);
            } else {
                base.blankDivider.setVisibility(View.VISIBLE);
            }

            if (!hasPraiseListData || !hasCommentListData) {
                base.commentDivider.setVisibility(View.GONE);
            } else {
                base.commentDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Data rows plus header rows. With an empty list the count is 1, so the header still
        // appears.
        return momentModelBaseListModel.getData().size() + getItemCountOfTypeHeader();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions before the header count are the header. Every other position maps to data
        // index position minus the header count. Non-forwarded img and amaze_video get their own
        // types, while text and any other string fall back to BASE. Every forwarded moment is
        // INNERFORWARD, whatever its inner type.
        int type;
        if (position < getItemCountOfTypeHeader()) {
            type = ITEMTYPE_HEADER;
        } else {
            int realPosition = position - getItemCountOfTypeHeader();
            MomentModel momentModel = momentModelBaseListModel.getData().get(realPosition);
            String itemType = momentModel.getType();

            if (momentModel.getIsInnerForward() == 0) {
                if (itemType.equals("img")) {
                    type = ITEMTYPE_IMAGE;
                } else if (itemType.equals("amaze_video")) {
                    type = ITEMTYPE_AMAZEVIDEO;
                } else if (itemType.equals("text")) {
                    type = ITEMTYPE_BASE;
                } else {
                    type = ITEMTYPE_BASE;
                }
            } else {
                type = ITEMTYPE_INNERFORWARD;
            }
        }
        return type;
    }

    /**
     * Last header index plus one. With the 0 returned below, there is exactly one header row, at
     * position 0, and every position offset in this adapter depends on it.
     */
    public int getItemCountOfTypeHeader() {
        return getLastIndexOfTypeHeader() + 1;
    }

    public int getLastIndexOfTypeHeader() {
        return 0;
    }

    public void setOnMomentListAdapterListener(OnMomentListAdapterListener onMomentListAdapterListener) {
        this.onMomentListAdapterListener = onMomentListAdapterListener;
    }

    /**
     * return the nickname as a SpannableString whose click opens the user's page
     */
    private SpannableString getUserNameClickableSpan(String nickname, final String leappid) {
        // The span covers the whole nickname and is exclusive at both ends, so text appended later
        // does not take on the link.
        SpannableString spannableString = new SpannableString(nickname);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onMomentListAdapterListener != null) {
                    onMomentListAdapterListener.clickUserNameToForward(leappid);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Calls super first for the default link paint, then applies the link colour and
                // turns the underline off.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_comment_text_link));
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }


    /**
     * Holder for every moment row. Its fields are filled from the moment layout in the
     * constructor, and the three show methods keep at most one media stub visible.
     */
    public static class ViewHolder_Item_Base extends RecyclerView.ViewHolder {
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

        @BindView(R.id.message)
        ExpandTextView message;

        @BindView(R.id.vip_title)
        TextView vipTitle; //达人的标题
        @BindView(R.id.vip_message)
        TextView vipMessage; //达人的主体内容
        @BindView(R.id.vip_detail)
        TextView vipDetail; //达人的详情入口



        @BindView(R.id.forward)
        ImageView forward;
        @BindView(R.id.favourite)
        ImageView favourite;
        @BindView(R.id.thumbup)
        TextView thumbup;
        @BindView(R.id.comment)
        TextView comment;

        @BindView(R.id.imageViewStub)
        ViewStub imageViewStub;

        @BindView(R.id.amazeVideoViewStub)
        ViewStub amazeVideoViewStub;

        @BindView(R.id.innerForwardVideoViewStub)
        ViewStub innerForwardVideoViewStub;

        @BindView(R.id.praiseListView)
        PraiseListView praiseListView;

        @BindView(R.id.commentListView)
        CommentListView commentListView;

        @BindView(R.id.blankDivider)
        View blankDivider;
        @BindView(R.id.commentDivider)
        View commentDivider;
        @BindView(R.id.deleteMoment)
        TextView deleteMoment;

        public ViewHolder_Item_Base(View itemView) {
            super(itemView);
            // Binds the annotated fields from itemView straight away, so subclasses can use them
            // as soon as their super call returns.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each show method makes one stub visible and hides the other two. Once a stub has been
         * inflated, visibility set on it passes to the inflated view.
         */
        public void showImageViewStub() {
            imageViewStub.setVisibility(View.VISIBLE);
            amazeVideoViewStub.setVisibility(View.GONE);
            innerForwardVideoViewStub.setVisibility(View.GONE);
        }

        public void showAmazeVideoViewStub() {
            imageViewStub.setVisibility(View.GONE);
            amazeVideoViewStub.setVisibility(View.VISIBLE);
            innerForwardVideoViewStub.setVisibility(View.GONE);
        }

        public void showInnerForwardVideoViewStub() {
            imageViewStub.setVisibility(View.GONE);
            amazeVideoViewStub.setVisibility(View.GONE);
            innerForwardVideoViewStub.setVisibility(View.VISIBLE);
        }
    }

    public static class ViewHolder_Item_Header extends RecyclerView.ViewHolder {
        @BindView(R.id.cover)
        SimpleDraweeView coverSimpleDraweeView;
        @BindView(R.id.headimage)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.nofriends)
        ImageView nofriends;

        public ViewHolder_Item_Header(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for image rows. The image grid exists only after initSubView inflates the image stub,
     * and hasInit records that this has happened.
     */
    public static class ViewHolder_Item_Image extends ViewHolder_Item_Base {
        boolean hasInit;

        MultiImageView multiImageView;
        LinearLayout linearLayout;

        public ViewHolder_Item_Image(View itemView) {
            super(itemView);
        }

        /**
         * Call at most once per holder, since a ViewStub cannot be inflated twice; a null stub is
         * rejected. The layout is set before inflate, and both fields are stored only when the
         * inflated view contains multiImageView.
         */
        public void initSubView(ViewStub viewStub) {
            if (viewStub == null) {
                throw new IllegalArgumentException("viewStub is null");
            }

            hasInit = true;
            viewStub.setLayoutResource(R.layout.item_momentlist_recyclerview_moment_image);
            View view = viewStub.inflate();

            MultiImageView multiImageView = (MultiImageView) view.findViewById(R.id.multiImageView);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);

            if (multiImageView != null) {
                this.multiImageView = multiImageView;
                this.linearLayout = linearLayout;
            }
        }
    }

    /**
     * Holder for non-forwarded video rows; its four card views exist only after initSubView has
     * run, as hasInit shows.
     */
    public static class ViewHolder_Item_AmazeVideo extends ViewHolder_Item_Base {
        boolean hasInit;

        SimpleDraweeView amazeVideoImage;
        TextView amazeVideoTitle;
        TextView amazeVideoFeelCount;
        TextView amazeVideoViewCount;

        public ViewHolder_Item_AmazeVideo(View itemView) {
            super(itemView);
        }

        /**
         * Rejects a null stub, sets the video layout, inflates it once and caches its four views.
         * Callers check hasInit before calling.
         */
        public void initSubView(ViewStub viewStub) {
            if (viewStub == null) {
                throw new IllegalArgumentException("viewStub is null");
            }

            hasInit = true;
            viewStub.setLayoutResource(R.layout.item_momentlist_recyclerview_moment_amazevideo);
            View view = viewStub.inflate();

            amazeVideoImage = (SimpleDraweeView) view.findViewById(R.id.amazevideo_image);
            amazeVideoTitle = (TextView) view.findViewById(R.id.amazevideo_title);
            amazeVideoFeelCount = (TextView) view.findViewById(R.id.amazevideo_feelcount);
            amazeVideoViewCount = (TextView) view.findViewById(R.id.amazevideo_viewcount);
        }
    }

    /**
     * Holder for forwarded rows, with the inner moment's text views alongside the video card
     * views; all exist only after initSubView.
     */
    public static class ViewHolder_Item_InnerForward extends ViewHolder_Item_Base {
        boolean hasInit;

        SimpleDraweeView amazeVideoImage;
        TextView amazeVideoTitle;
        TextView amazeVideoFeelCount;
        TextView amazeVideoViewCount;

        TextView innerVipTitle;
        TextView innerVipMessage;
        TextView innerVipDetail;


        public ViewHolder_Item_InnerForward(View itemView) {
            super(itemView);
        }

        public void initSubView(ViewStub viewStub) {
            if (viewStub == null) {
                throw new IllegalArgumentException("viewStub is null");
            }

            hasInit = true;
            viewStub.setLayoutResource(R.layout.item_momentlist_recyclerview_moment_innerforward);
            View view = viewStub.inflate();
            // These ids are looked up inside the inflated forward layout, so they are separate
            // from the outer row's views with the same ids that ButterKnife bound.
            innerVipTitle = (TextView) view.findViewById(R.id.vip_title);
            innerVipMessage = (TextView) view.findViewById(R.id.vip_message);
            innerVipDetail = (TextView) view.findViewById(R.id.vip_detail);

            amazeVideoImage = (SimpleDraweeView) view.findViewById(R.id.amazevideo_image);
            amazeVideoTitle = (TextView) view.findViewById(R.id.amazevideo_title);
            amazeVideoFeelCount = (TextView) view.findViewById(R.id.amazevideo_feelcount);
            amazeVideoViewCount = (TextView) view.findViewById(R.id.amazevideo_viewcount);
        }
    }

    /**
     * Callbacks for row actions. Every position argument is an index into the BaseListModel data,
     * not an adapter position, and display ids and user ids come straight from the models.
     */
    public interface OnMomentListAdapterListener {
        void forwardMoment(int displayId);

        void favouriteMoment(int position, int displayId);

        void unfavouriteMoment(int position, int displayId);

        void thumbupMoment(int position, int displayId);

        void unthumbupMoment(int position, int displayId);

        /**
         * This adapter passes true for the boolean at both call sites. commentPosition is 0 from
         * the comment button and the tapped comment's index when replying.
         */
        void showEditTextBody(String nickNameOrAlias, boolean isReplyLzCommentButtonOrIsReplyComment, int positionInBaseListModel, int commentPosition);

        void clickUserNameToForward(String leappId);

        void requestAddUser();

        void subscribeUser(String leappid);

        void unsubscribeUser(String leappid);

        void deleteMoment(int position, String displayId);

        void clickAmazeVideo(String videoId);

        void updateMomentCover();

        /**
         * Receives the moment's and the comment's display ids from the comment dialog's delete
         * choice.
         */
        void deleteComment(int momentDisplayId, int commentDisplayId);

        /**
         * Receives the data index and the new expanded state, so the model can be updated for
         * later binds.
         */
        void changeExpandTextViewStatus(int position, boolean isExpandOfExpandTextView);

        void clickDetailMoment(String momentDisplayId);
    }
}
