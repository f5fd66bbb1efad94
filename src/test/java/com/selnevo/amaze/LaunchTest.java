package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.selnevo.amaze.module.splash.SplashActivity;
import com.selnevo.support.framework.common.SessionManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestBase {

    @Test
    public void splashRunsItsSetUpShowsTheStartPageAndGoesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // initSdks ran: the session asked the server for a guid.
        runUntil(() -> !SessionManager.getInstance().getGuid().isEmpty());
        // The stand-in's start page reached the splash: the skip button shows.
        final View skip = splash.findViewById(R.id.ignore_ad);
        runUntil(() -> skip.getVisibility() == View.VISIBLE);

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash asked the router for amaze://main", next);
        assertEquals("com.selnevo.amaze.module.index.MainActivity", next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
