/*
 * Binds transfer orders to list rows. Each row shows warehouses, quantity, order number, follower,
 * relative time, remark, a status badge and print count. Edit, confirm and print actions are shown
 * according to order status and the warehouse list supplied from outside. Whether a warehouse id
 * is in that list is cached per id, and the cache is dropped whenever the list is replaced. Search
 * text is highlighted in the order number and remark, and taps on row children go to the adapter's
 * child click listener.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DelayUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

public class TransferOrderListAdapter extends BaseQuickAdapter<TransferOrder, BaseViewHolder> {

    private LongSparseArray<Boolean> warehouseTag = new LongSparseArray<>();
    private List<Warehouse> warehouseList;
    private String searchText;
    /**
     * Decimal places used when formatting the quantity column.
     */
    private int qtyScale;

    public TransferOrderListAdapter(int layoutResId, @Nullable List<TransferOrder> data, int qtyScale) {
        super(layoutResId, data);
        this.qtyScale = qtyScale;
    }

    /**
     * Linear scan of warehouseList, so the list must be set before any row binds.
     */
    private boolean find(long warehouseId) {
        for (Warehouse warehouse : warehouseList) {
            if (warehouse.warehouseId == warehouseId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Memoised lookup: the first call for an id scans the list and stores the answer, and later
     * calls read it back. For example, ten rows whose source is warehouse 7 scan the list once.
     */
    private boolean isInclude(long warehouseId) {
        if (warehouseTag.indexOfKey(warehouseId) < 0) {
            boolean contain = find(warehouseId);
            warehouseTag.put(warehouseId, contain);
            return contain;
        } else {
            return warehouseTag.get(warehouseId);
        }
    }

    /**
     * Clearing the cache keeps answers from the previous list from being reused; rows still need
     * rebinding to show the change.
     */
    public void setWarehouseList(List<Warehouse> warehouseList) {
        this.warehouseList = warehouseList;
        warehouseTag.clear();
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferOrder item) {
        Resources resources = getRecyclerView().getContext().getResources();
        helper.setText(R.id.tv_in, item.toWarehouseName)
                .setText(R.id.tv_out, item.fromWarehouseName)
                .setText(R.id.tv_total, MoneyFormatter.format(Double.valueOf(item.quantity), qtyScale))
                .setText(R.id.tv_num, item.orderNo)
                .setText(R.id.tv_operator, item.followerName)
                .setText(R.id.tv_time, DateUtils.formatRelativeTime(item.createTime));

        // Both branches set visibility because row views are recycled and may carry the previous
        // row's state.
        if (TextUtils.isEmpty(item.remark)) {
            helper.getView(R.id.tv_remark).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_remark, item.remark);
        }

        TextView tvStatus = helper.getView(R.id.tv_status);
        // Each handled case sets both the badge and the completed icon, since a recycled row may
        // hold the other state.
        switch (item.orderStatus) {
            case 0:
                //待确认
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(R.string.confirmation);
                tvStatus.setTextColor(resources.getColor(R.color.color_FF8200));
                tvStatus.setBackground(resources.getDrawable(R.drawable.shape_ffe9d3_round_2dp));
                helper.setVisible(R.id.iv_completed, false);
                break;
            case 1:
                //已完成
                tvStatus.setVisibility(View.GONE);
                helper.setVisible(R.id.iv_completed, true);
                break;
            case 2:
                //已作废
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(R.string.order_invalid);
                tvStatus.setTextColor(resources.getColor(R.color.color_7F7F7F));
                tvStatus.setBackground(resources.getDrawable(R.drawable.shape_eaf1ff_round_2dp));
                helper.setVisible(R.id.iv_completed, false);
                break;
        }

        // Edit appears only for pending orders whose source warehouse is in the list, and only
        // when the user holds common permission 4L.
        helper.getView(R.id.ll_edit).setVisibility((isInclude(item.fromWarehouseId) && item.orderStatus == 0 && AuthorityUtils.hasOtherCommonPermission
                (4L)) ? View.VISIBLE : View.GONE);
        //调入仓库在可选仓库中且待确认时显示确认
        helper.getView(R.id.ll_confirm).setVisibility((isInclude(item.toWarehouseId) && item.orderStatus == 0)
                ? View.VISIBLE : View.GONE);

        // Voided orders (status 2) hide both print actions; every other status shows them.
        helper.getView(R.id.ll_print).setVisibility(item.orderStatus == 2 ?
                View.GONE : View.VISIBLE);
        helper.getView(R.id.ll_service_print).setVisibility(item.orderStatus == 2 ?
                View.GONE : View.VISIBLE);
        // Registers these child ids so taps reach the fragment's item child listener; cl_content
        // is the row body.
        helper.addOnClickListener(R.id.cl_content, R.id.ll_print, R.id.ll_confirm, R.id.ll_edit,R.id.ll_service_print);

        TextView tvPrintNumber = helper.getView(R.id.tv_print_number);
        // A count of zero shows the unprinted label in orange; any other count is formatted into
        // the printed template in grey.
        if (0 == item.printCount) {
            tvPrintNumber.setText(R.string.unprinted);
            tvPrintNumber.setTextColor(resources.getColor(R.color.color_FF9800));
        } else {
            tvPrintNumber.setText(String.format(getRecyclerView().getContext().getString(R.string
                    .have_to_print_format), item.printCount));
            tvPrintNumber.setTextColor(resources.getColor(R.color.color_7F7F7F));
        }
        KeyboardUtils.highlightKeywordWithColor(helper.getView(R.id.tv_num), searchText, R.color.kpOrange);
        KeyboardUtils.highlightKeywordWithColor((TextView) helper.getView(R.id.tv_remark), searchText, R.color
                .kpOrange);
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * getViewByPosition returns null when the row has no bound view, so the swipe menu is closed
     * only if one is found.
     */
    public void smoothCloseItem(int position) {
        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) getViewByPosition(position, R.id.swipe_layout);
        DelayUtils.ifNotNull(swipeMenuLayout, SwipeMenuLayout::smoothClose);
    }
}
