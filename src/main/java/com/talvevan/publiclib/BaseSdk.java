/*
 * Serves as the base for platform SDK adapters. Game code calls the public static methods; each
 * casts the shared PubSdk.instance to BaseSdk and forwards to a protected hook ending in "1",
 * which a subclass overrides. The default hooks do nothing, except reLogin1, which calls login
 * again, and logout1, which clears playerId and calls nativegoBackLogin. Login state, init state,
 * the SDK name and the logoff and hide-icon flags live in static fields that the getters read.
 * Apart from SdkExit and Clog, the forwarders do not check for null, so instance must already hold
 * a BaseSdk before game code calls them.
 */
package com.talvevan.publiclib;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.MotionEvent;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;

/**
 * Sdk基础类
 */
public abstract class BaseSdk extends PubSdk
{
    /**
     * Packs the origin into its thousands: getOrigin divides by 1000, so 3005 gives origin 3. The
     * constructor reads it, so set it before any adapter is built.
     */
    public static int SdkNum=0;

    protected String username;

    /**
     * Base address of the logoff page; requestDisPlayLogOff appends the query to it as given.
     */
    protected static String displayLogOffUrl = "";
    protected final static String test_DisplayLogoff_url = "http://203.0.113.10:7002/center/Display_logOff.jsp";

    protected static boolean isInit = false;
    protected static String sdkName = "";
    /**
     * A non-null value means a user is logged in, as isSdkUserLogin reports; logout1 resets it.
     */
    protected static String playerId;
    protected static boolean sdkLogOff = false;
    protected static boolean hideIcon = false;

    /**
     * The current static SdkNum goes to the native side when the adapter is built.
     */
    public BaseSdk(GameActivity act) {
        gameActivity = act;
        nativesetsdknum(SdkNum);
    }

    public GameActivity getGameActivity() {
        return gameActivity;
    }

    /**
     * Integer division drops the last three digits, so 12045 gives 12.
     */
    private int getOrigin() {
        return SdkNum / 1000;
    }

    /**
     * Opens Html5Activity on the logoff page with back navigation off; with SdkNum 2001 and
     * username "a b" the query is "?username=a%20b&origin=2".
     */
    public void requestDisPlayLogOff(){
        Intent intent = new Intent(gameActivity, Html5Activity.class);
        // username is URL-encoded; a null username is written as "null".
        intent.putExtra("url", displayLogOffUrl + "?username="+Uri.encode(username)+"&origin="+getOrigin());
        intent.putExtra("canGoBack", false);
        gameActivity.startActivity(intent);
    }

    /**
     * Joins the entries as key=value pairs in the map's iteration order, with no encoding; {a=1,
     * b=2} gives "a=1&b=2", and an empty map gives "".
     */
    public static String getSignData(Map<String, String> map){
        StringBuffer sb = new StringBuffer();
        int index = 0;
        for (Map.Entry<String, String> item : map.entrySet()) {
            String key = item.getKey();

            String val = item.getValue();
            // The first pair gets no leading "&", and a null value prints as "null".
            String result = (index == 0 ? "" : "&") + key + "=" + val;
            sb.append(result);
            index++;
        }
        return sb.toString();
    }

    protected void login1(){
    }

    /**
     * The static login sends the call back through instance to the subclass's login1.
     */
    protected void reLogin1(){
        login();
    }

    protected void recharge1(String cpOrderId, String name, float price, int rate, String productId, String cpextra) throws UnsupportedEncodingException, JSONException {
    }

    protected void SdkSubmitExtendData1(int type, String roleid, String rolename, String gamegold, String serverid, String servername, String vipLevel)
    {
    }

    protected void roleLevelUp1(int level){}

    protected int getRechageNum1(){return 0;}

    protected void bufaRecharge1(int amount, String orderid) {
    }
    protected void setLogoutStatus1(int ret) {
    }

    /**
     * Clearing playerId first means isSdkUserLogin already returns false when the native side is
     * told to return to login.
     */
    protected void logout1(){
        playerId = null;
        nativegoBackLogin();
    }

    public static void createRoleInfo(String serverid,String servername,String rolename){}
    protected void createRoleInfo1(String serverid,String servername,String rolename){
    }


    /**
     * Casts without a null check, as do the forwarders below.
     */
    public static void login()
    {
        ((BaseSdk)instance).login1();
    }

    public static void reLogin()
    {
        ((BaseSdk)instance).reLogin1();
    }

    public static void logout()
    {
        ((BaseSdk)instance).logout1();
    }

    public static boolean isSdkUserLogin() {
        return playerId != null;
    }

    public static void recharge(String cpOrderId, String name, float price, int rate, String productId, String cpextra) throws UnsupportedEncodingException, JSONException {
        ((BaseSdk)instance).recharge1(cpOrderId, name, price, rate, productId, cpextra);
    }

    /**
     * The overloads without type send 0, and those without vipLevel send an empty string.
     */
    public static void SdkSubmitExtendData(int type, String roleid, String rolename, String gamegold, String serverid, String servername){
        ((BaseSdk)instance).SdkSubmitExtendData1(type, roleid, rolename, gamegold, serverid, servername, "");
    }
    public static void SdkSubmitExtendData(String roleid, String rolename, String gamegold, String serverid, String servername){
        ((BaseSdk)instance).SdkSubmitExtendData1(0, roleid, rolename, gamegold, serverid, servername, "");
    }
    public static void SdkSubmitExtendData(String roleid, String rolename, String gamegold, String serverid, String servername, String vipLevel){
        ((BaseSdk)instance).SdkSubmitExtendData1(0, roleid, rolename, gamegold, serverid, servername, vipLevel);
    }

    public static void roleLevelUp(int level) {
        ((BaseSdk)instance).roleLevelUp1(level);
    }

    protected void SdkExit1() {};

    /**
     * Does nothing when no instance exists yet; Clog below behaves the same way.
     */
    public static void SdkExit() {
        if(instance != null){
            ((BaseSdk)instance).SdkExit1();
        }
    }

    public static int getRechageNum(){
        return ((BaseSdk)instance).getRechageNum1();
    }

    public static void bufaRecharge(int amount, String orderid) {
        ((BaseSdk)instance).bufaRecharge1(amount, orderid);
    }

    public static void setLogoutStatus(int ret) {
        ((BaseSdk)instance).setLogoutStatus1(ret);
    }

    public static String getSdkName() {
        return sdkName ;
    }

    public static boolean isInitSdk() {
        return isInit ;
    }

    public static boolean isSdkUserLogOff(){
        return sdkLogOff;
    }

    public static boolean isHideIcon() {
        return hideIcon;
    }

    /**
     * Hides PubSdk.Clog with the same behaviour; which one runs depends on the class named at the
     * call.
     */
    public static void Clog(String log) {
        if(instance != null){
            instance.showLog(log);
        }
    }

    /**
     * These empty defaults let an adapter react only to the activity events it needs; mehuan calls
     * the float-window pair from onResume and onPause.
     */
    public void showFloatWindow(){}
    public void hideFloatWindow(){}

    public void finish(){}
    public void onStart(){}
    public void onRestart(){}
    public void onStop(){}
    public void onDestroy(){}
    public void onNewIntent(Intent intent){}

    public void dispatchTouchEvent(MotionEvent event){}
    public void onResume() {}
    public void onPause() {}
    public void onConfigurationChanged(Configuration newConfig) {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

}
