package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Switch;

import com.selnevo.amaze.model.setting.SettingsData;
import com.selnevo.amaze.model.setting.SettingsManager;
import com.selnevo.amaze.module.index.ForceLogoutActivity;
import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.amaze.module.login.LoginActivity;
import com.selnevo.amaze.module.me.BindPhoneActivity;
import com.selnevo.amaze.module.me.ChangePasswordActivity;
import com.selnevo.amaze.module.me.PushSettingActivity;
import com.selnevo.amaze.module.me.SettingActivity;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.crypto.Md5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    // ---------------------------------------------------------------- settings and account security

    @Test
    public void settingsShowTheAccountAndLogOut() throws Exception {
        logIn("13900000101");
        // The token is kept so that, after logout, the server can be asked whether it still
        // accepts it.
        String token = AccountManager.getInstance().getSelfAccessToken();
        MainActivity main = startApp();
        main.selectMeTab();
        click(shown(main, R.id.setting));
        SettingActivity settings = next(main);
        controller(main).pause();

        // The bound phone is shown as the label plus the number, and its row is disabled because a
        // phone is already bound.
        runUntil(() -> (string(R.string.phone_num) + "13900000101").equals(text(settings, R.id.bindphone_info)));
        assertFalse(settings.findViewById(R.id.phone).isEnabled());
        // No mail is bound yet, so the mail row shows the "not bound" text and stays enabled.
        assertEquals(string(R.string.email_num) + string(R.string.email_not_bind), text(settings, R.id.bindemail_info));
        assertTrue(settings.findViewById(R.id.email).isEnabled());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.changepwd).getVisibility());

        click(shown(settings, R.id.logout));
        // Logging out finishes the settings page.
        runUntil(settings::isFinishing);
        assertFalse(AccountManager.getInstance().hasLogin());
        // the server no longer takes the session
        assertEquals(401, answer("me/get_user_info?access_token=" + token).get("code").getAsInt());
        controller(main).resume();
        // After the resume, the Me tab offers the login button again.
        shown(main, R.id.loginbutton);
    }

    @Test
    public void bindAMailAddress() throws Exception {
        String me = logIn("13900000102");
        SettingActivity settings = openSettings();
        click(settings.findViewById(R.id.email));
        BindPhoneActivity bind = next(settings);
        // The same bind screen serves both phone and mail. Its bind_mail title shows that it
        // opened in mail mode.
        assertNotNull(viewWithText(bind.getWindow().getDecorView(), string(R.string.bind_mail)));

        // In mail mode, the field with the phone id takes the mail address.
        type(bind, R.id.phone, "ivo@example.net");
        click(bind.findViewById(R.id.sendcode));
        // The wait lasts until the server has recorded a code for this address, and that code is
        // then typed back in.
        runUntil(() -> server.sentVerifyCode("ivo@example.net") != null);
        type(bind, R.id.verify_code, server.sentVerifyCode("ivo@example.net"));
        click(bind.findViewById(R.id.send));
        runUntil(bind::isFinishing);
        assertEquals(string(R.string.bind_success), ShadowToast.getTextOfLatestToast());

        assertEquals(me, serverData("user/get?key=ivo@example.net").getAsJsonObject().get("leapp_id").getAsString());
        // A pause and a resume make settings load the account again, so the mail row shows the new
        // address and turns disabled.
        controller(settings).pause().resume();
        runUntil(() -> (string(R.string.email_num) + "ivo@example.net").equals(text(settings, R.id.bindemail_info)));
        assertFalse(settings.findViewById(R.id.email).isEnabled());
    }

    @Test
    public void changeThePasswordThenLogInAgain() throws Exception {
        // signUp sets a known old password, which the change form needs.
        signUp("13900000103", "first-pass");
        SettingActivity settings = openSettings();
        click(settings.findViewById(R.id.changepwd));
        ChangePasswordActivity change = next(settings);

        type(change, R.id.oldpassword, "first-pass");
        type(change, R.id.newpassword, "second-pass");
        type(change, R.id.confirmpassword, "second-pass");
        // The title bar's right button submits the form.
        click(rightButton(change));
        runUntil(change::isFinishing);

        assertEquals(string(R.string.pwd_change_done), ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.getInstance().hasLogin());
        // The change logs the user out and starts the login screen.
        Intent next = shadowOf(change).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Handing the change screen's result back to settings makes settings finish as well.
        returnResult(settings, change);
        assertTrue(settings.isFinishing());
        // the server takes the new password only
        assertEquals(0, answer("account/login?phone=13900000103&password=" + Md5Util.doubleMd5("second-pass")).get("code").getAsInt());
        assertEquals(1, answer("account/login?phone=13900000103&password=" + Md5Util.doubleMd5("first-pass")).get("code").getAsInt());
    }

    @Test
    public void aNewPasswordMustBeLongEnoughAndConfirmedAndTheOldOneRight() throws Exception {
        signUp("13900000104", "first-pass");
        SettingActivity settings = openSettings();
        // The change screen is opened through its route this time, with settings as the screen
        // that starts it.
        ChangePasswordActivity change = open(settings, "amaze://change-password", null);
        View tick = rightButton(change);

        type(change, R.id.oldpassword, "first-pass");
        // "short" has five letters and is refused with a local toast. The toast is checked right
        // after the click, with no waiting.
        type(change, R.id.newpassword, "short");
        type(change, R.id.confirmpassword, "short");
        click(tick);
        assertEquals(string(R.string.toast_password_error), ShadowToast.getTextOfLatestToast());
        type(change, R.id.newpassword, "second-pass");
        // The confirmation differs only in the case of the last letter, so the comparison is case
        // sensitive.
        type(change, R.id.confirmpassword, "second-pasS");
        click(tick);
        assertEquals(string(R.string.pwd_not_the_same), ShadowToast.getTextOfLatestToast());
        type(change, R.id.oldpassword, "not-the-old-one");
        type(change, R.id.confirmpassword, "second-pass");
        click(tick);
        // Only this case waits, because the wrong old password is found out by the server, which
        // answers with this text.
        runUntil(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));

        // After all three refusals, the screen is still open, the user is still logged in, and the
        // old password still logs in.
        assertFalse(change.isFinishing());
        assertTrue(AccountManager.getInstance().hasLogin());
        assertEquals(0, answer("account/login?phone=13900000104&password=" + Md5Util.doubleMd5("first-pass")).get("code").getAsInt());
    }

    @Test
    public void loggedOutSettingsHideTheAccountRows() throws Exception {
        logOut();
        SettingActivity settings = openSettings();
        // settle lets the page finish its loading before the hidden rows are checked.
        settle();
        assertEquals(View.GONE, settings.findViewById(R.id.num_info).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.changepwd).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.logoutbutton).getVisibility());
    }

    @Test
    public void pushSwitchesDoWhatTheirLabelsSayAndAreKept() throws Exception {
        logIn("13900000105");
        SettingActivity settings = openSettings();
        PushSettingActivity push = open(settings, "amaze://push-setting", null);
        Switch comments = (Switch) push.findViewById(R.id.newcomment);
        boolean before = comments.isChecked();
        // The switch starts out in the stored setting.
        assertEquals(before, setting(SettingsData::isNotifyComment));
        boolean follow = setting(SettingsData::isNotifyFollow);
        boolean download = setting(SettingsData::isAutoDownload);

        comments.performClick();
        assertEquals(!before, comments.isChecked());
        assertEquals(!before, setting(SettingsData::isNotifyComment));
        // The other two switches are found by their labels, so each check ties a label to the
        // setting it changes.
        viewWithText(push.getWindow().getDecorView(), "New fans").performClick();
        assertEquals(!follow, setting(SettingsData::isNotifyFollow));
        viewWithText(push.getWindow().getDecorView(), "Download videos automatically").performClick();
        assertEquals(!download, setting(SettingsData::isAutoDownload));
        // The page is destroyed and opened again, so the switch states that follow come from the
        // stored settings and not from the old views.
        controller(push).pause().stop().destroy();
        PushSettingActivity again = open(settings, "amaze://push-setting", null);
        assertEquals(!before, ((Switch) again.findViewById(R.id.newcomment)).isChecked());
        assertEquals(!follow, ((Switch) viewWithText(again.getWindow().getDecorView(), "New fans")).isChecked());
        assertEquals(!download, ((Switch) viewWithText(again.getWindow().getDecorView(), "Download videos automatically")).isChecked());
    }

    @Test
    public void startModeRowsDoWhatTheirLabelsSay() throws Exception {
        logIn("13900000106");
        SettingActivity settings = openSettings();
        // The label's parent row takes the click. Moments sets display mode 2, Play sets 1, and
        // Home sets 0.
        click((View) viewWithText(settings.getWindow().getDecorView(), "Open on Moments").getParent());
        assertEquals(2, (int) setting(SettingsData::getDisplayMode));
        click((View) viewWithText(settings.getWindow().getDecorView(), "Open on Play").getParent());
        assertEquals(1, (int) setting(SettingsData::getDisplayMode));
        // On the separate start-mode page, the label itself takes the click.
        click(viewWithText(open(settings, "amaze://start-mode", null).getWindow().getDecorView(), "Open on Home"));
        assertEquals(0, (int) setting(SettingsData::getDisplayMode));
    }

    // ---------------------------------------------------------------- forced re-login

    @Test
    public void anExpiredSessionAsksToLogInAgain() throws Exception {
        logIn("13900000111");
        String token = AccountManager.getInstance().getSelfAccessToken();
        MainActivity main = startApp();
        // the session ends on the server (say, logged out on another device)
        serverData("account/logout?access_token=" + token);

        // Opening the Me tab sends requests that the server now refuses with the dead token.
        main.selectMeTab();
        runUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        ForceLogoutActivity dialog = next(main);
        assertEquals("Your account is expired. Please relogin to continue.", text(dialog, R.id.content));
        // The re-login screen is shown as a floating dialog window.
        assertTrue(dialog.getWindow().isFloating());
        // However many of the tab's requests the server refuses, one dialog asks.
        settle();
        // All the other started screens are drained, and none of them may be a second re-login
        // dialog.
        for (Intent more; (more = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(more.getComponent().getClassName().endsWith("ForceLogoutActivity"));
        }

        // Confirming logs the user out and starts the main screen with "go" set to "3". Starting
        // that screen shows the login button.
        click(dialog.findViewById(R.id.confirm));
        runUntil(dialog::isFinishing);
        assertFalse(AccountManager.getInstance().hasLogin());
        Intent me = shadowOf(dialog).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), me.getComponent().getClassName());
        assertEquals("3", me.getStringExtra("go"));
        MainActivity again = startScreen(me);
        shown(again, R.id.loginbutton);
    }

    @Test
    public void theReLoginDialogCannotBeDismissedWithBack() throws Exception {
        logIn("13900000112");
        // The dialog is opened directly through its route while the user is logged in.
        ForceLogoutActivity dialog = open(startApp(), "amaze://force-logout", null);
        // onKeyDown returns true, meaning Back was consumed. The dialog stays open and the login
        // is kept.
        assertTrue(dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(dialog.isFinishing());
        assertTrue(AccountManager.getInstance().hasLogin());
    }

    private static SettingActivity openSettings() throws Exception {
        return open(startApp(), "amaze://me/settings", null);
    }

    /** Signs up through the app's account manager, with the code the server sent. */
    private static void signUp(String phone, String password) throws Exception {
        logOut();
        // The registration code is sent first, and the code the server recorded for the phone is
        // then used to sign up.
        account(listener -> AccountManager.getInstance().sendVerifyCodeForRegiste(phone, null, listener));
        account(listener -> AccountManager.getInstance().signUp(phone, password, server.sentVerifyCode(phone), listener));
    }

    /**
     * The value is collected through the listener and taken from index 0. This assumes
     * loadSettings calls the listener before it returns. If it did not, get(0) would throw
     * IndexOutOfBoundsException.
     */
    private static <T> T setting(java.util.function.Function<SettingsData, T> read) {
        final java.util.List<T> value = new java.util.ArrayList<>();
        SettingsManager.getInstance().loadSettings(new SettingsManager.SettingsListener() {
            @Override
            public void onSettingsLoaded(SettingsData data) {
                value.add(read.apply(data));
            }
        });
        return value.get(0);
    }

    /** The title bar's right button, shown. */
    private static View rightButton(Activity screen) {
        // All ImageButtons in the view tree are collected, and the last one found is taken as the
        // right button. This depends on the right button coming last in the traversal.
        java.util.List<View> buttons = views(screen.getWindow().getDecorView(), ImageButton.class::isInstance);
        return buttons.get(buttons.size() - 1);
    }
}
