/*
 * Sets resultPresenter on a ResultExpressListActivity: injectMembers builds a new
 * ResultExpressListPresenterImpl on each call, and injectPresenter assigns whatever presenter it
 * is given.
 */
package com.cytatix.operator.biz.delivery.express.select;

import dagger.MembersInjector;

public final class ResultExpressListActivityMembersInjector implements MembersInjector<ResultExpressListActivity> {
  @Override
  public void injectMembers(ResultExpressListActivity instance) {
    injectPresenter(instance, new ResultExpressListPresenterImpl());
  }

  public static void injectPresenter(ResultExpressListActivity instance, ResultExpressListPresenterImpl presenter) {
    instance.resultPresenter = presenter;
  }
}
