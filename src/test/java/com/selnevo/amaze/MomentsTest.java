/*
 * Exercises the moments tab, moment detail, publishing and topic screens under Robolectric, with a
 * tall window qualifier so that more of each list is laid out at once. Most tests start from the
 * moments tab opened by a logged-in account through momentsOfLinYue, which waits until the moment
 * in SOFIAS_MOMENT is drawn. Moments that a test needs are created and removed through
 * MomentManager by publishAsLoggedInUser and deleteMomentsSaying, which wait on boolean flags that
 * the callbacks set. Results passed between screens are handed over explicitly with the shadow's
 * receiveResult or returnResult, after startScreen has built the screen from the recorded intent.
 */
package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selnevo.amaze.module.login.LoginActivity;
import com.selnevo.moments_topic.R2;
import com.selnevo.moments_topic.manager.MomentManager;
import com.selnevo.moments_topic.model.BaseMomentListModel;
import com.selnevo.moments_topic.model.MomentModel;
import com.selnevo.moments_topic.model.UploadMomentBody;
import com.selnevo.moments_topic.ui.MomentsDetailActivity;
import com.selnevo.moments_topic.ui.MomentsTopicActivity;
import com.selnevo.moments_topic.ui.PublishMomentActivity;
import com.selnevo.moments_topic.ui.SelectTopicActivity;
import com.selnevo.moments_topic.ui.TopicIndexActivity;
import com.selnevo.moments_topic.ui.fragment.TestFragment;
import com.selnevo.support.framework.FrameworkApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Moments feed, publishing a moment, and topics (tab 2 of the main screen). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class MomentsTest extends AppTestBase {
    /**
     * Text of a moment that is already on the server. Seeing its row shows that the feed has
     * loaded.
     */
    private static final String SOFIAS_MOMENT = "My first recital video";

    @After
    public void leave() throws Exception {
        // Ends each test logged out, so that the next test does not start with this session.
        logOut();
    }

    /** Lin Yue logs in and opens the moments tab; returns it once its lists have loaded. */
    private static Activity momentsOfLinYue() throws Exception {
        Activity main = startApp();
        logIn("13800000001");
        Activity moments = open(main, "amaze://tab/moments", null);
        // Polls until the known moment's row appears, so callers get a feed in which rows can be
        // found by text.
        runUntil(() -> rowWith(moments, SOFIAS_MOMENT) != null);
        return moments;
    }

    // ---------------------------------------------------------------- the feed

    @Test
    public void likeAndCommentOnAMomentAreKeptByTheServer() throws Exception {
        Activity moments = momentsOfLinYue();
        View row = rowWith(moments, SOFIAS_MOMENT);
        TextView thumbUp = row.findViewById(R.id.thumbup);
        // The known moment starts with no likes. The count is compared as a string because the row
        // shows it as text.
        assertEquals("0", thumbUp.getText().toString());
        thumbUp.performClick();
        // The like goes to the server and the count changes asynchronously, so the test polls for
        // "1" before checking the thumb's selected state.
        runUntil(() -> "1".equals(thumbUp.getText().toString()));
        assertTrue(thumbUp.isSelected());

        // Commenting on a public moment goes to its detail page.
        row.findViewById(R.id.comment).performClick();
        Activity detail = next(moments);
        assertTrue(detail instanceof MomentsDetailActivity);
        runUntil(() -> texts(detail).contains(SOFIAS_MOMENT));
        // The user reads before typing: the first page of comments (none yet) has come by then.
        settle();
        detail.findViewById(R.id.commentPlaceholder).performClick();
        ((EditText) detail.findViewById(R.id.commentEditText)).setText("Lovely tone!");
        // Idling the main looper after setting the text lets text-change handlers run before Send
        // is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.commentSend).performClick();
        runUntil(() -> texts(detail).contains("Lovely tone!"));

        // A fresh feed shows what the server now holds.
        Activity again = open(moments, "amaze://tab/moments", null);
        runUntil(() -> rowWith(again, SOFIAS_MOMENT) != null);
        View fresh = rowWith(again, SOFIAS_MOMENT);
        TextView freshThumbUp = fresh.findViewById(R.id.thumbup);
        // A count of 1 and a selected thumb show that both the total and this account's own like
        // came back from the server. The comment button's text doubles as the comment count.
        assertEquals("1", freshThumbUp.getText().toString());
        assertTrue(freshThumbUp.isSelected());
        assertEquals("1", ((TextView) fresh.findViewById(R.id.comment)).getText().toString());

        // Taking the like back is kept too.
        freshThumbUp.performClick();
        runUntil(() -> "0".equals(freshThumbUp.getText().toString()));
        // A third fresh feed confirms that the unlike was stored on the server and not only in the
        // local counter.
        Activity third = open(moments, "amaze://tab/moments", null);
        runUntil(() -> rowWith(third, SOFIAS_MOMENT) != null);
        assertEquals("0", ((TextView) rowWith(third, SOFIAS_MOMENT).findViewById(R.id.thumbup)).getText().toString());
    }

    @Test
    public void aGuestIsAskedToLogInForFriendsMomentsAndGetsNone() throws Exception {
        Activity main = startApp();
        // Logging out before opening the tab makes the tab load as a guest.
        logOut();
        Activity moments = open(main, "amaze://tab/moments", null);
        runUntil(() -> rowWith(moments, SOFIAS_MOMENT) != null);

        TabLayout tabs = moments.findViewById(R.id.tablayout);
        // Tab index 3 is the friends tab, as the empty friends text below shows. Selecting it as a
        // guest starts LoginActivity, which is read from the shadow's next started intent.
        tabs.getTabAt(3).select();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(moments).getNextStartedActivity().getComponent().getClassName());
        // The friends list still renders, showing its empty-state row instead of moments.
        runUntil(() -> rowWith(moments, "Your friends have not posted yet") != null);
    }

    @Test
    public void theMomentsTabAndATopicFindTheirViewsByTheR2Ids() throws Exception {
        Activity moments = open(startApp(), "amaze://tab/moments", null);
        // The moments tab and a topic page must resolve views by the R2 ids of the moments_topic
        // module. The topic page is opened by link only to look up its header.
        assertTrue(moments.findViewById(R2.id.tabLayout) instanceof TabLayout);
        assertNotNull(moments.findViewById(R2.id.addFriend));
        assertNotNull(open(moments, "amaze://moments/topicDetail?id=2", null).findViewById(R2.id.header_layout));
    }

    @Test
    public void aBlankCommentIsNotSent() throws Exception {
        Activity moments = momentsOfLinYue();
        // The link opens the detail page of moment 1 directly. The poll waits for both the
        // moment's text and a comment already on it.
        Activity detail = open(moments, "amaze://moments/statusDetail?id=1&scrollToComment=true&meta=", null);
        runUntil(() -> texts(detail).containsAll(Arrays.asList(
                "#DailyPractice# two hours of scales, then Chopin.", "Which Chopin piece?")));
        // The number of texts on screen before sending is the baseline that must not grow.
        int shown = texts(detail).size();

        detail.findViewById(R.id.commentPlaceholder).performClick();
        ((EditText) detail.findViewById(R.id.commentEditText)).setText("   ");
        detail.findViewById(R.id.commentSend).performClick();
        // The toast is expected at once, before settle, so the blank check happens inside the
        // click handler.
        assertEquals("Write a comment first", ShadowToast.getTextOfLatestToast());
        settle();
        // The input area stays open so the user can correct the text.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.commentEditText_layout).getVisibility());
        assertEquals(shown, texts(detail).size());
    }

    @Test
    public void deletingMyMomentTakesItOffTheFeed() throws Exception {
        Activity moments = momentsOfLinYue();
        // The moment is published through MomentManager rather than through the UI. The tab is
        // then reopened so that the new moment is loaded.
        publishAsLoggedInUser("Scales again, sorry neighbours");
        Activity feed = open(moments, "amaze://tab/moments", null);
        runUntil(() -> rowWith(feed, "Scales again, sorry neighbours") != null);

        View row = rowWith(feed, "Scales again, sorry neighbours");
        // The RecyclerView is kept so that the test can check the list itself once the row's item
        // is removed.
        RecyclerView list = (RecyclerView) row.getParent();
        row.findViewById(R.id.deleteMoment).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        clickText(confirm.getWindow().getDecorView(), "OK");
        runUntil(() -> !texts(list).contains("Scales again, sorry neighbours"));
        // Reopening the feed checks that the deletion reached the server. The known moment is
        // awaited first, so a missing row means the moment was deleted, not that it is still
        // loading.
        Activity again = open(moments, "amaze://tab/moments", null);
        runUntil(() -> rowWith(again, SOFIAS_MOMENT) != null);
        assertNull(rowWith(again, "Scales again, sorry neighbours"));
    }

    @Test
    public void aTopicOneLetterInKeepsTheLetterAndALongMomentWithALateTopicIsCut() throws Exception {
        Activity moments = momentsOfLinYue();
        // The topic starts one character in, after the "A". The feed must draw this text whole,
        // with that letter kept.
        String oneIn = "A#GearTalk# new pick";
        // 150 x's, a space and the topic give 161 characters, so the topic starts at character
        // 152, past the cut.
        String longOne = "x".repeat(150) + " #GearTalk#";
        publishAsLoggedInUser(oneIn);
        publishAsLoggedInUser(longOne);
        // try/finally removes both moments even when an assertion fails, so they do not stay in
        // the feed.
        try {
            Activity feed = open(moments, "amaze://tab/moments", null);
            // The feed cuts a moment at 140 characters; the topic past the cut is not drawn.
            runUntil(() -> rowWith(feed, "x".repeat(140) + "...") != null);
            assertNotNull(rowWith(feed, oneIn));
        } finally {
            deleteMomentsSaying(oneIn);
            deleteMomentsSaying(longOne);
        }
    }

    @Test
    public void tappingTheCommentBarOfAMomentThatDidNotLoadOpensNoInput() throws Exception {
        Activity moments = momentsOfLinYue();
        // Moment id 999 is one the server does not return, so the detail page opens with no moment
        // loaded.
        Activity detail = open(moments, "amaze://moments/statusDetail?id=999&meta=", null);
        settle();
        // The bar's comment button stays shown with no moment loaded.
        View commentButton = detail.findViewById(R.id.commentImgLayout);
        assertTrue(commentButton.isShown());
        commentButton.performClick();
        settle();
        // The input area staying GONE shows that the tap is ignored while no moment is loaded.
        assertEquals(View.GONE, detail.findViewById(R.id.commentEditText_layout).getVisibility());
    }

    // ---------------------------------------------------------------- publishing

    @Test
    public void publishedMomentWithATopicLeadsTheFeedAndIsListedUnderItsTopic() throws Exception {
        Activity moments = momentsOfLinYue();
        moments.findViewById(R.id.addmoment).performClick();
        // The add button starts PublishMomentActivity for a result. The shadow records the intent,
        // and startScreen builds the screen from it.
        ShadowActivity.IntentForResult toPublish = shadowOf(moments).getNextStartedActivityForResult();
        Activity publish = startScreen(toPublish.intent);
        assertTrue(publish instanceof PublishMomentActivity);

        EditText text = publish.findViewById(R.id.editText);
        text.setText("New strings on the old guitar ");
        // The cursor is moved to the end, so the topic picked next is inserted after the typed
        // text. The trailing space keeps the topic apart from the last word.
        text.setSelection(text.length());
        publish.findViewById(R.id.addTopic).performClick();
        ShadowActivity.IntentForResult toTopics = shadowOf(publish).getNextStartedActivityForResult();
        Activity select = startScreen(toTopics.intent);
        assertTrue(select instanceof SelectTopicActivity);
        runUntil(() -> rowWith(select, "#GearTalk#") != null);
        clickText(rowWith(select, "#GearTalk#"), "#GearTalk#");
        // Picking a topic finishes the chooser at once. Its result code and intent are then
        // delivered to the publish screen explicitly.
        assertTrue(select.isFinishing());
        shadowOf(publish).receiveResult(toTopics.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("New strings on the old guitar #GearTalk#", text.getText().toString());

        // Send finishes the publish screen once the upload is done, so the test polls for this.
        // The result is passed back with no data intent.
        publish.findViewById(R.id.next_nav_text).performClick();
        runUntil(publish::isFinishing);
        shadowOf(moments).receiveResult(toPublish.intent, shadowOf(publish).getResultCode(), null);
        runUntil(() -> rowWith(moments, "New strings on the old guitar #GearTalk#") != null);
        RecyclerView latest = (RecyclerView) rowWith(moments, "New strings on the old guitar #GearTalk#").getParent();
        // The new moment must be the first child of its list, which puts it at the top of the
        // feed.
        assertTrue(texts(latest.getChildAt(0)).contains("New strings on the old guitar #GearTalk#"));

        Activity topic = open(moments, "amaze://moments/topicDetail?id=3", null);
        // The new moment must also appear on the page of topic 3.
        runUntil(() -> rowWith(topic, "New strings on the old guitar #GearTalk#") != null);

        deleteMomentsSaying("New strings on the old guitar #GearTalk#");
    }

    @Test
    public void sendIsOffWithoutTextAndTheCountLeavesOutOuterSpaces() throws Exception {
        Activity moments = momentsOfLinYue();
        Activity publish = open(moments, "amaze://publish-moment", null);
        TextView send = publish.findViewById(R.id.next_nav_text);
        EditText text = publish.findViewById(R.id.editText);
        // "Selected" is the screen's off state for Send.
        assertTrue(send.isSelected());
        // Whitespace alone keeps Send off, and clicking it does not finish the screen.
        text.setText("   ");
        assertTrue(send.isSelected());
        send.performClick();
        assertFalse(publish.isFinishing());
        // With two spaces on each side the counter reads 2 of 400, so only the trimmed length is
        // counted, and Send turns on.
        text.setText("  ab  ");
        assertFalse(send.isSelected());
        assertEquals("2/400", ((TextView) publish.findViewById(R.id.countTextView)).getText().toString());
    }

    @Test
    public void theVisibilityChooserOpensWithoutAListAndShowsTheChoiceMadeBefore() throws Exception {
        Activity moments = momentsOfLinYue();
        // Opened with no list it starts on "All".
        Activity bare = open(moments, "amaze://select-share-type", null);
        assertEquals(View.VISIBLE, bare.findViewById(R.id.all_select).getVisibility());

        Activity publish = open(moments, "amaze://publish-moment", null);
        publish.findViewById(R.id.shareto_layout).performClick();
        Activity select = startScreen(shadowOf(publish).getNextStartedActivityForResult().intent);
        // The private option is picked and confirmed, idling the looper after each click so the
        // handlers run. returnResult then hands the chooser's result to the publish screen.
        select.findViewById(R.id.private_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.next_nav_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        returnResult(publish, select);
        // Reopening the chooser from the same publish screen must start on the private choice, so
        // the publish screen passes its stored choice back in.
        publish.findViewById(R.id.shareto_layout).performClick();
        Activity again = startScreen(shadowOf(publish).getNextStartedActivityForResult().intent);
        assertEquals(View.VISIBLE, again.findViewById(R.id.private_select).getVisibility());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.all_select).getVisibility());
    }

    @Test
    public void theForwardLinkPublishesAForwardOfItsMoment() throws Exception {
        Activity moments = momentsOfLinYue();
        // The publish link with statusId=1 is navigated to directly, so the next started screen is
        // the publish screen for forwarding moment 1.
        FrameworkApplication.fromContext(moments).navigate(moments,
                "amaze://moments/publish?statusId=1&statusMessage=hi&statusType=text", null);
        Activity publish = next(moments);
        ((EditText) publish.findViewById(R.id.editText)).setText("Worth a look");
        publish.findViewById(R.id.next_nav_text).performClick();
        try {
            runUntil(publish::isFinishing);
            Activity feed = open(moments, "amaze://tab/moments", null);
            runUntil(() -> rowWith(feed, "Worth a look") != null);
            // The forward's row must also contain the text of moment 1, the moment being
            // forwarded.
            assertTrue(texts(rowWith(feed, "Worth a look")).contains("#DailyPractice# two hours of scales, then Chopin."));
        } finally {
            deleteMomentsSaying("Worth a look");
        }
    }

    // ---------------------------------------------------------------- topics

    @Test
    public void allTopicsOpenATopicWithItsMoments() throws Exception {
        Activity moments = momentsOfLinYue();
        moments.findViewById(R.id.allTopic).performClick();
        Activity topics = next(moments);
        assertTrue(topics instanceof TopicIndexActivity);
        runUntil(() -> texts(topics).containsAll(Arrays.asList("#DailyPractice#", "#FirstGig#", "#GearTalk#")));

        // The topic row is found by its name and tapped by text, which starts
        // MomentsTopicActivity.
        clickText(rowWith(topics, "#DailyPractice#"), "#DailyPractice#");
        Activity topic = next(topics);
        assertTrue(topic instanceof MomentsTopicActivity);
        runUntil(() -> rowWith(topic, "#DailyPractice# two hours of scales, then Chopin.") != null);
        assertTrue(texts(topic).contains("Post what you practised today."));
        // The known moment has no #DailyPractice# topic, so it must not appear on that topic's
        // page.
        assertNull(rowWith(topic, SOFIAS_MOMENT));
    }

    @Test
    public void joiningATopicStartsAMomentWithItsName() throws Exception {
        Activity moments = momentsOfLinYue();
        Activity topic = open(moments, "amaze://moments/topicDetail?id=2", null);
        runUntil(() -> texts(topic).contains("Stories from your first time on stage."));
        // "Join this topic" starts the publish screen for a result with the topic name already
        // filled in, so Send is on from the start.
        clickText(topic.getWindow().getDecorView(), "Join this topic");
        Activity publish = startScreen(shadowOf(topic).getNextStartedActivityForResult().intent);
        assertEquals("#FirstGig#", ((EditText) publish.findViewById(R.id.editText)).getText().toString());
        assertFalse(publish.findViewById(R.id.next_nav_text).isSelected());
    }

    /** A list whose first page says more follow; it counts the next pages asked for. */
    public static class CountingList extends TestFragment {
        /**
         * The last ids of the pages asked for after the first, in the order they were requested.
         */
        final List<String> asked = new ArrayList<>();

        /**
         * When isInit is true, the call goes to TestFragment, so the first page arrives and says
         * more pages follow. Any other call only records lastId, so the next page never finishes
         * loading during the test.
         */
        @Override
        public void loadMore(boolean isInit, String lastId) {
            if (isInit) {
                super.loadMore(true, lastId);
            } else {
                asked.add(lastId);
            }
        }
    }

    @Test
    public void stoppingAtTheEndAgainWhileTheNextPageLoadsAsksForItOnce() throws Exception {
        // A bare FragmentActivity hosts the list, which tests the paging apart from the app's own
        // screens.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        CountingList list = new CountingList();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        layout(host);
        RecyclerView rows = list.getView().findViewById(R.id.main_recyclerview);
        // Each scroll-and-stop reaches the end of the one-page list. The first request for the
        // next page never completes, so the second stop falls while it is still loading and must
        // not ask again, leaving exactly one entry.
        for (int i = 0; i < 2; i++) {
            rows.smoothScrollBy(0, 1);
            rows.stopScroll();
        }
        assertEquals(1, list.asked.size());
    }

    // ---------------------------------------------------------------- helpers

    /** Publishes a text moment through the app's moment code, as the logged-in user. */
    private static void publishAsLoggedInUser(String message) throws Exception {
        UploadMomentBody body = new UploadMomentBody();
        body.setText(message);
        // A one-element array is a flag the callback can set, since captured locals must be
        // effectively final. runUntil polls the flag.
        final boolean[] done = new boolean[1];
        MomentManager.getInstance().publishMoment(body, callback(done));
        runUntil(() -> done[0]);
    }

    /** Deletes the logged-in user's moments with this text through the app's moment code. */
    private static void deleteMomentsSaying(final String message) throws Exception {
        final List<Long> ids = new ArrayList<>();
        final boolean[] listed = new boolean[1];
        // Only moments on the page this call returns are matched, comparing the whole text with
        // equals.
        MomentManager.getInstance().getStatusUpToDateList("", new MomentManager.CallbackReturnTListener<BaseMomentListModel<MomentModel>>() {
            @Override
            public void success(BaseMomentListModel<MomentModel> list) {
                for (MomentModel m : list.getData()) {
                    if (message.equals(m.getBasicStatus().getMessage())) {
                        ids.add(m.getBasicStatus().getDisplayId());
                    }
                }
                listed[0] = true;
            }

            @Override
            public void errorMsg(String errorMsg) {
                // Errors become an AssertionError, so a failed listing is not mistaken for having
                // nothing to delete.
                throw new AssertionError(errorMsg);
            }
        });
        runUntil(() -> listed[0]);
        // Each delete is waited for before the next one starts.
        for (Long id : ids) {
            final boolean[] done = new boolean[1];
            MomentManager.getInstance().deleteMoment(id, callback(done));
            runUntil(() -> done[0]);
        }
    }

    /**
     * Builds the callback shared by publishing and deleting: success sets done[0] for the caller's
     * runUntil, and an error message becomes an AssertionError.
     */
    private static MomentManager.CallbackListener callback(final boolean[] done) {
        return new MomentManager.CallbackListener() {
            @Override
            public void success() {
                done[0] = true;
            }

            @Override
            public void errorMsg(String errorMsg) {
                throw new AssertionError(errorMsg);
            }
        };
    }

}
