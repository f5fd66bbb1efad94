/*
 * Shows one user's uploaded cards in a RecyclerView, loaded a page at a time. newInstance stores
 * the user id and a scroll limit as string arguments, and onCreateView reads them.
 * onActivityCreated then builds the list and requests the first page. When a scroll stops on the
 * last row, loadCards(false) fetches the next page, and every scroll posts a
 * UserDetailPositionEvent capped at limitScrollHeight on the account event bus. Each successful
 * page rebuilds currentTab and registers a CardCache under "__!video__" in CardCache2, and a card
 * click passes that tab and its position to PlayManager.
 */
package com.selnevo.amaze.module.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseFragment;
import com.selnevo.support.accountuimodule.event.AccountEventBusManager;
import com.selnevo.amaze.model.cache.CardCache;
import com.selnevo.amaze.model.cache.CardCache2;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.amaze.model.relation.UserRelationService;
import com.selnevo.amaze.module.play.player.PlayManager;
import com.selnevo.amaze.module.user.adapter.UserCardAdapter;
import com.selnevo.amaze.module.user.event.UserDetailPositionEvent;
import com.selnevo.amaze.widgets.CustomRecyclerView;
import com.selnevo.support.framework.request.callback.RequestCallback;
import com.selnevo.support.ui.util.ResourceUtils;

public class UploadFragment extends BaseFragment {
    /**
     * Read from the arguments in onCreateView and sent with every getUserCards request, including
     * the cache loader's.
     */
    private String userId;
    private View rootView;
    @BindView(R.id.main_recycler_view)
    CustomRecyclerView mainRecyclerView;
    @BindView(R.id.main_recycler_view_parent)
    LinearLayout mainRecyclerViewParent;

    /**
     * The same object is passed to the adapter in setupViews; loadCards mutates it and then calls
     * notifyDataSetChanged.
     */
    ListData<Card> cards = new ListData<>();

    UserCardAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Zero means not read yet; onCreateView fills it from the arguments only while it is still
     * zero.
     */
    private int limitScrollHeight = 0;

    /**
     * Stays null until the first page arrives, and is replaced with a new Tab on every successful
     * page.
     */
    Tab currentTab;

    /**
     * The limit travels as text and is parsed with Integer.valueOf, so it must be a decimal
     * integer string, e.g. "300".
     */
    public static UploadFragment newInstance(String userId, String limit) {
        Bundle arguments = new Bundle();
        arguments.putString("userid", userId);
        arguments.putString("limitScrollHeight", limit);
        UploadFragment fragment = new UploadFragment();
        fragment.setArguments(arguments);
        return fragment;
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
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            userId = bundle.getString("userid");
            // If the view is created again on the same instance, a limit already parsed is kept; a
            // parsed "0" leaves it at zero, so it is read again next time.
            if (limitScrollHeight ==0) {
                limitScrollHeight = Integer.valueOf(bundle.getString("limitScrollHeight"));
            }
        }
        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupViews must run first, because the load callback calls adapter.notifyDataSetChanged
        // and the adapter is created there.
        setupViews();
        loadData();
    }

    public void setupViews() {
        layoutManager = new LinearLayoutManager(getContext());
        mainRecyclerView.setLayoutManager(layoutManager);
        adapter = new UserCardAdapter(getContext(), cards,limitScrollHeight);
        adapter.setOnCardClickListener(new UserCardAdapter.OnCardClickListener() {
            @Override
            public void onCardClick(int position) {
                PlayManager.getInstance().play(currentTab, position);
            }
        });

        mainRecyclerView.setAdapter(adapter);
        // Asks the grandparent view not to intercept touch events, so drags reach the list first.
        mainRecyclerView.getParent().getParent().requestDisallowInterceptTouchEvent(true);
        // Both touch listeners only log and return false, so the touch is not consumed and normal
        // scrolling continues.
        mainRecyclerViewParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.v("onScrolled", "mainRecyclerViewParent");
                return false;
            }
        });
        mainRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.v("onScrolled", "mainRecyclerView");
                return false;
            }
        });

        mainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every onScrolled call, so it holds the last visible row when the scroll
            // settles.
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With 20 rows, a scroll that settles with row 19 visible requests the next
                    // page; hasMore at 0 makes the call do nothing.
                    if (lastVisiblePosition == adapter.getItemCount() - 1) {
                        loadCards(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                Log.v("onScrolled", "onScrolled");

            }
        });
        mainRecyclerView.setCustomListener(new CustomRecyclerView.CustomRecyclerListener() {
            @Override
            public void onScroll(CustomRecyclerView main) {
                // Report the scroll offset, capped at limitScrollHeight
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    int scrollY = main.computeVerticalScrollOffset();

                    if (scrollY > limitScrollHeight) {
                        AccountEventBusManager.getInstance().getBus().post(new UserDetailPositionEvent(limitScrollHeight));
                    } else {
                        AccountEventBusManager.getInstance().getBus().post(new UserDetailPositionEvent(scrollY));
                    }
                } else {
                    AccountEventBusManager.getInstance().getBus().post(new UserDetailPositionEvent(limitScrollHeight));
                }

            }
        });

    }

    /**
     * Loads from the start with clear set, which bypasses the hasMore check.
     */
    public void loadData() {
        this.loadCards(true);
    }


    /**
     * With clear true, reloads from the first page and replaces the list; with false, appends the
     * page after cards' last id.
     */
    public void loadCards(final boolean clear) {
        // A reload asks for the first page with an empty cursor. The stored cursor changes only
        // when the page arrives, so a failed reload keeps it.
        final String requestLastId = clear ? "" : cards.getLastId();
        // A hasMore of 0 means no further pages or a request still running; a reload ignores it.
        if (clear || cards.getHasMore() != 0) {
            // Clearing hasMore before the request makes repeated calls no-ops while it is pending.
            // onError sets it back to 1, so the next scroll to the end retries.
            cards.setHasMore(0);
            UserRelationService.getInstance().getUserCards(userId, requestLastId, new RequestCallback<ListData<Card>>() {
                @Override
                public void onError(String s) {
                    cards.setHasMore(1);
                    // The callback can arrive after the fragment is detached; then the toast is
                    // skipped, though hasMore is still reset.
                    if (getContext() == null) {
                        return;
                    }
                    Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(ListData<Card> cardsResult) {
                    // A page arriving after detach is dropped before the list is touched.
                    if (getContext() == null) {
                        return;
                    }
                    // The old cards are removed only once the new first page is in hand, so a
                    // failed reload leaves them shown.
                    if (clear) {
                        cards.getData().clear();
                    }
                    cards.addDataToListData(cardsResult);
                    // The cache's loader fetches further pages of the same user by last id, and
                    // shouldCache accepts every list.
                    CardCache cache = new CardCache.Builder<Card>().setLoader(new CardCache.CardLoader<Card>() {
                        @Override
                        public boolean shouldCache(ListData<Card> list) {
                            return true;
                        }

                        @Override
                        public void load(String lastId, RequestCallback<ListData<Card>> callback) {
                            UserRelationService.getInstance().getUserCards(userId, lastId, callback);
                        }
                    }).build();
                    cache.refresh();
                    currentTab = new Tab();
                    currentTab.setName(ResourceUtils.getString(getContext(),
                            R.string.list_work));
                    // The display id matches the key under which the cache is stored in CardCache2
                    // below.
                    currentTab.setDisplayId("__!video__");
                    currentTab.setNotCutVideo(1);
                    CardCache2.getInstance().put("__!video__", cache);

                    // Runs after both the list and currentTab are updated, so the redrawn rows and
                    // later clicks see the new page.
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Does nothing before setupViews has created the layout manager.
     */
    public void scrollToTop() {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }
}
