// Stand-in for HMS game services' players: the player is the one of the account that SignInCenter
// holds. savedPlayerInfo keeps the role info last saved, so that a run can read it.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.game.common.SignInCenter;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class PlayersClient {
    private static final int NOT_SIGNED_IN = 7018;

    public static AppPlayerInfo savedPlayerInfo;

    public Task<Player> getGamePlayer(boolean isRequirePlayerId) {
        AuthHuaweiId account = SignInCenter.get().getAuthHuaweiId();
        if (account == null) {
            return Task.failure(new ApiException(new Status(NOT_SIGNED_IN)));
        }
        return Task.success(new Player(account));
    }

    /**
     * Keeps the info in savedPlayerInfo only, where HMS reports it to game services.
     */
    public Task<Void> savePlayerInfo(AppPlayerInfo info) {
        if (SignInCenter.get().getAuthHuaweiId() == null) {
            return Task.failure(new ApiException(new Status(NOT_SIGNED_IN)));
        }
        savedPlayerInfo = info;
        return Task.success(null);
    }
}
