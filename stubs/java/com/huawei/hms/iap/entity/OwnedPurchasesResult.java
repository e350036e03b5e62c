// Stand-in for HMS in-app purchase: the owned purchases, each with its signature, all in one page.
package com.huawei.hms.iap.entity;

import com.huawei.hms.iap.IapClient;

import java.util.ArrayList;
import java.util.List;

public class OwnedPurchasesResult {
    private final List<String> inAppPurchaseDataList;

    public OwnedPurchasesResult(List<String> inAppPurchaseDataList) {
        this.inAppPurchaseDataList = inAppPurchaseDataList;
    }

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }

    public List<String> getInAppSignature() {
        List<String> signatures = new ArrayList<>();
        for (String data : inAppPurchaseDataList) {
            signatures.add(IapClient.sign(data));
        }
        return signatures;
    }

    public String getSignatureAlgorithm() {
        return IapClient.SIGNATURE_ALGORITHM;
    }

    /**
     * Always null here, unlike HMS, which returns a token while more pages remain.
     */
    public String getContinuationToken() {
        return null;
    }
}
