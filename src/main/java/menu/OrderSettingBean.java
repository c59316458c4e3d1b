package menu;

import java.io.Serializable;

/**
 * The order-entry options of this device: the quantity put in when a product is added (per kind
 * of order) and its step, what a scan does, and which prices are checked or reused.
 * CorporationManager.getScanSettings() holds the one instance and turns off what the staff's
 * rights do not allow.
 */
public class OrderSettingBean implements Serializable {

    // ---- quantities put in when a product is added, and their steps ----
    public double quantity = 1;
    public int defaultQty = 1;
    public double defaultQuantity = 1;
    public double defaultValue = 1;
    public double alternateValue = 1;
    public int saleDefault = 1;
    public double saleDefaultQty = 1;
    public double saleDefaultQuantity = 1;
    public int returnDefault = 1;
    public int purchaseDefault = 1;
    public double stockDefaultQty = 1;
    public double transferDefaultQty = 1;
    public double comboDefaultQty = 1;
    public double otherDefaultQuantity = 1;
    public double step = 1;
    public double stepQty = 1;
    public double qtyStep = 1;
    public double saleQtyStep = 1;
    public double stockQtyStep = 1;
    public double auxQtyStep = 1;
    public double addSubViewConfig = 1;
    public double scanAddQty = 1;
    public double scanQuantity = 1;

    // ---- what a scan or an add does ----
    /**
     * 1 = a scan adds the product to the cart at once; other values open the product first.
     */
    public int scanMode = 1;
    public int countMode = 1;
    public int scanType = 0;
    public int saleOrderScanType = 0;
    /**
     * Sale scans: 0 or 3 add directly.
     */
    public int saleScanMode = 0;
    /**
     * Purchase scans: 0 adds directly.
     */
    public int stockScanMode = 0;
    /**
     * 1 = a scan of a product already in the order adds a new line.
     */
    public int saleScanAddMode = 0;
    public int stockScanAddMode = 0;
    /**
     * 2 = the scanned quantity is asked for; 4 = it is added to the line of the scanned barcode.
     */
    public int scanQtyMode = 0;
    /**
     * 3 = every add creates a new line.
     */
    public int addMode = 0;
    public int qtyMode = 1;
    public int saleMode = 1;
    public boolean scanAutoAdd = false;
    public boolean scanAccumulate = false;
    public boolean searchProductAdd = false;

    // ---- prices ----
    /**
     * Whether product rows show their price range.
     */
    public boolean showPrice = true;
    /**
     * Whether prices may be changed while ordering; with showPrice on, product rows then show
     * whether the price was changed instead.
     */
    public boolean editPrice = false;
    public boolean showLastPrice = true;
    public boolean useLastPrice = false;
    public boolean useLastSalePrice = false;
    public boolean useLastPurchasePrice = false;
    public boolean stockUseLastPrice = false;
    public boolean useLastUnit = false;
    public boolean lastPriceFirst = false;
    public boolean lastPriceUnit = false;
    public boolean lastPriceOverCost = false;
    public boolean checkLastPriceChange = false;
    public boolean checkLastPriceChanged = false;
    public boolean hideLastPriceOnWarning = false;
    public boolean saleHistoryPrice = false;
    public boolean stockHistoryPrice = false;
    public boolean customHistoryPrice = false;
    public boolean limitPriceEnabled = false;
    public boolean limitedPriceEnabled = false;
    public boolean priceLimitEnabled = false;
    public boolean limitedPrice = false;
    public boolean checkLimitPrice = false;
    public boolean canSetLowestPrice = false;
    /**
     * Whether product rows show the cost price.
     */
    public boolean showCostPrice = true;
    /**
     * With showCostPrice on, a product without a cost of its own shows its price instead
     * (ProductUtils.isCostPriceHidden).
     */
    public boolean costByProduct = false;

    // ---- checkout ----
    public boolean receiveEnabled = true;
    public boolean optionEnabled = true;
    public boolean autoFocus = false;
    public boolean autoFocusReceived = false;
    public boolean focusReceived = false;
    public boolean autoReceivable = false;
    public boolean useBalance = false;
    public boolean autoUseCustomerBalance = false;
    public boolean showHandler = true;
    public boolean showRemark = true;

    /**
     * Step of the auxiliary-unit quantity.
     */
    public double getAuxQtyStep() {
        return auxQtyStep > 0 ? auxQtyStep : qtyStep;
    }

    /**
     * Quantity a sale line starts with.
     */
    public double getDefaultSaleValue() {
        return saleDefault;
    }

    /**
     * Quantity one more tap adds to a sale line.
     */
    public double getSaleAddQty() {
        return saleQtyStep;
    }

    /**
     * Quantity a sale scan adds.
     */
    public double getSaleScanQuantity() {
        return scanQuantity;
    }

    public double getScanAddQty() {
        return scanAddQty;
    }

    /**
     * Whether a product found by search is added like a scanned one.
     */
    public boolean isSearchProductAdd() {
        return searchProductAdd;
    }
}
