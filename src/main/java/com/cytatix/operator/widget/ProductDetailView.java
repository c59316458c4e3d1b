/*
 * Renders a product header card: a title with badge prefixes, attributes, location, remark,
 * unit-ratio text, an image, and a price area whose content depends on an integer display mode. It
 * also shows last sale or last stock-in summaries and sends taps to detail, image preview, combo
 * or accessory dialogs, supplier and stock-flow screens. bindProduct stores the product, mode and
 * precisions that every later call reads, so it must run before clicks, setImageUrl or
 * refreshUnitPriceType. updateLastWorkOrder combines the bound product, mode and summary, so
 * bindProduct and setLastWorkOrderSummary can be called in either order.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.graphicdetails.GraphicDetailsActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice.LastPriceActivity;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivity;
import com.cytatix.operator.biz.stock.stockflow.CombineStockFlowActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ProductDetailTitleLayoutBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.pojo.StockOrderProductLastPrice;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.StockFlagChecker;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;

import image.ImageLoadManager;

public class ProductDetailView extends RelativeLayout {

    /**
     * Null until bindProduct runs; onViewClick checks for that, but setImageUrl and the price
     * helpers read it directly.
     */
    private Product product;    //商品信息
    /**
     * Corp quantity precision from the last bindProduct, passed on to the combo and accessory
     * dialogs.
     */
    private int quantityPrecision;
    private int pricePrecision;
    /**
     * Mode from the last bindProduct; besides the layout, it decides whether the detail jump is
     * allowed (not in 9), how images are chosen (8) and whether the last work order shows (0).
     */
    private int displayMode;    //显示模式
    /**
     * Shown only while a product is bound in mode 0 and this text is non-empty.
     */
    private String lastWorkOrderSummary;
    ProductDetailTitleLayoutBinding binding;
    private Context context;

    /**
     * Filled from DIProvider.getSettingsHelper() in init; mode 1 reads isModuleFlag2Enabled from
     * it to decide whether the cost price shows.
     */
    private StockFlagChecker stockConfig;

    private void init(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        // The binding attaches itself to this layout, so the children exist before any bind call.
        binding = ProductDetailTitleLayoutBinding.inflate(LayoutInflater.from(context), this, true);

        // In a layout preview the method stops after inflating, so no listeners are set and
        // DIProvider is never reached.
        if (isInEditMode()) {
            return;
        }

        bindClickListeners();
        stockConfig = DIProvider.getSettingsHelper();
    }

    /**
     * All four views share onViewClick, which switches on the view id; setupLookSupplierButton
     * later replaces the supplier button's listener.
     */
    private void bindClickListeners() {
        binding.ivImage.setOnClickListener(this::onViewClick);
        binding.rlTop.setOnClickListener(this::onViewClick);
        binding.llDetail.setOnClickListener(this::onViewClick);
        binding.tvLookSupplier.setOnClickListener(this::onViewClick);
    }

    public ProductDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context ,attrs);
    }

    /**
     * Lets StockFlowCallback read the product that is bound when the click happens.
     */
    static Product getProduct(ProductDetailView view) {
        return view.product;
    }

    /**
     * 绑定商品数据
     */
    public void bindProduct(Product product, int mode, int corpPricePrecision, int corpQuantityPrecision) {
        this.product = product;
        this.quantityPrecision = corpQuantityPrecision;
        this.pricePrecision = corpPricePrecision;
        this.displayMode = mode;

        // Refreshes the work-order row, since its visibility depends on the new product and mode.
        updateLastWorkOrder();
        // Status bit 64 marks the product as a combo here and in the click handlers, which open
        // combo screens for it.
        boolean isCombo = product.checkProductStatus(64);
        // The special badge needs status bit 1024 and one of modes 0, 2 or 6; in other modes it
        // stays hidden even when the bit is set.
        boolean isSpecial = (mode == 0 || mode == 2 ||
                mode == 6) && product.checkProductStatus(1024);
        if (isCombo) {
            //组合商品
            binding.tvCombo.setVisibility(VISIBLE);
            binding.llDetail.setVisibility(VISIBLE);
            binding.line.setVisibility(INVISIBLE);
        } else {
            binding.tvCombo.setVisibility(GONE);
            binding.llDetail.setVisibility(GONE);
        }
        //商品绑定的辅材
        if (!isCombo && product.subAccessories != null && !product.subAccessories.isEmpty()) {
            binding.llDetail.setVisibility(VISIBLE);
            binding.line.setVisibility(INVISIBLE);
            binding.settingJumpDetail.setTitle(getContext().getString(R.string.auxiliary_material_detail));
        }
        binding.tvSpecial.setVisibility(isSpecial ? VISIBLE : GONE);

        // 商品标题
        updateTitle(product, mode, isCombo, isSpecial);
        // 商品属性
        binding.tvProductAttr.setText(ProductUtils.getProductAttrsDisplay(product));
        String location = ProductUtils.getLocationText(product);
        binding.tvLocation.setText(location);
        binding.tvLocation.setVisibility(TextUtils.isEmpty(location) ? GONE : VISIBLE);
        //显示备注
        if (TextUtils.isEmpty(product.productRemark) || !PermissionUtils.hasProductPermission(512L)) {
            binding.line.setVisibility(INVISIBLE);
            binding.tvRemark.setVisibility(GONE);
        } else {
            binding.line.setVisibility(VISIBLE);
            binding.tvRemark.setVisibility(VISIBLE);
            binding.tvRemark.setText(String.format("%s: %s", getContext().getString(R.string.remark), product.productRemark));
        }
        //单位显示
        String content = buildUnitRatioText(product);
        binding.tvUnitRatio.setText(content);
        binding.tvUnitRatio.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        // Each mode sets its own price, colour and line state; a view reused with another mode
        // only changes what that mode's case touches.
        switch (mode) {
            case 0:
                binding.tvProductAttr.setMaxLines(2);
                // Index [1] of getDefaultUnitIndexes selects the unit. updatePriceType also needs a
                // current order or offline sale to read the customer tag.
                Product.Unit unit = product.unitList.get(ProductUtils.getDefaultUnitIndexes(product)[1]);
                updatePriceType(unit, pricePrecision);
                binding.llPrice.setVisibility(VISIBLE);
                binding.tvPriceType.setVisibility(VISIBLE);
                int color = ContextCompat.getColor(getContext(), R.color.kpOrange);
                binding.tvPrice.setTextColor(color);
                binding.tvPriceUnit.setTextColor(color);
                // The offline badge needs a cloud corp and status bit 1 clear.
                binding.tvOffLine.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() && (product.productStatus & 1L) == 0L ? VISIBLE : GONE); // 只有联网模式才显示线下商品标识
                break;
            case 1:
                binding.llPrice.setVisibility(VISIBLE);
                binding.tvLookSupplier.setVisibility(PermissionUtils.canViewProductSupplier() ? VISIBLE : GONE);//可看供应商的统计
                // Cost is always shown for the first unit, whatever the default unit is.
                Product.Unit unit1 = product.unitList.get(0);
                // Cost calculation type 4 shows the unit's purchase price; any other type shows
                // the product cost price.
                boolean isGetByPurchasePrice = CorpSettingUtils.getCorpSettingRead()
                        .getCostCalculationType() == 4;
                // With status bit 0x80 clear a single cost is shown; with it set, the unit formats
                // a cost range.
                if ((product.productStatus & 0x80L) == 0L) {
                    double d = isGetByPurchasePrice ? unit1.purchasePrice : product.productCostPrice;
                    String price = NumberFormatUtils.formatPrice(d, pricePrecision);
                    binding.tvPrice.setText(price);
                } else {
                    binding.tvPrice.setText(unit1.getCostRange(isGetByPurchasePrice, pricePrecision));
                }
                String price = !TextUtils.isEmpty(unit1.unitName) ? String.format("/%s", unit1.unitName) : "";
                binding.tvPriceUnit.setText(price);

                int colorBlue = ContextCompat.getColor(getContext(), R.color.kpBlue);
                binding.tvPrice.setTextColor(colorBlue);
                binding.tvPriceUnit.setTextColor(colorBlue);
                // 无查看入库价权限或未开启时，隐藏入库价
                if (!PermissionUtils.hasProductPermission(32L)
                        || !stockConfig.isModuleFlag2Enabled()) {
                    binding.llPrice.setVisibility(GONE);
                    binding.tvUnitRatio.setVisibility(VISIBLE);
                }
                break;
            case 2:
                binding.llLastPrice.setVisibility(View.GONE);
                binding.tvProductAttr.setMaxLines(99);
                binding.llPrice.setVisibility(GONE);
                binding.tvUnitRatio.setVisibility(VISIBLE);
                binding.tvOffLine.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() && (product.productStatus & 1L) == 0L ? VISIBLE : GONE);
                break;
            case 3:
                binding.llPrice.setVisibility(GONE);
                binding.tvUnitRatio.setVisibility(VISIBLE);
                // Turns the supplier button into a stock-flow button for this mode.
                setupLookSupplierButton();
                break;
            case 4:
                //价格:取默认单位和默认价格类型
                binding.tvProductAttr.setMaxLines(2);
                binding.llPrice.setVisibility(VISIBLE);
                int colorOrange = ContextCompat.getColor(getContext(), R.color.kpOrange);
                binding.tvPrice.setTextColor(colorOrange);
                binding.tvPriceUnit.setTextColor(colorOrange);
                binding.tvOffLine.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() && (product.productStatus & 1L) == 0L ? VISIBLE : GONE);
                // Falls back to unit 0 when the stored default index is past the end; for example
                // index 3 with two units uses unit 0.
                int unitIndex = product.productDefaultUnitIndex < product.unitList.size() ? product.productDefaultUnitIndex : 0;
                Product.Unit quoteUnit = product.unitList.get(unitIndex);
                int priceIndex = ProductUtils.getDefaultPriceTypeIndex();
                // A zoom factor of 1 shows the stored price unchanged.
                updatePrice(quoteUnit, 1, priceIndex, corpPricePrecision);

                break;
            case 5:
            case 6:
            case 7:
                binding.llPrice.setVisibility(GONE);
                // INVISIBLE instead of GONE keeps the empty ratio line's height so the card layout
                // does not collapse.
                if (binding.tvUnitRatio.getVisibility() == GONE) {
                    binding.tvUnitRatio.setVisibility(INVISIBLE);
                }
                break;
            case 8:
                binding.llPrice.setVisibility(GONE);
                // This INVISIBLE is short-lived: the fall-through into case 9 sets the ratio line
                // VISIBLE, so mode 8 ends with it visible.
                if (binding.tvUnitRatio.getVisibility() == GONE) {
                    binding.tvUnitRatio.setVisibility(INVISIBLE);
                }
                setupLookSupplierButton();
                // falls through
            case 9:
                binding.llLastPrice.setVisibility(View.GONE);
                binding.tvProductAttr.setMaxLines(99);
                binding.llPrice.setVisibility(GONE);
                binding.tvUnitRatio.setVisibility(VISIBLE);
                break;
            default:
                break;
        }

        binding.ivVideo.setVisibility(TextUtils.isEmpty(product.video) ? GONE : VISIBLE);

        // Status bit 2048 shows both the joint-mall icon and its border together.
        if (product.checkProductStatus(2048)) {
            binding.ivJointMallIcon.setVisibility(VISIBLE);
            binding.vJointMallBorder.setVisibility(VISIBLE);
        } else {
            binding.ivJointMallIcon.setVisibility(GONE);
            binding.vJointMallBorder.setVisibility(GONE);
        }

        // Passing null makes setImageUrl choose the image from the product and the mode just
        // bound.
        setImageUrl(null);
    }

    /**
     * 刷新单位类型
     *
     * @param unit       商品单位
     * @param priceIndex 价格索引
     */
    public void refreshUnitPriceType(Product.Unit unit, int priceIndex) {
        updatePriceType(unit, priceIndex);
    }

    private void setupLookSupplierButton() {
        binding.tvLookSupplier.setText(R.string.look_flow);
        binding.tvLookSupplier.setVisibility(VISIBLE);
        // Replaces the onViewClick listener on this button, so the supplier screen is no longer
        // opened from it.
        binding.tvLookSupplier.setOnClickListener(this::onStockFlowClick);
    }

    private void onStockFlowClick(View view) {
        // Combo products go straight to the combined stock-flow screen with their first SKU model
        // and combine stock, so at least one SKU model must exist.
        if (product.checkProductStatus(64)) {
            // 组合商品库存流水跳转
            Activity activity = KpActivityManager.getInstance().getTopActivity();
            CombineStockFlowActivity.launch(activity,
                    product.unitList,
                    product.productSkuModels.get(0),
                    product.combineStock
            );
        } else {
            // 缓存 SKU 数据后打开库存流水
            DIProvider.getShopManager().getCustomerManager().cacheSkuModels("local.big_data.sku_model.to_stock_flow",
                    product.productSkuModels, new StockFlowCallback(this));
        }
    }

    public void onViewClick(View v) {
        if (product == null) {
            return;
        }
        // Extras carry this copy, so the image branch can merge lists into it without touching the
        // bound product.
        Product blankProduct = ProductUtils.createBlankProductCopy(product);
        switch (v.getId()) {
            case R.id.rl_top:
                // Mode 9 disables the detail jump; the other taps still work.
                if (9 == displayMode) {
                    //该模式下不允许跳转
                    return;
                }
                //商品图文详情
                Intent intent = new Intent(getContext(), GraphicDetailsActivity.class);
                intent.putExtra("product", SerializeUtils.serialize(blankProduct));
                getContext().startActivity(intent);
                break;
            case R.id.iv_image:
                // 该模式下查看图片时显示全部图片
                if (displayMode == 8) {
                    List<String> allImages = ProductUtils.getProductImages(blankProduct);
                    if (allImages.isEmpty()) return;
                    ProductImagePreviewActivity.startWithList(getContext(), allImages, 0);
                } else {
                    // 添加内部图片展示
                    if (PermissionUtils.canViewProductInnerImage()) {
                        List<String> innerImageList = blankProduct.innerImageList;
                        if (innerImageList != null && !innerImageList.isEmpty()) {
                            if (blankProduct.imageList == null) {
                                blankProduct.imageList = new ArrayList<>();
                            }
                            blankProduct.imageList.addAll(blankProduct.innerImageList);
                        }
                    }
                    String image = blankProduct.getFirstImage();
                    if (TextUtils.isEmpty(image)) {
                        return;
                    }
                    Intent intent2 = new Intent(getContext(), ProductImagePreviewActivity.class);
                    intent2.putExtra("product", SerializeUtils.serialize(blankProduct));
                    getContext().startActivity(intent2);
                }
                break;
            case R.id.ll_detail:
                Activity topActivity = KpActivityManager.getInstance().getTopActivity();
                // Nothing happens when no activity is on top, since the dialogs need one.
                if (topActivity != null) {
                    // 辅材详情弹窗
                    if (product.subAccessories != null && !product.subAccessories.isEmpty()
                            && !product.checkProductStatus(64)) {
                        new AuxiliaryMaterialDialog(topActivity, product.productName,
                                product.subAccessories, null, quantityPrecision, pricePrecision).show();
                    } else {
                        // 组合商品弹窗
                        new ComboDetailDialog(topActivity, product, quantityPrecision, pricePrecision).show();
                    }

                }
                break;
            case R.id.tv_look_supplier:
                ProductSupplierActivity.startFromOrderPlacing(getContext(), product.productId, true);
                break;
        }
    }

    // 更新标题
    private void updateTitle(Product product, int mode, boolean isCombo, boolean isSpecial) {
        boolean isShowRecommended = false;
        // The recommended badge needs a cloud corp, status bit 2 and one of modes 0, 2 or 6.
        if (CorpSettingUtils.getCorpInfo().isHasCloud() && (product.productStatus & 2L) != 0L) {
            //此功能只有联网模式才能用
            if ((mode == 0
                    || mode == 2
                    || mode == 6)) {
                isShowRecommended = true;
            }
        }
        binding.tvRecommend.setVisibility(isShowRecommended ? VISIBLE : GONE);

        String temp;
        int titleBeginIndex = 0;
        StringBuilder builder = new StringBuilder();

        //如果是组合商品/特价商品,那么就要显示,不显示为0
        if (isCombo) {
            temp = binding.tvCombo.getText().toString() + "  ";
            builder.append(temp);
            titleBeginIndex += temp.length();
        }

        if (isSpecial) {
            temp = binding.tvSpecial.getText().toString() + " ";
            builder.append(temp);
            titleBeginIndex += temp.length();
        }

        if (isShowRecommended) {
            temp = binding.tvRecommend.getText().toString() + "  ";
            builder.append(temp);
            titleBeginIndex += temp.length();
        }

        builder.append(product.productName);
        Spannable span = new SpannableString(builder);

        // The prefix stays in the text but is drawn transparent, so it reserves width ahead of the
        // name while the badge views hold the visible labels.
        if (titleBeginIndex > 0) {
            //标题前缀部分设为透明色
            int color = Color.TRANSPARENT;
            span.setSpan(new ForegroundColorSpan(color), 0, titleBeginIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置标题
        binding.tvTitle.setText(span);
    }

    /**
     * Walks the units from last to first, writing each name with the ratio to the next smaller
     * unit, all after a leading "1". For example units A, B, C with ratios 1, 10, 100 give
     * 1C*10B*10A, with each ratio formatted by formatNumber to the product-setting count. One unit
     * gives just its name, none gives an empty string, and an enabled auxiliary unit adds its name
     * in parentheses.
     */
    private String buildUnitRatioText(Product product) {
        int count = CorpSettingUtils.getProductSettingCount();
        StringBuilder builder = new StringBuilder();
        List<Product.Unit> unitList = product.unitList;

        if (unitList != null && unitList.size() > 1) {
            builder.append("1");

            for (int i = unitList.size() - 1; i >= 0; i--) {
                Product.Unit unit = unitList.get(i);
                if (i != 0) {
                    Product.Unit lastUnit = unitList.get(i - 1);
                    double ratio = DoubleUtil.divide2(unit.unitRatio, lastUnit.unitRatio);
                    builder.append(unit.unitName)
                            .append("*")
                            .append(NumberFormatUtils.formatNumber(ratio, count));
                } else {
                    builder.append(unit.unitName);
                }
            }
        } else if (unitList != null && unitList.size() == 1) {
            //如果只有一个单位的话，那么就取第一个
            builder.append(unitList.get(0).unitName);
        }

        //如果开启辅助单位，那么需要拼接辅助单位的单位信息
        if (CorpSettingUtils.isAuxiliaryUnitEnabled(product)) {
            builder.append("(")
                    .append(product.auxiliaryUnitName)
                    .append(")");
        }

        return builder.toString();
    }

    /**
     * 更新销售价格
     *
     * @param unit          商品单位
     * @param zoomFactor    缩放因子
     * @param priceIndex    价格索引
     * @param pricePrecision 价格精度
     */
    public Product.Unit.Price updatePrice(Product.Unit unit, double zoomFactor, int priceIndex, int pricePrecision) {
        Product.Unit.Price price = null;
        List<Product.Unit.Price> priceList = unit.priceList;
        if (priceList != null && priceList.size() > priceIndex) {
            price = unit.priceList.get(priceIndex);
        }
        // A zero factor is treated as 1 so a missing ratio never turns the price into zero.
        zoomFactor = zoomFactor == 0 ? 1 : zoomFactor;
        if ((product.productStatus & 0x80L) == 0L) {
            // With status bit 0x80 clear a single price shows; for example a price of 12.5 with
            // factor 2 shows 25 at the given precision.
            double zoomedPrice = price != null ? DoubleUtil.multiply2(price.price, zoomFactor) : 0;
            binding.tvPrice.setText(NumberFormatUtils.formatPrice(zoomedPrice, pricePrecision));
        } else {
            if (price != null) {
                String priceStr;
                //如果最大值和最小值相等的话,就直接显示最小值
                if (price.minPrice != price.maxPrice) {
                    String minStr = NumberFormatUtils.formatNumber(DoubleUtil.multiply2(price.minPrice, zoomFactor), pricePrecision);
                    String maxStr = NumberFormatUtils.formatNumber(DoubleUtil.multiply2(price.maxPrice, zoomFactor), pricePrecision);
                    priceStr = String.format("%s%s~%s", LanguageUtils.getCurrencySymbol(), minStr, maxStr);
                } else {
                    priceStr = NumberFormatUtils.formatPrice(DoubleUtil.multiply2(price.minPrice, zoomFactor), pricePrecision);
                }
                binding.tvPrice.setText(priceStr);
            } else {
                // A null price in range mode is formatted at precision 0, not at the corp
                // precision.
                binding.tvPrice.setText(NumberFormatUtils.formatPrice(0.0, 0));
            }
        }
        String unitNameStr = !TextUtils.isEmpty(unit.unitName) ? String.format("/%s", unit.unitName) : "";
        // 商品单位
        binding.tvPriceUnit.setText(unitNameStr);
        return price;
    }

    /**
     * 更新上一次价格
     *
     * @param productExtend
     */
    public void updateLastPrice(ProductExtend productExtend, int mode, int corpPricePrecision, int corpQuantityPrecision) {
        ProductLastPrice productLastPrice;
        StockOrderProductLastPrice stockOrderProductLastPrice;
        String lastText = "";
        long lastTime = 0;
        switch (mode) {
            case 0:
                productLastPrice = productExtend.productLastPrice;
                if (productLastPrice != null) {
                    binding.llLastPrice.setVisibility(View.VISIBLE);
                    binding.llLastPrice.setOnClickListener(v -> onProductLastPriceClick(productExtend, v));
                    String totalQuantity = ProductUtils.formatProductQuantity(productLastPrice.totalQuantity, productExtend.product, corpQuantityPrecision);
                    // With status bit 0x80 set only the total quantity is shown, dated by the
                    // first SKU entry's time or, when there are none, the sale time.
                    if ((productExtend.product.productStatus & 0x80L) != 0) {
                        lastText = String.format(context.getString(R.string.last_text1), totalQuantity);
                        if (!productLastPrice.skuSales.isEmpty()) {
                            lastTime = productLastPrice.skuSales.get(0).lastPriceTime;
                        } else {
                            lastTime = productLastPrice.saleTime;
                        }
                    } else {
                        lastTime = productLastPrice.saleTime;
                        String priceUnit = !TextUtils.isEmpty(productLastPrice.priceUnitName) ? String.format("/%s", productLastPrice.priceUnitName) : "";
                        lastText = String.format(context.getString(R.string.last_text),
                                NumberFormatUtils.formatNumber(productLastPrice.selectPrice, corpPricePrecision),
                                priceUnit,
                                NumberFormatUtils.formatNumber(productLastPrice.unitQuantity, corpQuantityPrecision),
                                !TextUtils.isEmpty(productLastPrice.unitName) ? productLastPrice.unitName : "",
                                totalQuantity
                        );
                    }

                    binding.tvLastText.setText(String.format("%s %s，%s", context.getString(R.string.last_time1),
                            DateUtils.formatTime(lastTime, "yyyy-MM-dd"), lastText));
                } else {
                    binding.llLastPrice.setVisibility(View.GONE);
                }
                break;
            case 1:
                stockOrderProductLastPrice = productExtend.stockOrderProductLastPrice;
                if (stockOrderProductLastPrice != null) {
                    binding.llLastPrice.setVisibility(View.VISIBLE);
                    // Mode 1 restyles the row blue; mode 0 sets no background, arrow or text
                    // colour.
                    binding.llLastPrice.setBackgroundResource(R.drawable.shape_e2ebff_round_1dp);
                    binding.ivLastArrow.setImageResource(R.mipmap.right_arrow_icon_blue);
                    binding.llLastPrice.setOnClickListener(v -> onStockOrderLastPriceClick(productExtend, v));
                    binding.tvLastText.setTextColor(ContextCompat.getColor(context, R.color.kpBlue));
                    String totalQuantity = ProductUtils.formatProductQuantity(stockOrderProductLastPrice.totalQuantity, productExtend.product, corpQuantityPrecision);
                    if ((productExtend.product.productStatus & 0x80L) != 0) {
                        lastText = String.format(context.getString(R.string.last_text1), totalQuantity);
                        if (!stockOrderProductLastPrice.skuSales.isEmpty()) {
                            lastTime = stockOrderProductLastPrice.skuSales.get(0).lastPriceTime;
                        } else {
                            lastTime = stockOrderProductLastPrice.lastStockTime;
                        }
                    } else {
                        lastTime = stockOrderProductLastPrice.lastStockTime;
                        // Without product permission 32 the text drops the price and shows only
                        // quantity and unit, matching how mode 1 of bindProduct hides the cost.
                        if (PermissionUtils.hasProductPermission(32L)) {
                            lastText = String.format(context.getString(R.string.last_text),
                                    NumberFormatUtils.formatNumber(stockOrderProductLastPrice.price, corpPricePrecision),
                                    !TextUtils.isEmpty(stockOrderProductLastPrice.priceUnitName) ? String.format("/%s", stockOrderProductLastPrice.priceUnitName) : "",
                                    NumberFormatUtils.formatNumber(stockOrderProductLastPrice.lastUnitQuantity, corpQuantityPrecision),
                                    !TextUtils.isEmpty(stockOrderProductLastPrice.lastUnitName) ? stockOrderProductLastPrice.lastUnitName : "", totalQuantity
                            );
                        } else {
                            lastText = String.format(context.getString(R.string.last_text2),
                                    NumberFormatUtils.formatNumber(stockOrderProductLastPrice.lastUnitQuantity, corpQuantityPrecision),
                                    !TextUtils.isEmpty(stockOrderProductLastPrice.lastUnitName) ? stockOrderProductLastPrice.lastUnitName : "", totalQuantity
                            );
                        }
                    }

                    binding.tvLastText.setText(String.format("%s %s，%s", context.getString(R.string.last_time1),
                            DateUtils.formatTime(lastTime, "yyyy-MM-dd"), lastText));
                } else {
                    binding.llLastPrice.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Row taps pass 6 for sale history and 7 for stock-in history as the screen's from_type.
     */
    private void onProductLastPriceClick(ProductExtend productExtend, View view) {
        openLastPriceActivity(productExtend, 6);
    }

    private void onStockOrderLastPriceClick(ProductExtend productExtend, View view) {
        openLastPriceActivity(productExtend, 7);
    }

    private void openLastPriceActivity(ProductExtend productExtend, int from) {
        Activity activity = KpActivityManager.getInstance().getTopActivity();
        Intent intent = new Intent(activity, LastPriceActivity.class);
        // The extras use a deep copy with spec, stock and SKU lists emptied, so the shown product
        // is untouched and less data is serialized into the intent.
        ProductExtend productCopy = SerializeUtils.deepCopy(productExtend);
        //清空副本中的规格、库存和 SKU 数据
        productCopy.product.specDetailList = new ArrayList<>();
        productCopy.product.stocks = new ArrayList<>();
        productCopy.product.productSkuModels = new ArrayList<>();

        intent.putExtra("from_type", from);
        intent.putExtra("productExtend", SerializeUtils.serialize(productCopy));
        activity.startActivity(intent);
    }

    public LinearLayout getLlLastPrice() {
        return binding.llLastPrice;
    }

    public void setLastWorkOrderSummary(String lastWorkOrderSummary) {
        this.lastWorkOrderSummary = lastWorkOrderSummary;
        updateLastWorkOrder();
    }

    public void showProductIndex(Integer productIndex) {
        setProductIndex(productIndex);
    }

    public void setIndex(Integer productIndex) {
        setProductIndex(productIndex);
    }

    public void showProduct(Product product, int mode, int corpPricePrecision, int corpQuantityPrecision) {
        bindProduct(product, mode, corpPricePrecision, corpQuantityPrecision);
    }

    public void setProduct(Product product, int mode, int corpPricePrecision, int corpQuantityPrecision) {
        bindProduct(product, mode, corpPricePrecision, corpQuantityPrecision);
    }

    public void showProductExtend(ProductExtend productExtend, int mode, int corpPricePrecision, int corpQuantityPrecision) {
        updateLastPrice(productExtend, mode, corpPricePrecision, corpQuantityPrecision);
    }

    /**
     * A null, zero or negative index hides the badge; only positive numbers are shown.
     */
    public void setProductIndex(Integer productIndex) {
        if (productIndex != null && productIndex > 0) {
            binding.tvProductIndex.setVisibility(VISIBLE);
            binding.tvProductIndex.setText(String.valueOf(productIndex));
        } else {
            binding.tvProductIndex.setVisibility(GONE);
        }
    }

    private void updateLastWorkOrder() {
        boolean isShowLastWorkOrder = product != null
                && displayMode == 0
                && !TextUtils.isEmpty(lastWorkOrderSummary);
        binding.llLastWorkOrder.setVisibility(isShowLastWorkOrder ? View.VISIBLE : View.GONE);
        binding.tvLastWorkOrder.setText(isShowLastWorkOrder ? lastWorkOrderSummary : "");
    }

    /**
     * Shows a SKU's own unit name beside the price, followed by its packing unit when it has one.
     */
    public void showUnitName(String unitName, String packUnit) {
        binding.tvPriceUnit.setText(TextUtils.isEmpty(packUnit) ? unitName : unitName + "(" + packUnit + ")");
    }

    public void setPriceText(String price, String priceUnit) {
        //设置为最新报价
        binding.tvPrice.setText(price);
        binding.tvPriceUnit.setText(priceUnit);
        binding.tvPriceType.setText(R.string.last_price);
    }

    private void updatePriceType(Product.Unit unit, int pricePrecision) {
        // With status bit 1024 set the price label always names the price, never the customer tag.
        boolean pricingMethod = product != null && product.checkProductStatus(1024);
        // The pair's first value is the price index and its second the zoom ratio passed to
        // updatePrice.
        Pair indexPair = ProductUtils.getPriceIndexAndRatio(unit, pricingMethod);
        Product.Unit.Price price = updatePrice(unit, (Double) indexPair.second, (Integer) indexPair.first, pricePrecision);

        long customerTagId;
        // The customer tag comes from the offline sale once AppConfig is initialized, otherwise
        // from the online shopping cart, so one of them must exist when mode 0 binds.
        if (AppConfig.isInitialized()) {
            customerTagId = DIProvider.getOfflineManager().getSettingsComponent().getOfflineShoppingCart().offlineSaleEntity.customerTagId;
        } else {
            customerTagId = DIProvider.getShopManager().getPurchaseManager().getShoppingCart().customerTagId;
        }

        // A tag id of 0 also falls back to the price name.
        if (pricingMethod || customerTagId == 0) {
            if (price != null) {
                binding.tvPriceType.setText(price.name);
            }
        } else {
            List<CustomerTag> customerList;
            if (AppConfig.isInitialized()) {
                customerList = DIProvider.getOfflineManager().getProfileComponent().getCustomerTags();
            } else {
                customerList = DIProvider.getShopManager().getSaleManager().getCustomerTags();
            }

            boolean find = false;
            if (customerList != null && !customerList.isEmpty()) {
                // The first tag with a matching id names the label; with no match the price name
                // is used, and a null or empty tag list leaves the label unchanged.
                for (CustomerTag customerTag : customerList) {
                    if (customerTagId == customerTag.tagId) {
                        binding.tvPriceType.setText(customerTag.tagName);
                        find = true;
                        break;
                    }
                }
                if (!find && price != null) {
                    binding.tvPriceType.setText(price.name);
                }
                return;
            }
        }

    }

    /**
     * A non-empty URL is loaded as given; otherwise the bound product supplies it, so a product
     * must be bound first.
     */
    public void setImageUrl(String imageUrl) {
        String finalImageUrl = "";
        if (!TextUtils.isEmpty(imageUrl)) {
            finalImageUrl = imageUrl;
        } else {
            //该模式下取商品图片列表的第一张, 没有图片则取视频
            if (displayMode == 8) {
                List<String> allImages = ProductUtils.getProductImages(product);
                // In mode 8 the first product image is used, or the video when there are no
                // images.
                finalImageUrl = allImages.isEmpty() ? product.video : allImages.get(0);
            } else {
                finalImageUrl = product.getFirstImage();
            }
        }
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", finalImageUrl, binding.ivImage);
    }
}
