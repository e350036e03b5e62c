/*
 * Concrete HuaweiSdk for this game. initSDK picks the notify and log-off URLs for the test or
 * official server and sets the product id prefix. Only then does it create the shared instance,
 * because the constructor already re-delivers owned purchases using huawNotifyUrl.
 */
package org.zenvenix;

import com.talvevan.gamelib.R;
import com.talvevan.publiclib.GameActivity;

import org.cocos2dx.beauty.mehuan;

public class sdk extends HuaweiSdk
{
    private static final String official_notify_url = "http://game.example:7038/centergate/huawClientNotify.jsp";

    static {
        SdkNum = 604123002;
    }
    public sdk(GameActivity activity) {
        super(activity);
    }

    public static void initSDK()
    {
        //根据服务器环境配置请求地址
        if (connectCeshiServer) {
            huawNotifyUrl = test_notify_url;
            displayLogOffUrl = test_DisplayLogoff_url;
        } else {
            huawNotifyUrl = official_notify_url;
            displayLogOffUrl =   mehuan.s_BeautyActivityIntance.getString(R.string.official_displayLogoff_url);
        }
        PRODUCT_PRE_NAME = "com.huawei.mengh";
        instance = new sdk(mehuan.s_BeautyActivityIntance);
    }
}
