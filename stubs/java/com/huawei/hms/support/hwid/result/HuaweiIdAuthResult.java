// Stand-in for HMS account: reads the sign-in page's result (JSON): its status and the account.
package com.huawei.hms.support.hwid.result;

import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiIdAuthResult {
    private Status status;
    private AuthHuaweiId huaweiId;

    public HuaweiIdAuthResult fromJson(String jsonText) throws JSONException {
        JSONObject json = new JSONObject(jsonText);
        status = new Status(json.getJSONObject("status").getInt("statusCode"));
        JSONObject account = json.optJSONObject("account");
        huaweiId = account == null ? null : AuthHuaweiId.fromJson(account);
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public AuthHuaweiId getHuaweiId() {
        return huaweiId;
    }
}
