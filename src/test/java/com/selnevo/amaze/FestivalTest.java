package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.amaze.module.musicfestival.FestivalMainPageActivity;
import com.selnevo.amaze.module.musicfestival.IdentificationActivity;
import com.selnevo.amaze.module.musicfestival.MatchResultActivity;
import com.selnevo.amaze.module.musicfestival.MatchSignUpActivity;
import com.selnevo.amaze.module.musicfestival.MusicFestivalActivity;
import com.selnevo.amaze.module.musicfestival.RuleAndTeacherActivity;
import com.selnevo.amaze.module.musicfestival.SelectMusicCountryActivity;
import com.selnevo.amaze.module.photo.PhotoPickerActivity;
import com.selnevo.amaze.module.play.ScrollPlayActivity;

import java.io.File;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FestivalTest extends AppTestBase {
    /**
     * The entries tab lists the seeded titles in this order; the most watched tab is expected to
     * show the same six titles in a different order.
     */
    private static final List<String> ENTRIES = Arrays.asList("Autumn Leaves - piano trio", "Rock drum fill challenge",
            "Power chords for beginners", "Bach Partita No. 2 - Chaconne (excerpt)", "Folk tune on the fiddle",
            "Moonlight Sonata, first movement");

    @Test
    public void aPlayerFindsTheEntriesAndJoinsThroughTheRulesToTheSignUpForm() throws Exception {
        MainActivity main = startApp();
        logIn("13800000004");
        FestivalMainPageActivity home = open(main, "amaze://main-mf", null);
        // rows compares the list's titles in order, so the wait ends only once every entry has
        // arrived in the expected order.
        runUntil(CLOCK_STEP, () -> rows(home, R.id.festivalmainlistview, R.id.videotitle).equals(ENTRIES));
        assertEquals(Arrays.asList("Entries", "Most watched"), tabs(home));
        ImageView join = (ImageView) home.findViewById(R.id.join);
        // The button's picture is set only after the server answers. A user with no earlier
        // sign-up gets the join picture.
        runUntil(CLOCK_STEP, () -> shownImage(join) == R.drawable.float_button_en);

        join.performClick();
        RuleAndTeacherActivity rules = next(home);
        assertTrue(text(rules, R.id.myTextView).startsWith("Open to players up to 25."));
        View agree = rules.findViewById(R.id.agree);
        assertEquals(View.VISIBLE, rules.findViewById(R.id.signuplay).getVisibility());
        // The agree button stays disabled until the radio button is ticked.
        assertFalse(agree.isEnabled());
        rules.findViewById(R.id.radio).performClick();
        assertTrue(agree.isEnabled());
        agree.performClick();
        MatchSignUpActivity form = next(rules);
        // The rules screen finishes once the form opens, so backing out of the form does not
        // return to the rules.
        assertTrue(rules.isFinishing());
        assertEquals("", ((EditText) form.findViewById(R.id.playername)).getText().toString());
    }

    @Test
    public void theMostWatchedTabOrdersTheEntriesByViewsAndHidesTheJoinButton() throws Exception {
        MainActivity main = startApp();
        FestivalMainPageActivity home = open(main, "amaze://main-mf", null);
        // Both tabs and the entries must be present before a tab is tapped.
        runUntil(CLOCK_STEP, () -> tabs(home).size() == 2 && rows(home, R.id.festivalmainlistview, R.id.videotitle).equals(ENTRIES));

        tab(home, 1).performClick();
        // The expected order is by views, highest first, as the test name states.
        runUntil(CLOCK_STEP, () -> rows(home, R.id.festivalmainlistview, R.id.videotitle).equals(Arrays.asList(
                "Bach Partita No. 2 - Chaconne (excerpt)", "Rock drum fill challenge", "Moonlight Sonata, first movement",
                "Power chords for beginners", "Autumn Leaves - piano trio", "Folk tune on the fiddle")));
        // On the most watched tab the join button is hidden with INVISIBLE, not GONE, and it comes
        // back when the entries tab is chosen.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.join).getVisibility());

        tab(home, 0).performClick();
        runUntil(CLOCK_STEP, () -> rows(home, R.id.festivalmainlistview, R.id.videotitle).equals(ENTRIES));
        assertEquals(View.VISIBLE, home.findViewById(R.id.join).getVisibility());
    }

    @Test
    public void theEntriesFooterLoadsTheNextPageAndTheListEndsWithTheLastEntry() throws Exception {
        MainActivity main = startApp();
        logIn("13800000001");
        // One video entered 95 times more makes 101 entries, one past the server's page of 100.
        String video = serverData("video/set_upload_info?video_url=entry.mp4").getAsJsonObject().get("id").getAsString();
        // The competition name is URL-encoded because it is not ASCII. The id is repeated 95
        // times, comma-separated, to enter the same video 95 more times.
        serverData("master/sign_up_material?competition_id=" + URLEncoder.encode("青年组", "UTF-8")
                + "&video_urls=" + String.join(",", Collections.nCopies(95, video)));
        // The finally block deletes the uploaded video, so the 95 extra entries do not outlast
        // this test.
        try {
            FestivalMainPageActivity home = open(main, "amaze://main-mf", null);
            AdapterView<?> list = (AdapterView<?>) home.findViewById(R.id.festivalmainlistview);
            // With the 6 seeded entries plus 95 new ones there are 101 entries. The first page
            // holds 100 entries plus a footer row, which makes 101 rows.
            runUntil(CLOCK_STEP, () -> list.getAdapter() != null && list.getAdapter().getCount() == 101);
            // Row 100 is the footer until the next page comes.
            runUntil(CLOCK_STEP, () -> row(list, 100).findViewById(R.id.videotitle) != null);
            assertEquals(101, list.getAdapter().getCount());
            // Once the next page arrives, its single entry replaces the footer, so the count stays
            // at 101 and the last row is the sixth seeded entry.
            assertEquals(ENTRIES.get(5), ((TextView) row(list, 100).findViewById(R.id.videotitle)).getText().toString());
        } finally {
            serverData("video/delete?video_id=" + video);
        }
    }

    @Test
    public void joiningWhileLoggedOutAsksToLogIn() throws Exception {
        MainActivity main = startApp();
        // Logged out, the join button opens the login screen; it is identified by class name as a
        // string.
        logOut();
        FestivalMainPageActivity home = open(main, "amaze://main-mf", null);
        runUntil(CLOCK_STEP, () -> tabs(home).size() == 2);
        home.findViewById(R.id.join).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("com.selnevo.amaze.module.login.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void aPlayerWhoSignedUpBeforeIsOfferedToReuploadAndFindsTheFormFilledIn() throws Exception {
        MainActivity main = startApp();
        logIn("13800000002");
        // Marco signed up earlier.
        serverData("master/sign_up_material?competition_id=" + URLEncoder.encode("青年组", "UTF-8") + "&music_name=Riffs,Blues");

        // A user who has signed up before gets the reupload picture instead of the join picture.
        FestivalMainPageActivity home = open(main, "amaze://main-mf", null);
        ImageView join = (ImageView) home.findViewById(R.id.join);
        runUntil(CLOCK_STEP, () -> shownImage(join) == R.drawable.reupload_button_en);

        join.performClick();
        MatchSignUpActivity form = next(home);
        // The home is paused and stopped, as it would be behind the form, before the form's fields
        // are read.
        controller(home).pause().stop();
        // The earlier music_name value "Riffs,Blues" is split at the comma into the two song
        // fields, while the nickname is still empty.
        assertEquals("Riffs", ((EditText) form.findViewById(R.id.song_1)).getText().toString());
        assertEquals("Blues", ((EditText) form.findViewById(R.id.song_2)).getText().toString());
        assertEquals("", ((EditText) form.findViewById(R.id.playername)).getText().toString());
    }

    @Test
    public void theSignUpFormAsksForNameBirthdayAndPhotoBeforeTheEntryScreenAndTheFestivalHoldsIt() throws Exception {
        MainActivity main = startApp();
        logIn("13800000003");
        // The form is started directly, without going through the festival home.
        Activity form = startScreen(new Intent(main, MatchSignUpActivity.class));
        // The Next button is found by its text, not by an id.
        View next = viewWithText(form.getWindow().getDecorView(), "Next");

        // Each tap on Next reports only the first missing field, in this order: nickname, then
        // birthday, then picture. No screen starts until all three are given.
        next.performClick();
        assertEquals("Enter a nickname", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.playername)).setText("Kai Tan");
        next.performClick();
        assertEquals("Enter a valid birthday", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.birthday)).setText("2005-04-01");
        next.performClick();
        assertEquals("Choose a picture", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(form).getNextStartedActivity());

        // The form reads label then field, one control per gender.
        assertEquals(1, Collections.frequency(texts(form), "Male"));
        // Within song_1's parent, the video button comes directly before the song field, so the
        // form reads label first, then field.
        ViewGroup pieces = (ViewGroup) form.findViewById(R.id.song_1).getParent();
        assertEquals(pieces.indexOfChild(form.findViewById(R.id.matchvideoone)) + 1, pieces.indexOfChild(form.findViewById(R.id.song_1)));

        // Each camera button the identity screen shows opens the photo picker; the photo it hands
        // back fills the frame, the camera gone. The first piece comes back chosen.
        form.findViewById(R.id.identify).performClick();
        Intent identify = shadowOf(form).getNextStartedActivity();
        IdentificationActivity identity = startScreen(identify);
        layout(identity);
        int cameras = 0;
        Intent picker = null;
        // Of the four camera ids only the shown ones are tapped. Each tap must start the photo
        // picker, and exactly two are expected to be shown.
        for (int id : new int[] {R.id.certificatepho, R.id.selectpicture, R.id.certifiphonpimg, R.id.identificationselectpic}) {
            View camera = identity.findViewById(id);
            if (camera.isShown()) {
                cameras++;
                tap(identity, camera);
                // picker ends up holding the last picker intent, and the result below answers that
                // one.
                picker = shadowOf(identity).getNextStartedActivity();
                assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
            }
        }
        assertEquals(2, cameras);
        // A drawable from the source tree is handed back as the picked photo, through a file URI.
        shadowOf(identity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("src/main/res/drawable/ic_camera.png"))));
        ImageView photo = (ImageView) identity.findViewById(R.id.certificatepho);
        runUntil(CLOCK_STEP, () -> photo.getDrawable() != null);
        layout(identity);
        // After layout the photo is as wide as its parent, and the camera button no longer shows.
        assertEquals(((View) photo.getParent()).getWidth(), photo.getWidth());
        assertFalse(identity.findViewById(R.id.selectpicture).isShown());
        // The form then gets the identity screen's result and marks identification as done.
        shadowOf(form).receiveResult(identify, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/id.jpg")));
        assertEquals("Done", text(form, R.id.identificate));
        form.findViewById(R.id.matchvideoone).performClick();
        // The video picker is answered with no data. Afterwards only the first piece counts as
        // chosen, as videoexist1 and videoexist2 show below.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, null);

        ((EditText) form.findViewById(R.id.song_1)).setText("Etude");
        ((EditText) form.findViewById(R.id.song_2)).setText("Nocturne");
        next.performClick();
        // Submitting goes through the server, so the test waits until a started screen is queued
        // before taking it.
        runUntil(CLOCK_STEP, () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent entry = shadowOf(form).getNextStartedActivity();
        assertEquals(SelectMusicCountryActivity.class.getName(), entry.getComponent().getClassName());
        assertTrue(entry.getBooleanExtra("videoexist1", false));
        assertFalse(entry.getBooleanExtra("videoexist2", true));
        // The server's home page data holds the two song names joined with a comma, which shows
        // that the sign-up was stored.
        assertEquals("Etude,Nocturne", serverData("master/get_home_page").getAsJsonObject()
                .getAsJsonObject("form").get("name").getAsString());
    }

    @Test
    public void theResultsShowEachCompetitionsFinalistsWinnersAndTheTipOfAnUnannouncedPodium() throws Exception {
        MainActivity main = startApp();
        // The festival home opens the results so once the server marks them out.
        MatchResultActivity results = startScreen(new Intent(main, MatchResultActivity.class)
                .putExtra("classname1", "少年组").putExtra("classname2", "青年组"));
        ViewGroup podiums = (ViewGroup) results.findViewById(R.id.festivalresulttab);
        // Three podium tabs are expected, the first labelled Winners, and after layout each has a
        // non-zero width.
        runUntil(CLOCK_STEP, () -> podiums.getChildCount() == 3);
        assertEquals("Winners", ((TextView) podiums.getChildAt(0)).getText().toString());
        layout(results);
        for (int i = 0; i < 3; i++) {
            assertTrue(podiums.getChildAt(i).getWidth() > 0);
        }

        // They open on the highlighted podium's rows, the finalists of either competition.
        List<String> young = Arrays.asList("Power chords for beginners");
        // Which list fills first depends on the highlighted podium, so either competition's
        // finalists end the wait.
        runUntil(CLOCK_STEP, () -> rows(results, R.id.young_2list, R.id.videotitle).equals(young)
                || rows(results, R.id.child_2list, R.id.videotitle).equals(Arrays.asList("Folk tune on the fiddle")));
        // The looper is advanced 300 ms before each switch, so anything posted with a delay up to
        // then runs before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        results.findViewById(R.id.young_result).performClick();
        runUntil(CLOCK_STEP, () -> rows(results, R.id.young_2list, R.id.videotitle).equals(young));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        results.findViewById(R.id.child_result).performClick();
        runUntil(CLOCK_STEP, () -> rows(results, R.id.child_2list, R.id.videotitle).equals(Arrays.asList("Folk tune on the fiddle")));
        assertTrue(results.findViewById(R.id.child_2list).isShown());

        // The second podium is not announced yet. Choosing it shows the tip and hides the list
        // with INVISIBLE.
        podiums.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, results.findViewById(R.id.tiptext).getVisibility());
        assertEquals("Announced after the final", text(results, R.id.tiptext));
        assertEquals(View.INVISIBLE, results.findViewById(R.id.child_2list).getVisibility());

        // A winner's row shows the player with both pieces; a piece opens its vote page.
        podiums.getChildAt(0).performClick();
        runUntil(CLOCK_STEP, () -> results.findViewById(R.id.young_list).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The youth group's single winner has a row, its second half empty; the list fills the screen below the tabs.
        runUntil(CLOCK_STEP, () -> rows(results, R.id.young_list, R.id.resultplayername).equals(Arrays.asList("Sofia Chen")));
        // The youth winner has only one piece, so the second title of the row is empty.
        assertEquals("", ((TextView) row((AdapterView<?>) results.findViewById(R.id.young_list), 0).findViewById(R.id.youngeitemtitle)).getText().toString());
        layout(results);
        // After layout the winners list must be taller than 400 px, so that it fills the space
        // below the tabs.
        assertTrue(results.findViewById(R.id.young_list).getHeight() > 400);
        results.findViewById(R.id.child_result).performClick();
        AdapterView<?> winners = (AdapterView<?>) results.findViewById(R.id.child_list);
        runUntil(CLOCK_STEP, () -> rows(winners, R.id.resultplayername).equals(Arrays.asList("Lin Yue")));
        View winner = row(winners, 0);
        assertEquals("Autumn Leaves - piano trio", ((TextView) winner.findViewById(R.id.itemtitle)).getText().toString());
        assertEquals("Moonlight Sonata, first movement", ((TextView) winner.findViewById(R.id.youngeitemtitle)).getText().toString());
        // Tapping the second piece's cover opens the player for that video, with its id passed in
        // single_video_id_key.
        winner.findViewById(R.id.secondvideocover).performClick();
        Intent vote = shadowOf(results).getNextStartedActivity();
        assertEquals("com.selnevo.amaze.module.play.ScrollPlayActivity", vote.getComponent().getClassName());
        assertEquals("10001", vote.getStringExtra("single_video_id_key"));
    }

    @Test
    public void onceTheResultsArePublishedTheHomeOpensThem() throws Exception {
        MainActivity main = startApp();
        // Results are marked published for this test only, and the finally block reverses this for
        // the tests after it.
        server.publishFestivalResults(true);
        try {
            FestivalMainPageActivity home = open(main, "amaze://main-mf", null);
            ImageView join = (ImageView) home.findViewById(R.id.join);
            runUntil(CLOCK_STEP, () -> shownImage(join) == R.drawable.result_button_en);
            join.performClick();
            MatchResultActivity results = next(home);
            // Opened from the home, the results screen receives the competition names as extras.
            assertEquals("少年组", results.getIntent().getStringExtra("classname1"));
        } finally {
            server.publishFestivalResults(false);
        }
    }

    @Test
    public void theFestivalTabOfThePlayerOpensTheFestival() throws Exception {
        MainActivity main = startMain(600);
        views(main, R.id.videocover).get(0).performClick();
        ScrollPlayActivity player = openPlayer(main);
        ViewGroup channels = (ViewGroup) player.findViewById(R.id.toptabs);
        // Each channel's tag is a TextView holding its label. Every channel labelled Festival is
        // clicked, because the loop does not stop at the first match.
        for (int i = 0; i < channels.getChildCount(); i++) {
            if ("Festival".equals(((TextView) channels.getChildAt(i).getTag()).getText().toString())) {
                channels.getChildAt(i).performClick();
            }
        }
        assertEquals(MusicFestivalActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ helpers

    private static List<String> tabs(Activity home) {
        // Reads the label of each child of the tab strip, in order; each child is cast to
        // TextView.
        List<String> out = new ArrayList<>();
        ViewGroup layout = (ViewGroup) home.findViewById(R.id.festivaltab);
        for (int i = 0; i < layout.getChildCount(); i++) {
            out.add(((TextView) layout.getChildAt(i)).getText().toString());
        }
        return out;
    }

    private static View tab(Activity home, int index) {
        // getChildAt returns null for an index beyond the strip's children.
        return ((ViewGroup) home.findViewById(R.id.festivaltab)).getChildAt(index);
    }

    private static int shownImage(ImageView view) {
        // With no drawable the result is 0, which matches no resource id, so waits on a particular
        // picture keep polling.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
