/*
 * Drives the search results screen with two paged lists, videos for tab 0 and users for tab 1,
 * whose loaders read the keyword and fromType fields at load time, and one BaseAdapter that
 * renders the list picked by tabType plus a load-more footer. Queries arrive from the constructor
 * or bus events; search resets both lists when the keyword changes and refreshes only the visible
 * tab, while switchTab loads the other tab when it is still empty. Load callbacks drive the
 * progress bar and adapter, result filters update tab titles and empty flags, and follow changes
 * are copied onto every matching card author.
 */
package com.selnevo.amaze.module.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.cards.CardListItemViewHolder;
import com.selnevo.amaze.model.history.SearchHistory;
import com.selnevo.amaze.model.paging.CardCache;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.SearchResult;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.model.search.SearchRepository;
import com.selnevo.amaze.model.media.VideoRepository;
import com.selnevo.amaze.module.play.player.PlayManager;
import com.selnevo.amaze.module.search.event.SearchActivityAdapterEvent;
import com.selnevo.amaze.module.search.event.SearchActivitySuggestClickedEvent;
import com.selnevo.amaze.module.search.event.SearchActivityUpdateSuggestEvent;
import com.selnevo.amaze.module.search.event.SearchAgainEvent;
import com.selnevo.amaze.module.search.event.SearchEvent;
import com.selnevo.amaze.module.search.event.SearchItemClickedEvent;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.logsdk.GlobalParams;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.net.NetworkUtils.ResultListener;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.selnevo.support.ui.base.PresenterView;
import com.selnevo.support.ui.util.ResourceUtils;
import com.squareup.otto.Subscribe;

public class SearchActivityPresenter extends SearchSuggestPresenter {
    /**
     * Current normalised query, null until the first accepted search. Both loaders and the result
     * filters read it when they run, so it must be set before a refresh.
     */
    String keyword = null;
    /**
     * Video results shown on tab 0; created in createLists before the adapter, whose methods
     * dereference it.
     */
    PagedList<Card> cards;
    /**
     * User results shown on tab 1; also created in createLists.
     */
    PagedList<UserInfo> users;
    /**
     * 0 selects the video list and 1 the user list; the adapter, loadMore, search and click
     * handling all branch on it.
     */
    private int tabType = 0;
    private Context context;
    private ProgressBar loadingBar;
    private TextView videoTab;
    private TextView userTab;
    private View videoIndicator;
    private View userIndicator;
    private BaseAdapter adapter;
    /**
     * Sent with every search request; suggestion and search-again events change it before calling
     * search.
     */
    String fromType;
    /**
     * Set by updateTabTitles when the server reports zero matches for that tab, so switchTab skips
     * a refresh; both flags are cleared when the keyword changes.
     */
    private boolean videoEmpty;
    private boolean userEmpty;
    private boolean autoSearch;

    /**
     * Card whose author profile was last opened from an avatar or name tap; the next card bind
     * fetches its detail to sync the follow state, then clears it.
     */
    private Card pendingCard;

    /**
     * Wires the views, builds both lists, then the adapter, and finally runs the initial search.
     * The order matters: the adapter methods and search dereference cards and users, so
     * createLists must run first.
     */
    public SearchActivityPresenter(final PresenterView presenterView, ProgressBar loadingBar, final View emptyView, TextView videoTab, TextView userTab, View videoIndicator, View userIndicator, String initialWord, int initialTabType, String fromType) {
        super(presenterView);
        this.context = presenterView.getViewContext();
        // Hidden until a load ends with nothing to show; getCount and the list filters toggle it
        // afterwards.
        emptyView.setVisibility(View.GONE);
        this.loadingBar = loadingBar;
        this.videoTab = videoTab;
        this.userTab = userTab;
        this.videoIndicator = videoIndicator;
        this.userIndicator = userIndicator;
        this.fromType = fromType;
        // One listener serves both tabs; switchTab tells them apart by comparing the clicked view
        // with videoTab.
        View.OnClickListener tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(presenterView.getViewContext(), v);
            }
        };

        videoTab.setOnClickListener(tabClickListener);
        userTab.setOnClickListener(tabClickListener);

        createLists(emptyView);

        tabType = initialTabType;
        // Analytics source follows the tab: 0 maps to "video", any other value to "user".
        GlobalParams.getInstance().setSource(tabType == 0 ? "video" : "user");
        updateTabStyles(presenterView.getViewContext());

        // Three view types: 0 for card rows, 1 for user rows and 2 for the load-more footer that
        // follows the last row while the visible list reports more pages.
        adapter = new BaseAdapter() {

            @Override
            public int getViewTypeCount() {
                return 3;
            }

            @Override
            public int getItemViewType(int position) {
                int size = 0;
                if (tabType == 0) {
                    size = cards.size();
                } else if (tabType == 1) {
                    size = users.size();
                }
                // type 2 is the load-more footer
                if (position >= size) return 2;
                // Row type equals the tab index, so tabType must stay 0 or 1 to fit within
                // getViewTypeCount.
                return tabType;
            }

            @Override
            public int getCount() {
                int size = 0;
                int more = 1;
                if (tabType == 0) {
                    more = cards.hasMore() ? 1 : 0;
                    // Example: 20 loaded cards with more pages gives 21 rows, the last being the
                    // footer; with no more pages it gives 20.
                    size = cards.size() + more;
                } else if (tabType == 1) {
                    more = users.hasMore() ? 1 : 0;
                    size = users.size() + more;
                }
                // With zero rows the empty view is shown only when no more pages remain and
                // neither list is loading; while a load is running a zero count leaves it as it
                // was.
                if (size > 0) {
                    emptyView.setVisibility(View.GONE);
                } else if (more == 0 && !cards.isLoading() && !users.isLoading()) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                return size;
            }

            @Override
            public Object getItem(int position) {
                // Rows are bound straight from the lists by position, so item and id lookups are
                // not used.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                int size = 0;
                if (tabType == 0) {
                    size = cards.size();
                } else if (tabType == 1) {
                    size = users.size();
                }
                // Positions past the loaded data belong to the footer.
                if (position >= size) {
                    // The footer is inflated once and reused; tapping it calls loadMore again.
                    if (convertView == null) {
                        convertView = LayoutInflater.from(presenterView.getViewContext()).inflate(R.layout.item_load_more_view, null);
                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadMore();
                            }
                        });
                    }
                    // Each bind of the footer requests the next page, so reaching the end of the
                    // list loads more without a tap.
                    loadMore();
                } else {
                    if (tabType == 0) {
                        convertView = bindCardView(presenterView.getViewContext(), position, convertView);
                    } else {
                        convertView = bindUserView(presenterView.getViewContext(), position, convertView);
                    }
                }
                return convertView;
            }
        };

        getBus().post(new SearchActivityAdapterEvent(adapter, getSuggestAdapter()));

        search(new SearchEvent(initialWord));
    }

    /**
     * Binds one video card row, reusing the CardListItemViewHolder cached in the view's tag. Click
     * listeners are rebuilt on every bind so they capture this position's card and author rather
     * than those of a recycled row.
     */
    private View bindCardView(final Context context, final int position, View convertView) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rank, null);
        }

        CardListItemViewHolder holder = (CardListItemViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new CardListItemViewHolder(convertView);
            // Bound once per inflated view; later binds take the holder from the tag.
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        }

        // The first row has no divider above it.
        if(position == 0) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        final Card card = cards.get(position);
        // Highlights the current keyword inside the card title.
        holder.title.setText(StringUtils2.highlightKeyword(context, card.getName(), keyword));
        holder.cover.setImageURI(Uri.parse(card.getCover().getThumbnail()));
        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onItemClicked, the same handler that serves bus click events.
                onItemClicked(new SearchItemClickedEvent(context, position));
            }
        });
        holder.feelCount.setText(card.feelCount());
        holder.viewCount.setText(card.viewCount());
        holder.duation.setText(card.duration());
        holder.authorInfo.setVisibility(View.VISIBLE);
        holder.autherCover.setImageURI(card.getAuthor() != null ? card.getAuthor().getAvatarImage() : null);
        if (card.getAuthor() != null && card.getAuthor().getIsStar() == 1) {
            holder.bigVView.setVisibility(View.VISIBLE);
        } else {
            holder.bigVView.setVisibility(View.GONE);
        }


        final UserInfo author = card.getAuthor();
        // refresh the follow state of the author opened from this list
        if (pendingCard != null) {
            VideoRepository.getInstance().getDetail(pendingCard.getDisplayId(), new ResultListener<Card>() {

                @Override
                public void onSuccess(Card result) {
                    updateFollowState(result.getAuthor(), result.getAuthor().getIsFollowing());
                }

                @Override
                public void onError(String info) {

                }
            });
            pendingCard = null;
        }
        holder.autherCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without an author ignore taps on the avatar, the name and the follow
                // button.
                if (author == null) return;
                ActionLogger.createWith("searchRet", new FromDetailBuilder()
                        .setKeyword(keyword)
                        .setTab("video")
                        .generateFromDetailJson()).logClickAvatar(author.getLeappId(), "");
                startActivity(v.getContext(), "amaze://user/profile", author);
                // Remembered so the follow state is re-synced on the next bind.
                pendingCard = card;
            }
        });
        holder.authorNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (author == null) return;
                ActionLogger.createWith("searchRet", new FromDetailBuilder()
                        .setKeyword(keyword)
                        .setTab("video")
                        .generateFromDetailJson()).logClickNickname(author.getLeappId(), "");
                startActivity(v.getContext(), "amaze://user/profile", author);
                pendingCard = card;
            }
        });

        holder.followTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (author == null) return;
                // Chooses the action from the card's follow flag: 1 means already followed, so the
                // tap unfollows.
                if (card.getAuthor() != null && card.getAuthor().getIsFollowing() == 1) {
                    unfollow(author, (TextView) v);
                } else {
                    follow(author, (TextView) v);
                }
            }
        });

        // When an author exists this block overrides the earlier star badge visibility, using
        // INVISIBLE rather than GONE; without one it blanks the name and hides the badge and
        // follow button.
        if (card.getAuthor() != null) {
            holder.followTextView.setVisibility(View.VISIBLE);
            holder.authorNameView.setText(card.getAuthor().getNickname());
            if (card.getAuthor().getIsStar() == 1) {
                holder.bigVView.setVisibility(View.VISIBLE);
            } else {
                holder.bigVView.setVisibility(View.INVISIBLE);
            }
            // Followed shows grey text on an outlined background; not followed shows link-coloured
            // text on the login button background.
            if (card.getAuthor().getIsFollowing() == 1) {
                holder.followTextView.setText(ResourceUtils.getString(context, R.string.has_followed));
                holder.followTextView.setEnabled(true);
                holder.followTextView.setTextColor(ResourceUtils.getColor(context, R.color.text666));
                setBackgroundCompat(holder.followTextView, ResourceUtils.getDrawable(context, R.drawable.bg_grayline_side));
            } else {
                holder.followTextView.setText(ResourceUtils.getString(context, R.string.follow_ta));
                holder.followTextView.setEnabled(true);
                holder.followTextView.setTextColor(ResourceUtils.getColor(context, R.color.linkColor));
                setBackgroundCompat(holder.followTextView, ResourceUtils.getDrawable(context, R.drawable.btn_login));
            }
        } else {
            holder.authorNameView.setText("");
            holder.bigVView.setVisibility(View.INVISIBLE);
            holder.followTextView.setVisibility(View.INVISIBLE);
        }


        return convertView;
    }

    /**
     * Returns the card at a position in the video list, whichever tab is visible.
     */
    public Card getCard(int position) {
        return cards.get(position);
    }

    /**
     * Logged-out users are sent to the login screen and nothing else happens. Otherwise an
     * analytics request and log go out before AccountManager.follow; on success the button flips
     * to followed, the fan count rises by one and every card by this author is marked followed.
     */
    private void follow(final UserInfo userInfo, final TextView followView) {
        if (!AccountManager.getInstance().hasLogin()) {
            startActivity(context, "amaze://login");
        } else {
            RequestFactory.createRequest("subscribe").param("target", userInfo.getLeappId()).param("from", "recommend").send();
            ActionLogger.createWith("searchRet", new FromDetailBuilder()
                    .setKeyword(keyword)
                    .setTab("video")
                    .generateFromDetailJson()).logSubscribe(userInfo.getLeappId());
            showProgress();
            AccountManager.getInstance().follow(userInfo.getLeappId(), new AccountManager.CallbackListener() {
                @Override
                public void errorMsg(String errorMsg) {
                    hideProgress();
                    followView.setEnabled(true);
                    toast(errorMsg);
                }

                @Override
                public void success() {
                    hideProgress();
                    followView.setText(ResourceUtils.getString(context, R.string.has_followed));
                    followView.setTextColor(ResourceUtils.getColor(context, R.color.text666));
                    setBackgroundCompat(followView, ResourceUtils.getDrawable(context, R.drawable.bg_grayline_side));
                    userInfo.setFansCount(userInfo.getFansCount() + 1);
                    userInfo.setIsFollowing(1);
                    updateFollowState(userInfo, 1);
                }
            });
        }
    }

    /**
     * Compares each card author's id with userInfo's and sets the follow flag on every match,
     * since one author can appear on several cards, then redraws the list. Does nothing while
     * cards is null and never touches the user list.
     */
    public void updateFollowState(UserInfo userInfo, int isFollowing) {
        if (cards != null) {
            for (int i = 0; i < cards.size(); i++) {
                if (cards.get(i).getAuthor().getLeappId().equals(userInfo.getLeappId())) {
                    cards.get(i).getAuthor().setIsFollowing(isFollowing);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Mirror of follow without the login check; on success restores the follow button and removes
     * one fan.
     */
    public void unfollow(final UserInfo userInfo, final TextView followView) {
        RequestFactory.createRequest("unsubscribe").param("target", userInfo.getLeappId()).param("from", "homepage").send();
        ActionLogger.createWith("searchRet", new FromDetailBuilder()
                .setKeyword(keyword)
                .setTab("video")
                .generateFromDetailJson()).logUnsubscribe(userInfo.getLeappId());
        showProgress();
        AccountManager.getInstance().unfollow(userInfo.getLeappId(), new AccountManager.CallbackListener() {
            @Override
            public void errorMsg(String errorMsg) {
                hideProgress();
                followView.setEnabled(true);
                toast(errorMsg);
            }

            @Override
            public void success() {
                hideProgress();
                followView.setText(ResourceUtils.getString(context, R.string.follow_ta));
                followView.setTextColor(ResourceUtils.getColor(context, R.color.linkColor));
                setBackgroundCompat(followView, ResourceUtils.getDrawable(context, R.drawable.btn_login));
                // The fan count is clamped at zero: 0 fans would give -1, which is stored as 0.
                int act = userInfo.getFansCount() - 1;
                if (act < 0) {
                    act = 0;
                }
                userInfo.setFansCount(act);
                userInfo.setIsFollowing(0);
                updateFollowState(userInfo, 0);
            }
        });
    }

    /**
     * setBackground exists from API 16 (JELLY_BEAN); older devices use the deprecated
     * setBackgroundDrawable.
     */
    private void setBackgroundCompat(View view, Drawable d) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(d);
        } else {
            //noinspection deprecation
            view.setBackgroundDrawable(d);
        }
    }

    /**
     * Binds one user row through a ViewHolder cached in the view tag; ButterKnife.bind fills its
     * fields from item_user_view the first time.
     */
    private View bindUserView(Context context, int position, View convertView) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_view, null);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        }

        UserInfo user = users.get(position);
        holder.avatar.setImageURI(Uri.parse(user.getAvatarImage()));
        // The star badge uses GONE here, so the row closes the gap when it is hidden.
        if (user.getIsStar() == 1) {
            holder.bigV.setVisibility(View.VISIBLE);
        } else {
            holder.bigV.setVisibility(View.GONE);
        }

        holder.name.setText(StringUtils2.highlightKeyword(context, user.getNickname(), keyword));
        return convertView;
    }

    /**
     * Builds each tab title as prefix string, count and suffix string, so 12 videos gives the
     * about_work text, then 12, then the about_end text; it also records which tabs the server
     * reported as empty.
     */
    private void updateTabTitles(int videoCount, int userCount) {
        videoTab.setText(ResourceUtils.getString(loadingBar.getContext(), R.string.about_work) + videoCount + ResourceUtils.getString(loadingBar.getContext(), R.string.about_end));
        userTab.setText(ResourceUtils.getString(loadingBar.getContext(), R.string.about_user) + userCount + ResourceUtils.getString(loadingBar.getContext(), R.string.about_end));
        videoEmpty = videoCount == 0;
        userEmpty = userCount == 0;
    }

    /**
     * Key under which the current result list is cached before playback; keyword "cat" gives
     * "__!search__cat".
     */
    private String buildSearchKey() {
        return "__!search__" + keyword;
    }

    /**
     * Builds both paged lists with loaders that search by the keyword and fromType in effect when
     * a page is fetched. Each filter shows the empty view only when neither the incoming page nor
     * the existing list has items, then applies the keyword check in SearchResultFilter. The user
     * list gets one LoadStateListener here; the video list is given a new one on each refresh and
     * loadMore.
     */
    private void createLists(final View emptyView) {
        cards = new PagedList.PagedListBuilder<Card>().setLoader(new SearchResultFilter<Card>() {
            @Override
            public void load(String page, ResultListener listener) {
                SearchRepository.getInstance().searchVideos(keyword, page, fromType, listener);
            }

            @Override
            public boolean filter(ListData<Card> result) {
                if ((result != null && result.getData() != null && result.getData().size() != 0) || (cards != null && cards.size() != 0)) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                return super.filter(result);
            }
        }).build();

        users = new PagedList.PagedListBuilder<UserInfo>().setLoader(new SearchResultFilter<UserInfo>() {
            @Override
            public void load(String page, ResultListener listener) {
                SearchRepository.getInstance().searchUsers(keyword, page, fromType, listener);
            }

            @Override
            public boolean filter(ListData<UserInfo> result) {
                if ((result != null && result.getData() != null && result.getData().size() != 0) || (users != null && users.size() != 0)) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                return super.filter(result);
            }
        }).setListener(new LoadStateListener()).build();
    }

    /**
     * Called when list data changes: hides the progress bar and redraws; the null check covers
     * calls made before the adapter exists.
     */
    private void refreshAdapter() {
        loadingBar.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Gives the selected tab the link colour and shows only its indicator.
     */
    private void updateTabStyles(Context context) {
        if (tabType == 0) {
            videoTab.setTextColor(ResourceUtils.getColor(context, R.color.linkColor));
            userTab.setTextColor(ResourceUtils.getColor(context, R.color.detailHint));

            videoIndicator.setVisibility(View.VISIBLE);
            userIndicator.setVisibility(View.GONE);
        } else {
            videoTab.setTextColor(ResourceUtils.getColor(context, R.color.detailHint));
            userTab.setTextColor(ResourceUtils.getColor(context, R.color.linkColor));

            videoIndicator.setVisibility(View.GONE);
            userIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any view other than videoTab selects the user tab.
     */
    private void switchTab(Context context, View v) {
        if (v == videoTab) {
            tabType = 0;
            // Fetches only when the list is empty and the last result did not report zero matches
            // for this tab; a search with 0 users leaves userEmpty true, so switching does not
            // request again.
            if (cards.size() == 0 && !videoEmpty) {
                cards.refresh(new LoadStateListener());
            }
        } else {
            tabType = 1;
            if (users.size() == 0 && !userEmpty) {
                users.refresh();
            }
        }
        GlobalParams.getInstance().setSource(tabType == 0 ? "video" : "user");
        updateTabStyles(context);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public int getTabType() {
        return tabType;
    }

    /**
     * Requests the next page of the visible list only.
     */
    private void loadMore() {
        if (tabType == 0) {
            cards.loadMore(new LoadStateListener());
        } else if (tabType == 1) {
            users.loadMore();
        }
    }

    @Subscribe
    public void updateSuggest(SearchActivityUpdateSuggestEvent event) {
        // Reloads suggestion words for the typed text through the parent presenter.
        loadSuggestions(event.getWord());
    }


    @Subscribe
    public void search(SearchEvent event) {

        // Queries that are empty after normalisation, or that count exactly one CJK and one Latin
        // character, are rejected with a toast and change nothing.
        String query = StringUtils2.normalizeQuery(event.getQuery());
        if (TextUtils.isEmpty(query) || (StringUtils2.countCjk(query) == 1 && StringUtils2.countLatin(query) == 1)) {
            toast(R.string.search_too_short);
            return;
        }
        // A new keyword resets both lists, cancels their pending loads and clears the empty flags,
        // so pages and counts for the old keyword are dropped; it is also saved to history,
        // flagged as a user search when tab 1 is visible. Repeating the same keyword skips all of
        // this and only refreshes.
        if (keyword == null || !keyword.equals(query)) {
            keyword = query;
            cards.clear();
            cards.cancel();
            users.clear();
            users.cancel();
            videoEmpty = false;
            userEmpty = false;
            SearchHistory.getInstance().saveKeyword(keyword, tabType == 1);
        }
        // Only the visible tab is fetched; the other loads through switchTab.
        if (tabType == 0) {
            cards.refresh(new LoadStateListener());
        } else if (tabType == 1) {
            users.refresh();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onItemClicked(SearchItemClickedEvent event) {
        if (tabType == 0) {
            // Positions beyond the current list size are ignored.
            if (event.getPosition() < cards.size()) {
                Card card = cards.get(event.getPosition());
                RequestFactory.createRequest("click_video")
                        .param("video_id", card.getDisplayId())
                        .param("from", "search")
                        .param("detail", keyword)
                        .send();
                ActionLogger.createWith("searchRet", new FromDetailBuilder()
                        .setKeyword(keyword)
                        .setTab("video")
                        .generateFromDetailJson()).logClickVideo(card.getDisplayId(), new Gson().toJson(card.getMeta()));
                // Caches the whole result list under the search key, then passes a Tab carrying
                // the same key as its display id, together with the tapped position, to
                // PlayManager before opening the player.
                CardCache.getInstance().put(buildSearchKey(), cards);
                Tab tab = new Tab();
                tab.setName(ResourceUtils.getString(event.getContext(), R.string.main_activity_tab_search));
                tab.setDisplayId(buildSearchKey());
                tab.setNotCutVideo(1);
                PlayManager.getInstance().play(tab, event.getPosition());
                startActivity(event.getContext(), "amaze://play");
            }
        } else if (tabType == 1) {
            if (event.getPosition() < users.size()) {
                UserInfo info = users.get(event.getPosition());
                RequestFactory.createRequest("view_user")
                        .param("from", "search")
                        .param("target", info.getLeappId())
                        .param("keyword", keyword)
                        .send();
                ActionLogger.createWith("searchRet", new FromDetailBuilder()
                        .setKeyword(keyword)
                        .setTab("user")
                        .generateFromDetailJson()).logClickAvatar(info.getLeappId(), "");
                startActivity(event.getContext(), "amaze://user/profile", info);
            }
        }
    }

    @Subscribe
    public void onSuggestClicked(SearchActivitySuggestClickedEvent event) {
        // Positions past the suggestion list are ignored. fromType is set before search because
        // the loaders read it when they fetch.
        if (event.getPosition() < getSuggestWords().size()) {
            RequestFactory.createRequest("search")
                    .param("from", "suggest")
                    .param("keyword", getSuggestWords().get(event.getPosition()))
                    .send();
            fromType = "suggest";
            search(new SearchEvent(getSuggestWords().get(event.getPosition())));
        }
    }

    @Subscribe
    public void searchAgain(SearchAgainEvent event) {
        // Null queries are ignored; the event supplies the fromType used by the following search.
        if (event.getQuery() != null) {
            RequestFactory.createRequest("search")
                    .param("from", "suggest")
                    .param("keyword", event.getQuery())
                    .send();
            fromType = event.getQueryParamType();
            search(new SearchEvent(event.getQuery()));
        }
    }

    public void setAutoSearch(boolean isAutoSearch) {
        autoSearch = isAutoSearch;
    }

    /**
     * Filter shared by both loaders: a SearchResult page is accepted only when its word is
     * non-null and matches the current keyword, or any non-null word while keyword is null, and
     * then its counts update the tab titles; other SearchResult pages are rejected. Any other
     * ListData is accepted unchanged.
     */
    abstract class SearchResultFilter<T> implements PagedList.PageLoader<T> {
        @Override
        public boolean filter(ListData<T> result) {
            if (result instanceof SearchResult) {
                // drop results that belong to an older keyword
                if (((SearchResult) result).getWord() != null && (keyword == null || ((SearchResult) result).getWord().equals(keyword))) {
                    updateTabTitles(((SearchResult) result).getVideoCount(), ((SearchResult) result).getAuthorCount());
                } else {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Fields for a user row, filled by ButterKnife.bind in bindUserView from the ids named in the
     * annotations.
     */
    public static class ViewHolder {
        @BindView(R.id.avatar)
        public SimpleDraweeView avatar;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.bigV)
        ImageView bigV;
    }

    /**
     * Ties paged-list load events to the progress bar: shown on start, hidden on error or finish,
     * and hidden together with an adapter redraw when data changes.
     */
    private class LoadStateListener<T> implements PagedList.PagedListListener<T> {
        @Override
        public void onLoadStart(PagedList<T> pagedList, String word) {
            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadError(PagedList<T> pagedList, String word) {
            loadingBar.setVisibility(View.GONE);
        }

        @Override
        public void onDataChanged(PagedList<T> pagedList, int getDataCount) {
            refreshAdapter();
        }

        @Override
        public void onLoadFinished(PagedList<T> pagedList) {
            loadingBar.setVisibility(View.GONE);
        }
    }
}
