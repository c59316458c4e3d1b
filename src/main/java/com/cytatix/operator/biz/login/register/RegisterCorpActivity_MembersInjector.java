package com.cytatix.operator.biz.login.register;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterCorpActivity_MembersInjector implements MembersInjector<RegisterCorpActivity> {
  private final Provider<RegisterCorpPresenter2> registerCorpPresenter2Provider;

  public RegisterCorpActivity_MembersInjector(Provider<RegisterCorpPresenter2> registerCorpPresenter2Provider) {
    this.registerCorpPresenter2Provider = registerCorpPresenter2Provider;
  }

  @Override
  public void injectMembers(RegisterCorpActivity instance) {
    injectPresenter(instance, registerCorpPresenter2Provider.get());
  }

    /**
     * Assigns the registerPresenter field directly, so that field must stay non-private.
     */
    public static void injectPresenter(RegisterCorpActivity registerCorpActivity, RegisterCorpPresenter2 registerCorpPresenter2) {
        registerCorpActivity.registerPresenter = registerCorpPresenter2;
    }
}
