/*
 * Drives the login and sign-up screens end to end against the test server: SMS-code login from the
 * Me tab, mail and password login, the refusals raised before any request, the third-party
 * buttons, sign-up by phone and by mail, and completing the profile. Every test calls logOut
 * first, so no account carried over from an earlier test can make a check pass. Most tests reach
 * their screen through the private helpers at the bottom, which click through login, then the
 * password screen, then sign-up. Each child screen's result is handed back to its parent with
 * returnResult, and the server's own records (codes it sent, stored users) are read back to check
 * what the app actually sent.
 */
package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.amaze.module.login.CompleteInfoActivity;
import com.selnevo.amaze.module.login.SignUpActivity;
import com.selnevo.amaze.module.login.LoginActivity;
import com.selnevo.amaze.module.login.LoginPasswordActivity;
import com.selnevo.support.accountmodule.manager.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    @Test
    public void logInWithAnSmsCodeFromTheMeTab() throws Exception {
        // Starting logged out is what makes the Me tab show the login button that the next lines
        // tap.
        logOut();
        MainActivity main = startApp();
        main.selectMeTab();
        click(shown(main, R.id.loginbutton));
        LoginActivity login = next(main);
        // The main screen is paused while the login screen covers it and resumed only after login,
        // so the nickname check at the end happens after that resume.
        controller(main).pause();

        type(login, R.id.phone, "13800000003");
        click(login.findViewById(R.id.sendcode));
        // The code is never hard-coded: the test reads back whatever the server issued for this
        // number, once the send request has reached it.
        runUntil(() -> server.sentVerifyCode("13800000003") != null);
        // the user reads the code the server sent and types it in
        type(login, R.id.codeedit, server.sentVerifyCode("13800000003"));
        click(login.findViewById(R.id.next));
        runUntil(login::isFinishing);
        // The assertion ties this phone number to account 1003, so a successful code login must
        // select exactly that account.
        assertEquals("1003", AccountManager.getInstance().getSelfUserId());

        controller(main).resume();
        final TextView name = (TextView) main.findViewById(R.id.nickname);
        runUntil(() -> "Sofia Chen".equals(name.getText().toString()));
        assertEquals(View.GONE, main.findViewById(R.id.loginbutton).getVisibility());
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        logOut();
        LoginActivity login = openLogin();
        type(login, R.id.phone, "13800000004");
        click(login.findViewById(R.id.sendcode));
        runUntil(() -> server.sentVerifyCode("13800000004") != null);
        // Picks a code that cannot match the one sent: if the server issued 000000 the test types
        // 111111, otherwise 000000.
        type(login, R.id.codeedit, server.sentVerifyCode("13800000004").equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.next));

        // The refusal is only a toast; the screen must stay open and no account may be logged in.
        runUntil(() -> string(R.string.error_code_hint).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(AccountManager.getInstance().hasLogin());
    }

    @Test
    public void noCodeIsSentToAnInvalidPhoneNumber() throws Exception {
        logOut();
        LoginActivity login = openLogin();
        // Eleven digits but a leading 2, and the screen must refuse it without asking the server.
        type(login, R.id.phone, "23800000009");
        click(login.findViewById(R.id.sendcode));

        // There is no wait here, so the phone check has to finish within the click itself.
        assertEquals(string(R.string.phone_error), ShadowToast.getTextOfLatestToast());
        // no countdown started, and the server made no code for it
        assertTrue(login.findViewById(R.id.sendcode).isEnabled());
        // The server is checked only after settle(), so a code request sent in the background
        // would still show up in it.
        settle();
        assertNull(server.sentVerifyCode("23800000009"));
    }

    @Test
    public void logInWithAMailAddressAndPassword() throws Exception {
        logOut();
        LoginActivity login = openLogin();
        // The password screen is opened from the code screen, which stays underneath and receives
        // its result.
        click(login.findViewById(R.id.enter_password));
        LoginPasswordActivity password = next(login);

        type(password, R.id.phone, "lin@example.com");
        type(password, R.id.password, "123456");
        click(password.findViewById(R.id.login));
        runUntil(password::isFinishing);
        // RESULT_OK is the result the code screen acts on when it is handed back below.
        assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());

        // the password screen's result closes the code screen too
        returnResult(login, password);
        assertTrue(login.isFinishing());
        assertEquals("1001", AccountManager.getInstance().getSelfUserId());
        assertEquals("Lin Yue", AccountManager.getInstance().getSimpleSelfInfo().getNickname());
        // the password goes in the request's body, not its address, which logs and caches keep
        assertFalse(server.requests.toString().contains("password="));
    }

    @Test
    public void aWrongPasswordMarksTheFieldsAndShowsTheServersAnswer() throws Exception {
        logOut();
        LoginPasswordActivity password = openPasswordLogin();
        type(password, R.id.phone, "13800000002");
        type(password, R.id.password, "not-my-password");
        click(password.findViewById(R.id.login));

        // The toast carries the server's own message text, not a string resource of the app.
        runUntil(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal by the server marks both underlines red; compare the empty-password case
        // below, where only the password line turns red.
        assertEquals(color(R.color.redLine), ((ColorDrawable) password.findViewById(R.id.phoneline).getBackground()).getColor());
        assertEquals(color(R.color.redLine), ((ColorDrawable) password.findViewById(R.id.passwordline).getBackground()).getColor());
        assertFalse(password.isFinishing());
        assertFalse(AccountManager.getInstance().hasLogin());
    }

    @Test
    public void aMalformedAccountOrAnEmptyPasswordIsRefusedBeforeAskingTheServer() throws Exception {
        logOut();
        LoginPasswordActivity password = openPasswordLogin();
        View login = password.findViewById(R.id.login);

        // The account field takes a phone number or a mail address; seven digits fail as a phone
        // number.
        type(password, R.id.phone, "1380000");
        type(password, R.id.password, "123456");
        click(login);
        assertEquals(string(R.string.phone_error), ShadowToast.getTextOfLatestToast());

        // An address with no dot after the @ fails as mail, with its own message.
        type(password, R.id.phone, "lin@example");
        click(login);
        assertEquals(string(R.string.email_error), ShadowToast.getTextOfLatestToast());

        type(password, R.id.phone, "13800000002");
        // With a valid phone but an empty password, only the password underline turns red; the
        // phone line keeps the normal line colour.
        type(password, R.id.password, "");
        click(login);
        assertEquals(string(R.string.toast_password_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(color(R.color.colorLine), ((ColorDrawable) password.findViewById(R.id.phoneline).getBackground()).getColor());
        assertEquals(color(R.color.redLine), ((ColorDrawable) password.findViewById(R.id.passwordline).getBackground()).getColor());

        // None of the three refusals may have reached the server or logged anyone in.
        settle();
        assertFalse(password.isFinishing());
        assertFalse(AccountManager.getInstance().hasLogin());
    }

    @Test
    public void thirdPartyLogInSaysThePlatformIsNotAvailable() throws Exception {
        logOut();
        LoginActivity login = openLogin();
        // Neither third-party button logs in: each shows its own toast and the login screen stays
        // open.
        click(login.findViewById(R.id.weixin));
        runUntil(() -> string(R.string.no_wechat).equals(ShadowToast.getTextOfLatestToast()));
        click(login.findViewById(R.id.qq));
        runUntil(() -> string(R.string.login_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(AccountManager.getInstance().hasLogin());
    }

    @Test
    public void signUpByPhoneThenCompleteTheProfile() throws Exception {
        logOut();
        LoginPasswordActivity password = openPasswordLogin();
        click(password.findViewById(R.id.signup));
        SignUpActivity signUp = next(password);

        // A number not yet on the server; the name offered later, user0071, matches its last four
        // digits.
        type(signUp, R.id.phone, "13900000071");
        click(signUp.findViewById(R.id.sendcode));
        runUntil(() -> server.sentVerifyCode("13900000071") != null);
        type(signUp, R.id.code, server.sentVerifyCode("13900000071"));
        type(signUp, R.id.password, "secret77");
        click(signUp.findViewById(R.id.signup));
        runUntil(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        CompleteInfoActivity complete = next(signUp);

        // the new account's name is offered, and the user picks another
        assertEquals("user0071", ((EditText) complete.findViewById(R.id.nickname)).getText().toString());
        type(complete, R.id.nickname, "Nina Keys");
        // Choosing female is checked on the server as gender 0.
        click(complete.findViewById(R.id.checkfemale));
        click(complete.findViewById(R.id.complete));
        runUntil(complete::isFinishing);
        // Results travel back up the chain, complete screen to sign-up to password screen, and
        // each parent must finish on receiving it.
        returnResult(signUp, complete);
        assertTrue(signUp.isFinishing());
        returnResult(password, signUp);
        runUntil(password::isFinishing);

        JsonObject user = serverData("user/get?key=13900000071");
        assertEquals("Nina Keys", user.get("nickname").getAsString());
        assertEquals(0, user.get("gender").getAsInt());
        // The stored user's leapp_id must equal the app's own user id, so sign-up also left the
        // app logged in as the new account.
        assertEquals(user.get("leapp_id").getAsString(), AccountManager.getInstance().getSelfUserId());
    }

    @Test
    public void signUpByMailAfterSwitchingTheForm() throws Exception {
        logOut();
        SignUpActivity signUp = openSignUp();
        // The mail form is reached through the tab found by its visible title; the switch hides
        // the phone form and shows the mail form.
        click(viewWithText(signUp.getWindow().getDecorView(), string(R.string.title_mail_signup)));
        assertEquals(View.VISIBLE, signUp.findViewById(R.id.mailsignup).getVisibility());
        assertEquals(View.GONE, signUp.findViewById(R.id.phonesignup).getVisibility());

        type(signUp, R.id.mail, "nina@example.org");
        click(signUp.findViewById(R.id.send_mail_code));
        runUntil(() -> server.sentVerifyCode("nina@example.org") != null);
        type(signUp, R.id.mail_code, server.sentVerifyCode("nina@example.org"));
        type(signUp, R.id.mailpassword, "secret88");
        click(signUp.findViewById(R.id.msignup));
        runUntil(() -> shadowOf(signUp).peekNextStartedActivity() != null);

        // Mail sign-up leads to the same profile completion screen as phone sign-up.
        assertEquals(CompleteInfoActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        // the server knows the address now, as the account the app is logged in with
        assertEquals(serverData("user/get?key=nina@example.org").getAsJsonObject().get("leapp_id").getAsString(),
                AccountManager.getInstance().getSelfUserId());
    }

    @Test
    public void aRegisteredPhoneCannotSignUpAgain() throws Exception {
        logOut();
        SignUpActivity signUp = openSignUp();
        // This number already has an account, yet a code is still issued; the refusal comes only
        // when the form is sent.
        type(signUp, R.id.phone, "13800000002");
        click(signUp.findViewById(R.id.sendcode));
        runUntil(() -> server.sentVerifyCode("13800000002") != null);
        type(signUp, R.id.code, server.sentVerifyCode("13800000002"));
        type(signUp, R.id.password, "secret99");
        click(signUp.findViewById(R.id.signup));

        runUntil(() -> "This account is already registered".equals(ShadowToast.getTextOfLatestToast()));
        // No next screen is started and no account is logged in after the refusal.
        assertNull(shadowOf(signUp).getNextStartedActivity());
        assertFalse(AccountManager.getInstance().hasLogin());
    }

    @Test
    public void signUpChecksTheCodeThenThePassword() throws Exception {
        logOut();
        SignUpActivity signUp = openSignUp();
        type(signUp, R.id.phone, "13900000072");
        // Code and password are both too short, but the code message appears, so the code is
        // checked first.
        type(signUp, R.id.code, "12");
        type(signUp, R.id.password, "12");
        click(signUp.findViewById(R.id.signup));
        assertEquals(string(R.string.bind_code_hint), ShadowToast.getTextOfLatestToast());

        // A six-digit code passes, and only then is the two-character password refused.
        type(signUp, R.id.code, "123456");
        click(signUp.findViewById(R.id.signup));
        assertEquals(string(R.string.toast_password_error), ShadowToast.getTextOfLatestToast());
        // After settle(), no screen may have been started by either refused attempt.
        settle();
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void completingTheProfileNeedsANickname() throws Exception {
        logOut();
        LoginActivity login = openLogin();
        // The completion screen is opened directly by its link, without a sign-up before it.
        CompleteInfoActivity complete = open(login, "amaze://complete-info", null);
        type(complete, R.id.nickname, "");
        click(complete.findViewById(R.id.complete));
        // An emptied nickname is refused with a toast and the screen stays open.
        assertEquals(string(R.string.nickname_none), ShadowToast.getTextOfLatestToast());
        assertFalse(complete.isFinishing());
    }

    /**
     * Opens the code login screen by its link on top of a freshly started app.
     */
    private static LoginActivity openLogin() throws Exception {
        return open(startApp(), "amaze://login", null);
    }

    /**
     * Reaches the password screen the way a user does, through the code screen's button.
     */
    private static LoginPasswordActivity openPasswordLogin() throws Exception {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.enter_password));
        return next(login);
    }

    /**
     * One step deeper again: the sign-up button on the password screen.
     */
    private static SignUpActivity openSignUp() throws Exception {
        LoginPasswordActivity password = openPasswordLogin();
        click(password.findViewById(R.id.signup));
        return next(password);
    }
}
