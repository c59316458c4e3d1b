/*
 * Gives the base activity one method to inject ComboProductQtyActivity's fields.
 */
package com.cytatix.operator.biz.product.add.comboSetting;

public interface ComboProductQtyComponent {

    void injectActivity(ComboProductQtyActivity activity);
}
