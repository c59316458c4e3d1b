/*
 * Carries the filters for a paged query of process price history: process, product, SKU, supplier
 * and unit index, plus an int flag about boss-visible suppliers. Paging state comes from
 * PageRequest, and the fields here start at 0 until set.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.PageRequest;

public final class ProdWoProcessPriceHistoryRequest extends PageRequest {

    /**
     * Kept as an int rather than a boolean, so any value can be set; nothing here limits it to 0
     * or 1.
     */
    private int onlyBossVisibleSupplier;
    private long processId;
    private long productId;
    private long skuId;
    private long supplierId;
    private int unitIndex;

    public final int getOnlyBossVisibleSupplier(){return this.onlyBossVisibleSupplier;}
    public final void setOnlyBossVisibleSupplier (int onlyBossVisibleSupplier){this.onlyBossVisibleSupplier = onlyBossVisibleSupplier;}

    public final long getProcessId(){return this.processId;}
    public final void setProcessId (long processId){this.processId = processId;}

    public final long getProductId(){return this.productId;}
    public final void setProductId (long productId){this.productId = productId;}

    public final long getSkuId(){return this.skuId;}
    public final void setSkuId (long skuId){this.skuId = skuId;}

    public final long getSupplierId(){return this.supplierId;}
    public final void setSupplierId (long supplierId){this.supplierId = supplierId;}

    public final int getUnitIndex(){return this.unitIndex;}
    public final void setUnitIndex (int unitIndex){this.unitIndex = unitIndex;}
}
