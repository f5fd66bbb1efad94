/*
 * Covers managing the logged-in account's uploaded videos and its favourites under Robolectric.
 * Videos and favourites are created on the server before the screens open. Each test then finds
 * its row by name, acts through the screen's edit button, long-press menu and dialogs, and reads
 * the server back through myVideo or serverData to check what was stored. The visibility options
 * are reached by their image ids, and the values stored for them are checked as integers.
 */
package com.selnevo.amaze;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.selnevo.amaze.module.me.EditMyVideoInfoActivity;
import com.selnevo.amaze.module.me.MyCollectionActivity;
import com.selnevo.amaze.module.me.MyVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 14 (manage my videos) and 15 (favourites). */
@RunWith(RobolectricTestRunner.class)
public class MyVideosTest extends AppTestBase {

    @Test
    public void editingAWorkSavesItsTitleAndVisibility() throws Exception {
        Activity main = startApp();
        logIn("13800000004");
        // uploadedVideo returns the server id, which is used later to find the stored card even
        // after the title has changed.
        String id = uploadedVideo("Brush warm-up");
        MyVideoActivity mine = open(main, "amaze://me/videoes", null);
        runUntil(() -> {
            layout(mine);
            return rowWith(mine, "Brush warm-up") != null;
        });
        View row = rowWith(mine, "Brush warm-up");

        row.findViewById(R.id.edit_video).performClick();
        EditMyVideoInfoActivity edit = next(mine);
        ((EditText) edit.findViewById(R.id.edit_pl_title)).setText("Brush warm-up, take 2");
        // image_2 is the option stored as visible 1, which the list shows as friends_only.
        edit.findViewById(R.id.image_2).performClick();
        settle();
        // right_text_but saves the changes. The screen finishes once the save is done, so the test
        // polls for this.
        edit.findViewById(R.id.right_text_but).performClick();
        runUntil(edit::isFinishing);

        JsonObject card = myVideo("id", id);
        assertEquals("Brush warm-up, take 2", card.get("name").getAsString());
        assertEquals(1, card.get("visible").getAsInt());
        // Pausing and resuming the list screen is expected to load it again, so the new title is
        // also checked on the list.
        controller(mine).pause().resume();
        runUntil(() -> {
            layout(mine);
            return rowWith(mine, "Brush warm-up, take 2") != null;
        });
        View edited = rowWith(mine, "Brush warm-up, take 2");
        assertTrue(texts(edited).contains(mine.getString(R.string.friends_only)));
    }

    @Test
    public void changingOnlyTheVisibilityOfAWorkKeepsItsTitleAndDescription() throws Exception {
        Activity main = startApp();
        logIn("13800000004");
        // The video is uploaded with visible=0 and a description, so the test can see that both
        // the title and the description survive a save that changes only visibility.
        String id = serverData("video/set_upload_info?visible=0&video_url=fixture.mp4&name=Scales&description=Daily%20scales")
                .getAsJsonObject().get("id").getAsString();
        MyVideoActivity mine = open(main, "amaze://me/videoes", null);
        runUntil(() -> {
            layout(mine);
            return rowWith(mine, "Scales") != null;
        });

        rowWith(mine, "Scales").findViewById(R.id.edit_video).performClick();
        EditMyVideoInfoActivity edit = next(mine);
        // image_3 is the option stored as visible 2.
        edit.findViewById(R.id.image_3).performClick();
        settle();
        edit.findViewById(R.id.right_text_but).performClick();
        runUntil(edit::isFinishing);

        JsonObject card = myVideo("id", id);
        assertEquals(2, card.get("visible").getAsInt());
        assertEquals("Scales", card.get("name").getAsString());
        assertEquals("Daily scales", card.get("description").getAsString());
    }

    @Test
    public void deletingAWorkAfterConfirmingRemovesIt() throws Exception {
        Activity main = startApp();
        logIn("13800000004");
        String id = uploadedVideo("Short-lived groove");
        MyVideoActivity mine = open(main, "amaze://me/videoes", null);
        runUntil(() -> {
            layout(mine);
            return rowWith(mine, "Short-lived groove") != null;
        });
        View row = rowWith(mine, "Short-lived groove");

        row.performLongClick();
        // The long press opens a menu whose first item leads to the delete confirmation, whose
        // title is is_delete_work.
        shadowOf(latestAlert()).clickOnItem(0);
        AlertDialog confirm = latestAlert();
        assertEquals(mine.getString(R.string.is_delete_work), shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        runUntil(() -> !texts(mine).contains("Short-lived groove"));
        // A null result here means the id is no longer among the account's videos on the server.
        assertNull(myVideo("id", id));
    }

    @Test
    public void removingAFavouriteTakesItOffTheListAndTheServer() throws Exception {
        Activity main = startApp();
        logIn("13800000004");
        // Video 10002 is added to favourites on the server first, so the list has a row to remove.
        serverData("video/add_to_favourite?video_id=10002");
        MyCollectionActivity favourites = open(main, "amaze://me/favourites", null);
        runUntil(() -> {
            layout(favourites);
            return rowWith(favourites, "Riff of the week #12") != null;
        });
        View row = rowWith(favourites, "Riff of the week #12");

        // The long press goes to the row's cover view, which opens the remove menu.
        row.findViewById(R.id.videocover).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue("the remove menu shows", menu != null && menu.isShowing());
        ListView items = (ListView) views(menu.getWindow().getDecorView(), ListView.class::isInstance).get(0);
        assertEquals(favourites.getString(R.string.not_collect), items.getAdapter().getItem(0));
        // performItemClick with a null view at position 0 picks the not_collect item checked
        // above.
        items.performItemClick(null, 0, 0);

        // With the favourite removed, the list shows its blank_collect empty text and the server's
        // favourite list has no entries.
        runUntil(() -> texts(favourites).contains(favourites.getString(R.string.blank_collect)));
        assertEquals(0, serverData("video/get_favourite_list").getAsJsonObject().getAsJsonArray("data").size());
    }

    @Test
    public void favouritesCloseWhenNobodyIsLoggedIn() throws Exception {
        Activity main = startApp();
        logOut();
        MyCollectionActivity favourites = open(main, "amaze://me/favourites", null);
        // With no session the screen finishes itself on start, so isFinishing is already true
        // right after opening.
        assertTrue(favourites.isFinishing());
    }

    /** A video of the logged-in user, uploaded before the test (as if from another phone). */
    private static String uploadedVideo(String name) throws Exception {
        // Only spaces are encoded, as %20, which is enough for the names these tests pass in. The
        // server's id for the new video is returned.
        return serverData("video/set_upload_info?visible=0&video_url=fixture.mp4&name=" + name.replace(" ", "%20"))
                .getAsJsonObject().get("id").getAsString();
    }

    private static AlertDialog latestAlert() {
        // Used for both the long-press menu and the delete confirmation, which are expected to be
        // AlertDialogs.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
