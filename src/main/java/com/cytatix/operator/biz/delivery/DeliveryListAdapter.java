/*
 * RecyclerView adapter for the delivery task list, with two display modes. In mode 1 each row
 * shows a check box whose state comes from selectedIds, keyed by the delivery's task id, and the
 * print and batch actions are hidden. In any other mode the check box is hidden and the actions
 * are shown. Rows show order number and handler, time, customer, optional warehouse, shipped
 * percentage, picker and remark. Tapping an action closes the swipe menu, then either passes a
 * batch tap to the item click listener or opens printing for that single task.
 */
package com.cytatix.operator.biz.delivery;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.Collections;
import java.util.List;

public class DeliveryListAdapter extends BaseRvAdapter<DeliveryListAdapter.DeliveryViewHolder> {

    /**
     * Held by reference and replaced by setDeliveries, which redraws every row; a null list yields
     * zero rows.
     */
    private List<Delivery> deliveries;
    /**
     * Callers fill this through getSelectedIds; the adapter itself only tests whether a task id is
     * a key and clears it in setMode.
     */
    private final LongSparseArray<Long> selectedIds = new LongSparseArray<>();
    /**
     * Read on every bind to decide whether the warehouse name is shown.
     */
    private ManagerRegistry settingManager = DIProvider.getShopManager();
    /**
     * 1 means multi-select; any other value, including the default 0, means normal mode.
     */
    private int mode;

    DeliveryListAdapter() {
    }

    public Delivery getItem(int position) {
        // Returns null when no list is set or the position is at or past the end.
        if (this.deliveries != null && this.deliveries.size() > position) {
            return this.deliveries.get(position);
        } else {
            return null;
        }
    }

    void setDeliveries(List<Delivery> deliveries) {
        this.deliveries = deliveries;
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Switching mode drops any previous selection before the rows are redrawn, so a selection
        // never carries from one mode to the other.
        getSelectedIds().clear();
        notifyDataSetChanged();
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_ship_list_item, parent, false);
    }

    @Override
    protected DeliveryViewHolder createViewHolder(View view, int viewType) {
        return new DeliveryListAdapter.DeliveryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryViewHolder holder, int position) {
        holder.bindDelivery(getItem(position));
    }

    @Override
    public int getItemCount() {
        return this.deliveries != null ? this.deliveries.size() : 0;
    }

    public List<Delivery> getDeliveries() {
        return deliveries;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Returns the live selection map itself, so ids added or removed by callers are what
     * bindDelivery checks.
     */
    LongSparseArray<Long> getSelectedIds() {
        return selectedIds;
    }

    class DeliveryViewHolder extends BaseRvAdapter.BaseViewHolder {

        TextView orderTimeView;
        TextView orderNumberView;
        TextView customerNameView;
        TextView addressView;
        TextView progressView;
        TextView shipperView;
        TextView remarkView;
        ImageView checkBox;
        TextView warehouseView;
        TextView cloudPrintView;
        TextView localPrintView;
        TextView batchOrderView;
        LinearLayout cloudPrintLayout;
        LinearLayout localPrintLayout;
        LinearLayout batchLayout;
        View emptyView;

        SwipeMenuLayout swipeLayout;

        DeliveryViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
            bindClickListeners();
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }

        private void bindViews(View view) {
            checkBox = view.findViewById(R.id.iv_multiple);
            orderTimeView = view.findViewById(R.id.tv_order_time);
            orderNumberView = view.findViewById(R.id.tv_order_number_and_handler);
            progressView = view.findViewById(R.id.tv_progress);
            customerNameView = view.findViewById(R.id.tv_customer_name);
            shipperView = view.findViewById(R.id.tv_shipper);
            addressView = view.findViewById(R.id.tv_customer_address);
            warehouseView = view.findViewById(R.id.tv_warehouse_name);
            remarkView = view.findViewById(R.id.tv_remark);

            emptyView = view.findViewById(R.id.empty);
            cloudPrintView = view.findViewById(R.id.tv_cloud_print);
            cloudPrintLayout = view.findViewById(R.id.ll_cloud_print);

            localPrintView = view.findViewById(R.id.tv_print_picking_order);
            localPrintLayout = view.findViewById(R.id.ll_print_picking_order);

            batchOrderView = view.findViewById(R.id.tv_batch_delivery_order);
            batchLayout = view.findViewById(R.id.ll_batch_delivery_order);

            swipeLayout = view.findViewById(R.id.swipe_layout);
        }

        private void bindClickListeners() {
            // All three action layouts share onViewClicked, which tells them apart by view id.
            cloudPrintLayout.setOnClickListener(this::onViewClicked);
            localPrintLayout.setOnClickListener(this::onViewClicked);
            batchLayout.setOnClickListener(this::onViewClicked);
        }

        private void bindDelivery(Delivery delivery) {

            // 多选模式
            if (mode == 1) {
                // In multi-select mode the empty view and all three action layouts are hidden, and
                // the check box is selected only when this row's task id is a key in selectedIds.
                emptyView.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                cloudPrintLayout.setVisibility(View.GONE);
                localPrintLayout.setVisibility(View.GONE);
                batchLayout.setVisibility(View.GONE);

                checkBox.setSelected(selectedIds.get(delivery.dvyTaskId) != null);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
                cloudPrintLayout.setVisibility(View.VISIBLE);
                localPrintLayout.setVisibility(View.VISIBLE);
                batchLayout.setVisibility(View.VISIBLE);
            }

            // Order number and handler name are joined with two spaces.
            orderNumberView.setText(String.format("%s  %s", delivery.saleOrderNo, delivery.followName));

            orderTimeView.setText(DateUtils.formatRelativeTime(delivery.createTime));
            //有公司时显示姓名+公司，否则只显示姓名
            customerNameView.setText(TextUtils.isEmpty(delivery.customerCompany) ? delivery.customerName : String.format(getContext().getString(R.string.dot2), delivery.customerName, delivery.customerCompany));
            addressView.setText(delivery.customerAddress);

            // The warehouse line appears only when the sale manager reports branches enabled;
            // otherwise it is set GONE and takes no space.
            if (settingManager.getSaleManager().isBranchEnabled()) {
                warehouseView.setVisibility(View.VISIBLE);
                warehouseView.setText(delivery.warehouseName);
            } else {
                warehouseView.setVisibility(View.GONE);
            }

            // Shipped percentage from absolute quantities, rounded down: 3 shipped of 4 gives 3/4
            // × 100 = 75, shown as 75%, and -3 of -4 gives the same 75 because of the absolute
            // values.
            double process = Math.floor(DoubleUtil.multiply2(DoubleUtil.divide2(Math.abs(delivery.realDeliverQuantity), Math.abs(delivery.shouldDeliverQuantity)), 100.0));
            // The string resource comes first, then the number with no decimals, then a literal
            // percent sign from %%.
            progressView.setText(String.format("%s%s%%", getContext().getString(R.string.shipped), NumberFormatUtils.format(Double.valueOf(process), 0)));
            // With no last picker the text is cleared, since holders are reused and would
            // otherwise keep a previous row's picker.
            if (!TextUtils.isEmpty(delivery.lastPickerName)) {
                shipperView.setText(String.format("[%s%s]", delivery.lastPickerName, getContext().getString(R.string.has_been_picking)));
            } else {
                shipperView.setText("");
            }
            remarkView.setText(delivery.remark);
            // Visibility is set on both branches for the same holder reuse reason.
            remarkView.setVisibility(TextUtils.isEmpty(delivery.remark) ? View.GONE : View.VISIBLE);

            // The batch label always gets a second line holding a single space.
            batchOrderView.setText(String.format("%s\n%s", getContext().getString(R.string.batch_delivery_order1), " "));
            // Once the task has been printed at least once, both print labels use the other prefix
            // and keep the channel in parentheses on the same line; before that the parenthesis
            // goes on a second line.
            String textSuffix = getContext().getString(delivery.printCount > 0 ? R.string.print_picking_order3 : R.string.print_picking_order2);
            if (delivery.printCount > 0) {
                cloudPrintView.setText(String.format("%s(%s)", textSuffix, getContext().getString(R.string.cloud_print)));
                localPrintView.setText(String.format("%s(%s)", textSuffix, getContext().getString(R.string.local_print)));
            } else {
                cloudPrintView.setText(String.format("%s\n(%s)", textSuffix, getContext().getString(R.string.cloud_print)));
                localPrintView.setText(String.format("%s\n(%s)", textSuffix, getContext().getString(R.string.local_print)));
            }


        }

        public void onViewClicked(View view) {
            // The swipe menu is closed first, whichever action was tapped.
            swipeLayout.smoothClose();
            switch (view.getId()) {
                case R.id.ll_batch_delivery_order:
                    // Only the batch action goes through the item click listener, with batchLayout
                    // as the view and the holder's current position; nothing happens when no
                    // listener is set.
                    if (itemClickListener != null) itemClickListener.onItemClick(batchLayout, getAdapterPosition());
                    break;
                case R.id.ll_cloud_print:
                    // Cloud and local printing differ only in the Boolean passed, TRUE here and
                    // FALSE below; each sends a one-element list with this row's task id and null
                    // as the third argument.
                    PrintEntryActivity.startMergeDeliveryPrintByTaskIds(getContext(), Collections.singletonList(getItem(getAdapterPosition()).dvyTaskId), null, Boolean.TRUE, false);
                    break;
                case R.id.ll_print_picking_order:
                    PrintEntryActivity.startMergeDeliveryPrintByTaskIds(getContext(), Collections.singletonList(getItem(getAdapterPosition()).dvyTaskId), null, Boolean.FALSE,false);
                    break;
            }
        }
    }
}
