/*
 * Injects the activity's downloadTaskPresenter field. Each injectMembers call takes one
 * DownloadTaskPresenterImpl from the stored provider and passes it to the static injectQueue.
 * injectQueue writes that package-visible field directly.
 */
package com.cytatix.operator.biz.downloadTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadTaskActivityMembersInjector implements MembersInjector<DownloadTaskActivity> {
  private final Provider<DownloadTaskPresenterImpl> downloadTaskPresenterProvider;

  public DownloadTaskActivityMembersInjector(Provider<DownloadTaskPresenterImpl> downloadTaskPresenterProvider) {
    this.downloadTaskPresenterProvider = downloadTaskPresenterProvider;
  }

  @Override
  public void injectMembers(DownloadTaskActivity instance) {
    injectQueue(instance, downloadTaskPresenterProvider.get());
  }

  public static void injectQueue(DownloadTaskActivity instance,
      DownloadTaskPresenterImpl downloadTaskPresenter) {
    instance.downloadTaskPresenter = downloadTaskPresenter;
  }
}
