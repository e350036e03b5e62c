// Stand-in for HMS game services: told when the player's play time runs past the anti-addiction limit.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
