package com.cytatix.operator.biz.warehouse.warehouseorder;

public interface WarehouseOrderFragmentComponent {
  /**
   * An entry-point to be injected with the Fragment.
   */
  void inject(WarehouseOrderFragment warehouseOrderFragment);
}
