package com.cytatix.operator.biz.product.add.specification.specificationNo;

import dagger.MembersInjector;

public final class ActivitySpecificationNoMembersInjector implements MembersInjector<ActivitySpecificationNo> {

    /**
     * Writes presenter directly, so that field must stay non-private and visible to this package.
     */
    public static void injectFields(ActivitySpecificationNo instance,
                                    SpecificationNoPresenter presenter) {
        instance.presenter = presenter;
    }

}
