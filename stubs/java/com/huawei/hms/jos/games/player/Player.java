// Stand-in for HMS game services: the player of a signed-in account, with the account's ids,
// signed (with the stand-in's hash, not a real key) at the time it is made.
package com.huawei.hms.jos.games.player;

import com.huawei.hms.iap.IapClient;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class Player {
    private final AuthHuaweiId account;
    private final String signTs = String.valueOf(System.currentTimeMillis());

    public Player(AuthHuaweiId account) {
        this.account = account;
    }

    public String getPlayerId() {
        return account.getUid();
    }

    public String getOpenId() {
        return account.getOpenId();
    }

    public String getUnionId() {
        return account.getUnionId();
    }

    /**
     * Fixed at 1 here, unlike HMS, which gives the player's level.
     */
    public int getLevel() {
        return 1;
    }

    public String getSignTs() {
        return signTs;
    }

    public String getPlayerSign() {
        return IapClient.sign(getPlayerId() + signTs);
    }

    public String getOpenIdSign() {
        return IapClient.sign(getOpenId() + signTs);
    }
}
