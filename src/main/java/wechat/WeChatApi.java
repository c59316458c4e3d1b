/*
 * Wraps the WeChat OpenSDK in one process-wide instance whose constructor registers the app id
 * once. Public methods build SDK request objects and hand them to the same IWXAPI through sendReq:
 * text, webpage, image, file and mini-program card shares, mini-program launches, and OAuth login.
 * Several of these first check that WeChat is installed and show a toast otherwise. Login stores
 * the caller's handler and a state string; when an intent is passed to handleResponse, the SDK
 * calls onReq or onResp here, and those forward to the handler until clearListener drops it.
 * Static helpers build store and bind URLs from the current session's corp id.
 */
package wechat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.MiniProgram;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.resource.StringResourceIds;

/**
 * Implements IWXAPIEventHandler so it can be passed as the callback to handleIntent; it forwards
 * events rather than acting on them.
 */
public class WeChatApi implements IWXAPIEventHandler {

    /**
     * Created from the application context, and every request in this class goes through it.
     */
    private final IWXAPI api;
    /**
     * Set by requestLogin and cleared by clearListener; while it is null, incoming callbacks are
     * dropped.
     */
    private IWXAPIEventHandler listener;
    /**
     * Empty until requestLogin sets it; getState exposes it so the value sent with the auth
     * request can be read back later.
     */
    private String state = "";
    private static final String WP_URL = "https://webview.shopcloud.example/appwxbind/wxbind.html";

    /**
     * Only InstanceHolder calls this. The id passed to createWXAPI and registerApp depends on
     * whether the alternate package is active when the singleton is first built.
     */
    private WeChatApi(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), getAppId(), true);
        api.registerApp(getAppId());
    }

    /* 分享文本(2000)、网页(2001)、图片(2002) */
    private void shareMessage(final String title, final String content, Bitmap bmp, final String contentUrl,
                              final int shareType, int scene) {
        // Returns without sending when WeChat is missing, when a text share has empty content,
        // when a webpage share has no URL, or when the type is not one of the three handled codes.
        if (!isWxInstalled()) {
            ToastUtil.showShortToast(StringResourceIds.msg_wx_not_install);
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The thumbnail is scaled from bmp before the type is checked, so bmp is read on every
        // path, including text shares.
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        WXMediaMessage.IMediaObject mediaObject;
        switch (shareType) {
            case 2000:
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                WXTextObject textObject = new WXTextObject();
                textObject.text = content;
                mediaObject = textObject;
                req.transaction = transactionId("text");
                break;
            case 2001:
                if (contentUrl != null && thumb != null) {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = contentUrl;
                    mediaObject = webpage;
                    req.transaction = transactionId("webpage");
                } else {
                    return;
                }
                break;
            case 2002:
                // The full image is compressed from the original bmp rather than the 150x150
                // thumb, and it gets the larger 400000L bound; the thumbnail below uses 32000L.
                mediaObject = new WXImageObject(BitmapUtils.compressBitmap(bmp, 400000L, false));
                req.transaction = transactionId("img");
                break;
            default:
                return;
        }

        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        msg.title = title;
        // The description is set to content for every type, so a text share carries its text both
        // as the object and as the description.
        msg.description = content;
        if (thumb != null) {
            msg.thumbData = BitmapUtils.compressBitmap(thumb, 32000L, false);
        }
        req.message = msg;
        // The scene picks the chat or the timeline target and comes from shareWebpage or
        // shareWebpageToTimeline.
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * 生成店铺链接，requestTime 为 0 时不加入参数
     *
     * @param corpId
     * @param staffId
     * @param requestTime
     */
    public static String buildStoreUrl(long corpId, long staffId, long requestTime, boolean scanAndDismiss) {
        // Ids are encoded in the order corpId, staffId, then requestTime when it is non-zero. For
        // example, (7, 42, 0) encodes only [7, 42], while (7, 42, 1500) encodes [7, 42, 1500].
        List<Long> params = new ArrayList<>();
        params.add(corpId);
        params.add(staffId);
        if (requestTime != 0) {
            params.add(requestTime);
        }
        String param = ManagerRegistry.getInstance().getSaleManager().encodeIds(params);

        String storeUrl = String.format("https://api.shopcloud.example/wxa/store/%s", param);
        // The store URL has no query of its own, so the appended '?' starts the query string.
        if (scanAndDismiss) {
            storeUrl = String.format("%s%s", storeUrl, "?scanAndDismiss=1");
        }
        return storeUrl;
    }

    /**
     * use sdk
     *
     * @param path 地址
     */
    private void shareFile(String path) {
        // The path may be a plain file path or a content URI string from getFileUri, and the title
        // is taken from its last segment.
        WXFileObject fileObject = new WXFileObject();
        fileObject.setFilePath(path);

        String name;
        if (!TextUtils.isEmpty(path)) {
            // Trace: 'a/b/x.xls' gives index 3, bumped to 4, so the name is 'x.xls'. A path ending
            // in '/' keeps the index on the slash, giving '/'. A path with no '/' gives -1, bumped
            // to 0, so the whole string is used.
            int index = path.lastIndexOf("/");
            if (index + 1 < path.length()) {
                index = index + 1;
            }
            // On N and above, shareFileOrPath may pass an encoded content URI, so percent-escapes
            // in the name are decoded.
            name = isNougatOrAbove() ? Uri.decode(path.substring(index)) : path.substring(index);
        } else {
            name = "表格";
        }
        WXMediaMessage msg = new WXMediaMessage(fileObject);
        msg.title = name;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction here is bare milliseconds, without the type prefix that transactionId
        // adds.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        getInstance().api.sendReq(req);
    }

    /**
     * 分享微信小程序
     *
     * @param id          分享之后的id
     * @param title       标题
     * @param content     副标题
     * @param bitmap      图标
     * @param staffId     登录员工Id
     * @param shareType   分享的类型
     * @param priceTypeId 类型Id
     */
    public void shareMiniProgram(String userName, String id, String title, String content, Bitmap bitmap, int shareType, long staffId, long priceTypeId, boolean isSceneShare) {
        if (!isWxInstalled()) {
            ToastUtil.showShortToast(StringResourceIds.msg_wx_not_install);
            return;
        }
        // 创建小程序对象
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        long corpId = SessionManager.getInstance().getSession().getCorpId();
        miniProgramObj.webpageUrl = "https://www.shophome.example/home/index.html";
        miniProgramObj.userName = userName;

        // With isSceneShare true, a path is built only for shareType 3; for any other type the
        // path stays unset.
        if (!isSceneShare) {
            // The shareType picks the query: 2 is product, 3 is order, 5 is corp info with price
            // type, and 4, 6, 7 and 10 pass id as the scene; anything else gives corp with price
            // type. For example, type 3 with corp 7, staff 42 and id 'A1' gives
            // pages/main/index?id=7&staffId=42&appShare=true&actionName=shareOrderDetail&orderId=A1.
            switch (shareType) {
                case 2:
                    miniProgramObj.path = "pages/main/index" + String.format("?type=5&id=%s&staffId=%s&appShare=true&actionName=shareProductDetail&productId=%s", corpId, staffId,
                            id);
                    break;
                case 3:
                    miniProgramObj.path = "pages/main/index" + String.format("?id=%s&staffId=%s&appShare=true&actionName=shareOrderDetail&orderId=%s", corpId, staffId, id);
                    break;
                case 5:
                    miniProgramObj.path = "pages/main/index" + String.format("?id=%s&staffId=%s&wxacodePriceTypeId=%s&appShare=true&actionName=shareCorpInfo", corpId, staffId, priceTypeId);
                    break;
                case 4:
                case 6:
                case 7:
                case 10:
                    miniProgramObj.path = "pages/main/index" + String.format("?scene=%s", id);
                    break;
                default:
                    miniProgramObj.path = "pages/main/index" + String.format("?id=%s&staffId=%s&wxacodePriceTypeId=%s&appShare=true&actionName=shareCorp", corpId, staffId, priceTypeId);
            }
        } else if (shareType == 3) {
            // This path starts with '/', unlike the non-scene paths.
            miniProgramObj.path = String.format("/pages/main/index?type=4&corpId=%s&orderId=%s", corpId, id);
        }
        miniProgramObj.miniprogramType = AppConfig.isReleaseBuild() ? 0 : 2;// 正式版:0，测试版:1，体验版:2

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = content;
        // The thumbnail is compressed from bitmap without scaling, using the same 32000L bound as
        // the thumb in shareMessage.
        msg.thumbData = BitmapUtils.compressBitmap(bitmap, 32000L, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transactionId("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public void shareMiniProgramWithStaff(String id, String title, String content, Bitmap bitmap, int shareType) {
        // The staff id comes from the session, and the price type is fixed at 0.
        shareMiniProgramDefault(id, title, content, bitmap, shareType, SessionManager.getInstance().getStaffId(), 0);
    }

    /* 分享小程序 */
    public void shareMiniProgramDefault(String id, String title, String content, Bitmap bitmap, int sharedType, long currentStaffId, long priceTypeId) {
        // Always a non-scene share to the fixed mini program user name.
        shareMiniProgram("YOUR_MINI_PROGRAM_ID", id, title, content, bitmap, sharedType, currentStaffId, priceTypeId, false);
    }

    /* 分享网页 */
    public void shareWebpage(String title, String content, Bitmap bmp, String contentUrl, int shareType) {
        shareMessage(title, content, bmp, contentUrl, shareType, SendMessageToWX.Req.WXSceneSession);
    }

    /* 分享网页到朋友圈 */
    public void shareWebpageToTimeline(String title, String content, Bitmap bmp, String contentUrl,
                                       int shareType) {
        shareMessage(title, content, bmp, contentUrl, shareType, SendMessageToWX.Req.WXSceneTimeline);
    }

    /* 登录微信 */
    public void requestLogin(IWXAPIEventHandler listener) {
        // The listener is kept until clearListener runs or the next requestLogin replaces it.
        this.listener = listener;
        // The value is stored and also sent, so getState returns what the request carried.
        state = "example_app";
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        api.sendReq(req);
    }

    /* 打开小程序 */
    public void launchMiniProgram(String userName, String path) {
        if (!isWxInstalled()) {
            ToastUtil.showShortToast(StringResourceIds.msg_wx_not_install);
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Release builds open version 0 and other builds open version 2, the same mapping used in
        // shareMiniProgram.
        req.miniprogramType = AppConfig.isReleaseBuild() ? 0 : 2;
        api.sendReq(req);
    }

    /**
     * 打开指定的小程序
     */
    public void launchHomeMiniProgram() {
        // Unlike launchMiniProgram, this does no install check and calls sendReq directly.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_HOME_MINI_PROGRAM_ID";
        req.path = "pages/main/route";
        req.miniprogramType = AppConfig.isReleaseBuild() ? 0 : 2;
        api.sendReq(req);
    }

    public void launchSceneProgram(String scene) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // For example, scene 'abc' gives pages/main/index?scene=abc.
        req.path = "pages/main/index" + String.format("?scene=%s", scene);
        req.miniprogramType = AppConfig.isReleaseBuild() ? 0 : 2;
        api.sendReq(req);
    }

    public void launchTypeSceneProgram(String scene) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // Same as launchSceneProgram, but type=17 is placed before the scene.
        req.path = "pages/main/index" + String.format("?type=17&scene=%s", scene);
        req.miniprogramType = AppConfig.isReleaseBuild() ? 0 : 2;
        api.sendReq(req);
    }

    public void launchLiveStream(long corpId, long customId) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // The stream name joins the ids with an underscore, so corp 7 and customer 9 give
        // streamName=7_9; source is always 1.
        req.path = "pages/main/index" + String.format("?streamName=%s_%s&live=true&customer=true&source=%s", corpId, customId, 1);
        req.miniprogramType = AppConfig.isReleaseBuild() ? 0 : 2;
        api.sendReq(req);
    }

    /**
     * 打开小程序
     *
     * @param miniProgram
     */
    public void launchProgram(MiniProgram miniProgram) {
        if (!isWxInstalled()) {
            ToastUtil.showShortToast(StringResourceIds.msg_wx_not_install);
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The user name and route are copied straight from the MiniProgram with no defaults.
        req.userName = miniProgram.getUserName();
        req.path = miniProgram.getRoute();
        req.miniprogramType = AppConfig.isReleaseBuild() ? 0 : 2;
        api.sendReq(req);
    }

    public void shareMiniProgramCard(String oId, String userName, String title, String content, Bitmap bitmap) {
        if (!isWxInstalled()) {
            ToastUtil.showShortToast(StringResourceIds.msg_wx_not_install);
            return;
        }
        // 创建小程序对象
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://www.shophome.example/home/index.html";
        miniProgramObj.userName = userName;
        // The oId is always passed as the scene, as for shareTypes 4, 6, 7 and 10 in
        // shareMiniProgram, but with a user name chosen by the caller.
        miniProgramObj.path = "pages/main/index" + String.format("?scene=%s", oId);
        miniProgramObj.miniprogramType = AppConfig.isReleaseBuild() ? 0 : 2;// 正式版:0，测试版:1，体验版:2

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = content;
        msg.thumbData = BitmapUtils.compressBitmap(bitmap, 32000L, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transactionId("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 获取文件的 FileProvider uri，并授权微信读取
     *
     * @param context 上下文
     * @param file    文件
     * @return 字符串
     */
    public String getFileUri(Context context, File file) {
        // Returns null for a null or missing file; shareFileOrPath passes that null on to
        // shareFile, which then titles the share '表格'.
        if (file == null || file.exists() == false)
            return null;

        // getUriForFile throws unless this authority matches a declared FileProvider and the file
        // lies under one of that provider's configured paths.
        String authority = "com.example.operator.wxFileProvider";
        Uri fileUri = FileProvider.getUriForFile(context, authority, file);
        // Grants the WeChat package read access so it can open the content URI.
        context.grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return fileUri.toString();
    }

    /**
     * 分享文件，微信版本与系统支持时使用 FileProvider uri
     *
     * @param context 上下文
     * @param path    路径
     */
    public void shareFileOrPath(Context context, String path) {
        String pd;
        // A content URI is used only when both WeChat's supported API level and the OS version are
        // new enough; otherwise the raw path is shared.
        if (supportsApiLevel() && isNougatOrAbove())
            pd = getFileUri(context, new File(path));
        else
            pd = path;
        shareFile(pd);
    }

    private String transactionId(String type) {
        // For example, 'img' at millis 123 gives 'img123', and a null type gives '123'.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /*static instance of WeChatApi*/
    private static class InstanceHolder {
        private static final WeChatApi instance = new WeChatApi(AppConfig.getInstance().getContext());

        static WeChatApi get() {
            return instance;
        }
    }

    public static WeChatApi getInstance() {
        return InstanceHolder.get();
    }

    public static String getBindUrl() {
        return WP_URL;
    }

    public static String getStoreUrl(long staffId, long requestTime) {
        // A store URL without the scanAndDismiss query.
        return getStoreUrlForShop(staffId, requestTime, false);
    }

    public static String getStoreUrlForShop(long staffId, long requestTime, boolean scanAndDismiss) {
        // The corp id comes from the current session, so a session must exist before this call.
        long corpId = SessionManager.getInstance().getSession().getCorpId();
        return buildStoreUrl(corpId, staffId, requestTime, scanAndDismiss);
    }

    public static String getOpenAppId() {
        return "YOUR_WX_OPEN_APP_ID";
    }

    public static String getAppId() {
        // The constructor reads this value for both createWXAPI and registerApp.
        return AppConfig.getInstance().isAlternatePackage() ? "YOUR_SECONDARY_WX_APP_ID" : "YOUR_WX_APP_ID";
    }

    public boolean isNougatOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public boolean supportsApiLevel() {
        // Compares WeChat's reported API level with a fixed minimum; shareFileOrPath uses this to
        // decide whether to share a FileProvider URI.
        return api.getWXAppSupportAPI() >= 654314752;
    }

    public String getState() {
        return state;
    }

    public void handleResponse(Intent intent) {
        // onReq and onResp below fire only when an intent delivered by WeChat is passed in here.
        api.handleIntent(intent, this);
    }

    public boolean isWxInstalled() {
        return api.isWXAppInstalled();
    }

    public void clearListener() {
        listener = null;
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are dropped when no listener is set.
        if (listener != null) {
            listener.onReq(baseReq);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses, including the login result, are dropped once clearListener has run.
        if (listener != null) {
            listener.onResp(resp);
        }
    }
}
