/*
 * Binds one row per Barcode in a nested list. It shows the value and shows the system tag only for
 * system barcodes. Delete and tap events go to the adapter's context, which must implement
 * BarcodeItemListener or the cast fails when a row is tapped.
 */
package com.cytatix.operator.biz.product.add.barcode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

public class BarcodeAdapter extends BaseQuickAdapter<Barcode, BaseViewHolder> {
    /**
     * Position of the outer row that owns this list, reported with every event so the host knows
     * which outer item the barcode belongs to.
     */
    private final int mParentPosition;

    public BarcodeAdapter(int layoutResId, @Nullable List<Barcode> data, int parentPosition) {
        super(layoutResId, data);
        mParentPosition = parentPosition;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Barcode barcodeEntity) {
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_layout);
        TextView tvDel = helper.getView(R.id.tv_del);
        TextView tvBarcode = helper.getView(R.id.tv_barcode);
        TextView tvSystem = helper.getView(R.id.tv_system);
        boolean isSystem = barcodeEntity.isSystemBarcode();
        helper.setText(R.id.tv_barcode, barcodeEntity.barcodeValue);
        tvSystem.setVisibility(isSystem ? View.VISIBLE : View.GONE);
        tvDel.setOnClickListener(v -> {//删除条码
            // The swipe menu is closed before the host is told to delete the row.
            swipeMenuLayout.smoothClose();
            // The position is read at click time and skipped when it is NO_POSITION, as for a row
            // no longer bound to the adapter.
            if (helper.getAdapterPosition() != RecyclerView.NO_POSITION) {
                ((BarcodeItemListener) mContext).onDeleteBarcode(mParentPosition, helper.getAdapterPosition());
            }
        });
        tvBarcode.setOnClickListener(v -> {
            if (helper.getAdapterPosition() != RecyclerView.NO_POSITION) {
                ((BarcodeItemListener) mContext).onBarcodeClick(barcodeEntity.barcodeValue, mParentPosition,
                        helper.getAdapterPosition());
            }
        });
    }

    public interface BarcodeItemListener {
        void onBarcodeClick(String barcode, int parentPosition, int position);

        void onDeleteBarcode(int parentPosition, int position);
    }
}
