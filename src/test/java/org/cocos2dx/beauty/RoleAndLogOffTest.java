/*
 * Tests three features. Role data is submitted to the player-info service only for a logged-in
 * player. Logging off logs the player out and opens the log-off page in Html5Activity.
 * Html5Activity's back key walks the page history only when the starting intent allows it.
 */
package org.cocos2dx.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.PlayersClient;
import com.talvevan.gamelib.R;
import com.talvevan.publiclib.BaseSdk;
import com.talvevan.publiclib.GameActivity;
import com.talvevan.publiclib.Html5Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class RoleAndLogOffTest extends GameTest {
    @Test
    public void roleInfoIsSavedForTheLoggedInPlayerOnly() throws Exception {
        // savedPlayerInfo is static, so it is reset to tell a save made in this test from an
        // earlier one.
        PlayersClient.savedPlayerInfo = null;
        BaseSdk.SdkSubmitExtendData("role-1", "Hero", "300", "s1", "Server One");
        assertNull(PlayersClient.savedPlayerInfo);
        // Before login, submitting only logs a hint and saves nothing.
        assertTrue(logs("HuaweiSdk").contains("showLog: GetCurrentPlayer first."));

        login();
        BaseSdk.SdkSubmitExtendData("role-1", "Hero", "300", "s1", "Server One");
        AppPlayerInfo info = PlayersClient.savedPlayerInfo;
        // The values land as s1 in area, 300 in rank, Hero in role and Server One in sociaty; the
        // player id comes from the signed-in account.
        assertEquals("s1", info.area);
        assertEquals("300", info.rank);
        assertEquals("Hero", info.role);
        assertEquals("Server One", info.sociaty);
        assertEquals("uid-7", info.playerId);
    }

    @Test
    public void logOffLogsOutAndOpensTheLogOffPage() throws Exception {
        login();
        GameActivity.logOff();
        // logOff posts its work to the UI thread, so the looper must be idled before checking the
        // result.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("nativegoBackLogin()", game().get(game().size() - 1));
        assertFalse(BaseSdk.isSdkUserLogin());

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), page.getComponent().getClassName());
        // The page url is the configured log-off url with the account's union id as username and a
        // fixed origin.
        String url = activity.getString(R.string.official_displayLogoff_url) + "?username=union-7&origin=604123";
        assertEquals(url, page.getStringExtra("url"));
        // The default here is true, so the assertion proves the extra was set to false.
        assertFalse(page.getBooleanExtra("canGoBack", true));

        // Starting the page the way Android does shows that it loads the url from the intent.
        Html5Activity html5 = Robolectric.buildActivity(Html5Activity.class, page).setup().get();
        assertEquals(url, shadowOf(webView(html5)).getLastLoadedUrl());
    }

    @Test
    public void backWalksThePageHistoryOnlyWhenAllowed() {
        // Runs once with history walking off and once with it on, each time with two pages in
        // history.
        for (boolean canGoBack : new boolean[]{false, true}) {
            Intent intent = new Intent().putExtra("url", "http://game.example/a").putExtra("canGoBack", canGoBack);
            Html5Activity html5 = Robolectric.buildActivity(Html5Activity.class, intent).setup().get();
            ShadowWebView webView = shadowOf(webView(html5));
            webView.pushEntryToHistory("http://game.example/a");
            webView.pushEntryToHistory("http://game.example/b");
            html5.onBackPressed();
            // With canGoBack false, back finishes the activity and goBack is never called; with
            // true, it goes back once and the activity stays.
            assertEquals(!canGoBack, html5.isFinishing());
            assertEquals(canGoBack ? 1 : 0, webView.getGoBackInvocations());
        }
    }

    private static WebView webView(Html5Activity html5) {
        // setContentView made the WebView the only child of the content frame.
        return (WebView) ((ViewGroup) html5.findViewById(android.R.id.content)).getChildAt(0);
    }
}
