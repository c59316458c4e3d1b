/*
 * Carries the keys for looking up one process price: company, process, product, SKU, supplier and
 * unit index. Unlike the history request it has no paging base, and each field stays 0 until its
 * setter is called.
 */
package com.cytatix.operator.pojo;

public final class ProdWoProcessPriceRequest {

    private long corpId;
    private long processId;
    private long productId;
    private long skuId;
    private long supplierId;
    private int unitIndex;

    public final long getCorpId(){return this.corpId;}
    public final void setCorpId (long corpId){this.corpId = corpId;}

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
