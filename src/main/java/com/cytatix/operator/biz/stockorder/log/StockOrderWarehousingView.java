/*
 * Callbacks from the warehousing presenter: end both loading spinners, and deliver one page, with
 * refresh true when it is page 1.
 */
package com.cytatix.operator.biz.stockorder.log;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.WarehousingSheetBean;

import java.util.List;

public interface StockOrderWarehousingView extends BaseView {
    void stopRefreshing();

    void showWarehousingSheets(List<WarehousingSheetBean> warehousingSheetBeans, boolean refresh);
}
