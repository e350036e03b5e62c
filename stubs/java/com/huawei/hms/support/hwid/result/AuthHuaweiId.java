// Stand-in for HMS account: a signed-in account.
package com.huawei.hms.support.hwid.result;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only four account fields; the HMS account class also carries others, such as email and
 * access token.
 */
public class AuthHuaweiId {
    private final String uid;
    private final String openId;
    private final String unionId;
    private final String displayName;

    public AuthHuaweiId(String uid, String openId, String unionId, String displayName) {
        this.uid = uid;
        this.openId = openId;
        this.unionId = unionId;
        this.displayName = displayName;
    }

    public static AuthHuaweiId fromJson(JSONObject json) throws JSONException {
        return new AuthHuaweiId(json.getString("uid"), json.getString("openId"),
                json.getString("unionId"), json.getString("displayName"));
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("uid", uid).put("openId", openId)
                .put("unionId", unionId).put("displayName", displayName);
    }

    public String getUid() {
        return uid;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
