/*
 * Video tab of a user page. Paging goes through a PagedList whose loader asks UserRepository for
 * the user's videos by cursor. The same list is registered in CardCache under a fixed key and
 * removed in onDestroy. loadMore maps a refresh to refresh and a scroll to loadNext, then copies
 * every loaded card, hides its user layout, stamps log fields and replaces the adapter data.
 * Exposure logging goes through a ShowLogger: visible items are reported on resume, scroll,
 * refresh and tab selection, and exposure ends on pause or when the tab is left.
 */
package com.selnevo.amaze.module.user.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selnevo.amaze.R;
import com.selnevo.amaze.model.paging.CardCache;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.model.log.AmazeShowLogConvert;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.amaze.model.user.UserRepository;
import com.selnevo.amaze.widgets.viewholder.VideoDisplayViewHolder;
import com.selnevo.logsdk.ShowLogger;
import com.selnevo.logsdk.entry.ShowOriginData;
import com.selnevo.moments_topic.ui.viewholder.BlankDoubleLineViewHolder;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.util.ResourceUtils;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.selnevo.typicalslideview.model.TypicalListModel;
import com.selnevo.typicalslideview.ui.adapter.TypicalSlideItemAdapter;
import com.selnevo.typicalslideview.ui.fragment.TabSelectedFragment;
import com.selnevo.typicalslideview.ui.fragment.TypicalSlideFragment;

import java.util.ArrayList;
import java.util.List;

public class UserVideoFragment extends TypicalSlideFragment<Card, Object> {

    /**
     * Describes this list under the same display id used as the CardCache key, with the name taken
     * from R.string.list_work.
     */
    Tab tab;
    /**
     * Holds every page loaded so far. loadMore reads it whole on each load.
     */
    PagedList<Card> cardList;
    /**
     * Created in onCreate and null before that, which is why reportShowLog and onPause check it.
     */
    ShowLogger logger;
    private String userId;

    public static UserVideoFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        UserVideoFragment fragment = new UserVideoFragment();
        // Tag checked by UserDisplayActivity.getLogInfo.
        fragment.setTabInition("uservideo");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getArguments().getString("userId");

        // Must come after userId is read, because getLogInfo puts userId into the log info fixed
        // here.
        logger = new ShowLogger(getLogName(), getLogInfo());
        cardList = new PagedList.PagedListBuilder<Card>()
                .setPageLoader(new PagedList.PageLoader<Card>() {
                    @Override
                    public void load(String cursor, NetworkUtils.ResultListener resultListener) {
                        // The cursor and listener go straight to the repository. isValid accepts
                        // every page as it arrives.
                        UserRepository.getInstance().getVideoList(userId, cursor, resultListener);
                    }

                    @Override
                    public boolean isValid(ListData<Card> result) {
                        return true;
                    }
                })
                .build();

        tab = new Tab();
        tab.setName(ResourceUtils.getString(getContext(), R.string.list_work));
        tab.setDisplayId("__!video__");
        tab.setNotCutVideo(1);
        // The key is a constant, so every instance writes the same slot. The latest put replaces
        // an earlier one, and onDestroy of any instance clears it.
        CardCache.getInstance().put("__!video__", cardList);

        // The first callback closes exposure for all items. The second restarts timing and
        // force-reports the visible items. Both then dump the records.
        setOnTabSelectedFragmentListener(new TabSelectedFragment.OnTabSelectedFragmentListener() {
            @Override
            public void setTabSelectedEqualFromTabInfo() {
                // The (List) cast fixes which endExposure signature a null argument is passed to.
                logger.endExposure((List) null);
                logger.dumpRecords();
            }

            @Override
            public void setTabSelectedEqualToTabInfo() {
                logger.updateDurations();
                reportShowLog(true);
                logger.dumpRecords();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume reports the visible items without forcing a send.
        reportShowLog(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Exposure is ended only when this fragment's own tag matches the tab selected outside it.
        if (logger != null&&checkCurrentOutsideSelectedTabInfoEqualSelfTabInfo()){
            logger.endExposure((List) null);
        }
    }


    /**
     * Gives the logger the layout manager and the RecyclerView height so it can work out which
     * rows are visible. The callback maps an adapter position to log data, or to null when no card
     * sits at that position.
     */
    private void reportShowLog(boolean isForceSend) {
        if (logger != null) {
            logger.onLinearScrollDetailed(getLinearLayoutManager(), getRecyclerViewHeight(), new ShowLogger.ItemPositionCallback() {
                @Override
                public ShowOriginData callbackAdapterPosition(int itemPositionOfRecyclerView) {
                    Card card = getObjectByAdapterPosition(itemPositionOfRecyclerView);
                    ShowOriginData originData = null;
                    if (card != null) {
                        originData = AmazeShowLogConvert.convert(card);
                    }
                    return originData;
                }
            }, isForceSend);
        }
    }

    @Override
    public void loadMore(boolean isRefresh, String cursor) {
        // A refresh reloads the list from the start; anything else appends the next page.
        if (isRefresh) {
            cardList.refresh(new PagedList.PagedListListener<Card>() {
                @Override
                public void onError(PagedList<Card> list, String errorMessage) {
                    showLoadError(errorMessage);
                }

                @Override
                public void onEmpty(PagedList<Card> list, String message) {

                }

                @Override
                public void onPageChanged(PagedList<Card> list, int position) {

                }

                @Override
                public void onLoaded(PagedList<Card> list) {
                    TypicalListModel<Card> data = new TypicalListModel<>();
                    List<Card> cards = new ArrayList<>();
                    // Copies the whole PagedList, not just the newest page.
                    for (int i = 0; i < list.size(); i++) {
                        Card card = list.get(i);
                        card.setHideUserLayout(true);
                        card.setLogName(getLogName());
                        card.setLogInfo(getLogInfo());
                        cards.add(card);
                    }
                    // hasMore is set to 1 on every load, whatever the page size.
                    data.setHasMore(1);
                    data.setData(cards);
                    updateData(true, data);
                    // Only the refresh path force-reports afterwards, so the items that become
                    // visible with the new data are logged.
                    reportShowLog(true);
                }
            });
        } else {
            cardList.loadNext(new PagedList.PagedListListener<Card>() {
                @Override
                public void onError(PagedList<Card> list, String errorMessage) {
                    // Only the next-page path clears loadingMore on error; a refresh error just
                    // shows the toast.
                    loadingMore = false;
                    showLoadError(errorMessage);
                }

                @Override
                public void onEmpty(PagedList<Card> list, String message) {

                }

                @Override
                public void onPageChanged(PagedList<Card> list, int position) {

                }

                @Override
                public void onLoaded(PagedList<Card> list) {
                    // The cards are copied and stamped the same way as in the refresh path.
                    TypicalListModel<Card> data = new TypicalListModel<>();
                    List<Card> cards = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        Card card = list.get(i);
                        card.setHideUserLayout(true);
                        card.setLogName(getLogName());
                        card.setLogInfo(getLogInfo());
                        cards.add(card);
                    }
                    data.setHasMore(1);
                    data.setData(cards);
                    // Uses true even for a next page, so the adapter is replaced with the whole
                    // list. For example, after two pages of 20 it receives all 40 cards at once.
                    updateData(true, data);
                }
            });
        }
    }

    /**
     * Shows no toast when the fragment is detached.
     */
    private void showLoadError(String errorMessage) {
        if (getContext() != null) {
            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public TypicalSlideItemAdapter.OnSlideItemViewHolderTemplateCreation getCustomViewHolderTemplateCreation() {
        return new TypicalSlideItemAdapter.OnSlideItemViewHolderTemplateCreation() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
                // Rows are VideoDisplayViewHolder. The update hooks cast to Card, so they must
                // only receive cards.
                return VideoDisplayViewHolder.create(context, LayoutInflater.from(context), parent);
            }

            @Override
            public RecyclerView.ViewHolder createNoneViewHolder(Context context, ViewGroup parent) {
                return BlankDoubleLineViewHolder.createViewHolder(context, parent);
            }

            @Override
            public void updateNoneData(Object object) {

            }

            @Override
            public void updateOriginData(int position, Object object) {
                Card card = (Card) object;
                updateOneData(position, card);
            }

            @Override
            public void addNewDataToTopPosition(Object object) {
                Card card = (Card) object;
                addOneData(0, card);
            }

            @Override
            public void updateBottomView(Object data) {

            }
        };
    }

    @Override
    public View getBottomView() {
        return null;
    }

    @Override
    public void onScrolledRecyclerView() {
        // Each scroll event reports newly visible cards without forcing a send.
        reportShowLog(false);
    }

    /**
     * Returns null when the fragment is detached or the drawable cannot be loaded.
     */
    @Override
    public Object loadNoneData() {
        BlankDoubleLineViewHolder.BlankDoubleLineModel model = null;
        Drawable blankWorkDrawable = null;
        if (getContext() != null) {
            blankWorkDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.blank_work);
        }
        if (blankWorkDrawable != null) {
            model = new BlankDoubleLineViewHolder.BlankDoubleLineModel(blankWorkDrawable, getString(R.string.blank_work));
        }
        return model;
    }

    @Override
    public void onRecyclerViewScrollStateChanged() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the entry put in onCreate under the same constant key.
        CardCache.getInstance().remove("__!video__");
    }

    @Override
    public String getLogName() {
        return "userPage";
    }

    /**
     * A new JSON string is built on every call. Each card loaded in loadMore gets its own copy.
     */
    @Override
    public String getLogInfo() {
        return new FromDetailBuilder()
                .setId(userId)
                .setTab("video")
                .generateFromDetailJson();
    }
}
