package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.selnevo.amaze.module.user.UserDisplayActivity;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountuimodule.ui.AddFriendRequestActivity;
import com.selnevo.support.accountuimodule.ui.NewFriendActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends AppTestBase {

    /**
     * Logging out after every test keeps one test's user from being logged in at the start of the
     * next.
     */
    @After
    public void leave() throws Exception {
        logOut();
    }

    @Test
    public void friendRequestFoundBySearchAndAcceptedListsEachAsTheOthersFriend() throws Exception {
        // Marco looks Sofia up by her phone number and asks her to be his friend.
        Activity main = startApp();
        logIn("13800000002");
        Activity friends = open(main, "amaze://me/friends", null);
        runUntil(() -> texts(friends).contains("Lin Yue"));
        // Each tap returns the screen started by the clicked view: add friend, then search, then
        // the found user's profile, then the request form.
        Activity add = tap(friends, R.id.next_nav);
        Activity search = tap(add, R.id.searchLayout);
        search(search, "13800000003");
        runUntil(() -> texts(search).contains("Sofia Chen"));
        Activity profile = tap(search, R.id.mainLayout);
        assertTrue(profile instanceof UserDisplayActivity);
        runUntil(() -> texts(profile).contains("Add friend"));
        Activity request = tap(profile, R.id.operation);
        assertTrue(request instanceof AddFriendRequestActivity);
        // The request message is filled in beforehand with the sender's name.
        assertEquals("Hi, I am Marco", ((EditText) request.findViewById(R.id.message)).getText().toString());
        request.findViewById(R.id.next_nav_text).performClick();
        runUntil(request::isFinishing);
        // The screen closes once the IM has the request; the server hears of it right after.
        settle();
        // The sender logs out before the other user logs in on the same app.
        logOut();

        // Sofia sees the request among her new friends and accepts it.
        logIn("13800000003");
        Activity herFriends = open(main, "amaze://me/friends", null);
        runUntil(() -> texts(herFriends).contains("New friends"));
        // Before accepting, the sender is not yet on her friends list.
        assertFalse(texts(herFriends).contains("Marco"));
        herFriends.findViewById(R.id.mainLayout).performClick();
        Activity newFriends = next(herFriends);
        assertTrue(newFriends instanceof NewFriendActivity);
        runUntil(() -> texts(newFriends).contains("Accept"));
        assertTrue(texts(newFriends).containsAll(Arrays.asList("Marco", "Hi, I am Marco")));
        // On the request row, the status view is the Accept button; its text changes to Added once
        // the request is accepted.
        newFriends.findViewById(R.id.status).performClick();
        runUntil(() -> texts(newFriends).contains("Added"));
        // As with the request, the server hears of the answer right after the IM.
        settle();

        // Pausing and resuming the friends screen makes it reload the list, which now includes the
        // new friend.
        controller(herFriends).pause().resume();
        runUntil(() -> texts(herFriends).contains("Marco"));

        // Back to the seeded state: they part as friends.
        account(listener -> AccountManager.getInstance().deleteFirend("1002", listener));
    }

    @Test
    @Config(shadows = FriendsTest.Album.class)
    public void aCodeReadFromAnAlbumPictureOpensThatUsersProfile() throws Exception {
        Activity main = startApp();
        Activity scan = open(main, "amaze://scan-qrcode", null);
        scan.findViewById(R.id.next_nav_text).performClick();
        // The user id 1003 is encoded as a 120 by 120 QR code.
        BitMatrix code = new QRCodeWriter().encode("1003", BarcodeFormat.QR_CODE, 120, 120);
        Album.picture = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        // Each of the 14400 pixels is set from the matrix at x = i % 120 and y = i / 120. For
        // example, i = 121 sets pixel (1, 1).
        for (int i = 0; i < 120 * 120; i++) {
            Album.picture.setPixel(i % 120, i / 120, code.get(i % 120, i / 120) ? Color.BLACK : Color.WHITE);
        }
        // The picker is answered with a content URI. The shadowed getBitmap returns Album.picture
        // whatever URI is given, so the scan decodes the generated code.
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Activity profile = next(scan);
        assertTrue(profile instanceof UserDisplayActivity);
        runUntil(() -> texts(profile).contains("Sofia Chen"));
    }

    /** The phone's album: the picture the user picks there. */
    @Implements(MediaStore.Images.Media.class)
    public static class Album {
        /**
         * Set by the test before the result is delivered; it is static, so it stays set after that
         * test.
         */
        static Bitmap picture;

        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            // Ignores both the resolver and the URI.
            return picture;
        }
    }

    @Test
    public void searchForAPhoneNobodyHasShowsTheServersAnswer() throws Exception {
        Activity main = startApp();
        logIn("13800000001");
        Activity search = open(main, "amaze://searchfriend", null);
        search(search, "13899999999");
        TextView error = search.findViewById(R.id.error);
        runUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("No such user", error.getText().toString());
        // A failed search shows the server's message and hides the user row with GONE.
        assertEquals(View.GONE, search.findViewById(R.id.mainLayout).getVisibility());
    }

    @Test
    public void aSearchThatFindsSomeoneAfterOneThatFoundNobodyShowsOnlyThatUser() throws Exception {
        Activity main = startApp();
        logIn("13800000001");
        Activity search = open(main, "amaze://searchfriend", null);
        search(search, "13899999999");
        TextView error = search.findViewById(R.id.error);
        runUntil(() -> error.getVisibility() == View.VISIBLE);

        search(search, "13800000003");
        runUntil(() -> texts(search).contains("Sofia Chen"));
        // A later successful search hides the error again, so only the found user shows.
        assertEquals(View.GONE, error.getVisibility());
        assertFalse(texts(search).contains("No such user"));
    }

    @Test
    public void theRemarkScreenOpenedWithoutAFriendClosesQuietly() throws Exception {
        Activity main = startApp();
        Activity remarkScreen = open(main, "amaze://friend-remark", null);
        // Opened without a user in the link, the remark screen finishes at once.
        assertTrue(remarkScreen.isFinishing());
    }

    @Test
    public void remarkIsCutToFourteenCharactersAndListedInsteadOfTheNickname() throws Exception {
        Activity main = startApp();
        logIn("13800000001");
        // Lin Yue's friends, listed by name; the IM knows them as friends too (one back end).
        Activity friends = open(main, "amaze://me/friends", null);
        runUntil(() -> texts(friends).containsAll(Arrays.asList("Marco", "Sofia Chen")));

        Activity info = open(friends, "amaze://friend-information?userid=1002&userimid=1002", null);
        runUntil(() -> texts(info).contains("Marco"));
        Activity remarkScreen = tap(info, R.id.remarkLayout);
        EditText remark = remarkScreen.findViewById(R.id.remark);
        runUntil(() -> "Marco".equals(remark.getText().toString()));
        remark.setText("Marco the guitar hero");
        // The 21-character text is cut to its first 14 characters: "Marco the guit".
        assertEquals("Marco the guit", remark.getText().toString());
        remarkScreen.findViewById(R.id.next_nav_text).performClick();
        runUntil(remarkScreen::isFinishing);
        // Saving finishes the screen with result code 200.
        assertEquals(200, shadowOf(remarkScreen).getResultCode());

        // Pausing and resuming each screen makes it reload, so the remark shows on both the
        // details screen and the list.
        controller(info).pause().resume();
        runUntil(() -> texts(info).contains("Marco the guit"));
        controller(friends).pause().resume();
        runUntil(() -> texts(friends).contains("Marco the guit"));
        // contains checks whole texts, so the bare nickname is gone even though the remark starts
        // with it.
        assertFalse(texts(friends).contains("Marco"));

        account(listener -> AccountManager.getInstance().setRemark("1002", "", listener));
    }

    @Test
    public void hidingMyMomentsFromAFriendIsKeptAndCanBeUndone() throws Exception {
        Activity main = startApp();
        logIn("13800000001");
        // The friend list keeps the friends' names for the screens that show them.
        open(main, "amaze://me/friends", null);
        // The test waits until the friend is stored locally, because the details screen reads
        // names from there.
        runUntil(() -> AccountManager.getInstance().hasUserInDatabase("1002"));

        Activity info = friendInformation(main);
        Switch hideMine = info.findViewById(R.id.hidememoments);
        assertFalse(hideMine.isChecked());
        // Changing the switch saves the choice, and settle lets that save finish before the screen
        // is opened again.
        hideMine.setChecked(true);
        settle();

        Activity again = friendInformation(main);
        // The reopened screen reads the setting back; the other moments switch stays off.
        assertTrue(((Switch) again.findViewById(R.id.hidememoments)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.hidetamoments)).isChecked());
        ((Switch) again.findViewById(R.id.hidememoments)).setChecked(false);
        settle();

        assertFalse(((Switch) friendInformation(main).findViewById(R.id.hidememoments)).isChecked());
    }

    /** Marco's friend details as Lin Yue sees them once the screen has asked the server. */
    private static Activity friendInformation(Activity from) throws Exception {
        // The screen is opened from a link, the test waits for the friend's name, and then
        // settles, so its switches show the server's values.
        Activity info = open(from, "amaze://friend-information?userid=1002&userimid=1002", null);
        runUntil(() -> texts(info).contains("Marco"));
        settle();
        return info;
    }

    /** Taps a view of a screen and launches the screen it starts. */
    private static Activity tap(Activity screen, int id) throws Exception {
        // Clicks the view and returns the next started screen, launched.
        screen.findViewById(id).performClick();
        return next(screen);
    }

    /** Types a phone number into the friend search and presses Enter. */
    private static void search(Activity screen, String phone) {
        EditText field = screen.findViewById(R.id.sreach_textview);
        field.setText(phone);
        // Only the key-down of Enter is sent; it alone must start the search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
