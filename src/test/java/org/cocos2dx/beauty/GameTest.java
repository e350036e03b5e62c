/*
 * Base for the Robolectric tests. Before each test it signs any device account out, clears the
 * account held by SignInCenter and launches the mehuan activity, so every test starts launched and
 * signed out. After each test it logs the player out through BaseSdk. Helpers sign the fixed
 * ACCOUNT in, read log lines by tag (game() reads the "game" tag), and pump the main looper while
 * waiting for work posted from other threads.
 */
package org.cocos2dx.beauty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.huawei.hms.game.common.SignInCenter;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.talvevan.publiclib.BaseSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as Android does (application from the manifest, then the launcher activity), with
 * no account signed in on the device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    /**
     * Fixed account whose ids the tests look for in what the game receives, for example open-7 and
     * union-7 in the login data and uid-7 as the player id.
     */
    protected static final AuthHuaweiId ACCOUNT = new AuthHuaweiId("uid-7", "open-7", "union-7", "Seven");

    protected ActivityController<mehuan> controller;
    protected mehuan activity;

    @Before
    public void startApp() {
        // Both are cleared before launch, so each test's launch finds no signed-in account even if
        // an earlier test signed one in.
        new HuaweiIdAuthService().signOut();
        SignInCenter.get().updateAuthHuaweiId(null);
        launch();
    }

    @After
    public void logOutPlayer() {
        BaseSdk.logout();
    }

    protected void launch() {
        // setup() drives create, start, postCreate, resume and visible, as Android does on launch;
        // tests call launch again to restart the app, and controller and activity then refer to
        // the new instance.
        controller = Robolectric.buildActivity(mehuan.class).setup();
        activity = controller.get();
    }

    /** Signs ACCOUNT in on the device and logs the player in. */
    protected void login() throws Exception {
        // The account must be on the device first for BaseSdk.login to find it; without it, login
        // goes through the sign-in page, as LoginTest shows.
        HuaweiIdAuthService.signIn(ACCOUNT);
        BaseSdk.login();
    }

    /** What the game received, in order. */
    protected static List<String> game() {
        return logs("game");
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Holds everything logged under the tag since the test began or since the last
        // ShadowLog.clear().
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Runs the main looper until condition holds (work on other threads posts to it), 10 s at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of idling the looper and sleeping 50 ms, about 10 s in all; the sleep
        // gives worker threads time to post back.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle runs whatever was posted during the final sleep before the assertion fails
        // the test if the condition still does not hold.
        shadowOf(getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
