package com.cytatix.operator.biz.product.add.specification.specificationNo;

/**
 * Implemented by the object generatedComponent() returns; Hilt_ActivitySpecificationNo casts to this type and
 * calls inject once per activity.
 */
public interface ActivitySpecificationNoInjector {
    void inject(ActivitySpecificationNo activity);
}
