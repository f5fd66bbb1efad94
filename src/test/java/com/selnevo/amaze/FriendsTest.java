package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends AppTestBase {

    @After
    public void logOut() throws Exception {
        AppScreens.logOut();
    }

    @Test
    public void friendRequestFoundBySearchAndAcceptedListsEachAsTheOthersFriend() throws Exception {
        // Marco looks Sofia up by her phone number and asks her to be his friend.
        Activity main = AppScreens.startApp();
        assertNull(AppScreens.logIn("13800000002", "123456"));
        Activity friends = AppScreens.open(main, "amaze://me/friends");
        runUntil(() -> AppScreens.texts(friends).contains("Lin Yue"));
        Activity add = tap(friends, R.id.next_nav);
        Activity search = tap(add, R.id.searchLayout);
        search(search, "13800000003");
        runUntil(() -> AppScreens.texts(search).contains("Sofia Chen"));
        Activity profile = tap(search, R.id.mainLayout);
        assertTrue(profile instanceof UserDisplayActivity);
        runUntil(() -> AppScreens.texts(profile).contains("Add friend"));
        Activity request = tap(profile, R.id.operation);
        assertTrue(request instanceof AddFriendRequestActivity);
        assertEquals("Hi, I am Marco", ((EditText) request.findViewById(R.id.message)).getText().toString());
        request.findViewById(R.id.next_nav_text).performClick();
        runUntil(request::isFinishing);
        // The screen closes once the IM has the request; the server hears of it right after.
        AppScreens.settle();
        AppScreens.logOut();

        // Sofia sees the request among her new friends and accepts it.
        assertNull(AppScreens.logIn("13800000003", "123456"));
        ActivityController<? extends Activity> herFriends = AppScreens.openScreen(main, "amaze://me/friends");
        runUntil(() -> AppScreens.texts(herFriends.get()).contains("New friends"));
        assertFalse(AppScreens.texts(herFriends.get()).contains("Marco"));
        herFriends.get().findViewById(R.id.mainLayout).performClick();
        Activity newFriends = AppScreens.launch(shadowOf(herFriends.get()).getNextStartedActivity());
        assertTrue(newFriends instanceof NewFriendActivity);
        runUntil(() -> AppScreens.texts(newFriends).contains("Accept"));
        assertTrue(AppScreens.texts(newFriends).containsAll(Arrays.asList("Marco", "Hi, I am Marco")));
        newFriends.findViewById(R.id.status).performClick();
        runUntil(() -> AppScreens.texts(newFriends).contains("Added"));
        // As with the request, the server hears of the answer right after the IM.
        AppScreens.settle();

        herFriends.pause().resume();
        runUntil(() -> AppScreens.texts(herFriends.get()).contains("Marco"));

        // Back to the seeded state: they part as friends.
        final boolean[] parted = new boolean[1];
        AccountManager.getInstance().deleteFirend("1002", callback(parted));
        runUntil(() -> parted[0]);
    }

    @Test
    @Config(shadows = FriendsTest.Album.class)
    public void aCodeReadFromAnAlbumPictureOpensThatUsersProfile() throws Exception {
        Activity main = AppScreens.startApp();
        Activity scan = AppScreens.open(main, "amaze://scan-qrcode");
        scan.findViewById(R.id.next_nav_text).performClick();
        BitMatrix code = new QRCodeWriter().encode("1003", BarcodeFormat.QR_CODE, 120, 120);
        Album.picture = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 120 * 120; i++) {
            Album.picture.setPixel(i % 120, i / 120, code.get(i % 120, i / 120) ? Color.BLACK : Color.WHITE);
        }
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Activity profile = AppScreens.launch(shadowOf(scan).getNextStartedActivity());
        assertTrue(profile instanceof UserDisplayActivity);
        runUntil(() -> AppScreens.texts(profile).contains("Sofia Chen"));
    }

    /** The phone's album: the picture the user picks there. */
    @Implements(MediaStore.Images.Media.class)
    public static class Album {
        static Bitmap picture;

        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            return picture;
        }
    }

    @Test
    public void searchForAPhoneNobodyHasShowsTheServersAnswer() throws Exception {
        Activity main = AppScreens.startApp();
        assertNull(AppScreens.logIn("13800000001", "123456"));
        Activity search = AppScreens.open(main, "amaze://searchfriend");
        search(search, "13899999999");
        TextView error = search.findViewById(R.id.error);
        runUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("No such user", error.getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.mainLayout).getVisibility());
    }

    @Test
    public void remarkIsCutToFourteenCharactersAndListedInsteadOfTheNickname() throws Exception {
        Activity main = AppScreens.startApp();
        assertNull(AppScreens.logIn("13800000001", "123456"));
        // Lin Yue's friends, listed by name; the IM knows them as friends too (one back end).
        ActivityController<? extends Activity> friends = AppScreens.openScreen(main, "amaze://me/friends");
        runUntil(() -> AppScreens.texts(friends.get()).containsAll(Arrays.asList("Marco", "Sofia Chen")));

        ActivityController<? extends Activity> info = AppScreens.openScreen(friends.get(), "amaze://friend-information?userid=1002&userimid=1002");
        runUntil(() -> AppScreens.texts(info.get()).contains("Marco"));
        Activity remarkScreen = tap(info.get(), R.id.remarkLayout);
        EditText remark = remarkScreen.findViewById(R.id.remark);
        runUntil(() -> "Marco".equals(remark.getText().toString()));
        remark.setText("Marco the guitar hero");
        assertEquals("Marco the guit", remark.getText().toString());
        remarkScreen.findViewById(R.id.next_nav_text).performClick();
        runUntil(remarkScreen::isFinishing);
        assertEquals(200, shadowOf(remarkScreen).getResultCode());

        info.pause().resume();
        runUntil(() -> AppScreens.texts(info.get()).contains("Marco the guit"));
        friends.pause().resume();
        runUntil(() -> AppScreens.texts(friends.get()).contains("Marco the guit"));
        assertFalse(AppScreens.texts(friends.get()).contains("Marco"));

        final boolean[] reset = new boolean[1];
        AccountManager.getInstance().setRemark("1002", "", callback(reset));
        runUntil(() -> reset[0]);
    }

    @Test
    public void hidingMyMomentsFromAFriendIsKeptAndCanBeUndone() throws Exception {
        Activity main = AppScreens.startApp();
        assertNull(AppScreens.logIn("13800000001", "123456"));
        // The friend list keeps the friends' names for the screens that show them.
        AppScreens.open(main, "amaze://me/friends");
        runUntil(() -> AccountManager.getInstance().hasUserInDatabase("1002"));

        Activity info = friendInformation(main);
        Switch hideMine = info.findViewById(R.id.hidememoments);
        assertFalse(hideMine.isChecked());
        hideMine.setChecked(true);
        AppScreens.settle();

        Activity again = friendInformation(main);
        assertTrue(((Switch) again.findViewById(R.id.hidememoments)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.hidetamoments)).isChecked());
        ((Switch) again.findViewById(R.id.hidememoments)).setChecked(false);
        AppScreens.settle();

        assertFalse(((Switch) friendInformation(main).findViewById(R.id.hidememoments)).isChecked());
    }

    /** Marco's friend details as Lin Yue sees them once the screen has asked the server. */
    private static Activity friendInformation(Activity from) throws Exception {
        Activity info = AppScreens.open(from, "amaze://friend-information?userid=1002&userimid=1002");
        runUntil(() -> AppScreens.texts(info).contains("Marco"));
        AppScreens.settle();
        return info;
    }

    /** Taps a view of a screen and launches the screen it starts. */
    private static Activity tap(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        return AppScreens.launch(shadowOf(screen).getNextStartedActivity());
    }

    /** Types a phone number into the friend search and presses Enter. */
    private static void search(Activity screen, String phone) {
        EditText field = screen.findViewById(R.id.sreach_textview);
        field.setText(phone);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static AccountManager.CallbackListener callback(final boolean[] done) {
        return new AccountManager.CallbackListener() {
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
