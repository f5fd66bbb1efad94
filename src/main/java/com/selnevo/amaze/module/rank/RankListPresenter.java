/*
 * Drives a ranked video list on a pull-to-refresh screen. It takes the channel's paged card list
 * from a shared cache, building and caching one on first use, and wraps it in a ListView adapter
 * that it posts on the event bus. Loading goes through the list's refresh and loadMore, and one
 * listener turns their callbacks into spinner state, error toasts and adapter updates. Each row
 * shows rank digits, the cover, counts and the author with follow controls. Taps start playback,
 * open the profile, or follow or unfollow through AccountManager, and bus click events open the
 * detail screen.
 */
package com.selnevo.amaze.module.rank;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.cards.CardListItemViewHolder;
import com.selnevo.amaze.model.cards.RankRepository;
import com.selnevo.amaze.model.paging.CardCache;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.module.play.player.PlayManager;
import com.selnevo.amaze.module.rank.event.RankAdapterEvent;
import com.selnevo.amaze.module.rank.event.RankItemClickedEvent;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountuimodule.util.FrescoLoadUtils;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.util.ResourceUtils;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.squareup.otto.Subscribe;

/**
 * cardList is stored in CardCache under the channel key, so any other code that reads that key
 * gets this same list object.
 */
public class RankListPresenter extends BasePresenter {
    private SwipeRefreshLayout refreshLayout;
    private PagedList<Card> cardList;
    private Context context;
    private String channelId;
    private BaseAdapter adapter;

    /**
     * One listener serves both refresh and loadMore: each start shows the spinner, and an error or
     * a data change hides it again. onPageLoaded does no work here.
     */
    private PagedList.PagedListListener<Card> loadListener = new PagedList.PagedListListener<Card>() {
        @Override
        public void onStart(PagedList<Card> list, String message) {
            refreshLayout.setRefreshing(true);
        }

        @Override
        public void onError(PagedList<Card> list, String message) {
            toast(message);
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onDataChanged(PagedList<Card> list, int position) {
            refreshLayout.setRefreshing(false);
            // adapter is only assigned later in the constructor, so this check covers any data
            // callback that arrives before that assignment.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onPageLoaded(PagedList<Card> list) {

        }
    };

    public RankListPresenter(PresenterView presenterView, SwipeRefreshLayout layout, String channelId) {
        super(presenterView);
        context = presenterView.getViewContext();
        this.channelId = channelId;
        this.refreshLayout = layout;

        // Lists are cached per channel key, so reopening the same channel reuses the pages already
        // loaded. A new list is built and stored only on a cache miss.
        cardList = CardCache.getInstance().get(getChannelKey());
        if (cardList == null) {
            // The page loader passes the paging key, together with this channel's id, to
            // RankRepository, and isValid accepts every page.
            cardList = new PagedList.PagedListBuilder<Card>().setPageLoader(new PagedList.PageLoader<Card>() {
                @Override
                public void load(String key, NetworkUtils.ResultListener listener) {
                    RankRepository.getInstance().loadRankList(key, channelId, listener);
                }

                @Override
                public boolean isValid(ListData<Card> card) {
                    return true;
                }
            }).build();
            CardCache.getInstance().put(getChannelKey(), cardList);
        }

        // Rows are the cards in list order, plus one trailing load-more row while more pages
        // remain.
        adapter = new BaseAdapter() {
            @Override
            public int getViewTypeCount() {
                return 2;
            }

            //如果显示的view是正常获取的视频数据的话，则返回0，表示其类型为0，
            //如果显示的是加载更多的item时，则返回1，表示类型为1
            //这样convertView的类型就可以保持相同了，也就是说同一类型的convertView就可以复用了，而不会出现convertView的类型不一致的情况
            @Override
            public int getItemViewType(int position) {
                // The load-more row sits at index getSize(), one past the last card. For example,
                // with 20 cards, position 20 is type 1.
                if (cardList != null && position == cardList.getSize()) {
                    return 1;
                } else {
                    return 0;
                }
            }

            @Override
            public int getCount() {
                // The load-more row is counted only when more pages exist and at least one card is
                // loaded. So 20 cards with more pages gives 21, 20 cards without gives 20, and an
                // empty list gives 0 even if hasMore is true.
                return cardList == null ? 0 : cardList.hasMore() && cardList.getSize() > 0 ? cardList.getSize() + 1 : cardList.getSize();
            }

            @Override
            public Object getItem(int i) {
                // These return placeholders: rows read cards from cardList directly, and outside
                // callers use getCard.
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Each time this row is bound, it starts the next page load. The click listener,
                // set only when the row is first inflated, lets a tap request it again.
                if (position == cardList.getSize()) {
                    if (convertView == null) {
                        convertView = LayoutInflater.from(presenterView.getViewContext()).inflate(R.layout.item_load_more_view, null);
                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadNextPage();
                            }
                        });
                    }
                    loadNextPage();
                    return convertView;
                }

                // Because the view types keep load-more rows apart, a recycled convertView
                // reaching this point is a card row inflated from item_rank.
                if (convertView == null) {
                    convertView = LayoutInflater.from(presenterView.getViewContext()).inflate(R.layout.item_rank, null);
                }
                // The holder lives in the view's tag. It is created and bound with ButterKnife
                // once per inflated view, then reused on every later bind.
                CardListItemViewHolder holder = (CardListItemViewHolder) convertView.getTag();

                if (holder == null) {
                    holder = new CardListItemViewHolder(convertView);
                    ButterKnife.bind(holder, convertView);
                    convertView.setTag(holder);
                }

                // Only the first row hides its divider, and every other row turns it back on,
                // since recycled views may carry either state.
                if (position == 0) {
                    holder.dividerView.setVisibility(View.GONE);
                } else {
                    holder.dividerView.setVisibility(View.VISIBLE);
                }

                holder.authorInfo.setVisibility(View.VISIBLE);
                final Card card = cardList.getItem(position);

                holder.title.setText(card.getName());
                holder.cover.setImageURI(Uri.parse(card.getCover().getThumbnail()));
                holder.feelCount.setText(card.feelCount());
                holder.viewCount.setText(card.viewCount());
                holder.duation.setText(card.duration());

                holder.rank1Image.setVisibility(View.VISIBLE);

                // The avatar is loaded through Fresco with a placeholder only when the author has
                // an image. Otherwise the image is cleared, so a recycled row does not keep the
                // previous author's avatar.
                if (card.getAuthor() != null && card.getAuthor().getAvatarImage() != null) {
                    FrescoLoadUtils.Builder.newBuilderWithDraweeView(holder.autherCover)
                            .setUriStr(card.getAuthor().getAvatarImage())
                            .setPlaceholderDrawable(ContextCompat.getDrawable(context, R.drawable.comment_icon_placeholder_headimage_40dp))
                            .build();
                } else {
                    holder.autherCover.setImageURI((Uri) null);
                }

                // author is captured once per bind, and every listener below is replaced on each
                // bind, so a recycled view acts on the card it now shows.
                final UserInfo author = card.getAuthor();


                // Avatar and name taps do the same thing: they log the click and open the author's
                // profile. Both do nothing for a card without an author.
                holder.autherCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (author == null) return;

                        ActionLogger.createWith("rank", getFromDetailJson())
                                .logClickAvatar(author.getLeappId(), "");

                        //跳转作者主页
                        startActivity(view.getContext(), "amaze://user/profile", author);
                    }
                });


                holder.authorNameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (author == null) return;

                        ActionLogger.createWith("rank", getFromDetailJson())
                                .logClickNickname(author.getLeappId(), "");

                        //跳转作者主页
                        startActivity(view.getContext(), "amaze://user/profile", author);
                    }
                });


                holder.followTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (author == null) return;

                        // Whether to follow or unfollow is decided at tap time from the card's
                        // author, not at bind time.
                        if (card.getAuthor() != null && card.getAuthor().getIsFollowing() == 1) {
                            //取消关注
                            unfollowUser(author, (TextView) view);
                        } else {
                            //关注
                            followUser(author, (TextView) view);
                        }
                    }
                });
                // Name, star badge and follow button are filled from the author, or cleared and
                // hidden when the card has none.
                if (card.getAuthor() != null) {
                    holder.followTextView.setVisibility(View.VISIBLE);
                    holder.authorNameView.setText(card.getAuthor().getNickname());

                    // 大V
                    if (card.getAuthor().getIsStar() == 1) {
                        holder.bigVView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bigVView.setVisibility(View.INVISIBLE);
                    }

                    //已关注
                    if (card.getAuthor() != null && card.getAuthor().getIsFollowing() == 1) {
                        // Both follow states leave the button enabled. They differ only in label,
                        // text color and background, which match what followUser and unfollowUser
                        // set on success.
                        holder.followTextView.setText(ResourceUtils.getString(context, R.string.has_followed));
                        holder.followTextView.setEnabled(true);
                        holder.followTextView.setTextColor(ResourceUtils.getColor(context, R.color.text666));
                        holder.followTextView.setBackground(ResourceUtils.getDrawable(context, R.drawable.bg_grayline_side));
                    } else {
                        //加关注
                        holder.followTextView.setText(ResourceUtils.getString(context, R.string.follow_ta));
                        holder.followTextView.setEnabled(true);
                        holder.followTextView.setTextColor(ResourceUtils.getColor(context, R.color.linkColor));
                        holder.followTextView.setBackground(ResourceUtils.getDrawable(context, R.drawable.btn_login));
                    }
                } else {
                    // Clearing the name and hiding the badge and follow button keeps a recycled
                    // row from showing the previous card's author.
                    holder.authorNameView.setText("");
                    holder.bigVView.setVisibility(View.INVISIBLE);
                    holder.followTextView.setVisibility(View.INVISIBLE);
                }


                // Ranks from 10 up are drawn as two digit images. For example, position 9 gives
                // rank 10, so head digit 1 and tail digit 0, and position 14 gives rank 15, so 1
                // and 5.
                if (position > 8) {
                    holder.rank2Image.setVisibility(View.VISIBLE);
                    int rank = position + 1;
                    int headDigit = rank / 10;
                    int tailDigit = rank % 10;
                    holder.rank1Image.setImageResource(getRankImageRes(headDigit));
                    holder.rank2Image.setImageResource(getRankImageRes(tailDigit));
                } else {
                    // Hiding rank2Image here keeps a recycled two-digit row to one image. Ranks 1
                    // to 3 get their own images, and positions 3 to 8 show the single digits 4 to
                    // 9.
                    holder.rank2Image.setVisibility(View.GONE);

                    if (position == 0) {
                        holder.rank1Image.setImageResource(R.mipmap.rank1_num1);
                    } else if (position == 1) {
                        holder.rank1Image.setImageResource(R.mipmap.rank2_num2);
                    } else if (position == 2) {
                        holder.rank1Image.setImageResource(R.mipmap.rank3_num3);
                    } else {
                        holder.rank1Image.setImageResource(getRankImageRes(position + 1));
                    }
                }

                // Cover taps are ignored while a refresh is running. Otherwise the click is
                // reported and logged, and a Tab carrying this channel's key is handed to
                // PlayManager with the row position before the play screen opens.
                holder.cover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!refreshLayout.isRefreshing()) {
                            String videoId = null;
                            // The captured position is checked again against the list's current
                            // size, since the list may have changed after binding. videoId stays
                            // null when the position is out of range.
                            if (position >= 0 && position < cardList.getSize()) {
                                videoId = cardList.getItem(position).getDisplayId();
                            }
                            RequestFactory.createRequest("click_video")
                                    .addParam("video_id", videoId)
                                    .addParam("from", "rank")
                                    .send();

                            ActionLogger.createWith("rank", getFromDetailJson())
                                    .logClickVideo(card.getDisplayId(), new Gson().toJson(card.getMeta()));

                            Tab tab = new Tab();
                            tab.setName(ResourceUtils.getString(presenterView.getViewContext(), R.string.rank_channel));
                            tab.setDisplayId(getChannelKey());
                            tab.setNotCutVideo(1);
                            PlayManager.getInstance().play(tab, position);
                            startActivity(presenterView.getViewContext(), "amaze://play");
                        }
                    }
                });


                return convertView;
            }
        };
        // The adapter is not returned to the caller; it is posted on the bus so a subscriber can
        // attach it to the list view.
        this.getBus().post(new RankAdapterEvent(adapter));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // A new or empty list starts loading at once. A cached list that already has cards is
        // shown as it is until the user pulls to refresh.
        if (cardList.getSize() == 0) {
            refresh();
        }
    }

    /**
     * The key is a fixed prefix plus channelId, or the bare prefix when channelId is null. For
     * example, channel "7" gives "__!rank__7".
     */
    private String getChannelKey() {
        if (channelId == null) {
            return "__!rank__";
        } else {
            return "__!rank__" + channelId;
        }
    }

    /**
     * Returns null for any position outside the loaded cards, including the load-more row's index.
     */
    public Card getCard(int position) {
        if (position >= 0 && position < cardList.getSize()) {
            return cardList.getItem(position);
        }
        return null;
    }

    private void followUser(final UserInfo author, final TextView textView) {
        // When not logged in, the user is only sent to login. Otherwise the subscribe request and
        // the log go out before the follow call, so they are sent whether or not the follow
        // succeeds.
        if (!AccountManager.getInstance().hasLogin()) {
            //未登录，跳转登录
            startActivity(context, "amaze://login");
        } else {
            RequestFactory.createRequest("subscribe")
                    .addParam("target", author.getLeappId())
                    .addParam("from", "recommend")
                    .send();

            ActionLogger.createWith("rank", getFromDetailJson()).logSubscribe(author.getLeappId());

            //关注别人

            showProgress();
            AccountManager.getInstance().follow(author.getLeappId(), new AccountManager.CallbackListener() {
                @Override
                public void errorMsg(String message) {
                    // On failure the button is re-enabled and the message is shown, while its text
                    // and colors stay as they were.
                    hideProgress();
                    textView.setEnabled(true);
                    toast(message);
                }

                @Override
                public void success() {
                    hideProgress();
                    textView.setText(ResourceUtils.getString(context, R.string.has_followed));
                    textView.setTextColor(ResourceUtils.getColor(context, R.color.text666));
                    textView.setBackground(ResourceUtils.getDrawable(context, R.drawable.bg_grayline_side));


                    // On success the author object is updated in place, with one more fan and
                    // isFollowing set to 1, so later reads of it see the followed state.
                    author.setFansCount(author.getFansCount() + 1);
                    author.setIsFollowing(1);
                }
            });
        }
    }

    //取消关注
    public void unfollowUser(final UserInfo author, final TextView textView) {

        // As in followUser, the request and the log are sent before the unfollow call and do not
        // depend on its result.
        RequestFactory.createRequest("unsubscribe")
                .addParam("target", author.getLeappId())
                .addParam("from", "homepage")
                .send();

        ActionLogger.createWith("rank", getFromDetailJson()).logUnsubscribe(author.getLeappId());

        showProgress();
        AccountManager.getInstance().unfollow(author.getLeappId(), new AccountManager.CallbackListener() {
            @Override
            public void errorMsg(String message) {
                hideProgress();

                textView.setEnabled(true);
                toast(message);
            }

            @Override
            public void success() {
                hideProgress();

                textView.setText(ResourceUtils.getString(context, R.string.follow_ta));
                textView.setTextColor(ResourceUtils.getColor(context, R.color.linkColor));
                textView.setBackground(ResourceUtils.getDrawable(context, R.drawable.btn_login));

                // The fan count drops by one but is clamped at zero, so 5 becomes 4 and 0 stays 0.
                int fansCount = author.getFansCount() - 1;
                fansCount = fansCount < 0 ? 0 : fansCount;
                author.setFansCount(fansCount);
                author.setIsFollowing(0);

            }
        });

    }


    /**
     * Maps the digits 0 to 8 to their images. Any other value, 9 included, returns the 9 image.
     */
    private int getRankImageRes(int number) {
        if (number == 0) return R.mipmap.rank_num0;
        if (number == 1) return R.mipmap.rank_num1;
        if (number == 2) return R.mipmap.rank_num2;
        if (number == 3) return R.mipmap.rank_num3;
        if (number == 4) return R.mipmap.rank_num4;
        if (number == 5) return R.mipmap.rank_num5;
        if (number == 6) return R.mipmap.rank_num6;
        if (number == 7) return R.mipmap.rank_num7;
        if (number == 8) return R.mipmap.rank_num8;
        return R.mipmap.rank_num9;
    }

    /**
     * Both refresh and loadNextPage pass the shared loadListener, so a full reload and a next-page
     * load update the spinner and the adapter the same way.
     */
    private void refresh() {
        cardList.refresh(loadListener);
    }

    private void loadNextPage() {
        cardList.loadMore(loadListener);
    }

    /**
     * Bus handler for item clicks. It ignores events with no context, or with a position at or
     * past the loaded card count. Otherwise it reports the click and opens the detail screen,
     * adding rotate=1 for rotated cards.
     */
    @Subscribe
    public void itemClicked(RankItemClickedEvent event) {
        if (event.getContext() != null) {
            if (event.getPosition() < cardList.getSize()) {
                Card card = cardList.getItem(event.getPosition());
                RequestFactory.createRequest("click_video")
                        .addParam("video_id", card.getDisplayId())
                        .addParam("from", "rank")
                        .send();
                if (card.isRotated()) {
                    startActivity(event.getContext(), "amaze://detail?rotate=1", card);
                } else {
                    startActivity(event.getContext(), "amaze://detail", card);
                }
            }
        }
    }

    /**
     * Builds the source-detail JSON with an empty id, and every ActionLogger call in this
     * presenter passes this value.
     */
    public String getFromDetailJson() {
        return new FromDetailBuilder().setId("").generateFromDetailJson();
    }
}
