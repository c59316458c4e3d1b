/*
 * Runs a success action only after a server check for draft orders on the product, and runs a
 * failure action otherwise. checkRepeatDraft saves a PendingCall with the cart and customer ids of
 * that moment. It then succeeds at once, or hands the found items to the listener and waits for
 * onItemsDelivered, or fails. The state field allows one check at a time: while it is non-zero,
 * new calls fail at once until reset, clearPending or a fallback sets it back to 0.
 */
package com.cytatix.operator.common.order;

import app.callback.Callback;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCartRead;
import com.cytatix.operator.remote.model.response.RepeatDraftOrderResp;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 防止重复开单
 */
public class RepeatDraftChecker {

  public interface ItemsCallback {
    void onItemsLoaded(List<RepeatDraftOrderResp.RepeatDraftOrder> items);
  }

  private final OrderManager cartManager;
  private final CorporationManager configManager;
  private final ItemsCallback listener;

  /**
   * 0 means idle, 1 a request in flight, 2 items handed to the listener and 3 success already run;
   * once at 3, only reset or clearPending set it back to 0.
   */
  private int state = 0;
  private PendingCall pending;

  public RepeatDraftChecker(OrderManager cartManager, CorporationManager configManager,
      ItemsCallback listener) {
    this.cartManager = cartManager;
    this.configManager = configManager;
    this.listener = listener;
  }

  /**
   * Clears pending and state before running onFailure, so a new check started from inside that
   * action is accepted.
   */
  private void fallback() {
    PendingCall call = pending;
    pending = null;
    state = 0;
    if (call != null) {
      call.onFailure.run();
    }
  }

  private void tryProceed() {
    PendingCall call = pending;
    if (call != null && isPendingValid()) {
      pending = null;
      state = 3;
      call.onSuccess.run();
    } else {
      fallback();
    }
  }

  /**
   * The cart must still be the one the check began on: same cart id and customer id, no order id
   * yet and not a visitor.
   */
  private boolean isPendingValid() {
    if (pending == null || pending.extend.saleProduct == null ||
        pending.extend.saleProduct.saleProductId != 0L) {
      return false;
    }
    ShoppingCartRead cart = cartManager.getCartRead();
    return cart.getCartId() == pending.cartId &&
        cart.getCustomerId() == pending.customerId &&
        cart.getOrderId() == 0L &&
        !cart.isVisitor();
  }

  private boolean needsRepeatCheck(ProductExtend info) {
    if (info == null) {
      return false;
    }
    SaleOrderData saleProduct = info.saleProduct;
    if (saleProduct == null || saleProduct.saleProductId != 0L || saleProduct.productId <= 0L) {
      return false;
    }
    ShoppingCartRead cart = cartManager.getCartRead();
    // Example: a flag of 0x8001 has the 0x8000 bit set, so with no order yet and a non-visitor
    // cart the server check is needed.
    return (configManager.getCorpSettingRead().getSaleOrderFlag() &
        0x8000L) != 0L &&
        cart.getOrderId() == 0L &&
        !cart.isVisitor();
  }

  public void cancelPending() {
    if (state == 1 || state == 2) {
      fallback();
    }
  }

  public void reset() {
    pending = null;
    state = 0;
  }

  public void onItemsDelivered() {
    if (state == 2) {
      tryProceed();
    }
  }

  public void clearPending() {
    pending = null;
    state = 0;
  }

  public Disposable checkRepeatDraft(ProductExtend info, Runnable onSuccess, Runnable onFailure) {
    if (state != 0) {
      onFailure.run();
      return null;
    }

    // A skipped check still sets state 3, so later calls fail until reset or clearPending.
    if (!needsRepeatCheck(info)) {
      state = 3;
      onSuccess.run();
      return null;
    }

    ShoppingCartRead cart = cartManager.getCartRead();
    final PendingCall call =
        new PendingCall(info, onSuccess, onFailure, cart.getCartId(), cart.getCustomerId());
    pending = call;
    state = 1;

    return cartManager.checkRepeatDraftOrder2(info.saleProduct.productId,
        new Callback<RepeatDraftOrderResp>() {
          @Override
          public void onSuccess(RepeatDraftOrderResp resp) {
            // Ignores replies that belong to a call that was cancelled or replaced.
            if (state != 1 || pending != call) {
              return;
            }
            if (resp != null && resp.items != null && !resp.items.isEmpty()) {
              if (isPendingValid()) {
                state = 2;
                listener.onItemsLoaded(resp.items);
                return;
              }
            }
            // When there are no items, or the cart has changed, the result is success if the cart
            // is still valid and the fallback otherwise.
            tryProceed();
          }

          @Override
          public void onError(Throwable e) {
            if (pending == call) {
              fallback();
            }
          }
        });
  }

  private static class PendingCall {
    final ProductExtend extend;
    final Runnable onSuccess;
    final Runnable onFailure;
    final long cartId;
    final long customerId;

    PendingCall(ProductExtend extend, Runnable onSuccess, Runnable onFailure, long cartId,
        long customerId) {
      this.extend = extend;
      this.onSuccess = onSuccess;
      this.onFailure = onFailure;
      this.cartId = cartId;
      this.customerId = customerId;
    }
  }
}
