/*
 * Builds a new SwitchCorporationPresenter on every get() call through the static create(), so
 * callers never share an instance.
 */
package com.cytatix.operator.biz.login.switchcorporation;

import javax.inject.Provider;

public final class SwitchCorporationPresenterProvider implements Provider<SwitchCorporationPresenter> {
    public SwitchCorporationPresenterProvider() {
        super();
    }

    public static SwitchCorporationPresenter create() {
        return new SwitchCorporationPresenter();
    }

    @Override
    public SwitchCorporationPresenter get() {
        return create();
    }
}
