/*
 * Holds integer codes for report events as compile-time constants, which callers read statically.
 * The private constructor blocks outside construction, so INSTANCE is the only object of this
 * class.
 */
package com.cytatix.operator.remote.model.request;

public final class ReportEventType {
    public static final int LIST_PRODUCT_CATEGORY = 21;

    public static final int ORDER_CONTAIN_AI_PRODUCTS = 26;

    /**
     * Single shared instance; the constants above and below are static and do not need it.
     */
    public static final ReportEventType INSTANCE = new ReportEventType();

    public static final int ORDER_NORMAL = 28;

    public static final int ORDER_WITH_AI = 27;

    public static final int SCAN_PRODUCT = 20;

    public static final int SEARCH_PRODUCT = 18;

    public static final int SEARCH_PRODUCT_CATEGORY = 19;

    public static final int SELECT_PRODUCT_CATEGORY = 22;

    public static final int SHARE_H5_PRODUCT_ALBUM = 11;

    public static final int SHARE_H5_PRODUCT_URL = 10;

    public static final int SHARE_H5_STORE_ALBUM = 9;

    public static final int SHARE_H5_STORE_URL = 8;

    private ReportEventType() {
    }
}
