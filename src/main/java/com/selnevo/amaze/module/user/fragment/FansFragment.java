/*
 * Shows the paged list of a user's fans and keeps the activity header in step with its scroll.
 * newInstance packs the user id and scroll limit as string arguments, onCreateView unpacks them,
 * and onActivityCreated builds the list and loads the first page. A further page is requested when
 * scrolling stops on the last row, with listData's hasMore flag serving both as the end marker and
 * as a lock while a request is pending. Scroll positions go out on the account event bus, and
 * follow changes come in as UserDetailFollowEvent and update rows in place.
 */
package com.selnevo.amaze.module.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseFragment;
import com.selnevo.support.accountuimodule.event.AccountEventBusManager;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.model.relation.UserRelationService;
import com.selnevo.amaze.module.user.adapter.FansAdapter;
import com.selnevo.amaze.module.user.event.UserDetailFollowEvent;
import com.selnevo.amaze.module.user.event.UserDetailPositionEvent;
import com.selnevo.amaze.widgets.CustomRecyclerView;
import com.selnevo.support.framework.request.callback.RequestCallback;
import com.squareup.otto.Subscribe;

public class FansFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    CustomRecyclerView mainRecyclerView;

    /**
     * Null until initRecyclerView runs, which is why scrollToTop checks it.
     */
    LinearLayoutManager layoutManager;
    FansAdapter adapter;
    private View rootView;

    /**
     * Holds the rows, the paging cursor and hasMore; it is handed to the adapter, and loadUsers
     * appends to it before calling notifyDataSetChanged.
     */
    ListData<UserInfo> listData = new ListData<>();

    private String userId;

    /**
     * Furthest the header may slide, in pixels, from the "limitScrollHeight" argument; stays 0
     * when no arguments were set.
     */
    private int limitScrollHeight = 0;

    /**
     * The height travels as a string and is parsed back with Integer.valueOf in onCreateView, so
     * it must be a decimal integer such as "720".
     */
    public static FansFragment newInstance(String userid, String limitScrollHeight) {
        Bundle b = new Bundle();
        b.putString("userid", userid);
        b.putString("limitScrollHeight", limitScrollHeight);

        FansFragment switchFragment = new FansFragment();
        switchFragment.setArguments(b);
        return switchFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_norefresh_list, container, false);
        ButterKnife.bind(this, rootView);

        Bundle b = getArguments();
        if (b!=null) {
            userId = b.getString("userid");
            limitScrollHeight = Integer.valueOf(b.getString("limitScrollHeight"));
        }

        Log.v("uploadFragment", "FansFragment：limitScrollHeight" + limitScrollHeight);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run before loadFirstPage, because the load callback notifies the adapter created
        // here.
        this.initRecyclerView();

        this.loadFirstPage();
    }


    @SuppressWarnings("unchecked")
    public void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        mainRecyclerView.setLayoutManager(layoutManager);

        adapter = new FansAdapter(getContext(), listData, limitScrollHeight);
        mainRecyclerView.setAdapter(adapter);


        mainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            // Updated on every scroll so the idle check knows the last row on screen.
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    // With 20 rows, positions run 0 to 19, so stopping with row 19 visible asks
                    // for the next page.
                    if (lastVisiblePosition == adapter
                            .getItemCount() - 1)
                    {
                        loadUsers(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx,
                                   int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager
                        .findLastVisibleItemPosition();
            }
        });

        // moves the header with the list, but never beyond limitScrollHeight
        mainRecyclerView.setCustomListener(new CustomRecyclerView.CustomRecyclerListener() {
            @Override
            public void onPositionChanged(CustomRecyclerView recyclerView) {

                // Only while row 0 is visible is the real offset posted; with a limit of 720, an
                // offset of 300 posts 300, 900 posts 720, and any later first row posts 720.
                int firselt = layoutManager.findFirstVisibleItemPosition();
                if (firselt == 0) {
                    int y = recyclerView.computeVerticalScrollOffset();

                    if (y > limitScrollHeight) {
                        AccountEventBusManager.getInstance().getBus().post(new UserDetailPositionEvent(limitScrollHeight));
                    }
                    else {
                        AccountEventBusManager.getInstance().getBus().post(new UserDetailPositionEvent(y));
                    }
                }
                else {
                    AccountEventBusManager.getInstance().getBus().post(new UserDetailPositionEvent(limitScrollHeight));
                }
            }
        });
    }

    public void loadFirstPage() {
        this.loadUsers(true);
    }
    /**
     * true restarts from the first page and replaces the rows when it arrives; false appends the
     * page after listData's cursor.
     */
    public void loadUsers(final boolean refresh) {
        // A refresh asks for the first page with an empty cursor. The stored cursor changes only
        // when the page arrives, so a failed refresh keeps it.
        final String requestLastId = refresh ? "" : listData.getLastId();

        // Returns when there are no more pages or a request is still pending, except on a refresh.
        if (!refresh && listData.getHasMore() == 0) {
            return;
        }

        // blocks further page requests until this one has answered
        listData.setHasMore(0);

        UserRelationService.getInstance().getFansList(userId, requestLastId, new RequestCallback<ListData<UserInfo>>(){

            @Override
            public void onSuccess(ListData<UserInfo> listData) {
                if (refresh) {
                    FansFragment.this.listData.getData().clear();
                }
                FansFragment.this.listData.addDataToListData(listData);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error) {
                // After a failure paging is enabled again, so the next scroll to the end retries.
                FansFragment.this.listData.setHasMore(1);
                // getContext is null once the fragment is detached, so a late failure shows no
                // toast.
                if (getContext() != null) {
                    Toast.makeText(FansFragment.this.getContext(), error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Subscribe
    public void updateFollowStatus(UserDetailFollowEvent userFollowEvent) {
        for (UserInfo userInfo : listData.getData()) {
            if (userInfo.getLeappId().equals(userFollowEvent.getUserId())) {
                userInfo.setIsFollowing(userFollowEvent.getIsFollow());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Jumps to row 0 without animation.
     */
    public void scrollToTop() {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }
}
