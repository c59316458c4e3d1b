/*
 * Response to adding or updating a repair-cart product, holding the resulting cart and the
 * affected repair product.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.SerializedName;

public final class RepairCartProductUpsertRes {
   private RepairCartEntity cart;
   /**
    * Gson reads this from the key "upsert", or from "repairProduct" as an alternate, and writes it
    * as "upsert".
    */
   @SerializedName(
      alternate = "repairProduct",
      value = "upsert"
   )
   private RepairProduct repairProduct;

   public final RepairCartEntity getCart() {
      return this.cart;
   }

   public final RepairProduct getRepairProduct() {
      return this.repairProduct;
   }

   public final void setCart(RepairCartEntity cart) {
      this.cart = cart;
   }

   public final void setRepairProduct(RepairProduct repairProduct) {
      this.repairProduct = repairProduct;
   }
}
