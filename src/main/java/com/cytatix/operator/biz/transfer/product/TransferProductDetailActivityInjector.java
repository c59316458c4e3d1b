package com.cytatix.operator.biz.transfer.product;

/**
 * Injects the members of {@link TransferProductDetailActivity}.
 */
public interface TransferProductDetailActivityInjector {

  /**
   * Implemented by the component that generatedComponent() returns; inject calls it once per activity.
   */
  void injectTransferProductDetailActivity(TransferProductDetailActivity activity);
}
