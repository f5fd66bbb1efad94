package com.selnevo.amaze.module.play.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.FestivalVideo;
import com.selnevo.amaze.module.play.ScrollPlayActivity;
import com.selnevo.amaze.module.play.widget.PlayView;
import com.selnevo.support.framework.FrameworkApplication;

public class AmazeSchemeHandler extends FrameworkApplication.IntentResolver {
    @Override
    public IntentResult getIntent(Context context, String appName, Uri uri, Object user) {
        if (uri != null && uri.getScheme() != null && uri.getScheme().equals("amaze")
                && ("play".equals(uri.getAuthority()) || "detail".equals(uri.getAuthority()))) {
            // Resets the shared PlayView.paused flag before the player opens.
            PlayView.paused = false;
            Intent intent = new Intent(context, ScrollPlayActivity.class);
            String id = uri.getQueryParameter("id");
            // A FestivalVideo is replaced by its card, so the Card check below also covers it.
            if (user instanceof FestivalVideo) {
                // A festival entry plays its card.
                user = ((FestivalVideo) user).getCard();
            }
            // The query parameter takes priority; the card's display id is used only when the URI
            // has none.
            if (id == null && user != null && user instanceof Card) {
                id = ((Card) user).getDisplayId();
            }
            // With no id from either source, the intent is still returned, just without the extra.
            if (id != null) {
                intent.putExtra("single_video_id_key", id);
            }
            return new IntentResult(intent);
        }
        return null;
    }
}
