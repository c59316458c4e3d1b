/*
 * Cast target of the fragment component; injectFragment fills StockOrderWarehousingFragment's
 * fields.
 */
package com.cytatix.operator.biz.stockorder.log;

public interface StockOrderWarehousingFragmentInjector {
    // 要进行依赖注入的 fragment 对象
    void injectFragment(StockOrderWarehousingFragment fragment);
}
