/*
 * Paged loading of warehousing sheets; refresh true restarts at page 1, false requests the next.
 */
package com.cytatix.operator.biz.stockorder.log;

import com.cytatix.operator.base.Presenter;

public interface StockOrderWarehousingPresenterContract extends Presenter<StockOrderWarehousingView> {
    void loadSheets(boolean refresh, long stockOrderId, int status);
}
