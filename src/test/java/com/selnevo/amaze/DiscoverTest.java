/*
 * Tests the discover tab and the playlist screens: the banner, the charts pager, the most-watched
 * list, playlist rows with their tags and links, and an unknown playlist id. Navigation is checked
 * through the next started intent. Starting playback from a list is checked through the state left
 * behind: the tab and position in PlayManager and the cards kept in CardCache under that tab's
 * display id. firstClickable and currentPage reach views nested in tag groups and in pagers, and
 * views inside lists are read with the row and rows helpers.
 */
package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selnevo.amaze.model.paging.CardCache;
import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.amaze.module.play.player.PlayManager;
import com.selnevo.amaze.module.rank.PlayListActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

// A tall screen, so the discover list lays out all its rows.
@Config(qualifiers = "w360dp-h1200dp")
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest extends AppTestBase {

    @Test
    public void theDiscoverTabShowsItsListsAndABannerOpensItsPlaylist() throws Exception {
        MainActivity main = startApp();
        main.selectDiscoverTab();
        // Both titles are awaited because the sections load asynchronously and may show up at
        // different times.
        runUntil(CLOCK_STEP, () -> main.findViewById(R.id.typeTitleView) != null && main.findViewById(R.id.typeTwoTitle) != null);
        assertEquals("Most watched", text(main, R.id.typeTwoTitle));
        // The most-watched list holds six rows.
        assertEquals(6, ((ViewGroup) main.findViewById(R.id.discoverItemList)).getChildCount());
        assertEquals("Charts", text(main, R.id.typeTitleView));
        assertEquals("Recommend chart", text(main, R.id.itemTitleView));

        // The banner starts on the first playlist.
        ViewPager banner = (ViewPager) main.findViewById(R.id.discoverBannerPager);
        // Polls until the shown page's tag is even, the state in which the test takes the banner
        // to be on its first playlist. The cast means every page must carry an Integer tag.
        runUntil(CLOCK_STEP, () -> (Integer) currentPage(banner).getTag() % 2 == 0);
        currentPage(banner).performClick();
        PlayListActivity playlist = next(main);
        AdapterView<?> list = (AdapterView<?>) playlist.findViewById(R.id.listview);
        runUntil(CLOCK_STEP, () -> rows(list, R.id.title).equals(Arrays.asList(
                "Moonlight Sonata, first movement", "Autumn Leaves - piano trio", "Pop ballad, live")));
        assertEquals(Arrays.asList("Piano nights"), rows(list, R.id.bigtitle));
        // A playlist shows the share icon, while the chart screen below hides it.
        assertEquals(View.VISIBLE, playlist.findViewById(R.id.share_icon).getVisibility());
    }

    @Test
    public void aChartOpensItsChannelsRankingByViewsAndAVideoThereStartsThePlayerOnIt() throws Exception {
        MainActivity main = startApp();
        main.selectDiscoverTab();
        runUntil(CLOCK_STEP, () -> main.findViewById(R.id.typeThreeViewPager) != null);
        ViewPager charts = (ViewPager) main.findViewById(R.id.typeThreeViewPager);
        // Swiped on to the fourth chart: Recommend, Pop, Classical, Rock.
        charts.setCurrentItem(charts.getCurrentItem() + 3);
        runUntil(CLOCK_STEP, () -> "Rock chart".equals(text(main, R.id.itemTitleView)));
        currentPage(charts).findViewById(R.id.dynamic_view).performClick();

        PlayListActivity rank = next(main);
        AdapterView<?> list = (AdapterView<?>) rank.findViewById(R.id.listview);
        runUntil(CLOCK_STEP, () -> rows(list, R.id.videotitle).equals(Arrays.asList(
                "Rock drum fill challenge", "Power chords for beginners", "Riff of the week #12")));
        assertEquals("Rock", text(rank, R.id.title));
        assertEquals(View.GONE, rank.findViewById(R.id.share_icon).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.author_info).getVisibility());

        row(list, 1).findViewById(R.id.videocover).performClick();
        Intent play = shadowOf(rank).getNextStartedActivity();
        assertEquals("com.selnevo.amaze.module.play.ScrollPlayActivity", play.getComponent().getClassName());
        // A chart plays under the display id "__!rank__" plus the chart's number, and position 1
        // is the second row that was tapped.
        assertEquals("__!rank__3", PlayManager.getInstance().getTab().getDisplayId());
        assertEquals(1, PlayManager.getInstance().getPosition());
        // All three rows of the chart are cached under the same id, so the player can move between
        // them.
        assertEquals(3, CardCache.getInstance().get("__!rank__3").size());
    }

    @Test
    public void aMostWatchedVideoOpensThePlayerOnThatVideo() throws Exception {
        MainActivity main = startApp();
        main.selectDiscoverTab();
        runUntil(CLOCK_STEP, () -> main.findViewById(R.id.discoverItemList) != null);
        ((ViewGroup) main.findViewById(R.id.discoverItemList)).getChildAt(1).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals("com.selnevo.amaze.module.play.ScrollPlayActivity", play.getComponent().getClassName());
        assertEquals("10006", play.getStringExtra("single_video_id_key"));
    }

    @Test
    public void aPlaylistVideoPlaysThePlaylistFromThereAndATagSearchesItsWord() throws Exception {
        MainActivity main = startApp();
        PlayListActivity playlist = open(main, "amaze://playlist?id=p2", null);
        AdapterView<?> list = (AdapterView<?>) playlist.findViewById(R.id.listview);
        // Playlist p2 shows four title rows once it has loaded.
        runUntil(CLOCK_STEP, () -> rows(list, R.id.title).size() == 4);

        // Adapter row 2 ends up as position 1 in PlayManager, and card 1 of the cache is the
        // second playlist video, so adapter rows and playlist positions differ by one here.
        row(list, 2).findViewById(R.id.item_background).performClick();
        Intent play = shadowOf(playlist).getNextStartedActivity();
        assertEquals("com.selnevo.amaze.module.play.ScrollPlayActivity", play.getComponent().getClassName());
        assertEquals("__!playlist_p2", PlayManager.getInstance().getTab().getDisplayId());
        assertEquals("Loud and proud", PlayManager.getInstance().getTab().getName());
        assertEquals(1, PlayManager.getInstance().getPosition());
        assertEquals("Power chords for beginners", CardCache.getInstance().get("__!playlist_p2").get(1).getName());

        // The row's first tag searches its word among playlists.
        ViewGroup tags = (ViewGroup) row(list, 2).findViewById(R.id.play_list_item_tag);
        firstClickable(tags).performClick();
        Intent search = shadowOf(playlist).getNextStartedActivity();
        assertEquals("com.selnevo.amaze.module.search.SearchActivity", search.getComponent().getClassName());
        // The tag word is passed with a leading # as the query, and the playlist scope goes in a
        // separate extra.
        assertEquals("#rock", search.getStringExtra("_query"));
        assertEquals("playlist", search.getStringExtra("query__param"));
    }

    @Test
    public void aPlaylistLinksToTheOtherPlaylists() throws Exception {
        MainActivity main = startApp();
        PlayListActivity playlist = open(main, "amaze://playlist?id=p2", null);
        AdapterView<?> list = (AdapterView<?>) playlist.findViewById(R.id.listview);
        runUntil(CLOCK_STEP, () -> rows(list, R.id.links_title).equals(Arrays.asList("More playlists")));
        // The links sit in the second-to-last adapter row.
        ViewGroup links = (ViewGroup) row(list, list.getAdapter().getCount() - 2).findViewById(R.id.links_layout);
        // Only one other playlist is linked, so the one being shown is not listed among its own
        // links.
        assertEquals(1, links.getChildCount());
        assertEquals("Piano nights", ((TextView) links.getChildAt(0)).getText().toString());

        links.getChildAt(0).performClick();
        PlayListActivity other = next(playlist);
        AdapterView<?> otherList = (AdapterView<?>) other.findViewById(R.id.listview);
        runUntil(CLOCK_STEP, () -> rows(otherList, R.id.bigtitle).equals(Arrays.asList("Piano nights")));
    }

    @Test
    public void anUnknownPlaylistShowsTheServersMessageAndNoRows() throws Exception {
        MainActivity main = startApp();
        PlayListActivity playlist = open(main, "amaze://playlist?id=p9", null);
        runUntil(CLOCK_STEP, () -> "No such playlist".equals(ShadowToast.getTextOfLatestToast()));
        // The adapter is empty, so no rows are shown for the unknown id.
        assertEquals(0, ((AdapterView<?>) playlist.findViewById(R.id.listview)).getAdapter().getCount());
    }

    /**
     * Searches depth-first, checking a view before its children, and returns the first view with a
     * click listener, or null when none of the views has one.
     */
    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page the pager shows at its current item (its adapter's object for that position). */
    static View currentPage(ViewPager pager) {
        // The cast assumes the pager's adapter uses the page View itself as the object it returns
        // for each position.
        return (View) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }
}
