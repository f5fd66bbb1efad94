/*
 * Hosts the discovery list. The view is inflated and bound only once, cached through
 * setCachedView, and reused on later onCreateView calls, so the DiscoverPresenter is created only
 * once too. Each resume asks the presenter to load data again. The adapter comes back as a
 * DiscoverAdapterEvent, which receiveAdapter installs.
 */
package com.selnevo.amaze.module.rank;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseFragment;
import com.selnevo.amaze.module.rank.event.DiscoverAdapterEvent;
import com.selnevo.amaze.module.rank.view.DiscoverListView;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.logsdk.GlobalParams;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.squareup.otto.Subscribe;

public class RankFragment extends BaseFragment {

    private DiscoverPresenter presenter;

    @BindView
    DiscoverListView discoverListView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getCachedView() == null) {
            // Clears the first-discover flag in the launch-time preferences the first time this
            // view is built. The write uses commit, so it is stored synchronously.
            SharedPreferences preferences = getActivity().getSharedPreferences("launch-time", Context.MODE_PRIVATE);
            if(preferences.getBoolean("first-discover", true)) {
                preferences.edit().putBoolean("first-discover", false).commit();
            }
            View view = inflater.inflate(R.layout.fragment_discover, null);
            ButterKnife.bind(this, view);
            presenter = new DiscoverPresenter(this);
            setCachedView(view);
        }
        return getCachedView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter exists only after the first onCreateView; loadData(true) then runs on every
        // resume.
        if(presenter != null) {
            presenter.loadData(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick
    public void goSearch() {
        // Logs the search click under the discover log name before opening search.
        ActionLogger.createWith(getLogName(), getLogInfo()).logClickSearch();
        startActivity("amaze://gosearch");
    }

    @Subscribe
	public void receiveAdapter(DiscoverAdapterEvent event) {
		// The null check covers an event that arrives before the list view is bound.
		if(discoverListView != null) {
            discoverListView.setAdapter(event.getAdapter());
        }
	}

    @Override
    public String getLogName() {
        return "discover";
    }

    @Override
    public String getLogInfo() {
        // Uses the global track tag as the id in the log info.
        return new FromDetailBuilder().setId(GlobalParams.getInstance().getTrackTag()).generateFromDetailJson();
    }
}
