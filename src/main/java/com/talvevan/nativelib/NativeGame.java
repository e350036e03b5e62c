/*
 * A static native entry point that Java code calls to make the game quit.
 */
package com.talvevan.nativelib;

/**
 * 调用游戏(native)的接口，由libmehuan.so实现
 */
public class NativeGame {
    public static native void exitgame();
}
