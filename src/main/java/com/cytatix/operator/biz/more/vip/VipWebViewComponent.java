/*
 * Exposes the one method that injects a VipWebViewActivity's fields.
 */
package com.cytatix.operator.biz.more.vip;

public interface VipWebViewComponent {

    void inject(VipWebViewActivity activity);

}
