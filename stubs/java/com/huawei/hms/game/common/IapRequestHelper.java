// Stand-in for the HMS game sample helper: sends in-app purchase requests and hands on the answers.
package com.huawei.hms.game.common;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;

import java.util.List;

public class IapRequestHelper {
    public static void obtainProductInfo(IapClient client, List<String> productIds, int priceType,
                                         IapApiCallback<ProductInfoResult> callback) {
        answer(client.obtainProductInfo(productIds, priceType), callback);
    }

    public static void createPurchaseIntent(IapClient client, String productId, int priceType,
                                            String developerPayload, IapApiCallback<PurchaseIntentResult> callback) {
        answer(client.createPurchaseIntent(productId, priceType, developerPayload), callback);
    }

    public static void obtainOwnedPurchases(IapClient client, int priceType, String continuationToken,
                                            IapApiCallback<OwnedPurchasesResult> callback) {
        answer(client.obtainOwnedPurchases(priceType, continuationToken), callback);
    }

    public static void consumeOwnedPurchase(IapClient client, String purchaseToken) {
        client.consumeOwnedPurchase(purchaseToken);
    }

    public static void startResolutionForResult(Activity activity, Status status, int requestCode) {
        status.startResolutionForResult(activity, requestCode);
    }

    /**
     * The callback runs before the request method returns, since this stub's Task is complete when
     * made; HMS tasks report their result later.
     */
    private static <T> void answer(Task<T> task, IapApiCallback<T> callback) {
        task.addOnSuccessListener(callback::onSuccess).addOnFailureListener(callback::onFail);
    }
}
