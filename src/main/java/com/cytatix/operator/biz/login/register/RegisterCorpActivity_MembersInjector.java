/*
 * Dagger members injector for RegisterCorpActivity. injectMembers asks the presenter provider for
 * a value on each call and hands it to injectPresenter, which writes it into the activity's field.
 */
package com.cytatix.operator.biz.login.register;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterCorpActivity_MembersInjector implements MembersInjector<RegisterCorpActivity> {
  private final Provider<RegisterCorpPresenterImpl> registerCorpPresenterImplProvider;

  public RegisterCorpActivity_MembersInjector(Provider<RegisterCorpPresenterImpl> registerCorpPresenterImplProvider) {
    this.registerCorpPresenterImplProvider = registerCorpPresenterImplProvider;
  }

  @Override
  public void injectMembers(RegisterCorpActivity instance) {
    // get() runs on every injection, so whether activities share one presenter depends on how that
    // binding is scoped.
    injectPresenter(instance, registerCorpPresenterImplProvider.get());
  }

    /**
     * Assigns the registerPresenter field directly, so that field must stay non-private.
     */
    public static void injectPresenter(RegisterCorpActivity registerCorpActivity, RegisterCorpPresenterImpl registerCorpPresenterImpl) {
        registerCorpActivity.registerPresenter = registerCorpPresenterImpl;
    }
}
