package com.selnevo.amaze.module.musicfestival;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;

/**
 * Music festival entry page (amaze://music-festival): the festival's own page and the works of
 * three competitions, found by search.
 */
public class MusicFestivalActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_festival);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.futian)
    public void goFutian() {
        startActivity("amaze://main-mf");
    }

    // The search result screen titles these three queries by the competition's name.
    @OnClick(R.id.chopin)
    public void goSearchChopin() {
        search("肖邦国际钢琴比赛");
    }

    @OnClick(R.id.tch)
    public void goTCH() {
        search("TCH15");
    }

    @OnClick(R.id.mny)
    public void goMNY() {
        search("梅纽因");
    }

    @OnClick(R.id.close)
    public void close() {
        finish();
    }

    private void search(String query) {
        startActivity("amaze://search/result?type=0&query=" + Uri.encode(query));
    }
}
