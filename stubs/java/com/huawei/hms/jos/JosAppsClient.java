// Stand-in for HMS game services' init. Init succeeds while HMS can be reached and the user agrees
// to the HMS protocol; reachable, protocolAgreed (the user's answer) and playTimeLimitReached() are
// the stand-in's own, for a test or run to set and call.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class JosAppsClient {
    private static final int PROTOCOL_REJECTED = 7401;
    private static final int UNREACHABLE = 1;

    public static boolean reachable = true;
    public static boolean protocolAgreed = true;
    private static AppParams appParams;

    /**
     * Returns an already finished task here, where HMS finishes init asynchronously.
     */
    public Task<Void> init(AppParams params) {
        if (!reachable) {
            return Task.failure(new ApiException(new Status(UNREACHABLE)));
        }
        if (!protocolAgreed) {
            return Task.failure(new ApiException(new Status(PROTOCOL_REJECTED)));
        }
        appParams = params;
        return Task.success(null);
    }

    /** Anti-addiction: the player's play time has run past the limit. */
    public static void playTimeLimitReached() {
        appParams.antiAddictionCallback.onExit();
    }
}
