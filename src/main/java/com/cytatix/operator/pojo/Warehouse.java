/*
 * Represents one warehouse both as a serialized record and as a selectable list item with a
 * subtitle. Fields marked @JSONField(deserialize = false, serialize = false) are skipped by
 * fastjson and hold local display state, such as stock figures, selection and the subtitle text in
 * stockFormat. The shown name comes from getWarehouseName, which getTitle and toString both call.
 * It appends a resource-string suffix when the warehouse flag has the work-order-dedicated bit.
 */
package com.cytatix.operator.pojo;

import app.config.AppConfig;
import app.resource.StringResourceIds;

import com.alibaba.fastjson.annotation.JSONField;

import selection.SelectableItem;
import selection.SubtitleItem;

public class Warehouse implements SelectableItem, SubtitleItem {
    public long warehouseId;
    public long corpId;
    public String warehouseName;
    public String warehouseAddr;
    public long countryId;
    public long provinceId;
    public long cityId;
    public long districtId;
    public long warehouseStatus;
    public long createTime;
    public long modifyTime;
    public int sysStatus;
    public long sysVersion;
    public long warehouseFlag;
    public long sysSequence;

    @JSONField(deserialize = false, serialize = false)
    public int warehouseType;

    @JSONField(deserialize = false, serialize = false)
    public double warehouseStock;

    @JSONField(deserialize = false, serialize = false)
    public double warehouseLockStock;

    @JSONField(deserialize = false, serialize = false)
    public double auxiliaryStock;

    @JSONField(deserialize = false, serialize = false)
    public double lockAuxiliaryStockStock;

    @JSONField(deserialize = false, serialize = false)
    public boolean selected;

    /**
     * 自定义执行方式
     */
    @JSONField(deserialize = false, serialize = false)
    public int deliveryMode;

    /**
     * 供应商仓库Id
     **/
    public static long SUPPLIER_WAREHOUSE_ID = 99999;

    /**
     * 原始的仓库名
     */
    @JSONField(deserialize = false, serialize = false)
    public String warehouseNameOriginal;

    @JSONField(deserialize = false, serialize = false)
    public String stockFormat;

    public interface Status {
        int PENDING = 4;
        int DISABLE = 2;
        int DEFAULT = 1;
    }

    /**
     * Bit masks tested against warehouseFlag; each is a single bit, so one warehouse can carry
     * both, for example a flag of 12 is both dedicated and backup.
     */
    public interface WarehouseFlag {
        //专用仓库，适用于工单
        int WORK_ORDER_DEDICATED = 4;
        //工单备用仓库
        int WORK_ORDER_BACKUP_WAREHOUSE = 8;
    }

    public Warehouse() {
    }

    public Warehouse(long warehouseId, String warehouseName) {
        this.warehouseId = warehouseId;
        this.warehouseName = warehouseName;
    }

    /**
     * Available stock is the total minus the locked amount. For example, 10 with 3 locked gives 7,
     * and a lock larger than the stock gives a negative value.
     */
    public double getAvailableStock() {
        return warehouseStock - warehouseLockStock;
    }

    public boolean isWorkOrderWarehouse() {
        return (warehouseFlag & WarehouseFlag.WORK_ORDER_DEDICATED) != 0;
    }

    public boolean isWorkOrderBackupWarehouse() {
        return (warehouseFlag & WarehouseFlag.WORK_ORDER_BACKUP_WAREHOUSE) != 0;
    }

    @Override
    public String getTitle() {
        return getWarehouseName();
    }

    public String getWarehouseName() {
        // For example, a name "Main" with the bit set gives "Main(", then the resource text, then
        // ")". Without the bit, the raw warehouseName is returned, which may be null.
        if (isWorkOrderWarehouse()) {
            return String.format("%s(%s)", warehouseName,
                    AppConfig.getInstance().getResources().getString(StringResourceIds.work_order_dedicated));
        }
        return warehouseName;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public String getSubtitle() {
        return stockFormat;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Not an interface override; stores the text that getSubtitle later returns.
     */
    public void setSubtitle(String subtitle) {
        this.stockFormat = subtitle;
    }

    /**
     * Writes the plain name with no suffix, and getTitle adds the suffix again for a dedicated
     * warehouse. Passing back an already suffixed title would therefore show the suffix twice.
     */
    @Override
    public void setTitle(String title) {
        this.warehouseName = title;
    }

    /**
     * Gives the same text as getTitle, so printing the object shows the suffixed name.
     */
    @Override
    public String toString() {
        return getWarehouseName();
    }
}
