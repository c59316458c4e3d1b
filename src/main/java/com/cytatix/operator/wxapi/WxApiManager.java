package com.cytatix.operator.wxapi;

import android.graphics.Bitmap;

import wechat.WeChatApi;

/**
 * WeChat actions of the privilege and store screens, over the app's WeChat SDK wrapper: whether
 * WeChat is there, paying a company recharge in the company's mini program, sharing the store
 * link and sharing images.
 */
public final class WxApiManager {

    private static final WxApiManager INSTANCE = new WxApiManager();

    /** Mini program that takes the company's recharges. */
    private static final String PAY_MINI_PROGRAM = "YOUR_MINI_PROGRAM_ID";

    private WxApiManager() {
    }

    public static WxApiManager getInstance() {
        return INSTANCE;
    }

    public boolean isWeChatAvailable() {
        return WeChatApi.getInstance().isWxInstalled();
    }

    /**
     * Opens the recharge page of the mini program for the company and user.
     *
     * @param rechargeType 1 activate the trial edition, 2 renew, 3 buy orders, 4 upgrade
     */
    public void pay(long corpId, long userId, int rechargeType) {
        WeChatApi.getInstance().launchMiniProgram(PAY_MINI_PROGRAM,
                String.format("pages/main/index?corpId=%s&userId=%s&rechargeType=%s&actionName=recharge", corpId, userId, rechargeType));
    }

    /**
     * Shares the current company's store link for the staff to a WeChat chat.
     *
     * @param requestTime    0 leaves the time out of the link
     * @param scanAndDismiss the store page closes after the scan
     */
    public void shareWebPage(long requestTime, String title, String content, Bitmap bitmap, boolean scanAndDismiss, long staffId) {
        WeChatApi.getInstance().shareWebpage(title, content, bitmap,
                WeChatApi.getStoreUrlForShop(staffId, requestTime, scanAndDismiss), 2001);
    }

    /**
     * Shares to a WeChat chat as text (2000), web page (2001) or image (2002).
     */
    public void shareImage(String title, String content, Bitmap bitmap, String url, int shareType) {
        WeChatApi.getInstance().shareWebpage(title, content, bitmap, url, shareType);
    }
}
