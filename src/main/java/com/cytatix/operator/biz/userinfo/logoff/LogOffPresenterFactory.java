package com.cytatix.operator.biz.userinfo.logoff;

import com.cytatix.operator.manager.CorporationManager;

import javax.inject.Provider;

public final class LogOffPresenterFactory implements Provider {

  public static LogOffPresenterImpl newInstance(CorporationManager userService) {
    return new LogOffPresenterImpl(userService);
  }
}
