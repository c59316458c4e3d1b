/*
 * Lists transfer-cart products as swipeable rows with quantity editors. Each holder binds one
 * ProductExtend: it shows name, attributes, location, sequence number, unit, conflict hint,
 * remark, understock state and image, and it wires the main editor and, when auxiliary units are
 * on, the auxiliary editor. An edit goes through addTransferOrder. Conflicted or non-standard
 * items are refused or rerouted to a row click, with the stored quantities restored. Other edits
 * go to OrderProductUtils, whose callback either clears the edited text or reports the row to the
 * OnAddOrSubListener.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.AdapterAllotShoppingCartItemBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.OrderProductUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

import image.ImageLoadManager;

public class TransferShoppingCartAdapter extends BaseQuickAdapter<ProductExtend, TransferShoppingCartAdapter.TransferShoppingCartViewHolder> {
    /**
     * Told only when a quantity change succeeds without coming from typed input; it may be null.
     */
    private OnAddOrSubListener onAddOrSubListener;

    public TransferShoppingCartAdapter(int layoutResId, @Nullable List<ProductExtend> data) {
        super(layoutResId, data);
    }

    @Override
    protected TransferShoppingCartViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row with attachToParent false so the RecyclerView can attach it.
        return new TransferShoppingCartViewHolder(
                AdapterAllotShoppingCartItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        );
    }

    @Override
    protected void convert(TransferShoppingCartViewHolder helper, ProductExtend item) {
        helper.setData(item);
    }

    public void setOnAddOrSubListener(OnAddOrSubListener onAddOrSubListener) {
        this.onAddOrSubListener = onAddOrSubListener;
    }

    public interface OnAddOrSubListener {

        void onQuantityChanged(int position, ProductExtend productExtend);
    }

    /**
     * Closes the swipe menu only if a swipe_layout view is found for that position; otherwise
     * nothing happens.
     */
    public void closeSwipe(int position) {
        View view = getViewByPosition(position, R.id.swipe_layout);
        if (view != null) {
            SwipeMenuLayout swipeLayout = (SwipeMenuLayout) view;
            swipeLayout.smoothClose();
        }
    }

    class TransferShoppingCartViewHolder extends BaseViewHolder {
        private final AdapterAllotShoppingCartItemBinding binding;
        /**
         * Read once when the holder is created and reused as the number scale for formatting and
         * for both editors.
         */
        private final int mQtyScale = DIProvider.getShopManager().getSaleManager().getPageSize();
        /**
         * Set on every bind from the bound product, so addTransferOrder sees the state of the
         * current item and not of an earlier, recycled one.
         */
        private boolean multiSpec;

        public TransferShoppingCartViewHolder(AdapterAllotShoppingCartItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(ProductExtend productName) {
            binding.tvProductName.setText(productName.product.productName);
            binding.tvProductAttr.setText(ProductUtils.getProductAttrsDisplay(productName.product));
            // The location row appears only when the product has a location list,
            // isUltimateDepartment is true and the joined codes are non-empty; every other case
            // hides it and clears it.
            if (null != productName.product.locationList && CorpSettingUtils.isUltimateDepartment()) {
                String locationText = ProductUtils.joinLocationCodes(productName.product.locationList);
                if (!TextUtils.isEmpty(locationText)) {
                    binding.tvLocation.setText(locationText);
                    binding.tvLocation.setVisibility(View.VISIBLE);
                } else {
                    binding.tvLocation.setText("");
                    binding.tvLocation.setVisibility(View.GONE);
                }
            } else {
                binding.tvLocation.setText("");
                binding.tvLocation.setVisibility(View.GONE);
            }
            // Adapter positions start at 0, so the first row shows "1".
            binding.tvProductSort.setText(String.valueOf(getAdapterPosition() + 1));
            String unitName = productName.transferOrderProductEntity.quantityUnitName;
            binding.tvUnit.setText((!TextUtils.isEmpty(unitName)) ? unitName : "");
            if (productName.transferOrderProductEntity.conflictStatus != 0) {
                // Blue is the default hint background; status 1 replaces it with red, and every
                // other non-zero status keeps blue.
                binding.tvProductHint.setBackgroundColor(mContext.getResources().getColor(R.color.kpBlue));
                String text;
                // Maps each conflict status to its own message; any unlisted non-zero status gets
                // the generic conflict text.
                switch (productName.transferOrderProductEntity.conflictStatus) {
                    case 1:
                        text = mContext.getString(R.string.product_deleted);
                        binding.tvProductHint.setBackgroundResource(R.color.kpRed);
                        break;
                    case 4:
                        text = mContext.getString(R.string.spec_block);
                        break;
                    case 5:
                        text = mContext.getString(R.string.unit_delete);
                        break;
                    case 6:
                        text = mContext.getString(R.string.spec_change);
                        break;
                    case 7:
                        text = mContext.getString(R.string.auxiliary_unit_change);
                        break;
                    case 3:
                        text = mContext.getString(R.string.unit_ratio_change);
                        break;
                    case 8:
                        text = mContext.getString(R.string.batch_change);
                        break;
                    default:
                        text = mContext.getString(R.string.product_conflict);
                        break;
                }
                binding.tvProductHint.setText(text);
                binding.tvProductHint.setVisibility(View.VISIBLE);
            } else {
                binding.tvProductHint.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(productName.transferOrderProductEntity.productRemark)) {
                binding.groupRemark.setVisibility(View.VISIBLE);
                binding.tvRemark.setText(productName.transferOrderProductEntity.productRemark);
            } else {
                binding.groupRemark.setVisibility(View.GONE);
            }

            // Bit 4 of productStatus sets multiSpec, which also blocks direct quantity edits in
            // addTransferOrder.
            multiSpec = (productName.product.productStatus & 4L) != 0L;
            // Both editors are reset before setup so a recycled row keeps no quantity or state
            // from its earlier item.
            binding.addSubView.reset();
            binding.addSubView.setup(1, mQtyScale, multiSpec);
            binding.addSubViewAux.resetView();
            binding.addSubView.setQtyText(NumberFormatUtils.formatNumber(productName.transferOrderProductEntity.quantity, mQtyScale));
            // Main-editor changes come in with isAuxSub false and the editor's reported value.
            binding.addSubView.setListener(value -> {
                this.addTransferOrder(false, value, productName);
            });

            // The auxiliary editor is configured and listened to only when auxiliary units are
            // enabled for this product; otherwise both views are hidden.
            if (CorpSettingUtils.isAuxiliaryUnitEnabled(productName.product)) {
                binding.tvAuxUnit.setVisibility(View.VISIBLE);
                binding.tvAuxUnit.setText(productName.product.auxiliaryUnitName);
                binding.addSubViewAux.setVisibility(View.VISIBLE);
                binding.addSubViewAux.setAllowNegative(false);
                binding.addSubViewAux.setup(1, mQtyScale, multiSpec, true);
                binding.addSubViewAux.resetView();
                binding.addSubViewAux.setQty(NumberFormatUtils.formatNumber(productName.transferOrderProductEntity.auxiliaryQuantity, mQtyScale));
                // The editor reports through its text: its add and subtract buttons and typed input
                // change the text, while setQty above does not notify.
                binding.addSubViewAux.setListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // The text is parsed as a double before being handed on as an auxiliary
                        // quantity change.
                        addTransferOrder(true, NumberParser.parseDouble(s.toString()), productName);
                    }
                });
            } else {
                binding.tvAuxUnit.setVisibility(View.GONE);
                binding.addSubViewAux.setVisibility(View.GONE);
            }

            // The more flag shows the understock label and turns the main quantity red; otherwise
            // both go back to the normal look.
            if (productName.transferOrderProductEntity.more) {
                binding.tvUnderstock.setVisibility(View.VISIBLE);
                binding.addSubView.setQtyColor(R.color.kpRed);
            } else {
                binding.tvUnderstock.setVisibility(View.GONE);
                binding.addSubView.setQtyColor(R.color.black);
            }
            // Clicks on the row root and the delete button are routed to the adapter's child-click
            // handling.
            addOnClickListener(R.id.root, R.id.tv_del);

            ImageLoadManager.getInstance().loadGoodsLogo(
                    "product_img_small",
                    productName.product.getFirstImage(),
                    binding.ivProductImage
            );
        }

        /**
         * Decides whether an edited quantity is applied. Refused edits put both editors back to
         * the stored quantity and auxiliary quantity, so the rows keep showing what the cart
         * holds.
         */
        private void addTransferOrder(boolean isAuxSub, final double amount, final ProductExtend productExtend) {
            TransferOrderProduct transferOrderProductEntity = productExtend.transferOrderProductEntity;
            // Status 1 refuses any edit with a toast.
            if (transferOrderProductEntity.conflictStatus == 1) {
                ToastUtil.showShortToast(R.string.edit_shopping_cart_product_error);
                binding.addSubView.setQtyText(NumberFormatUtils.formatNumber(productExtend.transferOrderProductEntity.quantity, mQtyScale));
                binding.addSubViewAux.setQty(NumberFormatUtils.formatNumber(productExtend.transferOrderProductEntity.auxiliaryQuantity, mQtyScale));
                return;
            }

            // Products with multiSpec, bit 1 of batchStatus or an info conflict can't be changed
            // here; the edit becomes a row click instead.
            boolean noStandard = multiSpec ||
                    (productExtend.product.batchStatus & 1L) != 0L ||
                    transferOrderProductEntity.isInfoConflict();
            if (noStandard) {
                binding.root.performClick();
                binding.addSubView.setQtyText(NumberFormatUtils.formatNumber(productExtend.transferOrderProductEntity.quantity, mQtyScale));
                binding.addSubViewAux.setQty(NumberFormatUtils.formatNumber(productExtend.transferOrderProductEntity.auxiliaryQuantity, mQtyScale));
                return;
            }

            // A standard item goes to OrderProductUtils with the scan settings, and the result
            // comes back through addOrderObserver.
            OrderProductUtils.addTransferOrderProduct(productExtend, CorporationManager.getScanSettings(), amount,
                    isAuxSub, addOrderObserver);
        }

        /**
         * Created per holder so the callback can reach this row's binding and adapter position.
         */
        private final OrderProductUtils.ProductCallback addOrderObserver = new OrderProductUtils.ProductCallback() {
            @Override
            public void onProductResult(boolean modifyFromEditText, boolean isAuxQty, double value, ProductExtend productExtend) {
                // A change typed into the editor clears that editor's text and does not notify the
                // listener; a button change reports the current adapter position instead.
                if (modifyFromEditText) {
                    if (!isAuxQty) {
                        binding.addSubView.setQtyText("");
                    } else {
                        binding.addSubViewAux.setQty("");
                    }
                } else if (onAddOrSubListener != null) {
                    onAddOrSubListener.onQuantityChanged(getAdapterPosition(), productExtend);
                }
            }
        };
    }
}
