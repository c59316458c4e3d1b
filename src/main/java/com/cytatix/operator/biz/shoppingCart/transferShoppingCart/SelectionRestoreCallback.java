/*
 * Carries a deferred warehouse choice back to WarehouseDialog. execute applies the chosen
 * warehouse to the key. cancel resets the selected flags in that key's shared list to match the
 * stored selection, then redraws the popup.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.pojo.Warehouse;

import java.util.List;

class SelectionRestoreCallback implements WarehouseConfirmListener.ConfirmCallback {

    final WarehouseDialog warehouseDialog;
    final String key;
    final Warehouse warehouse;
    final WarehouseSelectParams params;

    SelectionRestoreCallback(WarehouseDialog warehouseDialog, String key, Warehouse warehouse, WarehouseSelectParams params) {
        this.warehouseDialog = warehouseDialog;
        this.key = key;
        this.warehouse = warehouse;
        this.params = params;
    }

    @Override
    public void cancel() {
        Warehouse curWarehouse = WarehouseDialog.getSelectedMap(warehouseDialog).get(key);
        List<Warehouse> warehouseData = WarehouseDialog.getWarehousesMap(warehouseDialog).get(key);
        if (curWarehouse != null) {
            // Example: with a stored warehouseId of 7 and list ids 5 and 7, only 7 ends up
            // flagged; with no stored selection the flags stay as they are, but the popup still
            // refreshes.
            warehouseData.stream().forEach(data -> markSelected(curWarehouse, data));
        }
        params.getWarehousePopup().refresh();
    }

    private static void markSelected(Warehouse curWarehouse, Warehouse data) {
        data.selected = data.warehouseId == curWarehouse.warehouseId;
    }

    @Override
    public void execute() {
        WarehouseDialog.applySelection(warehouseDialog, key, warehouse);
    }
}
