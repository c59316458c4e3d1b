/*
 * Static helpers that turn product, cart and corporation data into values and strings the order,
 * stock and product screens use. They resolve which price index and customer tag ratio apply,
 * convert and format quantities across a product's units, total SKU stock per warehouse, build
 * location, attribute, image and SKU price-table data, and route a barcode scan to the right add
 * or order-placing screen. Most of them read global state at call time: company settings through
 * CorpSettingUtils, permissions through AuthorityUtils, and either the offline cart (when
 * AppConfig.isInitialized() is true) or the online ShoppingCartRead. The static selectedIndex is
 * the only state the class keeps itself, and getPriceRangeText reads it for order types 6 to 8.
 * Several helpers change their arguments in place: accumulateStocks adds a total entry to each
 * SKU, computeWarehouseStocks overwrites warehouse totals, and clearProductForCopy resets a
 * product.
 */
package com.cytatix.operator.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivity;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.list.ScanCodeProductActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing.RepairOrderPlacingActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.common.scan.OfflineQRCodeActivity;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.RemoteStringCache;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.ProdProcess;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductSkuTableModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCartRead;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockOrderProductLastPrice;
import com.cytatix.operator.pojo.StorageLocation;
import com.cytatix.operator.pojo.UnitRule;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.pojo.WorkOrder;
import com.cytatix.operator.pojo.WorkOrderProcess;
import com.cytatix.operator.pojo.WorkOrderProduct;
import com.cytatix.operator.pojo.WorkOrderProductSku;
import com.cytatix.operator.widget.OneButtonDialog;

import app.callback.TaskDispatcher;
import app.config.AppConfig;
import app.logger.AppLog;
import com.bin.david.form.data.column.Column;
import menu.OrderSettingBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 商品工具类
 */
public class ProductUtils {

    /**
     * Price-list index that getPriceRangeText uses for order types 6, 7 and 8. It is shared by
     * every caller and starts at 0 until setSelectedIndex runs, so the screen showing those order
     * types must set it before asking for price text. An index past the default unit's priceList
     * makes that lookup throw.
     */
    private static int selectedIndex;

    /**
     * 计算多单位数量总和折合基准单位后的值
     *
     * @param units       所有商品单位列表(基于选中配置)
     * @param baseUnitNum 基准单位的数量
     * @param unit1Num    单位1的数量
     * @param unit2Num    单位2的数量
     * @param unit3Num    单位3的数量
     * @param unit4Num    单位4的数量
     */
    public static double sumUnitAmounts(List<Product.Unit> units, Double baseUnitNum, Double unit1Num, Double unit2Num, Double unit3Num, Double unit4Num) {
        // With no units the base quantity is returned unchanged, so callers must pass a non-null
        // baseUnitNum in this case, because it is unboxed to double here.
        if (units == null || units.size() == 0) {
            return baseUnitNum;
        }

        double quantity = 0d;
        if (units.size() > 0) {
            // The outer loop walks unit indexes from units.size()-1 down to 0, and for each one
            // the inner loop takes the first unit whose unitIndex equals it. Each matched quantity
            // is multiplied by that unit's ratio, so the total is in base units. Example: base
            // unit (index 0, ratio 1) with 3 and box (index 1, ratio 12) with 2 gives 2*12 + 3*1 =
            // 27.
            for (int i = units.size() - 1; i >= 0; i--) {
                for (Product.Unit unit : units) {
                    double unitAmount = 0;
                    // A unit whose unitIndex is not below units.size() never matches, and a null
                    // quantity or an index above 4 adds nothing, because unitAmount stays 0.
                    if (unit.unitIndex == i) {
                        switch (unit.unitIndex) {
                            case 0:
                                if (baseUnitNum != null) {
                                    unitAmount = baseUnitNum;
                                }
                                break;

                            case 1:
                                if (unit1Num != null) {
                                    unitAmount = unit1Num;
                                }
                                break;

                            case 2:
                                if (unit2Num != null) {
                                    unitAmount = unit2Num;
                                }
                                break;

                            case 3:
                                if (unit3Num != null) {
                                    unitAmount = unit3Num;
                                }
                                break;

                            case 4:
                                if (unit4Num != null) {
                                    unitAmount = unit4Num;
                                }
                                break;

                            default:
                                break;
                        }

                        // 因为每个单位 还要乘以 每个单位对应的 比例
                        quantity += unitAmount * unit.unitRatio;
                        // Stops at the first unit with this index, so a second unit that shares
                        // the same unitIndex is not counted.
                        break;
                    }
                }
            }
        }
        return quantity;
    }

    /**
     * 获取公司简介中的 视频 和 图片 媒体数据
     */
    public static List<MediaBean> getCorpMediaList(Corporation corporation) {
        // The video, when present, comes first and is flagged true, followed by each non-empty
        // intro image flagged false. When a corporation is given, its corpImgsIntro list must be
        // non-null, because it is iterated without a check.
        List<MediaBean> mediaList = new ArrayList<>();
        if (corporation != null) {
            if (!TextUtils.isEmpty(corporation.corpVideosIntro)) {
                MediaBean video = new MediaBean(corporation.corpVideosIntro, true);
                mediaList.add(video);
            }
            for (String images : corporation.corpImgsIntro) {
                if (!TextUtils.isEmpty(images)) {
                    MediaBean media = new MediaBean(images, false);
                    mediaList.add(media);
                }
            }
        }
        return mediaList;
    }

    /**
     * 获取价格索引和标签单价比例
     */
    public static Pair<Integer, Double> getPriceIndexAndRatio(Product.Unit unit, boolean isEnableShowTagPrice) {
        // These defaults, index 0 and ratio 1, are what the caller gets when no cart is cached in
        // either mode.
        int priceIndex = 0;
        double priceRatio = 1;

        if (AppConfig.isInitialized()) {
            OfflineShoppingCart offlineShoppingCart = DIProvider.getOfflineManager().getSettingsComponent().getOfflineShoppingCart();
            if (offlineShoppingCart != null) {
                // resolvePriceIndex falls back to 0 when the customer's default index is beyond
                // the unit's price list. It falls back to the first enabled price type when that
                // type is disabled.
                priceIndex = resolvePriceIndex(unit, offlineShoppingCart.offlineSaleEntity.customerDefaultPriceIndex);
                // The customer tag ratio applies only when tag-price display is off and either the
                // user holds all extended authority or the resolved index is still the customer
                // default. Example: default 2 is disabled and the first enabled type is 0, so the
                // index becomes 0, which differs from 2, and the ratio stays 1 unless full
                // authority is held.
                if (!isEnableShowTagPrice && (AuthorityUtils.hasAllExtendedAuthority() || priceIndex == offlineShoppingCart.offlineSaleEntity.customerDefaultPriceIndex)) {
                    priceRatio = offlineShoppingCart.offlineSaleEntity.customerTagPriceRatio;
                }
            }
        } else {
            ShoppingCartRead shoppingCartRead = DIProvider.getShopManager().getPurchaseManager().getShoppingCartRead();
            if (!shoppingCartRead.cacheIsNull()) {
                // The cart stores the default price index as a long, so it is narrowed to int
                // before validation. The same index is compared again below without the cast.
                priceIndex = resolvePriceIndex(unit, (int) shoppingCartRead.getCustomerDefaultPriceIndex());
                if (!isEnableShowTagPrice && (AuthorityUtils.hasAllExtendedAuthority() || priceIndex == shoppingCartRead.getCustomerDefaultPriceIndex())) {
                    priceRatio = shoppingCartRead.getCustomerTagPriceRatio();
                }
            }
        }
        return new Pair<>(priceIndex, priceRatio);
    }

    /**
     * 合并商品的内部图片与商品图片
     */
    public static List<String> getProductImages(Product product) {
        if (product == null) {
            return new ArrayList<>();
        }

        // The image list is joined into one comma-separated string only so it fits mergeImages'
        // signature, which splits it back on commas.
        return mergeImages(product.innerImageList, TextUtils.join(",", product.imageList));
    }

    /**
     * Same merge as for a product, using the work order's inner images and its image string. A
     * null work order gives an empty list.
     */
    public static List<String> getWorkOrderImages(WorkOrder workOrder) {
        if (workOrder == null) {
            return new ArrayList<>();
        }

        return mergeImages(workOrder.getInnerImageList(), workOrder.getProductImage());
    }

    /**
     * Same merge for a single work-order product line. A null line gives an empty list.
     */
    public static List<String> getWorkOrderProductImages(WorkOrderProduct product) {
        if (product == null) {
            return new ArrayList<>();
        }

        return mergeImages(product.getInnerImageList(), product.getProductImage());
    }

    /**
     * Inner images come first, but only when the user may view them. Then the comma-separated
     * product images are added. Each entry is trimmed, blanks are dropped and duplicates are kept.
     * Example: inner [" a "] with "b, ,c" gives ["a", "b", "c"].
     */
    public static List<String> mergeImages(List<String> innerList, String productImgStr) {
        List<String> mergeList = new ArrayList<>();

        if (AuthorityUtils.canViewProductInnerImage() && innerList != null) {
            for (String innerImage : innerList) {
                addTrimmedImage(mergeList, innerImage);
            }
        }

        if (!TextUtils.isEmpty(productImgStr)) {
            String[] images = productImgStr.split(",");
            for (String image : images) {
                addTrimmedImage(mergeList, image);
            }
        }

        return mergeList;
    }

    /**
     * Returns the joined location codes of the first SKU whose skuId matches. A non-positive
     * skuId, missing SKU models or no match gives "".
     */
    public static String getLocationsBySkuId(Product detailProduct, long skuId) {
        if (detailProduct != null && skuId > 0 && detailProduct.productSkuModels != null) {
            for (ProductSkuModel skuModel : detailProduct.productSkuModels) {
                if (skuModel != null && skuModel.skuId == skuId) {
                    return joinLocationCodes(skuModel.locationList);
                }
            }
        }
        return "";
    }

    /**
     * 扫码后跳转订单 落单 页面
     *
     * @param productExtend 扫码得到的商品
     */
    private static void openOrderPlacing(Activity activity, ProductExtend productExtend, String barcode, int module) {
        // A null product does nothing, so the caller's scan screen stays where it is.
        if (productExtend == null) {
            return;
        }

        // The module code picks the destination: 2 opens StockOrderPlacingActivity, 3
        // TransferProductDetailActivity, 10 MaterialOrderPlacingActivity, 11
        // RepairOrderPlacingActivity, and any other value the sale screen. Each branch passes an
        // empty barcode on as null.
        if (module == 2) {
            StockOrderPlacingActivity.launchStockOrderPlacing(activity, productExtend, 0, 0, TextUtils.isEmpty(barcode) ? null : barcode);
        } else if (module == 3) {
            TransferProductDetailActivity.start(activity, productExtend, TextUtils.isEmpty(barcode) ? null : barcode, null);
        } else if (module == 10) {
            MaterialOrderPlacingActivity.Companion.start(activity, productExtend.product.productId, productExtend, TextUtils.isEmpty(barcode) ? null : barcode);
        } else if (module == 11) {
            RepairOrderPlacingActivity.Companion.start(activity, productExtend.product.productId, productExtend, TextUtils.isEmpty(barcode) ? null : barcode);
        } else {
            // 销售开单
            OrderPlacingActivity.startWithScanImage(activity, productExtend, 0, 0, -1L, TextUtils.isEmpty(barcode) ? null : barcode, null, Boolean.TRUE);
        }
    }

    /**
     * 获取 默认 价格类型索引
     */
    public static int getDefaultPriceTypeIndex() {
        // Returns the position of the first enabled price type. It is 0 when none is enabled or
        // the list is empty. Example: statuses [false, true, true] give 1.
        ProductSettingRead setting = CorpSettingUtils.getProductSettingRead();

        int index = 0;
        for (int i = 0; i < setting.getPriceTypeReadList().size(); i++) {
            ProductSettingRead.PriceTypeRead priceType = setting.getPriceTypeReadList().get(i);
            if (priceType.getPriceTypeStatus()) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * When added is true, each SKU gets the ids from its own locationList; otherwise the
     * product-level ids are set. An empty id list leaves the previous storageLocationIds in place
     * instead of clearing them.
     */
    public static void fillStorageLocationIds(Product product, boolean added) {
        if (product == null) {
            return;
        }

        if (added) {
            if (product.productSkuModels == null) {
                return;
            }
            for (ProductSkuModel skuModel : product.productSkuModels) {
                if (skuModel == null) {
                    continue;
                }
                List<Long> locationIds = getLocationIds(skuModel.locationList);
                if (!locationIds.isEmpty()) {
                    skuModel.storageLocationIds = locationIds;
                }
            }
        } else {
            List<Long> locationIds = getLocationIds(product.locationList);
            if (!locationIds.isEmpty()) {
                product.storageLocationIds = locationIds;
            }
        }
    }

    /**
     * Gives "" outside the ultimate department. Inside it, the result is per-SKU merged locations
     * when isLocationBySku holds, and otherwise the product-level list.
     */
    public static String getInventoryLocationText(InventoryProduct product) {
        if (product == null || !CorpSettingUtils.isUltimateDepartment()) {
            return "";
        }

        if (!isLocationBySku(product)) {
            return joinLocationCodes(product.locationList);
        }
        return joinSkuLocations(product.productSkuList);
    }

    /**
     * Keeps the first item seen for each productId in input order and drops items whose product is
     * null. The list itself must not contain null items, because item.product is read directly.
     */
    public static List<ProductExtend> distinctByProductId(List<ProductExtend> items) {
        Set<Long> seenProductIds = new HashSet<>();
        List<ProductExtend> distinctItems = new ArrayList<>();
        if (items != null) {
            for (ProductExtend item : items) {
                if (item.product != null && seenProductIds.add(item.product.productId)) {
                    distinctItems.add(item);
                }
            }
        }
        return distinctItems;
    }

    /**
     * The copy is made by SerializeUtils.deepCopy, and then its unit, spec, stock and SKU lists
     * are replaced by new empty lists. previewProductImage serializes this reduced copy into an
     * Intent.
     */
    public static Product createBlankProductCopy(Product product) {
        if (product == null) {
            return null;
        }

        Product blankProduct = SerializeUtils.deepCopy(product);
        blankProduct.unitList = new ArrayList<>();
        blankProduct.specDetailList = new ArrayList<>();
        blankProduct.stocks = new ArrayList<>();
        blankProduct.productSkuModels = new ArrayList<>();
        return blankProduct;
    }

    /**
     * Handles an offline scan by how many products matched. With none it vibrates and shows a
     * toast. With more than one it opens OfflineScanCodeProductActivity with the barcode. With
     * exactly one it either opens OfflineOrderPlacingActivity or adds the product straight to the
     * sale.
     */
    public static void handleScanResult(Activity activity, List<Product> products, String barcode, OrderProductUtils.SaleCallback callback) {
        OrderSettingBean scan = CorporationManager.getScanSettings();
        if (products != null && !products.isEmpty()) {
            if (products.size() == 1) {
                final Product product = products.get(0);
                // Direct add is on for saleScanMode 0 or 3. A product whose productStatus has the
                // 4L bit set still goes to the placing screen even in direct mode.
                boolean directAdd = scan.saleScanMode == 0 || scan.saleScanMode == 3;
                if (!directAdd || (product.productStatus & 4L) != 0L) {
                    Intent intent = new Intent(activity, OfflineOrderPlacingActivity.class);
                    intent.putExtra("product_id", String.valueOf(product.productId));
                    if (!TextUtils.isEmpty(barcode)) {
                        intent.putExtra("barcode", barcode);
                    }
                    activity.startActivity(intent);

                    // The vibration marks the case where direct add was configured but the
                    // product's status bit forced the screen instead.
                    if (directAdd) {
                        SystemUtils.vibrateShort(activity);
                    }

                    // Only OfflineQRCodeActivity closes itself after navigating; any other calling
                    // activity stays open under the new screen.
                    if (activity instanceof OfflineQRCodeActivity) {
                        activity.finish();
                    }
                } else {
                    // The quantity starts at the configured sale scan quantity. In mode 0, the
                    // matching cart line's totalQty is added to it. Example: cart holds 3 and the
                    // scan quantity is 1, so orderNum is 4. Mode 3 never looks up the cart, so
                    // existingItem stays null and orderNum is only the scan quantity.
                    double orderNum = scan.getSaleScanQuantity();
                    SaleOrderData existingItem = null;
                    if (scan.saleScanMode == 0) {
                        OfflineProductExtend cartProduct
                                = DIProvider.getOfflineManager().getSettingsComponent().findProductExtend(String.valueOf(product.productId));
                        if (cartProduct != null) {
                            existingItem = SerializeUtils.deepCopy(cartProduct.saleProduct);
                            orderNum = DoubleUtil.add2(existingItem.totalQty, orderNum);
                        }
                    }

                    OrderProductUtils.addSaleProductDetails(product, existingItem, null, scan, orderNum, barcode, false,
                            callback, null);
                }
            } else {
                // 有多个匹配的商品，显示多个商品页面
                SystemUtils.vibrateShort(activity);
                Intent intent = new Intent(activity, OfflineScanCodeProductActivity.class);
                intent.putExtra("barcode", barcode);
                activity.startActivity(intent);
                if (activity instanceof OfflineQRCodeActivity) {
                    activity.finish();
                }
            }
        } else {
            SystemUtils.vibrateShort(activity);
            ToastUtil.showShortToast(R.string.no_product);
            if (activity instanceof OfflineQRCodeActivity) {
                activity.finish();
            }
        }
    }

    public static int getCartPriceIndex(Product.Unit unit) {
        // Offline counterpart of getDefaultPriceIndex, and it returns 0 when no offline cart
        // exists. A non-empty "shoppingCartPriceIndex" in RemoteStringCache overrides the customer
        // default. resolvePriceIndex then checks the result against the unit's price list and the
        // enabled price types; with a null unit only the enabled check applies.
        OfflineShoppingCart offlineShoppingCart = DIProvider.getOfflineManager().getSettingsComponent().getOfflineShoppingCart();
        int index = 0;
        if (offlineShoppingCart != null) {
            int priceIndex = offlineShoppingCart.offlineSaleEntity.customerDefaultPriceIndex;
            String shoppingCartPriceIndex = RemoteStringCache.getInstance().get("shoppingCartPriceIndex", false);
            if (!TextUtils.isEmpty(shoppingCartPriceIndex)) {
                priceIndex = NumberParser.parseInt(shoppingCartPriceIndex);
            }

            index = resolvePriceIndex(unit, priceIndex);
        }
        return index;
    }

    /**
     * 根据匹配情况 跳转到 对应页面
     */
    public static void handleProductMatch(Activity curActivity, ProductExtend productExtend, String barCode,
                                          int operationType, OrderProductUtils.ProductCallback listener) {

        // matchStatus selects the route: 0 means no product matched, 1 means a single match, and
        // any other value goes to the multi-match page.
        int matchCount = productExtend.matchStatus;

        OrderSettingBean scan = CorporationManager.getScanSettings();
        // 如果不存在，开关打开 跳转添加商品页面
        if (matchCount == 0 && AuthorityUtils.hasProductPermission(1L)) {
            // The event is posted before navigation, so any subscriber registered for
            // ProductUtilsMarker is notified before AddProductActivity starts.
            EventBus.getDefault().post(new ProductUtilsMarker());

            // The tab passed to AddProductActivity is derived from the operation type. Type 2
            // becomes 10 when StockManager.accessoryOrder is set, and 11 maps to tab 6. Example:
            // operationType 11 gives repairTab 6, and 2 with accessoryOrder gives 10.
            if (operationType == 2 && StockManager.accessoryOrder) {
                operationType = 10;
            }
            int repairTab = operationType == 11 ? 6 : operationType;

            AddProductActivity.start(curActivity, -1L, barCode, true, false, repairTab);
            SystemUtils.vibrateShort(curActivity);
            if (curActivity instanceof QRCodeActivity) {
                curActivity.finish();
            }
        } else if (matchCount == 1) {
            // 在商品列表页面 有且只匹配一个商品时，进入商品详情页
            if (curActivity instanceof ProductListActivity) {
                curActivity.startActivity(new Intent(curActivity, ProductDetailActivity.class)
                        .putExtra("product_id", productExtend.product.productId));
                return;
            }

            // Quick add is decided per operation. Type 1 uses saleScanMode 0 or 3, type 2 uses
            // stockScanMode 0, and type 11 needs the product's 4L status bit clear. Every other
            // type gets false and always opens the order screen below.
            boolean scanQuick;
            if (operationType == 1) {
                scanQuick = scan.saleScanMode == 0 || scan.saleScanMode == 3;
            } else if (operationType == 2) {
                scanQuick = scan.stockScanMode == 0;
            } else {
                scanQuick = operationType == 11 && (productExtend.product.productStatus & 4L) == 0L;
            }

            // The 4L status bit forces the order screen even when quick add is on, and the
            // vibration marks that case. A scanner activity finishes itself, while
            // AddProductActivity goes back instead.
            if (!scanQuick || (productExtend.product.productStatus & 4L) != 0L) {
                openOrderPlacing(curActivity, productExtend, barCode, operationType);
                if (scanQuick) {
                    SystemUtils.vibrateShort(curActivity);
                }
                if (curActivity instanceof QRCodeActivity) {
                    curActivity.finish();
                }
                if (curActivity instanceof AddProductActivity) {
                    curActivity.onBackPressed();
                }
            } else {
                if (operationType == 1) {
                    double addQty = scan.getSaleScanQuantity();
                    // In saleScanMode 3 the existing sale line is dropped and sameProductStatus is
                    // set to 1, so the scan quantity is not added to a line already in the cart.
                    if (scan.saleScanMode == 3) {
                        productExtend.saleProduct = null;
                        productExtend.sameProductStatus = 1;
                    }

                    if (productExtend.saleProduct != null) {
                        productExtend.saleProduct.getTotalQty();

                        // Otherwise the new quantity is the existing line total plus the scan
                        // quantity. Example: the line has 2 and the scan quantity is 1, so 3 is
                        // sent.
                        addQty = DoubleUtil.add2(productExtend.saleProduct.totalQty, addQty);

                        // A non-zero realDeliverQuantity acts as a bound: the new total may not
                        // drop below a positive value or rise above a negative one. Example: 5
                        // already delivered and a new total of 3 shows the error dialog and
                        // returns without adding anything.
                        double realDeliverQuantity = productExtend.saleProduct.realDeliverQuantity;
                        if (realDeliverQuantity != 0) {
                            if ((realDeliverQuantity > 0 && addQty < realDeliverQuantity)
                                    || (realDeliverQuantity < 0 && addQty > realDeliverQuantity)) {
                                OneButtonDialog updateQtyFailDlg = new OneButtonDialog.Builder()
                                        .setTitle(KpApp.getInstance().getString(R.string.update_qty_error))
                                        .build(curActivity);

                                // The dialog ignores back presses and outside touches, so only its
                                // button closes it, through dismissDialog.
                                updateQtyFailDlg.setCancelable(false);
                                updateQtyFailDlg.setCanceledOnTouchOutside(false);
                                updateQtyFailDlg.setClickListener(view -> dismissDialog(updateQtyFailDlg, view));
                                updateQtyFailDlg.show();
                                return;
                            }
                        }
                    }

                    OrderProductUtils.addSaleProductWithCallback(productExtend, scan, addQty, barCode, false, listener);
                } else if (operationType == 2) {
                    // For stock orders the scan quantity is added to the existing line's
                    // priceQuantity, when there is a line.
                    double buyNum = scan.scanQuantity;
                    if (productExtend.stockOrderProduct != null) {
                        buyNum = DoubleUtil.add2(productExtend.stockOrderProduct.priceQuantity, buyNum);
                    }
                    OrderProductUtils.addStockOrderProduct(productExtend, scan, buyNum, false, barCode, listener);
                } else if (operationType == 3) {
                    double transferQty = scan.scanQuantity;
                    if (productExtend.transferOrderProductEntity != null) {
                        transferQty = DoubleUtil.add2(productExtend.transferOrderProductEntity.quantity, transferQty);
                    }

                    OrderProductUtils.addTransferOrderProduct(productExtend, scan, transferQty, false, listener);
                } else if (operationType == 10) {
                    double accessoryQty = scan.scanQuantity;
                    if (productExtend.accessoryProduct != null) {
                        accessoryQty = DoubleUtil.add2(productExtend.accessoryProduct.getQuantity(), accessoryQty);
                    }

                    OrderProductUtils.setAccessoryQuantity(productExtend, accessoryQty, false, listener);
                } else if (operationType == 11) {
                    // Repair scans always add exactly 1 to the existing quantity and ignore the
                    // configured scan quantity.
                    double repairQty = 1.0;
                    if (productExtend.repairProduct != null) {
                        repairQty = DoubleUtil.add2(productExtend.repairProduct.getQty(), 1.0);
                    }
                    OrderProductUtils.setRepairQuantity(productExtend, repairQty, false, listener);
                }
            }
        } else {
            // 匹配数量存在多个，显示多个商品页面
            SystemUtils.vibrateShort(curActivity);
            // The multi-match page gets the module and barcode, plus the serialized candidate ids
            // when there are any. The quantity view is requested unless the scan came from
            // ProductListActivity.
            Intent intent = new Intent(curActivity, ScanCodeProductActivity.class);
            intent.putExtra("module", operationType);
            intent.putExtra("barcode", barCode);
            if (productExtend.productIdList != null && !productExtend.productIdList.isEmpty()) {
                intent.putExtra("productIdList", SerializeUtils.serialize(productExtend.productIdList));
            }
            if (!(curActivity instanceof ProductListActivity)) {
                intent.putExtra("show_add_qty_view", true);
            }
            curActivity.startActivity(intent);
            if (curActivity instanceof QRCodeActivity) {
                curActivity.finish();
            }
        }
    }

    public static double getCartPriceTagRatio(Product productParam) {
        // A product that passes checkProductStatus(1024) never gets a tag ratio, so its prices are
        // shown at ratio 1.
        if (productParam != null && productParam.checkProductStatus(1024)) {
            return 1;
        }

        OfflineShoppingCart offlineShoppingCart = DIProvider.getOfflineManager().getSettingsComponent().getOfflineShoppingCart();
        double cartPriceRatio = 1;
        // The offline customer's tag ratio applies only when the customer has a non-zero tag id
        // and either the user holds all extended authority or the cart's resolved price index
        // equals the customer default. A cached index override that differs from the default
        // therefore removes the ratio for users without full authority.
        if (offlineShoppingCart != null && offlineShoppingCart.offlineSaleEntity.customerTagId != 0 && (AuthorityUtils.hasAllExtendedAuthority()
                || getCartPriceIndex(null) == offlineShoppingCart.offlineSaleEntity.customerDefaultPriceIndex)) {
            cartPriceRatio = offlineShoppingCart.offlineSaleEntity.customerTagPriceRatio;
        }

        String tagRatioStr = RemoteStringCache.getInstance().get("shoppingCartPriceTagRatio", false);
        // A non-empty "shoppingCartPriceTagRatio" in RemoteStringCache wins over everything above,
        // including a missing cart. Example: a cached "0.9" yields 0.9 even for a customer with no
        // tag.
        if (!TextUtils.isEmpty(tagRatioStr)) {
            cartPriceRatio = NumberParser.parseDouble(tagRatioStr);
        }

        return cartPriceRatio;
    }

    /**
     * Null entries are dropped from the stored element list, but the SKU lookup uses the raw
     * array. When the product has SKUs, that array must therefore have at least three slots, since
     * findSkuIdByElements reads indexes 0 to 2.
     */
    public static <T extends OrderDetailSku> T fillSkuElements(T skuEntity, ProductExtend productExtend, Element[] elements) {
        List<Element> elementIds = new ArrayList<>();
        for (Element element : elements) {
            if (element != null) {
                elementIds.add(element);
            }
        }

        skuEntity.skuId = findSkuIdByElements(productExtend, elements);
        skuEntity.elements = elementIds;
        return skuEntity;
    }

    /**
     * Names are joined with "、", with no separator after the last one. A null name is appended as
     * the text "null" by StringBuilder.
     */
    public static String joinProcessNames(List<ProdProcess> processes) {
        if (processes == null || processes.isEmpty()) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < processes.size(); i++) {
            names.append(processes.get(i).getProcessName());
            if (i < processes.size() - 1) {
                names.append("、");
            }
        }
        return names.toString();
    }

    /**
     * Keeps each positive location id once, in first-seen order, and skips null entries and ids of
     * 0 or below. Example: ids [3, 0, 3, 5] give [3, 5].
     */
    public static List<Long> getLocationIds(List<StorageLocation> locations) {
        List<Long> ids = new ArrayList<>();
        if (locations != null && !locations.isEmpty()) {
            Set<Long> locationIds = new HashSet<>();
            for (StorageLocation location : locations) {
                if (location != null && location.getLocationId() > 0 && locationIds.add(location.getLocationId())) {
                    ids.add(location.getLocationId());
                }
            }
        }
        return ids;
    }

    /**
     * Values follow the order of the enabled attributes in the product setting, not field order,
     * and empty values are skipped. A null product yields "", because joining an empty list gives
     * an empty string.
     */
    public static String joinInventoryAttrs(InventoryProduct product, String separator) {
        List<String> values = new ArrayList<>();
        if (product == null) {
            return TextUtils.join(separator, values);
        }

        ProductSettingRead setting = CorpSettingUtils.getProductSettingRead();
        for (int i = 0; i < setting.getAttrReadList().size(); i++) {
            ProductSettingRead.AttrRead attrRead = setting.getAttrReadList().get(i);
            if (!attrRead.getAttrStatus()) {
                continue;
            }
            // Only productNo and productAttr1 to productAttr8 are read from the setting here; any
            // other key falls to default. The product's own custom attributes are then appended by
            // AttrUtils.appendOpenedAttrs.
            switch (attrRead.getAttrKey()) {
                case "productNo":
                    if (!TextUtils.isEmpty(product.productNo)) {
                        values.add(product.productNo);
                    }
                    break;
                case "productAttr1":
                    if (!TextUtils.isEmpty(product.productAttr1)) {
                        values.add(product.productAttr1);
                    }
                    break;
                case "productAttr2":
                    if (!TextUtils.isEmpty(product.productAttr2)) {
                        values.add(product.productAttr2);
                    }
                    break;
                case "productAttr3":
                    if (!TextUtils.isEmpty(product.productAttr3)) {
                        values.add(product.productAttr3);
                    }
                    break;
                case "productAttr4":
                    if (!TextUtils.isEmpty(product.productAttr4)) {
                        values.add(product.productAttr4);
                    }
                    break;
                case "productAttr5":
                    if (!TextUtils.isEmpty(product.productAttr5)) {
                        values.add(product.productAttr5);
                    }
                    break;
                case "productAttr6":
                    if (!TextUtils.isEmpty(product.productAttr6)) {
                        values.add(product.productAttr6);
                    }
                    break;
                case "productAttr7":
                    if (!TextUtils.isEmpty(product.productAttr7)) {
                        values.add(product.productAttr7);
                    }
                    break;
                case "productAttr8":
                    if (!TextUtils.isEmpty(product.productAttr8)) {
                        values.add(product.productAttr8);
                    }
                    break;
                default:
                    break;
            }
        }
        AttrUtils.appendOpenedAttrs(values, product.attrList);
        return TextUtils.join(separator, values);
    }

    /**
     * Same walk as joinInventoryAttrs, but for a Product and with one more filter. When
     * onlyVisibleInMiniApp is true, an attribute must also have its cloud-show status set. The
     * attributes appended by AttrUtils.appendOpenedAttrs are not filtered by that flag.
     */
    public static String joinProductAttrs(Product product, String separator, boolean onlyVisibleInMiniApp) {
        List<String> values = new ArrayList<>();
        if (product == null) {
            return TextUtils.join(separator, values);
        }

        ProductSettingRead setting = CorpSettingUtils.getProductSettingRead();
        for (int i = 0; i < setting.getAttrReadList().size(); i++) {
            ProductSettingRead.AttrRead attrRead = setting.getAttrReadList().get(i);
            if (!attrRead.getAttrStatus()) {
                continue;
            }
            switch (attrRead.getAttrKey()) {
                case "productNo":
                    if (!TextUtils.isEmpty(product.productNo)) {
                        if (!onlyVisibleInMiniApp || attrRead.getCloudShowStatus()) {
                            values.add(product.productNo);
                        }
                    }
                    break;
                case "productAttr1":
                    if (!TextUtils.isEmpty(product.productAttr1)) {
                        if (!onlyVisibleInMiniApp || attrRead.getCloudShowStatus()) {
                            values.add(product.productAttr1);
                        }
                    }
                    break;
                case "productAttr2":
                    if (!TextUtils.isEmpty(product.productAttr2)) {
                        if (!onlyVisibleInMiniApp || attrRead.getCloudShowStatus()) {
                            values.add(product.productAttr2);
                        }
                    }
                    break;
                case "productAttr3":
                    if (!TextUtils.isEmpty(product.productAttr3)) {
                        if (!onlyVisibleInMiniApp || attrRead.getCloudShowStatus()) {
                            values.add(product.productAttr3);
                        }
                    }
                    break;
                case "productAttr4":
                    if (!TextUtils.isEmpty(product.productAttr4)) {
                        if (!onlyVisibleInMiniApp || attrRead.getCloudShowStatus()) {
                            values.add(product.productAttr4);
                        }
                    }
                    break;
                case "productAttr5":
                    if (!TextUtils.isEmpty(product.productAttr5)) {
                        if (!onlyVisibleInMiniApp || attrRead.getCloudShowStatus()) {
                            values.add(product.productAttr5);
                        }
                    }
                    break;
                case "productAttr6":
                    if (!TextUtils.isEmpty(product.productAttr6)) {
                        if (!onlyVisibleInMiniApp || attrRead.getCloudShowStatus()) {
                            values.add(product.productAttr6);
                        }
                    }
                    break;
                case "productAttr7":
                    if (!TextUtils.isEmpty(product.productAttr7)) {
                        if (!onlyVisibleInMiniApp || attrRead.getCloudShowStatus()) {
                            values.add(product.productAttr7);
                        }
                    }
                    break;
                case "productAttr8":
                    if (!TextUtils.isEmpty(product.productAttr8)) {
                        if (!onlyVisibleInMiniApp || attrRead.getCloudShowStatus()) {
                            values.add(product.productAttr8);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        AttrUtils.appendOpenedAttrs(values, product.attrList);
        return TextUtils.join(separator, values);
    }

    public static List<Product.Unit.Price> getVisiblePrices(Product.Unit unit) {
        List<Product.Unit.Price> prices = new ArrayList<>();

        List<ProductSetting.PriceType> priceTypeList = CorpSettingUtils.getProductSetting().priceTypeAuthorityList();
        // 可见 所有价格
        if (AuthorityUtils.isOrderAllowed(512L)) {
            for (Product.Unit.Price price : unit.priceList) {
                for (ProductSetting.PriceType priceType : priceTypeList) {
                    if (price.priceTypeId == priceType.priceTypeId && priceType.priceTypeStatus) {
                        prices.add(SerializeUtils.deepCopy(price));
                        break;
                    }
                }
            }
        } else {
            // 只能看到 选择的 价格
            prices.add(SerializeUtils.deepCopy(unit.priceList.get(AppConfig.isInitialized() ? getCartPriceIndex(unit)
                    : getDefaultPriceIndex(unit))));
        }

        // 没有找到 有权限看的价格
        if (prices.isEmpty()) {
            // When no price type matched, the selected price is added as a fallback, so the list
            // ends with at least one entry. unit.priceList must therefore contain the resolved
            // index.
            prices.add(SerializeUtils.deepCopy(unit.priceList.get(AppConfig.isInitialized() ? getCartPriceIndex(unit)
                    : getDefaultPriceIndex(unit))));
        }

        return prices;
    }

    public static List<MediaBean> getProductMediaList(Product product) {
        // The product video comes first, flagged true, then each non-empty image flagged false.
        // product.imageList must be non-null when a product is given.
        List<MediaBean> mediaList = new ArrayList<>();

        if (product != null) {
            if (!TextUtils.isEmpty(product.video)) {
                MediaBean video = new MediaBean(product.video, true);
                mediaList.add(video);
            }

            for (String image : product.imageList) {
                if (!TextUtils.isEmpty(image)) {
                    MediaBean media = new MediaBean(image, false);
                    mediaList.add(media);
                }
            }
        }

        return mediaList;
    }

    /**
     * 获取商品的价格区间文案和单位文案
     *
     * @param productExtend   商品
     * @param lastPriceOrCost 是否使用 最近价格
     * @param countModel      小数位数
     * @param orderType       订单类型
     */
    public static Pair<String, String> getPriceRangeText(ProductExtend productExtend, boolean lastPriceOrCost,
                                                         int countModel, int orderType) {
        Product rawProduct = productExtend.product;

        String pricerange = "";
        String unitDes = "";
        // The 0x80 bit of productStatus switches every branch below from a single formatted price
        // to a range from the getPriceRange-style methods.
        boolean productFlag = ((rawProduct.productStatus & 0x80L) != 0);
        // A product with no units returns two empty strings for every orderType.
        if (rawProduct.unitList == null || rawProduct.unitList.isEmpty()) {
            // 直接返回 空串
            return new Pair<>(pricerange, unitDes);
        }

        if (orderType == 1) {
            // Order type 1 shows the last deal price when lastPriceOrCost is set and one is
            // loaded; otherwise it shows the default unit's current price.
            boolean lastDeal = productExtend.productLastPrice != null && lastPriceOrCost;

            if (lastDeal) {
                // In range mode, the range comes from the skuUnitPrices entry whose unit matches
                // the first SKU sale's lastPriceUnitIndex. If no entry matches, pricerange stays
                // "" while the unit suffix may still be set.
                if (productFlag && !productExtend.productLastPrice.skuSales.isEmpty()) {
                    ProductLastPrice.SkuProductSale lastSales = productExtend.productLastPrice.skuSales.get(0);

                    for (ProductLastPrice.SkuUnitPrices skuUnitPrice : productExtend.productLastPrice.skuUnitPrices) {
                        if (skuUnitPrice.lastPriceUnitIndex == lastSales.lastPriceUnitIndex) {
                            pricerange = skuUnitPrice.getUnitPriceRange(countModel);
                            break;
                        }
                    }
                } else {
                    pricerange = NumberFormatUtils.format(productExtend.productLastPrice.selectPrice, countModel);
                }

                if (!TextUtils.isEmpty(productExtend.productLastPrice.priceUnitName)) {
                    unitDes = String.format("/%s", productExtend.productLastPrice.priceUnitName);
                }
            } else {
                Product curProduct = productExtend.product;

                // The unit used is the second value from getDefaultUnitIndexes, the purchase unit
                // index by that method's own description.
                Product.Unit defaultUnit = curProduct.unitList.get(getDefaultUnitIndexes(curProduct)[1]);

                // 标签单价比例
                double priceTagRatio = getPriceTagRatio(rawProduct);

                int priceIndex = getDefaultPriceIndex(defaultUnit);
                Product.Unit.Price price = defaultUnit.priceList.get(priceIndex);

                // The tag ratio scales both the single price and the range. Example: price 10 with
                // ratio 0.9 gives 9 before formatting to countModel places.
                pricerange = !productFlag ? NumberFormatUtils.format(Double.valueOf(DoubleUtil.multiply2(price.price, priceTagRatio)), countModel)
                        : price.getPriceRange(priceTagRatio, countModel);

                if (!TextUtils.isEmpty(defaultUnit.unitName)) {
                    unitDes = String.format("/%s", defaultUnit.unitName);
                }
            }
        } else if (orderType == 2) {
            // Order type 2 mirrors type 1 for purchases: the last purchase price when wanted and
            // loaded, otherwise the product's cost.
            boolean lastPur = productExtend.stockOrderProductLastPrice != null && lastPriceOrCost;
            if (lastPur) {
                if (productFlag && !productExtend.stockOrderProductLastPrice.skuSales.isEmpty()) {
                    StockOrderProductLastPrice.StockSkuProductSale stockSales =
                            productExtend.stockOrderProductLastPrice.skuSales.get(0);

                    for (StockOrderProductLastPrice.StockSkuUnitPrices skuUnitPrice :
                            productExtend.stockOrderProductLastPrice.supplierSkuUnitPrices) {
                        if (skuUnitPrice.lastPriceUnitIndex == stockSales.lastPriceUnitIndex) {
                            pricerange = skuUnitPrice.getSkuUnitPriceRange(countModel);
                            break;
                        }
                    }
                } else {
                    pricerange = NumberFormatUtils.format(productExtend.stockOrderProductLastPrice.price, countModel);
                }

                if (!TextUtils.isEmpty(productExtend.stockOrderProductLastPrice.priceUnitName)) {
                    unitDes = String.format("/%s", productExtend.stockOrderProductLastPrice.priceUnitName);
                }
            } else {
                // 默认采购单位
                Product.Unit defaultUnit = rawProduct.unitList.get(0);
                // Cost calculation type 4 shows unit 0's purchasePrice; any other type shows
                // productCostPrice. In range mode, the same flag is passed to getCostRange.
                boolean calculateByNetPurchasePrice = CorpSettingUtils.getCorpSettingRead().getCostCalculationType() == 4;

                pricerange = !productFlag ? NumberFormatUtils.format(Double.valueOf(calculateByNetPurchasePrice ?
                                defaultUnit.purchasePrice : rawProduct.productCostPrice), countModel)
                        : defaultUnit.getCostRange(calculateByNetPurchasePrice, countModel);

                if (!TextUtils.isEmpty(defaultUnit.unitName)) {
                    unitDes = String.format("/%s", defaultUnit.unitName);
                }
            }
        } else if (orderType == 3) {
            // Order type 3 sets only the unit name, with no "/" prefix and no price.
            // productDefaultUnitIndex must be inside unitList here, because there is no bounds
            // check.
            unitDes = rawProduct.unitList.get(rawProduct.productDefaultUnitIndex).unitName;
        } else if (orderType == 6
                || orderType == 7
                || orderType == 8) {
            Product.Unit defaultUnit = null;
            // For order types 6 to 8, price permission 64 shows the default unit's price at
            // selectedIndex, with the default index reset to 0 when out of range. Otherwise cost
            // permission 32 shows the cost from unit 0. With neither permission both strings stay
            // empty.
            if (AuthorityUtils.hasProductPermission(64L)) {
                // 计算 下 有效默认单位
                int defaultUnitIndex = rawProduct.productDefaultUnitIndex < rawProduct.unitList.size()
                        ? rawProduct.productDefaultUnitIndex : 0;

                defaultUnit = rawProduct.unitList.get(defaultUnitIndex);

                Product.Unit.Price price = defaultUnit.priceList.get(getSelectedIndex());
                // This branch uses ratio 1.0, so no customer tag ratio is applied here.
                pricerange = !productFlag ? NumberFormatUtils.format(Double.valueOf(price.price), countModel)
                        : price.getPriceRange(1.0, countModel);
            } else if (AuthorityUtils.hasProductPermission(32L)) {
                // 默认采购单位
                defaultUnit = rawProduct.unitList.get(0);
                pricerange = !productFlag ? NumberFormatUtils.format(Double.valueOf(rawProduct.productCostPrice), countModel)
                        : defaultUnit.getCostRange(countModel);
            }

            // Unlike order type 3, this suffix gets a "/" prefix. An empty unit name leaves it
            // empty.
            if (defaultUnit != null) {
                unitDes = defaultUnit.unitName;
                if (!TextUtils.isEmpty(unitDes)) {
                    unitDes = String.format("/%s", defaultUnit.unitName);
                }
            }
        }
        return new Pair<>(pricerange, unitDes);
    }

    /**
     * 获取商品位置
     *
     * @param product {@link Product}
     * @return 商品的位置，以 " | " 分隔
     */
    public static String getLocationText(Product product) {
        if (product == null || !CorpSettingUtils.isUltimateDepartment()) {
            return "";
        }
        // 没有开启属性尺码 或者 被禁用的商品使用回通用位置
        if (!isSkuLocationMode(product)) {
            // The product-level location list is also used when SKU mode's conditions fail. In SKU
            // mode, the locations of all SKUs are merged without duplicates by joinSkuLocations.
            return joinLocationCodes(product.locationList);
        }
        return joinSkuLocations(product.productSkuModels);
    }

    public static String getProductNameWithAttrs(Product product, boolean onlyVisibleInMiniApp) {
        String productName = "";
        if (product != null) {
            // Name and attributes are joined with a single space. When no attribute applies, the
            // result ends with a trailing space.
            String attrs = joinProductAttrs(product, " ", onlyVisibleInMiniApp);
            productName = TextUtils.join(" ", new String[]{product.productName, attrs});
        }
        return productName;
    }

    /**
     * 不允许负库存销售时，限制数量不超过库存
     */
    public static double clampToStock(double quantity, double availableStock, double remainingStock, Product.Unit unit) {
        // No clamping happens when negative stock is allowed, the quantity is not positive, or
        // module flag 1 is off.
        if (AuthorityUtils.canMinusStock() || quantity <= 0 || !DIProvider.getSettingsHelper().isModuleFlag1Enabled()) {
            return quantity;
        }

        // With nothing remaining and no available stock, the toast is shown and availableStock, 0
        // here, is returned as the quantity.
        if (remainingStock <= 0 && availableStock == 0) {
            ToastUtil.showShortToast(R.string.sale_minus_stock_error);
            return availableStock;
        }

        // The quantity is converted to base units with the unit's ratio and compared with what
        // exceeds the available stock. If the excess is larger than remainingStock, the quantity
        // is cut to (remaining + available) / ratio. Example: 3 boxes of ratio 12 is 36, available
        // 20 gives an excess of 16, and remaining 10 is less, so the result is 30 / 12 = 2.5
        // boxes.
        double diff = DoubleUtil.multiply2(quantity, unit.unitRatio) - availableStock;
        if (diff > remainingStock) {
            quantity = DoubleUtil.divide2(DoubleUtil.add2(remainingStock, availableStock), unit.unitRatio);
            ToastUtil.showShortToast(R.string.sale_minus_stock_error1);
        }
        return quantity;
    }

    public static String getSaleSectionPriceText(List<Product.Unit> units, SaleOrderData saleProduct, boolean productFlag, int countModel) {
        try {
            // Only the first detail line sets the ratio. Any failure, such as empty details, an
            // index outside units or null input, is logged and yields "".
            SaleOrderData.Detail firstDetail = saleProduct.details.get(0);
            double priceRatio = 1;

            // When the sale unit differs from the price unit, the ratio is sale-unit ratio divided
            // by price-unit ratio. Example: sold per box of 12 and priced per piece of 1 gives 12.
            if (firstDetail.priceUnitIndex != firstDetail.unitIndex) {
                Product.Unit salesUnit = units.get(firstDetail.unitIndex);
                Product.Unit priceUnit = units.get(firstDetail.priceUnitIndex);
                priceRatio = DoubleUtil.divide2(salesUnit.unitRatio, priceUnit.unitRatio);
            }

            return saleProduct.getSaleSectionPrice(productFlag, priceRatio, countModel);
        } catch (Exception e) {
            AppLog.logException(e);
            return "";
        }
    }

    /**
     * 获取购物车当前使用的价格索引
     */
    public static int getDefaultPriceIndex(Product.Unit unit) {
        // Online counterpart of getCartPriceIndex. It gives 0 when the cart cache is empty,
        // honours the cached "shoppingCartPriceIndex" override, and then validates the index
        // through resolvePriceIndex.
        ShoppingCartRead shoppingCartRead = DIProvider.getShopManager().getPurchaseManager().getShoppingCartRead();

        int priceIndex = 0;
        if (!shoppingCartRead.cacheIsNull()) {
            priceIndex = (int) shoppingCartRead.getCustomerDefaultPriceIndex();
            String shoppingCartPriceIndex = RemoteStringCache.getInstance().get("shoppingCartPriceIndex", false);
            if (!TextUtils.isEmpty(shoppingCartPriceIndex)) {
                priceIndex = NumberParser.parseInt(shoppingCartPriceIndex);
            }

            priceIndex = resolvePriceIndex(unit, priceIndex);
        }

        return priceIndex;
    }

    /**
     * 获取标签单价比例，默认 1
     */
    public static double getPriceTagRatio(Product productParam) {
        if (productParam != null && productParam.checkProductStatus(1024)) {
            return 1.0;
        }

        // In offline mode the offline-cart version decides, including the cached override.
        if (AppConfig.isInitialized()) {
            return getCartPriceTagRatio(productParam);
        }

        ShoppingCartRead shoppingCartRead = DIProvider.getShopManager().getPurchaseManager().getShoppingCartRead();

        double priceRatio = 1;
        // Online, the customer's tag ratio needs a cached cart, a non-zero tag id, and either full
        // extended authority or an effective price index equal to the customer default.
        if (!shoppingCartRead.cacheIsNull() && shoppingCartRead.getCustomerTagId() != 0
                && (AuthorityUtils.hasAllExtendedAuthority() || getDefaultPriceIndex(null) == shoppingCartRead.getCustomerDefaultPriceIndex())) {
            priceRatio = shoppingCartRead.getCustomerTagPriceRatio();
        }
        String tempTagRatio = RemoteStringCache.getInstance()
                .get("shoppingCartPriceTagRatio", false);

        // The cached ratio override applies even when the online cart cache is empty.
        if (!TextUtils.isEmpty(tempTagRatio)) {
            priceRatio = NumberParser.parseDouble(tempTagRatio);
        }

        return priceRatio;
    }

    /**
     * 合并各 sku 的位置，去除重复的位置
     */
    private static String joinSkuLocations(List<ProductSkuModel> productSkuModels) {
        if (productSkuModels == null || productSkuModels.isEmpty()) {
            return "";
        }

        List<StorageLocation> skuLocations = new ArrayList<>();
        Set<Long> skuPositionIds = new HashSet<>();
        Set<String> skuPositions = new HashSet<>();
        for (ProductSkuModel skuModel : productSkuModels) {
            if (skuModel == null || skuModel.locationList == null) {
                continue;
            }
            for (StorageLocation location : skuModel.locationList) {
                // Locations without a non-blank code are skipped entirely, even when they carry an
                // id.
                if (location == null || TextUtils.isEmpty(location.getLocationCode()) || TextUtils.isEmpty(location.getLocationCode().trim())) {
                    continue;
                }

                long locationId = location.getLocationId();
                String locationCode = location.getLocationCode().trim();
                // A location is a duplicate when its positive id or its trimmed code was already
                // seen. Ids of 0 or below are deduplicated by code only. Example: SKU A [1 "A-1"]
                // and SKU B [1 "A-1 ", 0 "B-2"] give "A-1 | B-2".
                if ((locationId > 0 && skuPositionIds.contains(locationId)) || skuPositions.contains(locationCode)) {
                    continue;
                }

                if (locationId > 0) {
                    skuPositionIds.add(locationId);
                }
                skuPositions.add(locationCode);
                skuLocations.add(location);
            }
        }

        return joinLocationCodes(skuLocations);
    }

    public static List<ProductSkuModel> copySkuModels(Product product) {

        List<ProductSkuModel> skuInfos = new ArrayList<>();
        if (product != null && product.productSkuModels != null) {
            for (ProductSkuModel skuModel : product.productSkuModels) {
                if (skuModel == null) {
                    continue;
                }
                // Each copy carries only skuId and the same locationList reference, so changing
                // one list's contents shows in the original SKU. Null SKUs are skipped.
                ProductSkuModel skuInfo = new ProductSkuModel();
                skuInfo.skuId = skuModel.skuId;
                skuInfo.locationList = skuModel.locationList;
                skuInfos.add(skuInfo);
            }
        }
        return skuInfos;
    }

    /**
     * 计算商品在所有库存仓库的库存合计
     */
    public static double[] getProductStocks(Product product) {
        // Covers every stock warehouse with no SKU filter. It returns the four totals of
        // accumulateStocks and adds that method's per-SKU total entries to the product.
        return getProductStocksForOrder(product, null);
    }

    public static double[] getStocksBySkuId(Product readProduct, Warehouse currentWarehouse, long skuId, boolean enable) {
        ProductSkuModel.Stocks stock = null;
        // Uses the first SKU with the given id. With a warehouse it takes that warehouse's entry;
        // without one it takes stocks.get(0), which is the warehouse-0 total once accumulateStocks
        // has run on this product. No match gives {0, 0}.
        for (ProductSkuModel skuModel : readProduct.productSkuModels) {
            if (skuId == skuModel.skuId) {
                if (currentWarehouse != null) {
                    for (ProductSkuModel.Stocks skuStock : skuModel.stocks) {
                        if (skuStock.warehouseId == currentWarehouse.warehouseId) {
                            stock = skuStock;
                            break;
                        }
                    }
                } else if (!skuModel.stocks.isEmpty()) {
                    stock = skuModel.stocks.get(0);
                }
                break;
            }
        }

        if (stock == null) {
            return new double[]{0, 0};
        }
        double[] stocks = new double[2];
        // When enable is true the values come from getAvailableStock and getAvailableAuxStock;
        // otherwise the raw stock fields are used.
        stocks[0] = enable ? stock.getAvailableStock() : stock.stock;
        stocks[1] = enable ? stock.getAvailableAuxStock() : stock.auxiliaryStock;
        return stocks;
    }

    public static double[] getProductStocksForOrder(Product product, List<WorkOrderProductSku> selectedItemSkus) {
        // The warehouse list comes from the sale manager, and the optional SKU filter is passed on
        // to accumulateStocks.
        List<Warehouse> stockWarehouses = DIProvider.getShopManager().getSaleManager().getStockWarehouses(true);
        return accumulateStocks(product, stockWarehouses, selectedItemSkus);
    }

    public static double[] getStocksByElements(ProductExtend productExtend, Warehouse currentWarehouse, List<Element> elements, boolean enable) {
        ProductSkuModel.Stocks stock = null;
        for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
            // Same lookup as getStocksBySkuId, but the SKU is matched by
            // ElementUtils.haveSameElementIds against the element list.
            if (ElementUtils.haveSameElementIds(skuModel.elements, elements)) {
                if (currentWarehouse != null) {
                    for (ProductSkuModel.Stocks skuStock : skuModel.stocks) {
                        if (skuStock.warehouseId == currentWarehouse.warehouseId) {
                            stock = skuStock;
                            break;
                        }
                    }
                } else if (!skuModel.stocks.isEmpty()) {
                    stock = skuModel.stocks.get(0);
                }
                break;
            }
        }

        if (stock == null) {
            return new double[]{0, 0};
        }

        double[] stocks = new double[2];
        stocks[0] = enable ? stock.getAvailableStock() : stock.stock;
        stocks[1] = enable ? stock.getAvailableAuxStock() : stock.auxiliaryStock;
        return stocks;
    }

    public static double[] accumulateStocks(Product readProduct, List<Warehouse> warehouses, List<WorkOrderProductSku> selected) {
        // Auxiliary totals are summed only when the product's auxiliary unit is enabled; otherwise
        // they stay 0 in the result.
        boolean hasAuxUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(readProduct);
        double stock = 0;
        double lockStock = 0;
        double auxiliaryStock = 0;
        double lockAuxiliaryStock = 0;
        for (ProductSkuModel skuModel : readProduct.productSkuModels) {
            double productStock = 0;
            double productLockStock = 0;
            double productAuxStockStock = 0;
            double productLockAuxStock = 0;

            if (selected != null) {
                boolean include = false;
                // With a selection, a SKU counts only when some selected item has its skuId.
                // Unselected SKUs still get a total entry, holding zeros.
                for (WorkOrderProductSku sku : selected) {
                    if (sku.getSkuId() == skuModel.skuId) {
                        include = true;
                        break;
                    }
                }

                // 未选中的 sku 库存记为 0
                if (include) {
                    for (Warehouse warehouse : warehouses) {
                        // For each requested warehouse, only the first stock entry with that
                        // warehouse id is added, and the break moves on to the next warehouse.
                        for (ProductSkuModel.Stocks productStocks : skuModel.stocks) {
                            if (productStocks.warehouseId == warehouse.warehouseId) {
                                productStock = DoubleUtil.add2(productStock, productStocks.stock);
                                productLockStock = DoubleUtil.add2(productLockStock, productStocks.lockStock);

                                if (hasAuxUnit) {
                                    productAuxStockStock = DoubleUtil.add2(productAuxStockStock, productStocks.auxiliaryStock);
                                    productLockAuxStock = DoubleUtil.add2(productLockAuxStock, productStocks.lockAuxiliaryStock);
                                }
                                break;
                            }
                        }
                    }
                }
            } else {
                for (Warehouse warehouse : warehouses) {
                    for (ProductSkuModel.Stocks productStocks : skuModel.stocks) {
                        // Same per-warehouse summing as above, applied to every SKU when there is
                        // no selection.
                        if (productStocks.warehouseId != warehouse.warehouseId) {
                            continue;
                        }
                        productStock = DoubleUtil.add2(productStock, productStocks.stock);
                        productLockStock = DoubleUtil.add2(productLockStock, productStocks.lockStock);

                        if (hasAuxUnit) {
                            productAuxStockStock = DoubleUtil.add2(productAuxStockStock, productStocks.auxiliaryStock);
                            productLockAuxStock = DoubleUtil.add2(productLockAuxStock, productStocks.lockAuxiliaryStock);
                        }
                        break;
                    }
                }
            }

            ProductSkuModel.Stocks stocks = new ProductSkuModel.Stocks();
            stocks.warehouseId = 0; //分仓SKU 的总仓库库存 默认 warehouse_id 为 0
            stocks.stock = productStock;
            stocks.lockStock = productLockStock;
            stocks.auxiliaryStock = productAuxStockStock;
            stocks.lockAuxiliaryStock = productLockAuxStock;
            // Each call inserts one more total entry at index 0 of every SKU's stocks. Callers
            // that read stocks.get(0) get it, and calling this twice leaves two warehouse-0
            // entries at the front.
            skuModel.stocks.add(0, stocks);

            // The product totals are sums of the per-SKU sums. Example: one SKU with 5 and 3 in
            // two listed warehouses and another with 2 give a stock of 10. The array order is
            // stock, lock, auxiliary, lock auxiliary.
            stock = DoubleUtil.add2(stock, productStock);
            lockStock = DoubleUtil.add2(lockStock, productLockStock);

            if (hasAuxUnit) {
                auxiliaryStock = DoubleUtil.add2(auxiliaryStock, productAuxStockStock);
                lockAuxiliaryStock = DoubleUtil.add2(lockAuxiliaryStock, productLockAuxStock);
            }
        }

        return new double[]{stock, lockStock, auxiliaryStock, lockAuxiliaryStock};
    }

    public static double[] getStocksByElementArray(ProductExtend productExtend, Warehouse currentWarehouse, Element[] elements, boolean enable) {
        ProductSkuModel.Stocks stock = null;
        for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
            // SKUs are matched by hasThreeDistinctElements on the first three array slots, so
            // elements must have at least three entries.
            if (ElementUtils.hasThreeDistinctElements(skuModel.elements, elements[0], elements[1], elements[2])) {
                if (currentWarehouse != null) {
                    for (ProductSkuModel.Stocks skuStock : skuModel.stocks) {
                        if (skuStock.warehouseId == currentWarehouse.warehouseId) {
                            stock = skuStock;
                            break;
                        }
                    }
                } else if (!skuModel.stocks.isEmpty()) {
                    stock = skuModel.stocks.get(0);
                }
                break;
            }
        }

        if (stock == null) {
            return new double[]{0, 0};
        }

        double[] stocks = new double[2];
        stocks[0] = enable ? stock.getAvailableStock() : stock.stock;
        stocks[1] = enable ? stock.getAvailableAuxStock() : stock.auxiliaryStock;
        return stocks;
    }

    private static void addTrimmedImage(List<String> images, String image) {
        // Null, empty and whitespace-only entries are dropped; others are stored trimmed.
        if (TextUtils.isEmpty(image) || TextUtils.isEmpty(image.trim())) {
            return;
        }
        images.add(image.trim());
    }

    public static String getStockCountText(Context context, InventoryProduct product, int countModel) {
        String assistantCount = "";
        // The auxiliary part is filled only when both the auxiliary unit name and quantity exist.
        // Either part may be "" in the final format string.
        if (!TextUtils.isEmpty(product.auxiliaryUnitName) && product.auxiliaryUnitQuantity != null) {
            assistantCount = String.format(context.getString(R.string.stock_count_product_assist_stock),
                    NumberFormatUtils.format(product.auxiliaryUnitQuantity, countModel),
                    product.auxiliaryUnitName);
        }

        String countByMainUnit = "";
        if (product.unit1Quantity != null) {
            // The main count is split across the product's units by formatQuantityWithUnits.
            countByMainUnit = formatQuantityWithUnits(product.unit1Quantity, product.unitList, countModel);
        }
        return String.format(context.getString(R.string.stock_count_order_count), countByMainUnit, assistantCount);
    }

    /**
     * 用 ProductEntityVo 的数据填充商品
     */
    public static void fillProductFromVo(Product product, ProductEntityVo productVo) {
        // Copies name, number, enabled attributes, files, specs and units from the value object
        // into the product in place. Attribute values are looked up by each enabled setting's
        // attrKeyValue.
        ProductSetting setting = DIProvider.getShopManager().getSaleManager().getProductSetting2();
        product.productName = productVo.productName;
        product.productNo = productVo.productNo;
        for (int j = 0; j < setting.attrList.size(); j++) {
            ProductSetting.Attr attr = setting.attrList.get(j);
            if (attr.attrStatus) {
                String value = productVo.attrs.get(attr.attrKeyValue);
                if (value == null) {
                    value = "";
                }

                // The attribute's position j in setting.attrList chooses the productAttr field.
                // Position 0 and positions above 8 write nothing. Example: an enabled attribute at
                // position 3 fills productAttr3, and a missing value becomes "".
                switch (j) {
                    case 1:
                        product.productAttr1 = value;
                        break;
                    case 2:
                        product.productAttr2 = value;
                        break;
                    case 3:
                        product.productAttr3 = value;
                        break;
                    case 4:
                        product.productAttr4 = value;
                        break;
                    case 5:
                        product.productAttr5 = value;
                        break;
                    case 6:
                        product.productAttr6 = value;
                        break;
                    case 7:
                        product.productAttr7 = value;
                        break;
                    case 8:
                        product.productAttr8 = value;
                        break;
                    default:
                        break;
                }
            }
        }

        for (ProductEntityVo.ProFileListBean proFileListBean : productVo.proFileList) {
            // File type 1 is appended to imageList and type 2 to detailImageList. Type 3 sets the
            // video, so the last type-3 file wins. Other types are ignored.
            switch (proFileListBean.fileType) {
                case 1:
                    product.imageList.add(proFileListBean.fileOssKey);
                    break;

                case 2:
                    product.detailImageList.add(proFileListBean.fileOssKey);
                    break;

                case 3:
                    product.video = proFileListBean.fileOssKey;
                    break;

                default:
                    break;
            }
        }

        // With multi-spec on, specs without elements are removed and the rest get the session
        // corpId and a new sequence id. The value object's own list is then assigned to the
        // product.
        if ((setting.productFlag & ProductSetting.ProductFlag.MULTI_SPEC) != 0) {
            ListIterator<Spec> iterator = productVo.specDetailList.listIterator();
            while (iterator.hasNext()) {
                Spec spec = iterator.next();

                if (spec.specElements.isEmpty()) {
                    iterator.remove();
                } else {
                    spec.corpId = DIProvider.getStaffManager().getSession().getCorpId();
                    spec.sysSequence = DataManager.getInstance().nextSequenceId(ModelType.SPECIFICATIONTABLE);
                }
            }
            product.specDetailList = productVo.specDetailList;
        }

        // With multi-unit on, the product's units are replaced by the value object's units. Each
        // unit gets one price per authorized price type, and only the first enabled type receives
        // the max price. Example: types [disabled, enabled, enabled] give prices [0, max, 0].
        if ((setting.productFlag & ProductSetting.ProductFlag.MULTI_UNIT) != 0) {
            if (productVo.unitList != null) {
                product.unitList.clear();
                for (ProductEntityVo.UnitListBean unitBean : productVo.unitList) {
                    Product.Unit unit = new Product.Unit(unitBean.unitName, unitBean.unitRatio);
                    unit.unitIndex = unitBean.unitIndex;
                    unit.barcodeList = unitBean.barcodeList;
                    boolean modifySale = false;
                    for (ProductSetting.PriceType priceType : setting.priceTypeAuthorityList()) {
                        double price = 0;
                        if (!modifySale && priceType.priceTypeStatus) {
                            price = unitBean.proMaxPrice.maxPrice;
                            modifySale = true;
                        }

                        Product.Unit.Price priceInfo = DataManager.getInstance().createUnitPrice(unit.unitIndex
                                , priceType.priceTypeName, price, priceType.priceTypeId, priceType.priceTypeCode);
                        unit.priceList.add(priceInfo);
                    }
                    product.unitList.add(unit);
                }
            }
        } else {
            // With multi-unit off, every incoming barcode is retagged to unit 0 and appended to
            // the product's first unit, but only when the product already has a unit.
            if (!product.unitList.isEmpty()) {
                if (productVo.unitList != null) {
                    for (ProductEntityVo.UnitListBean unitBean : productVo.unitList) {
                        for (Barcode barcode : unitBean.barcodeList) {
                            barcode.unitIndex = 0;
                        }
                        product.unitList.get(0).barcodeList.addAll(unitBean.barcodeList);
                    }
                }
            }
        }

        // Ensures the product always leaves with at least one unit.
        if (product.unitList.isEmpty()) {
            product.unitList.add(DataManager.getInstance().createUnit());
        }
    }

    /**
     * Returns the first SKU whose elements match the first three array slots, or 0 when there are
     * no SKUs or no match.
     */
    public static long findSkuIdByElements(ProductExtend productExtend, Element[] elements) {
        if (productExtend.product.productSkuModels.isEmpty()) {
            return 0;
        }
        long skuId = 0;
        for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
            if (ElementUtils.hasThreeDistinctElements(skuModel.elements, elements[0], elements[1], elements[2])) {
                skuId = skuModel.skuId;
                break;
            }
        }
        return skuId;
    }

    public static double getUnitQuantityForIndex(Product product, double quantity, int unitIndex) {
        // Returns -1 for an index outside unitList, or when the quantity does not reach one of the
        // next larger unit.
        if (unitIndex >= product.unitList.size()) {
            return -1;
        }
        double ratio = product.unitList.get(unitIndex).unitRatio;
        // For unit 0 the quantity is returned unchanged once it reaches unit 1's ratio. For units
        // 1 to 3 the threshold is the next unit's ratio divided by this one's, and the quantity is
        // returned in base units. Example: piece 1, box 12, case 120 with unitIndex 1 and quantity
        // 10 gives 120/12 = 10, so 10*12 = 120; quantity 5 gives -1.
        if (product.unitList.size() > 1 && unitIndex == 0) {
            if (quantity >= product.unitList.get(1).unitRatio) {
                return quantity;
            }
        } else if (product.unitList.size() > 2 && unitIndex == 1) {
            if (quantity >= DoubleUtil.divide2(product.unitList.get(2).unitRatio, ratio)) {
                return DoubleUtil.multiply2(quantity, ratio);
            }
        } else if (product.unitList.size() > 3 && unitIndex == 2) {
            if (quantity >= DoubleUtil.divide2(product.unitList.get(3).unitRatio, ratio)) {
                return DoubleUtil.multiply2(quantity, ratio);
            }
        } else if (product.unitList.size() > 4 && unitIndex == 3) {
            if (quantity >= DoubleUtil.divide2(product.unitList.get(4).unitRatio, ratio)) {
                return DoubleUtil.multiply2(quantity, ratio);
            }
        }

        return -1;
    }

    /**
     * 找到 barcode 对应 的 unitIndex
     */
    public static int findUnitIndexByBarcode(String barcode, Product product) {
        // Returns the position in unitList of the first unit with an exactly equal barcode, not
        // the unit's unitIndex field. Every barcodeValue must be non-null, since equals is called
        // on it.
        if (TextUtils.isEmpty(barcode) || product == null) {
            return -1;
        }

        for (int i = 0; i < product.unitList.size(); i++) {
            Product.Unit unit = product.unitList.get(i);

            for (int j = 0; j < unit.barcodeList.size(); j++) {
                if (unit.barcodeList.get(j).barcodeValue.equals(barcode)) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * 把数量拆分成多单位表示
     *
     * @param totalQuantity(负值表示负数)
     */
    public static String formatQuantityWithUnits(double totalQuantity, List<Product.Unit> units, int scale) {
        StringBuilder sb = new StringBuilder();
        if (units == null || units.isEmpty()) {
            // Without units the quantity is formatted as a plain number with no unit name.
            return NumberFormatUtils.format(totalQuantity, scale);
        }

        // Zero always prints as "0" plus the base unit's name, without scale formatting.
        if (totalQuantity == 0) {
            return "0" + units.get(0).unitName;
        }

        boolean negative = false;
        // The sign is removed for the split and put back as a leading "-". Example: -30 with pc(1)
        // and box(12) gives "-2box6pc".
        if (totalQuantity < 0) {
            totalQuantity = Math.abs(totalQuantity);
            negative = true;
        }

        // Units are taken from the last index to the first, assuming ratios grow with the index.
        // Each unit whose ratio fits takes the whole count floor(remaining / ratio), and units
        // that do not fit are left out.
        for (int index = units.size() - 1; index >= 0; index--) {
            Product.Unit unit = units.get(index);
            // The base unit prints the remainder, fractional included, unless it is 0 and
            // something was already printed. Example: 24 with pc and box gives "2box", while 0.5
            // gives "0.5pc".
            if (index == 0 && (TextUtils.isEmpty(sb) || totalQuantity != 0)) {
                sb.append(NumberFormatUtils.format(Double.valueOf(totalQuantity), scale)).append(unit.unitName);
            } else if (totalQuantity >= unit.unitRatio) {
                double count = Math.floor(DoubleUtil.divide2(totalQuantity, unit.unitRatio));
                // 折算后剩余待拆分的
                totalQuantity = DoubleUtil.subtractScaled(scale, totalQuantity, DoubleUtil.multiply2(count,
                        unit.unitRatio));

                sb.append(NumberFormatUtils.format(Double.valueOf(count), scale)).append(unit.unitName);
            }
        }
        String result = sb.toString();
        return negative ? ("-" + result) : result;
    }

    public static boolean hasPriceChanged(ProductExtend productExtend) {
        boolean changed = false;

        if (productExtend != null && productExtend.productLastPrice != null) {
            // A change in cost alone counts as changed. Both costs and prices are compared with
            // exact double equality.
            changed = productExtend.productLastPrice.lastCost != productExtend.product.productCostPrice;

            if (!changed) {
                ProductLastPrice productLastPrice = productExtend.productLastPrice;

                // When the last price's unit index is beyond the current units, the result is
                // false instead of a lookup.
                if (productLastPrice.priceUnitIndex >= productExtend.product.unitList.size()) {
                    return false;
                }

                // Only the first price with the same price type in that unit is compared. If none
                // has that type, the result stays false.
                for (Product.Unit.Price price : productExtend.product.unitList.get(productExtend.productLastPrice.priceUnitIndex).priceList) {
                    if (price.priceTypeId == productExtend.productLastPrice.lastPriceTypeId) {
                        if (productExtend.productLastPrice.price != price.price) {
                            changed = true;
                        }
                        break;
                    }
                }
            }
        }
        return changed;
    }

    private static int resolvePriceIndex(Product.Unit unit, int targetIndex) {
        // 单位的价格列表中没有该索引时
        if (unit != null && unit.priceList != null && targetIndex >= unit.priceList.size()) {
            // 直接返回 0
            return 0;
        }
        // 该价格类型未启用时，使用默认价格类型索引
        List<ProductSettingRead.PriceTypeRead> priceTypeList = CorpSettingUtils.getProductSettingRead().getPriceTypeReadList();
        // The target index is replaced only when it falls inside the price-type list and that type
        // is disabled. An index beyond the type list is returned unchanged. Example: target 3,
        // type 3 disabled, first enabled type 1 gives 1.
        for (int j = 0; j < priceTypeList.size(); j++) {
            if (j == targetIndex) {
                if (!priceTypeList.get(j).getPriceTypeStatus()) {
                    targetIndex = getDefaultPriceTypeIndex();
                }
                break;
            }
        }
        return targetIndex;
    }

    /**
     * 把商品位置拼接成字符串
     *
     * @param locations 需要拼接的位置
     * @return 拼接后的字符
     */
    public static String joinLocationCodes(List<StorageLocation> locations) {
        // Codes are trimmed, and null locations and blank codes are skipped. Example: [" A1",
        // null, "  ", "B2"] gives "A1 | B2".
        if (locations == null || locations.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (StorageLocation location : locations) {
            String locationText = location != null ? location.getLocationCode() : null;
            if (TextUtils.isEmpty(locationText) || TextUtils.isEmpty(locationText.trim())) {
                continue;
            }

            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(locationText.trim());
        }
        return sb.toString();
    }

    /**
     * The first setting with an equal key decides; an unknown key returns false.
     */
    public static boolean isAttrEnabled(String attrKey) {
        List<ProductSettingRead.AttrRead> attrReadList = CorpSettingUtils.getProductSettingRead().getAttrReadList();
        for (ProductSettingRead.AttrRead attrRead : attrReadList) {
            if (attrRead.getAttrKey().equals(attrKey)) {
                return attrRead.getAttrStatus();
            }
        }
        return false;
    }

    /**
     * Unlike joinLocationCodes, codes here are not trimmed or filtered and are separated by "、".
     * List entries must be non-null, and a null code prints as "null".
     */
    public static String joinLocationCodesWithSeparator(List<StorageLocation> locations) {
        if (locations == null || locations.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < locations.size(); i++) {
            String locationCode = locations.get(i).getLocationCode();
            sb.append(locationCode);
            if (i < locations.size() - 1) {
                sb.append("、");
            }
        }
        return sb.toString();
    }

    /**
     * Returns {ProductSkuModel, Integer unitIndex} for the first SKU barcode equal to the input,
     * or null. Callers must cast both slots. productSkuModels and every skuBarcodes list must be
     * non-null here, unlike in findSkusByBarcode.
     */
    public static Object[] findSkuByBarcode(String barcode, Product product) {
        if (TextUtils.isEmpty(barcode) || product == null) {
            return null;
        }

        for (ProductSkuModel skuModelInfo : product.productSkuModels) {
            for (Barcode barcodeINfo : skuModelInfo.skuBarcodes) {
                if (barcodeINfo.barcodeValue.equals(barcode)) {
                    return new Object[]{skuModelInfo, barcodeINfo.unitIndex};
                }
            }
        }
        return null;
    }

    /**
     * 返回默认销售单位索引和默认采购单位索引
     */
    public static int[] getDefaultUnitIndexes(Product curProduct) {
        int defaultUnit = curProduct.productDefaultUnitIndex;
        // 未匹配到单位规则时，默认采购单位与默认单位一致
        int defaultPurchaseIndex = defaultUnit;

        // Unit rules are applied only online and only for products with more than one unit when
        // the unit-rule flag is set. Otherwise both values start as productDefaultUnitIndex.
        if (!AppConfig.isInitialized()) {
            CorporationManager corporationManager = DIProvider.getShopManager().getSaleManager();

            boolean filterPurchaseUnit = curProduct.unitList.size() > 1 && (corporationManager.getProductSettingRead()
                    .getProductFlag() & ProductSetting.ProductFlag.UNIT_RULE) != 0;

            if (filterPurchaseUnit) {
                Map<String, List<UnitRule>> unitRulesByPrice = corporationManager.getUnitRulesByPrice();

                for (int i = 0; i < curProduct.unitList.size(); i++) {
                    // The first unit, in list order, whose name has rules becomes the purchase
                    // index. The default unit becomes the largest index at or after it whose name
                    // is one of the rules' quantity units, or 0 when none is.
                    List<UnitRule> unitRuleList = unitRulesByPrice.get(curProduct.unitList.get(i).unitName);
                    if (unitRuleList == null || unitRuleList.isEmpty()) {
                        continue;
                    }

                    defaultUnit = 0;
                    for (UnitRule unitRule : unitRuleList) {
                        // The search starts at i, so a rule naming a smaller unit than the price
                        // unit does not move the default. Example: [pc, box, case] with a "box"
                        // rule naming "case" gives default 2 and purchase 1.
                        for (int j = i; j < curProduct.unitList.size(); j++) {
                            if (curProduct.unitList.get(j).unitName.equals(unitRule.quantityUnitName)) {
                                if (defaultUnit < j) {
                                    defaultUnit = j;
                                }
                                break;
                            }
                        }
                    }

                    defaultPurchaseIndex = i;
                    break;
                }
            }
        }

        // The default unit is raised to at least the purchase index, and both are reset to 0 when
        // out of range. Example: a "box" rule naming only "pc" sets the default to 0, which is
        // then raised to 1.
        if (defaultUnit < defaultPurchaseIndex) {
            defaultUnit = defaultPurchaseIndex;
        }

        if (defaultUnit >= curProduct.unitList.size()) {
            defaultUnit = 0;
        }

        if (defaultPurchaseIndex >= curProduct.unitList.size()) {
            defaultPurchaseIndex = 0;
        }

        return new int[]{defaultUnit, defaultPurchaseIndex};
    }

    /**
     * Resets the given product in place and returns the same object, so the caller's instance
     * changes. imageList, detailImageList and stocks must be non-null, since they are cleared
     * directly.
     */
    public static Product clearProductForCopy(Product product) {
        product.video = "";
        product.productId = 0L;
        product.sysVersion = 0;
        product.modifyTime = 0L;

        product.productCostPrice = 0;
        product.productMultiCost = new ArrayList<>();
        product.productMultiPrice = new ArrayList<>();
        product.createTime = 0;

        product.imageList.clear();
        product.detailImageList.clear();
        product.innerImageList = new ArrayList<>();

        product.stocks.clear();
        product.productStock = 0;
        product.auxiliaryStock = 0;

        product.productLimitPrice = 0;
        product.salesCommissions = 0;
        product.salesCommissionsType = 0;

        // 置空 不能复制的 东西
        product.sysSequence = DataManager.getInstance().nextSequenceId(ModelType.PRODUCT);

        ProductSettingRead productSetting = DIProvider.getShopManager().getSaleManager().getProductSettingRead();

        // 清空未启用的属性
        for (ProductSettingRead.AttrRead attrRead : productSetting.getAttrReadList()) {
            if (attrRead.getAttrStatus()) {
                continue;
            }
            switch (attrRead.getAttrKey()) {
                case "productNo":
                    product.productNo = "";
                    break;
                case "productAttr1":
                    product.productAttr1 = "";
                    break;
                case "productAttr2":
                    product.productAttr2 = "";
                    break;
                case "productAttr3":
                    product.productAttr3 = "";
                    break;
                case "productAttr4":
                    product.productAttr4 = "";
                    break;
                case "productAttr5":
                    product.productAttr5 = "";
                    break;
                case "productAttr6":
                    product.productAttr6 = "";
                    break;
                case "productAttr7":
                    product.productAttr7 = "";
                    break;
                case "productAttr8":
                    product.productAttr8 = "";
                    break;
                case "productBrand":
                    product.productBrand = "";
                    break;
                case "productManufacturer":
                    product.productManufacturer = "";
                    break;
                case "productVolume":
                    product.productLength = 0;
                    product.productWidth = 0;
                    product.productHigh = 0;
                    break;
                case "productWeight":
                    product.productWeight = 0;
                    break;
            }
        }
        if ((productSetting.getProductFlag() & ProductSetting.ProductFlag.ASSIST_UNIT) == 0) {
            product.auxiliaryUnitName = "";
        }
        if ((productSetting.getProductFlag() & ProductSetting.ProductFlag.STOCK_WARNING) == 0) {
            product.alarmStockCount = 0;
        }

        if ((productSetting.getProductFlag() & ProductSetting.ProductFlag.EXPIRATION_DATE) == 0) {
            product.shelfLife = 0;
            product.shelfLifeType = 1;
        }

        if ((productSetting.getProductFlag() & ProductSetting.ProductFlag.MINIMUM_SALE_QTY) == 0) {
            product.productMoqQty = 0;

        }

        // The 0x400 status bit is kept only with the special-price flag and product permission 64.
        // Bit 0x800 is always cleared. Bit 0x1000 and uniCorpIds are kept only with show flag 4
        // and permission 2048.
        if ((productSetting.getProductFlag() & ProductSetting.ProductFlag.SPECIAL_PRICE) == 0
                || !AuthorityUtils.hasProductPermission(64L)) {
            product.productStatus &= ~0x400L;
        }

        product.productStatus &= ~0x800L;

        if ((productSetting.getShowFlag() & 4L) == 0
                || !AuthorityUtils.hasProductPermission(2048L)) {
            product.productStatus &= ~0x1000L;
            product.uniCorpIds = new ArrayList<>();
        }

        // Unless the corporation has a cloud, the user has permission 8 and the 0x80000
        // cloud-store bit is set, customer visibility is reset to status 1 with no customer type
        // ids.
        if (!CorpSettingUtils.getCorpInfo().isHasCloud()
                || !AuthorityUtils.hasProductPermission(8L)
                || (CorpSettingUtils.getCorpSettingRead().getCloudStoreFlag() & 0x80000L) == 0) {
            product.customerStatus = 1;
            product.cusRelaTypeIds = new ArrayList<>();
        }

        // Batch setting 2 clears the 0x20000 batch bit, 3 clears 0x10000, 4 clears every batch
        // bit, and 1 or any other value leaves batchStatus as is.
        switch (productSetting.getBatchSettingStatus()) {
            case 2:
                product.batchStatus &= ~0x20000L;
                break;
            case 3:
                product.batchStatus &= ~0x10000L;
                break;
            case 4:
                product.batchStatus = 0;
                break;
            case 1:
            default:
                break;
        }

        // Without multi-spec, specs are dropped and a single fresh SKU model replaces all SKUs, so
        // the loops below see only that one.
        if ((productSetting.getProductFlag() & ProductSetting.ProductFlag.MULTI_SPEC) == 0) {
            product.specDetailList.clear();
            product.productSkuModels.clear();
            product.productSkuModels.add(DataManager.getInstance().createProductSkuModel());
        }

        // Without multi-unit, one default unit replaces the list and the MOQ unit, default unit
        // and volume unit are reset to 0.
        if ((productSetting.getProductFlag() & ProductSetting.ProductFlag.MULTI_UNIT) == 0) {
            product.unitList.clear();
            product.unitList.add(DataManager.getInstance().createUnit());

            product.productMoqUnitIndex = 0;
            product.productDefaultUnitIndex = 0;
            product.volumeUnit = 0;
        }

        // Remaining units keep their names and ratios but lose their ids, barcodes and every price
        // value.
        for (Product.Unit unit : product.unitList) {
            unit.unitId = 0;
            unit.priceId = 0;
            unit.barcodeList.clear();

            for (Product.Unit.Price price : unit.priceList) {
                price.price = 0;
            }
        }

        for (Spec spec : product.specDetailList) {
            spec.productSpecDetailId = 0;
            spec.uploadImage = false;

            for (SpecElement specElement : spec.specElements) {
                specElement.uri = null;
            }
        }

        for (Category category : product.categoryList) {
            category.productCategoryDetailId = 0;
        }

        // Every SKU loses its id, number, barcodes, stock, cost, limit price and commission. Its
        // price list is emptied without multi-unit, and otherwise kept with prices set to 0.
        for (ProductSkuModel skuModel : product.productSkuModels) {
            skuModel.limitPrice = 0;
            skuModel.cost = 0;
            skuModel.productMultiCost = new ArrayList<>();
            skuModel.skuNo = "";
            skuModel.salesCommissions = 0;
            skuModel.salesCommissionsType = 1;
            skuModel.skuBarcodes = new ArrayList<>();
            skuModel.stocks = new ArrayList<>();
            skuModel.skuId = 0;

            if ((productSetting.getProductFlag() & ProductSetting.ProductFlag.MULTI_UNIT) == 0) {
                skuModel.priceList = new ArrayList<>();
            } else {
                for (ProductSkuModel.PriceList priceList : skuModel.priceList) {
                    priceList.price = 0;
                }
            }
        }
        // The 0x80 bit is always cleared before returning, because the check only guards the
        // clear.
        if ((product.productStatus & 0x80L) != 0) {
            product.productStatus &= ~0x80L;
        }
        return product;
    }

    /**
     * Builds the header rows of a price list in a fixed order: purchase price (code -5) and cost
     * (0), both under permission 32, then limit price (-1), then commission, then one row per
     * enabled price type keyed by its priceTypeCode. Every value is 0.0 except the commission for
     * types 2 and 3.
     */
    public static List<ProductSkuModel.PriceList> buildPriceListForDisplay(Context context, int type,
                                                                           double salesCommission, int priceUnitIndex,
                                                                           boolean virtual, boolean generate, boolean canSeeCost) {
        List<ProductSkuModel.PriceList> priceLists = new ArrayList<>();
        if (AuthorityUtils.hasProductPermission(32L)) {
            if (!virtual && generate) {
                priceLists.add(new ProductSkuModel.PriceList(-5, priceUnitIndex
                        , context.getString(R.string.purchase_price), 0.0, ""));
            }
            if (!canSeeCost && AuthorityUtils.canEditCost()) {
                priceLists.add(new ProductSkuModel.PriceList(0, priceUnitIndex
                        , context.getString(R.string.cost), 0.0, ""));
            }
        }

        if (CorporationManager.getScanSettings().limitPriceEnabled && AuthorityUtils.hasProductPermission(64L)) {
            priceLists.add(new ProductSkuModel.PriceList(-1, priceUnitIndex
                    , context.getString(R.string.limited_price), 0.0, ""));
        }

        if ((CorpSettingUtils.getProductSettingRead().getProductFlag()
                & 0x80000L) != 0 && AuthorityUtils.hasProductPermission(1024L)) {
            // Commission type 2 gets code -3 and type 3 gets code -4, both carrying
            // salesCommission. Any other type gets code -2 with 0.0.
            if (type == 2) {
                priceLists.add(new ProductSkuModel.PriceList(-3,
                        priceUnitIndex, context.getString(R.string.sales_commissions), salesCommission, ""));
            } else if (type == 3) {
                priceLists.add(new ProductSkuModel.PriceList(-4,
                        priceUnitIndex, context.getString(R.string.sales_commissions), salesCommission, ""));
            } else {
                priceLists.add(new ProductSkuModel.PriceList(-2,
                        priceUnitIndex, context.getString(R.string.sales_commissions), 0.0, ""));
            }
        }

        if (AuthorityUtils.hasProductPermission(64L)) {
            for (ProductSetting.PriceType priceId : PriceTypeUtils.getEnabledPriceTypes()) {
                priceLists.add(new ProductSkuModel.PriceList(priceId.priceTypeCode, priceUnitIndex, priceId.priceTypeName, 0.0, ""));
            }
        }

        return priceLists;
    }

    /**
     * Adds one column for each of up to three specs, plus a cost column under permission 32. The
     * second Column argument is the ProductSkuTableModel field name that buildSkuTableModels
     * fills. The first two spec columns are sortable and editable, the third only editable.
     * specDetailList must be non-null.
     */
    public static List<Column> buildTableHeaders(Context context, List<Spec> specDetailList) {
        List<Column> title = new ArrayList<>();
        if (specDetailList.size() >= 1) {
            Column elementName1 = new Column<>(specDetailList.get(0).specName, "elementName1");
            elementName1.setSortable(true);
            elementName1.setEditable(true);
            title.add(elementName1);
        }
        if (specDetailList.size() >= 2) {
            Column elementName2 = new Column<>(specDetailList.get(1).specName, "elementName2");
            elementName2.setSortable(true);
            elementName2.setEditable(true);
            title.add(elementName2);
        }
        if (specDetailList.size() >= 3) {
            Column elementName3 = new Column<>(specDetailList.get(2).specName, "elementName3");
            elementName3.setEditable(true);
            title.add(elementName3);
        }
        if (AuthorityUtils.hasProductPermission(32L)) {
            title.add(new Column(context.getString(R.string.price_format), "cost"));
        }

        return title;
    }

    /**
     * Same "、"-joined output as joinProcessNames, for work-order processes.
     */
    public static String joinWorkOrderProcessNames(List<WorkOrderProcess> processes) {
        if (processes == null || processes.isEmpty()) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < processes.size(); i++) {
            names.append(processes.get(i).getProcessName());
            if (i < processes.size() - 1) {
                names.append("、");
            }
        }
        return names.toString();
    }

    /**
     * Builds one row per SKU, with up to three element names and the price at
     * [priceUnitIndex][priceIndex] scaled by priceRatio in the cost field. Example: price 20 with
     * ratio 0.9 shows 18 before formatting. Every SKU's map must hold those indexes.
     */
    public static List<ProductSkuTableModel> buildSkuTableModels(List<ProductSkuModel> productSkuModels,
                                                                 int countModel, int priceUnitIndex,
                                                                 int priceIndex, double priceRatio) {
        List<ProductSkuTableModel> productSkuTableModels = new ArrayList<>();
        for (ProductSkuModel skuModel : productSkuModels) {
            ProductSkuTableModel tableModel = new ProductSkuTableModel();
            if (skuModel.elements.size() >= 1) {
                tableModel.elementName1 = skuModel.elements.get(0).elementName;
            }

            if (skuModel.elements.size() >= 2) {
                tableModel.elementName2 = skuModel.elements.get(1).elementName;
            }

            if (skuModel.elements.size() >= 3) {
                tableModel.elementName3 = skuModel.elements.get(2).elementName;
            }

            ProductSkuModel.PriceList priceList = skuModel.skuUnitPriceMaps.get(priceUnitIndex).get(priceIndex);

            tableModel.cost = NumberFormatUtils.format(DoubleUtil.multiply2(priceList.price, priceRatio), countModel);
            productSkuTableModels.add(tableModel);
        }
        return productSkuTableModels;
    }

    /**
     * 预览商品图片
     */
    public static void previewProductImage(Product product) {
        // The product must be non-null, because a null product yields a null copy that is
        // dereferenced on the next step.
        Product blankProduct = createBlankProductCopy(product);

        // 没有图片时不预览
        if (TextUtils.isEmpty(blankProduct.getFirstImage())) {
            return;
        }

        // The preview opens from the current top activity; with none, the call does nothing.
        Activity activity = KpActivityManager.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ProductImagePreviewActivity.class);
            intent.putExtra("product", SerializeUtils.serialize(blankProduct));
            activity.startActivity(intent);
        }
    }

    /**
     * Column order is spec names, then a purchase-price column (supplyPrice for stock purchase,
     * purchasePrice when adding a product), cost, limit price, commission and enabled price types.
     * The field names match what buildSkuTableRows fills.
     */
    public static List<Column> buildTableHeadersWithPrice(Context context, List<Spec> specDetailList, boolean isStaff
            , boolean stockPurchase, boolean addProduct) {
        List<Column> title = new ArrayList<>();
        if (specDetailList.size() >= 1) {
            Column elementName1 = new Column<>(specDetailList.get(0).specName, "elementName1");
            elementName1.setSortable(true);
            elementName1.setEditable(true);
            title.add(elementName1);
        }
        if (specDetailList.size() >= 2) {
            Column elementName2 = new Column<>(specDetailList.get(1).specName, "elementName2");
            elementName2.setSortable(true);
            elementName2.setEditable(true);
            title.add(elementName2);
        }
        if (specDetailList.size() >= 3) {
            Column elementName3 = new Column<>(specDetailList.get(2).specName, "elementName3");
            elementName3.setEditable(true);
            title.add(elementName3);
        }
        // 采购价列
        if (stockPurchase && AuthorityUtils.hasProductPermission(32L)) {
            title.add(new Column(context.getString(R.string.purchase_price), "supplyPrice"));
        } else if (addProduct && AuthorityUtils.hasProductPermission(32L)) {
            title.add(new Column(context.getString(R.string.purchase_price), "purchasePrice"));
        }
        if (AuthorityUtils.hasProductPermission(32L)) {
            title.add(new Column(context.getString(R.string.cost), "cost"));
        }

        if (CorporationManager.getScanSettings().limitPriceEnabled && AuthorityUtils.hasProductPermission(64L)) {
            title.add(new Column(context.getString(R.string.limited_price), "limitPrice"));
        }

        if ((CorpSettingUtils.getProductSettingRead().getProductFlag()
                & 0x80000L) != 0) {
            // Non-staff always get the commission column when the 0x80000 setting bit is on. Staff
            // also need product permission 1024.
            if (!isStaff || isStaff && AuthorityUtils.hasProductPermission(1024L)) {
                title.add(new Column(context.getString(R.string.sales_commissions), "salesCommissions"));
            }
        }

        if (AuthorityUtils.hasProductPermission(64L)) {
            for (ProductSetting.PriceType priceId : PriceTypeUtils.getEnabledPriceTypes()) {
                // Price type index 1 to 5 maps to columns price2 to price6, and any other index to
                // price1. These columns are filled from map positions 0 to 5 in buildSkuTableRows.
                switch (priceId.index) {
                    case 1:
                        title.add(new Column(priceId.priceTypeName, "price2"));
                        break;
                    case 2:
                        title.add(new Column(priceId.priceTypeName, "price3"));
                        break;
                    case 3:
                        title.add(new Column(priceId.priceTypeName, "price4"));
                        break;
                    case 4:
                        title.add(new Column(priceId.priceTypeName, "price5"));
                        break;
                    case 5:
                        title.add(new Column(priceId.priceTypeName, "price6"));
                        break;
                    default:
                        title.add(new Column(priceId.priceTypeName, "price1"));
                        break;
                }
            }
        }

        return title;
    }

    /**
     * @param isStockOrderPurchased 采购订单
     * @param isAddProduct          添加商品
     * @param purchasePriceExpand   计算成本时加在采购价上的金额
     */
    public static void fillCanInputPriceLists(Context context, List<ProductSkuModel> productSkuModels,
                                              int priceUnitIndex, double countRatio, boolean isStockOrderPurchased,
                                              boolean isAddProduct, double purchasePriceExpand,
                                              boolean modifyPurchase) {
        // Rebuilds each SKU's canInputPriceList from scratch in order: purchase and cost under
        // permission 32, then limit price, commission and enabled price types. countRatio scales
        // stored per-base-unit values to the selected price unit.
        for (ProductSkuModel skuModel : productSkuModels) {
            skuModel.canInputPriceList.clear();

            if (AuthorityUtils.hasProductPermission(32L)) {
                // With modifyPurchase, stock-order cases take the purchase row from the code-999
                // entry of the unit's price map, or 0.0 when absent. Add-product alone uses the
                // SKU's purchasePrice times countRatio under code -5. Cost is always the SKU cost
                // times countRatio.
                if (modifyPurchase) {
                    if (isAddProduct && isStockOrderPurchased) {
                        ProductSkuModel.PriceList purchasePrice = skuModel.skuUnitPriceMaps.get(priceUnitIndex)
                                .stream().filter(priceList -> isDefaultPurchaseEntry(priceList))
                                .findAny().orElse(null);

                        skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(999,
                                priceUnitIndex, context.getString(R.string.purchase_price), purchasePrice == null ? 0.0 : purchasePrice.price));
                    } else if (isAddProduct) {
                        skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(-5,
                                priceUnitIndex, context.getString(R.string.purchase_price), skuModel.purchasePrice * countRatio));
                    } else if (isStockOrderPurchased) {
                        ProductSkuModel.PriceList purchasePrice = skuModel.skuUnitPriceMaps.get(priceUnitIndex)
                                .stream().filter(priceList -> isCostPurchaseEntry(priceList))
                                .findAny().orElse(null);

                        skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(999,
                                priceUnitIndex, context.getString(R.string.purchase_price), purchasePrice == null ? 0.0 : purchasePrice.price));
                    }

                    skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(0,
                            priceUnitIndex, context.getString(R.string.cost), skuModel.cost * countRatio));
                } else {
                    if (isAddProduct && isStockOrderPurchased) {
                        ProductSkuModel.PriceList purchasePrice = skuModel.skuUnitPriceMaps.get(priceUnitIndex)
                                .stream().filter(priceList -> isPurchaseAndSupplyEntry(priceList))
                                .findAny().orElse(null);

                        skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(999,
                                priceUnitIndex, context.getString(R.string.purchase_price), purchasePrice == null ? 0.0 : purchasePrice.price));

                        // When adding a product on a stock purchase, cost comes from unit 0's
                        // code-999 entry plus purchasePriceExpand, scaled by countRatio, and is 0
                        // when that entry is absent. Example: entry 10, expand 2 and ratio 12 give
                        // (10 + 2) * 12 = 144.
                        ProductSkuModel.PriceList costPrice = skuModel.skuUnitPriceMaps.get(0)
                                .stream().filter(priceList -> isBaseCostEntry(priceList))
                                .findAny().orElse(null);

                        skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(0,
                                priceUnitIndex, context.getString(R.string.cost), (costPrice == null ? 0.0 : costPrice.price + purchasePriceExpand) * countRatio));
                    } else if (isAddProduct) {
                        skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(-5,
                                priceUnitIndex, context.getString(R.string.purchase_price), skuModel.purchasePrice * countRatio));

                        // When only adding a product, cost is derived the same way from the SKU's
                        // own purchasePrice, so (purchasePrice + expand) * countRatio.
                        skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(0,
                                priceUnitIndex, context.getString(R.string.cost), (skuModel.purchasePrice + purchasePriceExpand) * countRatio));
                    } else if (isStockOrderPurchased) {
                        ProductSkuModel.PriceList purchasePrice = skuModel.skuUnitPriceMaps.get(priceUnitIndex)
                                .stream().filter(priceList -> isSinglePurchaseEntry(priceList))
                                .findAny().orElse(null);

                        skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(999,
                                priceUnitIndex, context.getString(R.string.purchase_price), purchasePrice == null ? 0.0 : purchasePrice.price));

                        skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(0,
                                priceUnitIndex, context.getString(R.string.cost), skuModel.cost * countRatio));
                    } else {
                        skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(0,
                                priceUnitIndex, context.getString(R.string.cost), skuModel.cost * countRatio));
                    }
                }
            }

            if (CorporationManager.getScanSettings().limitPriceEnabled && AuthorityUtils.hasProductPermission(64L)) {
                skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(-1,
                        priceUnitIndex, context.getString(R.string.limited_price), skuModel.limitPrice * countRatio));
            }

            if ((CorpSettingUtils.getProductSettingRead().getProductFlag()
                    & 0x80000L) != 0 && AuthorityUtils.hasProductPermission(1024L)) {
                // Commission types 2 and 3, which buildSkuTableRows shows with a percent sign, are
                // stored unscaled. Other types are multiplied by countRatio.
                switch (skuModel.salesCommissionsType) {
                    case 2:
                        skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(-3
                                , priceUnitIndex, context.getString(R.string.sales_commissions), skuModel.salesCommissions));
                        break;
                    case 3:
                        skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(-4
                                , priceUnitIndex, context.getString(R.string.sales_commissions), skuModel.salesCommissions));
                        break;
                    default:
                        skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(-2
                                , priceUnitIndex, context.getString(R.string.sales_commissions), skuModel.salesCommissions * countRatio));
                        break;
                }
            }

            if (AuthorityUtils.hasProductPermission(64L)) {
                for (ProductSetting.PriceType priceId : PriceTypeUtils.getEnabledPriceTypes()) {
                    // These are the same PriceList objects held in skuUnitPriceMaps, so edits made
                    // through canInputPriceList change the map's entries too.
                    for (ProductSkuModel.PriceList priceList : skuModel.skuUnitPriceMaps.get(priceUnitIndex)) {
                        if (priceId.priceTypeCode == priceList.priceTypeCode) {
                            skuModel.canInputPriceList.add(priceList);
                        }
                    }
                }
            }
        }
    }

    public static List<ProductSkuTableModel> buildSkuTableRows(List<ProductSkuModel> productSkuModels, int countModel,
                                                               int priceUnitIndex, double countRatio, boolean purchaseList,
                                                               boolean canSeeCost) {
        List<ProductSkuTableModel> productSkuTableModels = new ArrayList<>();
        for (ProductSkuModel skuModel : productSkuModels) {
            ProductSkuTableModel tableModel = new ProductSkuTableModel();

            if (skuModel.elements.size() >= 1) {
                tableModel.elementName1 = skuModel.elements.get(0).elementName;
            }

            if (skuModel.elements.size() >= 2) {
                tableModel.elementName2 = skuModel.elements.get(1).elementName;
            }

            if (skuModel.elements.size() >= 3) {
                tableModel.elementName3 = skuModel.elements.get(2).elementName;
            }

            // Cost and limit price are scaled by countRatio from per-base-unit values, while
            // price1 to price6 are read as stored for the unit.
            tableModel.cost = NumberFormatUtils.format(skuModel.cost * countRatio, countModel);
            tableModel.limitPrice = NumberFormatUtils.format(skuModel.limitPrice * countRatio, countModel);
            // Types 2 and 3 show the commission through their format strings with a "%" sign and
            // two decimals. Other types show the scaled amount with two decimals.
            switch (skuModel.salesCommissionsType) {
                case 2:
                    tableModel.salesCommissions = KpApp.getInstance().getString(R.string.fixed_sale_proportion_format,
                            NumberFormatUtils.format(Double.valueOf(skuModel.salesCommissions), 2)) + "%";
                    break;
                case 3:
                    tableModel.salesCommissions = KpApp.getInstance().getString(R.string.fixed_profit_proportion_format,
                            NumberFormatUtils.format(Double.valueOf(skuModel.salesCommissions), 2)) + "%";
                    break;
                default:
                    tableModel.salesCommissions = NumberFormatUtils.format(skuModel.salesCommissions * countRatio, 2);
                    break;
            }

            // Positions 0 to 5 of the unit's price map fill price1 to price6, so every such list
            // must hold at least six entries.
            tableModel.price1 = NumberFormatUtils.format(skuModel.skuUnitPriceMaps.get(priceUnitIndex).get(0).price, countModel);
            tableModel.price2 = NumberFormatUtils.format(skuModel.skuUnitPriceMaps.get(priceUnitIndex).get(1).price, countModel);
            tableModel.price3 = NumberFormatUtils.format(skuModel.skuUnitPriceMaps.get(priceUnitIndex).get(2).price, countModel);
            tableModel.price4 = NumberFormatUtils.format(skuModel.skuUnitPriceMaps.get(priceUnitIndex).get(3).price, countModel);
            tableModel.price5 = NumberFormatUtils.format(skuModel.skuUnitPriceMaps.get(priceUnitIndex).get(4).price, countModel);
            tableModel.price6 = NumberFormatUtils.format(skuModel.skuUnitPriceMaps.get(priceUnitIndex).get(5).price, countModel);

            // Purchase lists show the code-999 supply price unscaled, or 0 when absent. Other
            // lists show the SKU's purchasePrice times countRatio.
            if (purchaseList) {
                ProductSkuModel.PriceList purchasePrice = skuModel.skuUnitPriceMaps.get(priceUnitIndex)
                        .stream().filter(priceList -> isSupplyPriceEntry(priceList))
                        .findAny().orElse(null);

                tableModel.supplyPrice = NumberFormatUtils.format(purchasePrice == null ? 0.0 : purchasePrice.price, countModel);
            } else {
                tableModel.purchasePrice = NumberFormatUtils.format(skuModel.purchasePrice * countRatio, countModel);
            }

            productSkuTableModels.add(tableModel);
        }
        return productSkuTableModels;
    }

    /**
     * 按仓库汇总 sku 库存，并设置仓库副标题
     *
     * @param readProduct          商品信息
     * @param skuModels            商品的 sku 列表
     * @param enumerateWarehouseOp 仓库列表
     * @return 总库存与总副单位库存
     */
    public static double[] computeWarehouseStocks(Product readProduct, List<ProductSkuModel> skuModels,
                                                  List<Warehouse> enumerateWarehouseOp) {
        // Each warehouse's totals are reset and then rebuilt from the given SKUs, so stale values
        // never carry over. Lock totals are stored on the warehouses only, and the return holds
        // total stock and total auxiliary stock.
        boolean hasAuxUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(readProduct);
        double stock = 0;
        double auxiliaryStock = 0;
        for (int i = 0; i < enumerateWarehouseOp.size(); i++) {
            Warehouse warehouseInfo = enumerateWarehouseOp.get(i);

            warehouseInfo.warehouseStock = 0;
            warehouseInfo.warehouseLockStock = 0;

            warehouseInfo.auxiliaryStock = 0;
            warehouseInfo.lockAuxiliaryStockStock = 0;

            for (ProductSkuModel skuModelInfo : skuModels) {
                // From each SKU only the first stock entry with the warehouse's id is added. Total
                // entries with warehouse id 0 from accumulateStocks match only a warehouse whose
                // id is 0.
                for (ProductSkuModel.Stocks stocksInfo : skuModelInfo.stocks) {
                    // 找到 与 wareHouseId 对应的库存
                    if (warehouseInfo.warehouseId == stocksInfo.warehouseId) {
                        warehouseInfo.warehouseStock = DoubleUtil.add2(warehouseInfo.warehouseStock, stocksInfo.stock);
                        warehouseInfo.warehouseLockStock =
                                DoubleUtil.add2(warehouseInfo.warehouseLockStock, stocksInfo.lockStock);

                        if (hasAuxUnit) {
                            warehouseInfo.auxiliaryStock =
                                    DoubleUtil.add2(warehouseInfo.auxiliaryStock, stocksInfo.auxiliaryStock);
                            warehouseInfo.lockAuxiliaryStockStock =
                                    DoubleUtil.add2(warehouseInfo.lockAuxiliaryStockStock, stocksInfo.lockAuxiliaryStock);
                        }
                        break;
                    }
                }
            }

            stock = DoubleUtil.add2(stock, warehouseInfo.warehouseStock);
            auxiliaryStock = DoubleUtil.add2(auxiliaryStock, warehouseInfo.auxiliaryStock);

            // Each warehouse's subtitle shows its stock split across the product's units, using
            // the product setting's count as scale.
            String subtitle = formatProductQuantity(warehouseInfo.warehouseStock, readProduct, CorpSettingUtils.getProductSettingCount());
            warehouseInfo.setSubtitle(subtitle);
        }

        return new double[]{stock, auxiliaryStock};
    }


    /**
     * Returns every SKU that has the barcode, in list order. Null SKUs, SKUs without barcodes,
     * SKUs with an id of 0 or below, and repeated ids are skipped. TextUtils.equals also copes
     * with null barcode values.
     */
    public static List<ProductSkuModel> findSkusByBarcode(String barcode, final Product product) {
        final List<ProductSkuModel> matchedSkus = new ArrayList<>();

        if (TextUtils.isEmpty(barcode) || product == null || product.productSkuModels == null) {
            return matchedSkus;
        }

        final Set<Long> matchedSkuIds = new HashSet<>();
        for (final ProductSkuModel skuModel : product.productSkuModels) {
            if (skuModel == null || skuModel.skuBarcodes == null || skuModel.skuId <= 0
                    || matchedSkuIds.contains(skuModel.skuId)) {
                continue;
            }

            for (final Barcode skuBarcode : skuModel.skuBarcodes) {
                if (skuBarcode == null) {
                    continue;
                }

                if (TextUtils.equals(barcode, skuBarcode.barcodeValue)) {
                    matchedSkuIds.add(skuModel.skuId);
                    matchedSkus.add(skuModel);
                    break;
                }
            }
        }

        return matchedSkus;
    }

    /**
     * All conditions must hold: status bit 0x40 clear, bit 4 set, productSkuType 1, the ultimate
     * department, and the multi-spec storage-location setting flag.
     */
    private static boolean isLocationBySku(InventoryProduct product) {
        return product != null
                && (product.productStatus & 0x40) == 0
                && (product.productStatus & 4) != 0
                && product.productSkuType == 1
                && CorpSettingUtils.isUltimateDepartment()
                && (CorpSettingUtils.getProductSettingRead().getProductFlag() & ProductSetting.ProductFlag.MULTI_SPEC_STORAGE_LOCATION) != 0;
    }

    public static boolean hasSpecs(Product product) {
        return product != null && product.specDetailList != null && !product.specDetailList.isEmpty();
    }

    /**
     * Whether a product row shows its price rather than its cost when cost is decided per product:
     * a product with neither a cost price nor a multi-unit cost has no cost to show.
     */
    public static boolean isCostPriceHidden(ProductExtend productExtend) {
        // A missing productExtend or product counts as hidden, so callers show the price.
        Product product = productExtend == null ? null : productExtend.product;
        if (product == null) {
            return true;
        }
        return product.productCostPrice == 0
                && (product.productMultiCost == null || product.productMultiCost.isEmpty());
    }

    public static String getStockOrderPriceText(ProductExtend productExtend, int countModel) {
        // The 0x80 status bit selects range text. A null stockOrderProduct is caught inside and
        // gives "", but productExtend.product must be non-null.
        return getStockOrderSectionPriceText(productExtend.stockOrderProduct,
                (productExtend.product.productStatus & 0x80L) != 0L, countModel);
    }

    private static String getStockOrderSectionPriceText(StockOrderProduct stockOrderProduct, boolean isMultiPrice
            , int countModel) {
        try {
            // When the quantity unit differs from the price unit, the ratio is quantity-unit ratio
            // divided by price-unit ratio. Example: quantity per box of 12 priced per piece of 1
            // gives 12. Any exception is logged and gives "".
            double priceRadio = 1;
            if (stockOrderProduct.priceUnitIndex != stockOrderProduct.quantityUnitIndex) {
                priceRadio = DoubleUtil.divide2(stockOrderProduct.quantityUnitRatio, stockOrderProduct.priceUnitRatio);
            }

            return stockOrderProduct.getSaleSectionPrice(isMultiPrice, priceRadio, countModel);
        } catch (Exception e) {
            AppLog.logException(e);
            return "";
        }
    }

    public static boolean isSkuLocationMode(Product product) {
        // Product-level counterpart of isLocationBySku. It checks the same status bits through
        // checkProductStatus and requires a non-empty spec list instead of productSkuType.
        return product != null
                && !product.checkProductStatus(64)
                && product.checkProductStatus(4)
                && product.specDetailList != null && !product.specDetailList.isEmpty()
                && CorpSettingUtils.isUltimateDepartment()
                && (CorpSettingUtils.getProductSettingRead().getProductFlag() & ProductSetting.ProductFlag.MULTI_SPEC_STORAGE_LOCATION) != 0;
    }

    /**
     * These six predicates all select the price entry with code 999, the same code the
     * purchase-price rows above are created with.
     */
    private static boolean isSupplyPriceEntry(ProductSkuModel.PriceList priceList) {
        return priceList.priceTypeCode == 999;
    }

    private static boolean isDefaultPurchaseEntry(ProductSkuModel.PriceList priceList) {
        return priceList.priceTypeCode == 999;
    }

    private static boolean isCostPurchaseEntry(ProductSkuModel.PriceList priceList) {
        return priceList.priceTypeCode == 999;
    }

    private static boolean isPurchaseAndSupplyEntry(ProductSkuModel.PriceList priceList) {
        return priceList.priceTypeCode == 999;
    }

    private static boolean isBaseCostEntry(ProductSkuModel.PriceList priceList) {
        return priceList.priceTypeCode == 999;
    }

    private static boolean isSinglePurchaseEntry(ProductSkuModel.PriceList priceList) {
        return priceList.priceTypeCode == 999;
    }

    private static void dismissDialog(OneButtonDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Uses operation type 1, the sale route of handleProductMatch.
     */
    public static void handleProductScan(Activity curActivity, ProductExtend productExtend, String barCode, OrderProductUtils.ProductCallback listener) {
        handleProductMatch(curActivity, productExtend, barCode, 1, listener);
    }

    /**
     * Sets the shared index for every later getPriceRangeText call with order type 6, 7 or 8, from
     * any screen.
     */
    public static void setSelectedIndex(int selectedIndex) {
        ProductUtils.selectedIndex = selectedIndex;
    }

    public static int getSelectedIndex() {
        return ProductUtils.selectedIndex;
    }

    public static void shareText(Activity activity, final String content) {
        // The share intent is started on the main thread through TaskDispatcher. The NEW_TASK flag
        // is set on it, and on API 21 and above it is wrapped in a chooser titled with share_to.
        TaskDispatcher.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, content);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= 21)//5.0 及以上版本
                {
                    activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_to)));
                } else {
                    activity.startActivity(shareIntent);
                }
            }
        });

    }


    /**
     * 获取商品属性
     */
    public static String getProductAttrsDisplay(Product product) {
        // Joins the enabled attributes with "  |  " and applies no cloud-visibility filter.
        return joinProductAttrs(product, "  |  ", false);
    }

    /**
     * Same result as getProductAttrsDisplay.
     */
    public static String getProductAttr(Product product) {
        return getProductAttrsDisplay(product);
    }

    /**
     * Delegates to getLocationText, so it gives "" outside the ultimate department.
     */
    public static String getLocation(Product product) {
        return getLocationText(product);
    }

    /**
     * Delegates to getLocationText as well.
     */
    public static String getProductLocation(Product product) {
        return getLocationText(product);
    }

    /**
     * Delegates to hasPriceChanged.
     */
    public static boolean isPriceChanged(ProductExtend productExtend) {
        return hasPriceChanged(productExtend);
    }

    /**
     * Delegates to getPriceRangeText, with the same orderType codes and the same selectedIndex
     * dependency.
     */
    public static Pair<String, String> getPriceAndUnit(ProductExtend productExtend, boolean lastPriceOrCost,
                                                       int countModel, int orderType) {
        return getPriceRangeText(productExtend, lastPriceOrCost, countModel, orderType);
    }

    /**
     * Delegates to previewProductImage, so product must be non-null.
     */
    public static void previewImage(Product product) {
        previewProductImage(product);
    }

    /**
     * Same result as getProductAttrsDisplay.
     */
    public static String getAttrText(Product product) {
        return getProductAttrsDisplay(product);
    }

    /**
     * Name plus every enabled attribute, without the cloud-visibility filter.
     */
    public static String getProductDisplayName(Product product) {
        return getProductNameWithAttrs(product, false);
    }


    /**
     * 订单金额
     */
    public static String getSaleOrderPriceText(Product readProduct, SaleOrderData saleProduct, int countModel) {
        // The 0x80 status bit selects range text, and the product's units convert the sale unit to
        // the price unit.
        return getSaleSectionPriceText(readProduct.unitList, saleProduct, (readProduct.productStatus & 0x80L) != 0L, countModel);
    }


    /**
     * With a null unit, resolvePriceIndex skips the price-list bounds check and only swaps a
     * disabled type for the first enabled one.
     */
    public static int getCurrentDefaultPriceIndex() {
        return getDefaultPriceIndex(null);
    }

    /**
     * Splits the quantity across readProduct's units, so readProduct must be non-null.
     */
    public static String formatProductQuantity(double totalQuantity, Product readProduct, int countModel) {
        return formatQuantityWithUnits(totalQuantity, readProduct.unitList, countModel);
    }

    /**
     * A stock quantity split into the product's units, e.g. 25 with units pc and box(12) gives
     * "2box1pc".
     */
    public static String formatStock(double stock, Product product, int scale) {
        return formatProductQuantity(stock, product, scale);
    }

    /**
     * 获取商品库存
     */
    public static String getProductStockText(Product readProduct, int countModel) {
        // Formats the product-level productStock field split across the product's units.
        return formatProductQuantity(readProduct.productStock, readProduct, countModel);
    }

    /**
     * Empty event posted on the default EventBus by handleProductMatch just before
     * AddProductActivity opens; it carries no data.
     */
    public static class ProductUtilsMarker {}
}
