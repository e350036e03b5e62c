/*
 * Connects the game to Huawei Mobile Services for sign-in, the floating buoy, update checks and
 * consumable in-app purchases, behind BaseSdk's login and recharge hooks. The constructor runs
 * initHuaweiSDK, which starts the asynchronous app init, creates the IAP client, checks for
 * updates and re-delivers owned purchases. Login tries a silent sign-in and falls back to the
 * sign-in activity, whose result returns through onActivityResult; both paths end in
 * getCurrentPlayer, which hands the player data to native code. Recharge looks up the product,
 * opens the payment screen, and on its result posts the purchase to the notify URL before
 * consuming it.
 */
package org.zenvenix;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.game.common.ExceptionHandle;
import com.huawei.hms.game.common.IapApiCallback;
import com.huawei.hms.game.common.IapRequestHelper;
import com.huawei.hms.game.common.SignInCenter;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsSandboxActivatedReq;
import com.huawei.hms.iap.entity.IsSandboxActivatedResult;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.talvevan.nativelib.NativeGame;
import com.talvevan.nativelib.NativeSdk;
import com.talvevan.publiclib.BaseSdk;
import com.talvevan.publiclib.GameActivity;
import com.talvevan.publiclib.HttpUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 华为的sdk
 */
public abstract class HuaweiSdk extends BaseSdk {
    /**
     * Test-server notify endpoint; sdk.initSDK copies it into huawNotifyUrl when the test server
     * is selected.
     */
    protected static final String test_notify_url = "http://203.0.113.10:7007/centergate/huawClientNotify.jsp";

    /**
     * Joined with the credit number in recharge1 to form the store product id, e.g. prefix "p."
     * and credit 60 give "p.60".
     */
    protected static String PRODUCT_PRE_NAME = "";//自定义产品前缀名
    /**
     * Target of deliverProduct's POST; sdk.initSDK sets it before constructing the instance, which
     * matters because the constructor already re-delivers owned purchases.
     */
    protected static String huawNotifyUrl = "";

    /**
     * Created only after the app init succeeds, so the float-window methods check it for null.
     */
    private BuoyClient buoyClient;// 华为浮标客户端
    private IapClient mClient; //支付客户端
    /**
     * Stops init() from running twice; the init failure listener clears it so a retry can run.
     */
    protected boolean hasInit;
    /**
     * Last value given to setLogoutStatus1; while it is 1, login1 will not start a sign-in.
     */
    private static int logoutStatus = 0;

    private static final int SIGN_IN_INTENT = 2001;//登录返回码
    private static final int INIT_RETRY_DELAY = 5000;//初始化失败后重试的间隔(毫秒)

    /**
     * Sets the BaseSdk flags, then initializes the Huawei services before marking isInit.
     */
    public HuaweiSdk(GameActivity activity) {
        super(activity);
        sdkName = "华为登录";
        TAG = "HuaweiSdk";
        sdkLogOff = true;
        hideIcon = true;
        needContinueLogin = false;
        initHuaweiSDK();
        isInit = true;
    }

    /**
     * Routes results by request code: SIGN_IN_INTENT goes to handleSignInResult, USER_BUY is
     * parsed as a purchase result, and anything else is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SIGN_IN_INTENT) {
            handleSignInResult(data);
        }
        else if (requestCode == USER_BUY)
        {
            if (data == null) {
                Log.e(TAG, "data is null");
                return;
            }
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(gameActivity).parsePurchaseResultInfoFromIntent(data);
            // Code 0 delivers the purchase with its signature. 60051 falls through to -1, so both
            // re-query owned purchases and pick up an order that was paid but not delivered. Other
            // codes are ignored.
            switch (purchaseResultInfo.getReturnCode()) {
                case 0:
                    // 支付发货
                    deliverProduct(purchaseResultInfo.getInAppPurchaseData(), purchaseResultInfo.getInAppDataSignature(), purchaseResultInfo.getSignatureAlgorithm());
                    break;
                case 60000:
                    // 支付取消
                    Toast.makeText(gameActivity, "Order has been canceled!", Toast.LENGTH_SHORT).show();
                    break;
                case 60051:
                    // 已购买未发货
                case -1:
                    // 支付失败
                    // 查询未发货商品处理
                    queryPurchases(null);
                    break;
                default:
                    break;
            }
        }
        else
        {
            showLog("unknown requestCode in onActivityResult requestCode=" + requestCode);
        }
    }

    /**
     * Success is only logged; an IapApiException failure goes to ExceptionHandle.handle.
     */
    private void checkSandbox() {
        Task<IsSandboxActivatedResult> task = Iap.getIapClient(gameActivity).isSandboxActivated(new IsSandboxActivatedReq());
        task.addOnSuccessListener(new OnSuccessListener<IsSandboxActivatedResult>() {
            @Override
            public void onSuccess(IsSandboxActivatedResult result) {
                Log.i("IAP", "isSandboxActivated success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e("IAP", "isSandboxActivated fail");
                if (e instanceof IapApiException) {
                    ExceptionHandle.handle(gameActivity, e);
                }
            }
        });
    }
    /**
     * Fetches owned consumable purchases one page at a time and passes each one to deliverProduct.
     * A null token asks for the first page. A non-empty continuation token in the result makes a
     * recursive call for the next page, so every page is walked.
     */
    private void queryPurchases(String continuationToken) {
        IapApiCallback<OwnedPurchasesResult> listener = new IapApiCallback<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                if (result == null) {
                    Log.e(TAG, "obtainOwnedPurchases result is null");
                    return;
                }
                Log.i(TAG, "obtainOwnedPurchases, success");
                // 获取已购买的消耗型商品信息
                if (result.getInAppPurchaseDataList() != null) {
                    List<String> inAppPurchaseDataList = result.getInAppPurchaseDataList();
                    List<String> inAppSignature = result.getInAppSignature();
                    // The data and signature lists are read in parallel: signature i belongs to
                    // purchase i.
                    for (int i = 0; i < inAppPurchaseDataList.size(); i++) {
                        String inAppPurchaseDataStr = inAppPurchaseDataList.get(i);
                        String inAppPurchaseDataSignature = inAppSignature.get(i);
                        // 校验支付是否成功
                        deliverProduct(inAppPurchaseDataStr, inAppPurchaseDataSignature, result.getSignatureAlgorithm());
                    }
                }
                // 判断是否还有更多已购买的商品未返回
                if (!TextUtils.isEmpty(result.getContinuationToken())) {
                    // 将continuationToken作为入参，发起查询商户所有已购未发货的商品的请求
                    queryPurchases(result.getContinuationToken());
                }
            }
            @Override
            public void onFail(Exception e) {
                Log.e(TAG, "obtainOwnedPurchases, type=0, " + e.getMessage());
                ExceptionHandle.handle(gameActivity, e);
            }
        };
        IapRequestHelper.obtainOwnedPurchases(mClient, IapClient.PriceType.IN_APP_CONSUMABLE, continuationToken, listener);
    }

    /**
     * Runs on a new thread because doPost returns the server reply directly and so waits on the
     * network. Only purchases whose purchaseState is 0 are posted, with their signature and
     * content. The purchase is consumed only when the reply's result is "0". In every other case
     * it stays owned, and a later queryPurchases returns it again.
     */
    private void deliverProduct(final String inAppPurchaseDataStr, final String inAppPurchaseDataSignature, String signatureAlgorithm) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseDataStr);

                    if (inAppPurchaseDataBean.getPurchaseState() == 0) {
                        String purchaseToken = inAppPurchaseDataBean.getPurchaseToken();

                        Map<String, String> params = new HashMap<String, String>();
                        params.put("sign",inAppPurchaseDataSignature);
                        params.put("content",inAppPurchaseDataStr);
                        params.put("result","0");
                        String reqStr = getSignData(params);

                        String response = HttpUtil.doPost(huawNotifyUrl, reqStr);

                        if (response.length() == 0)
                        {
                            gameActivity.showDialog("支付错误", "请稍后再试");
                            return;
                        }
                        // Malformed JSON here, or in the purchase data above, ends in the catch
                        // below, which only logs.
                        JSONObject obj = new JSONObject(response);
                        String result = obj.getString("result");
                        if (result.equals("0"))
                            IapRequestHelper.consumeOwnedPurchase(mClient, purchaseToken);
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "delivery:" + e.getMessage());
                }
            }
        }).start();

    }

    /**
     * Reads the JSON result from the HUAWEIID_SIGNIN_RESULT extra. Status 0 stores the account in
     * SignInCenter and goes on to getCurrentPlayer. A null intent, an empty extra, a non-zero
     * status or bad JSON is only logged.
     */
    private void handleSignInResult(Intent data) {

        if (null == data) {
            showLog("signIn inetnt is null");
            return;
        }
        String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(jsonSignInResult)) {
            showLog("SignIn result is empty");
            return;
        }
        try {
            HuaweiIdAuthResult signInResult = new HuaweiIdAuthResult().fromJson(jsonSignInResult);
            if (0 == signInResult.getStatus().getStatusCode()) {
                showLog("Sign in success.");
                SignInCenter.get().updateAuthHuaweiId(signInResult.getHuaweiId());
                getCurrentPlayer();
            } else {
                showLog("Sign in failed: " + signInResult.getStatus().getStatusCode());
            }
        } catch (JSONException e) {
            showLog("Failed to convert json from signInResult.");
        }
    }

    /**
     * Starts the asynchronous app init with default game auth params and an anti-addiction
     * callback. hasInit is set as soon as the request is issued, so repeat calls return early
     * while it is pending. On failure it is cleared. Status 7401, logged as the protocol being
     * rejected, exits the game. Any other ApiException schedules init on the main thread after
     * INIT_RETRY_DELAY (5000 ms). A failure that is not an ApiException only clears the flag.
     */
    protected void init() {
        if (hasInit) return;

        AccountAuthParams accountAuthParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        AppParams appParams = new AppParams(accountAuthParams, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                //游戏实现防沉迷，当玩家的累计游戏时间超出防沉迷限制时，接入方要强制玩家退出游戏，防沉迷接口会回调此方法
                logoutHuawei();
            }
        });

        JosAppsClient appsClient = JosApps.getJosAppsClient(gameActivity);
        appsClient.init(appParams).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                showLog("init success");
                // The buoy exists only from this point on, and it is shown as soon as init
                // completes.
                buoyClient = Games.getBuoyClient(gameActivity);
                showFloatWindow();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                hasInit = false;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException)e;
                    if (apiException.getStatusCode() == 7401) {
                        showLog("has reject the protocol");
                        NativeGame.exitgame();
                    }
                    else
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                init();
                            }
                        }, INIT_RETRY_DELAY);
                }
            }
        });
        hasInit = true;
    }

    /**
     * Called once, from the constructor. mClient is created right after init() returns, without
     * waiting for the asynchronous init, so the queryPurchases and checkSandbox calls that follow
     * already have an IAP client.
     */
    protected void initHuaweiSDK() {
        ResourceLoaderUtil.setmContext(gameActivity);
        init();
        mClient = Iap.getIapClient(gameActivity);
        showLog("init success");
        checkUpdate();
        queryPurchases(null);
        checkSandbox();
    }

    /**
     * Both float-window methods do nothing until buoyClient exists.
     */
    @Override
    public void showFloatWindow() {
        if (null != buoyClient) {
            buoyClient.showFloatWindow();
        }
    }

    @Override
    public void hideFloatWindow() {
        if (null != buoyClient) {
            buoyClient.hideFloatWindow();
        }
    }

    /**
     * The result arrives through UpdateCallBack.
     */
    private void checkUpdate() {
        JosApps.getAppUpdateClient(gameActivity).checkAppUpdate(gameActivity, new UpdateCallBack(gameActivity));
    }

    private HuaweiIdAuthParams getHuaweiIdParams() {
        return new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
    }

    /**
     * Hides the login button, then tries a silent sign-in. On success the account goes to
     * SignInCenter and getCurrentPlayer finishes the login. On an ApiException it opens the
     * explicit sign-in screen through signInNewWay and shows the button again; that screen's
     * result comes back through onActivityResult.
     */
    protected void loginHuaWei() {
        GameActivity.setLoginBtnVisible(false);
        HuaweiIdAuthService authService = HuaweiIdAuthManager.getService(gameActivity, getHuaweiIdParams());
        Task<AuthHuaweiId> task = authService.silentSignIn();

        task.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId authInfo) {
                // 登录成功，用户已登录。
                showLog("signIn success");
                showLog("display:" + authInfo.getDisplayName());
                SignInCenter.get().updateAuthHuaweiId(authInfo);
                // 登录成功后开发者可自行调用查询玩家信息接口。
                getCurrentPlayer();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException)e;
                    showLog("signIn failed:" + apiException.getStatusCode());
                    showLog("start getSignInIntent");
                    // 登录失败，用户未登录，可再次调用显式登录接口进行登录。该接口会弹出华为帐号授权页面。
                    signInNewWay();
                    GameActivity.setLoginBtnVisible(true);
                }
            }
        });
    }

    /**
     * Passes the signed-in player to native code. username becomes the union id, and playerId is
     * kept for SdkSubmitExtendData1. logindata joins signTs, level, playerSign, openId, openIdSign
     * and unionId with "|" in that order, e.g. a,b,c,d,e,f gives "a|b|c|d|e|f", so the receiver
     * must split in the same order. The login button is shown again on success and on an
     * ApiException.
     */
    private void getCurrentPlayer() {
        PlayersClient client = Games.getPlayersClient(gameActivity);
        Task<Player> task = client.getGamePlayer(true);

        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                username = player.getUnionId();
                String logindata = player.getSignTs() + "|" + player.getLevel() + "|" + player.getPlayerSign() + "|" + player.getOpenId() + "|" + player.getOpenIdSign() + "|" + player.getUnionId() ;
                playerId = player.getPlayerId();
                NativeSdk.nativeSDKLogining(logindata,playerId);
                GameActivity.setLoginBtnVisible(true);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException)e;
                    String result = "rtnCode:" + apiException.getStatusCode();
                    showLog(result);
                    GameActivity.setLoginBtnVisible(true);
                }
            }
        });
    }

    /**
     * Uses SIGN_IN_INTENT so that the result is handed to handleSignInResult.
     */
    private void signInNewWay(){
        HuaweiIdAuthService service = HuaweiIdAuthManager.getService(gameActivity, getHuaweiIdParams());
        Intent intent = service.getSignInIntent();
        gameActivity.startActivityForResult(intent, SIGN_IN_INTENT);
    }

    /**
     * Runs on the UI thread because it adds views to the window. setInstance comes first because
     * ShowHuaWeiReLand reads the activity's window.
     */
    protected void showHuaWeiReLand()
    {
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {

                HuaWeiReLand.setInstance(gameActivity);
                HuaWeiReLand.shareInstance().ShowHuaWeiReLand();

            }
        });
    }

    /**
     * With playerId cleared, SdkSubmitExtendData1 skips uploads until getCurrentPlayer runs again.
     */
    public void logoutHuawei() {
        playerId = null;
        nativegoBackLogin();
    }

    /**
     * Shared by buy's startResolutionForResult and the USER_BUY branch of onActivityResult.
     */
    private static int USER_BUY = 4002;//支付返回码
    /**
     * Creates a purchase intent for a consumable product, with developerPayload attached, then
     * opens the payment screen under USER_BUY. A null result or status is only logged. On failure,
     * ExceptionHandle.handle gives a return code, and 60051 re-queries owned purchases.
     */
    private void buy(String productId, String developerPayload) {
        IapApiCallback<PurchaseIntentResult> listener = new IapApiCallback<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                if (result == null) {
                    Log.e(TAG, "result is null");
                    return;
                }
                Status status = result.getStatus();
                if (status == null) {
                    Log.e(TAG, "status is null");
                    return;
                }
                IapRequestHelper.startResolutionForResult(gameActivity, status, USER_BUY);
            }

            @Override
            public void onFail(Exception e) {
                int returnCode = ExceptionHandle.handle(gameActivity, e);
                if (returnCode != 0) {
                    Log.e(TAG, "createPurchaseIntent, returnCode: " + returnCode);
                    if (returnCode == 60051) {
                        // 商品已拥有,有可能漏单,需查询商品是否未发货
                        queryPurchases(null);
                    }
                }
            }
        };
        IapRequestHelper.createPurchaseIntent(mClient, productId, IapClient.PriceType.IN_APP_CONSUMABLE, developerPayload, listener);
    }


    /**
     * hasInit is true once init has been requested and not failed, so this does nothing before
     * that or while logoutStatus is 1.
     */
    @Override
    protected void login1() {
        if (logoutStatus == 1) {
            //未退出前不能重复调用登出
            return;
        }
        if (hasInit)
            loginHuaWei();
    }

    /**
     * init() returns at once if hasInit is still set, so this mainly shows the re-login overlay.
     */
    @Override
    protected void reLogin1() {
        init();
        showHuaWeiReLand();
    }

    /**
     * Needs the playerId set by getCurrentPlayer, so before sign-in completes it only logs.
     */
    @Override
    protected void SdkSubmitExtendData1(int roleLevel, String roleLevelUpTime, String role,
                                        String rank, String area, String sociaty, String gamePartyId) {
        if (TextUtils.isEmpty(playerId)) {
            showLog("GetCurrentPlayer first.");
            return;
        }
        PlayersClient client = Games.getPlayersClient(gameActivity);

        //创建玩家信息对象
        AppPlayerInfo appPlayerInfo = new AppPlayerInfo();
        //添加区名
        appPlayerInfo.area = area;
        //添加角色当前等级
        appPlayerInfo.rank = rank;
        //添加角色名
        appPlayerInfo.role = role;
        //添加工会名
        appPlayerInfo.sociaty = sociaty;
        //添加playerId
        appPlayerInfo.playerId = playerId;
        client.savePlayerInfo(appPlayerInfo).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                showLog("save player info successfully ");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException)e;
                    String result = "rtnCode:" + apiException.getStatusCode();
                    showLog(result);
                }
            }
        });
    }

    /**
     * The product id is PRODUCT_PRE_NAME plus icredit, e.g. "p." and 60 look up "p.60". The first
     * product returned is bought with orderName as its developer payload.
     */
    @Override
    protected void recharge1(String productId, String proCredit, float iprice, int icredit,
                             String orderName, String proName) {
        List<String> productIdList = new ArrayList<>();
        productIdList.add(PRODUCT_PRE_NAME + icredit);//icredit是产品的编号
        IapApiCallback<ProductInfoResult> listener = new IapApiCallback<ProductInfoResult>() {
            @Override
            public void onSuccess(ProductInfoResult result) {
                Log.i(TAG, "obtainProductInfo, success");
                if (result == null) {
                    return;
                }
                if (result.getProductInfoList() == null || result.getProductInfoList().isEmpty()) {
                    //没找到商品id
                    Log.e(TAG, "obtainProductInfo: not find productId " + PRODUCT_PRE_NAME + icredit);
                    return;
                }
                ProductInfo productInfo = result.getProductInfoList().get(0);
                buy(productInfo.getProductId(), orderName);
            }
            @Override
            public void onFail(Exception e) {
                Log.e(TAG, "obtainProductInfo: " + e.getMessage());
                ExceptionHandle.handle(gameActivity, e);
            }
        };
        IapRequestHelper.obtainProductInfo(mClient, productIdList, IapClient.PriceType.IN_APP_CONSUMABLE, listener);
    }

    /**
     * A value of 1 calls reLogin before the status is stored, and login1 then stays blocked until
     * another value is set.
     */
    @Override
    protected void setLogoutStatus1(int i) {
        if (i == 1) {
            reLogin();
        }
        logoutStatus = i;
    }

    @Override
    public boolean alertUserPermissionAfter() {
        return true;
    }

    /**
     * Only an ApkUpgradeInfo in the "updatesdk_update_info" extra opens the update dialog. A null
     * intent is ignored, and every other outcome just logs a failed check.
     */
    private class UpdateCallBack implements CheckUpdateCallBack {

        private Activity apiActivity;

        private UpdateCallBack(Activity apiActivity) {
            this.apiActivity = apiActivity;
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            if (intent != null) {
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                if (info instanceof ApkUpgradeInfo) {
                    showLog("check update success");
                    JosApps.getAppUpdateClient(apiActivity).showUpdateDialog(apiActivity, (ApkUpgradeInfo)info, false);
                } else {
                    showLog("check update failed");
                }
            }
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {
            Log.w("AppUpdateManager", "info not instanceof ApkUpgradeInfo");
            showLog("check update failed");
        }

        @Override
        public void onMarketStoreError(int i) {
            showLog("check update failed");
        }

        @Override
        public void onUpdateStoreError(int i) {
            showLog("check update failed");
        }
    }
}
