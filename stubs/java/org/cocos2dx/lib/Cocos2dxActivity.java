// Stand-in for the Cocos2d-x engine's activity: a plain Activity that keeps the static context.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only stores the context; Cocos2d-x also sets up its GL view here.
        sContext = this;
    }
}
