/*
 * Cast target of the activity component; injectActivity fills StockOrderLogActivity's fields.
 */
package com.cytatix.operator.biz.stockorder.log;

public interface StockOrderLogActivityInjector {
    // 传递一个 activity 对象，用于注入对象
    void injectActivity(StockOrderLogActivity activity);
}
