// Stand-in for HMS in-app purchase. Every product id asked for exists. Billing answers unpaid: a
// purchase is paid only through pay(), the stand-in's own call for what the user does on the pay
// page, which a test or run makes; a paid purchase stays owned on the device until it is consumed.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.IsSandboxActivatedReq;
import com.huawei.hms.iap.entity.IsSandboxActivatedResult;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class IapClient {
    public interface PriceType {
        int IN_APP_CONSUMABLE = 0;
    }

    public static final String ACTION_PAY = "com.huawei.hms.iap.PAY";
    private static final int ORDER_STATE_FAILED = -1;
    private static final int ORDER_NOT_OWNED = 60052;

    /** Owned purchases not consumed yet: purchase token to purchase data (JSON). */
    private static final Map<String, String> owned = new LinkedHashMap<>();

    public Task<ProductInfoResult> obtainProductInfo(List<String> productIds, int priceType) {
        List<ProductInfo> products = new ArrayList<>();
        for (String productId : productIds) {
            products.add(new ProductInfo(productId));
        }
        return Task.success(new ProductInfoResult(products));
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(String productId, int priceType, String developerPayload) {
        Intent payPage = new Intent(ACTION_PAY)
                .putExtra("productId", productId)
                .putExtra("developerPayload", developerPayload);
        return Task.success(new PurchaseIntentResult(new Status(0, payPage)));
    }

    /**
     * priceType and continuationToken are ignored here, so every owned purchase comes back in one
     * page; HMS filters owned purchases by price type and pages them through the continuation
     * token.
     */
    public Task<OwnedPurchasesResult> obtainOwnedPurchases(int priceType, String continuationToken) {
        synchronized (owned) {
            return Task.success(new OwnedPurchasesResult(new ArrayList<>(owned.values())));
        }
    }

    public Task<Void> consumeOwnedPurchase(String purchaseToken) {
        synchronized (owned) {
            if (owned.remove(purchaseToken) == null) {
                return Task.failure(new IapApiException(new Status(ORDER_NOT_OWNED)));
            }
        }
        return Task.success(null);
    }

    public Task<IsSandboxActivatedResult> isSandboxActivated(IsSandboxActivatedReq req) {
        return Task.success(new IsSandboxActivatedResult());
    }

    /** Reads the pay page's result; one that is not the pay page's answer reads as not paid. */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data.getIntExtra("returnCode", ORDER_STATE_FAILED),
                data.getStringExtra("inAppPurchaseData"), data.getStringExtra("inAppDataSignature"));
    }

    /**
     * The pay page: the user answers the purchase intent that the app started with returnCode, and
     * this returns the page's result intent. 0 pays, and the purchase is owned until consumed.
     */
    public static Intent pay(Intent payPage, int returnCode) throws JSONException {
        Intent result = new Intent().putExtra("returnCode", returnCode);
        if (returnCode == 0) {
            String purchaseToken = UUID.randomUUID().toString();
            String data = new JSONObject()
                    .put("productId", payPage.getStringExtra("productId"))
                    .put("developerPayload", payPage.getStringExtra("developerPayload"))
                    .put("purchaseToken", purchaseToken)
                    .put("purchaseState", 0)
                    .toString();
            synchronized (owned) {
                owned.put(purchaseToken, data);
            }
            result.putExtra("inAppPurchaseData", data).putExtra("inAppDataSignature", sign(data));
        }
        return result;
    }

    /** The algorithm of sign(), as the purchase results name it. */
    public static final String SIGNATURE_ALGORITHM = "hashCode";

    /** The stand-in's signature: a hash of the data, not a real key's. */
    public static String sign(String data) {
        return Integer.toHexString(data.hashCode());
    }
}
