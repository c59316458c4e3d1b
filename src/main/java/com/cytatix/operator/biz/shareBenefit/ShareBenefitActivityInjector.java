/*
 * Injection entry point that HiltBaseActivity.inject() casts its generated component to.
 */
package com.cytatix.operator.biz.shareBenefit;

public interface ShareBenefitActivityInjector {

    public void inject(ShareBenefitManagerActivity activity);
}
