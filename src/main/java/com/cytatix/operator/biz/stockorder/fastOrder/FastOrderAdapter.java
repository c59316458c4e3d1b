/*
 * Binds each Order to a swipeable row that shows its store, remark, number, time, contact,
 * quantity, amount and a delivery badge. Every holder sends its row and button clicks to the
 * adapter's item click listener along with the clicked view, so the listener can switch on the
 * view id. A permission check made once in the constructor decides whether amounts are shown; when
 * they are not, each holder hides the amount and enlarges the quantity text.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

/**
 * 功能描述：快速单据 Adapter
 */
public class FastOrderAdapter extends BaseQuickAdapter<Order, FastOrderAdapter.FastStockAdapterHolder> {

    /**
     * Used instead of the bracket format when amounts are hidden, so the quantity text gets no
     * brackets.
     */
    private final static String NO_BRACKET_FORMAT = "%s";
    private final static int NO_AMOUNT_QTY_TEXT_SIZE_SP = 20;
    private int mMoneyScale;//金额小数点位数
    private int mQtyScale;//数量小数点位数
    /**
     * Read once in the constructor; rows built later use the same value even if permissions
     * change.
     */
    private boolean mShowAmount;//是否有查看金额公权限
    /**
     * Lets the inner holder pass the adapter, not itself, to the item click listener.
     */
    private FastOrderAdapter self = this;

    FastOrderAdapter(@LayoutRes int layoutResId, @Nullable List<Order> data, int moneyScale, int qtyScale) {
        super(layoutResId, data);
        mMoneyScale = moneyScale;
        mQtyScale = qtyScale;
        mShowAmount = AuthorityUtils.hasProductPermission(32L);
    }

    @Override
    protected void convert(@NonNull FastStockAdapterHolder helper, Order item) {
        helper.setData(item);
    }

    class FastStockAdapterHolder extends BaseViewHolder {
        TextView tvShop;
        TextView tvTotalQty;
        NumberTextView tvTotalAmount;
        TextView tvRemark;
        TextView tvOrderNumberAndHandler;
        TextView tvOrderTime;
        TextView tvCustomerName;
        TextView tvDel;
        TextView tvFastStock;
        TextView tvOrderType;
        SwipeMenuLayout swipeLayout;
        private Context context;

        /**
         * bindViews must run before bindClicks and the permission setup, because both use the
         * fields it fills.
         */
        FastStockAdapterHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            bindViews(itemView);
            bindClicks(itemView);

            AuthorityUtils.applyVisibility(3, 64L, tvFastStock);

            // When amounts are hidden, the amount view is removed and the quantity becomes 20sp,
            // bold and black with no start margin; the cast assumes its parent is a LinearLayout.
            // This is done once per holder, and recycled holders keep it.
            if (!mShowAmount) {
                tvTotalAmount.setVisibility(View.GONE);
                tvTotalQty.setTextSize(TypedValue.COMPLEX_UNIT_SP, NO_AMOUNT_QTY_TEXT_SIZE_SP);
                tvTotalQty.setTextColor(ContextCompat.getColor(context, R.color.black));
                tvTotalQty.setTypeface(Typeface.DEFAULT_BOLD);
                ((LinearLayout.LayoutParams) tvTotalQty.getLayoutParams()).setMarginStart(0);
            }
        }

        private void bindClicks(View itemView) {
            itemView.findViewById(R.id.root).setOnClickListener(this::onViewClicked);
            tvDel.setOnClickListener(this::onViewClicked);
            itemView.findViewById(R.id.tv_wait_fast_stock).setOnClickListener(this::onViewClicked);
            tvFastStock.setOnClickListener(this::onViewClicked);
        }

        private void bindViews(View view) {
            tvOrderTime = view.findViewById(R.id.tv_order_time);
            tvOrderNumberAndHandler = view.findViewById(R.id.tv_order_number_and_handler);
            tvCustomerName = view.findViewById(R.id.tv_customer_name);
            tvShop = view.findViewById(R.id.tv_shop);
            tvTotalQty = view.findViewById(R.id.tv_total_qty);
            tvTotalAmount = view.findViewById(R.id.tv_total_amount);
            tvRemark = view.findViewById(R.id.tv_remark);
            tvDel = view.findViewById(R.id.tv_del);
            tvFastStock = view.findViewById(R.id.tv_fast_stock);
            tvOrderType = view.findViewById(R.id.tv_order_type);
            swipeLayout = view.findViewById(R.id.swipe_layout);
        }

        /**
         * Closes the swipe menu first, then reports the clicked view and this holder's adapter
         * position.
         */
        public void onViewClicked(View view) {
            swipeLayout.smoothClose();
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(self, view, getAdapterPosition());
            }
        }

        public void setData(Order item) {
            tvShop.setText(item.storeName);

            tvRemark.setText(item.remark);
            // An empty or null remark hides its line, so recycled rows leave no gap.
            tvRemark.setVisibility(TextUtils.isEmpty(item.remark) ? View.GONE : View.VISIBLE);
            tvOrderNumberAndHandler.setText(String.format("%s  %s", item.orderNum, item.followName));
            tvOrderTime.setText(DateUtils.formatTime(item.createTime, "yyyy-MM-dd HH:mm"));

            tvCustomerName.setText(item.getCloudStoreContactName(mContext.getString(R.string.dot2)));
            // With amounts shown, the quantity uses format 2 and bracket_format; without them it
            // uses format 3 and NO_BRACKET_FORMAT.
            tvTotalQty.setText(item.getCloudStoreContactQtyValue(
                    mContext.getString(R.string.total),
                    mContext.getString(mShowAmount ? R.string.contains_the_gift_format_2 : R.string.contains_the_gift_format_3),
                    mShowAmount ? mContext.getString(R.string.bracket_format) : NO_BRACKET_FORMAT, DIProvider.getSettingsHelper().getQtyDisplaySetting()));
            tvTotalAmount.setText(NumberFormatUtils.formatAmount(item.amount, mMoneyScale));
            // Delivery status 2 gets the sent badge; any other value gets the overhang text with
            // orange styling.
            if (item.deliveryStatus == 2) {
                tvOrderType.setText(R.string.delivery_sent);
                tvOrderType.setTextColor(ContextCompat.getColor(getContext(), R.color.color_48587A));
                tvOrderType.setBackgroundResource(R.drawable.shape_4af1ff_round_2dp);
            } else {
                tvOrderType.setText(R.string.overhang);
                tvOrderType.setTextColor(ContextCompat.getColor(getContext(), R.color.kpOrange));
                tvOrderType.setBackgroundResource(R.drawable.shape_ffe9d3_round_2dp);
            }
        }

        public Context getContext() {
            return context;
        }
    }
}
