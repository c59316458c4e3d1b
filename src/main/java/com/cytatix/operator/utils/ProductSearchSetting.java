/*
 * Stores one boolean, whether product search happens inside the product selection page, as a true
 * or false user string through DataManager. An unset value, or any text other than true (case
 * ignored), reads as false.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.manager.DataManager;

public final class ProductSearchSetting {

    public static final ProductSearchSetting INSTANCE = new ProductSearchSetting();

    private ProductSearchSetting() {
    }

    /**
     * 是否在选择商品页面的搜索
     */
    public static final boolean isProductSearchInPage() {

        return Boolean.parseBoolean(DataManager.getInstance().loadUserStringOrDefault("local.sale.select.product.in.page.search", "false"));
    }

    public static final void setProductSearchInPage(boolean inPage) {

        DataManager.getInstance().saveUserString("local.sale.select.product.in.page.search", inPage ? "true" : "false");
    }
}
