/*
 * Declares the call that injects a CopyProductPriceSettingActivity's members.
 */
package com.cytatix.operator.biz.product.copyArchive;

public interface CopyProductPriceSettingComponent {
   void inject(CopyProductPriceSettingActivity items);
}
