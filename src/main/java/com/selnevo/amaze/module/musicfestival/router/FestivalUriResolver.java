package com.selnevo.amaze.module.musicfestival.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selnevo.amaze.module.musicfestival.FestivalMainPageActivity;
import com.selnevo.amaze.module.musicfestival.MusicFestivalActivity;
import com.selnevo.support.framework.FrameworkApplication.IntentResolver;

public class FestivalUriResolver extends IntentResolver {
	
	@Override
	public IntentResult getIntent(Context from, String action, Uri uri, Object extra) {
		if (uri != null && uri.getScheme() != null && uri.getScheme().equals("amaze")) {
			// Calling equals on the literal string keeps a URI without an authority from throwing;
			// it simply matches neither branch.
			if ("music-festival".equals(uri.getAuthority())) {
				return new IntentResult(new Intent(from, MusicFestivalActivity.class));
			}else if ("main-mf".equals(uri.getAuthority())) {
				Intent intent = new Intent(from, FestivalMainPageActivity.class);
				return new IntentResult(intent);
			}
		}
		return null;
	}
}
