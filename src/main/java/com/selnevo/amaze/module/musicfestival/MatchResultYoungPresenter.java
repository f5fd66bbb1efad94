/*
 * Drives a festival results screen that shows either a paged list of winner videos or a paged list
 * of podium cards through a single shared adapter slot. Each tab switch builds a fresh PagedList
 * backed by MasterRepository, then a BaseAdapter over it. It posts that adapter on the bus so the
 * view can attach it, then refreshes the list. When pages arrive, the list listeners notify
 * whatever adapter the field holds. Reaching or tapping the load-more row pulls the next page, and
 * tapping an item opens the detail screen through startActivity with the tapped video or card.
 */
package com.selnevo.amaze.module.musicfestival;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.cards.CardListItemViewHolder;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.model.master.MasterRepository;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.FestivalVideo;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.module.index.event.GoIndexEvent;
import com.selnevo.amaze.module.musicfestival.event.CardAdapterEvent;
import com.selnevo.amaze.module.musicfestival.event.YoungTabSelectEvent;
import com.selnevo.amaze.module.musicfestival.event.VideoAdapterEvent2;
import com.selnevo.amaze.module.musicfestival.event.VideoClickEvent;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;
import com.squareup.otto.Subscribe;

public class MatchResultYoungPresenter extends BasePresenter {
    private final String TAG = "-ResultYoungPresenter-";

    private PresenterView view;
    private String festivalId;
    private PagedList<FestivalVideo> videoList;
    private PagedList<Card> cardList;
    /**
     * Shared by both tabs. The list listeners read it when their callback fires, so they notify
     * whichever adapter was bound last, not one tied to their own list.
     */
    private BaseAdapter adapter;

    /**
     * Always starts on the card tab for the given type; later tab switches come through
     * onTabChanged.
     */
    public MatchResultYoungPresenter(PresenterView presenterView, String id, String type) {
        super(presenterView);
        view = presenterView;
        festivalId = id;
        // The list has to exist before binding, because bindCardAdapter calls cardList.refresh
        // right away.
        loadCards(id, type);
        bindCardAdapter(presenterView);
    }

    /**
     * Type "1" selects the video tab and any other value the card tab; type must be non-null or
     * equals throws. Each call replaces the list and the adapter instead of reusing the old ones.
     */
    private void loadTab(PresenterView presenterView, String id, String type) {
        if (type.equals("1")) {
            loadVideos(id, type);
            bindVideoAdapter(presenterView);
        } else {
            loadCards(id, type);
            bindCardAdapter(presenterView);
        }
    }

    /**
     * Builds the winner-video list without fetching anything; paging starts only when
     * bindVideoAdapter calls refresh.
     */
    private void loadVideos(final String id, final String type) {
        videoList = new PagedList.PagedListBuilder<FestivalVideo>().setLoader(new PagedList.PageLoader<FestivalVideo>() {
            @Override
            public boolean hasMore(ListData<FestivalVideo> listData) {
                // Keeps every page; whether the load-more row stays is the page's has_more.
                return true;
            }

            @Override
            public void load(String p1, NetworkUtils.ResultListener<ListData<FestivalVideo>> response) {
                // p1 is the last id of the page before (null for the first page).
                MasterRepository.getInstance().loadWinnerVideos(id, p1, response);
            }
        }).setListener(new PagedList.PagedListListener<FestivalVideo>() {
            @Override
            public void onError(PagedList<FestivalVideo> data, String message) {}

            @Override
            public void onComplete(PagedList<FestivalVideo> param) {}

            @Override
            public void onDataChanged(PagedList<FestivalVideo> param, int code) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLoadMoreError(PagedList<FestivalVideo> list, String msg) {
            }
        }).build();
    }

    /**
     * Same paging setup as loadVideos, but pages come from loadMasterPodiums keyed by the tab type
     * and festival id, with p1 handed through unchanged.
     */
    private void loadCards(final String id, final String type) {
        cardList = new PagedList.PagedListBuilder<Card>().setLoader(new PagedList.PageLoader<Card>() {
            @Override
            public boolean hasMore(ListData<Card> listData) {
                return true;
            }

            @Override
            public void load(String p1, NetworkUtils.ResultListener<ListData<Card>> response) {
                MasterRepository.getInstance().loadMasterPodiums(type, id, p1, response);
            }
        }).setListener(new PagedList.PagedListListener<Card>() {
            @Override
            public void onError(PagedList<Card> data, String message) {}

            @Override
            public void onDataChanged(PagedList<Card> param, int code) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onComplete(PagedList<Card> param) {}

            @Override
            public void onLoadMoreError(PagedList<Card> list, String msg) {

            }
        }).build();
    }

    private void bindVideoAdapter(final PresenterView presenterView) {
        adapter = new BaseAdapter() {
            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                // Type 1 is the load-more row at index (size+1)/2, the same index getCount appends;
                // two types keep recycled rows from mixing layouts.
                if (videoList != null && position == (videoList.size() + 1) / 2) {
                    return 1;
                } else {
                    return 0;
                }
            }

            // each row shows two videos, plus a load-more row while more pages exist
            @Override
            public int getCount() {
                // Each row pairs videos 2k and 2k+1. With 5 videos: 3 rows, the last showing
                // video 4 alone, and row 3 is load-more.
                return videoList == null ? 0 : (videoList.hasMore() && videoList.size() > 0 ? (videoList.size() + 1) / 2 + 1 : (videoList.size() + 1) / 2);
            }

            // Rows read videoList by position directly in getView, so no item object or stable id
            // is exposed here.
            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Same index getItemViewType marks as type 1, so the convertView handed back here
                // is a load-more view.
                if (position == (videoList.size() + 1) / 2) {
                    if (convertView == null) {
                        convertView = LayoutInflater.from(presenterView.getViewContext()).inflate(R.layout.item_load_more_view, null);
                        // The click listener is attached only when the view is first inflated;
                        // recycled load-more views keep theirs.
                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadMoreVideos();
                            }
                        });
                    }
                    // Binding the load-more row itself asks for the next page, so scrolling to the
                    // end loads more without a tap.
                    loadMoreVideos();
                } else {
                    if (convertView == null) {
                        convertView = LayoutInflater.from(presenterView.getViewContext()).inflate(R.layout.item_festivalresult_view, null);
                    }

                    // The holder lives in the view tag, so ButterKnife binds each inflated row
                    // once and recycled rows reuse it.
                    FestivalResultTiemViewHolder holder = (FestivalResultTiemViewHolder) convertView.getTag();
                    if (holder == null) {
                        holder = new FestivalResultTiemViewHolder();
                        ButterKnife.bind(holder, convertView);
                        convertView.setTag(holder);
                    }

                    // The last row of an odd count has no second video, and its half stays empty;
                    // the first video also supplies the row's avatar and player name.
                    final FestivalVideo firstFestivalVideo = videoList.get(position*2);
                    final FestivalVideo secondFestivalVideo = videoList.get(position*2 + 1);
                    // The avatar comes from the card's author, while the name comes from the
                    // festival entry's real_name.
                    holder.resultPlayerView.setImageURI(Uri.parse(firstFestivalVideo.getCard().getAuthor().getAvatarImage()));
                    holder.resultPlayerName.setText(firstFestivalVideo.getFestival().getReal_name());

                    holder.firstVideoCoverView.setImageURI(Uri.parse(firstFestivalVideo.getCard().getCover().getThumbnail()));
                    holder.firstDuringView.setText(firstFestivalVideo.getCard().duration());
                    holder.itemTitleView.setText(firstFestivalVideo.getCard().getName());

                    // The null checks blank the second half, with a null image and empty text, so
                    // a recycled row doesn't keep the previous pair's second video.
                    holder.secondVideoCoverView.setImageURI(secondFestivalVideo == null ? null : Uri.parse(secondFestivalVideo.getCard().getCover().getThumbnail()));
                    holder.secondDuringView.setText(secondFestivalVideo == null ? "" : secondFestivalVideo.getCard().duration());
                    holder.youngeItemTitleView.setText(secondFestivalVideo == null ? "" : secondFestivalVideo.getCard().getName());

                    // Listeners are replaced on every bind because a recycled view can come back
                    // at a new position. The left cover opens video 2k and the right cover video
                    // 2k+1; for row 2, those are videos 4 and 5.
                    holder.firstVideoCoverView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View param) {
                            // Calls the subscriber method directly rather than posting the event
                            // on the bus.
                            itemClicked(new VideoClickEvent(param.getContext(), position*2));
                        }
                    });

                    holder.secondVideoCoverView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View param) {
                            itemClicked(new VideoClickEvent(param.getContext(), position*2 + 1));
                        }
                    });
                }
                return convertView;
            }
        };

        // The adapter is posted before refresh, so the view holds it by the time the first page
        // triggers onDataChanged. videoList must already be built by loadVideos, or refresh fails
        // on null.
        getBus().post(new VideoAdapterEvent2(adapter));
        videoList.refresh();
    }

    private void bindCardAdapter(final PresenterView presenterView) {
        adapter = new BaseAdapter() {
            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                if (cardList != null && position == cardList.size()) {
                    return 1;
                } else {
                    return 0;
                }
            }

            @Override
            public int getCount() {
                // One card per row, plus a load-more row at index size. With 10 cards and more to
                // come, there are 11 rows and row 10 is load-more; with 0 cards, there are no
                // rows.
                return cardList == null ? 0 : (cardList.hasMore() && cardList.size() > 0 ? cardList.size() + 1 : cardList.size());
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Same load-more handling as the video rows, but at index size rather than
                // (size+1)/2, since each card gets its own row.
                if (position == cardList.size()) {
                    if (convertView == null) {
                        convertView = LayoutInflater.from(presenterView.getViewContext()).inflate(R.layout.item_load_more_view, null);
                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadMoreCards();
                            }
                        });
                    }
                    loadMoreCards();
                } else {
                    if (convertView == null) {
                        convertView = LayoutInflater.from(presenterView.getViewContext()).inflate(R.layout.item_rank, null);
                    }

                    // CardListItemViewHolder takes the view in its constructor and is still bound
                    // by ButterKnife here, then cached in the tag like the video holder.
                    CardListItemViewHolder holder = (CardListItemViewHolder) convertView.getTag();
                    if (holder == null) {
                        holder = new CardListItemViewHolder(convertView);
                        ButterKnife.bind(holder, convertView);
                        convertView.setTag(holder);
                    }

                    final Card card = cardList.get(position);

                    holder.title.setText(card.getName());
                    holder.cover.setImageURI(Uri.parse(card.getCover().getThumbnail()));
                    holder.feelCount.setText(card.feelCount());
                    holder.viewCount.setText(card.viewCount());
                    holder.duation.setText(card.duration());
                    // Hidden on every bind; INVISIBLE keeps its space in the item_rank layout,
                    // where GONE would not.
                    holder.rank1Image.setVisibility(View.INVISIBLE);

                    // Replaced on every bind so the captured position matches the card now shown
                    // in this recycled view.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View p1) {

                            // Bounds are checked again at tap time, because cardList may have been
                            // refreshed or replaced since the row was bound.
                            if (position>=0 && position < cardList.size()) {
                                Card card = cardList.get(position);
                                // Logs a click_video event with the card's display id and source
                                // festivalfinal before navigating.
                                RequestFactory.createRequest("click_video").put("video_id", card.getDisplayId()).put("from", "festivalfinal").send();
                                // Rotated cards open the detail URI with rotate=1; all others open
                                // it without a query.
                                if (card.isRotated()) {
                                    startActivity(presenterView.getViewContext(),"amaze://detail?rotate=1",card);
                                } else {
                                    startActivity(presenterView.getViewContext(),"amaze://detail",card);
                                }
                                String displayId = cardList.get(position).getDisplayId();
                            }
                            // Posted on every tap, including when the position was out of range
                            // and nothing was opened.
                            getBus().post(new GoIndexEvent());
                        }
                    });
                }
                return convertView;
            }
        };

        getBus().post(new CardAdapterEvent(adapter));
        cardList.refresh();
    }

    /**
     * Both loadMore helpers act on the current list field, so a tap pages whichever list the field
     * holds at that moment.
     */
    private void loadMoreVideos() {
        videoList.loadMore();
    }

    private void loadMoreCards() {
        cardList.loadMore();
    }

    @Subscribe
    public void onTabChanged(YoungTabSelectEvent event) {
        // Rebuilds the list and adapter for the type carried by the event, using the festival id
        // kept from construction.
        loadTab(view, festivalId, event.getType());
    }

    @Subscribe
    public void itemClicked(VideoClickEvent event) {
        // Reached both from the video row listeners and from VideoClickEvent posts on the bus.
        // videoList must already be built. A null context or a position at or past the list size
        // does nothing, so a tap on a stale row is dropped.
        if (event.getContext() != null && event.getPosition() < videoList.size()) {
            FestivalVideo festivalVideo = videoList.get(event.getPosition());
            String cardId = festivalVideo.getFestival().getDisplay_id();
            // Rotated videos open the detail URI with rotate=vote and others with the vote query,
            // passing the FestivalVideo along.
            if (festivalVideo.getCard().isRotated()) {
                startActivity(event.getContext(),"amaze://detail?rotate=vote", festivalVideo);
            } else {
                startActivity(event.getContext(),"amaze://detail?vote",festivalVideo);
            }
        }
    }


    /**
     * Fields are filled by ButterKnife.bind in getView through the generated ViewBinder. Being an
     * inner class, each holder also keeps a reference to this presenter.
     */
    public class FestivalResultTiemViewHolder {
        @BindView public SimpleDraweeView resultPlayerView;
        @BindView public TextView resultPlayerName;
        @BindView public TextView itemTitleView;
        @BindView public SimpleDraweeView firstVideoCoverView;
        @BindView public TextView firstDuringView;
        @BindView public SimpleDraweeView secondVideoCoverView;
        @BindView public TextView secondDuringView;
        @BindView public TextView youngeItemTitleView;
    }

}
