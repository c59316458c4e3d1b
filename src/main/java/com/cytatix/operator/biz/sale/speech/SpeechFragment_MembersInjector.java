/*
 * Dagger members injector for SpeechFragment. It holds a provider of VoiceProductPresenter, and
 * each injectMembers call takes one instance from it and stores it in the fragment's
 * speechPresenter field through the static injectSpeechPresenter.
 */
package com.cytatix.operator.biz.sale.speech;

import dagger.MembersInjector;
import javax.inject.Provider;
import voice.VoiceProductPresenter;

public final class SpeechFragment_MembersInjector implements MembersInjector<SpeechFragment> {
  private final Provider<VoiceProductPresenter> speechPresenterProvider;

  public SpeechFragment_MembersInjector(Provider<VoiceProductPresenter> speechPresenterProvider) {
    this.speechPresenterProvider = speechPresenterProvider;
  }

  @Override
  public void injectMembers(SpeechFragment instance) {
    injectSpeechPresenter(instance, speechPresenterProvider.get());
  }

  public static void injectSpeechPresenter(SpeechFragment instance,
      VoiceProductPresenter speechPresenter) {
    instance.speechPresenter = speechPresenter;
  }
}
