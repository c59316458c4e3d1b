package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideBindCloudPrinterReqFactory implements Provider<BindCloudPrinterReq> {
    /**
     * Returns module.provideBindCloudPrinterReq for the given session manager, passed through
     * Preconditions.d.
     */
    public static BindCloudPrinterReq create(PrintTemplateModule module, SessionManager sessionManager) {
        return Preconditions.d(module.provideBindCloudPrinterReq(sessionManager));
    }
}
