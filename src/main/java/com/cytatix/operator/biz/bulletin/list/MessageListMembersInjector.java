/*
 * Fills MessageListActivity's presenter field with whatever the provider returns on each
 * injectMembers call. The static injectPresenter writes the field directly, which needs the
 * activity to be in the same package.
 */
package com.cytatix.operator.biz.bulletin.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListMembersInjector implements MembersInjector<MessageListActivity> {
  private final Provider<MessageListPresenter> presenterProvider;

  public MessageListMembersInjector(Provider<MessageListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MessageListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MessageListActivity instance, MessageListPresenter presenter) {
    instance.presenter = presenter;
  }
}
