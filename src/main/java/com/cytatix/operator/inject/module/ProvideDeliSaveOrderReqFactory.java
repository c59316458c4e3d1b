/*
 * Static way to get a DeliSaveOrderReq from PrintTemplateModule. Each call builds a new request
 * carrying the session's corp and staff IDs, and a null result throws NullPointerException.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;

import dagger.internal.Preconditions;


public final class ProvideDeliSaveOrderReqFactory {
    /**
     * Returns module.provideDeliSaveOrderReq for the given session manager, passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static DeliSaveOrderReq create(PrintTemplateModule module, SessionManager sessionManager) {
        return Preconditions.checkNotNullFromProvides(module.provideDeliSaveOrderReq(sessionManager));
    }
}
