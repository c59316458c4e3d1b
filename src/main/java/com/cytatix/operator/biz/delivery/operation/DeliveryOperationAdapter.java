/*
 * Renders each delivery line of a DvyProductExtend list as a row with a main quantity field and,
 * when the product has an auxiliary unit enabled, a second auxiliary quantity field. It also shows
 * the remaining quantity to deliver, the stock in the chosen warehouse and some status labels. The
 * adapter holds state that every row reads at bind time: the warehouse, the select-all flag, the
 * highlight map and one shared number keyboard. Each setter redraws the whole list. Each row's
 * text watchers check the typed quantity against what is left to deliver and, when the module is
 * enabled, against stock. Accepted values are written back into dvyProduct and its first detail,
 * and then the activity is told to recompute totals.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.text.InputType;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

import app.keyboard.NumberKeyboardHelper;

import image.ImageLoadManager;

public class DeliveryOperationAdapter extends BaseRvAdapter<DeliveryOperationAdapter.OperationViewHolder> {
    private final DeliveryOperationActivity activity;
    private List<DvyProductExtend> productList;
    /**
     * Product ids whose rows get a 10px padding frame; a row's watcher removes its id on the first
     * text change, so the frame lasts only until the user edits that row.
     */
    private final LongSparseArray<Long> highlightMap = new LongSparseArray<>();
    /**
     * Turns on the stock checks: unit ratio, the canShipped cap, blocking rows with no stock, and
     * the select-all over-stock hint.
     */
    private final boolean moduleEnabled;
    /**
     * Read only in bind; the over-stock hint is evaluated only when this and moduleEnabled are
     * both true.
     */
    private boolean selectAll;
    /**
     * Used for formatting every quantity and as the scale of every stock-to-unit division.
     */
    private final int decimalPlaces;
    /**
     * Stays null when the system keyboard flag is on, so every use goes through a null check.
     */
    private NumberKeyboardHelper keyboard;
    /**
     * When null, stock stays 0 and the stock label is left untouched in bind.
     */
    private Warehouse warehouse;

    DeliveryOperationAdapter(DeliveryOperationActivity activity, int decimalPlaces) {
        ManagerRegistry mr = DIProvider.getShopManager();
        this.decimalPlaces = decimalPlaces;
        this.activity = activity;
        // The custom keyboard allows decimals and negatives because a line can owe a negative
        // quantity, for which the fields accept values from that negative bound up to 0.
        if (!DeviceUtils.FeatureFlags.isSystemKeyboardEnabled()) {
            keyboard = new NumberKeyboardHelper(activity);
            keyboard.setDecimalEnabled(true);
            keyboard.setNegativeEnabled(true);
            keyboard.hideKeyboard();
        }
        // Bit 8 of the corporation's moduleFlag is read once here; rows bound later do not see a
        // change to the setting until a new adapter is created.
        this.moduleEnabled = (mr.getSaleManager().getCorporationSetting().moduleFlag & 8) != 0;
    }

    private void hideKeyboard() {
        if (keyboard != null) {
            keyboard.hideKeyboard();
        }
    }

    /**
     * Returns null for a position at or past the end, or before a list is set; bind treats null as
     * nothing to draw.
     */
    DvyProductExtend getItem(int pos) {
        if (productList == null || productList.size() <= pos) {
            return null;
        }
        return productList.get(pos);
    }

    /**
     * Keeps the caller's list reference, so edits made by the row watchers land directly in the
     * caller's objects.
     */
    void setProductList(List<DvyProductExtend> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    public void setWarehouse(Warehouse warehouse) {
        this.warehouse = warehouse;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row so the over-stock hint at the end of bind is re-evaluated for all of them.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        notifyDataSetChanged();
    }

    @Override
    protected View createItemView(ViewGroup parent, int type) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ship_operation_item, parent, false);
    }

    @Override
    public int getItemCount() {
        return productList != null ? productList.size() : 0;
    }

    List<DvyProductExtend> getProductList() {
        return productList;
    }

    LongSparseArray<Long> getHighlightMap() {
        return highlightMap;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    @Override
    public void onBindViewHolder(@NonNull OperationViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    protected OperationViewHolder createViewHolder(View itemView, int viewType) {
        return new OperationViewHolder(itemView);
    }

    /**
     * Caches row views and the flags and quantities from the last bind; the watchers and click
     * handlers read these fields, so they always use the values of the product bound most
     * recently.
     */
    class OperationViewHolder extends BaseRvAdapter.BaseViewHolder {
        protected ImageView videoIcon;
        ImageView nextIcon;
        TextView comboText;
        TextView auxUnitText;
        TextView excludeStockText;
        TextView cannotShippedText;
        TextView locationText;
        TextView attrText;
        TextView nameText;
        ImageView productImage;
        TextView hintText;
        View remarkLine;
        TextView remarkText;
        TextView sortText;
        TextView completedText;
        ImageView addButton;
        ContentLoadingProgressBar addProgress;
        NumberEditTextView numberEdit;
        ImageView subtractButton;
        LinearLayout qtyLayout;
        ContentLoadingProgressBar subProgress;
        SwipeMenuLayout swipeLayout;
        TextView overhangText;
        TextView stockText;
        ImageView auxAddButton;
        ContentLoadingProgressBar auxAddProgress;
        NumberEditTextView auxNumberEdit;
        ImageView auxSubtractButton;
        LinearLayout auxQtyLayout;
        ContentLoadingProgressBar auxSubProgress;
        private boolean isDisabled;
        private boolean isCombo;
        private boolean isBatch;
        private boolean hasAuxUnit;
        private DvyProductExtend product;
        /**
         * Set only when moduleEnabled; otherwise it keeps its previous value, which only the
         * module-gated stock checks read.
         */
        private double unitRatio = 1.0;
        /**
         * Remaining quantity to deliver, should minus real; its sign picks which range the watcher
         * accepts.
         */
        private double deliverQuantity;
        private double auxDeliverQuantity;
        /**
         * Sum of the stock matched in the chosen warehouse, in base units; it is divided by
         * unitRatio before being compared with a selection.
         */
        private double stockQuantity;
        /**
         * A single listener shared by the four plus and minus buttons; onQuantityClick tells them
         * apart by view id.
         */
        private final View.OnClickListener clickListener = v -> onQuantityClick(v);

        OperationViewHolder(View itemView) {
            super(itemView);
            // The click is wired before the views are looked up, so bindClick finds its view on
            // its own instead of using the fields.
            bindClick(itemView);
            bindViews(itemView);
            // The decimal filter goes on the main field only; the auxiliary field gets no filter
            // here.
            TextInputHelper.setDecimalInputFilter(numberEdit, 8, decimalPlaces);
        }

        private void bindViews(View itemView) {
            productImage = itemView.findViewById(R.id.iv_product_image);
            hintText = itemView.findViewById(R.id.tv_product_hint);
            nameText = itemView.findViewById(R.id.tv_product_name);
            attrText = itemView.findViewById(R.id.tv_product_attr);
            locationText = itemView.findViewById(R.id.tv_location);
            stockText = itemView.findViewById(R.id.tv_stock);
            subtractButton = itemView.findViewById(R.id.iv_subduction);
            subProgress = itemView.findViewById(R.id.pb_sub);
            numberEdit = itemView.findViewById(R.id.et_product_number);
            addButton = itemView.findViewById(R.id.iv_add);
            addProgress = itemView.findViewById(R.id.pb_add);
            qtyLayout = itemView.findViewById(R.id.ll_qty);
            overhangText = itemView.findViewById(R.id.tv_overhang);
            remarkLine = itemView.findViewById(R.id.line_remark);
            remarkText = itemView.findViewById(R.id.tv_remark);
            completedText = itemView.findViewById(R.id.tv_check_completed);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            sortText = itemView.findViewById(R.id.tv_product_sort);
            cannotShippedText = itemView.findViewById(R.id.tv_cannot_shipped);
            excludeStockText = itemView.findViewById(R.id.tv_exclude_stock);
            comboText = itemView.findViewById(R.id.tv_combo);
            videoIcon = itemView.findViewById(R.id.iv_video);
            nextIcon = itemView.findViewById(R.id.iv_next);
            auxUnitText = itemView.findViewById(R.id.tv_aux_unit);
            auxSubtractButton = itemView.findViewById(R.id.iv_aux_subduction);
            auxSubProgress = itemView.findViewById(R.id.pb_aux_sub);
            auxNumberEdit = itemView.findViewById(R.id.et_product_aux_number);
            auxAddButton = itemView.findViewById(R.id.iv_aux_add);
            auxAddProgress = itemView.findViewById(R.id.pb_aux_add);
            auxQtyLayout = itemView.findViewById(R.id.ll_aux_qty);
        }

        /**
         * Called near the end of bind, after hasAuxUnit, isBatch and auxDeliverQuantity are set,
         * so it depends on running after them.
         */
        private void bindAuxQuantity(DvyProductExtend product, boolean isDisabled) {
            if (!hasAuxUnit) {
                auxQtyLayout.setVisibility(View.GONE);
                auxUnitText.setVisibility(View.GONE);
                return;
            }
            // 应配辅助数量为 0 时隐藏辅助数量
            if (!isDisabled && product.dvyProduct.shouldDeliverAuxiliaryQuantity == 0) {
                // A non-disabled line whose should-deliver auxiliary quantity is 0 hides the
                // auxiliary controls. A disabled line still shows them.
                auxQtyLayout.setVisibility(View.GONE);
                auxUnitText.setVisibility(View.GONE);
                return;
            }
            auxQtyLayout.setVisibility(View.VISIBLE);
            auxUnitText.setVisibility(View.VISIBLE);
            auxUnitText.setText(product.productDetail.auxiliaryUnitName);

            // Disabled or batch lines cannot be typed into; a tap is passed to itemClickListener
            // with the auxiliary field as the view, so the handling happens outside this row.
            if (isDisabled || isBatch) {
                auxNumberEdit.setSelectAllOnFocus(false);
                auxNumberEdit.setInputType(InputType.TYPE_NULL);
                auxNumberEdit.setOnFocusChangeListener(null);
                auxNumberEdit.setOnClickListener(v -> onAuxClick(v));
            }
            else {
                auxNumberEdit.setSelectAllOnFocus(true);
                auxNumberEdit.setOnClickListener(null);
                auxNumberEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                // With the system keyboard flag on, soft input is turned off on the field and
                // gaining focus clears it; otherwise the shared custom keyboard is attached.
                if (DeviceUtils.FeatureFlags.isSystemKeyboardEnabled()) {
                    TextInputHelper.disableSoftInput(auxNumberEdit);
                    auxNumberEdit.setOnFocusChangeListener((v, hasFocus) -> onAuxFocusChanged(v, hasFocus));
                }
                else {
                    if (keyboard != null) {
                        keyboard.attach(auxNumberEdit);
                    }
                }
            }
            // For auxDeliverQuantity 4 and selection 4, plus is hidden and minus shown. For
            // auxDeliverQuantity -4 the range is [-4, 0], so plus shows unless the selection is 0,
            // and minus shows unless it is -4.
            if (auxDeliverQuantity >= 0) {
                auxAddButton.setVisibility(product.dvyProduct.selectDeliverAuxiliaryQuantity != auxDeliverQuantity ? View.VISIBLE : View.INVISIBLE);
                auxSubtractButton.setVisibility(product.dvyProduct.selectDeliverAuxiliaryQuantity != 0 ? View.VISIBLE : View.GONE);
            }
            else {
                auxAddButton.setVisibility(product.dvyProduct.selectDeliverAuxiliaryQuantity != 0 ? View.VISIBLE : View.INVISIBLE);
                auxSubtractButton.setVisibility(product.dvyProduct.selectDeliverAuxiliaryQuantity != auxDeliverQuantity ? View.VISIBLE : View.GONE);
            }
            // The new watcher is added only after setText, so the stored selection shown here is
            // neither checked nor written back again by this bind.
            auxNumberEdit.clearWatchers();
            auxNumberEdit.setText(product.dvyProduct.selectDeliverAuxiliaryQuantity == 0 ? "" : NumberFormatUtils.formatNumber(product.dvyProduct.selectDeliverAuxiliaryQuantity, decimalPlaces));
            auxAddButton.setOnClickListener(clickListener);
            auxSubtractButton.setOnClickListener(clickListener);
            // Setting text inside this watcher runs it again with the replacement text, and that
            // second pass is what stores the value. An early return stores nothing.
            auxNumberEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 输入框输入的值
                    double selectNumber = NumberParser.parseDouble(s.toString());
                    // 输入框监听
                    if (auxDeliverQuantity >= 0) {
                        // When the remaining quantity is zero or positive, a negative entry is
                        // refused and the field is cleared.
                        if (selectNumber < 0) {
                            ToastUtil.showShortToast(R.string.delivery_input);
                            auxNumberEdit.setText("");
                            return;
                        }
                        auxAddButton.setVisibility(selectNumber != auxDeliverQuantity ? View.VISIBLE : View.INVISIBLE);
                        auxSubtractButton.setVisibility(selectNumber != 0 ? View.VISIBLE : View.GONE);
                    }
                    else {
                        // When the remaining quantity is negative, any positive entry is refused.
                        // An entry below the bound, such as -6 when -4 is owed, is replaced by -4
                        // with the cursor at the end.
                        if (selectNumber > 0) {
                            ToastUtil.showShortToast(R.string.delivery_input1);
                            auxNumberEdit.setText("");
                            return;
                        }
                        if (selectNumber < auxDeliverQuantity) {
                            ToastUtil.showShortToastText(String.format(getContext().getString(R.string.delivery_error_hint), NumberFormatUtils.formatNumber(auxDeliverQuantity, decimalPlaces)));
                            auxNumberEdit.setText(NumberFormatUtils.formatNumber(auxDeliverQuantity, decimalPlaces));
                            TextInputHelper.moveCursorToEnd(auxNumberEdit);
                            return;
                        }
                        auxAddButton.setVisibility(selectNumber != 0 ? View.VISIBLE : View.INVISIBLE);
                        auxSubtractButton.setVisibility(selectNumber != auxDeliverQuantity ? View.VISIBLE : View.GONE);
                    }
                    // Caps a non-negative remaining amount: 5 typed when 4 remain clears the
                    // field. Unlike the main field, no stock limit applies here.
                    if (auxDeliverQuantity >= 0 && selectNumber > auxDeliverQuantity) {
                        ToastUtil.showShortToast(R.string.delivery_input2);
                        auxNumberEdit.setText("");
                        return;
                    }
                    // Stored on the product and only on the first detail; other details keep their
                    // own selected values.
                    product.dvyProduct.selectDeliverAuxiliaryQuantity = selectNumber;
                    product.dvyProduct.details.get(0).selectDeliverAuxiliaryQuantity = selectNumber;
                    activity.updateTotals();
                }
            });
        }

        private void onAuxFocusChanged(View v, boolean hasFocus) {
            if (hasFocus) {
                auxNumberEdit.setText("");
                auxNumberEdit.selectAll();
            }
        }

        /**
         * Hides the custom keyboard first so it does not stay over whatever the item click opens.
         */
        private void onAuxClick(View v) {
            hideKeyboard();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(auxNumberEdit, getAdapterPosition());
            }
        }

        /**
         * Closes the swipe menu, then either hands the click to itemClickListener for locked lines
         * or steps the field by one.
         */
        private void onQuantityClick(View v) {
            swipeLayout.smoothClose();
            if (isDisabled || isBatch) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, getAdapterPosition());
                }
                return;
            }
            switch (v.getId()) {
                case R.id.iv_subduction:
                    hideKeyboard();
                    // The field is stepped by setting text, so the watcher checks the result:
                    // "2.5" minus 1 gives "1.5", and with 4 remaining, 4 plus 1 becomes 5 and is
                    // cleared.
                    numberEdit.setText(NumberFormatUtils.formatNumber(DoubleUtil.subtract2(NumberParser.parseDouble(numberEdit.getText().toString().trim()), 1), decimalPlaces));
                    numberEdit.selectAll();
                    break;
                case R.id.iv_add:
                    hideKeyboard();
                    numberEdit.setText(NumberFormatUtils.formatNumber(DoubleUtil.add2(NumberParser.parseDouble(numberEdit.getText().toString().trim()), 1), decimalPlaces));
                    numberEdit.selectAll();
                    break;
                case R.id.iv_aux_add:
                    hideKeyboard();
                    auxNumberEdit.setText(NumberFormatUtils.formatNumber(DoubleUtil.add2(NumberParser.parseDouble(auxNumberEdit.getText().toString().trim()), 1), decimalPlaces));
                    auxNumberEdit.selectAll();
                    break;
                case R.id.iv_aux_subduction:
                    hideKeyboard();
                    auxNumberEdit.setText(NumberFormatUtils.formatNumber(DoubleUtil.subtract2(NumberParser.parseDouble(auxNumberEdit.getText().toString().trim()), 1), decimalPlaces));
                    auxNumberEdit.selectAll();
                    break;
            }
        }

        private void onFocusChanged(View v, boolean hasFocus) {
            if (hasFocus) {
                numberEdit.setText("");
                numberEdit.selectAll();
            }
        }

        private void onNumberClick(View v) {
            hideKeyboard();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(numberEdit, getAdapterPosition());
            }
        }

        /**
         * Stores the product before the null check, so the click handlers see null for a row with
         * no item. The rest of the method sets every view from the product. Several exits return
         * early, leaving the later views as they were.
         */
        public void bind(final DvyProductExtend product) {
            this.product = product;

            if ( product == null ) {
                return;
            }

            Product productDetail = product.productDetail;
            // Each flag is a bit test: 0x40 of productStatus sets isCombo, 4 sets isDisabled, and
            // bit 1 of batchStatus sets isBatch.
            isCombo = (productDetail.productStatus & 0x40L) != 0;
            comboText.setVisibility(isCombo ? View.VISIBLE : View.GONE);
            isDisabled = (productDetail.productStatus & 4L) != 0;
            isBatch = (productDetail.batchStatus & 1L) != 0;
            hasAuxUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(product.productDetail);

            nameText.setText(productDetail.productName);
            attrText.setText(ProductUtils.getAttrText(productDetail));

            // The storage location is shown only when isUltimateDepartment is true and the
            // location text is not empty; otherwise it is cleared and hidden.
            if (CorpSettingUtils.isUltimateDepartment()) {
                String storageLocation = ProductUtils.getLocationText(productDetail);
                if (!TextUtils.isEmpty(storageLocation)) {
                    locationText.setText(
                            String.format("%s: %s", locationText.getContext().getString(R.string.storage_location), storageLocation));
                    locationText.setVisibility(View.VISIBLE);
                } else {
                    locationText.setText("");
                    locationText.setVisibility(View.GONE);
                }
            } else {
                locationText.setText("");
                locationText.setVisibility(View.GONE);
            }

            // The next arrow shows only on disabled lines. The complete button shows only when the
            // line is neither disabled nor batch.
            nextIcon.setVisibility(isDisabled ? View.VISIBLE : View.GONE);
            completedText.setVisibility(isDisabled || isBatch ? View.GONE : View.VISIBLE);

            // unitIndex 0 gives ratio 1 and 1 gives unit2Ratio. Any other index uses unit3Ratio,
            // including 3 and 4.
            if (moduleEnabled) {
                int singleUnit = product.dvyProduct.unitIndex;
                unitRatio = singleUnit == 0 ? 1 : singleUnit == 1 ? product.dvyProduct.unit2Ratio : product.dvyProduct.unit3Ratio;
            }
            // For example, should 10 and real 3 gives 7 still to deliver, and should 0 and real 5
            // gives -5.
            deliverQuantity = DoubleUtil.subtract2(product.dvyProduct.shouldDeliverQuantity, product.dvyProduct.realDeliverQuantity);
            String auxUnitFullText = "";
            if (hasAuxUnit){
                // auxDeliverQuantity is recomputed only for auxiliary-unit products and otherwise
                // keeps the value from an earlier bind.
                auxDeliverQuantity = DoubleUtil.subtract2(product.dvyProduct.shouldDeliverAuxiliaryQuantity, product.dvyProduct.realDeliverAuxiliaryQuantity);
                auxUnitFullText =
                        String.format("(%s%s)", NumberFormatUtils.formatNumber(auxDeliverQuantity, decimalPlaces), product.productDetail.auxiliaryUnitName);
            }

            String unitName = "";
            // Indexes 0 to 4 pick unit1Name to unit5Name; any other index leaves the unit name
            // empty.
            switch (product.dvyProduct.unitIndex) {
                case 0:
                    unitName = product.dvyProduct.unit1Name;
                    break;
                case 1:
                    unitName = product.dvyProduct.unit2Name;
                    break;
                case 2:
                    unitName = product.dvyProduct.unit3Name;
                    break;
                case 3:
                    unitName = product.dvyProduct.unit4Name;
                    break;
                case 4:
                    unitName = product.dvyProduct.unit5Name;
                    break;
            }
            // Joins the remaining quantity, unit name and auxiliary suffix, for example 7, "box"
            // and "(3.5kg)" giving "7box(3.5kg)". The text is black only when the remaining
            // quantity is above 0.
            overhangText.setText(String.format("%s%s%s", NumberFormatUtils.formatNumber(deliverQuantity, decimalPlaces), unitName, auxUnitFullText));
            overhangText.setTextColor(ContextCompat.getColor(overhangText.getContext(), deliverQuantity > 0 ? R.color.black : R.color.color_515151));
            if (!TextUtils.isEmpty(product.dvyProduct.productRemark)) {
                remarkLine.setVisibility(View.VISIBLE);
                remarkText.setVisibility(View.VISIBLE);
                remarkText.setText(product.dvyProduct.productRemark);
            } else {
                remarkLine.setVisibility(View.GONE);
                remarkText.setVisibility(View.GONE);
                remarkText.setText("");
            }

            // Reset on every bind so that a recycled holder does not carry stock over from its
            // previous product.
            stockQuantity = 0;
            double auxStockQuantity = 0;
            if (warehouse !=null) {
                // When productStatus bit 2048 is set, the fixed SUPPLIER_WAREHOUSE_ID is used
                // instead of the chosen warehouse.
                long warehouseId = productDetail.checkProductStatus(2048) ? Warehouse.SUPPLIER_WAREHOUSE_ID : warehouse.warehouseId;
                for (ProductSkuModel skuStock: productDetail.productSkuModels) {
                    // For each SKU, only the first stock entry matching the warehouse is added;
                    // the break leaves the inner loop only, so every SKU is still visited.
                    for (ProductSkuModel.Stocks stocks : skuStock.stocks) {
                        if (stocks.warehouseId == warehouseId) {
                            stockQuantity = DoubleUtil.add2(stockQuantity, stocks.stock);
                            auxStockQuantity = hasAuxUnit ? DoubleUtil.add2(auxStockQuantity, stocks.auxiliaryStock) : auxStockQuantity;
                            break;
                        }
                    }
                }
                // The auxiliary stock suffix is built only when the product has an auxiliary unit.
                String auxStockFullText = hasAuxUnit ? String.format("(%s%s)", NumberFormatUtils.formatNumber(auxStockQuantity, decimalPlaces), productDetail.auxiliaryUnitName) : "";
                stockText.setText(String.format("%s: %s%s", getContext().getString(R.string.stock), ProductUtils.formatProductQuantity(stockQuantity, productDetail, decimalPlaces), auxStockFullText));
                // Stock above 0 is drawn in the lighter grey; zero or negative stock uses the
                // darker one.
                stockText.setTextColor(ContextCompat.getColor(stockText.getContext(), stockQuantity > 0 ? R.color.color_7F7F7F : R.color.color_515151));
            }
            videoIcon.setVisibility(TextUtils.isEmpty(productDetail.video) ? View.GONE : View.VISIBLE);
            // Padding acts as the highlight frame: 10px on each side when the product id is in
            // highlightMap, 0 otherwise.
            if (highlightMap.get(product.productDetail.productId) == null) {
                swipeLayout.setPadding(0, 0, 0, 0);
            } else {
                swipeLayout.setPadding(10, 10, 10, 10);
            }

            // The label shows when any detail has excludeStock equal to 1. Its text depends on the
            // same productStatus bit 4 that sets isDisabled.
            excludeStockText.setVisibility(View.GONE);
            for (DvyProductExtend.DvyProduct.Detail detail : product.dvyProduct.details) {
                if (detail.excludeStock == 1) {
                    excludeStockText.setVisibility(View.VISIBLE);
                    boolean isAssembleProduct = (productDetail.productStatus & 4L) != 0;
                    excludeStockText.setText(isAssembleProduct ? R.string.exclude_stock2 : R.string.exclude_stock);
                    break;
                }
            }
            // 产品小图片
            String productImageUrl = productDetail.getFirstImage();
            ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", productImageUrl, productImage);
            // The listener is replaced on every bind, so a tap previews the images of the product
            // bound now.
            productImage.setOnClickListener(v -> onImageClick(productDetail, v));

            // Same locked or editable split as the auxiliary field: locked lines send taps to
            // itemClickListener with numberEdit as the view.
            if (isDisabled || isBatch) {
                numberEdit.setSelectAllOnFocus(false);
                numberEdit.setInputType(InputType.TYPE_NULL);
                numberEdit.setOnFocusChangeListener(null);
                numberEdit.setOnClickListener(v -> onNumberClick(v));
            } else {
                numberEdit.setSelectAllOnFocus(true);
                numberEdit.setOnClickListener(null);
                numberEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                if (DeviceUtils.FeatureFlags.isSystemKeyboardEnabled()) {
                    TextInputHelper.disableSoftInput(numberEdit);
                    numberEdit.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
                }
                else {
                    if (keyboard != null) {
                        keyboard.attach(numberEdit);
                    }
                }
            }
            // Same visibility rule as the auxiliary buttons: with 7 remaining and 7 selected, plus
            // hides; with a negative remaining amount, minus hides at the bound.
            if (deliverQuantity >= 0) {
                addButton.setVisibility(product.dvyProduct.selectDeliverQuantity != deliverQuantity ? View.VISIBLE : View.INVISIBLE);
                subtractButton.setVisibility(product.dvyProduct.selectDeliverQuantity != 0 ? View.VISIBLE : View.GONE);
            }
            else {
                addButton.setVisibility(product.dvyProduct.selectDeliverQuantity != 0 ? View.VISIBLE : View.INVISIBLE);
                subtractButton.setVisibility(product.dvyProduct.selectDeliverQuantity != deliverQuantity ? View.VISIBLE : View.GONE);
            }
            // The same order as the auxiliary field applies: the saved value is shown before the
            // new watcher is attached.
            numberEdit.clearWatchers();
            numberEdit.setText(product.dvyProduct.selectDeliverQuantity == 0 ? "" : NumberFormatUtils.formatNumber(product.dvyProduct.selectDeliverQuantity, decimalPlaces));
            numberEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any edit clears the over-stock hint and drops the row from highlightMap,
                    // removing its frame at once.
                    hintText.setVisibility(View.GONE);
                    highlightMap.remove(product.productDetail.productId);
                    swipeLayout.setPadding(0, 0, 0, 0);
                    // 输入框输入的值
                    double selectNumber = NumberParser.parseDouble(s.toString());
                    // 输入框监听
                    if ( deliverQuantity >= 0) {
                        // Non-negative remaining amount: negative entries are refused and cleared;
                        // otherwise the buttons are updated from the entry.
                        if (selectNumber < 0) {
                            ToastUtil.showShortToast(R.string.delivery_input);
                            numberEdit.setText("");
                            return;
                        }
                        addButton.setVisibility(selectNumber != deliverQuantity ? View.VISIBLE : View.INVISIBLE);
                        subtractButton.setVisibility(selectNumber != 0 ? View.VISIBLE : View.GONE);
                    }
                    else {
                        // Negative remaining amount: positive entries are cleared, and entries
                        // below the bound snap back to it with the cursor at the end.
                        if (selectNumber > 0) {
                            ToastUtil.showShortToast(R.string.delivery_input1);
                            numberEdit.setText("");
                            return;
                        }
                        if (selectNumber < deliverQuantity) {
                            ToastUtil.showShortToastText(String.format(getContext().getString(R.string.delivery_error_hint), NumberFormatUtils.formatNumber(deliverQuantity, decimalPlaces)));
                            numberEdit.setText(NumberFormatUtils.formatNumber(deliverQuantity, decimalPlaces));
                            TextInputHelper.moveCursorToEnd(numberEdit);
                            return;
                        }
                        addButton.setVisibility(selectNumber != 0 ? View.VISIBLE : View.INVISIBLE);
                        subtractButton.setVisibility(selectNumber != deliverQuantity ? View.VISIBLE : View.GONE);
                    }
                    // canShipped is stock divided by unitRatio, floored at 0. With stock 12, ratio
                    // 6 and 7 remaining, canShipped is 2, so typing 5 resets the field to 2.
                    if (moduleEnabled && deliverQuantity >= 0) {
                        double canShipped = Math.max(0, DoubleUtil.divideScaled(decimalPlaces, stockQuantity, unitRatio));
                        if (selectNumber > canShipped && canShipped < deliverQuantity) {
                            ToastUtil.showShortToast(R.string.delivery_error_hint1);
                            numberEdit.setText(NumberFormatUtils.formatNumber(canShipped, decimalPlaces));
                            TextInputHelper.moveCursorToEnd(numberEdit);
                            return;
                        }
                    }
                    // The stock cap runs first, so the remaining amount is the limit only when
                    // stock covers it. With 7 remaining and stock 100, typing 8 clears the field.
                    if (deliverQuantity >= 0 && selectNumber > deliverQuantity) {
                        ToastUtil.showShortToast(R.string.delivery_input2);
                        numberEdit.setText("");
                        return;
                    }
                    // Only values that pass every check reach here. They go to the product and its
                    // first detail, and then the activity recomputes totals.
                    product.dvyProduct.selectDeliverQuantity = selectNumber;
                    product.dvyProduct.details.get(0).selectDeliverQuantity = selectNumber;
                    activity.updateTotals();
                }
            });
            // Shows the 1-based position as the row's sort number.
            sortText.setText(String.valueOf(getAdapterPosition() + 1));


            addButton.setOnClickListener(clickListener);
            subtractButton.setOnClickListener(clickListener);

            // 库存不足的商品不允许编辑
            boolean haveStockAndDisableModify = false;
            // A non-disabled line is blocked when something is still owed but the total stock is
            // zero or less. Disabled lines are checked detail by detail below.
            if (moduleEnabled) {
                if (!isDisabled) {
                    haveStockAndDisableModify = deliverQuantity > 0 && stockQuantity <= 0;
                }
                else if (warehouse != null) {
                    // Each detail sets the flag from the first matching stock entry of its SKU in
                    // the chosen warehouse: no stock and something still owed. Here only the
                    // chosen warehouse is used, not the supplier-warehouse rule.
                    for (DvyProductExtend.DvyProduct.Detail itemDetail : product.dvyProduct.details) {
                        for (ProductSkuModel skuModel : productDetail.productSkuModels)
                            if (itemDetail.skuId == skuModel.skuId) {
                                for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                                    if (stocks.warehouseId == warehouse.warehouseId) {
                                        haveStockAndDisableModify = stocks.stock <= 0 && DoubleUtil.subtract2(itemDetail.shouldDeliverQuantity, itemDetail.realDeliverQuantity) > 0;
                                        break;
                                    }
                                }
                                break;
                            }
                        // The loop stops at the first detail that leaves the flag false, so a
                        // disabled line is blocked only if the flag is still true after the last
                        // detail.
                        if (!haveStockAndDisableModify) {
                            break;
                        }
                    }
                }
            }
            // A blocked row hides all quantity controls, the hint and the complete button, and
            // shows the cannot-ship label. It returns before the auxiliary binding and hint logic.
            if (haveStockAndDisableModify) {
                qtyLayout.setVisibility(View.GONE);
                auxQtyLayout.setVisibility(View.GONE);
                auxUnitText.setVisibility(View.GONE);
                hintText.setVisibility(View.GONE);
                completedText.setVisibility(View.GONE);
                cannotShippedText.setVisibility(View.VISIBLE);
                if (!isDisabled) {
                    // Written onto the data object, and only for non-disabled lines; nothing in
                    // bind sets it back to false.
                    product.dvyProduct.notClick = true;
                }
                return;
            }

            // The auxiliary controls are bound only for rows that are not blocked.
            bindAuxQuantity(product, isDisabled);
            qtyLayout.setVisibility(View.VISIBLE);
            cannotShippedText.setVisibility(View.GONE);
            // The hint is hidden first, and only select-all with the module enabled can show it
            // again.
            if (!selectAll || !moduleEnabled) {
                hintText.setVisibility(View.GONE);
                return;
            }
            hintText.setVisibility(View.GONE);
            // For non-disabled lines the hint shows when the saved selection is above stock
            // divided by unitRatio. For example, 5 selected against a stock of 12 at ratio 6 is
            // above 2, so the hint shows.
            if (!isDisabled) {
                if (product.dvyProduct.selectDeliverQuantity >= 0) {
                    double canShipped = DoubleUtil.divideScaled(decimalPlaces, stockQuantity, unitRatio);
                    if (product.dvyProduct.selectDeliverQuantity > canShipped) {
                        hintText.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }

            // Disabled lines are checked detail by detail. The first detail whose positive
            // selection is above its own SKU's stock in the chosen warehouse shows the hint and
            // stops the loop.
            boolean isHighlight = false;
            if (warehouse != null) {
                for (DvyProductExtend.DvyProduct.Detail itemDetail : product.dvyProduct.details) {
                    for (ProductSkuModel skuModel : productDetail.productSkuModels) {
                        if (itemDetail.skuId == skuModel.skuId) {
                            for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                                if (stocks.warehouseId == warehouse.warehouseId) {
                                    isHighlight = itemDetail.selectDeliverQuantity > 0 && itemDetail.selectDeliverQuantity > DoubleUtil.divideScaled(decimalPlaces, stocks.stock, unitRatio);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    if (isHighlight) {
                        hintText.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }

        /**
         * Only the complete button is wired here. Taps on other views reach onViewClicked only
         * through other code.
         */
        private void bindClick(View itemView) {
            View completeView = itemView.findViewById(R.id.tv_check_completed);
            completeView.setOnClickListener(this::onViewClicked);
        }

        public void onViewClicked(View view) {
            swipeLayout.smoothClose();
            // For disabled or combo lines the click is passed on to the base holder's onClick,
            // even for the complete button.
            if (isDisabled || isCombo) {
                super.onClick(view);
                return;
            }
            int id = view.getId();
            // Fills each field with the full remaining quantity by setting text, so the normal
            // watcher checks run. The auxiliary field is filled first.
            if (id == R.id.tv_check_completed) {
                hideKeyboard();
                if (product != null) {
                    if (hasAuxUnit) {
                        auxNumberEdit.setText(NumberFormatUtils.formatNumber(
                                DoubleUtil.subtract2(product.dvyProduct.shouldDeliverAuxiliaryQuantity , product.dvyProduct.realDeliverAuxiliaryQuantity), decimalPlaces));
                    }
                    numberEdit.setText(
                            NumberFormatUtils.formatNumber(DoubleUtil.subtract2(product.dvyProduct.shouldDeliverQuantity, product.dvyProduct.realDeliverQuantity), decimalPlaces));
                    numberEdit.selectAll();
                }
            } else {
                super.onClick(view);
            }
        }

        /**
         * The view argument is not used; the preview works from the product alone.
         */
        private void onImageClick(Product product, View v) {
            ProductUtils.previewProductImage(product);
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }
    }
}
