/*
 * A list item holder that shows one video Card (cover, title, feel and view counts, duration) and,
 * when asked, its author row with avatar, badge, name and a follow toggle. updateItem casts the
 * object to Card and passes it through bindItem to bindCard. bindCard hides the author row, so
 * bindAuthor must run after it for the row to show. Clicks go to the VideoActionListener set
 * through setActionListener and do nothing while it is null. Follow and unfollow go through the
 * AccountManager singleton, and the new state is reported back to the listener.
 */
package com.selnevo.amaze.widgets.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.selnevo.amaze.R;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountuimodule.util.FrescoLoadUtils;
import com.selnevo.typicalslideview.ui.viewholder.TypicalItemViewHolder;

public class VideoViewHolder extends TypicalItemViewHolder {

    @BindView(R.id.videocover)
    SimpleDraweeView videocover;

    @BindView(R.id.videotitle)
    TextView videotitle;

    @BindView(R.id.feelcount)
    TextView feelCount;

    @BindView(R.id.viewcount)
    TextView viewCount;

    @BindView(R.id.videoduration)
    TextView videoduration;

    /**
     * Not a bound view; it stays null until setActionListener, and each click handler checks it
     * before use.
     */
    VideoActionListener actionListener;

    @BindView(R.id.authorLayout)
    LinearLayout authorLayout;

    @BindView(R.id.authorcover)
    SimpleDraweeView authorcover;

    @BindView(R.id.bigV)
    ImageView bigV;

    @BindView(R.id.authorname)
    TextView authorname;

    @BindView(R.id.status)
    TextView status;

    /**
     * Used to load placeholder drawables and string resources in the bind methods.
     */
    private Context context;

    @Override
    public void updateItem(int position, Object object) {
        // Throws ClassCastException if the caller passes anything other than a Card.
        Card card = (Card) object;
        bindItem(position, card);
    }

    @Override
    public void updateSingle(Object object) {
        // bindSingle is empty, so a single-item update leaves the views as they were.
        Card card = (Card) object;
        bindSingle(card);
    }


    public VideoViewHolder(Context context, View v) {
        super(v);
        // Fills the @BindView fields from v; this has to happen before any bind method touches
        // them.
        ButterKnife.bind(this, v);
        this.context = context;
    }

    public static VideoViewHolder create(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so the parent's layout params apply but the view is not added to
        // the parent here.
        View root = inflater.inflate(R.layout.item_fragment_video, parent, false);
        return new VideoViewHolder(context, root);
    }


    public void bindCard(final Card card) {
        // The cover is requested at 400 by 400 and shows the square placeholder until the image
        // arrives.
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(videocover)
                .setUriStr(card.getCover().getOrigin())
                .setTargetWidth(400)
                .setTargetHeight(400)
                .setPlaceholderDrawable(ContextCompat.getDrawable(context, R.mipmap.video_cover_square_big))
                .build();
        videotitle.setText(card.getName());
        feelCount.setText(card.feelCount());
        viewCount.setText(card.viewCount());
        videoduration.setText(card.duration());

        videocover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    // Logs the click with the card's display id and its meta serialized to JSON,
                    // then hands the id to the listener; nothing is logged when no listener is
                    // set.
                    ActionLogger.createWith(card.getLogName(), card.getLogInfo()).logClickVideo(card
                            .getDisplayId(), new Gson().toJson(card.getMeta()));
                    actionListener.onVideoClick(card.getDisplayId());
                }

            }
        });

        videocover.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (actionListener != null) {
                    actionListener.onVideoLongClick(card.getDisplayId());
                }
                // Returning true consumes the long press, so the plain click listener does not
                // also fire for it.
                return true;
            }
        });
        // Each bindCard hides the author row; it becomes visible again only when bindAuthor is
        // called afterwards.
        authorLayout.setVisibility(View.GONE);
    }




    public void bindAuthor(final UserInfo info) {
        authorLayout.setVisibility(View.VISIBLE);
        final String leappId = info.getLeappId();
        String avatarUrl = info.getAvatarImage();
        String nickname = info.getNickname();
        final int isFollowing = info.getIsFollowing();
        int isStar = info.getIsStar();

        FrescoLoadUtils.Builder.newBuilderWithDraweeView(authorcover)
                .setUriStr(avatarUrl)
                .setPlaceholderDrawable(ContextCompat.getDrawable(context, R.mipmap.fragment_me_avatar))
                .build();
        authorcover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onAvatarClick(leappId);
                }
            }
        });
        // Any nonzero isStar shows the bigV badge; 0 hides it.
        if (isStar == 0) {
            bigV.setVisibility(View.GONE);
        } else {
            bigV.setVisibility(View.VISIBLE);
        }

        authorname.setText(nickname);
        authorname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onNameClick(leappId);
                }
            }
        });

        // isFollowing 0 means not followed: the button reads follow_ta, is selected, and a tap
        // follows. Any other value shows has_followed, unselected, and a tap unfollows.
        if(isFollowing==0){
            status.setText(context.getString(R.string.follow_ta));
            status.setSelected(true);
            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a login the tap only asks the listener for a login; nothing is
                    // logged and no request is sent.
                    if (!AccountManager.getInstance().hasLogin()) {
                        if (actionListener != null) {
                            actionListener.onLoginRequired();
                        }
                    } else {
                        ActionLogger.createWith(info.getLogName(), info.getLogInfo()).logSubscribe(leappId);
                        // On success only the listener is told, with 1; this holder does not
                        // change the button itself, and errorMsg does nothing.
                        AccountManager.getInstance().follow(leappId, new AccountManager.CallbackListener() {
                            @Override
                            public void success() {
                                if (actionListener != null) {
                                    actionListener.onFollowStateChanged(1);
                                }
                            }

                            @Override
                            public void errorMsg(String msg) {

                            }
                        });
                    }

                }
            });
        }else{
            status.setText(context.getString(R.string.has_followed));
            status.setSelected(false);
            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AccountManager.getInstance().hasLogin()) {
                        if (actionListener != null) {
                            actionListener.onLoginRequired();
                        }
                    } else {
                        ActionLogger.createWith(info.getLogName(), info.getLogInfo()).logUnsubscribe(leappId);
                        // Mirrors the follow branch: on success the listener gets 0, and failures
                        // are dropped.
                        AccountManager.getInstance().unfollow(leappId, new AccountManager.CallbackListener() {
                            @Override
                            public void success() {
                                if (actionListener != null) {
                                    actionListener.onFollowStateChanged(0);
                                }
                            }

                            @Override
                            public void errorMsg(String msg) {

                            }
                        });
                    }
                }
            });

        }


    }


    public void setActionListener(VideoActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Click callbacks for this holder. Ids are the card's display id or the author's leappId, and
     * onFollowStateChanged gets 1 after a follow and 0 after an unfollow.
     */
    public interface VideoActionListener {
        void onVideoClick(String displayId);

        void onAvatarClick(String leappId);

        void onNameClick(String leappId);

        void onVideoLongClick(String displayId);

        void onLoginRequired();

        void onFollowStateChanged(int isFollowed);
    }



    public void bindSingle(Card card) {
    }

    /**
     * updateItem routes here; the position is not used.
     */
    public void bindItem(int position, Card item) {
        bindCard(item);
    }


}
