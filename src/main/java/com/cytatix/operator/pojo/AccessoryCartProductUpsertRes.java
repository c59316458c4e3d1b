/*
 * Carries two results together, an AuxiliaryMaterialOrderProduct in upsert and the
 * AccessoryCartEntity in cart, each read and replaced through plain accessors.
 */
package com.cytatix.operator.pojo;

public final class AccessoryCartProductUpsertRes {

    private AuxiliaryMaterialOrderProduct upsert;

    private AccessoryCartEntity cart;


    public final AccessoryCartEntity getCart() {
        return cart;
    }

    public final AuxiliaryMaterialOrderProduct getUpsert() {
        return upsert;
    }


    public final void setCart(AccessoryCartEntity cart) {
        this.cart = cart;
    }

    public final void setUpsert(AuxiliaryMaterialOrderProduct upsert) {
        this.upsert = upsert;
    }
}
