/*
 * Builds, for each tab, a PagedList of cards and a BaseAdapter that reads it; the list's loader
 * calls MasterRepository.loadMasterTabs with the tab tag and paging cursor. The constructor loads
 * tab "1". Each FestivalTabEvent calls loadTab again, which replaces the list, the adapter and the
 * refresh listener, and posts the new adapter. The PagedList listener drives the
 * SwipeRefreshLayout spinner and notifies the adapter when data changes. Card taps, from the
 * adapter or from a CardClickedEvent, send a click_video request and open the detail route.
 */
package com.selnevo.amaze.module.musicfestival;

import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.cards.CardListItemViewHolder;
import com.selnevo.amaze.model.master.MasterRepository;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.module.index.event.GoIndexEvent;
import com.selnevo.amaze.module.musicfestival.event.CardClickedEvent;
import com.selnevo.amaze.module.musicfestival.event.FestivalAdapterEvent;
import com.selnevo.amaze.module.musicfestival.event.FestivalTabEvent;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;
import com.squareup.otto.Subscribe;

/**
 * Loads the cards of the selected festival tab and hands its ListView adapter to the view through
 * a FestivalAdapterEvent on the bus.
 */
public class FestivalMainPresenter extends BasePresenter {
    private final String tag = "FestivalMainPresenter";
    /**
     * Replaced on every loadTab. The adapter and the refresh listener read this field rather than
     * a captured copy, so they always use the newest list.
     */
    private PagedList<Card> cardList;
    private BaseAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    private PresenterView view;


    public FestivalMainPresenter(PresenterView view, SwipeRefreshLayout refreshLayout) {
        super(view);
        this.view = view;
        this.refreshLayout = refreshLayout;
        loadTab(view, refreshLayout, "1");
    }

    /**
     * Order matters here. The list is built first so the adapter can read it, and the adapter is
     * posted to the bus before the first refresh. Refresh runs last, so onDataChanged finds a
     * non-null adapter to notify.
     */
    private void loadTab(final PresenterView view, final SwipeRefreshLayout refreshLayout, final String tabTag) {
        cardList = new PagedList.PagedListBuilder<Card>().setPageLoader(new PagedList.PageLoader<Card>() {
            @Override
            public void load(String after, NetworkUtils.ResultListener listener) {
                // The spinner is shown for every page request, including loadNext from the footer
                // row; onLoadError and onDataChanged turn it off.
                refreshLayout.setRefreshing(true);
                MasterRepository.getInstance().loadMasterTabs(tabTag, after, listener);
            }

            @Override
            public boolean isValid(ListData<Card> response) {
                // Every response is accepted as valid.
                return true;
            }
        }).setListener(new PagedList.PagedListListener<Card>() {
            @Override
            public void onLoadStart(PagedList<Card> cardPagedList, String after) {
            }

            @Override
            public void onLoadError(PagedList<Card> cardPagedList, String errorMsg) {
                toast(errorMsg);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onDataChanged(PagedList<Card> cardPagedList, int size) {
                refreshLayout.setRefreshing(false);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onReset(PagedList<Card> cardPagedList) {
            }
        }).build();

        adapter = new BaseAdapter() {

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                // Type 1 is the load-more footer at index size(). For example, with 10 cards and
                // more pages, rows 0–9 are type 0 and row 10 is type 1, so ListView recycles
                // footers and card rows separately.
                if (cardList != null && position == cardList.size()) {
                    return 1;
                }
                return 0;
            }

            @Override
            public int getCount() {
                if (cardList == null) {
                    return 0;
                }
                // One extra row for the "load more" item while more pages exist
                return cardList.hasMore() && cardList.size() > 0 ? cardList.size() + 1 : cardList.size();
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
                // Rendering the footer itself requests the next page, so scrolling it into view
                // loads more without a tap. The click listener is attached only when the footer
                // view is first inflated and stays on the view when it is recycled.
                if (position == cardList.size()) {
                    if (convertView == null) {
                        convertView = LayoutInflater.from(view.getViewContext()).inflate(R.layout.item_load_more_view, null);
                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadNextPage();
                            }
                        });
                    }
                    loadNextPage();
                    return convertView;
                }

                if (convertView == null) {
                    convertView = LayoutInflater.from(view.getViewContext()).inflate(R.layout.item_rank, null);
                }
                // The holder is cached in the view tag, so ButterKnife binding runs once per
                // inflated row view rather than on every bind.
                CardListItemViewHolder holder = (CardListItemViewHolder) convertView.getTag();
                if (holder == null) {
                    holder = new CardListItemViewHolder(convertView);
                    ButterKnife.bind(holder, convertView);
                    convertView.setTag(holder);
                }

                Card card = cardList.get(position);
                holder.title.setText(card.getName());
                holder.cover.setImageURI(Uri.parse(card.getCover().getThumbnail()));
                holder.feelCount.setText(card.feelCount());
                holder.viewCount.setText(card.viewCount());
                holder.duation.setText(card.duration());
                holder.rank1Image.setVisibility(View.INVISIBLE);
                // A new listener is set on each bind so it captures this row's position. The
                // bounds check guards against a list that has shrunk after a refresh before the
                // row was redrawn.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position >= 0 && position < cardList.size()) {
                            Card card = cardList.get(position);
                            RequestFactory.createRequest("click_video").addParam("video_id", card.getDisplayId()).addParam("from", "festivalfinal").send();
                            if (card.isRotated()) {
                                // The two routes differ only by the rotate=1 query, chosen from
                                // card.isRotated().
                                startActivity(view.getViewContext(), "amaze://detail?rotate=1", card);
                            } else {
                                startActivity(view.getViewContext(), "amaze://detail", card);
                            }
                            cardList.get(position).getDisplayId();
                        }
                        // GoIndexEvent is posted on every tap, whether or not the position check
                        // passed.
                        getBus().post(new GoIndexEvent());
                    }
                });
                return convertView;
            }
        };

        // The view receives the adapter only through this bus event, so it must already be
        // registered on the Otto bus. Otto does not replay a post that had no subscribers.
        getBus().post(new FestivalAdapterEvent(adapter));

        // Pull-to-refresh reloads from the first page of whichever list is current.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                cardList.refresh();
            }
        });
        cardList.refresh();
    }

    private void loadNextPage() {
        cardList.loadNext();
    }

    @Subscribe
    public void tabChanged(FestivalTabEvent tabChangedEvent) {
        // Each FestivalTabEvent rebuilds the list for the event's tab tag.
        loadTab(view, refreshLayout, tabChangedEvent.getTabTag());
    }

    /**
     * Handles card taps reported through the bus and logs them with from=rank. Only the upper
     * bound of the event's position is checked against the current list size.
     */
    @Subscribe
    public void itemClicked(CardClickedEvent cardClickedEvent) {
        if (cardClickedEvent.getContext() != null && cardClickedEvent.getPosition() < cardList.size()) {
            Card card = cardList.get(cardClickedEvent.getPosition());
            RequestFactory.createRequest("click_video").addParam("video_id", card.getDisplayId()).addParam("from", "rank").send();
            if (card.isRotated()) {
                startActivity(cardClickedEvent.getContext(), "amaze://detail?rotate=1", card);
            } else {
                startActivity(cardClickedEvent.getContext(), "amaze://detail", card);
            }
        }
    }


}
