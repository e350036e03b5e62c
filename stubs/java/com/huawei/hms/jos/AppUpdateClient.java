// Stand-in for HMS app update. availableUpdate, the stand-in's own for a test or run to set, is the
// update that the app market offers; null for none.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    public static ApkUpgradeInfo availableUpdate = null;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent intent = new Intent();
        if (availableUpdate != null) {
            intent.putExtra("updatesdk_update_info", availableUpdate);
        }
        callBack.onUpdateInfo(intent);
    }

    /**
     * Only logs here, where HMS shows the update dialog.
     */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean mustBtnOne) {
        Log.i("HMS", "showUpdateDialog");
    }
}
