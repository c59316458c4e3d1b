/*
 * Binds a list of stock orders to RecyclerView rows, each a swipeable card with edit, in-stock,
 * print and cloud-print actions. The adapter holds the list, the search term, the amount flag and
 * the money and quantity scales, and hands all of them to OrderViewHolder.bindOrder on every bind.
 * bindOrder stores the order, fills texts and colors, and sets each view's visibility from the
 * order's status, tag and flag bits, permission checks and shop settings. Taps on row actions go
 * to handleClick, which forwards edit and in-stock to the shared item listener, starts printing
 * for the two print actions, then closes the swipe menu.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

public class StockOrderListAdapter extends BaseRvAdapter<StockOrderListAdapter.OrderViewHolder> {
    private Context context;
    /**
     * Kept by reference, so changes made to this list by the caller show up after a notify call;
     * may be null, which getItemCount treats as empty.
     */
    private List<StockOrder> orders;
    /**
     * When false, money and debt texts are blanked and the supplier line shows the total quantity
     * instead of the supplier.
     */
    private boolean showAmount;
    private String searchContent;
    /**
     * Both scales stay 0 until setScale is called, so numbers are formatted with scale 0 until
     * then.
     */
    private int moneyScale;
    private int qtyScale;

    StockOrderListAdapter(Context context, List<StockOrder> orders, boolean showAmount) {
        this.orders = orders;
        this.context = context;
        this.searchContent = "";
        this.showAmount = showAmount;
    }

    /**
     * Only stores the term and does not redraw; rows pick it up on their next bind, so the caller
     * must refresh the list itself.
     */
    void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * Redraws every row because both scales feed into texts built inside bindOrder.
     */
    void setScale(int moneyScale, int qtyScale) {
        this.moneyScale = moneyScale;
        this.qtyScale = qtyScale;
        notifyDataSetChanged();
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_of_stockorder, parent, false);
    }

    @Override
    protected OrderViewHolder createViewHolder(View view, int viewType) {
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // All adapter state is passed on each bind, since holders are static and keep no reference
        // to the adapter.
        holder.bindOrder(orders.get(position), showAmount, qtyScale, context, searchContent, moneyScale);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with a null list.
        return orders != null ? orders.size() : 0;
    }

    /**
     * Holders are recycled, so bindOrder sets every view's visibility and text in both branches; a
     * branch that skipped one would leave the previous order's state on screen.
     */
    public static class OrderViewHolder extends BaseViewHolder {
        /**
         * Set by bindOrder and read by handleClick, so the print actions always use the order last
         * bound to this row.
         */
        private StockOrder order;

        TextView supplierInfo;
        TextView debt;
        TextView orderTime;
        TextView money;
        TextView orderNumber;
        TextView remark;
        LinearLayout printLayout;
        LinearLayout servicePrintLayout;
        LinearLayout inStockLayout;
        TextView orderType;
        SwipeMenuLayout swipeLayout;
        ImageView completedIcon;
        LinearLayout editLayout;
        TextView warehouseName;
        TextView printNumber;
        TextView quantity;
        View remarkView;
        TextView supplierMark;
        TextView workOrderNum;

        OrderViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
            bindClicks(itemView);
        }

        /**
         * All four actions share one handler, which tells them apart by view id.
         */
        private void bindClicks(View itemView) {
            inStockLayout.setOnClickListener(this::handleClick);
            printLayout.setOnClickListener(this::handleClick);
            editLayout.setOnClickListener(this::handleClick);
            servicePrintLayout.setOnClickListener(this::handleClick);
        }

        private void bindViews(View itemView) {
            supplierInfo = (TextView) itemView.findViewById(R.id.tv_supplier_info);
            debt = (TextView) itemView.findViewById(R.id.tv_debt);
            orderTime = (TextView) itemView.findViewById(R.id.tv_order_time);
            money = (TextView) itemView.findViewById(R.id.tv_money);
            orderNumber = (TextView) itemView.findViewById(R.id.tv_order_number);
            remark = (TextView) itemView.findViewById(R.id.tv_remark);
            printLayout = (LinearLayout) itemView.findViewById(R.id.ll_print);
            servicePrintLayout = (LinearLayout) itemView.findViewById(R.id.ll_service_print);
            inStockLayout = (LinearLayout) itemView.findViewById(R.id.ll_in_stock);
            orderType = (TextView) itemView.findViewById(R.id.tv_order_type);
            warehouseName = (TextView) itemView.findViewById(R.id.tv_warehouse_name);
            swipeLayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipe_layout);
            completedIcon = (ImageView) itemView.findViewById(R.id.iv_completed);
            editLayout = (LinearLayout) itemView.findViewById(R.id.ll_edit);
            printNumber = itemView.findViewById(R.id.tv_print_number);
            quantity = itemView.findViewById(R.id.tv_quantity);
            remarkView = itemView.findViewById(R.id.view_remark);
            supplierMark = itemView.findViewById(R.id.tv_supplier_mark);
            workOrderNum = itemView.findViewById(R.id.tv_work_order_num);
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }

        public void handleClick(View view) {
            int id = view.getId();
            switch (id) {
                // Edit and in-stock both go to the same listener with the row position; the
                // listener gets the clicked view, so it can tell the two apart by its id.
                case R.id.ll_edit:
                case R.id.ll_in_stock:
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, getAdapterPosition());
                    }
                    break;
                case R.id.ll_print:
                    PrintEntryActivity.startStockOrderPrintSimple(getContext(), order,false);
                    break;
                case R.id.ll_service_print:
                    PrintEntryActivity.startStockOrderCloudPrintSimple(getContext(), order.orderId,true);
                    break;
                default:
                    break;
            }
            // Runs after every branch, including unknown ids, so the swipe menu always closes
            // after a tap.
            swipeLayout.smoothClose();
        }

        public void bindOrder(StockOrder order, boolean showAmount, int qtyScale, Context context,
                              String searchContent, int moneyScale) {
            this.order = order;
            // Bit 0x10 of orderFlag controls both the supplier mark and whether editing is offered
            // further down.
            boolean isSupplierOpenWx =(order.orderFlag& 0x10L)!=0;
            AuthorityUtils.applyVisibility(View.INVISIBLE, 32L, money, debt);
            // With showAmount false the money text is an empty string, not hidden, so the row
            // layout keeps its space.
            money.setText(showAmount ? NumberFormatUtils.formatNumber(order.payableAmount, moneyScale) : "");
            supplierInfo.setText(showAmount ? order.getSupplier()
                    : String.format(context.getString(R.string.total_number_format), NumberFormatUtils.formatNumber(order.quantity,
                            qtyScale)));
            orderTime.setText(DateUtils.formatRelativeTime(order.createTime));
            String followerName = String.format(context.getString(R.string.space_format), order.orderNo, order.followerName);
            // The order number is shown alone when there is no follower name; otherwise both are
            // joined through the space_format string.
            orderNumber.setText(TextUtils.isEmpty(order.followerName) ? order.orderNo : followerName);
            if (TextUtils.isEmpty(order.remark)) {
                remark.setVisibility(View.GONE);
                remarkView.setVisibility(View.GONE);
            } else {
                remark.setVisibility(View.VISIBLE);
                remarkView.setVisibility(View.VISIBLE);
                remark.setText(order.remark);
            }
            supplierMark.setVisibility(isSupplierOpenWx ? View.VISIBLE : View.GONE);
            // Highlighting runs after the three texts are set, so it works on the text set above.
            TextInputHelper.highlightKeyword(supplierInfo, searchContent);
            TextInputHelper.highlightKeyword(remark, searchContent);
            TextInputHelper.highlightKeyword(orderNumber, searchContent);
            // The debt line shows only when bit 1 of orderTag is set, the order is not invalid
            // (status 2) and the permission check passes; otherwise it shows the no-debt text in
            // green.
            if ((order.orderTag & 1) != 0 && order.orderStatus != 2 &&
                    AuthorityUtils.hasProductPermission(32L)) {
                debt.setTextColor(context.getResources().getColor(R.color.kpRed));
                String debtMes;
                // Example: payable 120 and paid 100 give a debt of 20; payable 80 and paid 100
                // give a refund of 20; equal amounts fall to the refund branch with 0.
                if (order.payableAmount > order.realPayAmount) {
                    debtMes = String.format(context.getString(R.string.order_debt_format), NumberFormatUtils.formatNumber
                            ((order.payableAmount - order.realPayAmount), moneyScale));
                } else {
                    debtMes = String.format(context.getString(R.string.wait_refund), NumberFormatUtils.formatNumber
                            ((order.realPayAmount - order.payableAmount), moneyScale));
                }
                debt.setText(showAmount ? debtMes : "");
            } else {
                debt.setTextColor(context.getResources().getColor(R.color.kpGreen));
                debt.setText(R.string.no_debt);
            }
            // Example: a warehouse name "CentralDepot" has 12 characters, so "Cent" is passed to
            // dot_format; a name of 4 characters or fewer is shown as is.
            if (DIProvider.getShopManager().getSaleManager().hasMultipleWarehouses() && !TextUtils.isEmpty(order.warehouseName)) {
                warehouseName.setVisibility(View.VISIBLE);
                warehouseName.setText(this.order.warehouseName.length() > 4 ? String.format(getContext().getString
                                (R.string.dot_format),
                        this.order.warehouseName.substring(0, 4)) : this.order.warehouseName);
            } else {
                warehouseName.setVisibility(View.GONE);
            }

            // Edit is offered only for unfinished orders (status 0) without bit 0x10 set, and only
            // when the permission check passes.
            int visibility = (!isSupplierOpenWx&&order.orderStatus == 0 &&
                    AuthorityUtils.hasOtherCommonPermission(1L)) ?
                    View.VISIBLE : View.GONE;
            editLayout.setVisibility(visibility);
            printLayout.setVisibility(order.orderStatus == 2 ? View.GONE : View.VISIBLE);
            this.servicePrintLayout.setVisibility(order.orderStatus == 2 ? View.GONE : View.VISIBLE);
            // Reset to hidden on every bind; only the status 0 branch below may show it again, so
            // a recycled row never keeps a stale in-stock button.
            inStockLayout.setVisibility(View.GONE);

            // 打印次数
            if (order.printCount == 0) {
                printNumber.setText(R.string.unprinted);
                printNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF9800));
            } else {
                printNumber.setText(String.format(getContext().getString(R.string.have_to_print_format),order.printCount));
                printNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
            }
            String orderQuantity = String.format("%s%s", context.getString(R.string.total), NumberFormatUtils.formatNumber
                    (order.quantity, moneyScale));
            // The gift quantity is appended after a comma only when the setting is on and the
            // order has a nonzero gift quantity.
            if (DIProvider.getSettingsHelper().isShowGiftQuantity() && order.freeProductQuantity != 0) {
                orderQuantity = String.format("%s,%s", orderQuantity,
                        String.format("%s%s", context.getString(R.string.include_gift),
                                NumberFormatUtils.formatNumber(order.freeProductQuantity, moneyScale)));
            }
            quantity.setText(orderQuantity);
            // 0: unfinished, 1: completed, 2: invalid
            switch (order.orderStatus) {
                case 0:
                    supplierInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    money.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    orderType.setVisibility(View.VISIBLE);
                    completedIcon.setVisibility(View.INVISIBLE);
                    // In-stock is shown only if the permission check passes and the order's
                    // warehouse id matches one in the list returned by getWarehouses(true); the
                    // loop stops at the first match.
                    if (AuthorityUtils.isOrderAllowed(64L)) {
                        List<Warehouse> warehouses = DIProvider.getShopManager().getSaleManager().getWarehouses(true);
                        for (Warehouse warehouse : warehouses) {
                            if (warehouse.warehouseId == this.order.warehouseId) {
                                inStockLayout.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                    if (order.quantityRealAbs != 0) {
                        // Percentage of quantity already stocked, clamped to at least 1. Example:
                        // 50 of 200 gives 25; 3 of 400 gives 0.75, which is raised to 1 so a
                        // started order never reads 0.
                        double type = DoubleUtil.divide2(DoubleUtil.multiply2(100.0, order.quantityRealAbs),
                                order.quantityAbs);
                        type = type < 1 ? 1 : type;
                        orderType.setText(String.format(getContext().getString(R.string.instock_ratio_format),
                                NumberFormatUtils.formatDecimal(type, 2)));
                    } else {
                        // A quantityRealAbs of 0 means nothing is stocked yet, so the pending text
                        // replaces the ratio; this check also keeps a zero value out of the
                        // division.
                        orderType.setText(getContext().getText(R.string.order_pending_stock));
                    }
                    orderType.setTextColor(ContextCompat.getColor(getContext(), R.color.color_48587A));
                    orderType.setBackgroundResource(R.drawable.shape_4af1ff_round_2dp);
                    break;
                case 1:
                    supplierInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    money.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    // Completed orders hide the type label and show the completed icon in its
                    // place.
                    orderType.setVisibility(View.GONE);
                    completedIcon.setVisibility(View.VISIBLE);
                    completedIcon.setImageResource(R.mipmap.order_completed);
                    break;
                case 2:
                    supplierInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
                    money.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
                    orderType.setVisibility(View.VISIBLE);
                    completedIcon.setVisibility(View.INVISIBLE);
                    orderType.setText(getContext().getText(R.string.order_invalid));
                    orderType.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
                    orderType.setBackgroundResource(R.drawable.shape_eaf1ff_round_2dp);
                    // Clears the debt text set earlier for invalid orders; those fell to the green
                    // no-debt branch above, so the line ends up empty.
                    debt.setText("");
                    break;
                default:
                    break;
            }
            // Runs after the status switch, so for work orders it can override the label and icon
            // chosen there.
            if(this.order.isWorkOrder()) {
                // When bit 0x80 of orderFlag is set and the order is not invalid, the urgent icon
                // replaces both the type label and the completed icon.
                if((this.order.orderFlag&0x80L) !=0 &&order.orderStatus != 2){
                    orderType.setVisibility(View.GONE);
                    completedIcon.setVisibility(View.VISIBLE);
                    completedIcon.setImageResource(R.mipmap.ic_urgent1);
                }
                String customOrderNo = "";
                if (this.order.orderExtend != null && !TextUtils.isEmpty(this.order.orderExtend.customOrderNo)) {
                    customOrderNo = String.format("%s: %s", getContext().getString(R.string.custom_no), this.order.orderExtend.customOrderNo);
                }
                String productionSchedule = "";
                // Example: a percent of 0.456 becomes 45.6, is formatted with 2 decimals, and then
                // gets "%" appended.
                if(this.order.workOrderSum != null && this.order.workOrderSum.percent != null) {
                    productionSchedule = String.format("%s: %s%s", getContext().getString(R.string.production_schedule),
                            NumberFormatUtils.formatNumber(DoubleUtil.multiply2(this.order.workOrderSum.percent, 100.0), 2), "%");
                }
                if (TextUtils.isEmpty(customOrderNo) && TextUtils.isEmpty(productionSchedule)) {
                    workOrderNum.setVisibility(View.GONE);
                } else {
                    workOrderNum.setVisibility(View.VISIBLE);
                    // With both parts present they are joined by three spaces; with one present
                    // only that part is shown.
                    workOrderNum.setText(TextUtils.isEmpty(customOrderNo) || TextUtils.isEmpty(productionSchedule) ? TextUtils.isEmpty(customOrderNo) ? productionSchedule : customOrderNo : customOrderNo + "   " + productionSchedule);
                    printNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
                }
            } else {
                // Non-work orders always hide this line, so a recycled row that showed a work
                // order's numbers is cleared.
                workOrderNum.setVisibility(View.GONE);
            }
        }
    }

}
