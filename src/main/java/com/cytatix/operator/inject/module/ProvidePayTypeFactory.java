/*
 * Dagger factory for PayType. get calls the static create, which asks the module's
 * provideLePayType and throws a NullPointerException if it returns null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.pojo.PayType;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the "le_pay" pay type through PrintTemplateModule.provideLePayType; a new one on every
 * get.
 */
public final class ProvidePayTypeFactory implements Provider<PayType> {
    private final PrintTemplateModule module;

    public ProvidePayTypeFactory(PrintTemplateModule module) {
        this.module = module;
    }

    @Override
    public PayType get() {
        return create(module);
    }

    /**
     * Static so that a component can create the value without this factory.
     */
    public static PayType create(PrintTemplateModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideLePayType());
    }
}
