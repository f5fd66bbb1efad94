/*
 * Shows one video card in a list: the cover, title, counts and duration, plus an optional author
 * row with avatar, badge, name and a follow toggle. The list calls updateItem with an index and a
 * Card. bindItem then fills the views through bindCard and stores the position that playVideo
 * later gives to PlayManager. A cover tap opens the player and an avatar tap opens the author's
 * profile. The status button follows or unfollows after a login check and sends logged-out users
 * to login. All navigation goes through FrameworkApplication routes, using the context stored at
 * construction.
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
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.module.play.player.PlayManager;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountuimodule.util.FrescoLoadUtils;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.ui.util.ResourceUtils;
import com.selnevo.typicalslideview.ui.viewholder.TypicalItemViewHolder;

public class VideoDisplayViewHolder extends TypicalItemViewHolder {
    private Context context;
    /**
     * Listeners read this only when tapped, by which time bindItem has stored the current card's
     * index.
     */
    private int position;

    @BindView(R.id.viewcount)
    TextView viewCount;

    @BindView(R.id.feelcount)
    TextView feelCount;

    @BindView(R.id.videoduration)
    TextView videoduration;

    @BindView(R.id.videocover)
    SimpleDraweeView videocover;

    @BindView(R.id.videotitle)
    TextView videotitle;

    @BindView(R.id.authorcover)
    SimpleDraweeView authorcover;

    @BindView(R.id.bigV)
    ImageView bigV;

    @BindView(R.id.authorname)
    TextView authorname;

    @BindView(R.id.status)
    TextView status;

    @BindView(R.id.authorLayout)
    LinearLayout authorLayout;

    /**
     * Casts data to Card without a check, so any other type throws ClassCastException.
     */
    @Override
    public void updateItem(int index, Object data) {
        bindItem(index,(Card)data);
    }

    @Override
    public void updateSingle(Object data) {
        onCardUpdated((Card)data);
    }

    public static VideoDisplayViewHolder create(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false so that RecyclerView can attach the view itself.
        final View convertView = layoutInflater.inflate(R.layout.item_fragment_video, viewGroup, false);
        VideoDisplayViewHolder viewHolder = new VideoDisplayViewHolder(context, convertView);
        return viewHolder;
    }

    public VideoDisplayViewHolder(Context context, View v) {
        super(v);
        // Binds before the context is stored, and every bind method below depends on these fields.
        ButterKnife.bind(this, v);
        this.context = context;
    }

    public void bindCard(final Card card) {
        // getCover() must be non-null here. The placeholder shows while the cover loads.
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(videocover)
                .setUriStr(card.getCover().getOrigin())
                .setPlaceholderDrawable(ContextCompat.getDrawable(context, R.mipmap.video_cover_square_big))
                .build();

        videotitle.setText(card.getName());
        feelCount.setText(card.feelCount());
        viewCount.setText(card.viewCount());
        videoduration.setText(card.duration());

        // Listeners are replaced on every bind, so a recycled holder acts on its current card and
        // not an earlier one.
        videocover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVideo(card);
            }
        });

        videocover.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onVideoLongClick(card.getDisplayId());
                return true;
            }
        });

        // When the row is shown, bindAuthor makes it visible again, undoing a GONE left by an
        // earlier card on a recycled holder.
        if(!card.isHideUserLayout()) {
            bindAuthor(card.getAuthor());
        } else {
            authorLayout.setVisibility(View.GONE);
        }
    }

    public void bindAuthor(UserInfo userInfo) {
        authorLayout.setVisibility(View.VISIBLE);

        final String leappId = userInfo.getLeappId();
        String avatarImage = userInfo.getAvatarImage();
        String username = userInfo.getNickname();
        final int isFollowing = userInfo.getIsFollowing();
        int isStar = userInfo.getIsStar();

        FrescoLoadUtils.Builder.newBuilderWithDraweeView(authorcover)
                .setUriStr(avatarImage)
                .setPlaceholderDrawable(ContextCompat.getDrawable(context, R.mipmap.fragment_me_avatar))
                .build();

        authorcover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProfile(leappId);
            }
        });

        // Any non-zero isStar shows the badge, and only 0 hides it.
        if(isStar == 0) {
            bigV.setVisibility(View.GONE);
        } else {
            bigV.setVisibility(View.VISIBLE);
        }

        authorname.setText(username);

        // 0 means not following. The button then reads as a follow prompt and is selected; any
        // other value shows the followed text unselected.
        if(isFollowing == 0) {
            status.setText(context.getString(R.string.follow_ta));
            status.setSelected(true);

            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Login is checked at tap time, not at bind time, so a login made after
                    // binding takes effect without a rebind.
                    if (!AccountManager.getInstance().hasLogin()) {
                        openLogin();
                    } else {
                        // On success, the new state 1 goes to updateFollowState.
                        AccountManager.getInstance().follow(leappId, new AccountManager.CallbackListener() {
                            @Override
                            public void success() {
                                updateFollowState(1);
                            }

                            @Override
                            public void errorMsg(String msg) {

                            }
                        });
                    }
                }
            });

        } else {
            status.setText(context.getString(R.string.has_followed));
            status.setSelected(false);

            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!AccountManager.getInstance().hasLogin()) {
                        openLogin();
                    } else {
                        // Mirrors the follow branch and passes 0 on success.
                        AccountManager.getInstance().unfollow(leappId, new AccountManager.CallbackListener() {
                            @Override
                            public void success() {
                                updateFollowState(0);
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

    public void onCardUpdated(Card card) {

    }

    private void updateFollowState(int i) {

    }

    private void onVideoLongClick(String displayId) {

    }

    private void openLogin() {
        FrameworkApplication.fromContext(context).navigate(context, "amaze://login", null);
    }

    private void openProfile(String leappId) {
        // leappId goes into the uid query parameter of the profile route.
        FrameworkApplication.fromContext(context).navigate(context,"amaze://user/profile?uid=" + leappId,null);
    }

    private void playVideo(Card card) {
        // Builds a Tab with the work-list name, a fixed display id and a not-cut flag of 1. It is
        // registered with PlayManager together with the stored list position before the play route
        // opens.
        Tab tab = new Tab();
        tab.setName(ResourceUtils.getString(context, R.string.list_work));
        tab.setDisplayId("__!video__");
        tab.setNotCutVideo(1);
        PlayManager.getInstance().setCurrentTab(tab, position);

        // The click is logged, with the card's meta serialized to JSON by Gson, before navigation
        // starts.
        ActionLogger.createWith(card.getLogName(),card.getLogInfo()).
                logClickVideo(card.getDisplayId(), new Gson().toJson(card.getMeta()));

        FrameworkApplication.fromContext(context).navigate(context, "amaze://play", null);
    }

    /**
     * bindCard runs before position is stored, which is harmless because nothing reads position
     * until a tap.
     */
    public void bindItem(int position, Card card) {
        bindCard(card);
        this.position = position;
    }
}
