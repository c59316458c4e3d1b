package com.cytatix.operator.biz.more.setting.cloudsetting;

import android.net.Uri;
import android.text.TextUtils;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import javax.inject.Inject;

/**
 * The cloud store's customisation pages, opened from the cloud store settings and the settings
 * search. Extra "type": 0 opens the mini-program customisation page (miniCustomUrl), 1 the shop
 * decoration page (decorationUrl). "cloud_custom_show_banner" (default true) tells the page
 * whether to show its banner, and "anchor" names the section to scroll to.
 */
public class CloudCustomActivity extends CloudWebActivityBase {
    public static final int TYPE_MINI_CUSTOM = 0;
    public static final int TYPE_DECORATION = 1;

    @Inject
    KpOperatorApiManager apiManager;
    @Inject
    CorporationManager corpDataManager;
    @Inject
    SessionManager sessionManager;

    @Override
    protected void injectInto(Object component) {
        ((CloudCustomInjector) component).injectCloudCustomActivity(this);
    }

    @Override
    protected String buildUrl() {
        int type = getIntent().getIntExtra("type", TYPE_MINI_CUSTOM);
        boolean showBanner = getIntent().getBooleanExtra("cloud_custom_show_banner", true);
        String anchor = getIntent().getStringExtra("anchor");
        String base = type == TYPE_DECORATION ? apiManager.getShopDecorationUrl() : apiManager.getMiniCustomUrl();
        return appendOptions(base, showBanner, anchor);
    }

    /**
     * Adds showBanner (1 or 0) and, when given, anchor to the page's query.
     */
    static String appendOptions(String url, boolean showBanner, String anchor) {
        Uri.Builder builder = Uri.parse(url).buildUpon()
                .appendQueryParameter("showBanner", showBanner ? "1" : "0");
        if (!TextUtils.isEmpty(anchor)) {
            builder.appendQueryParameter("anchor", anchor);
        }
        return builder.build().toString();
    }
}
