package com.cytatix.operator.biz.transfer.product;

/**
 * Injects the members of {@link TransferOrderPlacingFragment}.
 */
public interface OrderPlacingFragmentInjector {

  /**
   * Implemented by the component that generatedComponent() returns; inject calls it once per fragment.
   */
  void injectOrderPlacingFragment(TransferOrderPlacingFragment fragment);
}
