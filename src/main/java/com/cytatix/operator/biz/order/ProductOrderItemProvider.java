/*
 * Binds one product line of an order detail list into a recycled row view: image, position number,
 * promotion banner, spec, storage location, cost and margin, sale price and discount, quantities,
 * stock exclusion, combo tag, remark, work-order progress and supplier name. convert forwards each
 * item to bindProductView with the provider's showSent, hideCost and showCostPrice fields, and the
 * setters at the end change those fields for later binds. Corporate settings and decimal scales
 * are read once when the provider is built. Permissions and the work-order switch are queried
 * again on every bind. Most optional views are set shown or hidden on each bind, so a reused row
 * does not keep the previous item's state.
 */
package com.cytatix.operator.biz.order;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.AttrBean;
import com.cytatix.operator.pojo.FullReductionActivity;
import com.cytatix.operator.pojo.FullReductionActivityDetail;
import com.cytatix.operator.pojo.FullReductionActivityGroup;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SupplierFlagUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.HintPopup;

import java.util.List;

import kotlin.Triple;

import image.ImageLoadManager;

/**
 * Serves rows of view type 1 with the item_of_order_detail_product layout; the reverse-numbering
 * cache in reverseSort is its only state that bindProductView writes.
 */
public class ProductOrderItemProvider extends BaseItemProvider<OrderItemBuilder, BaseViewHolder> {

    /**
     * Set only as a side effect of the showSupplierAttr initializer below; it gates the whole
     * work-order section of bindProductView.
     */
    private boolean hasMinorWorkOrder;
    /**
     * Field initializers run in declaration order, so this expression also assigns
     * hasMinorWorkOrder. The supplier line needs that corporate flag and the supplier-view
     * permission, and both stay fixed for this provider's lifetime.
     */
    private final boolean showSupplierAttr = (hasMinorWorkOrder = CorpSettingUtils.getCorpInfo().isHasMinorWorkOrder()) && AuthorityUtils.canViewProductSupplier();

    /**
     * Null until the first bind that has an order while reverse numbering is enabled; it is then
     * taken from that order's tag bit 0x400 and reused for every later row.
     */
    private Boolean reverseSort = null;
    /**
     * Bit 0x1000 of the sale-order flag turns on the numbering choice driven by reverseSort.
     */
    private final boolean enableReverseNumbering = (CorpSettingUtils.getCorpSettingRead().getSaleOrderFlag() & 0x1000L) != 0L;

    /**
     * Decimal counts passed to MoneyFormatter: this one for money values, the next one for
     * quantities.
     */
    private final int priceScale = CorpSettingUtils.getCorpAttrCount();
    private final int quantityScale = CorpSettingUtils.getProductSettingCount();

    /**
     * Defaults used by convert; inside bindProductView, showSent and hideCost are shadowed by
     * parameters of the same name, so only the passed values count there.
     */
    private boolean showSaleDetail = true, showSent = false, hideCost = false, showCostPrice = true;

    /**
     * Builds the gift text for the tier at index in the activity's discount list. text is the
     * already formatted threshold, and isDeduct picks the amount-threshold string family (true) or
     * the quantity-threshold family (false).
     */
    private String buildGiftText(FullReductionActivity activity, int index, String text, boolean isDeduct) {
        List<FullReductionActivityDetail> details = activity.getDiscountDetailList();
        FullReductionActivityDetail detail = details.get(index);

        int freeType = detail.getFreeType();
        int currentFreeCount = detail.getCurrentFreeCount();

        // Free types 1 and 2 name a specific gift: 1 picks the goods-gift wording and 2 the other
        // wording. A positive currentFreeCount goes in as a second format argument; otherwise the
        // no-count string takes the threshold alone.
        if (freeType == 1 || freeType == 2) {
            // 送指定
            boolean isGiftGoods  = freeType == 1 ? true : false;
            if (isDeduct) {
                if (currentFreeCount > 0) {
                    return String.format(mContext.getString(isGiftGoods ? R.string.act_gift : R.string.act_gift_other), text, currentFreeCount);
                } else {
                    return String.format(mContext.getString(isGiftGoods ? R.string.act_gift_no_count : R.string.act_gift_other_no_count), text);
                }
            } else {
                if (currentFreeCount > 0) {
                    return String.format(mContext.getString(isGiftGoods ? R.string.act_gift_quantity : R.string.act_gift_quantity_other), text, currentFreeCount);
                } else {
                    return String.format(mContext.getString(isGiftGoods ? R.string.act_gift_quantity_no_count : R.string.act_gift_quantity_other_no_count), text);
                }
            }
        } else {
            // 送任意
            if (activity.getBuyMoreFlag() == 1 || details.size() == 1) {
                // With buy-more on or only one tier, no tier label is needed; otherwise the tier
                // gets a label, e.g. index 1 gives "B".
                return String.format(mContext.getString(isDeduct ? R.string.act_gift_any : R.string.act_gift_quantity_any), text);
            } else {
                return String.format(mContext.getString(isDeduct ? R.string.act_gift_category : R.string.act_gift_quantity_category), text, indexLabel(index));
            }
        }
    }

    /**
     * Maps a tier index to a letter for the first five tiers and to a 1-based number after that: 0
     * gives "A", 4 gives "E", 5 gives "6". A negative index also falls to the number branch, e.g.
     * -1 gives "0".
     */
    private String indexLabel(int index) {
        final String LABELS = "ABCDE";
        return index >= 0 && index < LABELS.length() ? String.valueOf(LABELS.charAt(index)) : String.valueOf(index + 1);
    }

    /**
     * Pops the hint only when the name is actually cut off in the TextView; the view argument is
     * not read.
     */
    private static void showFullProductName(TextView tvProductName, Product product, View view) {
        if (TextInputHelper.isEllipsized(tvProductName)) {
            HintPopup.showHint(tvProductName, product.productName,  false, true);
        }
    }

    /**
     * Always binds as non-POS, using the provider's current flag fields.
     */
    @Override
    public void convert(BaseViewHolder holder,  OrderItemBuilder item, int position) {
        bindProductView(holder, item, showSent, hideCost, false, showCostPrice);
    }

    /**
     * 绑定销售明细数据
     */
    @SuppressLint("StringFormatInvalid")
    public  void bindProductView(BaseViewHolder helper,
                                                         OrderItemBuilder item, boolean showSent,
                                                         boolean hideCost, boolean isPos, boolean isShowCost) {
        // saleProduct carries the line's quantities, prices, promotion and remark; product carries
        // catalog data such as name, images, units and status bits.
        Product product = item.productExtend.product;
        SaleOrderData saleProduct = item.productExtend.saleProduct;
        FrameLayout mask = helper.getView(R.id.ly_mask);
        // Reset first because the row may be recycled; it becomes visible only when the relevant
        // status has bit 8.
        mask.setVisibility(View.GONE);
        // A sub-order with tag 0 is judged by its own status. With no sub-order, or tag 1, the
        // parent order's status is used. Any other tag leaves the mask hidden.
        if (item.saleSubOrder != null && item.saleSubOrder.subOrderTag == 0) {
            if ((item.saleSubOrder.orderStatus & 8) != 0) {
                mask.setVisibility(View.VISIBLE);
            }
        } else if (item.saleSubOrder == null || item.saleSubOrder.subOrderTag == 1) {
            if (item.order != null && (item.order.orderStatus & 8) != 0) {
                mask.setVisibility(View.VISIBLE);
            }
        }
        // 绑定点击事件
        helper.addOnClickListener(R.id.root, R.id.iv_product_image, R.id.tv_combo_detail, R.id.tv_work_order__detail);
        // 商品图片
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", product.getFirstImage(),
                (ImageView) helper.getView(R.id.iv_product_image));

        // 如果有视频素材则显示
        helper.setGone(R.id.iv_video, !TextUtils.isEmpty(product.video));

        // Example: with reverse numbering, productCount 5 shows 5 for productIndex 0 and 1 for
        // productIndex 4. Otherwise index 0 shows 1.
        if (enableReverseNumbering && item.order != null) {
            if (reverseSort == null) {
                reverseSort = (item.order.orderTag & 0x400) != 0;
            }
            if (!reverseSort) {
                helper.setText(R.id.tv_product_sort, String.valueOf(item.order.productCount - item.productIndex));
            } else {
                helper.setText(R.id.tv_product_sort, String.valueOf(item.productIndex + 1));
            }
        } else {
            helper.setText(R.id.tv_product_sort, String.valueOf(item.productIndex + 1));
        }

        // Hidden by default on each bind; it is shown at the end of the block only when a
        // promotion applies and its matched group total is not zero.
        helper.setGone(R.id.ll_activity, false);
        // If any condition fails, the banner stays hidden and its text views keep whatever they
        // held.
        if (item.productExtend.saleProduct.isShowAct() && item.productExtend.saleProduct.getActivity() != null && item.productExtend.saleProduct.getActivityDetail() != null) {
            FullReductionActivity activity = item.productExtend.saleProduct.getActivity();
            TextView tvActTitle = helper.getView(R.id.tv_act_header);
            TextView tvContent = helper.getView(R.id.tv_act_detail);
            TextView tvGroupDiscount = helper.getView(R.id.tv_act_discount);
            StringBuilder builder = new StringBuilder();

            String actContent = "";
            String groupActContent = "";
            boolean discountOverLimit = false;
            int titleResId = 0;
            // With no tier list, titleResId stays 0, so the title, content and group line are all
            // hidden. discountOverLimit stays false, though, so the empty banner is still made
            // visible.
            if (activity.getDiscountDetailList() != null && !activity.getDiscountDetailList().isEmpty()) {
                String everyTimeText = "";
                // Buy-more activities prefix every tier with the every-time wording.
                if (activity.getBuyMoreFlag() == 1) {
                    everyTimeText = mContext.getString(R.string.every_time);
                }
                // Discount type 0 lists reduction tiers, 1 lists discount tiers and 2 lists gift
                // tiers; any other value yields no title and no content.
                if (activity.getDiscountType() == 0) {
                    FullReductionActivityDetail earlyDetail = item.productExtend.saleProduct.getActivityDetail();
                    // Tiers are appended from the last list entry to the first, so they display in
                    // reverse list order. activityType 0 formats the threshold as money with
                    // priceScale; any other value formats it as a quantity with quantityScale.
                    for (int i = activity.getDiscountDetailList().size() - 1; i >= 0; i--) {
                        FullReductionActivityDetail activityDetail = activity.getDiscountDetailList().get(i);
                        if (activity.getActivityType() == 0) {
                            builder.append(everyTimeText + String.format(mContext.getString(R.string.act_deduct),
                                    MoneyFormatter.format(activityDetail.getFullMoney(), priceScale), MoneyFormatter.format(activityDetail.getReductionMoney(), priceScale)));
                        } else {
                            builder.append(everyTimeText + String.format(mContext.getString(R.string.act_deduct_quantity),
                                    MoneyFormatter.format(activityDetail.getFullNumber(), quantityScale), MoneyFormatter.format(activityDetail.getReductionMoney(), priceScale)));
                        }
                    }
                    // The first group whose id equals the line's activityGroupId supplies the
                    // deducted-amount summary; if no group matches, the group line is hidden.
                    for (FullReductionActivityGroup group : activity.getGroupDetails()) {
                        if (item.productExtend.saleProduct.activityGroupId == group.getActivityGroupId()) {
                            groupActContent = mContext.getString(R.string.act_discount_deducted) +
                                    LanguageUtils.getCurrencySymbol() + MoneyFormatter.format(group.getGroupDiscountAmount(), priceScale);
                            // A zero group amount keeps the whole banner hidden, even though its
                            // texts were filled.
                            discountOverLimit = group.getGroupDiscountAmount() == 0 ? true : false;
                            break;
                        }
                    }
                    titleResId = R.string.act_discount_type_1;
                } else if (activity.getDiscountType() == 1) {
                    // Same reverse-order tier loop as above, but each tier shows its discount
                    // value instead of the reduction amount.
                    for (int i = activity.getDiscountDetailList().size() - 1; i >= 0; i--) {
                        FullReductionActivityDetail activityDetail = activity.getDiscountDetailList().get(i);
                        if (activity.getActivityType() == 0) {
                            builder.append(everyTimeText + String.format(mContext.getString(R.string.act_discount),
                                    MoneyFormatter.format(activityDetail.getFullMoney(), priceScale), MoneyFormatter.format(activityDetail.getDiscountMoney(), priceScale)));
                        } else {
                            builder.append(everyTimeText + String.format(mContext.getString(R.string.act_discount_quantity),
                                    MoneyFormatter.format(activityDetail.getFullNumber(), quantityScale), MoneyFormatter.format(activityDetail.getDiscountMoney(), priceScale)));
                        }
                    }
                    for (FullReductionActivityGroup group : activity.getGroupDetails()) {
                        if (item.productExtend.saleProduct.activityGroupId == group.getActivityGroupId()) {
                            groupActContent = mContext.getString(R.string.act_discount_deducted) +
                                    LanguageUtils.getCurrencySymbol() + MoneyFormatter.format(group.getGroupDiscountAmount(), priceScale);
                            discountOverLimit = group.getGroupDiscountAmount() == 0 ? true : false;
                            break;
                        }
                    }
                    titleResId = R.string.act_discount_type_2;
                } else if (activity.getDiscountType() == 2) {
                    titleResId = R.string.act_discount_type_3;
                    // Gift tiers hand their wording to buildGiftText with the tier index i;
                    // activityType 0 passes isDeduct true.
                    for (int i = activity.getDiscountDetailList().size() - 1; i >= 0; i--) {
                        FullReductionActivityDetail activityDetail = activity.getDiscountDetailList().get(i);
                        if (activity.getActivityType() == 0) {
                            builder.append(everyTimeText + buildGiftText(activity, i, MoneyFormatter.format(activityDetail.getFullMoney(), priceScale), true));
                        } else {
                            builder.append(everyTimeText + buildGiftText(activity, i, MoneyFormatter.format(activityDetail.getFullNumber(), quantityScale), false));
                        }
                    }
                    // For gifts the summary shows the group's free product count, and a zero count
                    // hides the banner, as in the money types.
                    for (FullReductionActivityGroup group : activity.getGroupDetails()) {
                        if (item.productExtend.saleProduct.activityGroupId == group.getActivityGroupId()) {
                            groupActContent = mContext.getString(R.string.act_discount_gifted)
                                    + MoneyFormatter.format(group.getGroupFreeProductCount(), quantityScale);
                            discountOverLimit = group.getGroupFreeProductCount() == 0 ? true : false;
                            break;
                        }
                    }
                }
            }

            String title = titleResId != 0 ? mContext.getString(titleResId) : "";


            if (!TextUtils.isEmpty(title)) {
                tvActTitle.setText(title);
                tvActTitle.setVisibility(View.VISIBLE);
            } else {
                tvActTitle.setVisibility(View.GONE);
            }

            // Tier strings were appended with no separator here, so any separator comes from the
            // format strings. One trailing ASCII or full-width semicolon is cut, e.g. "A;B;"
            // becomes "A;B".
            actContent = builder.toString();
            if (actContent.endsWith(";") || actContent.endsWith("；")) {
                actContent = actContent.substring(0, actContent.length() - 1);
            }

            if (!TextUtils.isEmpty(actContent)) {
                tvContent.setText(actContent);
                tvContent.setVisibility(View.VISIBLE);
            } else {
                tvContent.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(groupActContent)) {
                tvGroupDiscount.setText(groupActContent);
                tvGroupDiscount.setVisibility(View.VISIBLE);
            } else {
                tvGroupDiscount.setVisibility(View.GONE);
            }
            if (!discountOverLimit) {
                helper.setVisible(R.id.ll_activity, true);
            }
        }

        TextView tvProductName = helper.getView(R.id.tv_product_name);
        tvProductName.setText(product.productName);
        // The listener is replaced on every bind, so the popup always shows this row's product.
        tvProductName.setOnClickListener((view) -> showFullProductName(tvProductName, product, view));
        // 商品规格
        String productSpec = ProductUtils.getProductAttrsDisplay(product);
        if (TextUtils.isEmpty(productSpec)) {
            helper.setGone(R.id.tv_spec, false);
        } else {
            helper.setGone(R.id.tv_spec, true);
            helper.setText(R.id.tv_spec, productSpec);
        }
        // 商品仓位
        String locationText = CorpSettingUtils.isUltimateDepartment() ?
                ProductUtils.getLocationText(product) : "";
        // The location is computed only for ultimate departments; otherwise the text is cleared
        // and the view hidden.
        if (TextUtils.isEmpty(locationText)) {
            helper.setText(R.id.tv_location, "");
            helper.setGone(R.id.tv_location, false);
        } else {
            helper.setText(R.id.tv_location,
                    String.format("%s: %s", mContext.getString(R.string.storage_location), locationText));
            helper.setGone(R.id.tv_location, true);
        }

        // Cost needs product permission 32 and margin needs order permission 16384. The container
        // shows if either is granted, and hideCost overrides all three views.
        helper.setGone(R.id.tv_cost, !hideCost && AuthorityUtils.hasProductPermission(32L));
        helper.setGone(R.id.tv_gross_margin, !hideCost && AuthorityUtils.isOrderAllowed(16384L));
        helper.setGone(R.id.ll_cost, !hideCost && (AuthorityUtils.hasProductPermission(32L) || AuthorityUtils.isOrderAllowed(16384L)));


        // Only the first detail drives the units, the arrow, the price unit ratio and the discount
        // price name; all details are scanned later for the stock flag.
        SaleOrderData.Detail detail = null;
        if (saleProduct.details != null && !saleProduct.details.isEmpty()) {
            detail = saleProduct.details.get(0);
        }

        String saleUnit = "";
        // 设置销售单位
        if (detail != null) {
            saleUnit = detail.priceUnitName;
            // In POS mode only detail elements show the arrow; otherwise a non-zero batch delivery
            // type also shows it. With no detail, the arrow keeps its prior state.
            if (isPos) {
                helper.setGone(R.id.iv_next, !detail.elements.isEmpty());
            } else {
                helper.setGone(R.id.iv_next, !detail.elements.isEmpty() || saleProduct.batchDeliveryType != 0);
            }
        }
        // 设置成本价
        boolean isSmallUnit = (product.productStatus & 0x80L) != 0;
        // Status bit 0x80 is passed to both the cost and the sale section price lookups. When
        // isShowCost is false, the cost and margin are masked as "****".
        String section = saleProduct.getCostSectionPrice(isSmallUnit, priceScale);
        // 如果销售单位存在则使用销售单位显示
        helper.setText(R.id.tv_cost, TextUtils.isEmpty(saleUnit) ?
                String.format(mContext.getString(R.string.format_cost1), isShowCost ? section : "****") :
                String.format(mContext.getString(R.string.format_cost), isShowCost ? section : "****", saleUnit));
        // 成本毛利
        helper.setText(R.id.tv_gross_margin, String.format(mContext.getString(R.string.profit_format),
                isShowCost ? MoneyFormatter.format(saleProduct.getProductProfit(), priceScale) : "****"));
        // Example: selectPrice 12 and priceUnitRatio 6 give 2, and a cost of 2.5 exceeds it, so
        // the cost turns kpRed; otherwise it uses color_7F7F7F. With no detail the base is 0, so
        // any positive cost is red.
        double saleBasePrice = detail != null ? detail.selectPrice / detail.priceUnitRatio : 0;
        if (saleProduct.cost > saleBasePrice) {
            TextInputHelper.highlightKeywordWithColor((TextView) helper.getView(R.id.tv_cost), section, R.color.kpRed);
        } else {
            TextInputHelper.highlightKeywordWithColor((TextView) helper.getView(R.id.tv_cost), section, R.color.color_7F7F7F);
        }
        helper.setGone(R.id.tv_gift, saleProduct.isFree());

        helper.setGone(R.id.tv_total_label, saleProduct.isMultiPriceDetailMode());

        helper.setText(R.id.tv_price_symbol, LanguageUtils.getCurrencySymbol());
        // 设置销售价格及单位
        String saleUnitPrice = saleProduct.isMultiPriceDetailMode() ? "" : detail != null ? detail.priceUnitName : "";
        // Multi-price detail mode shows the line's total multi-price amount with no unit, and
        // tv_total_label marks it. Otherwise the section unit price is shown, with "/unit"
        // appended when a unit exists.
        helper.setText(R.id.tv_sale_price, saleProduct.isMultiPriceDetailMode() ?
                MoneyFormatter.format(saleProduct.multiPriceProductAmount, priceScale) :
                saleProduct.getSaleSectionPrice(isSmallUnit, priceScale));
        helper.setText(R.id.tv_sale_unit, TextUtils.isEmpty(saleUnitPrice) ? saleUnitPrice : "/" + saleUnitPrice);
        // 设置折扣
        boolean isFeeLevel = saleProduct.multiPriceMode != null && saleProduct.multiPriceMode == 1 && saleProduct.multiPriceDetail != null
                && saleProduct.multiPriceDetail.multiPrices != null && !saleProduct.multiPriceDetail.multiPrices.isEmpty();
        // A fee-level line (multi-price mode 1 with a non-empty price list) never shows the
        // discount badge. Otherwise the badge appears only for a ratio strictly between 0 and 1;
        // e.g. 0.85 is formatted as 85 with two decimals, followed by "%", and all spaces are
        // stripped.
        if (isFeeLevel) {
            helper.setGone(R.id.tv_discount, false);
        } else if (saleProduct.discountRatio < 1 && saleProduct.discountRatio > 0) {
            helper.setGone(R.id.tv_discount, true);
            helper.setText(R.id.tv_discount, mContext.getString(R.string.order_product_discount_format,
                    detail != null ? detail.priceName : "", MoneyFormatter.format(saleProduct.discountRatio * 100, 2), "%").replace(" ", ""));
        } else {
            helper.setGone(R.id.tv_discount, false);
        }

        // The click is registered on every bind, but the view is shown only for fee-level lines.
        helper.setGone(R.id.tv_price_detail, isFeeLevel && !saleProduct.multiPriceDetail.multiPrices.isEmpty());
        helper.addOnClickListener(R.id.tv_price_detail);

        // 设置数量单位
        String quantityUnit = detail != null ? detail.unitName : "";
        // Empty when there is no detail; the same unit is reused in the sent-quantity text, and
        // the auxiliary line below appears only when the product has an auxiliary unit name.
        helper.setText(R.id.tv_quantity_unit, quantityUnit);
        // 设置副单位存在则显示
        if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
            helper.setGone(R.id.tv_sub_unit_number, false);
        } else {
            helper.setGone(R.id.tv_sub_unit_number, true);
            helper.setText(R.id.tv_sub_unit_number,
                    mContext.getString(R.string.stock_count_product_assist_stock,
                            MoneyFormatter.format(saleProduct.totalAuxQty, quantityScale),
                            product.auxiliaryUnitName));
        }
        // 设置数量
        helper.setText(R.id.tv_sale_number, mContext.getString(R.string.stock_order_quantity_number_format,
                MoneyFormatter.format(saleProduct.totalQty, quantityScale)));

        // 设置已发数量
        if (showSent) {
            // With an auxiliary unit, the sent text also carries the auxiliary delivered quantity
            // and unit.
            helper.setGone(R.id.tv_sent, true);
            if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                helper.setText(R.id.tv_sent, mContext.getString(R.string.sent_format,
                        MoneyFormatter.format(saleProduct.realDeliverQuantity, quantityScale), quantityUnit));
            } else {
                helper.setText(R.id.tv_sent, mContext.getString(R.string.sent_format1,
                        MoneyFormatter.format(saleProduct.realDeliverQuantity, quantityScale), quantityUnit,
                        MoneyFormatter.format(saleProduct.realDeliverAuxQuantity, quantityScale), product.auxiliaryUnitName));
            }
        } else {
            helper.setGone(R.id.tv_sent, false);
        }
        // 是否库存
        helper.setGone(R.id.tv_exclude_stock, false);
        // The first detail with excludeStock 1 shows the label, and status bit 4 picks which of
        // the two label strings it uses. The loop condition also guards a null detail list.
        for (int j = 0; saleProduct.details != null && j < saleProduct.details.size(); j++) {
            SaleOrderData.Detail d = saleProduct.details.get(j);
            if (d.excludeStock == 1) {
                helper.setGone(R.id.tv_exclude_stock, true);
                helper.setText(R.id.tv_exclude_stock, (product.productStatus & 4L) == 0 ? R.string.exclude_stock4 : R.string.exclude_stock5);
                break;
            }
        }
        // 是否为特征商品
        helper.setGone(R.id.tv_special, product.checkProductStatus(1024));
        // Status bit 0x40 shows both the combo tag and its clickable detail link.
        if ((product.productStatus & 0x40L) != 0) {
            helper.setGone(R.id.tv_combo, true);
            helper.setGone(R.id.tv_combo_detail, true);
        } else {
            helper.setGone(R.id.tv_combo, false);
            helper.setGone(R.id.tv_combo_detail, false);
        }
        // 如果备注则显示
        if (TextUtils.isEmpty(saleProduct.remark)) {
            helper.setGone(R.id.ll_remark, false);
        } else {
            helper.setGone(R.id.ll_remark, true);
            helper.setText(R.id.tv_remark, saleProduct.remark);
        }
        // Shown only when noMatchProduct is exactly 1.
        helper.setGone(R.id.tv_product_hint,saleProduct.noMatchProduct==1);

        // Work-order views are touched only when the corporate flag was on at construction;
        // otherwise they keep the layout's or a previous bind's state.
        if (hasMinorWorkOrder) {
            // A null answer from the sale manager is treated as disabled.
            Boolean enableOrderWorkOrder = DIProvider.getShopManager().getSaleManager().isOrderWorkOrderEnabled();
            if (enableOrderWorkOrder != null && enableOrderWorkOrder) {
                Triple<String, Double, Double> wip = item.productExtend.getWorkOrderProcess();
                // When the triple's second value is 0 the text is to_be_produced. When the second
                // is non-zero but the third is 0 it is producing. Otherwise the completed text
                // carries the third value as the produced quantity.
                helper.setText(R.id.work_order_progress, wip.getSecond() == 0 ?
                        mContext.getString(R.string.to_be_produced) : wip.getThird() == 0 ?
                        mContext.getString(R.string.producing) : String.format("%s(%s: %s)",
                        mContext.getString(R.string.product_completed),
                        mContext.getString(R.string.total_production_qty),
                        MoneyFormatter.format(wip.getThird(), quantityScale)));
                helper.setGone(R.id.ll_work_order_progress, true);
            } else {
                // In this mode the row appears only with a non-empty work-order list. It shows the
                // third value against the line total, e.g. "3/10", with the first value appended
                // as the current process when present.
                if (item.productExtend.workOrderList!= null && !item.productExtend.workOrderList.isEmpty()) {
                    helper.setGone(R.id.ll_work_order_progress, true);
                    Triple<String, Double, Double> wip = item.productExtend.getWorkOrderProcess();
                    String wipProcess = !TextUtils.isEmpty(wip.getFirst()) ?
                            String.format(", %s: %s", mContext.getString(R.string.current_process), wip.getFirst()) : "";
                    helper.setText(R.id.work_order_progress, String.format("%s: %s/%s%s",
                            mContext.getString(R.string.work_order_progress),
                            MoneyFormatter.format(wip.getThird(), quantityScale),
                            MoneyFormatter.format(saleProduct.totalQty, quantityScale), wipProcess));
                } else {
                    helper.setGone(R.id.ll_work_order_progress, false);
                }
            }
            // In both modes the detail link follows whether the work-order list is non-empty.
            helper.setGone(R.id.tv_work_order__detail, item.productExtend.workOrderList == null || item.productExtend.workOrderList.isEmpty() ? false : true);
        }

        String supplierName = "";
        // The supplier attribute needs a non-empty value; the displayed name goes through maskText
        // with the attribute's flag state.
        if (showSupplierAttr) {
            AttrBean attrBean = product.getSupplierAttrBean();
            if (attrBean != null && !TextUtils.isEmpty(attrBean.getAttrValue())) {
                supplierName = SupplierFlagUtils.maskText(attrBean.getAttrValueName(), SupplierFlagUtils.isAttrFlagged(attrBean), "");
            }
        }

        // An empty name, which includes the case where supplier display is off, hides the line.
        if (TextUtils.isEmpty(supplierName)) {
            helper.setGone(R.id.tv_order_detail_factory, false);
        } else {
            helper.setGone(R.id.tv_order_detail_factory, true);
            helper.setText(R.id.tv_order_detail_factory, String.format(mContext.getString(R.string.factory_format), supplierName));
        }

    }

    /**
     * The multi-type adapter routes rows of type 1 to this provider.
     */
    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_of_order_detail_product;
    }

    /**
     * Takes effect on the next bind through convert; rows already bound are not refreshed here.
     */
    public void setShowCostPrice(boolean show) {
        showCostPrice = show;
    }

    /**
     * Package-private; like setShowSent below, it affects only binds that happen after the call.
     */
    void setHideCost(boolean hideCost) {
        this.hideCost = hideCost;
    }

    void setShowSent(boolean show) {
        showSent = show;
    }

}
