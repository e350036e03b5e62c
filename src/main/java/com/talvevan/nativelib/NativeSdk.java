/*
 * Native calls passing SDK events to the game: the sdk number, logout status, a return to login,
 * and login data with a player id.
 */
package com.talvevan.nativelib;

/**
 * 调用游戏(native)的sdk接口，由libmehuan.so实现
 */
public class NativeSdk {
    public static native void nativesetsdknum(int sdkNum);

    public static native void nativegoBackLogin();

    public static native void nativeSetLogoutStatus(int status);

    public static native void nativeSDKLogining(String loginData, String playerId);
}
