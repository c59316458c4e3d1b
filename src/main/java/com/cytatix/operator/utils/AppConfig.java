package com.cytatix.operator.utils;

import com.cytatix.operator.pojo.CorporationSetting;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Injected view of the corp's module switches: the module and available-stock flags of
 * {@link StockFlagChecker}, plus the feature names the screens ask about. The static
 * {@link FeatureFlags} tell whether the device takes input from hardware keys.
 */
@Singleton
public class AppConfig extends StockFlagChecker {

    @Inject
    public AppConfig() {
        super();
    }

    /** Warehouses are in use (module flag 1). */
    public boolean isWarehouseEnabled() {
        return isModuleFlag1Enabled();
    }

    /** Per-warehouse details are shown (module flag 1). */
    public boolean isDetailTabEnabled() {
        return isModuleFlag1Enabled();
    }

    /** Available stock is in use (available-stock flag 1). */
    public boolean hasAvailableStockPermission() {
        return isAvailableStockFlag1Enabled();
    }

    /** Fund flows are in use (module flag 64). */
    public boolean isFlowEnabled() {
        return isModuleFlag64Enabled();
    }

    /**
     * A pushed fast in-stock order pops up its reminder: fast in stock (stock order flag 0x40) is
     * on together with its remind switch (0x80), as set on the in-stock settings screen.
     */
    public boolean isFastOrderEnabled() {
        CorporationSetting setting = CorpSettingUtils.getCorporationSetting();
        return isStockOrderFlag40Set(setting) && isStockOrderFlag80Set(setting);
    }

    /** Gift quantities are shown beside the totals (module flag 128, ModuleFlag.FREEBIE_TAG). */
    public boolean isShowGiftQuantity() {
        return isModuleFlag128Enabled();
    }

    /** Same as {@link #isShowGiftQuantity()}. */
    public boolean getQtyDisplaySetting() {
        return isShowGiftQuantity();
    }

    /** Stock quantities can be shown: inventory management is on (module flag 1, ModuleFlag.STOCK_MASTER). */
    public boolean canViewStock() {
        return isModuleFlag1Enabled();
    }

    /** Express (logistics) information is in use (module flag 4, ModuleFlag.ENTERING_LOGISTICS). */
    public boolean hasExpressPermission() {
        return isModuleFlag4Enabled();
    }

    public static class FeatureFlags {
        /** Key presses are handled by the screens (devices with hardware keys). */
        public static boolean isKeyboardEnabled() {
            return DeviceUtils.FeatureFlags.isEnabled();
        }

        /** The soft keyboard stays off because the device has its own keys. */
        public static boolean isKeyboardDisabled() {
            return DeviceUtils.FeatureFlags.isEnabled();
        }
    }
}
