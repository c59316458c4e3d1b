/*
 * Renders one SupplierListBean per row in one of three modes. In select mode, each active row
 * shows a select button. In plain mode, the row whose ID matches mSupplierId shows a cancel button
 * and the other rows show a place-order button. In multiple-choice mode, a check image reflects
 * whether the supplier's ID is in mSelectedSuppliers. The selection methods change the selection
 * state, then call notifyDataSetChanged so convert redraws every row, and report the new count to
 * the listener. Within convert, later setGone calls on ll_bottom replace earlier ones, so the mode
 * checks at the end decide the final state.
 */
package com.cytatix.operator.biz.supplier;

import android.annotation.SuppressLint;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.CustomerListFragment;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OrderProductUtils;

import java.util.List;

public class SupplierListAdapter extends BaseQuickAdapter<SupplierListBean, BaseViewHolder> {
    private final boolean mSelectSupplier;
    private final boolean isMultipleChoice;
    /**
     * -1 means no supplier is chosen in plain mode. setCurrentSelectSupplier sets it, and convert
     * compares each row's ID against it.
     */
    private long mSupplierId = -1;
    /**
     * Created only in multiple-choice mode and null otherwise, so addSelectedSupplier,
     * setSelectAll and updateSelectedCount require that mode.
     */
    private LongSparseArray<Long> mSelectedSuppliers;
    private CustomerListFragment.OnSelectCountListener mMultipleChoiceListener;


    SupplierListAdapter(int layoutResId, @Nullable List<SupplierListBean> data, boolean selectSupplier, boolean
            isMultipleChoice) {
        super(layoutResId, data);
        this.mSelectSupplier = selectSupplier;
        this.isMultipleChoice = isMultipleChoice;

        if (isMultipleChoice) {
            mSelectedSuppliers = new LongSparseArray<>();
        }
    }

    /**
     * 通知多选类型的监听
     */
    private void updateSelectedCount() {
        if (mMultipleChoiceListener != null) {
            mMultipleChoiceListener.onSelectCountChanged(mSelectedSuppliers.size());
        }
    }

    /**
     * 多选类型的添加或移除供应商
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addSelectedSupplier(Supplier supplier) {
        long id = supplier.supplierId;

        // Toggles the selection. For example, ID 5 when absent becomes put(5, 5), and the next
        // call removes it. Only whether the key is present matters.
        if (mSelectedSuppliers.get(id) == null) {
            mSelectedSuppliers.put(id, id);
        } else {
            mSelectedSuppliers.remove(id);
        }
        // A full refresh is used because the check state of any visible row may need redrawing.
        notifyDataSetChanged();
        updateSelectedCount();
    }

    /**
     * 多选类型的全选或取消全选
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelectAll(boolean isSelectAll) {
        if (isSelectAll) {
            List<SupplierListBean> list = getData();

            for (SupplierListBean item : list) {
                // Only suppliers in the current data are added. A duplicate ID just overwrites its
                // own key, so the count is the number of distinct IDs.
                mSelectedSuppliers.put(item.supplier.supplierId, item.supplier.supplierId);
            }
        } else {
            // Clearing also drops any selected IDs that are not in the current data.
            mSelectedSuppliers.clear();
        }

        notifyDataSetChanged();
        updateSelectedCount();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SupplierListBean item) {
        helper.setText(R.id.tv_supplier_name, item.supplier.getSupplierNameStr(mContext.getString(R.string.dot2)));
        helper.setText(R.id.tv_phone, item.supplier.supplierPhone);

        // The purchase record and recent-sale rows appear only when a summary exists with a
        // positive purchase time, and the date is formatted as yyyy-MM-dd.
        if (item.tradeCollect != null && item.tradeCollect.latestPurchaseTime > 0) {
            helper.setGone(R.id.ll_supply_record, true);
            helper.setGone(R.id.ll_near_sale, true);
            helper.setText(R.id.tv_near_sale, DateUtils.formatTime(item.tradeCollect.latestPurchaseTime, "yyyy-MM-dd"));
        } else {
            helper.setGone(R.id.ll_supply_record, false);
            helper.setGone(R.id.ll_near_sale, false);
        }

        // The amount rows depend on this permission check. A missing summary shows "0" rather than
        // hiding the amounts.
        if (AuthorityUtils.hasProductPermission(32L)) {
            helper.setGone(R.id.ll_deal_total_money, true);
            helper.setGone(R.id.ll_balance_and_debt, true);
            helper.setText(R.id.tv_deal_total_money, item.tradeCollect == null ? "0" : NumberFormatUtils.format(item
                    .tradeCollect.purchaseAmount));
            helper.setText(R.id.tv_balance, item.tradeCollect == null ? "0" : NumberFormatUtils.format(item.tradeCollect
                    .supplierBalance));
            helper.setText(R.id.tv_debt, item.tradeCollect == null ? "0" : NumberFormatUtils.format(item.tradeCollect
                    .totalDebt));
        } else {
            helper.setGone(R.id.ll_deal_total_money, false);
            helper.setGone(R.id.ll_balance_and_debt, false);
        }
        // With a purchase time, ll_bottom is shown. Without one, it is shown only if the
        // permission check passes. The mode checks further down can still hide it.
        boolean isBottomGone = item.tradeCollect == null || item.tradeCollect.latestPurchaseTime <= 0;
        if (!isBottomGone) {
            helper.setGone(R.id.ll_bottom, true);
        } else {
            helper.setGone(R.id.ll_bottom, AuthorityUtils.hasProductPermission(32L));
        }

        TextView tvPlaceOrder = helper.getView(R.id.tv_place_order);

        // The lowest bit of stopStatus marks a stopped supplier. For example, 3 is stopped and 2
        // is not. A stopped row shows ll_stop and hides and disables the button, whatever the
        // mode.
        if ((item.supplier.stopStatus & 1) != 0) {
            helper.setGone(R.id.ll_stop, true);
            tvPlaceOrder.setVisibility(View.GONE);
            tvPlaceOrder.setEnabled(false);
        } else {
            if (mSelectSupplier) {
                helper.setGone(R.id.ll_stop, false);
                tvPlaceOrder.setVisibility(View.VISIBLE);
                tvPlaceOrder.setText(R.string.select);
                tvPlaceOrder.setEnabled(true);
            } else {
                // In plain mode, only the row matching mSupplierId offers cancel, and every other
                // row offers place order.
                if (mSupplierId == item.supplier.supplierId) {
                    helper.setGone(R.id.ll_stop, false);
                    tvPlaceOrder.setVisibility(View.VISIBLE);
                    tvPlaceOrder.setText(R.string.cancel);
                    OrderProductUtils.setStockCartButtonStyle(tvPlaceOrder);
                } else {
                    helper.setGone(R.id.ll_stop, false);
                    tvPlaceOrder.setVisibility(View.VISIBLE);
                    tvPlaceOrder.setText(R.string.place_order);
                    OrderProductUtils.setStockCartButtonStyle(tvPlaceOrder);
                }
            }
        }

        // The clickable overlay copies the button's enabled state, so a stopped row's overlay is
        // disabled as well.
        helper.getView(R.id.view_place_order).setEnabled(tvPlaceOrder.isEnabled());
        // Registers these child views for the adapter's item-child click callback.
        helper.addOnClickListener(R.id.view_place_order, R.id.ll_supply_record);
        if (mSelectSupplier) {
            helper.setGone(R.id.ll_bottom, false);
        }

        // Multiple-choice mode runs last, so it overrides the button and ll_bottom settings made
        // above and shows the check image instead.
        if (isMultipleChoice) {
            tvPlaceOrder.setVisibility(View.GONE);
            helper.setGone(R.id.ll_bottom, false);
            tvPlaceOrder.setEnabled(false);
            ImageView ivMultiple = helper.getView(R.id.iv_multiple);
            ivMultiple.setVisibility(View.VISIBLE);
            // Checked only when the row's ID is a key in the selection array.
            ivMultiple.setSelected(mSelectedSuppliers.get(item.supplier.supplierId) != null);
        }
    }


    public long getCurrentSelectSupplier() {
        return mSupplierId;
    }

    /**
     * Returns the adapter's own array, not a copy, so later toggles show through this reference.
     */
    public LongSparseArray<Long> getSelectedSuppliers() {
        return mSelectedSuppliers;
    }

    public void setCurrentSelectSupplier(long mSupplierId) {
        this.mSupplierId = mSupplierId;
    }

    public void setMultipleChoiceListener(CustomerListFragment.OnSelectCountListener listener) {
        this.mMultipleChoiceListener = listener;
    }
}
