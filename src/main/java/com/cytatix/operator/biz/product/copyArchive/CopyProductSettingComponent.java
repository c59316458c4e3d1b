/*
 * Declares the call that injects a CopyProductSettingActivity's members.
 */
package com.cytatix.operator.biz.product.copyArchive;

public interface CopyProductSettingComponent {
   void inject(CopyProductSettingActivity items);
}
