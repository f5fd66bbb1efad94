/*
 * Holds one video row in a RecyclerView list: a cover with title, counts and duration, plus an
 * optional author strip with avatar, badge, name and a follow toggle. create inflates the row and
 * the constructor binds its views. bindVideo fills the video part and hides the author strip, so
 * bindAuthor must come after it when an author should show. Clicks and follow results go to the
 * VideoViewHolderListener rather than being handled here, so the owner must rebind to show a
 * changed follow state.
 */
package com.selnevo.amaze.module.user.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.model.relation.UserRelationService;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountuimodule.util.FrescoLoadUtils;
import com.selnevo.support.framework.request.callback.RequestCallback;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receiver for clicks and follow results; null is allowed and each call checks for it.
     */
    VideoViewHolderListener listener;
    @BindView(R.id.videocover)
    SimpleDraweeView videocover;
    @BindView(R.id.videoduration)
    TextView videoduration;
    @BindView(R.id.videotitle)
    TextView videotitle;
    @BindView(R.id.feel_count)
    TextView feelCount;
    @BindView(R.id.view_count)
    TextView viewCount;
    @BindView(R.id.authorcover)
    SimpleDraweeView authorcover;
    @BindView(R.id.authorname)
    TextView authorname;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.author_layout)
    LinearLayout authorLayout;
    @BindView(R.id.ic_small_m)
    ImageView bigV;
    /**
     * Caller's context, used for the placeholder drawables and the follow strings.
     */
    private Context context;

    public VideoViewHolder(Context context, View itemView) {
        super(itemView);
        // Fills the @BindView fields from the row view; they are null before this.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public static VideoViewHolder create(Context context, LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the RecyclerView attaches row views itself; container only
        // supplies layout params.
        View view = inflater.inflate(R.layout.item_fragment_video, container, false);
        return new VideoViewHolder(context, view);
    }

    /**
     * Each bind replaces the cover handlers, so a recycled row reports the display id of the card
     * bound last.
     */
    public void bindVideo(final Card card) {
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(videocover)
                .setUriStr(card.getCover().getOrigin())
                .setPlaceholderDrawable(ContextCompat.getDrawable(context, R.mipmap.video_cover_square_big))
                .build();
        videotitle.setText(card.getName());
        feelCount.setText(card.feelCount());
        viewCount.setText(card.viewCount());
        videoduration.setText(card.duration());
        videocover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onVideoClick(card.getDisplayId());
                }
            }
        });
        videocover.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onVideoLongClick(card.getDisplayId());
                }
                // Returning true consumes the long press, so it does not also count as a click.
                return true;
            }
        });

        // Hidden on every bind so a recycled row that showed an author does not keep it;
        // bindAuthor shows it again.
        authorLayout.setVisibility(View.GONE);
    }

    /**
     * 展示与视频相关的作者信息
     *
     * @param userInfo 作者信息
     */
    public void bindAuthor(UserInfo userInfo) {
        authorLayout.setVisibility(View.VISIBLE);
        // Values are captured in finals at bind time, and the handlers below use these snapshots.
        final String leappId = userInfo.getLeappId();
        String avatarImage = userInfo.getAvatarImage();
        String nickname = userInfo.getNickname();
        final int following = userInfo.getIsFollowing();
        final int star = userInfo.getIsStar();
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(authorcover)
                .setUriStr(avatarImage)
                .setPlaceholderDrawable(ContextCompat.getDrawable(context, R.mipmap.fragment_me_avatar))
                .build();
        authorcover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAuthorClick(leappId);
                }
            }
        });

        // star 0 hides the badge; any other value shows it.
        if (star == 0) {
            bigV.setVisibility(View.GONE);
        } else {
            bigV.setVisibility(View.VISIBLE);
        }
        // 昵称
        authorname.setText(nickname);
        // The toggle is drawn once from the bound state and a successful request does not redraw
        // it; it only reports the new state, 1 after follow and 0 after unfollow, through
        // onFollowChanged.
        if (following == 0) {
            status.setText(context.getString(R.string.follow_ta));
            status.setSelected(true);
            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A signed-out viewer is sent to the listener to sign in, and no request is
                    // made.
                    if (!AccountManager.getInstance().hasLogin()) {
                        if (listener != null) {
                            listener.onLoginRequired();
                        }
                        return;
                    }
                    UserRelationService.getInstance().follow(leappId, new RequestCallback<Void>() {
                        @Override
                        public void onError(String msg) {
                        }

                        @Override
                        public void onSuccess(Void result) {
                            if (listener != null) {
                                listener.onFollowChanged(1);
                            }
                        }
                    });
                }
            });
        } else {
            status.setText(context.getString(R.string.has_followed));
            status.setSelected(false);
            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!AccountManager.getInstance().hasLogin()) {
                        if (listener != null) {
                            listener.onLoginRequired();
                        }
                        return;
                    }
                    UserRelationService.getInstance().unfollow(leappId, new RequestCallback<Void>() {
                        @Override
                        public void onError(String msg) {

                        }

                        @Override
                        public void onSuccess(Void result) {
                            if (listener != null) {
                                listener.onFollowChanged(0);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * The handlers read the field when they fire, so setting the listener after binding still
     * takes effect.
     */
    public void setListener(VideoViewHolderListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for row actions; onFollowChanged receives 1 after a follow and 0 after an
     * unfollow.
     */
    public interface VideoViewHolderListener {
        void onVideoClick(String displayId);

        void onVideoLongClick(String displayId);

        void onAuthorClick(String leappId);

        void onFollowChanged(int hasFollowing);

        void onLoginRequired();
    }
}
