/*
 * Static way to build a BindCloudPrinterReq through PrintTemplateModule. Each call creates a new
 * request filled from the session manager, and a null result throws NullPointerException.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;

import dagger.internal.Preconditions;


public final class ProvideBindCloudPrinterReqFactory {
    /**
     * Returns module.provideBindCloudPrinterReq for the given session manager, passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static BindCloudPrinterReq create(PrintTemplateModule module, SessionManager sessionManager) {
        return Preconditions.checkNotNullFromProvides(module.provideBindCloudPrinterReq(sessionManager));
    }
}
