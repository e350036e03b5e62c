// Stand-in for HMS account sign-in. Silent sign-in fails until an account is signed in on the device
// by signIn(), the stand-in's own call for what the user does on the sign-in page, which a test or
// run makes; signOut() takes it off the device again.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiIdAuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.signIn";
    private static final int SIGN_IN_REQUIRED = 2002;

    private static AuthHuaweiId deviceAccount;

    public Task<AuthHuaweiId> silentSignIn() {
        AuthHuaweiId account = deviceAccount;
        if (account == null) {
            return Task.failure(new ApiException(new Status(SIGN_IN_REQUIRED)));
        }
        return Task.success(account);
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    /**
     * Completes at once and clears the account for every instance, because deviceAccount is
     * static.
     */
    public Task<Void> signOut() {
        deviceAccount = null;
        return Task.success(null);
    }

    /** The sign-in page: signs account in on the device and returns the page's result intent. */
    public static Intent signIn(AuthHuaweiId account) throws JSONException {
        deviceAccount = account;
        JSONObject result = new JSONObject()
                .put("status", new JSONObject().put("statusCode", 0))
                .put("account", account.toJson());
        return new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", result.toString());
    }
}
