/*
 * Lists either the user's own videos or their favourites, depending on showWorks, and supports
 * pull-to-refresh, paging, playback and deletion. The constructor builds a PagedList of cards
 * whose loader picks the repository. It then builds an adapter over that list, wires the swipe
 * refresh, posts the adapter on the bus and starts the first refresh. One shared load listener
 * runs the refresh spinner, the progress display and adapter updates for refreshes and for further
 * pages. Tapping a row caches the whole list in CardCache and starts playback at that position.
 * Long-pressing a row offers deletion, which removes the card locally once the server call
 * succeeds and updates the empty view.
 */
package com.selnevo.amaze.module.me;

import android.content.Context;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.cards.CardListItemViewHolder;
import com.selnevo.amaze.model.paging.CardCache;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.model.me.MeRepository;
import com.selnevo.amaze.model.media.VideoRepository;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.amaze.module.me.event.RefreshDataEvent;
import com.selnevo.amaze.module.me.event.VideoAdapterEvent;
import com.selnevo.amaze.module.play.player.PlayManager;
import com.selnevo.amaze.utils.DialogUtils;
import com.selnevo.typicalslideview.util.ViewUtills;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;
import com.selnevo.support.ui.util.ResourceUtils;
import com.squareup.otto.Subscribe;

public class MyVideoPresenter extends BasePresenter {
    /**
     * Shared by the adapter, the playback cache and deletion. The loader and adapter read it
     * lazily, so it only has to exist before the first load or bind.
     */
    private PagedList<Card> dataList;
    /**
     * Not attached to a view here. It leaves this class only through the VideoAdapterEvent posted
     * at the end of the constructor.
     */
    private RecyclerView.Adapter adapter;
    /**
     * Chooses works or favourites throughout: which repository loads, the empty-view text, the
     * playback tab id, the delete call and the wording of the delete dialog.
     */
    private boolean showWorks;
    /**
     * The listener null-checks this field, but playVideo and the constructor call it directly, so
     * callers must pass a real layout.
     */
    SwipeRefreshLayout refreshLayout;
    private String userId;
    /**
     * Shown when the list holds no cards and hidden otherwise. It is updated after each loaded
     * page and after each successful deletion.
     */
    private View emptyView;
    /**
     * Used by the first refresh, pull-to-refresh, bus-triggered refreshes and loadMore. Every load
     * therefore ends by stopping the spinner and calling hideProgress.
     */
    private PagedList.PagedListListener<Card> loadListener = new PagedList.PagedListListener<Card>() {
        @Override
        public void onLoadStart(PagedList<Card> list, String loadAt) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(true);
            }

        }

        // Intentionally empty: the list is redrawn in onLoadFinish, which runs for the same load.
        @Override
        public void onLoadSuccess(PagedList<Card> list) {

        }

        @Override
        public void onLoadFinish(PagedList<Card> list, int count) {
            // Closes the progress display that the constructor opens before the first refresh.
            hideProgress();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }

        // On failure the reason is shown as a toast, and the adapter is not notified, so the rows
        // already shown stay in place.
        @Override
        public void onLoadError(PagedList<Card> list, String reason) {
            toast(reason);
            hideProgress();
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }
    };
    private int screenWidth;

    /**
     * Taps are ignored while a refresh is running, so that position is not used against a list
     * that is being reloaded.
     */
    private void playVideo(View itemView, final Card card, int position) {
        if (refreshLayout.isRefreshing()) {
            return;
        }
        // A card with an empty path is treated as removed and only produces the
        // video_has_been_removed toast.
        if (card != null && !TextUtils.isEmpty(card.getPath())) {
            RequestFactory.createRequest("click_video")
                    .put("video_id", card.getDisplayId())
                    .put("from", "my_favourite")
                    .send();
            // In each branch the tab's display id and the CardCache key are the same string, and
            // the whole dataList is cached under it. PlayManager then receives the tab together
            // with the row position.
            Tab tab = new Tab();
            if (showWorks) {
                tab.setName(ResourceUtils.getString(itemView.getContext(), R.string.my_works));
                tab.setDisplayId("__!work__");
                tab.setNotCutVideo(1);
                CardCache.getInstance().put("__!work__", dataList);
            } else {
                tab.setName(ResourceUtils.getString(itemView.getContext(), R.string.list_fav));
                tab.setDisplayId("-3");
                tab.setNotCutVideo(1);
                CardCache.getInstance().put("-3", dataList);
            }
            // The card's meta object is serialized to JSON with Gson before it is logged.
            ActionLogger.createWith("myVideos", null).logClickVideo(card.getDisplayId(), new Gson().toJson(card.getMeta()));
            PlayManager.getInstance().play(tab, position);
            // The play screen opens only after the tab and list have been handed to PlayManager.
            startActivity(itemView.getContext(), "amaze://play");
        } else {
            toast(R.string.video_has_been_removed);
        }
    }

    /**
     * Shows a one-item options menu, where index 0 means delete, then a confirmation dialog with
     * the card's thumbnail. Confirming calls the server and, on success, removes the card locally.
     */
    private void showDeleteMenu(final View itemView, final Card card) {
        String[] options = {ResourceUtils.getString(itemView.getContext(), R.string.delete)};
        DialogUtils.showOptions(itemView.getContext(), options, new DialogUtils.OptionListener() {
            @Override
            public void onOptionSelected(int index) {
                if (index == 0) {
                    DialogUtils.showConfirmDialog(itemView.getContext(), card.getCover().getThumbnail(), ResourceUtils.getString(itemView.getContext(), (showWorks ? R.string.is_delete_work : R.string.is_delete_collection)),
                            ResourceUtils.getString(itemView.getContext(), (showWorks ? R.string.delete_work_content : R.string.delete_collection_content)),
                            ResourceUtils.getString(itemView.getContext(), R.string.delete_yes),
                            ResourceUtils.getString(itemView.getContext(), R.string.delete_no),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    showProgress();
                                    // One result listener serves both the work-deletion call and
                                    // the favourite-removal call.
                                    NetworkUtils.ResultListener<Void> deleteListener = new NetworkUtils.ResultListener<Void>() {
                                        @Override
                                        public void onSuccess(Void result) {
                                            hideProgress();
                                            // The tag holds the position recorded at bind time,
                                            // which can be stale after earlier deletions. It is
                                            // used only if it still points at this exact card;
                                            // otherwise the list is searched by identity. Example:
                                            // the list is [A,B,C] and C was tagged 2; after A is
                                            // deleted the list is [B,C], so 2 is not below the
                                            // size of 2 and the search finds C at index 1.
                                            if (itemView.getTag() != null && itemView.getTag() instanceof Integer) {
                                                int tagNum = (int) itemView.getTag();
                                                if (tagNum < 0 || tagNum >= dataList.size() || dataList.get(tagNum) != card) {
                                                    tagNum = -1;
                                                    for (int i = 0; i < dataList.size(); i++) {
                                                        if (dataList.get(i) == card) {
                                                            tagNum = i;
                                                            break;
                                                        }
                                                    }
                                                }
                                                // If the card is no longer in the list, for instance
                                                // after a refresh, nothing is removed, but the list
                                                // is still redrawn.
                                                if (tagNum >= 0) {
                                                    dataList.remove(tagNum);
                                                }
                                            }
                                            if (adapter != null) {
                                                adapter.notifyDataSetChanged();
                                            }
                                            // The empty view reflects the size after removal, so
                                            // deleting the last card shows it.
                                            if (dataList.size() == 0) {
                                                emptyView.setVisibility(View.VISIBLE);
                                            } else {
                                                emptyView.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onError(String reason) {
                                            toast(reason);
                                            hideProgress();
                                        }
                                    };
                                    // Favourite removal also sends a remove_favourite analytics
                                    // request before the repository call. Work deletion sends
                                    // none.
                                    if (showWorks) {
                                        VideoRepository.getInstance().deleteVideo(card.getDisplayId(), deleteListener);
                                    } else {
                                        RequestFactory.createRequest("remove_favourite")
                                                .put("video_id", card.getDisplayId())
                                                .put("meta", card.getMeta())
                                                .send();
                                        VideoRepository.getInstance().deleteFavourite(card.getDisplayId(), deleteListener);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onDismiss() {

                                }
                            });
                }
            }
        });


    }

    /**
     * Order matters: fields and the empty view are set first, then the list, adapter and refresh
     * listener are built, the adapter is posted, and only then does the first refresh start with
     * progress showing.
     */
    public MyVideoPresenter(final PresenterView presenterView, final boolean showWorks, SwipeRefreshLayout refreshLayout, View emptyView, String userId, Context context) {
        super(presenterView);
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.userId = userId;
        screenWidth = ViewUtills.getScreenWidth(context);
        this.showWorks = showWorks;

        // The empty-view layout must contain the image, nodatatext and nodatasubtext ids, because
        // they are cast and used without null checks.
        if (emptyView != null) {
            ImageView imageView = (ImageView) emptyView.findViewById(R.id.image);
            TextView textView = (TextView) emptyView.findViewById(R.id.nodatatext);
            TextView subTextView = (TextView) emptyView.findViewById(R.id.nodatasubtext);
            if (showWorks) {
                imageView.setImageResource(R.mipmap.blank_work);
                textView.setText(R.string.no_works);
                subTextView.setText(R.string.no_works_sub);
            } else {
                imageView.setImageResource(R.mipmap.blank_collection);
                textView.setText(R.string.no_collection);
                subTextView.setText(R.string.no_collection_sub);
            }
        }
        // The loader passes loadAt, the paging position supplied by PagedList, straight to the
        // repository that showWorks selects.
        dataList = new PagedList.PagedListBuilder<Card>()
                .setLoader(new PagedList.PageLoader<Card>() {
                    @Override
                    public void load(String loadAt, NetworkUtils.ResultListener listener) {

                        if (showWorks) {
                            MeRepository.getInstance().loadMyVideos(loadAt, listener);
                        } else {
                            VideoRepository.getInstance().getFavourite(loadAt, listener);
                        }
                    }

                    @Override
                    public boolean onDataLoaded(ListData<Card> listData) {
                        // The empty view becomes visible only when the list holds nothing yet and
                        // the incoming page is null or has no cards. Example: an empty first page
                        // shows it, while an empty later page after 10 cards hides it.
                        if (dataList.size() == 0 && (listData == null || listData.getData() == null || listData.getData().size() == 0)) {
                            MyVideoPresenter.this.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            MyVideoPresenter.this.emptyView.setVisibility(View.GONE);
                        }
                        return true;
                    }
                }).build();

        adapter = new RecyclerView.Adapter() {


            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindCardViewHolder((CardListItemViewHolder) holder, position);
            }


            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createCardViewHolder(parent, viewType);
            }

            // viewType is ignored, so every row uses the same layout and holder type, bound by
            // ButterKnife right after inflation.
            public CardListItemViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.my_video_item_rank, parent, false);
                CardListItemViewHolder linearViewHolder = new CardListItemViewHolder(view);
                ButterKnife.bind(linearViewHolder, view);
                return linearViewHolder;
            }

            public void bindCardViewHolder(final CardListItemViewHolder holder, final int position) {
                // Binding the last row requests the next page when more exist. Example: with 20
                // cards, binding position 19 calls loadMore.
                if (position == dataList.size() - 1 && dataList.hasMore()) {
                    dataList.loadMore(loadListener);
                }

                final Card card = dataList.get(position);
                // The first row has no divider above it; every other row shows one.
                if(position==0){
                    holder.dividerView.setVisibility(View.GONE);
                }else{
                    holder.dividerView.setVisibility(View.VISIBLE);
                }
                // 0 表示是公开 1 表示只有好友可见 2 表示只有自己可见
                String visiableText = "";
                if (card.getVisible() == 0) {
                    visiableText = ResourceUtils.getString(presenterView.getViewContext(), R.string.public_to_all);
                } else if (card.getVisible() == 1) {
                    visiableText = ResourceUtils.getString(presenterView.getViewContext(), R.string.friends_only);
                } else if (card.getVisible() == 2) {
                    visiableText = ResourceUtils.getString(presenterView.getViewContext(), R.string.self_only);
                }

                // Visibility codes other than 0, 1 and 2 leave the text empty, and then the label
                // is hidden.
                if(visiableText.trim().length()>0) {
                    holder.visibleText.setVisibility(View.VISIBLE);
                    holder.visibleText.setText(visiableText);
                }else{
                    holder.visibleText.setVisibility(View.GONE);
                }

                holder.title.setText(card.getName());

                // The cover is loaded from the thumbnail string parsed into a Uri.
                holder.cover.setImageURI(Uri.parse(card.getCover().getThumbnail()));

                holder.feelCount.setText(card.feelCount());
                holder.viewCount.setText(card.viewCount());
                holder.duation.setText(card.duration());
                // The click handler captures this bind's position, which indexes the same dataList
                // that playVideo caches.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playVideo(v, card, position);
                    }
                });
                holder.editVideoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyVideoPresenter.this.startActivity(v.getContext(), "amaze://re-edit-video-info", card);
                    }
                });
                // The delete success handler reads this tag back to find the card's index.
                holder.itemView.setTag(position);
                // Returning true consumes the long press, so it does not also act as a tap.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showDeleteMenu(v, card);
                        return true;
                    }
                });
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }

        };
        // Pull-to-refresh reloads through the same loadListener, so the spinner and adapter behave
        // as they do on the first load.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (dataList != null) {
                    dataList.refresh(loadListener);
                }
            }
        });

        getBus().post(new VideoAdapterEvent(adapter));

        showProgress();
        dataList.refresh(loadListener);
    }

    /**
     * Returns null instead of throwing for any position outside 0 to size minus 1.
     */
    public Card getCard(int pos) {
        if (pos >= 0 && pos < dataList.size()) {
            return dataList.get(pos);
        }
        return null;
    }

    /**
     * Lets other components trigger a reload by posting a RefreshDataEvent on the bus.
     */
    @Subscribe
    public void getRefreshEvent(RefreshDataEvent event) {
        if (dataList != null) {
            dataList.refresh(loadListener);
        }
    }

    /**
     * Field holder for a list-row layout. Its ButterKnife fields are filled through
     * MyVideoPresenter$LinearViewHolder_ViewBinder.
     */
    public static class LinearViewHolder extends RecyclerView.ViewHolder {
        @BindView
        public SimpleDraweeView cover;
        @BindView
        public View rankArea;
        @BindView
        public TextView title;
        @BindView
        public TextView feelCount;
        @BindView
        public TextView duation;
        @BindView
        public TextView viewCount;

        protected LinearViewHolder() {
            super(null);
        }
    }

    /**
     * Field holder for a grid-cell layout with only a cover and a duration. It is filled through
     * MyVideoPresenter$GridViewHolder_ViewBinder.
     */
    public static class GridViewHolder extends RecyclerView.ViewHolder {
        @BindView
        public SimpleDraweeView cover;
        @BindView
        public TextView duration;

        protected GridViewHolder() {
            super(null);
        }
    }
}
