package com.cytatix.operator.biz.login.register;

import dagger.MembersInjector;

public final class RegisterCorpActivity_MembersInjector implements MembersInjector<RegisterCorpActivity> {
    /**
     * Assigns the presenter field directly, so that field must stay non-private.
     */
    public static void injectPresenter(RegisterCorpActivity registerCorpActivity, RegisterCorpPresenter2 registerCorpPresenter2) {
        registerCorpActivity.registerCorpPresenter = registerCorpPresenter2;
    }
}
