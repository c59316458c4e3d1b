/*
 * Static way to get PrintTemplateModule's default label template. Every call builds a new six-item
 * template from the given session and corporation managers, and a null result throws
 * NullPointerException.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.LabelPrintTemplate;

import dagger.internal.Preconditions;


public final class ProvideLabelPrintTemplateFactory {
    /**
     * Returns module.provideLabelPrintTemplate for the given session and corporation managers,
     * passed through Preconditions.checkNotNullFromProvides.
     */
    public static LabelPrintTemplate create(PrintTemplateModule module,
        SessionManager sessionManager, CorporationManager corporationManager) {
        return Preconditions.checkNotNullFromProvides(module.provideLabelPrintTemplate(sessionManager, corporationManager));
    }
}
