/*
 * Tests in-app purchase from the pay page to delivery. Each test starts NotifyServer on a free
 * port and routes the JVM's plain HTTP through it as a proxy, so the app's notify requests end up
 * in NotifyServer.delivered. A recharge opens the pay page, and IapClient.pay supplies the user's
 * answer on that page. Tests then wait until the owned list is empty, meaning delivered and
 * consumed, or until an error dialog shows. The cases are a paid purchase, a cancelled one, a
 * failed result, and one that is undelivered and retried at the next launch.
 */
package org.cocos2dx.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.sun.net.httpserver.HttpServer;
import com.talvevan.publiclib.BaseSdk;

import gameserver.NotifyServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The app's official notify URL reaches the game server's stand-in through the JVM's HTTP proxy setting. */
public class RechargeTest extends GameTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 picks a free port; delivered is static and outlives a test, so it is cleared
        // here.
        server = NotifyServer.start(0);
        NotifyServer.delivered.clear();
        // These properties make HttpURLConnection send plain http requests to this server whatever
        // host the URL names; https requests are not affected.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so that later tests in the same JVM do not go through a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static List<String> owned() {
        List<String> owned = new ArrayList<>();
        // Task listeners here run before the call returns, so owned is already filled when the
        // method returns it.
        new IapClient().obtainOwnedPurchases(IapClient.PriceType.IN_APP_CONSUMABLE, null)
                .addOnSuccessListener((OwnedPurchasesResult result) -> owned.addAll(result.getInAppPurchaseDataList()));
        return owned;
    }

    /** Recharges rate 6 and returns the pay page that the app started. */
    private Intent recharge() throws Exception {
        BaseSdk.recharge("order-1", "gems", 6f, 6, "payload-1", "extra");
        ShadowActivity.IntentForResult payPage = shadowOf(activity).getNextStartedActivityForResult();
        // The pay page must be started for a result with request code 4002, or the calling test
        // fails here.
        assertEquals(4002, payPage.requestCode);
        return payPage.intent;
    }

    private void payPageAnswers(Intent payPage, Intent result) {
        shadowOf(activity).receiveResult(payPage, Activity.RESULT_OK, result);
    }

    @Test
    public void paidPurchaseIsDeliveredToTheServerAndConsumed() throws Exception {
        Intent payPage = recharge();
        // returnCode 0 makes the purchase owned; the app then notifies the server and consumes it,
        // so an empty owned list shows the whole path ran.
        payPageAnswers(payPage, IapClient.pay(payPage, 0));
        waitFor(() -> owned().isEmpty());
        JSONObject delivered = new JSONObject(NotifyServer.delivered.get(0));
        // The server received the purchase data: product id com.huawei.mengh6 for rate 6, and the
        // payload passed to recharge.
        assertEquals("com.huawei.mengh6", delivered.getString("productId"));
        assertEquals("payload-1", delivered.getString("developerPayload"));
    }

    @Test
    public void cancelledPurchaseShowsAToastAndDeliversNothing() throws Exception {
        Intent payPage = recharge();
        // The app treats result code 60000 as a cancel: it shows the toast and notifies nothing.
        payPageAnswers(payPage, IapClient.pay(payPage, 60000));
        assertEquals("Order has been canceled!", ShadowToast.getTextOfLatestToast());
        assertTrue(NotifyServer.delivered.isEmpty());
    }

    @Test
    public void failedResultDeliversTheOwnedPurchase() throws Exception {
        Intent payPage = recharge();
        // The purchase is paid first and the page then answers -1; the app still finds the owned
        // purchase, delivers it exactly once and consumes it.
        IapClient.pay(payPage, 0);
        payPageAnswers(payPage, IapClient.pay(payPage, -1));
        waitFor(() -> owned().isEmpty());
        assertEquals(1, NotifyServer.delivered.size());
    }

    @Test
    public void undeliveredPurchaseShowsTheErrorAndIsDeliveredAtTheNextStart() throws Exception {
        // With the server stopped, delivery fails, so the app shows the error dialog and the
        // purchase stays owned.
        server.stop(0);
        Intent payPage = recharge();
        payPageAnswers(payPage, IapClient.pay(payPage, 0));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("请稍后再试", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(1, owned().size());

        // Restarts on the same port because the proxy properties still name it; the new launch
        // finds the owned purchase, delivers it and consumes it.
        server = NotifyServer.start(server.getAddress().getPort());
        launch();
        waitFor(() -> owned().isEmpty());
        assertEquals(1, NotifyServer.delivered.size());
    }
}
