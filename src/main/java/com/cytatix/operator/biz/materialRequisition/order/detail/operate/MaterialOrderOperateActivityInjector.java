package com.cytatix.operator.biz.materialRequisition.order.detail.operate;

/**
 * The object returned by generatedComponent() is cast to this in inject(), so it must implement it.
 */
public interface MaterialOrderOperateActivityInjector {

  void injectActivity(MaterialOrderOperateActivity materialOrderOperateActivity);
}
