/*
 * Builds the local file URL of the HTML print page, picks the print button text, and decides
 * whether the new print path may be used. buildPrintUrl and buildPrintUrlWithRequest fill in the
 * device UUID, token, corp ID and staff ID from SessionManager. buildPrintUrlFull then picks a
 * route by order type and appends query parameters, adding finance or supplier filters for order
 * types 9, 10 and 11. isNewPrintAvailable checks the session's PrintConfig against the product
 * count and the device's Android version.
 */
package com.cytatix.operator.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.logger.AppLog;
import app.resource.StringResourceIds;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.PrintConfig;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;

public class PrintUrlUtils {

    /**
     * 获取打印按钮 文字
     */
    public static String getPrintButtonText(Context context, int moduleType) {
        // Module types other than 0 to 3 return an empty string.
        String text = "";

        switch (moduleType) {
            case 0:
            case 1:
            case 2:
                text = context.getResources().getString(StringResourceIds.save_order);
                break;

            case 3:
                // For module type 3, the text depends on the sale manager's open-pay setting.
                boolean open = ManagerRegistry.getInstance().getSaleManager().getCorpSettingRead().isOpenPay();
                if (open) {
                    text = context.getResources().getString(StringResourceIds.payment_by_inspection);
                } else {
                    text = context.getResources().getString(StringResourceIds.wechat_look_order);
                }
                break;
        }
        return text;
    }


    /**
     * 构建打印页url
     */
    public static String buildPrintUrl(String localPath, int orderType, long orderId, PrintTemplate printTemplate) {

        // Passes no page request, so it is usable only for order types other than 9, 10 and 11,
        // whose branch reads the request's fields.
        return buildPrintUrlWithRequest(localPath, orderType, orderId, printTemplate, null);
    }

    public static String buildPrintUrlWithRequest(String localPath, int orderType, long orderId,
                                                  PrintTemplate printTemplate, FinanceFlowPageRequest pageRequest) {
        // The session must already hold a device and a session object; the values are read fresh
        // on each call.
        SessionManager sm = SessionManager.getInstance();
        String uuid = sm.getDevice().uuid;
        String token = sm.getSession().getToken();
        long corpId = sm.getSession().getCorpId();
        long staffId = sm.getStaffId();
        return buildPrintUrlFull(localPath, orderType, uuid, token, corpId, staffId, orderId, printTemplate, pageRequest);
    }

    /**
     * 构建打印页url
     */
    public static String buildPrintUrlFull(String localPath, int orderType, String uuid, String token,
                                           long corpId, long staffId, long orderId, PrintTemplate printTemplate, FinanceFlowPageRequest request) {
        String url = "file://" + localPath + "/index.html#/";
        // Types 3 and 17 share the stock-in route, 10 and 11 share finance flow, and an unlisted
        // type leaves the route empty after "#/".
        switch (orderType) {
            case 0:
                url = url + "kp-sale-order";
                break;
            case 3:
                url = url + "kp-stock-in";
                break;
            case 17:
                url = url + "kp-stock-in";
                break;
            case 4:
                url = url + "kp-transfer";
                break;
            case 5:
                url = url + "kp-deliver";
                break;
            case 18:
                url = url + "kp-stock-inventory";
                break;
            case 10:
            case 11:
                url = url + "kp-finance-flow";
                break;
            case 9:
                url = url + "kp-supplier-bill";
                break;
            default:
                break;
        }

        // appendQueryParameter percent-encodes each value, and the built string places the query
        // before the "#/…" fragment; printTemplate must be non-null.
        Uri.Builder builder = Uri.parse(url).buildUpon()
                .appendQueryParameter("uuid", uuid)
                .appendQueryParameter("token", token)
                .appendQueryParameter("source", String.valueOf(1))
                .appendQueryParameter("corpId", String.valueOf(corpId))
                .appendQueryParameter("staffId", String.valueOf(staffId))
                .appendQueryParameter("orderId", String.valueOf(orderId))
                .appendQueryParameter("templateId", String.valueOf(printTemplate.templateId))
                .appendQueryParameter("printer", "android_app_screenshots")
                .appendQueryParameter("language", LanguageUtils.getLocaleCode())
                .appendQueryParameter("api", KpOperatorApiManager.getInstance().getBaseApiUrl());

        if (orderType == 17) {
            // Type 17 also sends the order ID as partOrderId.
            builder.appendQueryParameter("partOrderId", String.valueOf(orderId));
        } else if (orderType == 10
                || orderType == 11
                || orderType == 9) {

            if (orderType == 9) {
                // Type 9 sends supplier filters; types 10 and 11 send debt, customer and optional
                // store and staff ID lists instead.
                builder.appendQueryParameter("supplierId", String.valueOf(request.supplierId));
                builder.appendQueryParameter("searchFlowType", String.valueOf(request.searchFlowType));
            } else {
                builder.appendQueryParameter("debt", String.valueOf(request.debt));
                builder.appendQueryParameter("customerId", String.valueOf(request.customerId));
                // Null or empty ID lists are left out instead of being sent empty; non-empty lists
                // are joined with commas.
                if (request.storeIds != null && !request.storeIds.isEmpty()) {
                    builder.appendQueryParameter("storeIds", TextUtils.join(",", request.storeIds));
                }
                if (request.staffIds != null && !request.staffIds.isEmpty()) {
                    builder.appendQueryParameter("staffids", TextUtils.join(",", request.staffIds));
                }
            }

            // print=1 is added only when the request is not an export.
            if (!request.isExport) {
                builder.appendQueryParameter("print", String.valueOf(1));    //1 = 打印
            }
            builder.appendQueryParameter("endTime", String.valueOf(request.endTime));
            builder.appendQueryParameter("startTime", String.valueOf(request.startTime));
            builder.appendQueryParameter("sortDirection", String.valueOf(request.sortDirection));
            // The type parameter is 1 by default, 2 for flowType 0 with counteractDetail, and for
            // any other flowType 4 with includeDetail or 3 without. Example: flowType 2 with
            // includeDetail false gives 3.
            int requestFlow = 1;
            if (request.flowType == 0) {
                if (request.counteractDetail) {
                    requestFlow = 2;//抵消明细
                }
            } else {
                if (request.includeDetail) {
                    requestFlow = 4;//含明细
                } else {
                    requestFlow = 3;//不含明细
                }
            }
            builder.appendQueryParameter("type", String.valueOf(requestFlow));
        }

        return builder.build().toString();
    }

    /**
     * 是否可以走新打印
     * 可配
     * 1.是否允许走app新打印 status
     * 2.打印的产品数 ≤ productLimit
     * 3.系统版本 安卓 ≥ lowestAndroid
     */
    public static boolean isNewPrintAvailable(String printUrl, int productCount) {
        // Without a print config, the new print path is never used.
        PrintConfig printConfig = SessionManager.getInstance().getPrintConfig();
        if (printConfig == null) return false;

        // Every condition must hold. Example: status 1, productLimit 50 and lowestAndroid 24 on an
        // API 23 device gives false.
        boolean status = printConfig.status == 1;
        status = status && productCount <= printConfig.productLimit;
        status = status && Build.VERSION.SDK_INT >= printConfig.lowestAndroid;
        // An empty URL is logged and rejected only when every config condition has passed.
        if (status && TextUtils.isEmpty(printUrl)) {
            AppLog.logInfo("PrintUtil", "calNewPrintUrl  == null ");
            return false;
        }
        return status;
    }
}
