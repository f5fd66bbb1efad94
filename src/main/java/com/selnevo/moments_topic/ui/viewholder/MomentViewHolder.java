package com.selnevo.moments_topic.ui.viewholder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.manager.MomentManager;
import com.selnevo.moments_topic.model.BasicStatusModel;
import com.selnevo.moments_topic.model.BasicUserModel;
import com.selnevo.moments_topic.model.CommentConfig;
import com.selnevo.moments_topic.model.CommentModel;
import com.selnevo.support.momentsmodule.model.entity.MomentImageTypeModel;
import com.selnevo.moments_topic.model.MomentModel;
import com.selnevo.moments_topic.model.TopicIndexModel;
import com.selnevo.moments_topic.model.VideoModel;
import com.selnevo.moments_topic.model.log.MomentShowLogConvert;
import com.selnevo.moments_topic.ui.weight.CommentDialog;
import com.selnevo.moments_topic.ui.weight.CommentListView;
import com.selnevo.moments_topic.ui.weight.LabelListView;
import com.selnevo.moments_topic.ui.weight.MomentMessageView;
import com.selnevo.moments_topic.ui.weight.MomentVideoView;
import com.selnevo.moments_topic.ui.weight.MultiImageView;
import com.selnevo.moments_topic.ui.weight.PraiseListScrollView;
import com.selnevo.support.momentsmodule.model.entity.PraiseModel;
import com.selnevo.support.momentsmodule.ui.weight.PraiseListView;
import com.selnevo.moments_topic.util.StringUtils;
import com.selnevo.support.accountmodule.entity.SimpleUserInfo;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.typicalslideview.ui.viewholder.TypicalItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The ButterKnife fields below are filled once, in the constructor, from ids in the
 * viewholder_moment layout, and every bind reuses them.
 */
public class MomentViewHolder extends TypicalItemViewHolder<MomentModel> {
    private static final String TAG="MomentViewHolder";
    @BindView(R.id.headimage)
    SimpleDraweeView headimage;
    @BindView(R.id.starImage)
    SimpleDraweeView starImage;
    @BindView(R.id.isfriend)
    TextView isfriend;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.isFollowed)
    TextView isFollowed;
    @BindView(R.id.publishTime)
    TextView publishTime;
    @BindView(R.id.firstMessageLayout)
    MomentMessageView firstMessageLayout;
    @BindView(R.id.labelListView)
    LabelListView labelListView;
    @BindView(R.id.operationLayout)
    LinearLayout operationLayout;
    @BindView(R.id.thumbup)
    TextView thumbup;
    @BindView(R.id.favourite)
    ImageView favourite;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.praiseListScrollView)
    PraiseListScrollView praiseListScrollView;
    @BindView(R.id.blankDivider)
    View blankDivider;
    @BindView(R.id.praiseListView)
    PraiseListView praiseListView;
    @BindView(R.id.praiseListViewArrow)
    View praiseListViewArrow;
    @BindView(R.id.commentListView)
    CommentListView commentListView;
    @BindView(R.id.deleteMoment)
    TextView deleteMoment;
    @BindView(R.id.endDivider)
    View endDivider;
    @BindView(R.id.multiImageView)
    MultiImageView multiImageView;
    @BindView(R.id.momentVideoView)
    MomentVideoView momentVideoView;
    @BindView(R.id.secondMessageLayout)
    MomentMessageView secondMessageLayout;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.praiseListScrollViewBlankDivider)
    View praiseListScrollViewBlankDivider;
    @BindView(R.id.commentDivider)
    View commentDivider;
    @BindView(R.id.forward)
    ImageView forward;
    /**
     * Only updateSingle writes this flag. Once it is true it stays true for this holder, so later
     * updateItem calls also render in single mode.
     */
    private boolean isSingle;
    /**
     * The context given at creation; used for resources, dialogs, toasts and every navigate call.
     */
    private Context mContext;
    /**
     * Inflates with attachToRoot false, so the view gets the parent's layout params without being
     * added to it; the container attaches it later.
     */
    public static MomentViewHolder createViewHolder(Context context,ViewGroup parent) {
        View view= LayoutInflater.from(context).inflate(R.layout.viewholder_moment,parent,false);
        return new MomentViewHolder(context,view);
    }

    public MomentViewHolder(Context context, View itemView) {
        super(itemView);
        mContext=context;
        ButterKnife.bind(this,itemView);
    }

    /**
     * Detail-page entry point: the flag is set before delegating so every section renders in
     * single mode, and position 0 is passed because there is only one item.
     */
    @Override
    public void updateSingle(MomentModel data) {
        isSingle=true;
        updateItem(0,data);
    }

    /**
     * Runs the sections in a fixed order and chooses fill or clear for each one. Example: a feed
     * row with getIsPublic() == 0 hides labels, shows the operation line, hides the like strip,
     * fills the like and comment lists, and keeps the end divider. A single view with
     * getIsPublic() == 1 shows labels, hides the operation line, shows the like strip, clears the
     * lists, and also keeps the divider.
     */
    @Override
    public void updateItem(int position, MomentModel data) {
        // Verbose trace of whose post is being bound.
        Log.v(TAG,data.getUserInfo().getNickNameOrAlias());
        updateDataInHeader(data);
        updateDataInTime(data.getBasicStatus());
        updateDataInMessage(data);
        updateDataInMoment(data,false);
        // Tags are only shown on the single view.
        if (isSingle) {
            updateDataInLabelList(data);
        } else {
            clearLabelList();
        }
        // The like, comment, favourite and forward bar only appears in feed rows.
        if (!isSingle) {
            updateDataInOperationLine(position,data);
        } else {
            clearOperationLine();
        }
        // The scrolling like strip needs both a public post and single mode; any other combination
        // hides it.
        if (data.getIsPublic() == 1&&isSingle) {

            updatePraiseListScrollView(data);
        } else {
            clearPraiseListScrollView();
        }
        // The inline like and comment lists depend only on getIsPublic() == 0, in either mode.
        if (data.getIsPublic() == 0) {
            updatePraiseAndComment(position,data);
        } else {
            clearPraiseAndComment();
        }
        updateClickToDetail(data);
        // The end divider is hidden only in the single view of a non-public post, where
        // updatePraiseAndComment also hides blankDivider.
        if (isSingle && data.getIsPublic() == 0) {
            endDivider.setVisibility(View.GONE);
        } else {
            endDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the avatar (with a placeholder) and the decoration image (without one), and sets the
     * name. Avatar and name taps log different actions but both open the author's profile. The
     * badge area has three cases: own post shows neither badge, a friend shows the friend badge,
     * and anyone else gets the follow button, whose selected state, text and colour follow
     * isFollowed.
     */
    private void updateDataInHeader(final MomentModel momentModel) {
        final BasicUserModel currentBasicUserModel = momentModel.getUserInfo();
        // The placeholder drawable is shown while the avatar URI loads.
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(headimage)
                .setPlaceholderDrawable(ContextCompat.getDrawable(mContext,R.drawable.comment_icon_placeholder_headimage_40dp))
                .setUriStr(currentBasicUserModel.getAvatarImage())
                .build();
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(starImage)
                .setUriStr(currentBasicUserModel.getDecoration())
                .build();
        username.setText(currentBasicUserModel
                .getNickNameOrAlias());

        headimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "author" source tag separates this tap from the "thumbup" and "comment"
                // sources used with the same log calls for names in the lists.
                ActionLogger
                        .createWith(momentModel.getLogName(), momentModel.getLogInfo())
                        .logClickAvatar(currentBasicUserModel.getLeappId(),"author");
                onClickUserNameToForward(currentBasicUserModel.getLeappId());
            }
        });

        username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionLogger
                        .createWith(momentModel.getLogName(), momentModel.getLogInfo())
                        .logClickNickname(currentBasicUserModel.getLeappId(),"author");
                onClickUserNameToForward(currentBasicUserModel.getLeappId());
            }
        });
        // checkSelfLogin is false when nobody is logged in, so logged-out viewers get the friend
        // or follow badges as for any other author.
        if (checkSelfLogin(currentBasicUserModel.getLeappId())) {
            isfriend.setVisibility(View.GONE);
            isFollowed.setVisibility(View.GONE);
        } else {
            if (currentBasicUserModel.isFriend()) {
                isfriend.setVisibility(View.VISIBLE);
                isFollowed.setVisibility(View.GONE);
            } else {
                isfriend.setVisibility(View.GONE);

                // Selected state, label and text colour are switched together, so the button's
                // look always matches the model's follow flag.
                if (currentBasicUserModel.isFollowed()) {
                    isFollowed.setSelected(true);
                    isFollowed.setText(mContext.getString(R.string.followed));
                    isFollowed.setTextColor(ContextCompat.getColor(mContext, R.color.color_default_text_info));
                } else {
                    isFollowed.setSelected(false);
                    isFollowed.setText(mContext.getString(R.string.follow));
                    isFollowed.setTextColor(ContextCompat.getColor(mContext, R.color.color_default_classic));
                }
                // The listener is set again on every bind, so a reused row always acts on the
                // model it currently shows.
                isFollowed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickFollowStatus(momentModel);
                    }
                });
                isFollowed.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Builds the time line and, only for the viewer's own posts, a visibility prefix. Example: an
     * own post with getVisible() == 2 shows the shareto_show string, a dot, and the formatted
     * time, and tapping it opens the visibility screen with visible=1.
     */
    private void updateDataInTime(final BasicStatusModel basicStatusModel) {
        // Cleared first because only visibility values 1 and 2 install a listener. Without this, a
        // reused row could open the visibility screen for a post it showed earlier.
        publishTime.setOnClickListener(null);
        // Stays empty for other people's posts and for visibility codes outside 0 to 4, leaving
        // only the time.
        String showContent = "";

        if (checkSelfLogin(basicStatusModel.getUserInfo().getLeappId())) {
            if (basicStatusModel.getVisible() == 0) {
                showContent = mContext.getString(R.string.all_friend) + "·";
            } else if (basicStatusModel.getVisible() == 1) {
                showContent = mContext.getString(R.string.shareto_show) + "·";
                publishTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Visibility code 1 is passed to the visibility screen as 0.
                        onClickToMomentVisible(basicStatusModel.getDisplayId(), 0);
                    }
                });
            } else if (basicStatusModel.getVisible() == 2) {
                showContent = mContext.getString(R.string.shareto_show) + "·";
                publishTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Visibility code 2 is passed to the visibility screen as 1.
                        onClickToMomentVisible(basicStatusModel.getDisplayId(), 1);
                    }
                });
            } else if (basicStatusModel.getVisible() == 3) {
                showContent = mContext.getString(R.string.allShow) + "·";
            } else if (basicStatusModel.getVisible() == 4) {
                showContent = mContext.getString(R.string.private_visible) + "·";
            }
        }

        // The prefix already ends with the dot separator, so the time follows it directly.
        publishTime.setText(showContent + StringUtils.timeString(basicStatusModel.getTime()));
    }
    /**
     * The first message view shows the post's own text and topics, with isSingle passed through to
     * setText. The second shows the quoted origin's text, or an empty string with null topics when
     * there is no origin. Topic taps in either view only log here, with the source tags "moment"
     * and "refer".
     */
    private void updateDataInMessage(final MomentModel momentModel) {
        String message = momentModel.getBasicStatus().getMessage();
        firstMessageLayout.setText(message, isSingle, momentModel.getBasicStatus().getTopicDatas());
        firstMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes taps on the message text to the listener updateClickToDetail put on
                // mainLayout, so text taps act like taps on the row.
                mainLayout.callOnClick();
            }
        });
        firstMessageLayout.setOnMomentMessageViewLinsenter(new MomentMessageView.OnMomentMessageViewLinsenter() {
            @Override
            public void clickTopic(Long topicId) {
                // The topic log carries the topic id and post id as strings, the "moment" source,
                // the meta string, and a JSON form of the status built by MomentShowLogConvert.
                ActionLogger
                        .createWith(momentModel.getLogName(), momentModel.getLogInfo())
                        .logClickTopic("" + topicId, "" + momentModel.getBasicStatus().getDisplayId(),
                                "moment", momentModel.getMetaStr(),new Gson().toJson(MomentShowLogConvert.generationMomentDetail(momentModel.getBasicStatus())));
            }
        });
        //原始状态
        String originMessage = "";
        // Stays null, together with the empty message, when the post quotes nothing.
        List<TopicIndexModel> topicModels = null;
        if (momentModel.getBasicStatus().getOriginStatus() != null) {
            originMessage = momentModel.getBasicStatus().getOriginStatus().getMessage();
            topicModels = momentModel.getBasicStatus().getOriginStatus().getTopicDatas();
        }

        secondMessageLayout.setText(originMessage, isSingle, topicModels);
        secondMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionLogger
                        .createWith(momentModel.getLogName(), momentModel.getLogInfo())
                        .logClickMoment("" + momentModel.getBasicStatus().getDisplayId(),"refer",momentModel.getMetaStr());
                // Opens the quoted origin's detail, not this post's, with scrollToComment=true.
                onClickToDetailMoment(momentModel.getBasicStatus().getOriginStatus().getDisplayId(), momentModel.getMetaStr(), true);
            }
        });
        secondMessageLayout.setOnMomentMessageViewLinsenter(new MomentMessageView.OnMomentMessageViewLinsenter() {
            @Override
            public void clickTopic(Long topicId) {
                // Uses the origin's display id and the "refer" source, but the JSON detail is
                // still built from the outer status.
                ActionLogger
                        .createWith(momentModel.getLogName(), momentModel.getLogInfo())
                        .logClickTopic("" + topicId, "" + momentModel.getBasicStatus().getOriginStatus().getDisplayId(),
                                "refer", momentModel.getMetaStr(),new Gson().toJson(MomentShowLogConvert.generationMomentDetail(momentModel.getBasicStatus())));
            }
        });
    }
    /**
     * The first call (false) binds the post's own images and video. When the bound status has an
     * origin, the method calls itself with true for that origin. Both passes write to the same
     * multiImageView and momentVideoView, so for a repost the views end up holding the origin's
     * media, the comment_bg tint, and a click that opens the origin detail. A plain post keeps its
     * own media on a transparent, unclickable background.
     */
    private void updateDataInMoment(final MomentModel momentModel, boolean getOriginStatus) {
        BasicStatusModel basicStatusModel = null;
        if (getOriginStatus) {
            basicStatusModel = momentModel.getBasicStatus().getOriginStatus();
        } else {
            basicStatusModel = momentModel.getBasicStatus();
        }

        final List<MomentImageTypeModel> imageModels = basicStatusModel.getStatusImages();
        // The list goes to the view as returned by the model.
        multiImageView.setList(imageModels);
        multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                ActionLogger
                        .createWith(momentModel.getLogName(), momentModel.getLogInfo())
                        .logClickImg("" + momentModel.getBasicStatus().getDisplayId(),"" + position,
                                imageModels.get(position).getOrigin(),momentModel.getMetaStr());
                // The tapped index goes in the URI query and the whole image list goes as
                // navigate's extra argument, so the pager can open at that image.
                FrameworkApplication.fromContext(mContext).navigate(mContext,"amaze://image-pager?position=" + position,imageModels);
            }
        });

        VideoModel videoModel = basicStatusModel.getVideo();
        // The log name and info are handed over so the video view can log its own events under
        // this post.
        momentVideoView.setVideo(videoModel,momentModel.getLogName(),momentModel.getLogInfo());
        if (getOriginStatus) {
            if (momentModel == null || momentModel.getBasicStatus() == null || momentModel.getBasicStatus().getOriginStatus() == null) {
                return;
            }
            multiImageView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_comment_bg));
            momentVideoView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_comment_bg));
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionLogger
                            .createWith(momentModel.getLogName(), momentModel.getLogInfo())
                            .logClickMoment("" + momentModel.getBasicStatus().getDisplayId(),"comment",momentModel.getMetaStr());
                    // Logged with the "comment" source, but it opens the origin's detail scrolled
                    // to comments.
                    onClickToDetailMoment(momentModel.getBasicStatus().getOriginStatus().getDisplayId(), momentModel.getMetaStr(), true);
                }
            };
            multiImageView.setOnClickListener(clickListener);
            momentVideoView.setOnClickListener(clickListener);
        } else {
            multiImageView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            momentVideoView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            // setOnClickListener makes a view clickable even when given null, so
            // setClickable(false) must follow it to keep reused rows from reacting to taps.
            multiImageView.setOnClickListener(null);
            multiImageView.setClickable(false);
            momentVideoView.setOnClickListener(null);
            momentVideoView.setClickable(false);

        }
        // When called with true, basicStatusModel is already the origin, so this checks the
        // origin's own origin; the recursion goes on while each level has one.
        if (basicStatusModel.getOriginStatus() != null) {
            updateDataInMoment(momentModel, true);
        }
    }
    /**
     * Clears old children first so a reused holder does not pile up tags. Each tag becomes a white
     * 14sp TextView with 200 by 200 pixel layout params. A null tag list leaves the view empty but
     * still visible.
     */
    private void updateDataInLabelList(final MomentModel momentModel) {
        labelListView.removeAllViews();
        List<String> labels = momentModel.getBasicStatus().getTags();
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(14);
                textView.setText(labels.get(i));
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(200, 200);
                labelListView.addView(textView, params);
            }
        }
        labelListView.setVisibility(View.VISIBLE);
    }
    private void clearLabelList() {
        labelListView.setVisibility(View.GONE);
    }
    /**
     * Counts above 999 are capped: 1000 shows "999+", 999 shows "999". For a non-public post the
     * comment button opens the inline input through updateBottomView; for a public post it opens
     * the detail page scrolled to comments. The favourite and like listeners always request the
     * opposite of the model's current flag. The delete button appears only when the author id
     * equals the logged-in user's id.
     */
    private void updateDataInOperationLine(final int position, final MomentModel momentModel) {
        operationLayout.setVisibility(View.VISIBLE);

        int thumbUpCount = momentModel.getThumbUpCount();
        if (thumbUpCount > 999) {
            thumbup.setText("999+");
        } else {
            thumbup.setText("" + thumbUpCount);
        }

        int commentCount = momentModel.getCommentCount();
        if (commentCount > 999) {
            comment.setText("999+");
        } else {
            comment.setText("" + commentCount);
        }
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen when the tap happens, from the model's public flag at that
                // moment.
                if (momentModel.getIsPublic() == 0) {
                    // Comment-button taps use the four-argument form with an empty string. Taps on
                    // someone else's comment use the five-argument form with that comment's id and
                    // author name.
                    CommentConfig commentConfig = new CommentConfig(momentModel.getBasicStatus().getDisplayId(), ""
                            , position, momentModel);
                    ActionLogger
                            .createWith(momentModel.getLogName(), momentModel.getLogInfo())
                            .logClickCommentInput("moment_id", "" + momentModel.getBasicStatus().getDisplayId(),momentModel.getMetaStr());
                    updateBottomView(commentConfig);
                } else {
                    ActionLogger
                            .createWith(momentModel.getLogName(),momentModel.getLogInfo())
                            .logClickMoment("" + momentModel.getBasicStatus().getDisplayId(),"comment",momentModel.getMetaStr());
                    onClickToDetailMoment(momentModel.getBasicStatus().getDisplayId(), momentModel.getMetaStr(), true);
                }
            }
        });
        // Non-public posts hide forward and blank both counts that were just written, so only the
        // icons show. Public posts get the forward action instead.
        if (momentModel.getIsPublic() == 0) {
            forward.setVisibility(View.GONE);

            thumbup.setText("");
            comment.setText("");
        } else {
            forward.setVisibility(View.VISIBLE);
            forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickForwardMomemnt(momentModel);
                }
            });
        }

        // Only the value 1 counts as favourited; any other value shows the unselected icon and
        // adds on tap.
        if (momentModel.getFavourite() == 1) {
            //已经收藏了,单击删除收藏
            favourite.setSelected(true);
            favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateFavouriteStatus(false, momentModel);
                }
            });
        } else {
            //没有收藏,单击增加收藏
            favourite.setSelected(false);
            favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateFavouriteStatus(true, momentModel);
                }
            });
        }
        // Same rule for likes: only 1 counts as liked, and the tap requests the opposite state.
        if (momentModel.getThumbUp() == 1) {
            //已经点赞了,单击删除点赞显示
            thumbup.setSelected(true);
            thumbup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateThumbupStatus(false, momentModel);
                }
            });
        } else {
            //没有点赞,单击增加点赞
            thumbup.setSelected(false);

            thumbup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateThumbupStatus(true, momentModel);
                }
            });
        }
        // Compared against getSelfUserId directly, and the tap goes to a confirmation dialog
        // before any delete call.
        if (momentModel.getUserInfo().getLeappId().equals(AccountManager.getInstance().getSelfUserId())) {
            deleteMoment.setVisibility(View.VISIBLE);
            deleteMoment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteMomentInUserList(momentModel.getBasicStatus().getDisplayId());
                }
            });
        } else {
            deleteMoment.setVisibility(View.GONE);
        }
    }
    private void clearOperationLine() {
        operationLayout.setVisibility(View.GONE);

    }
    /**
     * Passes the capped count string and the liked flag to the strip. On tap, the strip's own
     * isInThumbupList flag, not the model, decides between un-like and like.
     */
    private void updatePraiseListScrollView(final MomentModel momentModel) {
        int thumbUpCount = momentModel.getThumbUpCount();
        String thumbUpCountString;
        if (thumbUpCount > 999) {
            thumbUpCountString = "999+";
        } else {
            thumbUpCountString = thumbUpCount + "";
        }
        boolean isThumpUp;
        if (momentModel.getThumbUp() == 1) {
            //点过赞了
            isThumpUp = true;
        } else {
            isThumpUp = false;
        }
        praiseListScrollView.updateData(momentModel, thumbUpCountString, isThumpUp);
        praiseListScrollView.setOnPraiseListScrollViewListener(new PraiseListScrollView.OnPraiseListScrollViewListener() {
            @Override
            public void clickThumbUp(boolean isInThumbupList) {
                if (isInThumbupList) {
                    //已经点赞单击,取消点赞
                    updateThumbupStatus(false, momentModel);
                } else {
                    //没点赞,单击增加点赞
                    updateThumbupStatus(true, momentModel);
                }
            }
        });
        // The divider and strip are shown together here and hidden together by
        // clearPraiseListScrollView.
        praiseListScrollViewBlankDivider.setVisibility(View.VISIBLE);
        praiseListScrollView.setVisibility(View.VISIBLE);
    }
    private void clearPraiseListScrollView() {
        praiseListScrollViewBlankDivider.setVisibility(View.GONE);

        praiseListScrollView.setVisibility(View.GONE);
    }
    /**
     * Fills the like names and comment list, then sets the dividers. Example: likes present and no
     * comments show the like list, arrow and blank divider, with commentDivider gone. In the
     * single view of a non-public post, blankDivider is then forced gone as well.
     */
    private void updatePraiseAndComment(final int position, final MomentModel momentModel) {
        boolean isPraiseVisbility = false;
        boolean isCommentVisbility = false;
        List<BasicUserModel> thumbUpList = momentModel.getRealThumbUpList();

        // A null or empty like list hides the like view and leaves isPraiseVisbility false.
        if (thumbUpList != null && thumbUpList.size() != 0) {
            isPraiseVisbility = true;
            praiseListView.setVisibility(View.VISIBLE);
            // Each liker becomes a PraiseModel built from id and display name; the tap handler
            // reads the id back through getAuthor().getLeappId().
            List<PraiseModel> praiseModels = new ArrayList<>();
            for (BasicUserModel user : thumbUpList) {
                praiseModels.add(new PraiseModel(user.getLeappId(), user.getNickNameOrAlias()));
            }
            praiseListView.setPariseModelList(praiseModels);
            praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                @Override
                public void clickItem(PraiseModel pariseModel) {
                    ActionLogger
                            .createWith(momentModel.getLogName(),momentModel.getLogInfo())
                            .logClickNickname(pariseModel.getAuthor().getLeappId(), "thumbup");
                    onClickUserNameToForward(pariseModel.getAuthor().getLeappId());
                }
            });
        } else {
            praiseListView.setVisibility(View.GONE);
        }
        final List<CommentModel> commentModels = momentModel.getCommentList();
        if (commentModels != null && commentModels.size() != 0) {
            isCommentVisbility = true;
            commentListView.setVisibility(View.VISIBLE);
            commentListView.setCommentModelList(commentModels);
            // A name span tap opens that user's profile. A tap on one's own comment opens the same
            // options dialog as a long press. A tap on anyone else's comment logs it and opens the
            // reply input addressed to that comment.
            commentListView.setOnCommentListViewClickListener(new CommentListView.OnCommentListViewClickListener() {
                @Override
                public void clickSpanItem(String id) {
                    ActionLogger
                            .createWith(momentModel.getLogName(),momentModel.getLogInfo())
                            .logClickNickname(id, "comment");
                    onClickUserNameToForward(id);
                }

                @Override
                public void clickCommentTextView(CommentModel commentModel) {
                    // Own comments cannot be replied to from here; a plain tap goes to the options
                    // dialog instead.
                    if (commentModel.getUserInfo().getLeappId().equals(AccountManager.getInstance().getSelfUserId())) {
                        longClickCommentTextView(commentModel);
                    } else {
                        ActionLogger
                                .createWith(momentModel.getLogName(),momentModel.getLogInfo())
                                .logClickComment(""+commentModel.getDisplayId(),"moment_id", "" + momentModel.getBasicStatus().getDisplayId(),momentModel.getMetaStr());
                        CommentConfig commentConfig = new CommentConfig(momentModel.getBasicStatus().getDisplayId(), commentModel.getDisplayId(),
                                commentModel.getUserInfo()
                                .getNickNameOrAlias(), position, momentModel);
                        updateBottomView(commentConfig);
                    }
                }

                @Override
                public void longClickCommentTextView(final CommentModel commentModel) {

                    // The dialog is given the viewer's id and the comment. Its deleteComment
                    // callback opens a confirmation AlertDialog whose positive button calls
                    // onClickDeleteComment.
                    final CommentDialog commentDialog = new CommentDialog(mContext, AccountManager.getInstance().getSelfUserId(),
                            commentModel);
                    commentDialog.setOnCommentDialogListener(new CommentDialog.OnCommentDialogListener() {
                        @Override
                        public void deleteComment(final CommentModel commentModel) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setMessage(mContext.getString(R.string.momentdetail_delete_dialog_comment));
                            builder.setPositiveButton(mContext.getString(R.string.momentdetail_delete_dialog_delete), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    onClickDeleteComment(momentModel, commentModel.getDisplayId());
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton(mContext.getString(R.string.momentdetail_delete_dialog_cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                            // The options dialog closes right after the confirmation appears, so
                            // only the confirmation stays on screen.
                            commentDialog.dismiss();
                        }
                    });
                    commentDialog.show();
                }
            });
        } else {
            commentListView.setVisibility(View.GONE);
        }
        // The arrow and blank divider show when at least one of the two lists is visible.
        if (!isPraiseVisbility && !isCommentVisbility) {
            blankDivider.setVisibility(View.GONE);
            praiseListViewArrow.setVisibility(View.GONE);
        } else {

            blankDivider.setVisibility(View.VISIBLE);
            praiseListViewArrow.setVisibility(View.VISIBLE);
        }
        // Single view of a non-public post overrides the step above and hides the blank divider.
        if (isSingle && momentModel.getIsPublic() == 0) {
            blankDivider.setVisibility(View.GONE);
        }
        // The divider between likes and comments is only needed when both lists are visible.
        if (isPraiseVisbility && isCommentVisbility) {
            commentDivider.setVisibility(View.VISIBLE);
        } else {
            commentDivider.setVisibility(View.GONE);
        }
    }
    /**
     * Hides every inline like and comment element, including both dividers and the arrow.
     */
    private void clearPraiseAndComment() {
        praiseListView.setVisibility(View.GONE);
        commentListView.setVisibility(View.GONE);
        praiseListViewArrow.setVisibility(View.GONE);
        commentDivider.setVisibility(View.GONE);
        blankDivider.setVisibility(View.GONE);
    }
    /**
     * Outside the detail page, a row tap logs the "moment" source and opens the detail page
     * without scrolling, passing getBasicStatus().getMeta() rather than getMetaStr(). On the
     * detail page the row is made non-clickable.
     */
    private void updateClickToDetail(final MomentModel momentModel) {
        if (!momentModel.isMomentDetial()) {
            mainLayout.setClickable(true);
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionLogger
                            .createWith(momentModel.getLogName(),momentModel.getLogInfo())
                            .logClickMoment("" + momentModel.getBasicStatus().getDisplayId(),"moment",momentModel.getMetaStr());
                    onClickToDetailMoment(momentModel.getBasicStatus().getDisplayId(), momentModel.getBasicStatus().getMeta(), false);
                }
            });
        } else {
            mainLayout.setClickable(false);
        }
    }
    /**
     * The dialog is shown with cancel and confirm labels in that order, and setOnBtnClickL takes
     * listeners in the same order. The first only dismisses; the second runs the delete and then
     * dismisses.
     */
    private void deleteMomentInUserList(final Long momentId) {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(mContext.getString(R.string.delete_moment_hint)).style(1).cornerRadius(5f)
                .title(" ")
                .btnText(mContext.getString(R.string.cancel),
                        mContext.getString(R.string.confirm)).show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                onClickDeleteMoment(momentId);
                dialog.dismiss();
            }
        });
    }
    /**
     * updateBottomView(null) runs before the profile is opened. No login is required to view a
     * profile.
     */
    private void onClickUserNameToForward(String userId) {
        updateBottomView(null);
        FrameworkApplication.fromContext(mContext).navigate(mContext,"amaze://user/profile?uid=" + userId,null);
        
    }
    /**
     * Requires login. A visibility code of -1 shows the invalid-operation toast instead of
     * forwarding. Otherwise the summary is the forward prefix plus the message. With no message it
     * uses the image label when images exist, and the video label when a video exists, which wins
     * if both are present. With none of these it stays empty.
     */
    private void onClickForwardMomemnt(MomentModel momentModel) {
        if (checkLoginStatus()) {
            if (momentModel.getBasicStatus().getVisible() == -1) {
                Toast.makeText(mContext, mContext.getString(R.string.the_operation_is_invalid), Toast.LENGTH_SHORT).show();
            } else {
                FrameworkApplication frameworkApplication = FrameworkApplication.fromContext(mContext);
                String summary = "";
                if (!TextUtils.isEmpty(momentModel.getBasicStatus().getMessage())) {
                    summary = mContext.getString(R.string.publishmoment_forward) + momentModel.getBasicStatus().getMessage();
                } else {
                    if (momentModel.getBasicStatus().getStatusImages() != null && momentModel.getBasicStatus
                            ().getStatusImages().size() != 0) {
                        summary = mContext.getString(R.string.publishmoment_forward) + mContext.getString(R.string.image);
                    }
                    // Checked after the image case, so a status with both images and a video is
                    // summarised as video.
                    if (momentModel.getBasicStatus().getVideo() != null) {
                        summary = mContext.getString(R.string.publishmoment_forward) + mContext.getString(R.string.video);
                    }

                }
                ActionLogger
                        .createWith(momentModel.getLogName(),momentModel.getLogInfo())
                        .logShare("moment_id",""+momentModel.getBasicStatus().getDisplayId(), "amaze",momentModel.getMetaStr());
                // Only the summary is URI-encoded, since free text can hold spaces or '&' that
                // would break the query; the numeric moment id is appended as is.
                frameworkApplication.navigate(mContext,"amaze://publish-moment?momentid=" + momentModel.getBasicStatus()
                        .getDisplayId() + "&summary=" + Uri.encode(summary),null);
            }
        }
    }
    /**
     * The follow state is read from the model at tap time. A followed author is unfollowed and
     * anyone else is followed, and each action is logged before the AccountManager call. Errors
     * show the server message as a toast.
     */
    private void onClickFollowStatus(final MomentModel momentModel) {
        if (checkLoginStatus()) {
            final BasicUserModel currentBasicUserModel = momentModel.getUserInfo();

            if (currentBasicUserModel.isFollowed()) {
                //已经关注,点击取消关注
                ActionLogger
                        .createWith(momentModel.getLogName(),momentModel.getLogInfo())
                        .logUnsubscribe(currentBasicUserModel.getLeappId());
                AccountManager.getInstance().unfollow(currentBasicUserModel.getLeappId(), new
                        AccountManager
                                .CallbackListener() {
                    @Override
                    public void errorMsg(String message) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void success() {
                        // These locals are the same objects the listener captured, so setFollowed
                        // changes the shared user model before it is handed to the inherited
                        // refresh calls.
                        MomentModel model = momentModel;
                        BasicUserModel basicUserModel = currentBasicUserModel;
                        basicUserModel.setFollowed(false);
                        model.setUserInfo(basicUserModel);
                        updateItemOriginData(model);
                        updateHeaderData(model);
                    }
                });
            } else if (!currentBasicUserModel.isFollowed()) {
                //还没关注,点击去关注
                ActionLogger
                        .createWith(momentModel.getLogName(),momentModel.getLogInfo())
                        .logSubscribe(currentBasicUserModel.getLeappId());
                AccountManager.getInstance().follow(currentBasicUserModel.getLeappId(), new
                        AccountManager.CallbackListener() {
                    @Override
                    public void errorMsg(String message) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void success() {
                        MomentModel model = momentModel;
                        BasicUserModel basicUserModel = currentBasicUserModel;
                        basicUserModel.setFollowed(true);
                        model.setUserInfo(basicUserModel);
                        updateItemOriginData(model);
                        updateHeaderData(model);
                    }
                });
            }
        }
    }
    /**
     * Requires login. Logs first, then calls MomentManager with the post's display id. On success
     * it sets the favourite flag to 1 or 0 on the shared model and passes it to the inherited
     * refresh calls; on error it shows a toast.
     */
    private void updateFavouriteStatus(boolean isFavourite,final MomentModel momentModel) {

        if (checkLoginStatus()) {
            if (isFavourite) {
                //单击增加收藏
                ActionLogger
                        .createWith(momentModel.getLogName(),momentModel.getLogInfo())
                        .logAddFavouriteForMoment(""+momentModel.getBasicStatus().getDisplayId(),momentModel.getMetaStr());
                MomentManager.getInstance().addFavourite(momentModel.getBasicStatus().getDisplayId(), new
                        MomentManager
                                .CallbackListener() {
                    @Override
                    public void errorMsg(String message) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void success() {
                        MomentModel model = momentModel;
                        model.setFavourite(1);
                        updateItemOriginData(model);
                        updateHeaderData(model);
                    }
                });

            } else {
                //单击删除收藏
                ActionLogger
                        .createWith(momentModel.getLogName(),momentModel.getLogInfo())
                        .logRemoveFavouriteForMoment(""+momentModel.getBasicStatus().getDisplayId(),momentModel.getMetaStr());
                MomentManager.getInstance().deleteFavourite(momentModel.getBasicStatus().getDisplayId(), new
                        MomentManager
                                .CallbackListener() {
                    @Override
                    public void errorMsg(String message) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

                    }
                    @Override
                    public void success() {
                        MomentModel model = momentModel;
                        model.setFavourite(0);
                        updateItemOriginData(model);
                        updateHeaderData(model);
                    }
                });
            }
        }
    }
    /**
     * Requires login. A like success sets the flag, appends the viewer (id, nickname, avatar from
     * getSimpleSelfInfo) to the like list, and adds one to the count. An un-like success does the
     * reverse. Example: count 5 with likers [A, self] becomes count 4 with [A].
     */
    private void updateThumbupStatus(boolean isThumpup,final MomentModel momentModel) {
        if (checkLoginStatus()) {
            if (isThumpup) {
                ActionLogger
                        .createWith(momentModel.getLogName(),momentModel.getLogInfo())
                        .logThumbup(""+momentModel.getBasicStatus().getDisplayId(),momentModel.getMetaStr());
                //单击增加点赞
                MomentManager.getInstance().thumbUp(momentModel.getBasicStatus().getDisplayId(), new
                        MomentManager
                                .CallbackListener() {
                    @Override
                    public void errorMsg(String message) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void success() {
                        MomentModel model = momentModel;
                        model.setThumbUp(1);
                        BasicUserModel basicUserModel = new BasicUserModel();
                        SimpleUserInfo simpleUserInfo = AccountManager.getInstance().getSimpleSelfInfo();
                        basicUserModel.setLeappId(simpleUserInfo.getLeappId());
                        basicUserModel.setNickName(simpleUserInfo.getNickname());
                        basicUserModel.setAvatarImage(simpleUserInfo.getAvatar());
                        // Appends to the model's own list in place, so getRealThumbUpList must
                        // return a non-null, modifiable list here.
                        model.getRealThumbUpList().add(basicUserModel);
                        model.setThumbUpCount(model.getThumbUpCount() + 1);
                        updateItemOriginData(model);
                        updateHeaderData(model);
                    }
                });
            } else {
                //单击删除点赞
                ActionLogger
                        .createWith(momentModel.getLogName(),momentModel.getLogInfo())
                        .logRemoveThumbup(""+momentModel.getBasicStatus().getDisplayId(),momentModel.getMetaStr());
                MomentManager.getInstance().thumbDown(momentModel.getBasicStatus().getDisplayId(), new
                        MomentManager
                                .CallbackListener() {
                    @Override
                    public void errorMsg(String message) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void success() {
                        MomentModel model = momentModel;
                        model.setThumbUp(0);
                        // A fresh list is built, keeping every liker whose id differs from the
                        // viewer's, so all entries for the viewer are dropped.
                        List<BasicUserModel> userModels = new ArrayList<>();
                        for (BasicUserModel basicUserModel : model.getRealThumbUpList()) {
                            if (!basicUserModel.getLeappId().equals(AccountManager.getInstance().getSelfUserId())) {
                                userModels.add(basicUserModel);
                            }
                        }
                        model.setThumbUpCount(model.getThumbUpCount() - 1);
                        model.setRealThumbUpList(userModels);
                        updateItemOriginData(model);
                        updateHeaderData(model);
                    }
                });
            }
        }
    }
    /**
     * Requires login. After the server delete succeeds, the loop removes the deleted comment from
     * the model's in-memory list, and then the model goes to the inherited refresh calls.
     */
    private void onClickDeleteComment(final MomentModel momentModel, final Long commentId) {

        if (checkLoginStatus()) {
            MomentManager.getInstance().deleteComment(commentId, new MomentManager.CallbackListener() {
                @Override
                public void errorMsg(String message) {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void success() {
                    MomentModel model = momentModel;
                    for (int i = 0; i < momentModel.getCommentList().size(); i++) {
                        if (momentModel.getCommentList().get(i).getDisplayId() == commentId) {
                            momentModel.getCommentList().remove(i);
                        }
                    }
                    updateItemOriginData(model);
                    updateHeaderData(model);
                }
            });
        }
    }

    private void onClickToDetailMoment(Long momentId,String meta,boolean isDafaultScroll) {
        meta = meta != null?meta:"";
       FrameworkApplication.fromContext(mContext).navigate(mContext,"amaze://moments/statusDetail?id=" + momentId + "&scrollToComment=" + isDafaultScroll + "&" +
               "meta=" + meta,null);
    }
    /**
     * Requires login. Passes the post id and the mapped visibility code chosen in
     * updateDataInTime.
     */
    private void onClickToMomentVisible(Long momentId, int currentVisibility) {
        if (checkLoginStatus()) {
            FrameworkApplication.fromContext(mContext).navigate(mContext,"amaze://moments-visible?momentid=" + momentId + "&visible=" + currentVisibility,null);
        }
    }

    /**
     * Requires login. On success it passes null, not a model, to the inherited
     * updateItemOriginData; on failure it shows the server message.
     */
    private void onClickDeleteMoment(Long momentid) {
        if (checkLoginStatus()) {
            MomentManager.getInstance().deleteMoment(momentid, new MomentManager.CallbackListener() {
                @Override
                public void errorMsg(String message) {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void success() {
                    updateItemOriginData(null);
                }
            });

        }
    }


    /**
     * True only when someone is logged in and their id equals userId. Because equals is called on
     * the viewer's id, a null userId gives false.
     */
    private boolean checkSelfLogin(String userId) {
        if (AccountManager.getInstance().hasLogin()) {
            if (AccountManager.getInstance().getSelfUserId().equals(userId)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * When logged out this opens the login screen as a side effect and returns false, so callers
     * just skip their action.
     */
    private boolean checkLoginStatus() {
        if (AccountManager.getInstance().hasLogin()) {
            return true;
        } else {
            onLogin();
            return false;
        }
    }

    /**
     * Opens the login screen with no extra data.
     */
    private void onLogin() {
        FrameworkApplication.fromContext(mContext).navigate(mContext,"amaze://login",null);
    }
}
