/*
 * Reads company, product and warehouse settings for the rest of the app and answers yes/no
 * questions about them. Most accessors choose their source on every call: the offline manager's
 * profile component when AppConfig reports it is initialized, otherwise the sale manager from the
 * manager registry. No state is kept here, so each call reads its source again. The flag helpers
 * test single bits of the returned setting objects. The list helpers filter the attribute and
 * warehouse lists, resolve warehouse names, or mark a cloud warehouse as selected.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.offline.OfflineManager;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.pojo.ProdProcess;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;

public class CorpSettingUtils {

    /**
     * Tests bit 20 (1048576 = 1 << 20) of the special flag; a null flag counts as unset, but the
     * setting object itself must be non-null.
     */
    public static boolean hasSpecialFlag1M() {
        Long specialFlags = CorpSettingUtils.getCorpSettingRead().getSpecialFlag();
        return (specialFlags != null && ((specialFlags & 1048576) != 0));
    }

    /**
     * Same test on bit 21 (2097152 = 1 << 21).
     */
    public static boolean hasSpecialFlag2M() {
        Long specialFlags = CorpSettingUtils.getCorpSettingRead().getSpecialFlag();
        return (specialFlags != null && ((specialFlags & 2097152) != 0));
    }

    /**
     * Same test on bit 22 (4194304 = 1 << 22).
     */
    public static boolean hasSpecialFlag4M() {
        Long specialFlags = CorpSettingUtils.getCorpSettingRead().getSpecialFlag();
        return (specialFlags != null && ((specialFlags & 4194304) != 0));
    }

    /**
     * Same test on bit 19 (0x80000 = 1 << 19).
     */
    public static boolean hasSpecialFlag80K() {
        Long specialFlags = CorpSettingUtils.getCorpSettingRead().getSpecialFlag();
        return (specialFlags != null && ((specialFlags & 0x80000) != 0));
    }

    /**
     * Tests bit 25 (0x2000000) of the department flag; unlike the special-flag checks, no null
     * check is made on the flag value.
     */
    public static boolean isDepartmentFlag2000KEnabled() {
        return (CorpSettingUtils.getCorpSettingRead().getDepartmentFlag() & 0x2000000L) != 0;
    }

    /**
     * Tests bit 26 (0x4000000) of the department flag.
     */
    public static boolean isDepartmentFlag4000KEnabled() {
        return (CorpSettingUtils.getCorpSettingRead().getDepartmentFlag() & 0x4000000L) != 0;
    }

    /**
     * True only when bit 27 (0x8000000) is set and the company is ultimate or flagship edition;
     * because of short-circuiting, the corp info is read (twice) only when the bit is set.
     */
    public static boolean isUltimateDepartment() {
        return ((CorpSettingUtils.getCorpSettingRead().getDepartmentFlag() & 0x8000000L) != 0) &&
                (CorpSettingUtils.getCorpInfo().isUltimate() || CorpSettingUtils.getCorpInfo().isFlagshipEdition());
    }

    /**
     * This value selects the source for every two-way accessor below: true means the offline
     * profile component. The Boolean it returns is unboxed at each use.
     */
    private static Boolean isOfflineMode() {
        return AppConfig.isInitialized();
    }

    /**
     * Like the other two-way accessors, this asks the sale manager unless isOfflineMode reports
     * true.
     */
    public static boolean isOfflineFlagSet() {
        if (!isOfflineMode()) {
            return ManagerRegistry.getInstance().getSaleManager().isOfflineFlagSet();
        } else {
            return OfflineManager.getInstance().getProfileComponent().isOfflineFlagSet();
        }
    }

    public static boolean isOnlineFlagSet() {
        if (!isOfflineMode()) {
            return ManagerRegistry.getInstance().getSaleManager().isOnlineFlagSet();
        } else {
            return OfflineManager.getInstance().getProfileComponent().isOnlineFlagSet();
        }
    }

    public static List<CustomerTag> getCustomerTagList() {
        if (!isOfflineMode()) {
            return ManagerRegistry.getInstance().getSaleManager().getCustomerTags();
        } else {
            return OfflineManager.getInstance().getProfileComponent().getCustomerTags();
        }
    }

    public static CorpRead getCorpInfo() {
        if (!isOfflineMode()) {
            return ManagerRegistry.getInstance().getSaleManager().getCorpRead();
        } else {
            return OfflineManager.getInstance().getProfileComponent().getCorpRead();
        }
    }

    /** Material requisitions come with the work order editions. */
    public static boolean isMaterialRequisitionEnabled() {
        // A null corp info gives false instead of throwing; either work order edition flag is
        // enough.
        CorpRead corp = getCorpInfo();
        return corp != null && (corp.isHasWorkOrderOpenMes() || corp.isHasMinorWorkOrder());
    }

    public static CorpSettingRead getCorpSettingRead() {
        if (!isOfflineMode()) {
            return ManagerRegistry.getInstance().getSaleManager().getCorpSettingRead();
        } else {
            return OfflineManager.getInstance().getProfileComponent().getCorpSettingRead();
        }
    }

    public static Corporation getCorporation() {
        if (!isOfflineMode()) {
            return ManagerRegistry.getInstance().getSaleManager().getCorporation();
        } else {
            return OfflineManager.getInstance().getProfileComponent().getCorporation();
        }
    }

    public static CorporationSetting getCorporationSetting() {
        if (!isOfflineMode()) {
            return ManagerRegistry.getInstance().getSaleManager().getCorporationSetting();
        } else {
            return OfflineManager.getInstance().getProfileComponent().getCorporationSetting();
        }
    }

    /**
     * Offline, this is the profile's first enabled store rather than the sale manager's current
     * store.
     */
    public static Store getStore() {
        if (!isOfflineMode()) {
            return ManagerRegistry.getInstance().getSaleManager().getStore();
        } else {
            return OfflineManager.getInstance().getProfileComponent().getFirstEnabledStore();
        }
    }

    public static List<CorpAttr> getCorpAttrList() {
        if (!isOfflineMode()) {
            return ManagerRegistry.getInstance().getSaleManager().getCorpAttrs();
        } else {
            return OfflineManager.getInstance().getProfileComponent().getCorpAttrs();
        }
    }

    /**
     * The company's product extension attributes that are switched on (type product, status 1), in
     * the company's order.
     */
    public static List<CorpAttr> getOpenedProductExtensionAttrList() {
        // The result is always a new list, never null; it stays empty when the source list is
        // null.
        List<CorpAttr> opened = new ArrayList<>();
        List<CorpAttr> all = getCorpAttrList();
        if (all != null) {
            for (CorpAttr attr : all) {
                // Null entries are skipped; only product-type attributes with status 1 are kept,
                // in source order.
                if (attr != null && attr.type == CorpAttr.TYPE_PRODUCT && attr.status == 1) {
                    opened.add(attr);
                }
            }
        }
        return opened;
    }

    /**
     * Returns the sale manager's money scale online and the profile's price precision offline, not
     * a count of attributes.
     */
    public static int getCorpAttrCount() {
        if (!isOfflineMode()) {
            return ManagerRegistry.getInstance().getSaleManager().getMoneyScale();
        } else {
            return OfflineManager.getInstance().getProfileComponent().getPricePrecision();
        }
    }

    /**
     * Unlike its neighbours, this always reads the sale manager, whatever the mode.
     */
    public static List<ProdProcess> getProdProcessList() {
        return ManagerRegistry.getInstance().getSaleManager().getProdProcesses();
    }

    public static List<ProAttrConstEntity> getBrandList() {
        // Deserialises a list of ProAttrConstEntity stored as user JSON under a fixed key through
        // DataManager.
        return DataManager.getInstance().loadUserJsonList("local.pro.brand", ProAttrConstEntity.class);
    }

    public static List<ProAttrConstEntity> getManufacturerList() {
        // Same as getBrandList, but reads the manufacturer key.
        return DataManager.getInstance().loadUserJsonList("local.pro.manufacturer", ProAttrConstEntity.class);
    }

    public static ProductSetting getProductSetting() {
        if (!isOfflineMode()) {
            return ManagerRegistry.getInstance().getSaleManager().getProductSetting();
        } else {
            return OfflineManager.getInstance().getProfileComponent().getProductSetting();
        }
    }

    public static ProductSettingRead getProductSettingRead() {
        if (!isOfflineMode()) {
            return ManagerRegistry.getInstance().getSaleManager().getProductSettingRead();
        } else {
            return OfflineManager.getInstance().getProfileComponent().getProductSettingRead();
        }
    }

    /**
     * Returns the sale manager's quantity scale online and the profile's quality precision
     * offline.
     */
    public static int getProductSettingCount() {
        if (!isOfflineMode()) {
            return ManagerRegistry.getInstance().getSaleManager().getQtyScale();
        } else {
            return OfflineManager.getInstance().getProfileComponent().getQualityPrecision();
        }
    }

    public static List<Warehouse> getWarehouseList() {
        List<Warehouse> warehouses;

        if (!isOfflineMode()) {
            warehouses = ManagerRegistry.getInstance().getSaleManager().getWarehouses();
        } else {
            warehouses = OfflineManager.getInstance().getProfileComponent().getWarehouses();
        }
        // A null source list becomes an empty list, so callers can iterate without checking.
        if (warehouses == null) {
            return new ArrayList<>();
        } else {
            return warehouses;
        }
    }

    /**
     * 匹配云仓仓库
     */
    public static Warehouse selectCloudStoreWarehouse(Warehouse warehouse, List<Warehouse> warehouseList) {
        // Starts from the caller's warehouse, which is returned unchanged when no cloud warehouse
        // IDs are configured or none of them match.
        Warehouse selectedWarehouse = warehouse;
        String cloudStoreWarehouseIds = CorpSettingUtils.getCorpSettingRead().getCloudStoreWarehouseIds();
        if (!TextUtils.isEmpty(cloudStoreWarehouseIds)) {
            // The IDs are comma-separated; each part goes through Long.parseLong, so a part that
            // is not a number throws NumberFormatException.
            String[] idSplit = cloudStoreWarehouseIds.split(",");
            List<Long> idList = com.annimon.stream.Stream.of(idSplit).map(Long::parseLong).toList();
            // IDs are tried in configured order, and the first one with a match wins. Example: IDs
            // "7,3" against a list holding warehouses 3 and 7 selects warehouse 7.
            for (Long id : idList) {
                boolean found = false;
                for (Warehouse w : warehouseList) {
                    if (w.warehouseId == id) {
                        found = true;
                        // The previous selection's flag is cleared so that only the matched
                        // warehouse stays selected; this mutates the warehouse passed in.
                        if (selectedWarehouse != null) {
                            selectedWarehouse.setSelected(false);
                        }
                        w.setSelected(true);
                        selectedWarehouse = w;
                        break;
                    }
                }
                // Stops the outer loop once an ID has matched, so later IDs cannot override it.
                if (found) {
                    break;
                }
            }
        }
        return selectedWarehouse;
    }

    public static List<Warehouse> getActiveWarehouseList() {
        List<Warehouse> list = new ArrayList<>();
        for (Warehouse warehouse : CorpSettingUtils.getWarehouseList()) {
            // A warehouse is kept only when neither the DISABLE nor the PENDING bit is set in its
            // status.
            if ((warehouse.warehouseStatus & Warehouse.Status.DISABLE) == 0 && (warehouse.warehouseStatus & Warehouse.Status.PENDING) == 0) {
                list.add(warehouse);
            }
        }
        return list;
    }

    public static String getWarehouseNames(List<Long> warehouseIds) {
        // A null or empty ID list gives an empty string without reading the warehouse list.
        if (warehouseIds == null || warehouseIds.isEmpty()) {
            return "";
        }
        List<Warehouse> warehouseList = CorpSettingUtils.getWarehouseList();
        StringBuilder warehouseNames = new StringBuilder();
        // Names follow the order of the given IDs, joined by "、"; null IDs and IDs with no
        // warehouse are skipped. Example: [2, 9, 5] with 9 unknown gives "name2、name5".
        for (Long warehouseId : warehouseIds) {
            if (warehouseId == null) {
                continue;
            }
            for (Warehouse warehouse : warehouseList) {
                if (warehouse.warehouseId == warehouseId) {
                    if (warehouseNames.length() > 0) {
                        warehouseNames.append("、");
                    }
                    warehouseNames.append(warehouse.getWarehouseName());
                    break;
                }
            }
        }
        return warehouseNames.toString();
    }

    /**
     * isAll is passed straight to the source; a null result becomes an empty list.
     */
    public static List<Warehouse> getWarehouseListByFlag(boolean isAll) {
        List<Warehouse> warehouseList;
        if (!CorpSettingUtils.isOfflineMode()) {
            warehouseList = ManagerRegistry.getInstance().getSaleManager().getWarehousesByFlag(isAll);
        } else {
            warehouseList = OfflineManager.getInstance().getProfileComponent().getWarehousesByFlag(isAll);
        }
        if (warehouseList == null) {
            return new ArrayList<>();
        } else {
            return warehouseList;
        }
    }

    public static boolean isAuxiliaryUnitEnabled(Product product) {
        ProductSettingRead productSetting = CorpSettingUtils.getProductSettingRead();
        // This is the company-wide ASSIST_UNIT bit; when it is off, the product is never checked.
        boolean useAuxiliary = productSetting != null && (productSetting.getProductFlag() & ProductSetting.ProductFlag.ASSIST_UNIT) != 0;
        if (useAuxiliary) {
            // With no product, the company setting alone decides.
            if (product == null) {
                return true;
            } else {
                //已开启「辅助单位」、同时商品已启用辅助单位才认为改商品启用辅助单位
                return (product.productStatus & 0x200) != 0 && !TextUtils.isEmpty(product.auxiliaryUnitName);
            }
        }
        return false;
    }

    public static boolean isAuxiliaryUnitStatusEnabled(Product product) {
        // Product-level test only: it ignores the company setting and needs status bit 0x200 and a
        // non-empty auxiliary unit name.
        return product != null && (product.productStatus & 0x200) != 0 && !TextUtils.isEmpty(product.auxiliaryUnitName);
    }

    public static boolean isProductFlag1000Enabled() {
        ProductSettingRead productSetting = CorpSettingUtils.getProductSettingRead();
        // Tests the COMBO bit of the product flag; null settings give false.
        return productSetting != null && (productSetting.getProductFlag() & ProductSetting.ProductFlag.COMBO) != 0;
    }

    public static boolean isProductFlag100000Enabled() {
        ProductSettingRead productSetting = CorpSettingUtils.getProductSettingRead();
        // Tests the SPECIAL_PRICE bit of the product flag.
        return productSetting != null && (productSetting.getProductFlag() & ProductSetting.ProductFlag.SPECIAL_PRICE) != 0;
    }

    public static boolean isProductFlag2000Enabled() {
        ProductSettingRead productSetting = CorpSettingUtils.getProductSettingRead();
        // Uses the same ASSIST_UNIT bit as the company-wide check in isAuxiliaryUnitEnabled.
        return (productSetting != null && (productSetting.getProductFlag() & ProductSetting.ProductFlag.ASSIST_UNIT) != 0);
    }

    public static boolean hasAuxiliaryUnit(Product product) {
        // A looser test than isAuxiliaryUnitEnabled: the product needs only an auxiliary unit
        // name, not status bit 0x200.
        return isProductFlag2000Enabled() && product != null && !TextUtils.isEmpty(product.auxiliaryUnitName);
    }

}
