/*
 * Actions the invite screen asks for: submit a bind request body, and load cloud info.
 */
package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.base.Presenter;

import java.util.Map;

public interface InvalidBindWeChatPresenter extends Presenter<InvalidBindWeChatView> {

  void submitBindRequest(Map<String, Object> body);

  void loadCloudInfo();
}
