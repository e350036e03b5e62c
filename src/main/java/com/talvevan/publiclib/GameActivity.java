/*
 * Base game activity built on the Cocos2d-x activity. onCreate stores the instance in a static
 * field, runs the initSDK hook, and then runs the permission step, which asks for storage write
 * access when it is missing. Static entry points such as logOff reach that stored instance, and
 * setLoginBtnVisible reaches native code, so logOff works only after an activity has been created.
 * The hooks initSDK and requestLogOff do nothing here unless a subclass overrides them.
 */
package com.talvevan.publiclib;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏主Activity，各渠道继承它
 */
public class GameActivity extends Cocos2dxActivity {
    public static String resDir;
    /**
     * Set in onCreate and never cleared, so it holds the most recently created activity; logOff
     * needs it to be set before it is called.
     */
    public static GameActivity s_BeautyActivityIntance = null;

    /**
     * Request code sent with the storage request; nothing in this class reads the result.
     */
    private static final int STORAGE_REQUEST = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initSDK, so an override of initSDK, and anything it triggers, can already use
        // the static entry points.
        s_BeautyActivityIntance = this;
        initSDK();
        alertUserPermission();
    }

    protected void initSDK() {
    }

    /**
     * 权限提示
     */
    protected void alertUserPermission() {
        alertUserPermissionAfter();
    }

    public void alertUserPermissionAfter() {
        // On Android below 6 the check always passes, so requestPermissions, an API 23 call, never
        // runs on older systems.
        if (!hasStoragePermissions()) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST);
        }
    }

    public boolean hasStoragePermissions() {
        // Below M, permissions are granted at install time; from M on, the runtime grant decides.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 注销帐号
     */
    protected void requestLogOff() {
    }

    /**
     * 游戏请求注销帐号
     */
    public static void logOff() {
        // Moves the work to the UI thread, so callers on any thread may use it; throws
        // NullPointerException if no GameActivity has been created yet.
        s_BeautyActivityIntance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                s_BeautyActivityIntance.requestLogOff();
            }
        });
    }

    /**
     * Can be called from any thread: the dialog is shown on the UI thread.
     */
    public void showDialog(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(GameActivity.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }

    public static void setLoginBtnVisible(boolean visible) {
        // Static, so callers need no instance; it only forwards to the private native method.
        nativeSetLoginBtnVisible(visible);
    }

    public static native void nativeSetSdkLogin(boolean sdkLogin);

    private static native void nativeSetLoginBtnVisible(boolean visible);
}
