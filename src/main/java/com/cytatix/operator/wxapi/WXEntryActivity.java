/*
 * Hands the intent this activity was started with to the shared WeChatApi instance, then finishes
 * at once, so no screen of its own is shown.
 */
package com.cytatix.operator.wxapi;

import android.app.Activity;
import android.os.Bundle;

import wechat.WeChatApi;

public class WXEntryActivity extends Activity {

    private WeChatApi resultHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultHandler = WeChatApi.getInstance();
        resultHandler.handleResponse(getIntent());
        finish();
    }
}
