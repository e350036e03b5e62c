// Stand-in for HMS in-app purchase: the pay page's result.
package com.huawei.hms.iap.entity;

import com.huawei.hms.iap.IapClient;

public class PurchaseResultInfo {
    private final int returnCode;
    private final String inAppPurchaseData;
    private final String inAppDataSignature;

    public PurchaseResultInfo(int returnCode, String inAppPurchaseData, String inAppDataSignature) {
        this.returnCode = returnCode;
        this.inAppPurchaseData = inAppPurchaseData;
        this.inAppDataSignature = inAppDataSignature;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getInAppPurchaseData() {
        return inAppPurchaseData;
    }

    public String getInAppDataSignature() {
        return inAppDataSignature;
    }

    /**
     * Gives the client's fixed constant, where the HMS class gives the algorithm carried by the
     * pay result.
     */
    public String getSignatureAlgorithm() {
        return IapClient.SIGNATURE_ALGORITHM;
    }
}
