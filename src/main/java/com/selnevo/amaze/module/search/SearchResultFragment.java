/*
 * Shows search results and suggestions in two lists and forwards user actions to a
 * SearchActivityPresenter over the event bus. setParams stores the keyword, tab and source before
 * onCreateView. onCreateView maps the tab to a type, builds the presenter and wires item clicks to
 * bus events. The presenter's adapters arrive through a SearchActivityAdapterEvent handled by
 * setupAdapter. Scrolling, resuming and pausing feed a ShowLogger that records which result cards
 * were on screen.
 */
package com.selnevo.amaze.module.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseFragment;
import com.selnevo.amaze.model.log.AmazeShowLogConvert;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.module.search.event.SearchActivityAdapterEvent;
import com.selnevo.amaze.module.search.event.SearchActivitySuggestClickedEvent;
import com.selnevo.amaze.module.search.event.SearchAgainEvent;
import com.selnevo.amaze.module.search.event.SearchItemClickedEvent;
import com.selnevo.logsdk.ShowLogger;
import com.selnevo.logsdk.entry.ShowOriginData;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * 搜索结果的fragment
 */
public class SearchResultFragment extends BaseFragment {
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.suggestlistview)
    ListView suggestListView;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.work)
    TextView workText;
    @BindView(R.id.author)
    TextView authorText;
    @BindView(R.id.nosearchresult)
    ImageView noResultImageView;
    @BindView(R.id.workline)
    View workLine;
    @BindView(R.id.authorline)
    View authorLine;
    @BindView(R.id.noresult)
    View noResult;
    /**
     * Created in onCreateView and null before that, which getLogInfo checks for.
     */
    SearchActivityPresenter presenter;

    private String keyword;
    //tab:用户（user）作品（video）
    private String type;
    /**
     * Passed to the presenter when it is built and to each SearchAgainEvent; it may be null.
     */
    private String from;
    ShowLogger showLogger;
    /**
     * The last visibleItemCount seen in onScroll, read by reportExposure.
     */
    private int visibleCount;

    /**
     * Must be called before the view is created, because onCreateView reads these values to build
     * the presenter. Unlike searchAgain, nothing is passed to getBus().post.
     */
    public void setParams(String keyword, String tab, String fromType) {
        this.keyword = keyword;
        this.type = tab;
        this.from = fromType;
    }

    /**
     * Stores the new parameters and passes a SearchAgainEvent to getBus().post. The presenter is not
     * rebuilt, so the tabType it was given in onCreateView is unchanged.
     */
    public void searchAgain(String key, String tab, String from_type) {
        this.keyword = key;
        this.type = tab;
        this.from = from_type;
        getBus().post(new SearchAgainEvent(key, from));
    }

    @Override
    public String getLogName() {
        return "searchRet";
    }

    @Override
    public String getLogInfo() {
        String jsonDetail = null;
        FromDetailBuilder builder = null;
        if(presenter != null){
            // Tab type 0 logs as video and 1 as user. Any other value gives null, as does a
            // missing presenter.
            if (this.presenter.getTabType() == 0) {
                builder = new FromDetailBuilder().setKeyword(keyword).setTab("video");
            } else if (this.presenter.getTabType() == 1) {
                builder = new FromDetailBuilder().setKeyword(keyword).setTab("user");
            }
            if (builder != null) {
                jsonDetail = builder.generateFromDetailJson();
            }
        }
        return jsonDetail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's own layout parameters are ignored.
        View view = inflater.inflate(R.layout.activity_search, null);
        ButterKnife.bind(this, view);

        // Only the exact string user gives 1; null, video or anything else gives 0.
        int tabType = ((type != null) && (type.equals("user"))) ? 1 : 0;
        // A null keyword becomes empty, so the presenter always receives a string.
        if (keyword == null) {
            keyword = "";
        }

        presenter = new SearchActivityPresenter(this, progressBar, noResult, workText, authorText, workLine, authorLine, keyword, tabType, from);
        presenter.setAutoSearch(true);

        suggestListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The suggestion list is hidden before the click is posted; nothing in this class
                // shows it again.
                hideSuggestList();
                getBus().post(new SearchActivitySuggestClickedEvent(position));
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click carries only the view context and the position, because the result
                // list's items are handled through the bus.
                getBus().post(new SearchItemClickedEvent(getViewContext(), position));
            }
        });

        // The no-result image follows the app language: one resource for Chinese, another for
        // everything else.
        if (AppInfo.getInstance().isChinese()) {
            noResultImageView.setImageResource(R.mipmap.no_search_result);
        } else {
            noResultImageView.setImageResource(R.mipmap.no_search_result_en);
        }

        // Created after the presenter so that getLogInfo can return the tab detail; created any
        // earlier, it would get null info.
        showLogger = new ShowLogger(getLogName(), getLogInfo());
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Every scroll callback stores the visible count and reports exposure again.
                setVisibleCount(visibleItemCount);
                reportExposure();
            }
        });
        return view;
    }

    private void reportExposure() {
        // Guards calls that arrive before onCreateView has created the logger.
        if (showLogger != null) {
            showLogger.onListScroll(listView, listView.getFirstVisiblePosition(), visibleCount, listView.getHeight(), new ShowLogger.ItemPositionCallback() {
                @Override
                public ShowOriginData callbackAdapterPosition(int position) {
                    // Maps a list position to its card; a position with no card returns null and
                    // gives no exposure data.
                    Card card = presenter.getCard(position);
                    if (card != null) {
                        ShowOriginData adapter = AmazeShowLogConvert.convert(card);
                        return adapter;
                    }
                    return null;
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The result adapter must be a BaseAdapter or the cast fails; rows are refreshed on return
        // before exposure is reported again.
        if (listView.getAdapter() != null) {
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
        reportExposure();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(showLogger != null){
            // Exposure ends on every pause, called with a null list.
            showLogger.endExposure((List<ShowOriginData>)null);
        }
    }

    @Subscribe
    public void setupAdapter(SearchActivityAdapterEvent event) {
        // Both adapters come from the event; until it arrives the lists have no adapter, and
        // onResume skips the refresh.
        listView.setAdapter(event.getResultAdapter());
        suggestListView.setAdapter(event.getSuggestAdapter());
    }

    private void hideSuggestList() {
        suggestListView.setVisibility(View.GONE);
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }


}
