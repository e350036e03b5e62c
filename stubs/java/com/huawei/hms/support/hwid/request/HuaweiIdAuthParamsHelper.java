// Stand-in for HMS account: builds sign-in parameters.
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParamsHelper {
    private final HuaweiIdAuthParams params;

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
        this.params = params;
    }

    /**
     * Returns the params it was given, unchanged.
     */
    public HuaweiIdAuthParams createParams() {
        return params;
    }
}
