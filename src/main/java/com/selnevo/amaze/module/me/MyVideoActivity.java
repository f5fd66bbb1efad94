/*
 * Lists either the user's own works or their favourites, chosen by the "showmyvideo" intent extra.
 * The activity sets up the list view and logging and hands the loading to MyVideoPresenter. The
 * presenter gets the refresh layout and empty view, and the list's adapter arrives later through a
 * VideoAdapterEvent on the Otto bus. Until that event arrives, the adapter field is null and
 * onResume asks for no refresh. A VideoFinishEvent closes the screen, with RESULT_OK when it
 * reports a successful selection. Exposure logging follows scrolling and resumes, and ends on
 * pause.
 */
package com.selnevo.amaze.module.me;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.log.AmazeShowLogConvert;
import com.selnevo.amaze.module.me.event.RefreshDataEvent;
import com.selnevo.amaze.module.me.event.VideoAdapterEvent;
import com.selnevo.amaze.module.me.event.VideoFinishEvent;
import com.selnevo.logsdk.ShowLogger;
import com.selnevo.support.ui.util.ResourceUtils;
import com.squareup.otto.Subscribe;

import java.util.List;

public class MyVideoActivity extends BaseActivity {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.title) TextView titleView;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.no_data_view) View noDataView;
    MyVideoPresenter presenter;

    private LinearLayoutManager layoutManager;
    private RecyclerView.Adapter adapter;


    ShowLogger logger;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        ButterKnife.bind(this);
        // With no extra, the default is true, so the screen shows the user's own works.
        boolean showMyVideo = getIntent().getBooleanExtra("showmyvideo", true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Sets every item offset to zero, so rows are drawn with no added spacing.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                outRect.set(0, 0, 0, 0);
            }
        });
        refreshLayout.setColorSchemeResources(R.color.color_default_classic);
        // The presenter gets the refresh layout and the empty view so it can update them itself.
        presenter = new MyVideoPresenter(this, showMyVideo, refreshLayout, noDataView, "song", this);
        if (showMyVideo) {
            titleView.setText(ResourceUtils.getString(this, R.string.my_works));
        } else {
            titleView.setText(ResourceUtils.getString(this, R.string.my_favourite));
        }
        // Created after the scroll listener's target is configured but before any scroll; onResume
        // relies on it being set.
        logger = new ShowLogger(getLogName(), getLogInfo());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                reportVisibleLogs();
            }
        });
    }

    /**
     * Maps each position ShowLogger reports back to the presenter's card at that position for
     * exposure logging.
     */
    private void reportVisibleLogs() {
        logger.onLinearScroll(layoutManager, recyclerView.getHeight(), new ShowLogger.ItemPositionCallback() {
            @Override
            public com.selnevo.logsdk.entry.ShowOriginData callbackAdapterPosition(int pos) {
                return AmazeShowLogConvert.convert(presenter.getCard(pos));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        reportVisibleLogs();
        // adapter is still null on the first resume after onCreate, so a refresh is requested only
        // on later resumes, once the presenter has delivered its adapter.
        if (adapter != null) {
            getBus().post(new RefreshDataEvent());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the exposure period opened by reportVisibleLogs.
        logger.endExposure((List) null);
    }

    @OnClick(R.id.close)
    public void close() {
        finish();
    }

    @OnClick(R.id.upload)
    public void upLoad() {
        startActivity("amaze://up-hint");
    }

    @Subscribe
    public void setupAdapter(VideoAdapterEvent event) {
        adapter = event.getLinearAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Subscribe
    public void finishActivity(VideoFinishEvent event) {
        // Nothing happens unless finish is set. RESULT_OK is set only for a successful selection;
        // otherwise the caller gets the default result.
        if (event.finish) {
            if (event.selectSuccess) {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    @Override
    public String getLogName() {
        // Log name for this screen's exposure logger.
        return "myVideos";
    }

    @Override
    public String getLogInfo() {
        return "";
    }
}
