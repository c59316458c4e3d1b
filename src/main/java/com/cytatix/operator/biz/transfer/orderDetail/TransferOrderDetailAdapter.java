/*
 * Binds each transfer order line to a row: position number, name, attributes, quantity with an
 * optional auxiliary quantity, storage location, remark, video marker, cost and thumbnail. The
 * cost permission is read once when the adapter is built and decides two things: whether the cost
 * line shows, and how the amount text is anchored through setAmountConstraint on every bind.
 * Scales come from the caller and stay fixed for the adapter's life.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;

import java.util.List;

import image.ImageLoadManager;

public class TransferOrderDetailAdapter extends BaseQuickAdapter<ProductExtend, BaseViewHolder> {

    private final int mQtyScale;
    private final int mPriceScale;
    /**
     * Reads permission bit 32 once, so a permission change takes effect only when a new adapter is
     * built.
     */
    private final boolean hasCostAuth;

    public TransferOrderDetailAdapter(int layoutResId, @Nullable List<ProductExtend> data, int qtyScale, int priceScale) {
        super(layoutResId, data);
        mQtyScale = qtyScale;
        mPriceScale = priceScale;
        hasCostAuth = AuthorityUtils.hasProductPermission(32L);
    }

    private void setAmountConstraint(TextView tvAmount) {
        // With cost permission the amount's bottom is anchored to the cost line's bottom; without
        // it the amount sits below the barrier. -1 is ConstraintLayout's UNSET value and clears
        // the other anchor.
        int newTop = hasCostAuth ? -1 : R.id.barrier_right_content_bottom;
        int newBottom = hasCostAuth ? R.id.tv_cost : -1;
        ViewGroup.LayoutParams layoutParams = tvAmount.getLayoutParams();
        if (!(layoutParams instanceof ConstraintLayout.LayoutParams)) {
            // Layout params that are not from ConstraintLayout are left alone.
            return;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
        // Writes params only when they differ, so binding recycled rows does not ask for a new
        // layout each time.
        if (params.topToBottom != newTop || params.bottomToBottom != newBottom) {
            params.topToBottom = newTop;
            params.bottomToBottom = newBottom;
            tvAmount.setLayoutParams(params);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductExtend item) {
        // Adapter position is zero-based, so the first row shows 1.
        helper.setText(R.id.tv_product_sort, String.valueOf(helper.getBindingAdapterPosition() + 1));

        StringBuilder amount = new StringBuilder();
        amount.append(String.format(mContext.getString(R.string.transfer_order_quantity_number_format),
                NumberFormatUtils.format(item.transferOrderProductEntity.quantity, mQtyScale),
                item.transferOrderProductEntity.quantityUnitName));
        if (CorpSettingUtils.isAuxiliaryUnitStatusEnabled(item.product)) {
            // Auxiliary quantity and unit name are joined with no space inside parentheses, right
            // after the main quantity text.
            amount.append(String.format("(%s%s)", NumberFormatUtils.format(item.transferOrderProductEntity.auxiliaryQuantity, mQtyScale),
                    item.transferOrderProductEntity.auxiliaryUnitName));
        }

        helper.setText(R.id.tv_product_name, item.product.productName)
                .setText(R.id.tv_product_attr, ProductUtils.getProductAttrsDisplay(item.product))
                .setText(R.id.tv_amount, amount.toString());

        // Location is looked up only when isUltimateDepartment is true; otherwise the row keeps
        // the location line hidden.
        String locationText = CorpSettingUtils.isUltimateDepartment() ? ProductUtils.getLocationText(item.product) : "";
        if (TextUtils.isEmpty(locationText)) {
            helper.setText(R.id.tv_location, "");
            // In this adapter library setGone with false hides the view and true shows it.
            helper.setGone(R.id.tv_location, false);
        } else {
            helper.setText(R.id.tv_location, String.format("%s: %s", mContext.getString(R.string.storage_location), locationText));
            helper.setGone(R.id.tv_location, true);
        }

        Group remarkGroup = helper.getView(R.id.group_remark);
        // The whole remark group is hidden when the line's remark is null or empty.
        if (!TextUtils.isEmpty(item.transferOrderProductEntity.productRemark)) {
            remarkGroup.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_remark, item.transferOrderProductEntity.productRemark);
        } else {
            remarkGroup.setVisibility(View.GONE);
        }

        helper.setGone(R.id.iv_video, !TextUtils.isEmpty(item.product.video));
        helper.setGone(R.id.tv_cost, hasCostAuth);
        // Cost text is set on every bind even when the line is hidden, so it is correct whenever
        // it is shown.
        helper.setText(R.id.tv_cost, String.format("%s: %s", mContext.getString(R.string.cost), item.transferOrderProductEntity.totalCostStr(mPriceScale)));
        // Runs on every bind because rows are recycled and their constraints must match
        // hasCostAuth.
        setAmountConstraint(helper.getView(R.id.tv_amount));
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", item.product.getFirstImage(), (ImageView) helper.getView(R.id.iv_product_image));
        helper.getView(R.id.iv_product_image).setOnClickListener(v -> ProductUtils.previewProductImage(item.product));
    }
}
