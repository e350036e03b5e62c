/*
 * Registers the application with HuaweiMobileServicesUtil at process start, before any activity
 * runs.
 */
package org.zenvenix;

import android.app.Application;

import com.huawei.hms.api.HuaweiMobileServicesUtil;

public class SdkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        HuaweiMobileServicesUtil.setApplication(this);
    }
}
