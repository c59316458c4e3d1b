package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.LabelPrintTemplate;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLabelPrintTemplateFactory implements Provider<LabelPrintTemplate> {
    /**
     * Returns module.provideLabelPrintTemplate for the given session and corporation managers,
     * passed through Preconditions.d.
     */
    public static LabelPrintTemplate create(PrintTemplateModule module,
        SessionManager sessionManager, CorporationManager corporationManager) {
        return Preconditions.d(module.provideLabelPrintTemplate(sessionManager, corporationManager));
    }
}
