/*
 * Lets the generated component inject the multiple-choice stock activity.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice;

public interface ActivityInjector {
    void injectMultipleChoiceActivity(StockMultipleChoiceActivity activity);
}
