package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.selnevo.amaze.module.index.InterestActivity;
import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.amaze.module.splash.SplashActivity;
import com.selnevo.support.framework.common.SessionManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1: the launch screen sets the app up, shows the stand-in's start page, guides a fresh
 * install through the interest screen and then opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestBase {

    @Test
    public void freshInstallGoesFromSplashThroughTheInterestGuideToTheMainScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        SplashActivity splash = launchSplash();
        // initSdks ran: the session got its guid from the server.
        runUntil(() -> !SessionManager.getInstance().getGuid().isEmpty());
        // The stand-in's start page reached the splash: the skip button shows.
        View skip = splash.findViewById(R.id.ignore_ad);
        runUntil(() -> skip.getVisibility() == View.VISIBLE);

        wait(5000);
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent guideIntent = shadowOf(splash).peekNextStartedActivity();
        InterestActivity guide = next(splash);
        // Pick one style, go on, pick one instrument, complete.
        layout(guide);
        tapFirstItemWith(guide.findViewById(R.id.recyclerview), R.id.image);
        // The subtitle says what to do; the picked picture shows its mark.
        assertNotEquals(text(guide, R.id.cntitle), text(guide, R.id.entitle));
        ImageView mark = (ImageView) views(guide, R.id.selected).get(0);
        assertTrue(mark.getBackground() != null || mark.getDrawable() != null);
        guide.findViewById(R.id.button).performClick();
        wait(100);
        layout(guide);
        tapFirstItemWith(guide.findViewById(R.id.recyclerview2), R.id.image);
        guide.findViewById(R.id.button).performClick();
        runUntil(guide::isFinishing);
        // The server now holds the two picks for this device.
        String interests = serverData("me/get_interest_image_list?guid=" + SessionManager.getInstance().getGuid()).toString();
        assertEquals(2, interests.split("\"is_selected\":1").length - 1);

        shadowOf(splash).receiveResult(guideIntent, Activity.RESULT_OK, null);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The next launch skips the guide; the skip button opens the main screen at once.
        SplashActivity again = launchSplash();
        View skipAgain = again.findViewById(R.id.ignore_ad);
        runUntil(() -> skipAgain.getVisibility() == View.VISIBLE);
        skipAgain.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // Back from the start page's ad, the main screen opens once: the ad's timer opens no second.
        SplashActivity third = launchSplash();
        View ad = third.findViewById(R.id.start_pic);
        runUntil(() -> shadowOf(ad).getOnClickListener() != null);
        ad.performClick();
        shadowOf(third).receiveResult(shadowOf(third).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(MainActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        wait(5000);
        assertNull(shadowOf(third).getNextStartedActivity());
    }
}
