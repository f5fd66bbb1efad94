/*
 * Drives an in-app web page through Robolectric by playing the WebView's part: each test starts
 * the app, opens WebViewActivity on a page the test server serves, and hands that page's link
 * targets to the activity's WebViewClient. links downloads the page and maps each link's text to
 * its href, and tap checks that the client takes the href. Each test then checks what the app did:
 * the share button's visibility, the screen it started and that screen's extras, or the
 * javascript: URL the activity loaded back into the view. The upload test also answers for the
 * media chooser and the upload screen, since Robolectric runs neither on its own, and checks the
 * server's video list.
 */
package com.selnevo.amaze;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.selnevo.amaze.model.media.VideoDraft;
import com.selnevo.amaze.module.login.LoginActivity;
import com.selnevo.amaze.module.me.MyVideoActivity;
import com.selnevo.amaze.module.play.ScrollPlayActivity;
import com.selnevo.amaze.module.upload.MediaChooserActivity;
import com.selnevo.amaze.module.webview.DoUploadActivity;
import com.selnevo.amaze.module.webview.WebViewActivity;
import com.selnevo.support.framework.FrameworkApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 27, in-app web pages. The page is one the server stand-in serves (seed "pages", at
 * files/summer_stage.html). Robolectric's WebView loads no page, so the test reads the page and
 * follows its links the way the WebView hands a tapped link to the app's WebViewClient.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest extends AppTestBase {

    @Test
    public void aWebPageOpensInTheAppAndItsLinksDriveTheApp() throws Exception {
        Activity main = startApp();
        String url = server.baseUrl() + "files/summer_stage.html";
        WebViewActivity web = open(main, url, null);
        WebView view = (WebView) web.findViewById(R.id.webview);
        // The shadow records each URL the activity loads, so this shows the page itself was handed
        // to the WebView.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        Map<String, String> links = links(url);

        // The title bar's share button starts hidden and appears only after the link whose text is
        // "share" is tapped.
        assertEquals(View.GONE, shareButton(web).getVisibility());
        tap(view, links.get("share"));
        assertEquals(View.VISIBLE, shareButton(web).getVisibility());

        tap(view, links.get("Watch last year's winner"));
        Intent play = shadowOf(web).getNextStartedActivity();
        assertEquals(ScrollPlayActivity.class.getName(), play.getComponent().getClassName());
        // The video id reaches the player as a string extra, not a number.
        assertEquals("10009", play.getStringExtra("single_video_id_key"));
    }

    @Test
    public void aShareLinkTappedBeforeThePageGaveItsShareSettingsDoesNothing() throws Exception {
        Activity main = startApp();
        String url = server.baseUrl() + "files/summer_stage.html";
        WebViewActivity web = open(main, url, null);

        // The href is written here, not read from the page, and no share link has been tapped, so
        // the activity has no share settings when this arrives; it must stay open, keep the button
        // hidden and start nothing.
        tap((WebView) web.findViewById(R.id.webview), "jsbridge://shareAction?shareType=wxFriend");
        assertFalse(web.isFinishing());
        assertEquals(View.GONE, shareButton(web).getVisibility());
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void theLoginBridgeLogsAGuestInAndCallsThePageBack() throws Exception {
        Activity main = startApp();
        // The guest starts logged out, so the login bridge has to open the login screen.
        logOut();
        String url = server.baseUrl() + "files/summer_stage.html";
        WebViewActivity web = open(main, url, null);
        WebView view = (WebView) web.findViewById(R.id.webview);

        tap(view, links(url).get("Sign up to play"));
        ShadowActivity.IntentForResult login = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The user is logged in before the result is delivered, as a finished login screen would
        // leave things.
        logIn("13800000002");
        // receiveResult matches the intent to its request code and calls the activity's
        // onActivityResult.
        shadowOf(web).receiveResult(login.intent, Activity.RESULT_OK, null);
        // The activity answers the page by loading a javascript: URL, which the shadow records as
        // the last loaded URL.
        assertEquals("javascript:onLoggedIn()", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void theLoginBridgeOpensNoLoginScreenForAUserAlreadyIn() throws Exception {
        Activity main = startApp();
        logIn("13800000002");
        String url = server.baseUrl() + "files/summer_stage.html";
        WebViewActivity web = open(main, url, null);

        tap((WebView) web.findViewById(R.id.webview), links(url).get("Sign up to play"));
        // With a user already logged in, the tap must start nothing at all.
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void theJumpBridgeOpensTheRouteItNames() throws Exception {
        Activity main = startApp();
        logIn("13800000002");
        String url = server.baseUrl() + "files/summer_stage.html";
        WebViewActivity web = open(main, url, null);

        tap((WebView) web.findViewById(R.id.webview), links(url).get("Pick one of my videos"));
        assertEquals(MyVideoActivity.class.getName(),
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUploadBridgeUploadsTheChosenVideoWithThePagesTitleAndTellsThePage() throws Exception {
        Activity main = startApp();
        logIn("13800000004");
        String url = server.baseUrl() + "files/summer_stage.html";
        WebViewActivity web = open(main, url, null);
        WebView view = (WebView) web.findViewById(R.id.webview);

        tap(view, links(url).get("Upload my take"));
        ShadowActivity.IntentForResult chooser = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(MediaChooserActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // The chooser answers as it does after trimming (UploadTest goes through it): the draft of
        // a video file on the phone.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/stage.mp4");
        // The DCIM folder may not exist yet in Robolectric's storage, so the parent folders are
        // made first.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "my stage take".getBytes(StandardCharsets.UTF_8));
        VideoDraft draft = new VideoDraft();
        draft.setPath(file.getAbsolutePath());
        FrameworkApplication.setExtra(draft);
        // The result carries no data intent, so the draft reaches the activity only through
        // FrameworkApplication.setExtra.
        shadowOf(web).receiveResult(chooser.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult next = shadowOf(web).getNextStartedActivityForResult();
        // Robolectric starts no screen of its own, so the test builds the upload screen from the
        // intent the web activity asked for.
        DoUploadActivity upload = startScreen(next.intent);
        // The test waits until an AlertDialog is showing, then presses its negative button.
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(upload.isFinishing());
        // The upload screen's result code is relayed by hand, since Robolectric passes no result
        // between activities.
        shadowOf(web).receiveResult(next.intent, shadowOf(upload).getResultCode(), null);

        String id = null;
        // The card is found by name; its name, description and tags come from the page, and the
        // tags are compared as JSON text, so their order (jazz, then piano) matters.
        for (JsonElement card : serverData("me/get_video_list").getAsJsonObject().getAsJsonArray("data")) {
            if ("My stage take".equals(card.getAsJsonObject().get("name").getAsString())) {
                id = card.getAsJsonObject().get("id").getAsString();
                assertEquals("For the open stage", card.getAsJsonObject().get("description").getAsString());
                assertEquals("[\"jazz\",\"piano\"]", card.getAsJsonObject().get("tags").toString());
            }
        }
        assertNotNull("the server lists the upload among my videos", id);
        String loaded = shadowOf(view).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("javascript:onUploaded(") && loaded.endsWith(")"));
        // Both sides are parsed as JSON, so key order and spacing don't matter, but videoId and
        // code must be strings.
        assertEquals(new JsonParser().parse("{\"videoId\":\"" + id + "\",\"code\":\"1\"}"),
                new JsonParser().parse(loaded.substring("javascript:onUploaded(".length(), loaded.length() - 1)));
    }

    /** What the WebView does with a link the user taps: it asks the app's client first. */
    private static void tap(WebView view, String href) {
        // A null href means no link with that text was found on the page.
        assertNotNull("the page has the link", href);
        // true means the app's client handled the link and the WebView won't navigate, so a link
        // the app leaves to the WebView fails here.
        assertTrue("the app takes " + href, shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, href));
    }

    /** The links of the page at url, by their text. */
    private static Map<String, String> links(String url) throws Exception {
        String html = new String(download(url), StandardCharsets.UTF_8);
        Map<String, String> links = new LinkedHashMap<>();
        // Only links whose single attribute is a double-quoted href and whose text has no markup
        // match; any other link is skipped.
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\">([^<]*)</a>").matcher(html);
        while (m.find()) {
            // The href is unescaped for &amp; only, so <a href="x?a=1&amp;b=2">share</a> gives
            // share mapped to x?a=1&b=2; links with the same text keep the last href.
            links.put(m.group(2), m.group(1).replace("&amp;", "&"));
        }
        return links;
    }

    /** The title bar's right button, which the page's share settings show. */
    private static ImageButton shareButton(WebViewActivity web) {
        ViewGroup bar = (ViewGroup) web.getSupportActionBar().getCustomView();
        ImageButton right = null;
        // The loop keeps the last ImageButton among the bar's direct children, and gives null if
        // there is none.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                right = (ImageButton) bar.getChildAt(i);
            }
        }
        return right;
    }
}
