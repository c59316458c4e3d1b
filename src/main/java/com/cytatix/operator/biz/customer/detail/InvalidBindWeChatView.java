/*
 * Callbacks the presenter uses to close the screen, share a fetched code id, and show loaded cloud
 * info.
 */
package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;

public interface InvalidBindWeChatView extends BaseView {

  void finishPage();

  void shareInviteCode(String codeId);

  void showCloudInfo(CustomCloudInfo cloudInfo);
}
