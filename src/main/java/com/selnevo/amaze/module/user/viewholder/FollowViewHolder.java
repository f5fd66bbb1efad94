/*
 * A RecyclerView row showing a user's avatar, name and a follow-status button. bindData loads the
 * avatar through Fresco with a placeholder and forwards avatar clicks to an optional listener. It
 * also sets the status text, selected state and click action from isFollowing. A click on the
 * status while logged out posts UserDetailLoginEvent. Otherwise it calls follow or unfollow, and
 * on success posts UserDetailFollowEvent with the new state, 1 or 0, and the user id. The
 * callbacks leave this row's views unchanged, so a new state shows only when bindData runs again.
 */
package com.selnevo.amaze.module.user.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.support.accountuimodule.event.AccountEventBusManager;
import com.selnevo.amaze.model.relation.UserRelationService;
import com.selnevo.amaze.module.user.event.UserDetailFollowEvent;
import com.selnevo.amaze.module.user.event.UserDetailLoginEvent;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountuimodule.util.FrescoLoadUtils;
import com.selnevo.support.framework.request.callback.RequestCallback;

public class FollowViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.status)
    TextView status;
    /**
     * Supplied by create and used for the placeholder drawable, the status strings and error
     * toasts.
     */
    private Context context;

    public static FollowViewHolder create(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.item_fragment_following, container, false);
        return new FollowViewHolder(context, view);
    }

    public FollowViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    /**
     * isFollowing 0 means not followed; any other value, such as 2, takes the "has followed"
     * branch and unfollows on click.
     */
    public void bindData(final String userId, String avatarUrl, String userName, final int isFollowing) {
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(simpleDraweeView)
                .setUriStr(avatarUrl)
                .setPlaceholderDrawable(ContextCompat.getDrawable(context, R.mipmap.fragment_me_avatar))
                .build();

        // The listener field is read at click time, so a listener set after bindData still
        // applies; while it is null, avatar clicks do nothing.
        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (avatarClickListener != null) {
                    avatarClickListener.onAvatarClick(userId);
                }
            }
        });

        name.setText(userName);
        if (isFollowing == 0) {
            status.setText(context.getString(R.string.follow_ta));
            // The status view is selected only in the not-followed state.
            status.setSelected(true);
            // Setting a new click listener on every bind replaces the old one, so a recycled row
            // never acts on the previous user's id.
            status.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              // Login is checked at click time, not at bind time,
                                              // so logging in after the row is bound takes effect.
                                              if (!AccountManager.getInstance().hasLogin()) {
                                                  AccountEventBusManager.getInstance().getBus().post(new UserDetailLoginEvent());
                                              } else {
                                                  UserRelationService.getInstance().follow(userId, new RequestCallback<Void>() {
                                                      @Override
                                                      public void onError(String s) {
                                                          // Only a toast with the error text is shown; no
                                                          // event is posted and the row is unchanged.
                                                          Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
                                                      }

                                                      @Override
                                                      public void onSuccess(Void aVoid) {
                                                          // 1 reports that the user is now followed.
                                                          AccountEventBusManager.getInstance().getBus().post(new UserDetailFollowEvent(1, userId));
                                                      }
                                                  });
                                              }
                                          }
                                      }

            );
        } else {
            status.setText(context.getString(R.string.has_followed));
            status.setSelected(false);

            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!AccountManager.getInstance().hasLogin()) {
                        AccountEventBusManager.getInstance().getBus().post(new UserDetailLoginEvent());
                    } else {
                        UserRelationService.getInstance().unfollow(userId, new RequestCallback<Void>() {
                            @Override
                            public void onError(String s) {
                                Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(Void aVoid) {
                                // 0 reports that the user is no longer followed.
                                AccountEventBusManager.getInstance().getBus().post(new UserDetailFollowEvent(0, userId));

                            }
                        });
                    }
                }
            });

        }
    }

    /**
     * Null until setAvatarClickListener is called.
     */
    private OnAvatarClickListener avatarClickListener;


    public interface OnAvatarClickListener {
        void onAvatarClick(String userId);
    }

    public void setAvatarClickListener(OnAvatarClickListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
    }
}
