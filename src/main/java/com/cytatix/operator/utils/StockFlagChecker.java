/*
 * Injectable single-instance checker for bits of the module, stock order and available-stock
 * flags. The "Enabled" methods read the current CorpSettingRead through CorpSettingUtils, so they
 * follow the offline mode and expect non-null settings. The "Set" methods test a
 * CorporationSetting passed in and give false for null. isStockOrderFlag100Enabled instead fetches
 * the current CorporationSetting and passes it to its "Set" form.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.CorporationSetting;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StockFlagChecker {

    /**
     * The constructor is package-private, so code outside this package obtains the checker through
     * injection.
     */
    @Inject
    StockFlagChecker() {
    }

    /**
     * 检查指定标志位设置
     */
    private boolean hasFlagBit(int value, int flagBit) {
        // True when any bit of flagBit is set in value. Example: value 20 (binary 10100) with
        // flagBit 16 gives true, and with flagBit 8 gives false.
        return (value & flagBit) != 0;
    }

    public boolean isModuleFlag16Enabled() {
        // No null guard here, unlike the "Set" form that takes a CorporationSetting.
        CorpSettingRead info = CorpSettingUtils.getCorpSettingRead();
        return hasFlagBit(info.getModuleFlag(), 16);
    }

    public boolean isModuleFlag16Set(CorporationSetting corporationSetting) {
        if (corporationSetting == null) return false;
        return hasFlagBit(corporationSetting.moduleFlag, 16);
    }

    public boolean isStockOrderFlag40Set(CorporationSetting corporationSetting) {
        if (corporationSetting == null) return false;
        // Tests the FAST_IN_STOCK bit of the stock order flag.
        return (corporationSetting.stockOrderFlag & CorporationSetting.StockOrderFlag.FAST_IN_STOCK) != 0;
    }

    public boolean isStockOrderFlag80Set(CorporationSetting corporationSetting) {
        if (corporationSetting == null) return false;
        // Tests the FAST_IN_STOCK_REMIND bit of the stock order flag.
        return (corporationSetting.stockOrderFlag & CorporationSetting.StockOrderFlag.FAST_IN_STOCK_REMIND) != 0;
    }

    public boolean isModuleFlag128Enabled() {
        CorpSettingRead info = CorpSettingUtils.getCorpSettingRead();
        return hasFlagBit(info.getModuleFlag(), 128);
    }

    public boolean isModuleFlag128Set(CorporationSetting corporationSetting) {
        if (corporationSetting == null) return false;
        return hasFlagBit(corporationSetting.moduleFlag, 128);
    }

    public boolean isAvailableStockFlag1Enabled() {
        CorpSettingRead info = CorpSettingUtils.getCorpSettingRead();
        // Tests the OPEN bit of the available-stock flag, read from CorpSettingRead rather than
        // CorporationSetting.
        return (info.getAvailableStockFlag() & CorporationSetting.AvailableStockFlag.OPEN) != 0;
    }

    public boolean isModuleFlag8Set(CorporationSetting corporationSetting) {
        if (corporationSetting == null) return false;
        return hasFlagBit(corporationSetting.moduleFlag, 8);
    }

    public boolean isModuleFlag4Enabled() {
        CorpSettingRead info = CorpSettingUtils.getCorpSettingRead();
        return hasFlagBit(info.getModuleFlag(), 4);
    }

    public boolean isModuleFlag4Set(CorporationSetting corporationSetting) {
        if (corporationSetting == null) return false;
        return hasFlagBit(corporationSetting.moduleFlag, 4);
    }

    public boolean isModuleFlag1Enabled() {
        CorpSettingRead info = CorpSettingUtils.getCorpSettingRead();
        return hasFlagBit(info.getModuleFlag(), 1);
    }

    public boolean isModuleFlag1Set(CorporationSetting corporationSetting) {
        if (corporationSetting == null) return false;
        return hasFlagBit(corporationSetting.moduleFlag, 1);
    }

    public boolean isModuleFlag2Enabled() {
        CorpSettingRead info = CorpSettingUtils.getCorpSettingRead();
        return hasFlagBit(info.getModuleFlag(), 2);
    }

    public boolean isModuleFlag2Set(CorporationSetting corporationSetting) {
        if (corporationSetting == null) return false;
        return hasFlagBit(corporationSetting.moduleFlag, 2);
    }

    public boolean isAvailableStockFlag4Enabled() {
        CorpSettingRead info = CorpSettingUtils.getCorpSettingRead();
        // Tests the LOCKED_DRAFT bit of the available-stock flag.
        return (info.getAvailableStockFlag() & CorporationSetting.AvailableStockFlag.LOCKED_DRAFT) != 0;
    }

    public boolean isAvailableStockFlag2Enabled() {
        CorpSettingRead info = CorpSettingUtils.getCorpSettingRead();
        // Tests the LOCKED_UNDELIVERED bit of the available-stock flag.
        return (info.getAvailableStockFlag() & CorporationSetting.AvailableStockFlag.LOCKED_UNDELIVERED) != 0;
    }

    public boolean isModuleFlag512Enabled() {
        CorpSettingRead info = CorpSettingUtils.getCorpSettingRead();
        return hasFlagBit(info.getModuleFlag(), 512);
    }

    public boolean isModuleFlag512Set(CorporationSetting corporationSetting) {
        if (corporationSetting == null) return false;
        return hasFlagBit(corporationSetting.moduleFlag, 512);
    }

    public boolean isModuleFlag64Enabled() {
        CorpSettingRead info = CorpSettingUtils.getCorpSettingRead();
        return hasFlagBit(info.getModuleFlag(), 64);
    }

    public boolean isModuleFlag256Enabled() {
        CorpSettingRead info = CorpSettingUtils.getCorpSettingRead();
        return hasFlagBit(info.getModuleFlag(), 256);
    }

    public boolean isModuleFlag256Set(CorporationSetting corporationSetting) {
        if (corporationSetting == null) return false;
        return hasFlagBit(corporationSetting.moduleFlag, 256);
    }

    public boolean isStockOrderFlag100Enabled() {
        // Reads CorporationSetting instead of CorpSettingRead, so null settings give false here
        // rather than throwing.
        return isStockOrderFlag100Set(CorpSettingUtils.getCorporationSetting());
    }

    public boolean isStockOrderFlag100Set(CorporationSetting corporationSetting) {
        if (corporationSetting == null) return false;
        // Tests the SUPPLIER_WORK_ORDER_STAFF bit of the stock order flag.
        return (corporationSetting.stockOrderFlag & CorporationSetting.StockOrderFlag.SUPPLIER_WORK_ORDER_STAFF) != 0;
    }

    public boolean isStockOrderFlag1Set(CorporationSetting corporationSetting) {
        if (corporationSetting == null) return false;
        // Tests the USE_LAST_PRICE bit of the stock order flag.
        return (corporationSetting.stockOrderFlag & CorporationSetting.StockOrderFlag.USE_LAST_PRICE) != 0;
    }
}
