/*
 * Callbacks the common cart presenter uses: showProducts takes the search result, which the
 * fragment accepts as null, and showFilterList rebuilds the sort popup.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.OfflineProductExtend;

import java.util.List;

interface OfflineCommonShoppingCartView extends BaseView {

    void showProducts(List<OfflineProductExtend> data);

    void showFilterList();
}
