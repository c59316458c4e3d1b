/*
 * Lets HiltSaleActivity inject SaleActivity's fields through its component.
 */
package com.cytatix.operator.biz.sale;

/**
 * 下单activity的Hilt接口类
 */
public interface SaleActivityInjector {
    void inject(SaleActivity activity);
}
