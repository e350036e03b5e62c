/*
 * Holds state shared by every SDK, whatever the platform: the single static instance, the log tag
 * and a test-server flag. requestStorage checks storage permission through the instance's
 * activity. When the permission is missing, it asks the activity, on the main thread, to prompt
 * the user and returns false; with no instance it returns true.
 */
package com.talvevan.publiclib;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.talvevan.nativelib.NativeSdk;

/**
 * Sdk公有代码，与具体sdk无关
 */
public class PubSdk extends NativeSdk {
    public static PubSdk instance = null;
    protected static String TAG = "";
    protected GameActivity gameActivity;
    protected static boolean connectCeshiServer = false;//连接测试服
    protected static boolean needContinueLogin = true;

    public static boolean isCeshi()
    {
        return connectCeshiServer;
    }//返回标识是否连接测试服状态

    public static boolean requestStorage() {
        if(instance != null){
            return instance.alertUserPermissionAfter();
        }
        return true;
    }

    /**
     * Returns false at once rather than wait for the user; posting to the main looper runs the
     * prompt on the UI thread whichever thread calls this.
     */
    public boolean alertUserPermissionAfter(){
        if(!gameActivity.hasStoragePermissions()){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    gameActivity.alertUserPermissionAfter();
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Logs at error level under TAG, which is empty unless set.
     */
    protected void showLog(String log){
        Log.e(TAG, "showLog: " + log);
    }

    public static void Clog(String log) {
        if(instance != null){
            instance.showLog(log);
        }
    }

}
