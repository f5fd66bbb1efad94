/*
 * Hosts a DetailFragment for one card, opened as a standalone page. The card comes from the extra
 * data. When the canvote intent flag is set, that data is a FestivalVideo and the card is taken
 * from it; otherwise the data is the card itself. A null card closes the activity before anything
 * is shown. The card's rotated flag picks slide-in and slide-out close animations, and leaving the
 * screen posts a VideoEvent on the bus.
 */
package com.selnevo.amaze.module.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.event.VideoEvent;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.FestivalVideo;

public class DetailActivity extends BaseActivity {
    /**
     * Read from the card in onCreate and used only by the two close-animation methods.
     */
    private boolean rotated;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        if (Boolean.valueOf(getIntent().getBooleanExtra("canvote", false))){
            FestivalVideo festivalVideo = (FestivalVideo) getExtraData();
            Card card = festivalVideo.getCard();
            // instanceof is false for null, so this check ends the activity when the festival
            // video carries no card.
            if (card instanceof Card==false){
                finish();
                return;
            }
            rotated = card.isRotated();
            DetailFragment fragment = new DetailFragment();
            fragment.setHideCutButton(true);
            fragment.bindCard(card);
            fragment.setChannelId("");
            fragment.setSecondaryEntry(false);
            fragment.setStandaloneMode(true);
            // Both branches set up the fragment the same way: no cut button, an empty channel id,
            // not a secondary entry, standalone mode. replace() keeps a single fragment in
            // R.id.content.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }else {
            Card card = (Card) getExtraData();
            if (card instanceof Card==false){
                finish();
                return;
            }
            rotated = card.isRotated();
            DetailFragment fragment = new DetailFragment();
            fragment.setHideCutButton(true);
            fragment.bindCard(card);
            fragment.setChannelId("");
            fragment.setSecondaryEntry(false);
            fragment.setStandaloneMode(true);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts VideoEvent(1, null) after super.onDestroy(), on every destruction of the activity.
        getBus().post(new VideoEvent(1, null));
    }

    @Override
    public int closeEnterAnimation() {
        // A rotated card closes with slide_top_in and slide_bottom_out; any other card uses the
        // base activity's animations.
        return rotated ? R.anim.slide_top_in : super.closeEnterAnimation();
    }

    @Override
    public int closeExitAnimation() {
        return rotated ? R.anim.slide_bottom_out : super.closeExitAnimation();
    }
}
