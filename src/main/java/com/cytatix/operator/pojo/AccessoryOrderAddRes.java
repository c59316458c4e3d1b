/*
 * Returns the id of an added order together with a cart; orderId is a boxed Long, so it may be
 * null when absent.
 */
package com.cytatix.operator.pojo;

public final class AccessoryOrderAddRes {
   private Long orderId;

   private AccessoryCartEntity cart;

   public final AccessoryCartEntity getCart() {
      return this.cart;
   }

   public final Long getOrderId() {
      return this.orderId;
   }

   public final void setCart(AccessoryCartEntity cart) {
      this.cart = cart;
   }

   public final void setOrderId(Long orderId) {
      this.orderId = orderId;
   }
}
