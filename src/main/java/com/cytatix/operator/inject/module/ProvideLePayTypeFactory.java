/*
 * Static route to the @Named("le_pay") pay type. Each call builds a new PayType, and a null result
 * throws NullPointerException.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.pojo.PayType;

import dagger.internal.Preconditions;


public final class ProvideLePayTypeFactory {
    /**
     * Returns module.provideLePayType, passed through Preconditions.checkNotNullFromProvides.
     */
    public static PayType create(PrintTemplateModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideLePayType());
    }
}
