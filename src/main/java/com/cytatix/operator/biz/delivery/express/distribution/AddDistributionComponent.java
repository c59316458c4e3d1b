/*
 * Injection entry point that Hilt_AddDistributionActivity casts its generated component to.
 */
package com.cytatix.operator.biz.delivery.express.distribution;

public interface AddDistributionComponent {
    void inject(AddDistributionActivity activity);
}
