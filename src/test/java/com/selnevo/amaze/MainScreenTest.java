package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.module.index.AddTabsActivity;
import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.amaze.module.index.RecommendChannelsActivity;
import com.selnevo.amaze.module.index.TabsActivity;
import com.selnevo.amaze.module.index.adapter.RecommendItemAdapter;
import com.selnevo.amaze.module.splash.SplashActivity;
import com.selnevo.support.framework.common.SessionManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 2: the main screen's five tabs, the recommended feed by channel, and following a channel in
 * the channel editor adds its page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths: the editor's names must fit their cells
    public void mainScreenShowsFiveTabsAndTheFeedAndAFollowedChannelGetsAPage() throws Exception {
        SplashActivity splash = launchSplash();
        runUntil(() -> !SessionManager.getInstance().getGuid().isEmpty());
        MainActivity main = open(splash, "amaze://main", null);
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        assertEquals(5, tabs.getTabWidget().getTabCount());

        // The recommend tab lists the stand-in's recommended cards.
        String feed = serverData("channel/get_card_list?channel_id=-1").toString();
        String firstTitle = feed.substring(feed.indexOf("\"name\":\"") + 8);
        firstTitle = firstTitle.substring(0, firstTitle.indexOf('"'));
        final String title = firstTitle;
        runUntil(() -> {
            layout(main);
            return texts(main).contains(title);
        });

        // Its cover is the server's picture (a 320x180 PNG), fetched and decoded off the main thread.
        ImageView cover = (ImageView) main.findViewById(R.id.videocover);
        runUntil(() -> {
            Drawable shown = cover.getDrawable();
            Bitmap bitmap = shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
            return bitmap != null && bitmap.getWidth() == 320 && bitmap.getHeight() == 180;
        });

        // The user's channels, however many, scroll so that each name reads whole.
        assertEquals(TabLayout.MODE_SCROLLABLE, ((TabLayout) main.findViewById(R.id.tablayout)).getTabMode());

        ViewPager pages = (ViewPager) main.findViewById(R.id.viewpager);
        int pagesBefore = pages.getAdapter().getCount();
        assertTrue(!texts(main.findViewById(R.id.tablayout)).contains("JAZZ"));

        // Follow Jazz in the channel editor, then leave it.
        main.findViewById(R.id.edit_tag).performClick();
        Intent editorIntent = shadowOf(main).peekNextStartedActivity();
        RecommendChannelsActivity editor = next(main);
        runUntil(() -> {
            layout(editor);
            return viewWithText(editor.getWindow().getDecorView(), "Jazz") != null;
        });
        // On a 320 dp wide phone each of my channels' names reads whole on one line of its cell.
        layout(editor, 320, 470);
        for (View name : views(editor, R.id.tagtext)) {
            assertEquals(1, ((TextView) name).getLineCount());
        }
        // The chip around the channel's name takes the tap.
        ((View) viewWithText(editor.getWindow().getDecorView(), "Jazz").getParent()).performClick();
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(main).receiveResult(editorIntent, Activity.RESULT_CANCELED, null);

        runUntil(() -> pages.getAdapter().getCount() == pagesBefore + 1);
        runUntil(() -> serverData("channel/get_my_list?guid=" + SessionManager.getInstance().getGuid()).toString().contains("Jazz"));

        // The player's channel grid (its "+"): the add tile's word shows, each delete mark fits its button.
        TabsActivity grid = open(main, "amaze://my-tabs", null);
        RecyclerView cells = (RecyclerView) grid.findViewById(R.id.recyclerview);
        runUntil(() -> {
            layout(grid);
            return cells.getChildCount() > 1 && cells.getChildCount() == cells.getAdapter().getItemCount();
        });
        assertNull(((ImageView) cells.getChildAt(cells.getChildCount() - 1).findViewById(R.id.linecover)).getDrawable());
        for (View delete : views(grid, R.id.delete)) {
            RectF mark = new RectF(((ImageView) delete).getDrawable().getBounds());
            ((ImageView) delete).getImageMatrix().mapRect(mark);
            assertTrue(mark.left >= 0 && mark.right <= delete.getWidth());
        }
    }

    @Test
    public void aPageLoadedAtTheFeedsEndGoesAboveTheCardsSeenWithTheRefreshRowBetween() throws Exception {
        MainActivity main = startApp();
        ViewPager pages = (ViewPager) main.findViewById(R.id.viewpager);
        Fragment tab = (Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
        RecyclerView feed = (RecyclerView) tab.getView().findViewById(R.id.main_recyclerview);
        RecommendItemAdapter cards = (RecommendItemAdapter) feed.getAdapter();
        runUntil(() -> cards.getItemCount() == 11);
        Card first = cards.getCard(0);

        // Scrolled to its end, the feed loads the last two of the stand-in's twelve videos.
        feed.smoothScrollToPosition(10);
        runUntil(() -> {
            wait(100);
            layout(main);
            return cards.getItemCount() == 14;
        });
        assertEquals(2, cards.getItemViewType(2));
        assertEquals(first.getDisplayId(), cards.getCard(3).getDisplayId());
        feed.scrollToPosition(2);
        layout(main);
        assertEquals(Arrays.asList(main.getString(R.string.refresh_seen_here)),
                texts(feed.findViewHolderForAdapterPosition(2).itemView));
    }

    @Test
    public void leavingAddChannelsBeforeItsListArrivesKeepsTheChannelsInTheGrid() throws Exception {
        MainActivity main = startApp();
        TabsActivity grid = open(main, "amaze://my-tabs", null);
        RecyclerView cells = (RecyclerView) grid.findViewById(R.id.recyclerview);
        runUntil(() -> {
            layout(grid);
            return cells.getChildCount() > 1 && cells.getChildCount() == cells.getAdapter().getItemCount();
        });
        int count = cells.getAdapter().getItemCount();

        // Back on the add screen before its channel list comes in (the looper does not run).
        cells.getChildAt(count - 1).findViewById(R.id.cover).performClick();
        AddTabsActivity add = Robolectric.buildActivity(AddTabsActivity.class,
                shadowOf(grid).getNextStartedActivity()).create().start().resume().get();
        add.finish();
        returnResult(grid, add);
        assertEquals(count, cells.getAdapter().getItemCount());
    }
}
