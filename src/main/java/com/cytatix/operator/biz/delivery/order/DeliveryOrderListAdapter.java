/*
 * Binds a list of delivery orders to swipeable rows and reports taps on a row's menu buttons. The
 * fragment passes the list through setOrders and the search keyword through setSearchContent. Each
 * bind reads one order, the module flag from AppConfig and the staff session, and sets the text
 * and visibility of every view in the row. The four menu buttons close the swipe menu and then
 * pass the tapped view and the row position to the item click listener held by BaseRvAdapter.
 */
package com.cytatix.operator.biz.delivery.order;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.utils.AppConfig;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

public class DeliveryOrderListAdapter extends BaseRvAdapter<DeliveryOrderListAdapter.DeliveryOrderViewHolder> {

    /**
     * Fixed at construction and used only to format deliverQuantity in each row.
     */
    private final int decimalPlaces;
    /**
     * Null until the first setOrders call; getItemCount and getItem treat null as an empty list.
     */
    private List<DeliveryOrder> orders;
    /**
     * Starts as an empty string. Setting it does not rebind rows, so a new keyword appears only on
     * the next bind.
     */
    private String searchContent;
    /**
     * Both helpers are taken from DIProvider once, when the adapter is built. Module flag 4 from
     * the settings gates the express views, and the online flag from the sale manager gates the
     * warehouse row.
     */
    private ManagerRegistry serviceManager = DIProvider.getShopManager();
    private AppConfig permission = DIProvider.getSettingsHelper();

    /**
     * Returns null when no list is set or the position is past its end, e.g. 3 orders and position
     * 3 gives null.
     */
    public DeliveryOrder getItem(int position) {
        return orders != null && orders.size() > position ? orders.get(position) : null;
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setOrders(List<DeliveryOrder> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * The keyword starts empty, so rows bound before any search have nothing highlighted.
     */
    DeliveryOrderListAdapter(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
        searchContent = "";
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        // The view is not attached to the parent here because RecyclerView adds it itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ship_order_list_item, parent, false);
    }

    @Override
    protected DeliveryOrderViewHolder createViewHolder(View view, int viewType) {
        return new DeliveryOrderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryOrderViewHolder holder, int position) {
        // Passes the adapter's current keyword, so rows bound after setSearchContent use the new
        // one.
        holder.bind(getItem(position), searchContent);
    }

    /**
     * Looks up every row view once, when the holder is created. Recycled holders then reuse these
     * references for other orders.
     */
    class DeliveryOrderViewHolder extends BaseViewHolder {
        SwipeMenuLayout swipeLayout;
        TextView orderTime;
        TextView customerNameText;
        TextView expressText;
        TextView orderNumberText;
        TextView warehouseText;
        NumberTextView productCategoryText;
        NumberTextView totalAmountText;
        TextView remarkText;
        LinearLayout warehouseLayout;
        LinearLayout expressLayout;
        ImageView statusIcon;
        LinearLayout delLayout;
        LinearLayout printLayout;
        LinearLayout inputExpressLayout;
        TextView printCountText;
        LinearLayout cloudPrintLayout;
        View emptyView;
        TextView supplierMarkText;

        DeliveryOrderViewHolder(View view) {
            super(view);
            // All four menu buttons go to the same handler, which tells them apart by the view
            // passed on to the listener.
            initClickListeners(itemView);
            initViews(itemView);
        }

        private void initClickListeners(View view) {
            view.findViewById(R.id.ll_del).setOnClickListener(this::onViewClicked);
            view.findViewById(R.id.ll_print).setOnClickListener(this::onViewClicked);
            view.findViewById(R.id.ll_input_express).setOnClickListener(this::onViewClicked);
            view.findViewById(R.id.ll_cloud_print).setOnClickListener(this::onViewClicked);
        }

        private void initViews(View view) {
            orderTime = view.findViewById(R.id.tv_order_time);
            orderNumberText = view.findViewById(R.id.tv_order_number_and_handler);
            customerNameText = view.findViewById(R.id.tv_customer_name);
            warehouseText = view.findViewById(R.id.tv_warehouse);
            warehouseLayout = view.findViewById(R.id.ll_warehouse);
            productCategoryText = view.findViewById(R.id.tv_product_category);
            totalAmountText = view.findViewById(R.id.tv_total_amount);
            remarkText = view.findViewById(R.id.tv_remark);
            delLayout = view.findViewById(R.id.ll_del);
            printLayout = view.findViewById(R.id.ll_print);
            statusIcon = view.findViewById(R.id.iv_completed);
            swipeLayout = view.findViewById(R.id.swipe_layout);
            expressText = view.findViewById(R.id.tv_express);
            expressLayout = view.findViewById(R.id.ll_express);
            inputExpressLayout = view.findViewById(R.id.ll_input_express);
            printCountText = view.findViewById(R.id.tv_print_number);
            cloudPrintLayout = view.findViewById(R.id.ll_cloud_print);
            emptyView = view.findViewById(R.id.empty);
            supplierMarkText = view.findViewById(R.id.tv_supplier_mark);
        }

        @Override
        public int getContentId() {
            // Gives BaseViewHolder the id of the row's content view.
            return R.id.root;
        }

        /**
         * Each view's text or visibility is set on every path, so a recycled row keeps nothing
         * from the order it showed before.
         */
        public void bind(DeliveryOrder deliveryOrder, String searchContent) {
            DeliveryOrder order = deliveryOrder;
            orderNumberText.setText(String.format("%s  %s", order.orderNo, order.followName));
            orderTime.setText(DateUtils.formatRelativeTime(order.createTime));
            // With no company only the customer name is shown; otherwise the name and company are
            // put into the R.string.dot2 format.
            customerNameText.setText(TextUtils.isEmpty(order.customerCompany) ? order.customerName : String.format(getContext().getString(R.string.dot2), order.customerName, order.customerCompany));
            // The express entry button needs module flag 4 and is hidden for status 2, the status
            // shown with the invalid icon.
            inputExpressLayout.setVisibility(permission.isModuleFlag4Enabled() && order.orderStatus != 2 ? View.VISIBLE : View.GONE);
            expressLayout.setVisibility(permission.isModuleFlag4Enabled() ? View.VISIBLE : View.GONE);

            // When the online flag is off the warehouse text is also cleared, so a hidden row
            // keeps no stale name.
            boolean canSeeWarehouse = serviceManager.getSaleManager().isOnlineFlagSet();
            warehouseText.setText(canSeeWarehouse ? order.warehouseName : "");
            warehouseLayout.setVisibility(canSeeWarehouse ? View.VISIBLE : View.GONE);

            productCategoryText.setText(String.valueOf(order.productCount));
            totalAmountText.setText(NumberFormatUtils.formatQuantity(order.deliverQuantity, decimalPlaces));

            // The remark row is shown only when there is a remark, prefixed with the localized
            // R.string.remark label.
            if (!TextUtils.isEmpty(order.remark)) {
                remarkText.setVisibility(View.VISIBLE);
                remarkText.setText(String.format("%s: %s", remarkText.getContext().getString(R.string.remark), order.remark));
            } else {
                remarkText.setVisibility(View.GONE);
            }

            // The print count is filled into the R.string.times format.
            printCountText.setText(String.format(getContext().getString(R.string.times), order.printCount));
            supplierMarkText.setVisibility(order.fromUniType ? View.VISIBLE : View.GONE);

            List<OrderExpressInfo> expressInfos = order.orderExpressEntities;
            // The express row needs module flag 4 and at least one express entry. It shows the
            // first entry's name, followed by the distributor after a full-width comma when one is
            // set. For example, an entry named A with distributor B gives "A，B".
            if (!permission.isModuleFlag4Enabled() || expressInfos == null || expressInfos.isEmpty()) {
                expressLayout.setVisibility(View.GONE);
                expressText.setText("");
            } else {
                expressLayout.setVisibility(View.VISIBLE);
                String expressSummary = expressInfos.get(0).expressName;
                if (!TextUtils.isEmpty(order.distributor)) {
                    expressSummary = String.format("%s，%s", expressSummary, order.distributor);
                }
                expressText.setText(expressSummary);
            }

            // Status 1 and 3 show the completed or waiting icon plus both print buttons. Status 2
            // shows only the invalid icon. Any other status hides the icon and every menu button.
            switch (order.orderStatus) {
                case 1:
                case 3:
                    int iconResId = order.orderStatus == 1 ? R.mipmap.order_completed : R.mipmap.wait_to_distribution;
                    statusIcon.setImageResource(iconResId);
                    printLayout.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.VISIBLE);
                    statusIcon.setVisibility(View.VISIBLE);
                    cloudPrintLayout.setVisibility(View.VISIBLE);

                    // Delete is shown to the order's handler, or to a boss who holds permission 4
                    if (order.followId != SessionManager.getInstance().getStaffId()
                            && (SessionManager.getInstance().getStaffRead().notBoss()
                            || !AuthorityUtils.hasOrderExtendPermission(4L))) {
                        // Hidden when the current staff is not the order's handler and is either
                        // not a boss or lacks extend permission 4.
                        delLayout.setVisibility(View.GONE);
                    } else {
                        delLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    delLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    printLayout.setVisibility(View.GONE);
                    cloudPrintLayout.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageResource(R.mipmap.order_invalid);
                    break;
                default:
                    delLayout.setVisibility(View.GONE);
                    printLayout.setVisibility(View.GONE);
                    cloudPrintLayout.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    break;
            }

            // Invalid orders get a strike-through. Other rows clear only the strike-through flag,
            // so a recycled row loses it and keeps anti-aliasing.
            if (order.orderStatus == 2) {
                orderNumberText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                orderNumberText.getPaint().setFlags(orderNumberText.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // Runs after all the text is set, so the keyword is applied to the strings just
            // written.
            KeyboardUtils.highlightKeyword(remarkText, searchContent);
            KeyboardUtils.highlightKeyword(customerNameText, searchContent);
            KeyboardUtils.highlightKeyword(orderNumberText, searchContent);
        }

        /**
         * Closes the swipe menu before reporting, so the row is not left open after an action. The
         * tapped view goes to the listener so the fragment can switch on its id.
         */
        public void onViewClicked(View view) {
            swipeLayout.smoothClose();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * Does not redraw; the fragment reloads the list right after calling this, and the new rows
     * pick up the keyword.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
