/*
 * Game activity for this build. Its static block sets resDir and loads the native libraries
 * "mehuan" and then "curl" before any instance runs. The permission step calls sdk.initSDK instead
 * of prompting. Resume and pause show or hide the SDK float window when an instance exists, and
 * activity results always go to the instance.
 */
package org.cocos2dx.beauty;

import android.content.Intent;

import com.talvevan.publiclib.BaseSdk;
import com.talvevan.publiclib.GameActivity;

import org.zenvenix.sdk;

public class mehuan extends GameActivity {
    static {
        resDir = ".tmehuan";
        System.loadLibrary("mehuan");
        System.loadLibrary("curl");
    }

    protected void alertUserPermission(){
        sdk.initSDK();
    }

    @Override
    public void alertUserPermissionAfter() {
    }

    protected void initSDK(){nativeSetSdkLogin(true);}

    @Override
    protected void requestLogOff() {
        // The logout runs before the logoff page opens.
        sdk.logout();
        ((BaseSdk)sdk.instance).requestDisPlayLogOff();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(sdk.instance != null){
            ((BaseSdk)sdk.instance).showFloatWindow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(sdk.instance != null){
            ((BaseSdk)sdk.instance).hideFloatWindow();
        }
    }

    //sdk跳转intent的结果传递回来
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ((BaseSdk)sdk.instance).onActivityResult(requestCode, resultCode, data);
    }
}
