/*
 * Tests what a launch does: the manifest's application class, the static activity instance, the
 * first two messages the game gets and BaseSdk's flags. It also checks the floating buoy, which is
 * shown on start, hidden on pause and shown again on resume. Static switches on JosAppsClient and
 * AppUpdateClient, set before a relaunch, reach the init-failure and update paths. The last test
 * checks BaseSdk.getSignData and Clog.
 */
package org.cocos2dx.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.talvevan.publiclib.BaseSdk;
import com.talvevan.publiclib.GameActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.zenvenix.SdkApplication;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class StartTest extends GameTest {
    @Test
    public void startInitialisesTheSdkAndTellsTheGame() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SdkApplication);
        assertSame(activity, GameActivity.s_BeautyActivityIntance);
        // Exactly these two messages, in this order: sdk login on, then the sdk number.
        assertEquals(Arrays.asList("nativeSetSdkLogin(true)", "nativesetsdknum(604123002)"), game());
        assertTrue(BaseSdk.isInitSdk());
        assertEquals("华为登录", BaseSdk.getSdkName());
        assertTrue(BaseSdk.isSdkUserLogOff());
        assertTrue(BaseSdk.isHideIcon());
        assertFalse(BaseSdk.isCeshi());
        assertTrue(BaseSdk.requestStorage());
        assertEquals("showFloatWindow", logs("HMS").get(0));
    }

    @Test
    public void buoyIsHiddenOnPauseAndShownOnResume() {
        ShadowLog.clear();
        controller.pause();
        controller.resume();
        assertEquals(Arrays.asList("hideFloatWindow", "showFloatWindow"), logs("HMS"));
    }

    @Test
    public void initFailureExitsTheGameOnlyWhenTheProtocolIsRejected() {
        // Each switch is reset in finally so that later tests are not affected even if launch
        // throws.
        JosAppsClient.reachable = false;
        try {
            launch();
        } finally {
            JosAppsClient.reachable = true;
        }
        // An unreachable service alone does not exit the game; only a rejected protocol leads to
        // exitgame.
        assertFalse(game().contains("exitgame()"));
        JosAppsClient.protocolAgreed = false;
        try {
            launch();
        } finally {
            JosAppsClient.protocolAgreed = true;
        }
        assertTrue(game().contains("exitgame()"));
    }

    @Test
    public void updateCheckShowsTheUpdateDialogOnlyForAnUpdate() {
        // The default launch finds no update and logs the check as failed.
        assertTrue(logs("HuaweiSdk").contains("showLog: check update failed"));
        AppUpdateClient.availableUpdate = new ApkUpgradeInfo();
        try {
            launch();
        } finally {
            AppUpdateClient.availableUpdate = null;
        }
        assertTrue(logs("HMS").contains("showUpdateDialog"));
    }

    @Test
    public void signDataJoinsEntriesInOrderAndClogLogs() {
        Map<String, String> map = new LinkedHashMap<>();
        // An empty map gives ""; entries are joined as key=value with & in insertion order, and a
        // null value appears as the text null.
        assertEquals("", BaseSdk.getSignData(map));
        map.put("sign", "s");
        map.put("result", null);
        assertEquals("sign=s&result=null", BaseSdk.getSignData(map));
        // Clog logs under the HuaweiSdk tag with the prefix "showLog: ".
        BaseSdk.Clog("hello");
        assertTrue(logs("HuaweiSdk").contains("showLog: hello"));
    }
}
