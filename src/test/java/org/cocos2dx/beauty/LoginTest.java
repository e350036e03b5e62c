/*
 * Tests the login flow through BaseSdk. It covers silent sign-in when the device holds an account
 * and the sign-in page otherwise. It also covers the switch-account overlay after logout status 1,
 * and how logout and the play-time limit send the game back to login. Each successful login is
 * checked by assertLoggedIn, which looks at the last two messages the game received.
 */
package org.cocos2dx.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.talvevan.huaweilib.R;
import com.talvevan.publiclib.BaseSdk;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class LoginTest extends GameTest {
    /**
     * Login message pattern: fields split by |, the second equal to 1, the account's open id and
     * union id in fixed places, then uid-7 as the player id; \d+ and \w+ match fields whose values
     * are not pinned.
     */
    private static final String LOGGED_IN = "nativeSDKLogining\\(\\d+\\|1\\|\\w+\\|open-7\\|\\w+\\|union-7, uid-7\\)";

    private static void assertLoggedIn() {
        List<String> game = game();
        // A login must end with the login message followed by showing the login button; the whole
        // list is printed when this fails.
        assertTrue(game.toString(), game.get(game.size() - 2).matches(LOGGED_IN));
        assertEquals("nativeSetLoginBtnVisible(true)", game.get(game.size() - 1));
        assertTrue(BaseSdk.isSdkUserLogin());
    }

    @Test
    public void silentSignInLogsThePlayerIn() throws Exception {
        ShadowLog.clear();
        login();
        // Login first hides the login button, so that is the first message after the clear.
        assertEquals("nativeSetLoginBtnVisible(false)", game().get(0));
        assertLoggedIn();
    }

    @Test
    public void failedSilentSignInGoesThroughTheSignInPage() throws Exception {
        BaseSdk.login();
        // With no account on the device, login starts the sign-in page for a result with request
        // code 2001 instead of logging the player in.
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HuaweiIdAuthService.ACTION_SIGN_IN, page.intent.getAction());
        assertEquals(2001, page.requestCode);
        assertFalse(BaseSdk.isSdkUserLogin());

        // An OK result with an empty intent carries no account: the app logs it as empty and the
        // player stays logged out.
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, new Intent());
        assertTrue(logs("HuaweiSdk").contains("showLog: SignIn result is empty"));
        assertFalse(BaseSdk.isSdkUserLogin());

        // The same request answered with the account's sign-in result logs the player in.
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, HuaweiIdAuthService.signIn(ACCOUNT));
        assertLoggedIn();
    }

    @Test
    public void switchAccountOverlaySignsInAgain() throws Exception {
        HuaweiIdAuthService.signIn(ACCOUNT);
        // Logout status 1 makes the app add the hwlogin overlay; idling the looper runs the UI
        // work that adds it.
        BaseSdk.setLogoutStatus(1);
        shadowOf(activity.getMainLooper()).idle();
        View hwlogin = activity.getWindow().getDecorView().findViewById(R.id.hwlogin);
        assertNotNull(hwlogin);

        // While the overlay is up, login does not log the player in even though the device holds
        // an account.
        BaseSdk.login();
        assertFalse(game().toString(), BaseSdk.isSdkUserLogin());

        // Clicking the overlay removes it, sends logout status 0 to the game and completes the
        // login.
        hwlogin.performClick();
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.hwlogin));
        assertTrue(game().contains("nativeSetLogoutStatus(0)"));
        assertLoggedIn();
    }

    @Test
    public void logoutAndAntiAddictionExitTakeThePlayerBackToLogin() throws Exception {
        login();
        BaseSdk.logout();
        assertEquals("nativegoBackLogin()", game().get(game().size() - 1));
        assertFalse(BaseSdk.isSdkUserLogin());

        login();
        ShadowLog.clear();
        // Reaching the play-time limit also sends the game back to login, and that is the only
        // message after the clear.
        JosAppsClient.playTimeLimitReached();
        assertEquals("[nativegoBackLogin()]", game().toString());
        assertFalse(BaseSdk.isSdkUserLogin());
    }
}
