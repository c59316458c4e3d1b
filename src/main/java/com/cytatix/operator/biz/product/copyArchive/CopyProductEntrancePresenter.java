/*
 * Presenter contract for CopyProductEntranceView with one call that loads traders and products.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.Presenter;

public interface CopyProductEntrancePresenter extends Presenter<CopyProductEntranceView> {
   void loadTradersAndProducts();
}
