/*
 * Flattens an order's products into one display list of supplier header rows and product rows, and
 * marks which product rows start a full-reduction activity group. buildDisplayItems works in two
 * passes: the first appends rows in product order and attaches the matching activity and discount
 * detail to each saleProduct, the second walks the finished list carrying the previous activity
 * row's state to set the show flag. Both passes change the passed products' saleProduct objects in
 * place.
 */
package com.cytatix.operator.biz.order;

import com.cytatix.operator.pojo.FullReductionActivity;
import com.cytatix.operator.pojo.FullReductionActivityDetail;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleSubOrder;

import app.logger.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Header rows (kind 0) carry only order and saleSubOrder; product rows (kind 1) also carry
 * productExtend and productIndex.
 */
public class OrderItemBuilder {
    public int kind;           // 0为供应商， 1为商品列表
    public Order order;
    public ProductExtend productExtend;
    public SaleSubOrder saleSubOrder;
    /**
     * Counts product rows since the last new supplier header; products of an already seen supplier
     * continue from the current count, not from that supplier's own count.
     */
    public int productIndex;

    /**
     * 填充集合，将订单里的子订单和商品按顺序填充：
     * 以供应商为展示单位，供应商首次出现时先加入供应商项，再依次加入商品
     *
     * @return 集合
     */
    public static List<OrderItemBuilder> buildDisplayItems(Order order, List<ProductExtend> productList) {
        List<OrderItemBuilder> builders = new ArrayList<>();

        int productIndex = 0;
        for (ProductExtend productExtend : productList) {

            // 操作子订单
            boolean existSupplier = false;
            // Products with no sub-order get no header and keep the running index.
            if (productExtend.saleSubOrder != null) {
                for (OrderItemBuilder builder : builders) {
                    // All earlier rows are searched, not just the last header, so a supplier gets
                    // one header even when its products are not adjacent: suppliers A, A, B, A
                    // give rows A, p0, p1, B, p0, p1, the last A product landing after B's rows.
                    if (builder.kind == 0 && builder.saleSubOrder.supplierCorpId == productExtend.saleSubOrder.supplierCorpId) {
                        existSupplier = true;
                        break;
                    }
                }

                if (!existSupplier) {   // 不存在，那么，新建
                    OrderItemBuilder itemBuilder = new OrderItemBuilder();
                    itemBuilder.kind = 0;
                    itemBuilder.order = order;
                    itemBuilder.saleSubOrder = productExtend.saleSubOrder;
                    builders.add(itemBuilder);
                    // 新供应商下的商品序号从0重新计数
                    productIndex = 0;
                }
            }

            // 操作具体产品
            OrderItemBuilder productBuilder = new OrderItemBuilder();
            productBuilder.kind = 1;
            productBuilder.order = order;
            productBuilder.saleSubOrder = productExtend.saleSubOrder;
            productBuilder.productIndex = productIndex++;
            productBuilder.productExtend = productExtend;
            builders.add(productBuilder);

            // Activity data is attached only when the order lists at least one activity and the
            // product has nonzero activityId and discountId.
            if (productExtend.saleProduct != null) {
                if (order.fullReductionActivityList != null && !order.fullReductionActivityList.isEmpty()) {
                    if (productExtend.saleProduct.activityId != 0 && productExtend.saleProduct.discountId !=0) {
                        Optional<FullReductionActivity> matchedActivity = order.fullReductionActivityList.stream().filter(fullReductionActivity -> matchesActivity(productExtend, fullReductionActivity)).findFirst();
                        // Only the first activity with the matching id is tried; one with no
                        // details is not attached, while one whose details lack the discountId is
                        // attached without a detail.
                        if (matchedActivity.isPresent() && matchedActivity.get().getDiscountDetailList()!=null && !matchedActivity.get().getDiscountDetailList().isEmpty()) {
                            productExtend.saleProduct.setActivity(matchedActivity.get());
                            Optional<FullReductionActivityDetail> matchedDetail = matchedActivity.get().getDiscountDetailList().stream().filter(detail -> matchesActivityDetail(productExtend, detail)).findFirst();
                            if (matchedDetail.isPresent()) {
                                productExtend.saleProduct.setActivityDetail(matchedDetail.get());
                            }
                        }
                    }
                }
            }
        }

        // State of the last activity row in the current run, cleared by any row that is neither an
        // activity row nor a listed gift.
        FullReductionActivity lastActivity = null;
        long lastRuleId = 0;
        List<Long> freeOrderProduct = null;
        // Header rows have no productExtend and so clear the state, so a group never spans two
        // suppliers.
        for (int i = 0; i < builders.size(); i++) {
            OrderItemBuilder item = builders.get(i);
            if (item.productExtend != null && item.productExtend.saleProduct != null) {
                // Product rows without a saleProduct are handled like unrelated products.
                if (item.productExtend.saleProduct.getActivityDetail() != null) {
                    FullReductionActivity activity = item.productExtend.saleProduct.getActivity();
                    // Row 0 is a product only when the first product had no sub-order; otherwise a
                    // header comes first.
                    if (i == 0) {
                        item.productExtend.saleProduct.setShowAct(true);
                    } else if (activity != null) {
                        // Example: P1 (activity 5, group 1), P2 (5, 1), P3 (5, 2) in a row mark P1
                        // as new activity, skip P2 as same group, and mark P3 as group changed.
                        if (lastActivity != null && activity.getActivityId() == lastActivity.getActivityId()) {
                            // 同一订单同一参加活动的一联
                            if (item.productExtend.saleProduct.activityGroupId != lastRuleId) {
                                // setShowAct is only ever called with true here, so unmarked rows
                                // keep whatever flag they already had.
                                item.productExtend.saleProduct.setShowAct(true);
                            }
                        } else {
                            item.productExtend.saleProduct.setShowAct(true);
                        }
                    }
                    lastRuleId = item.productExtend.saleProduct.activityGroupId;
                    freeOrderProduct = item.productExtend.saleProduct.activitySaleProductIds;
                    lastActivity = activity;
                    // Skipping the reset lets the next row compare against this one.
                    continue;
                } else if (item.productExtend.saleProduct.activityFreeProduct == 1 && freeOrderProduct != null) {
                    // A gift whose saleProductId is in the previous activity row's list keeps the
                    // state, so a following row of that same group is not marked again.
                    if (!freeOrderProduct.isEmpty() && freeOrderProduct.contains(item.productExtend.saleProduct.saleProductId)) {
                        AppLog.logInfo("kpdev", "本商品包含在赠送货品列表里");
                        continue;
                    }
                }
            }
            // Reached by headers, plain products and unlisted gifts, so the next row that has an
            // activity is marked.
            freeOrderProduct = null;
            lastActivity = null;
            lastRuleId = 0;
        }
        return builders;
    }

    private static boolean matchesActivity(ProductExtend productExtend, FullReductionActivity fullReductionActivity) {
        // Matching uses activityId alone; the discount is checked afterwards against the matched
        // activity's detail list.
        return fullReductionActivity.getActivityId() == productExtend.saleProduct.activityId;
    }

    private static boolean matchesActivityDetail(ProductExtend productExtend, FullReductionActivityDetail fullReductionActivityDetail) {
        return fullReductionActivityDetail.getDiscountId() == productExtend.saleProduct.discountId;
    }
}
