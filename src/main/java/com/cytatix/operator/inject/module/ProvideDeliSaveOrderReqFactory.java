package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDeliSaveOrderReqFactory implements Provider<DeliSaveOrderReq> {
    /**
     * Returns module.provideDeliSaveOrderReq for the given session manager, passed through
     * Preconditions.d.
     */
    public static DeliSaveOrderReq create(PrintTemplateModule module, SessionManager sessionManager) {
        return Preconditions.d(module.provideDeliSaveOrderReq(sessionManager));
    }
}
