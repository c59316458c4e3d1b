package com.cytatix.operator.biz.product.add.stock;

/**
 * BaseInjectActivity casts the result of generatedComponent() to this type to inject an
 * AddMultiWarehouseStockActivity.
 */
public interface MultiWarehouseStockInjector {
    void inject(AddMultiWarehouseStockActivity activity);
}
