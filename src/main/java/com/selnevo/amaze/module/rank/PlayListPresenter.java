/*
 * Loads one playlist by id and presents it as a list. The constructor starts the network load,
 * builds a BaseAdapter and posts it in a PlayListAdapterEvent for the activity to install. The
 * list has a header row at position 0 drawn from the playlist itself, one row per video, an
 * optional links row when the playlist has link data, and a closing bottom row. When the load
 * succeeds, the playlist is stored, the adapter is refreshed, and a single-page PagedList is built
 * over the videos so a tapped video can pass the whole list to PlayManager through CardCache.
 * Share clicks arrive as a ShareClickEvent and open a SharePopupWindow whose callbacks drive the
 * progress indicator and share logging.
 */
package com.selnevo.amaze.module.rank;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.discover.DiscoverRepository;
import com.selnevo.amaze.model.paging.CardCache;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.model.share.ShareInfo;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.PlayList;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.amaze.module.detail.util.TagViews;
import com.selnevo.amaze.module.play.player.PlayManager;
import com.selnevo.amaze.module.rank.event.PlayListAdapterEvent;
import com.selnevo.amaze.module.rank.event.ShareClickEvent;
import com.selnevo.amaze.module.rank.view.SharePopupWindow;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;
import com.selnevo.support.ui.util.DensityUtils;
import com.selnevo.support.ui.util.ResourceUtils;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PlayListPresenter extends BasePresenter {
    private String playListId;
    private PlayList playList;
    /**
     * The screen's portrait width minus 27 dp, passed to TagViews.addTags when tag rows are laid
     * out.
     */
    private int contentWidth;
    /**
     * Null until the load succeeds; it then wraps the loaded videos so a tapped video can pass
     * them to the player.
     */
    private PagedList<Card> cardLoader;
    private SwipeRefreshLayout refreshLayout;
    /**
     * These view type ids must stay within 0 to 2, because getViewTypeCount returns 3.
     */
    final private int viewTypeHeader = 0;
    final private int viewTypeLinks = 1;
    final private int viewTypeBottom = 2;
    private BaseAdapter adapter;
    Context context;

    SharePopupWindow sharePopup;

    public PlayListPresenter(final PresenterView view, final SwipeRefreshLayout refreshLayout, final String playListId, final Activity activity) {
        super(view);
        this.playListId = playListId;
        // onShare logs the channel against this playlist when the host is PlayListActivity, then
        // shows progress. onDismiss and onResume both hide that progress, so returning from a
        // share target clears the indicator.
        sharePopup = new SharePopupWindow(activity, "from___playlist", new SharePopupWindow.ShareListener() {
            @Override
            public void onShare(String channel) {
                if (activity instanceof PlayListActivity) {
                    ActionLogger.createWith(((PlayListActivity) activity).getLogName(), ((PlayListActivity) activity).getLogInfo())
                            .logShare("playlist_id", PlayListPresenter.this.playListId, channel, null);
                }
                showProgress();
            }

            @Override
            public void onDismiss() {
                hideProgress();
            }
        });
        this.context = view.getViewContext();
        this.refreshLayout = refreshLayout;

        // Uses heightPixels in landscape and widthPixels in portrait, so the value is the portrait
        // width either way; 27 dp is then subtracted.
        contentWidth = view.getViewContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? view.getViewContext().getResources().getDisplayMetrics().heightPixels
                : view.getViewContext().getResources().getDisplayMetrics().widthPixels;
        contentWidth -= DensityUtils.dp2px(view.getViewContext(), 27);

        // Runs in the constructor, so the adapter reports 0 rows until onSuccess stores the
        // playlist. Both callbacks stop the refresh spinner.
        DiscoverRepository.getInstance().loadPlayList(playListId, new NetworkUtils.ResultListener<PlayList>() {
            @Override
            public void onError(String error) {
                refreshLayout.setRefreshing(false);
                toast(error);
            }

            @Override
            public void onSuccess(PlayList data) {
                refreshLayout.setRefreshing(false);
                playList = data;
                adapter.notifyDataSetChanged();
                // The page loader ignores the page key and serves the loaded videos as one page
                // with hasMore set to 0. isLastPage returns true for every page, so the list never
                // asks for more.
                cardLoader = new PagedList.PagedListBuilder<Card>()
                        .setPageLoader(new PagedList.PageLoader<Card>() {
                            @Override
                            public void loadPage(String page, NetworkUtils.ResultListener<ListData<Card>> listener) {
                                ListData<Card> dlist = new ListData<Card>();
                                dlist.setHasMore(0);
                                dlist.setData(playList.getVideos());
                                listener.onSuccess(dlist);
                            }

                            @Override
                            public boolean isLastPage(ListData<Card> data) {
                                return true;
                            }
                        }).build();
                // Loads that single page into cardLoader.
                cardLoader.refresh();
            }
        });

        adapter = new BaseAdapter() {
            @Override
            public int getViewTypeCount() {
                return 3;
            }

            // When links exist, the second-to-last row is the links row and the last row is the
            // bottom row. Every other row, including the header at 0, shares viewTypeHeader, and
            // bindCard tells them apart. For 4 videos with links, getCount is 7: position 5 is
            // links, 6 is bottom, and 0 to 4 are cards.
            @Override
            public int getItemViewType(int position) {
                return (playList.getLinks() != null && playList.getLinks().getData() != null
                        && playList.getLinks().getData().size() != 0 && position == getCount() - 2) ? viewTypeLinks :
                        (position == getCount() - 1) ? viewTypeBottom : viewTypeHeader;
            }

            // Returns zero until the playlist and its video list exist. After that it counts the
            // videos plus the header and bottom rows, plus one more when the links have data. For
            // example, 4 videos without links give 6 rows.
            @Override
            public int getCount() {
                if (playList == null || playList.getVideos() == null)
                    return 0;
                int playAndCount = 2;
                if (playList.getLinks() != null && playList.getLinks().getData() != null
                        && playList.getLinks().getData().size() != 0) {
                    playAndCount++;
                }
                int count = playList.getVideos().size() + playAndCount;
                return count;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            // Each branch reuses convertView only for its own type. ListView hands back recycled
            // views by getItemViewType, so the cast of the tag to that holder matches.
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {

                if (getItemViewType(position) == viewTypeHeader) {
                    ViewHolder holder;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(view.getViewContext()).inflate(R.layout.item_playlist, null);
                        holder = new ViewHolder();
                        ButterKnife.bind(holder, convertView);
                        convertView.setTag(holder);
                    } else {
                        holder = (ViewHolder) convertView.getTag();
                    }
                    bindCard(position, holder);
                }
                if (getItemViewType(position) == viewTypeLinks) {
                    LinksViewHolder holder;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(view.getViewContext()).inflate(R.layout.item_playlist_links, null);
                        holder = new LinksViewHolder();
                        ButterKnife.bind(holder, convertView);
                        convertView.setTag(holder);
                    } else {
                        holder = (LinksViewHolder) convertView.getTag();
                    }
                    bindLinks(position, holder, convertView);
                }
                if (getItemViewType(position) == viewTypeBottom) {
                    BottomViewHolder holder;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(view.getViewContext()).inflate(R.layout.item_playlist_bottom, null);
                        holder = new BottomViewHolder();
                        ButterKnife.bind(holder, convertView);
                        convertView.setTag(holder);
                    } else {
                        holder = (BottomViewHolder) convertView.getTag();
                    }
                    bindBottom(position, holder);
                }
                return convertView;
            }

            // Every visibility is set on both paths, because a recycled view may last have shown
            // the other kind of row.
            private void bindCard(final int position, ViewHolder holder) {
                if (position == 0) {
                    holder.titleView.setVisibility(View.GONE);
                    holder.playButton.setVisibility(View.GONE);
                    holder.bigTitle.setVisibility(View.VISIBLE);
                    holder.itemMask.setVisibility(View.GONE);
                    holder.tagView.setVisibility(View.GONE);
                    holder.topLine.setVisibility(View.GONE);
                    holder.timeView.setVisibility(View.GONE);
                    holder.blankView.setVisibility(View.VISIBLE);
                    holder.bigTitle.setText(playList.getName());
                    holder.contentView.setText(playList.getDescription());
                    if (playList.getBannerUrl() != null) {
                        holder.background.setImageURI(Uri.parse(playList.getBannerUrl()));
                    } else {
                        holder.background.setImageURI((Uri) null);
                    }
                    // Clears any video click listener left on a recycled view, so tapping the
                    // header never starts playback.
                    holder.background.setOnClickListener(null);
                } else {
                    holder.titleView.setVisibility(View.VISIBLE);
                    holder.playButton.setVisibility(View.VISIBLE);
                    holder.timeView.setVisibility(View.VISIBLE);
                    holder.bigTitle.setVisibility(View.GONE);
                    holder.itemMask.setVisibility(View.VISIBLE);
                    holder.topLine.setVisibility(View.VISIBLE);
                    holder.tagView.setVisibility(View.VISIBLE);
                    holder.blankView.setVisibility(View.GONE);
                    // Video rows are offset by one for the header, so position 3 shows video index
                    // 2.
                    final Card card = playList.getVideos().get(position - 1);
                    if (card != null && card.getDetail() != null && card.getDetail().getPlaylistTags() != null
                            && card.getDetail().getPlaylistTags().size() > 0) {
                        // Each tag opens a search for its keyword. The click reports a search
                        // request, logs the keyword through the activity, then opens the search
                        // result screen.
                        TagViews.addTags(holder.tagView, card.getDetail().getPlaylistTags(), contentWidth, false, new TagViews.TagCallback() {
                            @Override
                            public void onBound(final String keyword, View tagItemView) {
                                tagItemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        RequestFactory.createRequest("search")
                                                .param("keyword", keyword)
                                                .param("from", "playlist")
                                                .send();
                                        if (activity instanceof PlayListActivity) {
                                            ((PlayListActivity) activity).logEvent(keyword);
                                        }
                                        String url;
                                        try {
                                            // URL-encodes the keyword as UTF-8, so "cat video"
                                            // becomes cat+video. Appending "" turns a null keyword
                                            // into the text null.
                                            url = "amaze://search/result?query=" + URLEncoder.encode(keyword + "", "UTF-8") + "&search_type=playlist";
                                        } catch (UnsupportedEncodingException e) {
                                            url = "amaze://search/result?query=" + keyword + "&search_type=playlist";
                                        }
                                        startActivity(v.getContext(), url);
                                    }
                                });
                            }
                        });
                    } else {
                        // With no tags, hides the tag area that was made visible above.
                        holder.tagView.setVisibility(View.GONE);
                    }
                    if (card.getDetail() != null && !TextUtils.isEmpty(card.getDetail().getPlaylistTitle())) {
                        holder.titleView.setText(card.getDetail().getPlaylistTitle());
                    } else {
                        // An empty or missing playlist title hides the title view for this row.
                        holder.titleView.setVisibility(View.GONE);
                    }
                    holder.background.setImageURI(Uri.parse(card.getCover().getThumbnail()));
                    holder.timeView.setText(card.duration());
                    holder.contentView.setText(card.getDetail() != null ? card.getDetail().getPlaylistDescription() + "" : "");
                    // Tapping a video builds a tab named after the playlist, with display id
                    // "__!playlist_" plus the playlist id, and tells PlayManager to start at video
                    // index position - 1. It then reports click_video and logs the click before
                    // opening the player. Row 0 never reaches this listener, because the header
                    // path clears it.
                    holder.background.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (position != 0) {
                                Tab playTab = new Tab();
                                playTab.setName(playList.getName());
                                playTab.setDisplayId("__!playlist_" + PlayListPresenter.this.playListId);
                                playTab.setNotCutVideo(1);
                                // Registers cardLoader in CardCache under the tab's display id,
                                // the same tab then given to PlayManager.
                                CardCache.getInstance().putList(playTab.getDisplayId(), cardLoader);
                                PlayManager.getInstance().setPlaylist(playTab, position == 0 ? 0 : position - 1);

                                String videoId = null;

                                if (position > 0) {
                                    videoId = playList.getVideos().get(position - 1).getDisplayId();
                                }

                                RequestFactory.createRequest("click_video")
                                        .param("video_id", videoId)
                                        .param("playlist_id", PlayListPresenter.this.playListId)
                                        .param("from", "playlist")
                                        .send();
                                if (activity instanceof PlayListActivity) {
                                    ActionLogger.createWith(((PlayListActivity) activity).getLogName(), ((PlayListActivity) activity).getLogInfo())
                                            .logClickVideo(playList.getVideos().get(position - 1).getDisplayId(), new Gson().toJson(playList.getVideos().get(position - 1).getMeta()));
                                }
                                startActivity(v.getContext(), "amaze://play");
                            }
                        }
                    });
                }
            }

            // Rebuilds the link column from scratch each time. removeAllViews drops links left
            // over from a recycled view, then one TextView per link stores its URL in the view tag
            // so its click listener can open it.
            private void bindLinks(int position, LinksViewHolder holder, View convertView) {
                holder.linksTitle.setVisibility(View.VISIBLE);
                holder.linksLayout.setVisibility(View.VISIBLE);
                holder.linksTitle.setText(playList.getLinks().getTitle());
                holder.linksLayout.removeAllViews();
                for (int i = 0; i < playList.getLinks().getData().size(); i++) {
                    TextView link = new TextView(context);
                    link.setText(playList.getLinks().getData().get(i).getName());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            RadioGroup.LayoutParams.WRAP_CONTENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.bottomMargin = DensityUtils.dp2px(convertView.getContext(), 5);
                    link.setLayoutParams(params);
                    link.setTag(playList.getLinks().getData().get(i).getUrl());
                    link.setAutoLinkMask(Linkify.ALL);
                    link.setTextColor(ResourceUtils.getColor(view.getViewContext(), R.color.linkColor));
                    link.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View linkView) {
                            startActivity(view.getViewContext(), (String) linkView.getTag());
                        }
                    });
                    holder.linksLayout.addView(link);
                }

            }

            // The bottom row carries no data; binding only makes its image visible.
            private void bindBottom(int position, BottomViewHolder holder) {
                holder.playListBottom.setVisibility(View.VISIBLE);
            }
        };
        // Posted at the end of the constructor, once the adapter exists; PlayListActivity's
        // PlayListAdapterEvent subscriber installs it.
        getBus().post(new PlayListAdapterEvent(adapter));
    }

    /**
     * Maps an adapter position to a video by subtracting the header row. Position 0 and the links
     * and bottom rows fall outside the video range and return null. The activity's exposure
     * logging calls this.
     */
    public Card getCard(int position) {
        position = position - 1;
        if (position >= 0 && position < playList.getVideos().size()) {
            return playList.getVideos().get(position);
        } else {
            return null;
        }
    }

    @Override
    public void onResume(Context context) {
        // Hides any progress shown by a share, so it is gone when the user returns.
        hideProgress();
        super.onResume(context);
    }

    @Subscribe
    public void getShareplaylistEvent(ShareClickEvent getsharePlaylistEvent) {
        if (playList != null) {
            ShareInfo info = new ShareInfo();
            info.setName(playList.getName());
            info.setLink(playList.getDescription());
            info.setSummary(playList.getBannerUrl());
            info.setChannel(playList.getMeta());
            info.setCover(playList.getShareUrl());
            sharePopup.show(info);
        }
    }

    /**
     * Holds the views of one card row. The same holder type serves the header and the video rows,
     * and bindCard toggles which views show.
     */
    public static class ViewHolder {
        @BindView
        public SimpleDraweeView background;

        @BindView
        public TextView bigTitle;

        @BindView
        public TextView titleView;

        @BindView
        public TextView timeView;

        @BindView
        public TextView contentView;

        @BindView
        public View itemMask;

        @BindView
        View blankView;

        @BindView
        public ViewGroup tagView;

        @BindView
        public ImageView playButton;

        @BindView
        public View topLine;
    }

    /**
     * Holds the single image of the closing bottom row.
     */
    public static class BottomViewHolder {
        @BindView
        public ImageView playListBottom;
    }

    /**
     * Holds the title and the vertical container that bindLinks refills with link views.
     */
    public static class LinksViewHolder {
        @BindView
        public TextView linksTitle;

        @BindView
        public LinearLayout linksLayout;
    }
}
