// Stand-in for the HMS game sample helper: an IAP error's status code, 0 for any other error.
package com.huawei.hms.game.common;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.iap.IapApiException;

public class ExceptionHandle {
    public static int handle(Activity activity, Exception e) {
        if (e instanceof IapApiException) {
            int returnCode = ((IapApiException) e).getStatusCode();
            Log.e("IAP", "returnCode: " + returnCode);
            return returnCode;
        }
        return 0;
    }
}
