package com.cytatix.operator.inject.module;

import com.cytatix.operator.pojo.PayType;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLePayTypeFactory implements Provider<PayType> {
    /**
     * Returns module.provideLePayType, passed through Preconditions.d.
     */
    public static PayType create(PrintTemplateModule module) {
        return Preconditions.d(module.provideLePayType());
    }
}
