/*
 * Shows a list of orders as swipeable rows: each holder builds a title, customer, time, amount,
 * debt, store and remark line, then picks a status badge and which swipe buttons to show. The
 * adapter owns the shared display inputs (search keyword, decimal places, click listener) and
 * hands them to each holder on every bind, so changing them takes effect only as rows are rebound.
 * Bit flags on the order (orderTag, orderStatus) and permission and feature checks in ViewUtils
 * decide colours and button visibility. In a row, print is handled in place, while out-stock and
 * edit are passed to the adapter's listener with the row position.
 */
package com.cytatix.operator.biz.order.orderlist;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BaseRecyclerAdapter;
import com.cytatix.operator.widget.ItemClickListener;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

public class OrderListAdapter extends BaseRecyclerAdapter {

    /**
     * Held by reference as passed in, so changes made by the caller show up on the next bind; a
     * null list yields zero rows.
     */
    private List<Order> orders;
    private String keyword;
    private Context context;
    /**
     * Digits passed to MoneyFormatter for the amount and the debt text of every row.
     */
    private int decimalPlaces = 2;
    private ItemClickListener itemClickListener;

    @Override
    protected BaseViewHolder onCreateHolder(View view, int index) {
        // Routes the base adapter's holder creation through the overridable createViewHolder
        // below.
        return createViewHolder(view, index);
    }

    OrderListAdapter(Context context, List<Order> orders) {
        this.orders = orders;
        this.context = context;
        keyword = "";
    }

    /**
     * Forces two decimal places and rebinds every row, since each row's money text is formatted at
     * bind time.
     */
    void resetDecimalPlaces(int position) {
        decimalPlaces = 2;
        notifyDataSetChanged();
    }

    protected OrderViewHolder createViewHolder(View view, int index) {
        return new OrderViewHolder(view);
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself; the parent is still
        // passed so the layout params of the row root apply.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_of_order, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOrder((OrderViewHolder) holder, position);
    }


    public void bindOrder(OrderViewHolder holder, int position) {
        // Assigned on every bind so that a recycled holder always carries the adapter's current
        // listener, even one set after the holder was created.
        holder.itemClickListener = itemClickListener;
        holder.bind(orders.get(position), context, keyword, decimalPlaces);
    }

    @Override
    public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }

    /**
     * Does not notify; rows already shown keep their old highlighting until they are rebound.
     */
    void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Receives the out-stock and edit clicks of the rows, with the row position.
     */
    void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class OrderViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.ll_out_stock)
        LinearLayout llOutStock;
        @BindView(R.id.ll_print)
        LinearLayout llPrint;
        @BindView(R.id.tv_debt)
        TextView tvDebt;
        @BindView(R.id.ll_edit)
        LinearLayout llEdit;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.iv_sent)
        ImageView ivSent;
        @BindView(R.id.tv_store)
        TextView tvStore;
        @BindView(R.id.swipe_layout)
        SwipeMenuLayout swipeLayout;

        /**
         * Row state kept for onViewClick: the print action needs the order and a context long
         * after bind has returned.
         */
        private Order order;
        private Context context;
        private ItemClickListener itemClickListener;

        @Override
        public int getRootViewId() {
            return R.id.root;
        }

        OrderViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and hooks the tv_out_stock, tv_print and tv_edit taps to
            // onViewClick through the generated row binding.
            ButterKnife.bind(this, itemView);
        }

        public void bind(Order order, Context context, String keyword, int decimalPlaces) {
            this.order = order;
            this.context = context;
            // Four cases from two tests: cloud source (source == 2) and whether orderNum is empty.
            // In all four, followName is replaced by "" when it is non-empty and permission 1 is
            // missing, and kept as is otherwise. For example, source 2 with an order number and no
            // permission 1 formats space_format1 with the number, the cloud label and "".
            String orderName = "";
            if (order.source == 2 && TextUtils.isEmpty(order.orderNum)) {
                orderName = String.format(context.getString(R.string.space_format), this.context.getString(R.string.cloud_order), !TextUtils.isEmpty(order.followName) && !ViewUtils.hasPermission(1L) ? "" : order.followName);
            } else if (order.source == 2 && !TextUtils.isEmpty(order.orderNum)) {
                orderName = String.format(context.getString(R.string.space_format1), order.orderNum, this.context.getString(R.string.cloud_order), !TextUtils.isEmpty(order.followName) && !ViewUtils.hasPermission(1L) ? "" : order.followName);
            } else if (order.source != 2 && TextUtils.isEmpty(order.orderNum)) {
                orderName = !TextUtils.isEmpty(order.followName) && !ViewUtils.hasPermission(1L) ? "" : order.followName;
            } else if (order.source != 2 && !TextUtils.isEmpty(order.orderNum)) {
                orderName = String.format(context.getString(R.string.space_format), order.orderNum, !TextUtils.isEmpty(order.followName) && !ViewUtils.hasPermission(1L) ? "" : order.followName);
            }
            tvOrderNumber.setText(orderName);
            // Shows the time of the last status change, not the creation time, at minute
            // precision.
            tvOrderTime.setText(DateUtils.formatTime(order.completeStatusTime, "yyyy-MM-dd HH:mm"));
            // With a company, the name and company are joined by the dot2 format; without one,
            // only the customer name is shown.
            tvCustomerName.setText(TextUtils.isEmpty(order.customerCompany) ? order.customerName : String.format(context.getString(R.string.dot2), order.customerName, order.customerCompany));

            tvMoney.setText(MoneyFormatter.format(order.receivable, decimalPlaces));
            // Bit 2 of orderTag marks an order that is still owed. For example, receivable 120.5
            // and received 100 give a debt of 20.5, formatted to decimalPlaces and put into
            // order_debt_format in red.
            if ((order.orderTag & 2) != 0) {
                tvDebt.setTextColor(this.context.getResources().getColor(R.color.red));
                double debt = order.receivable - order.received;
                tvDebt.setText(String.format(this.context.getString(R.string.order_debt_format), MoneyFormatter.format(debt, decimalPlaces)));
            } else {
                tvDebt.setTextColor(this.context.getResources().getColor(R.color.green_2F));
                tvDebt.setText(R.string.no_debt);
            }

            // The store tag appears only for multi-store accounts with a store name. Names longer
            // than four characters are cut to their first four and wrapped in dot_format, so
            // "Central Market" shows as "Cent" in that format.
            if (!TextUtils.isEmpty(order.storeName) && ManagerRegistry.getInstance().getSaleManager().isMultiStore()) {
                tvStore.setVisibility(View.VISIBLE);
                tvStore.setText(order.storeName.length() > 4 ? String.format(getContext().getString(R.string.dot_format), order.storeName.substring(0, 4)) : order.storeName);
            } else {
                tvStore.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(order.remark)) {
                tvRemark.setVisibility(View.GONE);
            } else {
                tvRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(order.remark);
            }

            // 高亮关键字
            EditTextUtils.highlight(tvRemark, keyword);
            EditTextUtils.highlight(tvOrderNumber, keyword);
            EditTextUtils.highlight(tvCustomerName, keyword);

            // The invalid bit (8) is tested before the draft bit (1), so an order with both flags
            // shows as invalid. Each branch sets the colours and visibilities it depends on,
            // because a recycled holder keeps the previous row's state.
            if ((order.orderStatus & 8) != 0) { // 无效单
                tvCustomerName.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_7F));
                tvMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_7F));
                tvDebt.setText("");
                tvDebt.setVisibility(View.INVISIBLE);
                llOutStock.setVisibility(View.GONE);
                llPrint.setVisibility(View.GONE);
                llEdit.setVisibility(View.GONE);
                ivSent.setVisibility(View.GONE);
                tvOrderType.setVisibility(View.VISIBLE);
                tvOrderType.setText(R.string.order_invalid);
                tvOrderType.setTextColor(this.context.getResources().getColor(R.color.gray_7F));
                tvOrderType.setBackgroundResource(R.drawable.shape_of_stock_order_invalid);
            } else if ((order.orderStatus & 1) != 0) {   // 草稿单
                tvCustomerName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tvMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tvDebt.setText("");
                tvDebt.setVisibility(View.INVISIBLE);
                llOutStock.setVisibility(View.GONE);
                llPrint.setVisibility(View.VISIBLE);
                // A draft can be printed, and can be edited only with permission 32; it never
                // offers out-stock or a debt line.
                llEdit.setVisibility(ViewUtils.hasPermission(32L) ? View.VISIBLE : View.GONE);
                ivSent.setVisibility(View.GONE);
                tvOrderType.setVisibility(View.VISIBLE);
                tvOrderType.setText(R.string.order_draft);
                tvOrderType.setTextColor(this.context.getResources().getColor(R.color.green_2F));
                tvOrderType.setBackgroundResource(R.drawable.bg_green_rad2);
            } else {

                tvCustomerName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tvMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tvDebt.setVisibility(View.VISIBLE);

                // 满足条件才显示出库
                if (ManagerRegistry.getInstance().getSaleManager().getCorporation().isUltimate() && order.deliveryStatus == 0 && order.deliveryType == 0L && ViewUtils.isFunctionEnabled(256L) && ViewUtils.isFunctionEnabled(512L)) {
                    llOutStock.setVisibility(View.VISIBLE);
                } else {
                    llOutStock.setVisibility(View.GONE);
                }

                llPrint.setVisibility(View.VISIBLE);

                // 是否可编辑
                boolean editable = ViewUtils.hasPermission(4L) && (order.source == 2 || (order.source == 1 && ViewUtils.hasPermission(32L)));
                llEdit.setVisibility(editable ? View.VISIBLE : View.GONE);

                switch (order.deliveryStatus) {
                    case 0:
                        ivSent.setVisibility(View.GONE);
                        tvOrderType.setVisibility(View.VISIBLE);
                        tvOrderType.setText(R.string.delivery_wait);
                        tvOrderType.setTextColor(this.context.getResources().getColor(R.color.orange_FF8200));
                        tvOrderType.setBackgroundResource(R.drawable.bg_orange_d3_rad2);
                        break;
                    case 1:
                        ivSent.setVisibility(View.GONE);
                        tvOrderType.setVisibility(View.VISIBLE);
                        // The ratio is scaled to percent and truncated, not rounded: 0.456 becomes
                        // 45.6 and is shown as 45.
                        tvOrderType.setText(String.format(this.context.getString(R.string.delivery_ratio_format), String.valueOf((int) (order.deliveryRatio * 100.0))));
                        tvOrderType.setTextColor(this.context.getResources().getColor(R.color.orange_FF8200));
                        tvOrderType.setBackgroundResource(R.drawable.bg_orange_d3_rad2);
                        break;
                    case 2:
                        ivSent.setVisibility(View.VISIBLE);
                        tvOrderType.setVisibility(View.GONE);
                        // A fully delivered order of delivery type 1 loses its edit button even if
                        // the permission check above allowed it.
                        if (order.deliveryType == 1L) {
                            llEdit.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }

        @OnClick
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.tv_print:
                    // 调起小票打印
                    PrintEntryActivity.startOrderPrintByOrderSimple(context, order, false);
                    swipeLayout.closeMenu();
                    break;
                case R.id.tv_out_stock:
                    if (itemClickListener != null) {
                        // getAdapterPosition gives the row's current position in the adapter,
                        // which can be RecyclerView.NO_POSITION while a layout is pending. The
                        // listener tells out-stock from edit by the view's id.
                        itemClickListener.onItemClick(view, getAdapterPosition());
                    }

                    // The swipe menu is closed even when no listener is set, so the row always
                    // slides back after a tap.
                    swipeLayout.closeMenu();
                    break;
                case R.id.tv_edit:
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, getAdapterPosition());
                    }
                    swipeLayout.closeMenu();
                    break;
            }
        }
    }
}
