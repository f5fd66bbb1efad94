/*
 * Builds and drives the fans or followings list that FollowingActivity shows. The constructor sets
 * up pull-to-refresh, fills the empty-state view and creates a two-type BaseAdapter, which it
 * posts on the bus as a FollowingAdapterEvent. It then builds a PagedList whose loader asks
 * UserRepository for one page of the given user's fans or followings, and starts the first load.
 * Every page result stops the refresh spinner and notifies the adapter, and the adapter's getCount
 * also toggles the empty view. Rows are bound through ViewHolder, whose follow and unfollow
 * buttons call AccountManager and then push the new follow state through a FollowStateUpdater into
 * cached cards.
 */
package com.selnevo.amaze.module.user;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.model.paging.CardCache;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.model.paging.PagedList.PageLoader;
import com.selnevo.amaze.model.paging.PagedList.PagedListListener;
import com.selnevo.amaze.model.user.UserRepository;
import com.selnevo.amaze.module.user.event.FollowingAdapterEvent;
import com.selnevo.amaze.utils.DialogUtils;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountuimodule.util.FrescoLoadUtils;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;
import com.selnevo.support.ui.util.ResourceUtils;

public class FollowingPresenter extends BasePresenter {
    /**
     * Paged users; null until the builder near the end of the constructor runs, so the refresh
     * listener and the adapter both check for null.
     */
    private PagedList<UserInfo> userList;
    /**
     * Filled from CardCache with key "-1" each time a row's follow state changes; read only inside
     * the updater.
     */
    private PagedList<Card> cardList;
    /**
     * Owner of the listed fans or followings; its id goes to the loader and, through each holder,
     * into the from_user field of follow requests.
     */
    private UserInfo userInfo;
    /**
     * True only when someone is logged in and the listed user is that account; it decides whether
     * the empty view shows its hint subtext.
     */
    private boolean isSelf;

    /**
     * layout must be non-null because its refresh listener is set unconditionally; nodataView may
     * be null, and then no empty state is shown.
     */
    public FollowingPresenter(final Context context, final PresenterView presenterView, final SwipeRefreshLayout layout, final UserInfo userInfo, final boolean asFans, final boolean queryFans, final View nodataView) {
        super(presenterView);
        this.userInfo = userInfo;

        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh before userList is built does nothing; in fans mode the list is
                // reloaded without being cleared.
                if (userList != null){
                    if (!queryFans){
                        // The following list is cleared only when none of the loaded users is still followed
                        boolean needUpdate = true;
                        for (int i = 0; i < userList.size(); i++) {
                            if(userList.get(i).getIsFollowing() > 0){
                                needUpdate = false;
                                break;
                            }
                        }
                        // Example: after the viewer unfollows all three loaded users, each
                        // getIsFollowing() is 0, needUpdate stays true and the rows are cleared
                        // before the reload.
                        if (needUpdate){
                            userList.clear();
                        }
                    }
                    userList.load();
                }
            }
        });

        isSelf = false;
        // userInfo and its id must be non-null here, or the equals call throws; a logged-out
        // viewer is never treated as the owner.
        if (AccountManager.getInstance().hasLogin() && this.userInfo.getLeappId().equals(AccountManager.getInstance().getSelfUserId())){
            isSelf = true;
        }

        // The empty view must contain image, nodatatext and nodatasubtext children; the subtext
        // hint appears only on the viewer's own list and is blanked otherwise.
        if(nodataView != null){
            ImageView image = (ImageView)nodataView.findViewById(R.id.image);
            TextView noDataText = (TextView)nodataView.findViewById(R.id.nodatatext);
            TextView noDataSub = (TextView)nodataView.findViewById(R.id.nodatasubtext);
            if(queryFans){
                image.setImageResource(R.mipmap.blank_fans);
                noDataText.setText(R.string.no_fans);
                if(isSelf){
                    noDataSub.setText(R.string.no_fans_sub);
                } else {
                    noDataSub.setText("");
                }
            } else {
                image.setImageResource(R.mipmap.blank_follow);
                noDataText.setText(R.string.no_follow);
                if(isSelf){
                    noDataSub.setText(R.string.no_follow_sub);
                } else {
                    noDataSub.setText("");
                }
            }
        }

        adapter = new BaseAdapter() {

            // Type 0 is a user row and type 1 is the trailing load-more row; with two types,
            // ListView passes getView only a recycled row of the same layout, which the
            // convertView reuse below relies on.
            @Override
            public int getViewTypeCount() {
                return 2;
            }

            // Example: with 20 users loaded and more available, positions 0 to 19 are type 0 and
            // position 20 is type 1; once hasMore is false, no position is type 1.
            @Override
            public int getItemViewType(int position) {
                if (userList != null && userList.hasMore() && position == userList.size()){
                    return 1;
                }
                return 0;
            }

            // Adds one slot for the load-more row while more pages exist. As a side effect it
            // shows the empty view when the count is 0 and hides it otherwise, so every
            // notifyDataSetChanged also refreshes the empty state.
            @Override
            public int getCount() {
                int count = 0;
                if (userList != null){
                    count = userList.size() + (userList.hasMore() ? 1 : 0);
                }
                if (nodataView != null){
                    if (count == 0){
                        nodataView.setVisibility(View.VISIBLE);
                    } else {
                        nodataView.setVisibility(View.GONE);
                    }
                }
                return count;
            }

            // getView reads userList directly, so getItem and getItemId return fixed values.
            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The same test as getItemViewType, so the load-more layout is inflated only for
                // the type 1 position.
                if(userList != null && userList.hasMore() && position == userList.size()){
                    if(convertView == null){
                        convertView = LayoutInflater.from(presenterView.getViewContext()).inflate(R.layout.item_load_more_view, null);
                    }
                    // Showing the load-more row starts the next page.
                    userList.loadMore();
                } else {
                    if(convertView == null){
                        convertView = LayoutInflater.from(presenterView.getViewContext()).inflate(R.layout.item_following, null);
                        // The click area's tag points back to the row view, so the listener can
                        // reach the row's ViewHolder, which is attached later as the row's own
                        // tag.
                        View flCount = convertView.findViewById(R.id.clickarea);
                        flCount.setTag(convertView);
                        flCount.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                View convertView = (View) view.getTag();
                                ViewHolder viewHolder = (ViewHolder) convertView.getTag();
                                // Ignores a click that arrives before a holder and user are bound
                                // to the row.
                                if (viewHolder == null || viewHolder.getUser() == null) {
                                    return;
                                }
                                // Reports the profile visit with the list kind and the target id,
                                // logs the avatar click under the same names FollowingActivity
                                // uses, then opens the profile route with the clicked user.
                                RequestFactory.createRequest("view_user")
                                        .put("from", queryFans ? "fans" : "following")
                                        .put("target", viewHolder.getUser().getLeappId())
                                        .send();
                                ActionLogger.createWith(queryFans ? "myFans" : "myFollowings", null).logClickAvatar(viewHolder.getUser().getLeappId(), "");
                                startActivity(presenterView.getViewContext(), "amaze://user/profile", viewHolder.getUser());
                            }
                        });
                    }
                    // A holder is created only once for each inflated row, and its fans flag,
                    // from-user and updater are fixed then; bind below runs on every call with the
                    // user at this position.
                    ViewHolder viewHolder = (ViewHolder) convertView.getTag();
                    if( viewHolder == null ){
                        viewHolder = new ViewHolder();
                        ButterKnife.bind(viewHolder, convertView);
                        convertView.setTag(viewHolder);
                        viewHolder.setFans(queryFans);
                        viewHolder.setFromUser(userInfo);
                        viewHolder.setUpdater(new FollowingPresenter.FollowStateUpdater() {
                            @Override
                            public UserInfo update(UserInfo user) {
                                // Sync the follow state into the cached cards of the same author
                                cardList = CardCache.getInstance().getList("-1");
                                // Cards are matched by author id, so every cached card by that
                                // author takes the new isFollowing value; each card must have a
                                // non-null author.
                                if(cardList != null ){
                                    for (int i = 0; i <cardList.size(); i++) {
                                        if(cardList.get(i).getAuthor().getLeappId().equals(user.getLeappId())){
                                            cardList.get(i).getAuthor().setIsFollowing(user.getIsFollowing());
                                        }
                                    }
                                }
                                // The caller ignores this value.
                                return null;
                            }
                        });
                    }
                    // This local is the row's user and shadows the profile owner passed to the
                    // constructor.
                    UserInfo userInfo = userList.get(position);
                    viewHolder.bind(context, userInfo, asFans);
                }
                return convertView;
            }
        };

        // The adapter is posted before userList exists; getCount returns 0 while the list is null,
        // so the ListView can take the adapter at once.
        getBus().post(new FollowingAdapterEvent(adapter));

        userList = new PagedList.PagedListBuilder<UserInfo>()
                .setLoader(new PageLoader<UserInfo>() {
                    // Each page request turns the refresh spinner on, and onLoaded or onError
                    // turns it off; the cursor from PagedList is passed on with the profile
                    // owner's id.
                    @Override
                    public void load(String cursor, NetworkUtils.ResultListener listener) {
                        if(layout != null) {
                            layout.setRefreshing(true);
                        }
                        if (queryFans) {
                            UserRepository.getInstance().getFansList(FollowingPresenter.this.userInfo.getLeappId(), cursor, listener);
                        } else {
                            UserRepository.getInstance().getFollowingList(FollowingPresenter.this.userInfo.getLeappId(), cursor, listener);
                        }
                    }

                    // Returns true for every page, so no result is rejected here.
                    @Override
                    public boolean accept(ListData<UserInfo> listData) {
                        return true;
                    }
                })
                .setListener(new PagedListListener<UserInfo>() {
                    // notifyDataSetChanged makes the ListView call getCount again, which also
                    // updates the empty view.
                    @Override
                    public void onLoaded(PagedList<UserInfo> list, int resultSize) {
                        if(layout != null) {
                            layout.setRefreshing(false);
                        }

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onChanged(PagedList<UserInfo> list) {

                    }

                    @Override
                    public void onNotice(PagedList<UserInfo> list, String msg) {
                    }

                    // Shows the message as a toast and stops the spinner; the list is not cleared.
                    @Override
                    public void onError(PagedList<UserInfo> list, String msg) {
                        toast(msg);
                        if (layout != null){
                            layout.setRefreshing(false);
                        }
                    }
                })
                .build();
        // Starts the first page as soon as the presenter is built.
        userList.load();
    }

    /**
     * Holder for one item_following row; ButterKnife fills its views through
     * FollowingPresenter$ViewHolder_ViewBinder.
     */
    public static class ViewHolder {
        @BindView
        SimpleDraweeView avatar;

        @BindView
        TextView nickName;

        @BindView
        TextView infoView;

        @BindView
        TextView followButton;

        @BindView
        TextView unfollowButton;

        @BindView
        ImageView bigV;

        /**
         * Set once when the holder is created; both button callbacks call it after a successful
         * change, so it must be set before any click.
         */
        public FollowStateUpdater updater;

        /**
         * Profile owner of the list this row belongs to, sent as from_user.
         */
        private UserInfo fromUser;
        /**
         * Picks the from value and the log name: fans or following.
         */
        private boolean isFans;

        public void setUpdater(FollowStateUpdater updater){
            this.updater = updater;
        }

        public void setFromUser(UserInfo userInfo) {
            this.fromUser = userInfo;
        }

        public void setFans(boolean fans) {
            isFans = fans;
        }

        private UserInfo user;

        public UserInfo getUser(){
            return user;
        }

        /**
         * infoUneditable true hides the info line; this can run many times on the same holder as
         * rows are recycled.
         */
        public void bind(Context context, UserInfo user, boolean infoUneditable){
            this.user = user;
            // Logged-out viewers get no follow controls, but the avatar, badge, name and info
            // below are still bound.
            if(!AccountManager.getInstance().hasLogin()) {
                followButton.setVisibility(View.GONE);
                unfollowButton.setVisibility(View.GONE);
            } else {
                // Each button gets one listener, which reads ViewHolder.this.user at click time,
                // so after recycling a click acts on the user bound last.
                if(!followButton.hasOnClickListeners()) {
                    followButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            RequestFactory.createRequest("subscribe")
                                    .put("target", ViewHolder.this.user.getLeappId())
                                    .put("from", isFans ? "fans" : "following")
                                    .put("from_user", fromUser.getLeappId())
                                    .send();
                            ActionLogger.createWith(isFans ? "myFans" : "myFollowings", null).logSubscribe(ViewHolder.this.user.getLeappId());
                            // Row state changes only on success; on failure the error text is
                            // toasted and the buttons stay as they were.
                            AccountManager.getInstance().follow(ViewHolder.this.user.getLeappId(), new AccountManager.CallbackListener() {
                                @Override
                                public void success() {
                                    followButton.setVisibility(View.GONE);
                                    unfollowButton.setVisibility(View.VISIBLE);
                                    // Example: a user with 10 fans shows 11 after a follow, and
                                    // getIsFollowing becomes 1, which also keeps a following-list
                                    // refresh from clearing the rows.
                                    ViewHolder.this.user.setFansCount(ViewHolder.this.user.getFansCount() + 1);
                                    ViewHolder.this.user.setIsFollowing(1);
                                    updater.update(ViewHolder.this.user);
                                }

                                @Override
                                public void errorMsg(String s) {
                                    Toast.makeText(avatar.getContext(), s, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                }
                if(!unfollowButton.hasOnClickListeners()) {
                    unfollowButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Unfollow needs confirmation: the request, the log entry and the
                            // unfollow call happen only in onConfirm, and cancel or dismiss do
                            // nothing.
                            DialogUtils.showDialog(view.getContext(),
                                    null,
                                    ResourceUtils.getString(view.getContext(), R.string.cancel_follow),
                                    ResourceUtils.getString(view.getContext(), R.string.cancel_follow_content),
                                    ResourceUtils.getString(view.getContext(), R.string.cancel_follow_yes),
                                    ResourceUtils.getString(view.getContext(), R.string.cancel_follow_no),
                                    new DialogUtils.DialogCallback() {
                                        @Override
                                        public void onConfirm() {
                                            RequestFactory.createRequest("unsubscribe")
                                                    .put("target", ViewHolder.this.user.getLeappId())
                                                    .put("from", isFans ? "fans" : "following")
                                                    .put("from_user", fromUser.getLeappId())
                                                    .send();
                                            ActionLogger.createWith(isFans ? "myFans" : "myFollowings", null).logUnsubscribe(ViewHolder.this.user.getLeappId());
                                            AccountManager.getInstance().unfollow(ViewHolder.this.user.getLeappId(), new AccountManager.CallbackListener() {

                                                @Override
                                                public void success() {
                                                    unfollowButton.setVisibility(View.GONE);
                                                    followButton.setVisibility(View.VISIBLE);
                                                    int fansCount = ViewHolder.this.user.getFansCount();
                                                    fansCount--;
                                                    // The count is clamped at zero: 0 fans becomes -1
                                                    // and is reset to 0, while 5 becomes 4.
                                                    if(fansCount < 0 ){
                                                        fansCount = 0;
                                                    }
                                                    ViewHolder.this.user.setFansCount(fansCount);
                                                    // isFollowing 0 marks the row as not followed; if no
                                                    // loaded row is still followed, the next refresh of
                                                    // a followings list clears them all.
                                                    ViewHolder.this.user.setIsFollowing(0);
                                                    updater.update(ViewHolder.this.user);
                                                }

                                                @Override
                                                public void errorMsg(String s) {
                                                    Toast.makeText(avatar.getContext(), s, Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onCancel() {
                                        }

                                        @Override
                                        public void onDismiss() {
                                        }
                                    });
                        }
                    });
                }

                // Shows exactly one of the two buttons, matching the bound user's current follow
                // state.
                if(user.getIsFollowing() > 0) {
                    followButton.setVisibility(View.GONE);
                    unfollowButton.setVisibility(View.VISIBLE);
                } else {
                    unfollowButton.setVisibility(View.GONE);
                    followButton.setVisibility(View.VISIBLE);
                }
            }

            // Loads the avatar URI into the drawee with the default head image as placeholder.
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(avatar)
                    .setUriStr(user.getAvatarImage())
                    .setPlaceholderDrawable(ContextCompat.getDrawable(context, R.drawable.comment_icon_placeholder_headimage_40dp))
                    .build();

            // The badge shows only when getIsStar() is exactly 1.
            if (user.getIsStar() == 1){
                bigV.setVisibility(View.VISIBLE);
            } else {
                bigV.setVisibility(View.GONE);
            }

            nickName.setText(user.getNickname());

            if(infoUneditable){
                infoView.setVisibility(View.GONE);
            } else {
                // vipInfo wins and introduction is used only when vipInfo is null; an empty
                // vipInfo does not fall back, so the line is hidden. Example: vipInfo null with a
                // non-empty introduction shows the introduction.
                String info = user.getVipInfo();
                if(info == null){
                    info = user.getIntroduction();
                }
                if(TextUtils.isEmpty(info)){
                    infoView.setVisibility(View.GONE);
                } else {
                    infoView.setVisibility(View.VISIBLE);
                    infoView.setText(info);
                }
            }
        }
    }

    /**
     * Hook a row calls with the updated user after a follow change; the only implementation here
     * syncs cached cards and returns null.
     */
    public interface FollowStateUpdater{
        UserInfo update(UserInfo user);
    }

    /**
     * Assigned in the constructor before any page callback can use it; onLoaded still checks it
     * for null.
     */
    private BaseAdapter adapter;
}
