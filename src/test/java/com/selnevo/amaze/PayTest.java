package com.selnevo.amaze;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.selnevo.amaze.module.login.LoginActivity;
import com.selnevo.amaze.module.me.BindPhoneActivity;
import com.selnevo.amaze.module.pay.PayInfoManager;
import com.selnevo.amaze.module.webview.WebViewActivity;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.payui.ui.PayRecordActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 24 (pay) and 25 (payment history). The purchase link is what a web page or the server hands
 * the app; the Alipay and WeChat stand-ins answer unpaid, unless a test plays a paying user.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends AppTestBase {
    /**
     * Name of the goods behind productId 101; history rows and order records are matched by it.
     */
    private static final String GOODS = "Jazz piano masterclass";

    @After
    public void nobodyPays() {
        PayTask.paid = false;
    }

    @Test
    public void anAlipayPurchaseThatIsNotPaidIsReportedSo() throws Exception {
        Activity main = startApp();
        logIn("13800000001");
        String thanks = server.baseUrl() + "files/thanks.html";
        buy(main, "2", thanks);

        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Alipay is not available; payment cancelled", ShadowToast.getTextOfLatestToast());
        // An unpaid result opens no page and leaves the payments point at 0, yet the order still
        // reaches the server.
        assertNull("the success page is not opened", shadowOf(main).getNextStartedActivity());
        assertEquals(0, PayInfoManager.getInstance().getRedPoint());
        JsonObject order = serverData("pay/amaze/order/userPayOrder.json?payApp=amaze&offset=0&size=20")
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(GOODS, order.getAsJsonObject("goods").get("goodsName").getAsString());
        // The order first in the list keeps status 1 after the cancelled payment.
        assertEquals(1, order.get("orderStatus").getAsInt());
    }

    @Test
    public void anAlipayOrderTheServerRefusesShowsItsAnswer() throws Exception {
        Activity main = startApp();
        logIn("13800000001");
        // a link to goods the server does not sell
        FrameworkApplication.fromContext(main).navigate(main, "amaze://purchase?productId=999&appMsgId=m1&type=2", null);

        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No such product", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidAlipayPurchaseRaisesThePaymentsPointAndOpensTheSuccessPage() throws Exception {
        Activity main = startApp();
        logIn("13800000002");
        // Set before buy, so the Alipay step reports the payment as made.
        PayTask.paid = true;
        String thanks = server.baseUrl() + "files/thanks.html";
        buy(main, "2", thanks);

        // Waits for the success page to be started rather than for the toast, then checks both.
        runUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(main.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast());
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(thanks, page.getStringExtra("url"));
        // A paid purchase raises the point from 0 to 1.
        assertEquals(1, PayInfoManager.getInstance().getRedPoint());
    }

    @Test
    public void aWechatPurchaseWithoutWechatInstalledIsRefused() throws Exception {
        Activity main = startApp();
        logIn("13800000001");
        buy(main, "1", "");

        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // Type 1 stops before any payment, with the not-installed message.
        assertEquals(main.getString(R.string.pay_error_uninstall_wechat), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestIsAskedToLogInFirst() throws Exception {
        Activity main = startApp();
        logOut();
        buy(main, "2", "");
        // No wait comes before this check, so the login screen is started during the navigate call
        // itself.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWithoutAPhoneIsAskedToBindOne() throws Exception {
        Activity main = startApp();
        logOut();
        // The nanoTime suffix gives each run a fresh address, so the sign-up never meets a mail
        // that an earlier run registered.
        String mail = "pat" + System.nanoTime() + "@example.org";
        // Requesting a code first lets server.sentVerifyCode hand it to the sign-up below.
        serverData("account/send_verify_code?mail=" + mail);
        // (mail, password, code), as the sign-up screen passes them
        account(listener -> AccountManager.getInstance().signUpByMail(mail, "secret88", server.sentVerifyCode(mail), listener));

        buy(main, "2", "");
        // An account made by mail has no phone, so the purchase link leads to the bind screen
        // instead of payment.
        assertEquals(BindPhoneActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paymentHistoryShowsTheOrderAndItsServiceContact() throws Exception {
        Activity main = startApp();
        logIn("13800000003");
        // an order opened earlier (the Alipay answer never came)
        serverData("pay/amaze/ali/gateway.json?payScope=app&payApp=amaze&appMsgId=m2&goodsId=101");
        // Reads the first order in the list to learn the order id that the row must display.
        JsonObject order = serverData("pay/amaze/order/userPayOrder.json?payApp=amaze&offset=0&size=20")
                .getAsJsonArray().get(0).getAsJsonObject();

        PayRecordActivity history = open(main, "amaze://me/payments", null);
        // Rows arrive asynchronously, so each poll lays the screen out again before searching for
        // the goods name.
        runUntil(() -> {
            layout(history);
            return rowWith(history, GOODS) != null;
        });
        View row = rowWith(history, GOODS);
        assertTrue(texts(row).contains(history.getString(R.string.payrecord_status_unpaid)));
        assertTrue(texts(row).contains("19.90"));
        // The id appears right after the payrecord_id_show label, joined with no separator.
        assertTrue(texts(row).contains(history.getString(R.string.payrecord_id_show) + order.get("orderId").getAsString()));

        row.findViewById(R.id.contact).performClick();
        // The contact button opens a dialog, and its decor view holds the service text.
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(texts(contact.getWindow().getDecorView()).contains("Write to service@example.com with your order number."));
    }

    @Test
    public void aFailedRefreshOfThePaymentHistoryStopsTheSpinnerAndKeepsTheRows() throws Exception {
        Activity main = startApp();
        logIn("13800000003");
        serverData("pay/amaze/ali/gateway.json?payScope=app&payApp=amaze&appMsgId=m3&goodsId=101");
        PayRecordActivity history = open(main, "amaze://me/payments", null);
        runUntil(() -> {
            layout(history);
            return rowWith(history, GOODS) != null;
        });

        // The session ends, so the server refuses the refresh the user pulls. (A pull reaches the
        // layout's listener only when the spinner's animation ends, which needs drawing; the test
        // calls that listener.)
        logOut();
        SwipeRefreshLayout pull = (SwipeRefreshLayout) history.findViewById(R.id.swipeRefreshLayout);
        // Reads the private mListener field of SwipeRefreshLayout; if the library has no field by
        // that name, getDeclaredField throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // The spinner is already on when onRefresh returns, before any answer comes back.
        assertTrue(pull.isRefreshing());
        runUntil(CLOCK_STEP, () -> !pull.isRefreshing());
        layout(history);
        // The rows loaded before the refused refresh stay on screen.
        assertNotNull(rowWith(history, GOODS));
    }

    /** Follows a purchase link for the seeded goods, paid with type 1 (WeChat) or 2 (Alipay). */
    private static void buy(Activity from, String type, String successUrl) {
        // Uri.encode escapes the success URL so that its own ':', '/' and '?' do not break the
        // outer query; an empty URL stays empty.
        FrameworkApplication.fromContext(from).navigate(from, "amaze://purchase?productId=101&appMsgId=m1&type=" + type
                + "&successUrl=" + android.net.Uri.encode(successUrl), null);
    }
}
