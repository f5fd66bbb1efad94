/*
 * Shows a festival's results in a list view, either as paged podium cards or, when a tab event
 * carries "1", as paged winner videos. Each load method builds a PagedList whose loader calls
 * MasterRepository and whose onPageLoaded refreshes the shared adapter field. Each bind method
 * replaces that adapter, posts it on the bus and then loads the first page, so the matching load
 * method must run first. Each adapter ends in a load-more row that requests the next page when
 * drawn or clicked. Video clicks go through itemClicked, card clicks open detail directly, and
 * both open a detail screen.
 */
package com.selnevo.amaze.module.musicfestival;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import com.selnevo.amaze.module.musicfestival.event.ChildAdapterEvent;
import com.selnevo.amaze.module.musicfestival.event.ItemClickEvent;
import com.selnevo.amaze.module.musicfestival.event.TabSelectEvent;
import com.selnevo.amaze.module.musicfestival.event.Podium2AdapterEvent;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;
import com.squareup.otto.Subscribe;

public class MatchResultPresenter extends BasePresenter {
    private final String logTag = "-ResultPresenter-";
    /**
     * Built only by loadVideos; stays null until the first tab event carrying "1".
     */
    private PagedList<FestivalVideo> videoList;
    /**
     * Rebuilt by loadCards on construction and on every tab event other than "1".
     */
    private PagedList<Card> cardList;
    private String festivalId;
    private PresenterView view;
    /**
     * Cards for the given tab are shown at once; the videos list is not built here.
     */
    public MatchResultPresenter(final PresenterView view,String festivalId,String tab){
        super(view);
        this.view = view;
        this.festivalId = festivalId;
        loadCards(festivalId,tab);
        bindCardAdapter(view);

    }
    /**
     * Tab "1" selects winner videos and any other value selects podium cards for that tab; tab
     * must be non-null because equals is called on it.
     */
    private void  selectTab(PresenterView view,String festivalID,String tab){
        if(tab.equals("1")){
            loadVideos(festivalID,tab);
            bindVideoAdapter(view);
        }else {
            loadCards(festivalID,tab);
            bindCardAdapter(view);
        }
    }
    private void loadVideos(final String festivalId,final String tab){
        videoList = new PagedList.PagedListBuilder<FestivalVideo>().setPageLoader(new PagedList.PageLoader<FestivalVideo>() {
            @Override
            public void loadPage(String page, NetworkUtils.ResultListener listener) {
                // The page string from PagedList is passed straight through, so paging tokens are
                // the repository's concern.
                MasterRepository.getInstance().loadWinnerVideos(festivalId, page, listener);
            }

            @Override
            public boolean isValidPage(ListData<FestivalVideo> listData) {
                // Every page is accepted, whatever it contains.
                return true;
            }
        }).setListener(new PagedList.PagedListListener<FestivalVideo>() {
            @Override
            public void onPageStart(PagedList<FestivalVideo> pageList, String nextPage) {

            }

            @Override
            public void onPageError(PagedList<FestivalVideo> pageList, String e) {

            }

            @Override
            public void onPageLoaded(PagedList<FestivalVideo> pagedList, int addedCount) {
                // The null check covers a page arriving before any adapter exists. Because adapter
                // is shared, a page from this list also refreshes whichever adapter is current,
                // even the card adapter.
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onPageFinished(PagedList<FestivalVideo> pageList) {

            }
        }).build();
    }
    private void loadCards(final String festivalId,final String tab){
        cardList = new PagedList.PagedListBuilder<Card>().setPageLoader(new PagedList.PageLoader<Card>() {
            @Override
            public void loadPage(String page, NetworkUtils.ResultListener listener) {
                // Unlike videos, podium cards are filtered by tab as well as festival.
                MasterRepository.getInstance().loadMasterPodiums(tab, festivalId, page, listener);
            }

            @Override
            public boolean isValidPage(ListData<Card> listData) {
                return true;
            }
        }).setListener(new PagedList.PagedListListener<Card>() {
            @Override
            public void onPageStart(PagedList<Card> pageList, String nextPage) {

            }

            @Override
            public void onPageError(PagedList<Card> pageList, String e) {

            }

            @Override
            public void onPageLoaded(PagedList<Card> pagedList, int addedCount) {
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onPageFinished(PagedList<Card> pageList) {

            }
        }).build();
    }
    /**
     * The one adapter currently shown; each bind method overwrites it, and the listeners of both
     * lists notify it.
     */
    private BaseAdapter adapter;
    private void bindVideoAdapter(final PresenterView view){
        adapter = new BaseAdapter() {
            @Override
            public int getViewTypeCount() {
                // Type 0 is a data row and type 1 is the load-more row, so recycled views of one
                // layout are never handed to the other.
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                // each row holds two videos, so the load-more row sits at (size + 1) / 2
                if(videoList != null && position == (videoList.size() + 1) / 2){
                    return 1;
                }else {
                    return 0;
                }
            }

            @Override
            public int getCount() {
                if(videoList == null){
                    return 0;
                }else {
                    // An empty list gets no load-more row. For example, 5 videos with more pending
                    // give (5 + 1) / 2 + 1 = 4 rows, and row 3 is load-more.
                    if(videoList.isHasMore() && videoList.size() > 0){
                        return (videoList.size() + 1) / 2 + 1;
                    }else {
                        return (videoList.size() + 1) / 2 ;
                    }
                }
            }

            @Override
            public Object getItem(int position) {
                // Rows read the lists directly, so getItem and getItemId return placeholders.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // getView tests the same position as getItemViewType, so the load-more layout only
                // ever reuses load-more views.
                if(position == (videoList.size() + 1) / 2){
                    if(convertView == null){
                        convertView = LayoutInflater.from(view.getViewContext()).inflate(R.layout.item_load_more_view,null);
                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadMoreVideos();
                            }
                        });
                    }
                    // Besides the click, simply drawing this row asks for the next page, so
                    // scrolling to the bottom pages automatically.
                    loadMoreVideos();
                }else {
                    if(convertView == null){
                        convertView = LayoutInflater.from(view.getViewContext()).inflate(R.layout.item_festivalresult_view,null);
                    }
                    // The holder is cached in the view tag so a recycled view is bound by
                    // ButterKnife only once.
                    FestivalResultTiemViewHolder holder = (FestivalResultTiemViewHolder) convertView.getTag();
                    if(holder == null){
                        holder = new FestivalResultTiemViewHolder();
                        ButterKnife.bind(holder,convertView);
                        convertView.setTag(holder);
                    }
                    // Row n shows videos 2n and 2n + 1. For example, row 2 shows videos 4 and 5.
                    // The last row of an odd count has no 2n + 1, and its half stays empty.
                    final FestivalVideo elderVideo = videoList.get(position * 2);
                    // For the last row of an odd count there is no second video; the null checks
                    // below blank that half instead of dereferencing it.
                    final FestivalVideo youngVideo = videoList.get(position * 2 + 1);
                    SimpleDraweeView playerView = holder.resultPlayerView;
                    // The first video's card, author, cover and festival are read without null
                    // checks, so each must be present.
                    playerView.setImageURI(Uri.parse(elderVideo.getCard().getAuthor().getAvatarImage()));
                    TextView playTv = holder.resultPlayerName;
                    playTv.setText(elderVideo.getFestival().getReal_name());
                    SimpleDraweeView videoCover = holder.firstVideoCoverView;
                    videoCover.setImageURI(Uri.parse(elderVideo.getCard().getCover().getThumbnail()));
                    TextView durView = holder.firstDuringView;
                    durView.setText(elderVideo.getCard().duration());
                    TextView itemName = holder.itemTitleView;
                    itemName.setText(elderVideo.getCard().getName());
                    videoCover = holder.secondVideoCoverView;
                    videoCover.setImageURI(youngVideo == null ? null : Uri.parse(youngVideo.getCard().getCover().getThumbnail()));
                    durView = holder.secondDuringView;
                    durView.setText(youngVideo == null ? "" : youngVideo.getCard().duration());
                    itemName = holder.youngeItemTitleView;
                    itemName.setText(youngVideo == null ? "" : youngVideo.getCard().getName());

                    // Listeners are reset on every draw because a recycled view may carry an
                    // earlier row's position. Each passes the flat list index, e.g. row 2's second
                    // cover sends index 5.
                    holder.firstVideoCoverView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClicked(new ItemClickEvent(v.getContext(),position * 2));
                        }
                    });
                    holder.secondVideoCoverView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClicked(new ItemClickEvent(v.getContext(),position * 2 + 1));
                        }
                    });
                }
                return convertView;
            }
        };
        // The adapter is posted before the first load so that, by the time onPageLoaded runs,
        // adapter already points at this instance.
        getBus().post(new ChildAdapterEvent(adapter));
        videoList.loadFirstPage();
    }
    private void bindCardAdapter(final PresenterView view){
        adapter = new BaseAdapter() {
            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                // Cards take one per row, so the load-more row sits at index size; e.g. 10 cards
                // with more pending give 11 rows, and row 10 is load-more.
                if(cardList != null && position == cardList.size()){
                    return 1;
                }else {
                    return 0;
                }
            }

            @Override
            public int getCount() {
                if(cardList == null){
                    return 0;
                }else {
                    // As with videos, an empty list shows no load-more row even if more pages are
                    // reported.
                    if(cardList.isHasMore() && cardList.size() > 0){
                        return cardList.size() + 1;
                    }else {
                        return cardList.size();
                    }
                }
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
                if(position == cardList.size()){
                    if(convertView == null){
                        convertView = LayoutInflater.from(view.getViewContext()).inflate(R.layout.item_load_more_view,null);
                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadMoreCards();
                            }
                        });
                    }
                    // Drawing the load-more row requests the next card page, just as the video
                    // adapter does.
                    loadMoreCards();
                }else {
                    if(convertView == null){
                        convertView = LayoutInflater.from(view.getViewContext()).inflate(R.layout.item_rank,null);
                    }
                    // The holder is built from the view and then bound by ButterKnife once, then
                    // kept in the tag for reuse.
                    CardListItemViewHolder holder = (CardListItemViewHolder) convertView.getTag();
                    if(holder == null){
                        holder = new CardListItemViewHolder(convertView);
                        ButterKnife.bind(holder,convertView);
                        convertView.setTag(holder);
                    }
                    final Card card = cardList.get(position);
                    TextView title = holder.title;
                    title.setText(card.getName());
                    SimpleDraweeView coverView = holder.cover;
                    coverView.setImageURI(Uri.parse(card.getCover().getThumbnail()));
                    TextView favoriteCount = holder.feelCount;
                    favoriteCount.setText(card.feelCount());
                    TextView viewCount = holder.viewCount;
                    viewCount.setText(card.viewCount());
                    TextView duration = holder.duation;
                    duration.setText(card.duration());
                    ImageView rank1 = holder.rank1Image;
                    // The rank badge is always hidden in this list.
                    rank1.setVisibility(View.INVISIBLE);
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The bounds check re-reads the list at click time, since it may have
                            // been rebuilt since the row was drawn.
                            if (position >= 0 && position < cardList.size()) {
                                final Card card = cardList.get(position);
                                // A click_video event with the card's display id and source
                                // "festivalfinal" is sent before the detail screen opens.
                                RequestFactory.createRequest("click_video")
                                        .put("video_id", card.getDisplayId())
                                        .put("from", "festivalfinal")
                                        .send();
                                // Rotated cards open detail with rotate=1 in the URI; others use
                                // the plain detail URI.
                                if (card.isRotated()) {
                                    startActivity(view.getViewContext(), "amaze://detail?rotate=1", card);
                                } else {
                                    startActivity(view.getViewContext(), "amaze://detail", card);
                                }
                                cardList.get(position).getDisplayId();
                            }
                            // GoIndexEvent is posted on every click, including when the bounds
                            // check fails.
                            getBus().post(new GoIndexEvent());
                        }
                    });

                }
                return convertView;
            }
        };
        // The card adapter goes out in a different event type from the video adapter, so
        // subscribers can tell the two apart.
        getBus().post(new Podium2AdapterEvent(adapter));
        cardList.loadFirstPage();

    }
    private void loadMoreVideos(){
        // Used both by the load-more row's click and by each draw of that row.
        videoList.loadNextPage();
    }
    private void loadMoreCards(){
        cardList.loadNextPage();
    }
    /**
     * Otto subscriber; each tab event rebuilds the chosen list and its adapter from scratch with
     * the stored view and festival id, so earlier pages are dropped.
     */
    @Subscribe
    public void onTabChanged(TabSelectEvent event){
        selectTab(view,festivalId,event.getTab());
    }
    /**
     * Reached both from the bus and directly from the cover listeners. Indices past the end are
     * ignored; e.g. with 5 videos the empty second half of row 2 sends index 5, which fails 5 < 5
     * and returns.
     */
    @Subscribe
    public void itemClicked(ItemClickEvent event){
        if(event.getContext() == null || event.getPosition() >= videoList.size()){
            return;
        }else {
            final FestivalVideo video = videoList.get(event.getPosition());
            video.getFestival().getDisplay_id();
            if(video.getCard().isRotated()){
                startActivity(event.getContext(),"amaze://detail?rotate=vote",video);
            }else {
                startActivity(event.getContext(),"amaze://detail?vote",video);
            }
        }
    }

    /**
     * Views of one video row: the player's avatar and name, then two video slots, each with cover,
     * duration and title. ButterKnife.bind fills the fields in getView.
     */
    public class FestivalResultTiemViewHolder {

        @BindView
        public SimpleDraweeView resultPlayerView;         //result player head
        @BindView
        public TextView resultPlayerName;

        @BindView
        public SimpleDraweeView firstVideoCoverView;
        @BindView
        public TextView firstDuringView;      //the duration of the first video
        @BindView
        public TextView itemTitleView;
        @BindView
        public SimpleDraweeView secondVideoCoverView;
        @BindView
        public TextView secondDuringView;
        @BindView
        public TextView youngeItemTitleView;

    }
}
