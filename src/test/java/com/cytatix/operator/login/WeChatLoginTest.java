package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.wechat.WeChatLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import wechat.WeChatApi;

/**
 * Job A4: WeChat login from the login screen. With no WeChat app on the device the WeChat SDK
 * reports it missing, so the app opens its WeChat bind page; no WeChat answer comes back, nobody is
 * signed in and back returns to the login screen.
 */
public class WeChatLoginTest extends AppDriver {

    @Test
    public void weChatLoginWithoutTheWeChatAppSignsNobodyIn() {
        Activity login = launchAndAcceptTerms();
        assertTrue(login instanceof ChooseLoginActivity);
        click(login, R.id.agree);
        click(login, R.id.ll_wechat);
        Activity weChat = next(login);
        assertTrue(weChat instanceof WeChatLoginActivity);
        WebView page = weChat.findViewById(R.id.wv_wechat);
        assertEquals(WeChatApi.getBindUrl(), shadowOf(page).getLastLoadedUrl());
        ShadowLooper.idleMainLooper();
        assertTrue(server.received("auth/app/validate").isEmpty());
        assertTrue(shadowOf(weChat).getNextStartedActivity() == null);
        weChat.onBackPressed();
        assertTrue(weChat.isFinishing());
        assertFalse(login.isFinishing());
    }
}
