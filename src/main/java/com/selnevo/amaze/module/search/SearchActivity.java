/*
 * Shows search results for a query passed in the launching intent. onCreate binds the views, reads
 * the query, type and tag extras and hands them with the views to a SearchActivityPresenter. The
 * result and suggestion adapters arrive later through an Otto bus event handled by setupAdapter.
 * Tapping a suggestion hides the suggestion list and posts the tapped position on the bus. The
 * action bar title and log info are derived from the query and the presenter's tab type.
 */
package com.selnevo.amaze.module.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.module.search.event.SearchActivityAdapterEvent;
import com.selnevo.amaze.module.search.event.SearchActivitySuggestClickedEvent;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.ui.util.ResourceUtils;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.squareup.otto.Subscribe;

public class SearchActivity extends BaseActivity {
    String query;

    @BindView(R.id.suggestList)
    ListView suggestListView;

    @BindView(R.id.list)
    ListView listView;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.work)
    TextView workText;

    @BindView(R.id.author)
    TextView authorText;

    @BindView(R.id.work_line)
    View workLine;

    @BindView(R.id.author_line)
    View authorLine;

    @BindView(R.id.no_result)
    View noResult;

    @BindView(R.id.no_search_result_image)
    ImageView noResultImageView;

    private SearchActivityPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // ButterKnife.bind must follow setContentView, because the @BindView fields are looked up
        // in the inflated layout and every later step in onCreate uses them.
        ButterKnife.bind(this);

        query = getIntent().getStringExtra("_query");
        String type = getIntent().getStringExtra("_type");
        String tag = getIntent().getStringExtra("query__param");
        boolean initUser = false;
        // Only an exact "user" type selects tab index 1 for the presenter; a missing or any other
        // type keeps index 0.
        if (type != null && type.equals("user")) {
            initUser = true;
        }

        // A missing query becomes an empty string, so the presenter and the log JSON never receive
        // null.
        if (query == null) {
            query = "";
        }

        presenter = new SearchActivityPresenter(this, progressBar, noResult, workText, authorText, workLine, authorLine, query, initUser ? 1 : 0, tag);
        suggestListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The suggestion list is hidden before the click position is posted, so it is gone
                // whatever the event's handlers do.
                hideSuggestList();
                getBus().post(new SearchActivitySuggestClickedEvent(position));
            }
        });

        if (AppInfo.getInstance().isChinese()) {
            noResultImageView.setImageResource(R.mipmap.no_search_result);
        } else {
            noResultImageView.setImageResource(R.mipmap.no_search_result_en);
        }
    }

    private void hideSuggestList() {
        suggestListView.setVisibility(View.GONE);
    }

    @Subscribe
    public void setupAdapter(SearchActivityAdapterEvent event) {
        // Otto calls this when a SearchActivityAdapterEvent is posted on a bus this activity is
        // registered with; both lists get their adapters from that one event.
        listView.setAdapter(event.getResultAdapter());
        suggestListView.setAdapter(event.getSuggestAdapter());
    }

    @Override
    protected void onTitleViewReady(TextView titleView) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    }

    @Override
    protected String getActionBarTitle() {
        // Reads the extra directly instead of the query field. Three known queries map to fixed
        // full titles; any other, e.g. "piano", becomes an opening quote, then "piano", then the
        // search_result string.
        String title = getIntent().getStringExtra("_query");
        if (title == null) {
            title = "";
        }
        if (title.equals("TCH15")) {
            title = "柴可夫斯基国际音乐比赛";
        } else if (title.equals("梅纽因")) {
            title = "梅纽因国际青少年小提琴比赛";
        } else if (title.equals("肖邦国际钢琴比赛")) {
            title = "肖邦国际钢琴比赛";
        } else {
            title = "“" + title + ResourceUtils.getString(this, R.string.search_result);
        }
        return title;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listView != null) {
            ((BaseAdapter) (listView.getAdapter())).notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public String getLogName() {
        return "searchRet";
    }

    @Override
    public String getLogInfo() {

        // Stays null when there is no presenter or the tab type is neither 0 nor 1; tab 0 is
        // logged as "video" and tab 1 as "user", each with the query as keyword.
        String def = null;

        if (presenter != null)
            if(presenter.getTabType() == 0){
                def = new FromDetailBuilder()
                        .setKeyword(query)
                        .setTab("video")
                        .generateFromDetailJson();
            }else if(presenter.getTabType() == 1){
                def = new FromDetailBuilder()
                        .setKeyword(query)
                        .setTab("user")
                        .generateFromDetailJson();
            }

        return def;
    }
}
