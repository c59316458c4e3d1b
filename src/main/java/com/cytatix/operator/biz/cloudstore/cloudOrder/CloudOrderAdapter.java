/*
 * Binds order rows for a list that switches between a normal mode with a swipe menu and a
 * multi-select mode. Chosen orders are tracked by orderId in a LongSparseArray. convert fills each
 * row with the customer's avatar and name, order number, receivable amount, completion time, an
 * optional payment badge, and up to three product thumbnails plus a "more" marker. Every tappable
 * part of a row closes the swipe menu and forwards the tap, with the row position, to the listener
 * registered on this adapter. setMultipleSelect only stores the flag, so rows show the new mode
 * the next time they are bound.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.utils.ChineseTextUtil;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

import image.ImageLoadManager;

public class CloudOrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Number of decimal places used both to format the receivable amount and to compare receivable
     * with received in the balance check below.
     */
    private int mMoneyScale = 2;
    /**
     * Selected orders keyed by orderId, so an order is held at most once; get returns null for an
     * order that is not selected.
     */
    private LongSparseArray<Order> selectOrders = new LongSparseArray<>();
    /**
     * When true, rows show the checkbox image and hide the multiple-choice area; when false, the
     * reverse.
     */
    private boolean multipleSelect;

    CloudOrderAdapter(int layoutResId, @Nullable List<Order> data) {
        super(layoutResId, data);
    }

    /**
     * The adapter implements the listener interface so the click handlers in convert can route
     * through here; if no listener is registered, the tap is ignored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseQuickAdapter.OnItemClickListener onItemClickListener = getOnItemClickListener();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(CloudOrderAdapter.this, view, position);
        }
    }

    /**
     * Replaces the selection with every order currently in mData; orders that share an orderId
     * collapse into one entry, the later one kept.
     */
    public void selectAllOrders() {
        selectOrders.clear();
        for (Order order : mData) {
            selectOrders.put(order.orderId, order);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Order order) {
        // Position is the first index of an element equal to this order, computed at bind time and
        // captured by the three handlers below.
        final int position = getData().indexOf(order);
        final SwipeMenuLayout swipe_layout = helper.getView(R.id.swipe_layout);
        // The swipe menu is closed before forwarding, so a row whose menu was open does not stay
        // open after the tap.
        helper.getView(R.id.root).setOnClickListener(v -> {
            swipe_layout.smoothClose();
            onItemClick(CloudOrderAdapter.this, v, position);
        });
        View ll_multiple_choice = helper.getView(R.id.ll_multiple_choice);
        ll_multiple_choice.setOnClickListener(v -> {
            swipe_layout.smoothClose();
            onItemClick(CloudOrderAdapter.this, v, position);
        });
        ImageView iv_multiple = helper.getView(R.id.iv_multiple);
        iv_multiple.setOnClickListener(v -> {
            swipe_layout.smoothClose();
            onItemClick(CloudOrderAdapter.this, v, position);
        });
        if (multipleSelect) {
            // The checkbox shows as selected exactly when this order's id is in selectOrders.
            iv_multiple.setSelected(selectOrders.get(order.orderId) != null);
            iv_multiple.setVisibility(View.VISIBLE);
            ll_multiple_choice.setVisibility(View.GONE);
        } else {
            iv_multiple.setVisibility(View.GONE);
            ll_multiple_choice.setVisibility(View.VISIBLE);
        }
        // The customer's short name is passed alongside the avatar URL for the loader to use.
        ImageLoadManager.getInstance().loadAvatarDefault(order.customerAvatar, helper.getView(R.id.iv_user_head), ChineseTextUtil.getShortName(order.customerName));
        helper.setText(R.id.tv_price_unit, LanguageUtils.getCurrencySymbol());
        // With no company, only the customer name is shown; otherwise name and company are
        // combined through the dot2 format string.
        helper.setText(R.id.tv_company_name, TextUtils.isEmpty(order.customerCompany) ? order.customerName : String.format(mContext.getString(R.string.dot2), order.customerName, order.customerCompany));
        TextView tvOrderNum = helper.getView(R.id.tv_order_num);
        if (!TextUtils.isEmpty(order.orderNum)) {
            tvOrderNum.setText(order.orderNum);
            tvOrderNum.setVisibility(View.VISIBLE);
        } else {
            tvOrderNum.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_price, NumberFormatUtils.format(order.receivable, mMoneyScale));

        helper.setText(R.id.tv_order_time, DateUtils.formatTime(order.completeStatusTime, "yyyy-MM-dd HH:mm"));
        // The payment badge appears only when merchant info exists and its configStatus is 1; the
        // null check runs before the field read.
        if (DIProvider.getShopManager().getSaleManager().getMerchantInfo2() != null
                && DIProvider.getShopManager().getSaleManager().getMerchantInfo2().configStatus == 1) {
            helper.setVisible(R.id.tv_order_status, true);
            // Any payStatus other than 3 starts as a red "no paid" badge; 3 shows a green "paid"
            // badge.
            if (order.payStatus != 3) {
                helper.setText(R.id.tv_order_status, R.string.no_paid);
                helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.kpRed));
                helper.setBackgroundRes(R.id.tv_order_status, R.drawable.shape_white_stroke_kpred);
                // For orders with bit 0x80000 set in orderTag, the red badge is replaced by a
                // green "paid (use balance)" label. This happens when receivable minus received,
                // at mMoneyScale places, is zero; for example, receivable 10.00 and received
                // 10.00.
                if ((order.orderTag & 0x80000) != 0) {
                    if (DoubleUtil.subtractScaled(mMoneyScale, order.receivable, order.received) == 0) {
                        helper.setText(R.id.tv_order_status, String.format(" %s(%s) ", mContext.getString(R.string.paid),
                                mContext.getString(R.string.use_balance_)));
                        helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.kpGreen));
                        helper.setBackgroundRes(R.id.tv_order_status, R.drawable.shape_white_stroke_kpgreen);
                    }
                }
            } else {
                helper.setText(R.id.tv_order_status, R.string.paid);
                helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.kpGreen));
                helper.setBackgroundRes(R.id.tv_order_status, R.drawable.shape_white_stroke_kpgreen);
            }
        } else {
            helper.setVisible(R.id.tv_order_status, false);
        }
        // Read without a null check, so it must be non-null whenever productCount is above zero.
        List<String> imageList = order.imageList;
        // 没有商品且备注为空时隐藏商品和备注区域
        if (order.productCount <= 0 && TextUtils.isEmpty(order.remark)) {
            helper.setGone(R.id.ll_order, false);
        } else {
            helper.setGone(R.id.ll_order, true);

            if (TextUtils.isEmpty(order.remark)) {
                helper.setGone(R.id.tv_remark, false);
            } else {
                helper.setGone(R.id.tv_remark, true);
                helper.setText(R.id.tv_remark, order.remark);
            }
            if (order.productCount <= 0) {
                helper.setGone(R.id.ll_image, false);
            } else {
                helper.setGone(R.id.ll_image, true);
                String thumbFormat = "product_img_small";
                // productCount picks how many of the three thumbnail slots are visible. When
                // imageList is shorter than the count, a slot is loaded with an empty string
                // instead of indexing past the end.
                switch (order.productCount) {
                    case 1:
                        helper.setVisible(R.id.image1, true);
                        helper.setVisible(R.id.image2, false);
                        helper.setVisible(R.id.image3, false);
                        helper.setVisible(R.id.tv_more, false);
                        ImageLoadManager.getInstance().loadGoodsLogo(thumbFormat, imageList.size() >= 1 ? imageList.get(0) : "", helper.getView(R.id.image1));
                        break;
                    case 2:
                        helper.setVisible(R.id.image1, true);
                        helper.setVisible(R.id.image2, true);
                        helper.setVisible(R.id.image3, false);
                        helper.setVisible(R.id.tv_more, false);
                        ImageLoadManager.getInstance().loadGoodsLogo(thumbFormat, imageList.size() >= 1 ? imageList.get(0) : "", helper.getView(R.id.image1));
                        ImageLoadManager.getInstance().loadGoodsLogo(thumbFormat, imageList.size() >= 2 ? imageList.get(1) : "", helper.getView(R.id.image2));
                        break;
                    case 3:
                        helper.setVisible(R.id.image1, true);
                        helper.setVisible(R.id.image2, true);
                        helper.setVisible(R.id.image3, true);
                        helper.setVisible(R.id.tv_more, false);
                        ImageLoadManager.getInstance().loadGoodsLogo(thumbFormat, imageList.size() >= 1 ? imageList.get(0) : "", helper.getView(R.id.image1));
                        ImageLoadManager.getInstance().loadGoodsLogo(thumbFormat, imageList.size() >= 2 ? imageList.get(1) : "", helper.getView(R.id.image2));
                        ImageLoadManager.getInstance().loadGoodsLogo(thumbFormat, imageList.size() >= 3 ? imageList.get(2) : "", helper.getView(R.id.image3));
                        break;
                    // Covers counts of 4 and above, because counts of zero or less were handled
                    // earlier. Only the first three images are shown, and tv_more signals the
                    // rest.
                    default:
                        helper.setVisible(R.id.image1, true);
                        helper.setVisible(R.id.image2, true);
                        helper.setVisible(R.id.image3, true);
                        helper.setVisible(R.id.tv_more, true);
                        ImageLoadManager.getInstance().loadGoodsLogo(thumbFormat, imageList.size() >= 1 ? imageList.get(0) : "", helper.getView(R.id.image1));
                        ImageLoadManager.getInstance().loadGoodsLogo(thumbFormat, imageList.size() >= 2 ? imageList.get(1) : "", helper.getView(R.id.image2));
                        ImageLoadManager.getInstance().loadGoodsLogo(thumbFormat, imageList.size() >= 3 ? imageList.get(2) : "", helper.getView(R.id.image3));
                        break;
                }
            }
        }
    }

    public void clearSelectOrders() {
        selectOrders.clear();
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<Order> getAllOrderData() {
        return mData;
    }

    /**
     * Returns the adapter's own array, so entries a caller adds or removes change what convert
     * shows on the next bind.
     */
    public LongSparseArray<Order> getSelectOrders() {
        return selectOrders;
    }

    /**
     * Compares sizes only; an empty list never counts as all selected, so 0 == 0 on empty data
     * returns false.
     */
    public boolean isSelectAllOrders() {
        return selectOrders.size() == mData.size() && !mData.isEmpty();
    }

    public void setMultipleSelect(boolean multipleSelect) {
        this.multipleSelect = multipleSelect;
    }
}
