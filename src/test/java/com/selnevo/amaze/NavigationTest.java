/*
 * Exercises the app-wide router and the video repository inside Robolectric. The first test feeds
 * links to FrameworkApplication.navigate and checks three things: its boolean answer, the static
 * extra it leaves behind and the activity it starts. The second sends two detail requests through
 * one shared listener. The third delivers a push broadcast and follows the launch it causes
 * through the splash screen. Each test first brings up an activity, because the application is
 * resolved from that activity's context.
 */
package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.selnevo.amaze.model.media.VideoRepository;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.module.detail.DetailListActivity;
import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.amaze.module.index.RecommendChannelsActivity;
import com.selnevo.amaze.module.me.AboutActivity;
import com.selnevo.amaze.module.splash.SplashActivity;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.framework.net.NetworkUtils;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules every job rests on: routes resolve through the routers MainApplication registers and
 * hand their payload to the next screen, and a failed request reaches the caller as a message.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppTestBase {

    @Test
    public void routesResolveThroughTheRegisteredRoutersAndCarryTheirPayload() {
        SplashActivity splash = launchSplash();
        FrameworkApplication app = FrameworkApplication.fromContext(splash);

        // An unknown authority and an empty string both return false, and neither starts an
        // activity, which the null check after them confirms.
        assertFalse(app.navigate(splash, "amaze://no-such-screen", null));
        assertFalse(app.navigate(splash, "", null));
        assertNull(shadowOf(splash).getNextStartedActivity());

        List<Object> payload = new ArrayList<>();
        // A matched route returns true and publishes the very payload object through the static
        // getExtra, which is why assertSame and not assertEquals follows.
        assertTrue(app.navigate(splash, "amaze://recommend-channel", payload));
        assertSame(payload, FrameworkApplication.getExtra());
        assertEquals(RecommendChannelsActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A link with no authority finds no router, and a list link's index may be left out.
        assertFalse(app.navigate(splash, "amaze:/x", null));
        // The index value here is not a number, yet the route still resolves and opens the list
        // screen.
        assertTrue(app.navigate(splash, "amaze://d-list?index=x", null));
        assertEquals(DetailListActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedRequestReachesTheCallerAsTheServersMessageAndAnAnswerAsData() throws Exception {
        launchSplash();
        // One-element arrays serve as writable holders, since the anonymous listener can only
        // capture effectively final locals.
        final String[] error = new String[1];
        final Card[] card = new Card[1];
        NetworkUtils.ResultListener<Card> listener = new NetworkUtils.ResultListener<Card>() {
            @Override
            public void onSuccess(Card data) {
                card[0] = data;
            }

            @Override
            public void onError(String message) {
                error[0] = message;
            }
        };
        // The server refuses an unknown id, so only onError fires and the card holder stays null.
        VideoRepository.getInstance().getDetail("no-such-video", listener);
        runUntil(() -> error[0] != null);
        assertNull(card[0]);

        // The same listener is reused, and error already holds the first message, so this wait
        // keys on the card holder instead.
        VideoRepository.getInstance().getDetail("10003", listener);
        runUntil(() -> card[0] != null);
        assertEquals("10003", card[0].getDisplayId());
        assertEquals("Sofia Chen", card[0].getDetail().getOwner());
    }

    @Test
    public void aTappedPushNotificationOpensTheAppAndThenItsLink() throws Exception {
        startApp();
        // The push service tells the receiver the app declares that its notification was tapped.
        MiPushMessage message = new MiPushMessage("{\"url\":\"amaze://about\"}", "What's new", Collections.singletonMap("trackId", "t7"), true);
        // The message travels under the key_message extra; idling the main looper delivers the
        // broadcast before the started activity is read from the application's shadow.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("key_message", message));
        shadowOf(Looper.getMainLooper()).idle();
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        // The splash opens the main screen and the link on top of it (the last one started).
        SplashActivity splash = startScreen(launch);
        runUntil(() -> {
            wait(500);
            return splash.isFinishing();
        });
        assertEquals(AboutActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The main screen was started before the link's screen, so it comes out second.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
