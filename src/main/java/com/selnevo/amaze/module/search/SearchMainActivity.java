/*
 * Hosts the search screen. It shows the activity_search_main layout and places a SearchFragment in
 * the content container. It also reports a log name and detail that depend on whether reporting is
 * enabled in GlobalParams.
 */
package com.selnevo.amaze.module.search;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.logsdk.GlobalParams;
import com.selnevo.support.ui.model.FromDetailBuilder;

public class SearchMainActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_main);
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so adding another would stack a second copy.
        if (savedInstanceState == null) {
            SearchFragment fragment = new SearchFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
    }

    @Override
    public String getLogName() {
        if(GlobalParams.getInstance().isReportEnabled()){
            return "searchRet";
        }else{
            return "search";
        }
    }

    @Override
    public String getLogInfo() {
        if(GlobalParams.getInstance().isReportEnabled()){
            return new FromDetailBuilder().setKeyword(GlobalParams.getInstance().getReferrer())
                    .setTab(GlobalParams.getInstance().getSource()).generateFromDetailJson();
        }else{
            return null;
        }
    }
}
