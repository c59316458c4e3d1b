package com.cytatix.operator.biz.downloadTask;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only the downloadTaskPresenter field. injectQueue keeps its name even though it assigns the
 * presenter.
 */
public final class DownloadTaskActivityMembersInjector implements MembersInjector<DownloadTaskActivity> {
  private final Provider<DownloadTaskPresenter2> downloadTaskPresenterProvider;

  public DownloadTaskActivityMembersInjector(Provider<DownloadTaskPresenter2> downloadTaskPresenterProvider) {
    this.downloadTaskPresenterProvider = downloadTaskPresenterProvider;
  }

  @Override
  public void injectMembers(DownloadTaskActivity instance) {
    // Takes one presenter from the provider per injection.
    injectQueue(instance, downloadTaskPresenterProvider.get());
  }

  public static void injectQueue(DownloadTaskActivity instance,
      DownloadTaskPresenter2 downloadTaskPresenter) {
    instance.downloadTaskPresenter = downloadTaskPresenter;
  }
}
