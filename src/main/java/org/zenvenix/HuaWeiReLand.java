/*
 * Shows a re-login overlay over the Cocos2d-x activity's window and starts Huawei sign-in when its
 * login button is tapped. All state is static and shared. setInstance must supply the activity
 * before ShowHuaWeiReLand reads its window. RemoveTxSwitch detaches the overlay and clears
 * huaWeiView so that a later show call can attach it again.
 */
package org.zenvenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.talvevan.huaweilib.R;
import com.talvevan.publiclib.BaseSdk;
import com.talvevan.publiclib.PubSdk;

import org.cocos2dx.lib.Cocos2dxActivity;

public class HuaWeiReLand {

    private static HuaWeiReLand huaWeiReLand;
    private static ViewGroup viewgroup;
    private static View tempView;

    private static View huaWeiView;
    private static Cocos2dxActivity instance;


    /**
     * Only the hwlogin button does anything: it removes the overlay, resets the logout status to
     * 0, then signs in through the shared HuaweiSdk. Clicks on b1 and b2 do nothing.
     */
    private View.OnClickListener listener = new View.OnClickListener() {

        public void onClick(View v) {
            if (v.getId() == R.id.hwlogin) {
                RemoveTxSwitch();
                BaseSdk.setLogoutStatus(0);
                PubSdk.nativeSetLogoutStatus(0);
                HuaweiSdk sdk = (HuaweiSdk)HuaweiSdk.instance;
                sdk.loginHuaWei();
            }

        }
    };

    public static HuaWeiReLand shareInstance()
    {
        if(huaWeiReLand == null)
            huaWeiReLand = new HuaWeiReLand();
        return huaWeiReLand;
    }

    public void ShowHuaWeiReLand()
    {

        if(huaWeiView != null)
            return;


        viewgroup   = (ViewGroup) (instance.getWindow().getDecorView());
        ImageButton button;
        // The first call inflates the layout, wires its buttons and caches the result in tempView;
        // later calls re-attach that cached view instead of inflating again.
        if(tempView==null)
        {
            LayoutInflater inflater = (LayoutInflater) Cocos2dxActivity.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            huaWeiView = inflater.inflate(R.layout.tx_switch, null);
            button = (ImageButton) huaWeiView.findViewById(R.id.hwlogin);
            ImageButton button1 = (ImageButton)huaWeiView.findViewById(R.id.b1);
            ImageButton button2 = (ImageButton)huaWeiView.findViewById(R.id.b2);
            button1.setOnClickListener(listener);
            button2.setOnClickListener(listener);
            button.setOnClickListener(listener);
            tempView = huaWeiView;
        }
        else {
            huaWeiView = tempView;
        }

        viewgroup.addView(huaWeiView);

    }

    public void RemoveTxSwitch()
    {
        viewgroup.removeView(huaWeiView);
        huaWeiView = null;
    }

    public static void setInstance(Cocos2dxActivity a)
    {
        instance = a;
    }
}
