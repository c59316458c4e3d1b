/*
 * Binds a list of orders to swipeable rows that show each order's number, customer, amounts, debt,
 * delivery state and action buttons. The adapter holds the shared settings: offline state, search
 * text, money scale and the menu listener. It copies them into each OrderViewHolder on create and
 * again on every bind, before the base class binds the row. The holder's setData decides which
 * action layouts are visible from the order's status and tag bits and from permission and settings
 * checks. Its click and drop-down menu handlers read those visibilities back to start printing or
 * to call the listener.
 */
package com.cytatix.operator.biz.order.orderlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.adapter.MenuSpinnerAdapter;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.databinding.ItemOfOrderBinding;
import com.cytatix.operator.entity.MenuBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.DistributionInfo;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.BaseBindingAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.config.AppConfig;

/**
 * Adapter whose row state comes from the four setters below; those values reach a row only when
 * the row is bound again.
 */
public class OrderListBindingAdapter extends BaseBindingAdapter<ItemOfOrderBinding, OrderListBindingAdapter.OrderViewHolder, Order> {

    /**
     * Passed to every holder on bind; when true, rows hide online-only actions and local print
     * uses the offline print screen.
     */
    private boolean deviceOffline;
    /**
     * Fixed at two decimals: nothing in the adapter changes it, and it is copied into each holder
     * for amount formatting.
     */
    private int moneyScale = 2;
    private OnMenuItemSelectedListener onMenuItemSelectedListener;
    /**
     * Keyword to highlight in rows; starts as an empty string so holders never receive null from
     * the constructor path.
     */
    private String searchContent;

    /**
     * Static, so one value is shared by every adapter and holder; the constructor only raises it
     * to 12 and never sets it back to 4.
     */
    private static int storeNameMaxLength = 4;

    public OrderListBindingAdapter(Context context, List<Order> list) {
        super(context);
        setList(list);
        searchContent = "";
        // For language id 5 store names may run to 12 characters before they are cut.
        if (LanguageUtils.getLanguageId() == 5) {
            storeNameMaxLength = 12;
        }
    }

    /**
     * Search text and money scale are set as soon as the holder exists; onBindViewHolder sets them
     * again because the adapter values may change later.
     */
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OrderViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.setSearchContent(searchContent);
        holder.setMoneyScale(moneyScale);
        return holder;
    }

    /**
     * The holder fields are set before the base bind call, so any row binding done there reads the
     * current offline flag, keyword, scale and listener. setData unboxes the Boolean offline flag,
     * so that flag must already be set when a row is bound.
     */
    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.setDeviceStatus(deviceOffline);
        holder.setSearchContent(searchContent);
        holder.setMoneyScale(moneyScale);
        holder.setOnMenuItemSelectedListener(onMenuItemSelectedListener);
        super.onBindViewHolder(holder, position);
    }

    public void setDeviceStatus(boolean deviceOffline) {
        this.deviceOffline = deviceOffline;
    }

    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener onMenuItemSelectedListener) {
        this.onMenuItemSelectedListener = onMenuItemSelectedListener;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * Package-level accessor used by the holder to cut long store names.
     */
    static int getStoreNameMaxLength() {
        return storeNameMaxLength;
    }

    /**
     * Called for menu entries other than local print (id 2) and cloud print (id 3), with the row's
     * absolute adapter position.
     */
    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(int position, Order order, MenuBean menuBean);
    }

    /**
     * Row holder; all fields are set by the adapter's setters, and setData reads them, so the
     * adapter must call those setters first.
     */
    public static class OrderViewHolder extends BaseViewHolder<ItemOfOrderBinding, Order> {
        /**
         * Boxed Boolean: it is null until setDeviceStatus runs, and setData and print unbox it.
         */
        private Boolean offLine;
        private String mSearchContent;
        private int mMoneyScale = 2;
        /**
         * The order last passed to setData; the print and menu handlers act on it.
         */
        private Order mOrder;
        private OnMenuItemSelectedListener onMenuItemSelectedListener;

        private StockFlagChecker stockPermissionUtil;
        private CorporationManager corporationManager;

        /**
         * Takes its settings checker and manager from DIProvider, then registers this holder as
         * the click listener for the six action layouts.
         */
        public OrderViewHolder(Context context, ItemOfOrderBinding binding) {
            super(context, binding);
            stockPermissionUtil = DIProvider.getSettingsHelper();
            corporationManager = DIProvider.getShopManager().getSaleManager();

            setViewClickListener(this, binding.llOutStock, binding.llSendAll, binding.llPrint, binding.llEdit, binding.llServicePrint, binding.llInputExpress);
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }

        /**
         * 初始化下拉按钮
         */
        private List<MenuBean> initMenuSpinner() {
            // Builds menu entries only for action layouts that setData left visible, so it must
            // run after setData. The entry order here is edit, out stock, send all, local print,
            // cloud print, add express, and it differs from the numeric ids 1, 4, 5, 2, 3, 6.
            List<MenuBean> list = new ArrayList<>();
            if (mViewBinding.llEdit.getVisibility() == View.VISIBLE) {
                list.add(new MenuBean(getContext().getString(R.string.edit), 1, R.mipmap.edit_order));
            }
            if (mViewBinding.llOutStock.getVisibility() == View.VISIBLE) {
                list.add(new MenuBean(getContext().getString(R.string.out_stock), 4, R.mipmap.out_stock));
            }
            if (mViewBinding.llSendAll.getVisibility() == View.VISIBLE) {
                list.add(new MenuBean(getContext().getString(R.string.order_delivery_all), 5, R.mipmap.send_all));
            }
            if (mViewBinding.llPrint.getVisibility() == View.VISIBLE) {
                list.add(new MenuBean(getContext().getString(R.string.local_print), 2, R.mipmap.local_print));
            }
            if (mViewBinding.llServicePrint.getVisibility() == View.VISIBLE) {
                list.add(new MenuBean(getContext().getString(R.string.cloud_print), 3, R.mipmap.service_print));
            }
            if (mViewBinding.llInputExpress.getVisibility() == View.VISIBLE) {
                list.add(new MenuBean(getContext().getString(R.string.add_express), 6, R.mipmap.input_express));
            }

            return list;
        }

        /**
         * Three routes: local and offline opens the offline print screen by order id; local and
         * online passes the whole order; anything not local goes to cloud print by order id.
         */
        private void print(boolean isLocal) {
            if (isLocal) {
                if (offLine) {
                    OfflinePrintEntryActivity.start(mContext, mOrder.orderId);
                } else {
                    PrintEntryActivity.startOrderPrintByOrderSimple(mContext, mOrder, false);
                }
            } else {
                PrintEntryActivity.startOrderPrintCloudSimple(mContext, mOrder.orderId, false);
            }
        }

        /**
         * Shows the spinner over the row, opens its drop-down, and routes the chosen entry either
         * to print or to the listener.
         */
        private void showMenu() {
            mViewBinding.spinner.setVisibility(View.VISIBLE);
            mViewBinding.tvPrintNumber.setBackgroundResource(R.color.white);

            // For language type 5 the spinner is widened to dp_220.
            if (LanguageUtils.getLanguageType() == 5) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewBinding.spinner.getLayoutParams();
                layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.dp_220);
                mViewBinding.spinner.setLayoutParams(layoutParams);
            }

            // A 1 by 1 popup that can be dismissed by outside touches sits under the spinner; its
            // dismiss listener hides the spinner again and clears the background set above.
            PopupWindow popupWindow = new PopupWindow(getContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_window_empty, null);
            popupWindow.setContentView(view);
            popupWindow.setWidth(1);
            popupWindow.setHeight(1);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(mViewBinding.spinner);
            popupWindow.setOnDismissListener(() -> {
                mViewBinding.spinner.setVisibility(View.GONE);
                mViewBinding.tvPrintNumber.setBackground(null);
            });

            // Android fires onItemSelected once for the starting selection after an adapter is
            // set, so the first callback is skipped and only real choices act.
            AtomicBoolean skipFirst = new AtomicBoolean(true);

            // The menu list is rebuilt on every open, so it matches the visibilities the current
            // setData left.
            MenuSpinnerAdapter<MenuBean> adapter = new MenuSpinnerAdapter<>(getContext(), initMenuSpinner());
            mViewBinding.spinner.resetSelection();
            mViewBinding.spinner.setAdapter(adapter);
            mViewBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (skipFirst.get()) {
                        skipFirst.set(false);
                    } else {
                        MenuBean menuBean = adapter.getItem(position);
                        // Entry ids 2 and 3 print here without involving the listener; any other
                        // id is passed on only when a listener is set.
                        if (menuBean.getMenuId() == 2) {
                            print(true);
                        } else if (menuBean.getMenuId() == 3) {
                            print(false);
                        } else {
                            if (onMenuItemSelectedListener != null) {
                                onMenuItemSelectedListener.onMenuItemSelected(getAbsoluteAdapterPosition(), mOrder, menuBean);
                            }
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Opens the spinner's drop-down without a user tap on the spinner.
            mViewBinding.spinner.performClick();
        }

        @Override
        public void onClick(View v) {
            // Both print layouts are handled here; other registered views go to the base holder's
            // click handling.
            if (v.getId() == R.id.ll_print) {
                print(true);
            } else if (v.getId() == R.id.ll_service_print) {
                print(false);
            } else {
                super.onClick(v);
            }
            // Runs after every click so the swiped row closes whatever action was taken.
            mViewBinding.swipeLayout.smoothClose();
        }

        /**
         * Sets every view on each call, including resets to GONE and to default colours, because
         * recycled holders keep the state of the order they showed before. Later steps override
         * earlier ones: status, then the module and offline checks, then the work-order and MES
         * blocks.
         */
        @Override
        @SuppressLint("StringFormatInvalid")
        public void setData(Order order, int position) {
            mOrder = order;
            String orderNumText="";

            // The follower name is shown when it is empty or permission 1 is granted; a non-empty
            // name without that permission is replaced by an empty string.
            if (TextUtils.isEmpty(order.orderNum)) {
                if(TextUtils.isEmpty(order.followName) || AuthorityUtils.isOrderAllowed(1L)){
                    orderNumText = order.followName;
                }
            } else {
                String mFollowName="";
                if(TextUtils.isEmpty(order.followName) || AuthorityUtils.isOrderAllowed(1L)){
                    mFollowName = order.followName;
                }
                // With an order number, the number and the possibly empty follower name are joined
                // through the space_format string.
                orderNumText = String.format(mContext.getString(R.string.space_format), order.orderNum,mFollowName);
            }
            mViewBinding.tvOrderNumber.setText(orderNumText);
            mViewBinding.tvOrderTime.setText(DateUtils.formatRelativeTime(order.completeStatusTime));
            // Adds the customer company through the dot2 format only when one is present;
            // otherwise just the customer name is shown.
            mViewBinding.tvCustomerName.setText(TextUtils.isEmpty(order.customerCompany) ? order.customerName : String.format(mContext.getString(R.string.dot2), order.customerName, order.customerCompany));
            mViewBinding.tvMoney.setText(NumberFormatUtils.format(order.receivable, mMoneyScale));

            // The rough amount setting is read only while AppConfig is not initialized; otherwise
            // outAttr stays null and the line is hidden.
            CorpAttr outAttr = null;
            if (!AppConfig.isInitialized()) {
                outAttr = corporationManager.getRoughAmountAttr();
            }
            // Shown only when the setting is selected and the order has a work-order sum carrying
            // a rough amount; otherwise text is cleared too.
            if (outAttr != null && outAttr.getSelected()
                    && this.mOrder.workOrderSum != null && this.mOrder.workOrderSum.roughAmount != null) {
                mViewBinding.tvRoughAmount.setVisibility(View.VISIBLE);
                mViewBinding.tvRoughAmount.setText(String.format(mContext.getString(R.string.rough_amount_format), NumberFormatUtils.format(mOrder.workOrderSum.roughAmount, mMoneyScale)));
            } else {
                mViewBinding.tvRoughAmount.setVisibility(View.GONE);
                mViewBinding.tvRoughAmount.setText("");
            }
            // The quantity total is hidden offline; online it uses the decimal count from the
            // product settings rather than the money scale.
            if (!offLine) {
                mViewBinding.tvTotalText.setVisibility(View.VISIBLE);
                mViewBinding.tvTotal.setVisibility(View.VISIBLE);
                mViewBinding.tvTotal.setText(NumberFormatUtils.format(mOrder.quantity, CorpSettingUtils.getProductSettingCount()));
            } else {
                mViewBinding.tvTotalText.setVisibility(View.GONE);
                mViewBinding.tvTotal.setVisibility(View.GONE);
            }
            // Tag bit 2 marks an unsettled balance. If receivable exceeds received the gap is
            // debt, e.g. receivable 100 and received 80 give 20.00 at scale 2; otherwise the
            // reverse gap is shown as waiting for refund.
            if ((order.orderTag & 2) != 0) {
                mViewBinding.tvDebt.setTextColor(mContext.getResources().getColor(R.color.kpRed));
                String debtText;
                if (order.receivable > order.received) {
                    debtText = mContext.getString(R.string.order_debt_format, NumberFormatUtils.format(DoubleUtil.subtractScaled(mMoneyScale, order.receivable, order.received), mMoneyScale));
                } else {
                    // Any refund tips are appended after a comma to the formatted refund amount.
                    DistributionInfo distributionInfo = order.orderExtendEntity;
                    if (distributionInfo != null && !TextUtils.isEmpty(distributionInfo.refundTips)) {
                        debtText = mContext.getString(R.string.wait_refund, NumberFormatUtils.format(DoubleUtil.subtractScaled(mMoneyScale, order.received, order.receivable), mMoneyScale) + "," + mOrder.orderExtendEntity.refundTips);
                    } else {
                        debtText = mContext.getString(R.string.wait_refund, NumberFormatUtils.format(DoubleUtil.subtractScaled(mMoneyScale, order.received, order.receivable), mMoneyScale));
                    }
                }
                mViewBinding.tvDebt.setText(debtText);
            } else {
                mViewBinding.tvDebt.setTextColor(mContext.getResources().getColor(R.color.kpGreen));
                mViewBinding.tvDebt.setText(R.string.no_debt);
            }
            // Store name is shown only when the offline flag is set in the corp settings. With the
            // default limit of 4, a name of 13 characters keeps its first 4 characters inside
            // dot_format.
            if (!TextUtils.isEmpty(order.storeName) && CorpSettingUtils.isOfflineFlagSet()) {
                mViewBinding.tvStore.setVisibility(View.VISIBLE);
                mViewBinding.tvStore.setText(order.storeName.length() > OrderListBindingAdapter.getStoreNameMaxLength()
                        ? String.format(getContext().getString(R.string.dot_format), order.storeName.substring(0, OrderListBindingAdapter.getStoreNameMaxLength()))
                        : order.storeName);
            } else {
                mViewBinding.tvStore.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(order.remark)) {
                mViewBinding.tvRemark.setVisibility(View.GONE);
                mViewBinding.lineRemark.setVisibility(View.GONE);
            } else {
                mViewBinding.tvRemark.setVisibility(View.VISIBLE);
                mViewBinding.lineRemark.setVisibility(View.VISIBLE);
                mViewBinding.tvRemark.setText(order.remark);
            }

            // Only the first express entry's name is shown, even when the order has several.
            if(order.orderExpressEntities == null || order.orderExpressEntities.isEmpty()){
                mViewBinding.tvExpress.setVisibility(View.GONE);
            }else{
                mViewBinding.tvExpress.setText(order.orderExpressEntities.get(0).expressName);
                mViewBinding.tvExpress.setVisibility(View.VISIBLE);
            }

            // A print count of zero shows the unprinted label in orange; any other count is
            // formatted into the printed text in grey.
            if (order.printCount == 0) {
                mViewBinding.tvPrintNumber.setText(R.string.unprinted);
                mViewBinding.tvPrintNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF9800));
            } else {
                mViewBinding.tvPrintNumber.setText(String.format(mContext.getString(R.string.have_to_print_format),order.printCount));
                mViewBinding.tvPrintNumber.setTextColor(ContextCompat.getColor(mContext,R.color.color_7F7F7F));
            }

            // Highlighting comes after every setText on these three views, since setting text
            // again would drop the highlight.
            TextInputHelper.highlightKeyword(mViewBinding.tvRemark, mSearchContent);
            TextInputHelper.highlightKeyword(mViewBinding.tvOrderNumber, mSearchContent);
            TextInputHelper.highlightKeyword(mViewBinding.tvCustomerName, mSearchContent);
            // Source 2 shows the cloud marker; the edit rule below also treats source 2
            // differently.
            mViewBinding.tvCloud.setVisibility(mOrder.source == 2 ? View.VISIBLE : View.GONE);
            // Reset first because only the normal-status branch may show the add-express action.
            mViewBinding.llInputExpress.setVisibility(View.GONE);
            //补货单
            mViewBinding.tvSupplyFlag.setVisibility((mOrder.orderTag & 0x200) != 0 ? View.VISIBLE : View.GONE);
            // Tag bit 0x200 marks a supply order and bit 0x1000000 a sample order; both are
            // independent of status.
            mViewBinding.tvSampleOrder.setVisibility((mOrder.orderTag & 0x1000000) != 0 ? View.VISIBLE : View.GONE);
            // Status bit 8 (void) is checked before bit 1 (draft), so an order with both bits is
            // shown as void. Void hides every action and greys the customer and money.
            if ((mOrder.orderStatus & 8) != 0) {
                //作废
                mViewBinding.tvCustomerName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
                mViewBinding.tvMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
                mViewBinding.tvDebt.setText("");
                mViewBinding.tvDebt.setVisibility(View.INVISIBLE);
                // Debt uses INVISIBLE above so the row keeps its space, while the actions use
                // GONE.
                mViewBinding.llOutStock.setVisibility(View.GONE);//出库
                mViewBinding.llSendAll.setVisibility(View.GONE);//发货
                mViewBinding.llPrint.setVisibility(View.GONE);//打印
                mViewBinding.llServicePrint.setVisibility(View.GONE);//云端打印
                mViewBinding.llEdit.setVisibility(View.GONE);//编辑
                mViewBinding.ivSent.setVisibility(View.GONE);
                mViewBinding.tvOrderType.setVisibility(View.VISIBLE);
                mViewBinding.tvOrderType.setText(R.string.order_invalid);
                mViewBinding.tvOrderType.setTextColor(mContext.getResources().getColor(R.color.color_7F7F7F));
                mViewBinding.tvOrderType.setBackgroundResource(R.drawable.shape_eaf1ff_round_2dp);
            } else if ((mOrder.orderStatus & 1) != 0) {
                //草稿
                mViewBinding.tvCustomerName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                // Drafts may be printed both ways; edit also needs the order function to be ready
                // and the order to be editable.
                mViewBinding.tvMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                mViewBinding.tvDebt.setText("");
                mViewBinding.tvDebt.setVisibility(View.INVISIBLE);
                mViewBinding.llOutStock.setVisibility(View.GONE);//出库
                mViewBinding.llSendAll.setVisibility(View.GONE);//发货
                mViewBinding.llPrint.setVisibility(View.VISIBLE);//打印
                mViewBinding.llServicePrint.setVisibility(View.VISIBLE);//云端打印
                mViewBinding.llEdit.setVisibility(AuthorityUtils.isOrderFunctionReady() && AuthorityUtils.isOrderEditable(mOrder) ? View.VISIBLE : View.GONE);//编辑
                mViewBinding.ivSent.setVisibility(View.GONE);
                mViewBinding.tvOrderType.setVisibility(View.VISIBLE);
                mViewBinding.tvOrderType.setText(R.string.order_draft);
                mViewBinding.tvOrderType.setTextColor(mContext.getResources().getColor(R.color.kpGreen));
                mViewBinding.tvOrderType.setBackgroundResource(R.drawable.shape_dbffdb_round_2dp);
            } else {
                //正常
                mViewBinding.tvCustomerName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                // Normal orders start from visible debt and then work through express, stock,
                // print and edit actions.
                mViewBinding.tvMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                mViewBinding.tvDebt.setVisibility(View.VISIBLE);
                // Entering express is offered only online, for delivery type 0, and when module
                // flag 4 is on.
                if(!offLine && mOrder.deliveryType == 0 && stockPermissionUtil.isModuleFlag4Enabled()) {
                    mViewBinding.llInputExpress.setVisibility(View.VISIBLE);
                }
                // Out stock needs the ultimate edition, an undelivered type 0 order and common
                // permissions 256 and 512. Send all instead needs a type 1 undelivered order not
                // of sub source 10, permission 512 and a non-empty warehouse list. At most one of
                // the two is ever visible.
                if (CorpSettingUtils.getCorpInfo().isUltimate()
                        && mOrder.deliveryStatus == 0
                        && mOrder.deliveryType == 0
                        && AuthorityUtils.hasCommonPermission(256L)
                        && AuthorityUtils.hasCommonPermission(512L)) {
                    mViewBinding.llOutStock.setVisibility(View.VISIBLE);
                    mViewBinding.llSendAll.setVisibility(View.GONE);
                } else if (mOrder.subSourceType != 10 && mOrder.deliveryStatus == 0
                        && mOrder.deliveryType == 1
                        && AuthorityUtils.hasCommonPermission(512L)
                        && !CorpSettingUtils.getWarehouseListByFlag(false).isEmpty()) {
                    mViewBinding.llOutStock.setVisibility(View.GONE);
                    mViewBinding.llSendAll.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.llOutStock.setVisibility(View.GONE);
                    mViewBinding.llSendAll.setVisibility(View.GONE);
                }
                mViewBinding.llPrint.setVisibility(View.VISIBLE);
                mViewBinding.llServicePrint.setVisibility(View.VISIBLE);
                // Edit needs order permission 4 and an editable order, then source 2 or a source 1
                // order with the function ready. The inner test reduces to hiding edit for a
                // KP-paid order when refunds are not allowed.
                if (AuthorityUtils.isOrderAllowed(4L) && AuthorityUtils.isOrderEditable(mOrder)) {
                    if (mOrder.source == 2 || (mOrder.source == 1 && AuthorityUtils.isOrderFunctionReady())) {
                        if(mOrder.isKpPay() && (!mOrder.isKpPay() || !AuthorityUtils.canRefund())){
                            mViewBinding.llEdit.setVisibility(View.GONE);
                        }else{
                            mViewBinding.llEdit.setVisibility(View.VISIBLE);
                        }
                    }else{
                        mViewBinding.llEdit.setVisibility(View.GONE);
                    }
                } else {
                    mViewBinding.llEdit.setVisibility(View.GONE);
                }

                //配送状态
                switch (mOrder.deliveryStatus) {
                    // Delivery status 0 shows the waiting label; other values that match no case
                    // leave these views as they were.
                    case 0:
                        mViewBinding.ivSent.setVisibility(View.GONE);
                        mViewBinding.tvOrderType.setVisibility(View.VISIBLE);
                        mViewBinding.tvOrderType.setText(R.string.delivery_wait);
                        mViewBinding.tvOrderType.setTextColor(mContext.getResources().getColor(R.color.color_FF8200));
                        mViewBinding.tvOrderType.setBackgroundResource(R.drawable.shape_ffe9d3_round_2dp);
                        break;
                    case 1:
                        mViewBinding.ivSent.setVisibility(View.GONE);

                        mViewBinding.tvOrderType.setVisibility(View.VISIBLE);
                        // Partial delivery shows the ratio as a truncated percent: a ratio of
                        // 0.456 becomes 45.
                        mViewBinding.tvOrderType.setText(mContext.getString(R.string.delivery_ratio_format, (int) (mOrder.deliveryRatio * 100)));
                        mViewBinding.tvOrderType.setTextColor(mContext.getResources().getColor(R.color.color_FF8200));
                        mViewBinding.tvOrderType.setBackgroundResource(R.drawable.shape_ffe9d3_round_2dp);
                        break;
                    case 2:
                        mViewBinding.ivSent.setVisibility(View.VISIBLE);
                        mViewBinding.ivSent.setImageResource(R.mipmap.delivery_sent);
                        mViewBinding.tvOrderType.setVisibility(View.GONE);
                        // A fully sent order hides its label and shows the sent icon; for delivery
                        // type 1 editing is also removed.
                        if (mOrder.deliveryType == 1) {
                            mViewBinding.llEdit.setVisibility(View.GONE);
                        }
                        break;
                }

                // With module flag 1 off, the sent icon and both stock actions are hidden whatever
                // was decided above.
                if (!stockPermissionUtil.isModuleFlag1Enabled()) {
                    mViewBinding.ivSent.setVisibility(View.GONE);
                    mViewBinding.llOutStock.setVisibility(View.GONE);
                    mViewBinding.llSendAll.setVisibility(View.GONE);
                }

                // Offline last overrides the stock actions and cloud print, leaving local print
                // with its plain label.
                if (offLine) {
                    mViewBinding.tvPrint.setText(R.string.print);
                    mViewBinding.llOutStock.setVisibility(View.GONE);
                    mViewBinding.llSendAll.setVisibility(View.GONE);
                    mViewBinding.llServicePrint.setVisibility(View.GONE);
                }
            }

            // Tag bit 0x400 with at least one sub-order shows the sub-order count.
            boolean isOpenOrderPart = ((mOrder.orderTag & 0x400) != 0);
            if (isOpenOrderPart && order.saleSubOrders != null && !order.saleSubOrders.isEmpty()) {
                mViewBinding.tvSubOrderNum.setText(String.format(
                        mContext.getString(R.string.order_sub_num), mOrder.saleSubOrders.size()));
                mViewBinding.tvSubOrderNum.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.tvSubOrderNum.setVisibility(View.GONE);
            }

            // The fast version hides the debt line in every status, after all earlier choices.
            if(CorpSettingUtils.getCorpInfo().isFastVersion()) {
                mViewBinding.tvDebt.setVisibility(View.GONE);
            }

            // Tag bit 0x200000 enables the work-order line; without it the line is hidden unless
            // the MES block below shows it.
            if ((mOrder.orderTag & 0x200000) != 0) {
                String customOrderNo = "";
                String percentOrder = "";
                // Bit 0x400000 on a non-void order replaces whatever image the sent icon had with
                // the urgent icon.
                if ((mOrder.orderTag & 0x400000) != 0 && (mOrder.orderStatus & 8) == 0) {
                    mViewBinding.ivSent.setVisibility(View.VISIBLE);
                    mViewBinding.ivSent.setImageResource(R.mipmap.ic_urgent1);
                }
                if (this.mOrder.orderOther != null && !TextUtils.isEmpty(this.mOrder.orderOther.customOrderNo)) {
                    customOrderNo = String.format("%s: %s", mContext.getString(R.string.custom_no), this.mOrder.orderOther.customOrderNo);
                }
                // Progress is skipped when tasks are merged; null counts as not merged. A percent
                // of 0.375 is multiplied by 100 and shown as 37.50%.
                if (this.mOrder.workOrderSum != null && this.mOrder.workOrderSum.percent != null) {
                    Boolean isTaskMerge =  DIProvider.getShopManager().getSaleManager().isWoTaskMerge();
                    if (isTaskMerge == null || !isTaskMerge) {
                        percentOrder = String.format("%s: %s%s", mContext.getString(R.string.production_schedule),
                                NumberFormatUtils.format(DoubleUtil.multiply2(this.mOrder.workOrderSum.percent.doubleValue(), 100d), 2), "%");
                    }
                }
                if (TextUtils.isEmpty(customOrderNo) && TextUtils.isEmpty(percentOrder)) {
                    mViewBinding.tvWorkOrderNum.setVisibility(View.GONE);
                } else {
                    mViewBinding.tvWorkOrderNum.setVisibility(View.VISIBLE);
                    // Both parts present are joined with three spaces; otherwise whichever one is
                    // non-empty is shown alone.
                    mViewBinding.tvWorkOrderNum.setText(!TextUtils.isEmpty(customOrderNo) && !TextUtils.isEmpty(percentOrder) ? customOrderNo + "   " + percentOrder : (TextUtils.isEmpty(customOrderNo) ? percentOrder : customOrderNo));
                }

                int subSourceType = mOrder.subSourceType;
                // Sub source 9 gives the order label a right margin of dp_70 only while both label
                // and icon are visible, and resets it to zero otherwise because the params persist
                // across binds; sub source 10 hides the label.
                if (subSourceType == 9) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewBinding.tvOrderType.getLayoutParams();
                    if (mViewBinding.tvOrderType.getVisibility() == View.VISIBLE && mViewBinding.ivSent.getVisibility() == View.VISIBLE) {
                        params.setMargins(0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.dp_70), 0);
                    } else {
                        params.setMargins(0, 0, 0, 0);
                    }
                    mViewBinding.tvOrderType.setLayoutParams(params);
                } else if (subSourceType == 10) {
                    mViewBinding.tvOrderType.setVisibility(View.GONE);
                }
            } else {
                mViewBinding.tvWorkOrderNum.setVisibility(View.GONE);
            }
            //MES 模式下显示排产状态
            if (CorpSettingUtils.getCorpInfo().isHasWorkOrderOpenMes()
                    && (CorpSettingUtils.getCorpSettingRead().getSaleOrderFlag() & 0x10000L) != 0L) {
                // In MES mode with sale-order flag 0x10000 set, sub sources 9 and 10 get a
                // schedule status that replaces any work-order text set above.
                int subSourceType = mOrder.subSourceType;
                if (subSourceType == 9
                        || subSourceType == 10) {
                    mViewBinding.tvWorkOrderNum.setVisibility(View.VISIBLE);
                    // Tag bit 0x800000 picks the already-scheduled text; without it the order is
                    // shown as waiting to be scheduled.
                    mViewBinding.tvWorkOrderNum.setText((mOrder.orderTag & 0x800000) != 0 ? R.string.already_schedule : R.string.wait_schedule);
                }
            }
        }

        /**
         * Must be called before setData or print, which both unbox this value.
         */
        public void setDeviceStatus(boolean deviceOffline) {
            offLine = deviceOffline;
        }

        /**
         * Decimal places used for receivable, rough amount and debt.
         */
        public void setMoneyScale(int moneyScale) {
            this.mMoneyScale = moneyScale;
        }

        public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener onMenuItemSelectedListener) {
            this.onMenuItemSelectedListener = onMenuItemSelectedListener;
        }

        public void setSearchContent(String mSearchContent) {
            this.mSearchContent = mSearchContent;
        }
    }
}
