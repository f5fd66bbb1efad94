/*
 * One slide tab listing the users a given user follows (type 2) or the users who follow them (type
 * 1). newInstance stores the id and type as arguments and sets the tab tag that
 * UserDisplayActivity.getLogInfo switches on. When the base fragment asks for a page through
 * loadMore, the matching UserRepository call runs, each returned user is stamped with this tab's
 * log name and info, and the page goes to updateData. Any other type gets no tag, no requests, no
 * empty-state model and null log info.
 */
package com.selnevo.amaze.module.user.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selnevo.amaze.R;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.model.user.UserRepository;
import com.selnevo.amaze.module.user.viewholder.UserFollowViewHolder;
import com.selnevo.moments_topic.ui.viewholder.BlankDoubleLineViewHolder;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.selnevo.typicalslideview.ui.adapter.TypicalSlideItemAdapter;
import com.selnevo.typicalslideview.ui.fragment.TypicalSlideFragment;

public class UserListFragment extends TypicalSlideFragment<UserInfo, Object> {

    private String userId;
    // 1 = fans list, 2 = following list
    private int userType;

    /**
     * A userType other than 1 or 2 still builds the fragment but leaves its tab tag unset.
     */
    public static UserListFragment newInstance(String userId, int userType) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putInt("userType", userType);
        UserListFragment fragment = new UserListFragment();

        if (userType == 1) {
            fragment.setTabInition("userfans");
        } else if (userType == 2) {
            fragment.setTabInition("userfollow");
        }


        // Kept as arguments so onCreate can read them again after the framework re-creates the
        // fragment.
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments set in newInstance.
        userId = getArguments().getString("userId");
        userType = getArguments().getInt("userType");

    }

    /**
     * isRefresh is passed on unchanged to updateData. The cursor goes straight to the repository
     * for paging.
     */
    @Override
    public void loadMore(final boolean isRefresh, String cursor) {

        if (userType == 1) {
            UserRepository.getInstance().getFansList(userId, cursor, new NetworkUtils.ResultListener<ListData<UserInfo>>() {
                @Override
                public void onSuccess(ListData<UserInfo> data) {
                    // Every user in the page is stamped before the list reaches the adapter.
                    // getLogInfo builds a new JSON string for each row.
                    for (int i = 0; i < data.getData().size(); i++) {
                        data.getData().get(i).setLogName(getLogName());
                        data.getData().get(i).setLogInfo(getLogInfo());
                    }
                    updateData(isRefresh, data.baseModel2TypicalModel());


                }

                @Override
                public void onError(String error) {
                    // Clearing loadingMore lets a later scroll ask for this page again. getContext
                    // is null once the fragment is detached, and then no toast is shown.
                    loadingMore = false;
                    if (getContext() != null) {
                        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (userType == 2) {
            UserRepository.getInstance().getFollowingList(userId, cursor, new NetworkUtils.ResultListener<ListData<UserInfo>>() {
                @Override
                public void onSuccess(ListData<UserInfo> data) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        data.getData().get(i).setLogName(getLogName());
                        data.getData().get(i).setLogInfo(getLogInfo());
                    }
                    updateData(isRefresh, data.baseModel2TypicalModel());


                }

                @Override
                public void onError(String error) {
                    // Same error handling as the fans branch.
                    loadingMore = false;
                    if (getContext() != null) {
                        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Rows are UserFollowViewHolder and the empty state is BlankDoubleLineViewHolder. The update
     * hooks cast to UserInfo, so they must only receive users.
     */
    @Override
    public TypicalSlideItemAdapter.OnSlideItemViewHolderTemplateCreation getCustomViewHolderTemplateCreation() {
        return new TypicalSlideItemAdapter.OnSlideItemViewHolderTemplateCreation() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
                return UserFollowViewHolder.create(context, parent);
            }

            @Override
            public RecyclerView.ViewHolder createNoneViewHolder(Context context, ViewGroup parent) {
                return BlankDoubleLineViewHolder.createViewHolder(context, parent);
            }

            @Override
            public void updateNoneData(Object o) {

            }

            @Override
            public void updateOriginData(int position, Object object) {
                UserInfo userInfo = (UserInfo) object;
                updateOneData(position, userInfo);
            }

            @Override
            public void addNewDataToTopPosition(Object object) {
                // New users are inserted at adapter index 0.
                UserInfo userInfo = (UserInfo) object;
                addOneData(0, userInfo);
            }

            @Override
            public void updateBottomView(Object data) {

            }
        };
    }

    /**
     * null means this list has no footer view.
     */
    @Override
    public View getBottomView() {
        return null;
    }

    @Override
    public void onScrolledRecyclerView() {

    }

    /**
     * Returns null when the fragment is detached, when the drawable cannot be loaded, or when
     * userType is neither 1 nor 2.
     */
    @Override
    public Object loadNoneData() {
        BlankDoubleLineViewHolder.BlankDoubleLineModel model = null;
        if (getContext() == null) {
            return null;
        }
        if (userType == 2) {
            Drawable blankFollowDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.blank_follow);
            if (blankFollowDrawable != null) {
                model = new BlankDoubleLineViewHolder.BlankDoubleLineModel(blankFollowDrawable, getString(R.string.blank_follow));
            }
        } else if (userType == 1) {
            Drawable blankFollowDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.blank_fans);
            if (blankFollowDrawable != null) {
                model = new BlankDoubleLineViewHolder.BlankDoubleLineModel(blankFollowDrawable, getString(R.string.blank_fans));
            }
        }
        return model;
    }

    @Override
    public void onRecyclerViewScrollStateChanged() {

    }

    @Override
    public String getLogName() {
        return "userPage";
    }

    /**
     * The tab names "following" and "fan" are the same ones UserDisplayActivity.getLogInfo writes
     * for these tabs. Any other userType returns null.
     */
    @Override
    public String getLogInfo() {
        String logInfo = null;
        if (userType == 2) {
            logInfo = new FromDetailBuilder()
                    .setId(userId)
                    .setTab("following")
                    .generateFromDetailJson();
        } else if (userType == 1) {
            logInfo = new FromDetailBuilder()
                    .setId(userId)
                    .setTab("fan")
                    .generateFromDetailJson();
        }
        return logInfo;
    }
}
