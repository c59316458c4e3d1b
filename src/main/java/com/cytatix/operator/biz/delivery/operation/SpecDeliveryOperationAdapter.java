/*
 * Binds each spec detail row of one delivery product to a RecyclerView item where the operator
 * enters the quantity to deliver, plus an auxiliary-unit quantity when that setting is on. The
 * constructor reads the product once to fix the unit name, unit ratio, batch flag and auxiliary
 * flag, which every row then shares. bind computes the row's remaining quantity and warehouse
 * stock into holder fields. A text watcher attached on each bind checks every edit against those
 * values, writes the accepted value into the detail, rebuilds the product-level total and calls
 * back into the activity. With batches enabled the inputs cannot be typed into, and taps go to the
 * item click listener instead.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.annotation.SuppressLint;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.ConfigUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

import app.keyboard.NumberKeyboardHelper;

/**
 * Description：配送单明细适配器
 */
public class SpecDeliveryOperationAdapter extends BaseRvAdapter<SpecDeliveryOperationAdapter.ItemViewHolder> {
    /**
     * Number of digits after the point, used for every formatted quantity, for the input filter
     * and for scaling the converted stock.
     */
    private final int decimalPlaces;

    /**
     * Kept as the reference given to setDetails, not a copy; the watchers build their totals from
     * the product's own details list, not from this one.
     */
    private List<DvyProductExtend.DvyProduct.Detail> details;

    /**
     * Only the stock entry with this warehouse id is shown and used for the stock limit.
     */
    private final long warehouseId;
    /**
     * Receives updateSurplusQuantity after each accepted quantity edit.
     */
    private final SpecDeliveryOperationActivity activity;

    private final DvyProductExtend dvyProductExtend;
    /**
     * Unit name picked by unitIndex; it is appended to the remaining quantity shown in each row.
     */
    private final String unitName;

    /**
     * Stays null when a physical keyboard is present, which is why every use of it is
     * null-checked.
     */
    private NumberKeyboardHelper keyboardHelper;

    /**
     * Null means no row is highlighted; a matching row gets 10 px padding in bind, and any
     * quantity edit clears it.
     */
    private Long selectedSkuId;

    private final boolean unitRatioEnabled;
    /**
     * Left at 0 when unit conversion is off.
     */
    private double unitRatio;
    private final boolean batchEnabled;
    private final boolean auxiliaryEnabled;

    /**
     * Read once in the constructor for the corporation's module flags.
     */
    private ManagerRegistry managerRegistry = DIProvider.getShopManager();

    SpecDeliveryOperationAdapter(SpecDeliveryOperationActivity activity,
                                 DvyProductExtend dvyProductExtend, int decimalPlaces, long warehouseId, long selectedSkuId) {
        this.decimalPlaces = decimalPlaces;
        this.warehouseId = warehouseId;
        this.dvyProductExtend = dvyProductExtend;
        this.activity = activity;
        // A passed id of 0 means no selection and leaves selectedSkuId null.
        if (selectedSkuId != 0) {
            this.selectedSkuId = selectedSkuId;
        }
        // Index 0 to 4 pick unit1Name to unit5Name; any other index gives an empty name, so no
        // unit is shown after quantities.
        switch (dvyProductExtend.dvyProduct.unitIndex) {
            case 0:
                unitName = dvyProductExtend.dvyProduct.unit1Name;
                break;
            case 1:
                unitName = dvyProductExtend.dvyProduct.unit2Name;
                break;
            case 2:
                unitName = dvyProductExtend.dvyProduct.unit3Name;
                break;
            case 3:
                unitName = dvyProductExtend.dvyProduct.unit4Name;
                break;
            case 4:
                unitName = dvyProductExtend.dvyProduct.unit5Name;
                break;
            default:
                unitName = "";
        }
        // 初始化数字键盘
        if (!ConfigUtils.DeviceChecker.hasPhysicalKeyboard()) {
            // The on-screen number pad is built once per adapter, starts hidden, and is attached
            // to each row's inputs during bind.
            keyboardHelper = new NumberKeyboardHelper(activity);
            keyboardHelper.setNumericOnly(true);
            keyboardHelper.setEnabledState(true);
            keyboardHelper.hideKeyboard();
        }
        // 获取单位转换模块是否开启
        unitRatioEnabled = (managerRegistry.getSaleManager().getCorporationSetting().moduleFlag & 8) != 0;
        if (unitRatioEnabled) {
            // Index 0 is taken as ratio 1, index 1 uses unit2Ratio, and every other index uses
            // unit3Ratio.
            unitRatio = dvyProductExtend.dvyProduct.unitIndex == 0 ? 1 : (dvyProductExtend.dvyProduct.unitIndex == 1 ? dvyProductExtend.dvyProduct.unit2Ratio : dvyProductExtend.dvyProduct.unit3Ratio);
        }
        // 批次状态是否开启
        batchEnabled = (dvyProductExtend.productDetail.batchStatus & 0b0001) != 0;

        auxiliaryEnabled = CorpSettingUtils.isAuxiliaryUnitEnabled(dvyProductExtend.productDetail);
    }

    /**
     * Does nothing when the number pad was never created.
     */
    private void hideKeyboard() {
        if (keyboardHelper != null) {
            keyboardHelper.hideKeyboard();
        }
    }

    /**
     * Returns null instead of throwing when the list is unset or the position is past its end;
     * bind then leaves the row's views as they were.
     */
    public DvyProductExtend.DvyProduct.Detail getDetail(int position) {
        DvyProductExtend.DvyProduct.Detail data = null;
        if (details != null && details.size() > position) {
            data = details.get(position);
        }
        return data;
    }

    /**
     * Replaces the list reference and redraws every row, so all holders are bound again and get
     * fresh watchers.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setDetails(List<DvyProductExtend.DvyProduct.Detail> details) {
        this.details = details;
        notifyDataSetChanged();
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_spec_ship_operation_item, parent, false);
    }

    @Override
    protected ItemViewHolder createViewHolder(View itemView, int viewType) {
        return new ItemViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // An unset list shows no rows.
        return details != null ? details.size() : 0;
    }

    public List<DvyProductExtend.DvyProduct.Detail> getDetails() {
        return details;
    }

    public Long getSelectedSkuId() {
        return selectedSkuId;
    }

    public boolean isAuxiliaryEnabled() {
        return auxiliaryEnabled;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The position maps straight to the list; a null detail binds nothing.
        holder.bind(getDetail(position));
    }

    /**
     * One row. The fields below hold values computed in bind that the row's watcher and buttons
     * read later, so they always refer to the detail bound most recently.
     */
    class ItemViewHolder extends BaseViewHolder {
        private DvyProductExtend.DvyProduct.Detail currentDetail;
        TextView specNameText;
        TextView locationText;

        TextView stockText;
        TextView overhangText;
        TextView checkCompletedText;

        NumberEditTextView quantityInput;
        ImageView addButton;
        ImageView subtractButton;

        LinearLayout qtyLayout;

        TextView cannotShippedText;
        TextView excludeStockText;

        TextView auxUnitText;
        LinearLayout auxQtyLayout;
        NumberEditTextView auxQuantityInput;
        ImageView auxAddButton;
        ImageView auxSubtractButton;

        SwipeMenuLayout swipeLayout;

        // 实际可发货数量
        private double realQuantity;
        // 实际可发货辅助单位数量
        private double realAuxiliaryQuantity;
        // 库存数量
        private double stockQuantity;

        /**
         * Listeners are wired before the views are looked up, and here only the main quantity
         * input gets the decimal filter with decimalPlaces fraction digits.
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            setClickListeners(itemView);
            findViews(itemView);
            KeyboardUtils.setDecimalInputFilter(quantityInput, 8, decimalPlaces);
        }

        /**
         * The row root and every button share onViewClicked, which dispatches by view id.
         */
        private void setClickListeners(View itemView) {
            itemView.findViewById(R.id.root).setOnClickListener(this::onViewClicked);
            itemView.findViewById(R.id.iv_add).setOnClickListener(this::onViewClicked);
            itemView.findViewById(R.id.iv_aux_add).setOnClickListener(this::onViewClicked);
            itemView.findViewById(R.id.iv_subduction).setOnClickListener(this::onViewClicked);
            itemView.findViewById(R.id.tv_check_completed).setOnClickListener(this::onViewClicked);
            itemView.findViewById(R.id.iv_aux_subduction).setOnClickListener(this::onViewClicked);
        }

        private void findViews(View itemView) {
            specNameText = itemView.findViewById(R.id.tv_spec_name);
            locationText = itemView.findViewById(R.id.tv_location);
            subtractButton = itemView.findViewById(R.id.iv_subduction);
            quantityInput = itemView.findViewById(R.id.et_product_number);
            addButton = itemView.findViewById(R.id.iv_add);
            stockText = itemView.findViewById(R.id.tv_stock);
            overhangText = itemView.findViewById(R.id.tv_overhang);
            checkCompletedText = itemView.findViewById(R.id.tv_check_completed);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            qtyLayout = itemView.findViewById(R.id.ll_qty);
            cannotShippedText = itemView.findViewById(R.id.tv_cannot_shipped);
            excludeStockText = itemView.findViewById(R.id.tv_exclude_stock);
            auxUnitText = itemView.findViewById(R.id.tv_aux_unit);
            auxAddButton = itemView.findViewById(R.id.iv_aux_add);
            auxSubtractButton = itemView.findViewById(R.id.iv_aux_subduction);
            auxQuantityInput = itemView.findViewById(R.id.et_product_aux_number);
            auxQtyLayout = itemView.findViewById(R.id.ll_aux_qty);
        }

        /**
         * Used only with a physical keyboard: gaining focus empties the field so the next keys
         * replace the old value.
         */
        private void onAuxFocusChanged(View v, boolean b) {
            if (b) {
                auxQuantityInput.setText("");
                auxQuantityInput.selectAll();
            }
        }

        /**
         * Batch mode only: closes the number pad and hands the aux input and the adapter position
         * to the item click listener.
         */
        private void onAuxClicked(View v) {
            hideKeyboard();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(auxQuantityInput, getAdapterPosition());
            }
        }

        private void onQuantityFocusChanged(View v, boolean b) {
            if (b) {
                quantityInput.setText("");
                quantityInput.selectAll();
            }
        }

        private void onQuantityClicked(View v) {
            hideKeyboard();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(quantityInput, getAdapterPosition());
            }
        }

        /**
         * Shows the auxiliary input only when the setting is on and the detail has a non-zero
         * auxiliary quantity due; it must run after bind has set realAuxiliaryQuantity for this
         * detail.
         */
        private void updateAuxiliaryViews(DvyProductExtend.DvyProduct.Detail detail) {
            if (!auxiliaryEnabled) {
                auxQtyLayout.setVisibility(View.GONE);
                auxUnitText.setVisibility(View.GONE);
            } else {
                if (detail.shouldDeliverAuxiliaryQuantity == 0) {
                    auxQtyLayout.setVisibility(View.GONE);
                    auxUnitText.setVisibility(View.GONE);
                    return;
                }

                auxQtyLayout.setVisibility(View.VISIBLE);
                auxUnitText.setVisibility(View.VISIBLE);
                auxUnitText.setText(dvyProductExtend.productDetail.auxiliaryUnitName);

                // Outside batch mode the field takes signed decimal input, either from a physical
                // keyboard with the soft keyboard suppressed or from the shared number pad.
                if (!batchEnabled) {
                    auxQuantityInput.setSelectAllOnFocus(true);
                    auxQuantityInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    if (ConfigUtils.DeviceChecker.hasPhysicalKeyboard()) {
                        KeyboardUtils.disableSoftInput(auxQuantityInput);
                        auxQuantityInput.setOnFocusChangeListener(this::onAuxFocusChanged);
                    } else {
                        if (keyboardHelper != null) {
                            keyboardHelper.attach(auxQuantityInput);
                        }
                    }
                } else {
                    auxQuantityInput.setSelectAllOnFocus(false);
                    auxQuantityInput.setInputType(InputType.TYPE_NULL);
                    auxQuantityInput.setOnFocusChangeListener(null);
                    auxQuantityInput.setOnClickListener(this::onAuxClicked);
                }

                // Forward delivery (remaining zero or more): add hides at the remaining amount and
                // subtract disappears at zero. Reverse delivery mirrors this: add hides at zero
                // and subtract at the negative remaining amount. INVISIBLE keeps the add button's
                // space, while GONE removes subtract from the layout.
                if (realAuxiliaryQuantity >= 0) {
                    auxAddButton.setVisibility(detail.selectDeliverAuxiliaryQuantity == realAuxiliaryQuantity ? View.INVISIBLE : View.VISIBLE);
                    auxSubtractButton.setVisibility(detail.selectDeliverAuxiliaryQuantity == 0 ? View.GONE : View.VISIBLE);
                } else {
                    auxAddButton.setVisibility(detail.selectDeliverAuxiliaryQuantity == 0 ? View.INVISIBLE : View.VISIBLE);
                    auxSubtractButton.setVisibility(detail.selectDeliverAuxiliaryQuantity == realAuxiliaryQuantity ? View.GONE : View.VISIBLE);
                }

                // The stored value is written before this bind's watcher is added, so loading it
                // does not run the checks below.
                auxQuantityInput.clearWatchers();
                auxQuantityInput.setText(detail.selectDeliverAuxiliaryQuantity == 0 ? "" : NumberFormatUtils.formatNumber(detail.selectDeliverAuxiliaryQuantity, decimalPlaces));

                auxQuantityInput.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Every keystroke is parsed again; rejected input is cleared or reset, and
                        // that setText fires this watcher once more.
                        double quantity = NumberUtils.parseDouble(s.toString());

                        if (realAuxiliaryQuantity >= 0) {
                            // 正向发货时，最小允许数量为零
                            if (quantity < 0) {
                                ToastUtils.showShortToast(R.string.delivery_input);
                                auxQuantityInput.setText("");
                                return;
                            }

                            auxAddButton.setVisibility(quantity == realAuxiliaryQuantity ? View.INVISIBLE : View.VISIBLE);
                            auxSubtractButton.setVisibility(quantity == 0 ? View.GONE : View.VISIBLE);
                        } else {
                            // 逆向发货时，最大允许数量为零
                            if (quantity > 0) {
                                ToastUtils.showShortToast(R.string.delivery_input1);
                                auxQuantityInput.setText("");
                                return;
                            }

                            // 数量小于可发货数量时，给出提示
                            if (quantity < realAuxiliaryQuantity) {
                                // Example: remaining -3 and input -5 show the hint and put -3
                                // back, so a reverse row never goes past its remaining amount.
                                ToastUtils.showShortToastText(String.format(getContext().getString(R.string.delivery_error_hint), NumberFormatUtils.formatNumber(realAuxiliaryQuantity, decimalPlaces)));
                                auxQuantityInput.setText(NumberFormatUtils.formatNumber(realAuxiliaryQuantity, decimalPlaces));
                                KeyboardUtils.moveCursorToEnd(auxQuantityInput);
                                return;
                            }

                            auxAddButton.setVisibility(quantity == 0 ? View.INVISIBLE : View.VISIBLE);
                            auxSubtractButton.setVisibility(quantity == realAuxiliaryQuantity ? View.GONE : View.VISIBLE);
                        }

                        // Upper bound for forward rows; for example, remaining 4 and input 5 clear
                        // the field rather than clamping it to 4.
                        if (realAuxiliaryQuantity >= 0 && quantity > realAuxiliaryQuantity) {
                            ToastUtils.showShortToast(R.string.delivery_input2);
                            auxQuantityInput.setText("");
                            return;
                        }

                        // The accepted value is stored on the detail, and then the product's aux
                        // total is rebuilt from zero over all its details with add2, not adjusted
                        // by a difference.
                        detail.selectDeliverAuxiliaryQuantity = quantity;
                        dvyProductExtend.dvyProduct.selectDeliverAuxiliaryQuantity = 0;
                        // This loop variable shadows the captured detail only inside the loop.
                        for (DvyProductExtend.DvyProduct.Detail detail : dvyProductExtend.dvyProduct.details) {
                            dvyProductExtend.dvyProduct.selectDeliverAuxiliaryQuantity = DoubleUtil.add2(dvyProductExtend.dvyProduct.selectDeliverAuxiliaryQuantity, detail.selectDeliverAuxiliaryQuantity);
                        }
                        // Passes true here, while the main-quantity watcher passes
                        // auxiliaryEnabled.
                        activity.updateSurplusQuantity(true);
                    }
                });
            }
        }

        /**
         * Clicks on the row root, the plus and minus buttons and check-completed all arrive here
         * after the swipe menu is closed.
         */
        public void onViewClicked(View view) {
            swipeLayout.smoothClose();
            swipeLayout.smoothClose();
            // In batch mode every click, the plus and minus buttons included, goes to the base
            // click handling and changes no quantity here.
            if (batchEnabled) {
                super.onClick(view);
                return;
            }
            switch (view.getId()) {
                case R.id.iv_aux_add:
                    if (currentDetail != null) {
                        hideKeyboard();
                        // Adds one to the current text (2.5 becomes 3.5) and writes it back; the
                        // field's watcher then checks it, so stepping past a limit is rejected
                        // there and not here.
                        auxQuantityInput.setText(NumberFormatUtils.formatNumber(DoubleUtil.add2(NumberUtils.parseDouble(auxQuantityInput.getText().toString().trim()), 1), decimalPlaces));
                        auxQuantityInput.selectAll();
                    }
                    break;
                case R.id.iv_aux_subduction:
                    if (currentDetail != null) {
                        hideKeyboard();
                        // Subtracts one the same way; in a reverse row this can step below the
                        // remaining amount until the watcher puts that amount back.
                        auxQuantityInput.setText(NumberFormatUtils.formatNumber(DoubleUtil.subtract2(NumberUtils.parseDouble(auxQuantityInput.getText().toString().trim()), 1), decimalPlaces));
                        auxQuantityInput.selectAll();
                    }
                    break;
                case R.id.iv_add:
                    if (currentDetail != null) {
                        hideKeyboard();
                        // Same step as the aux button, applied to the main quantity and checked by
                        // the main watcher, including the stock cap.
                        quantityInput.setText(NumberFormatUtils.formatNumber(DoubleUtil.add2(NumberUtils.parseDouble(quantityInput.getText().toString().trim()), 1), decimalPlaces));
                        quantityInput.selectAll();
                    }
                    break;
                case R.id.iv_subduction:
                    if (currentDetail != null) {
                        hideKeyboard();
                        quantityInput.setText(NumberFormatUtils.formatNumber(DoubleUtil.subtract2(NumberUtils.parseDouble(quantityInput.getText().toString().trim()), 1), decimalPlaces));
                        quantityInput.selectAll();
                    }
                    break;
                // Fills the whole remaining amounts in one tap.
                case R.id.tv_check_completed:
                    // The number pad is hidden even when no detail is bound; the aux field is then
                    // filled before the main one, so the main watcher's activity callback is the
                    // last to run.
                    hideKeyboard();
                    if (currentDetail != null) {
                        // 开启辅助单位时，辅助数量 = 应发辅助数量 - 已发辅助数量
                        if (auxiliaryEnabled) {
                            auxQuantityInput.setText(NumberFormatUtils.formatNumber(DoubleUtil.subtract2(currentDetail.shouldDeliverAuxiliaryQuantity, currentDetail.realDeliverAuxiliaryQuantity), decimalPlaces));
                        }
                        // 点击完成，数量 = (发货数量 - 实际发货数量)
                        quantityInput.setText(NumberFormatUtils.formatNumber(DoubleUtil.subtract2(currentDetail.shouldDeliverQuantity, currentDetail.realDeliverQuantity), decimalPlaces));
                        quantityInput.selectAll();
                    }
                    break;
                default:
                    // Any other id, such as the row root, goes to the base handler.
                    super.onClick(view);
                    break;
            }
        }

        /**
         * Recomputes this row's limits into the holder fields and rewires the inputs for the
         * current mode; a null detail leaves the views as they were.
         */
        public void bind(DvyProductExtend.DvyProduct.Detail detail) {
            currentDetail = detail;
            if (detail != null) {
                checkCompletedText.setVisibility(batchEnabled ? View.GONE : View.VISIBLE);

                // 实际可发货数量
                realQuantity = DoubleUtil.subtract2(detail.shouldDeliverQuantity, detail.realDeliverQuantity);

                // Stays empty when the auxiliary setting is off, so the overhang text shows no
                // bracket.
                String auxiliaryQtyText = "";
                if (auxiliaryEnabled) {
                    // Refreshed only when the setting is on; otherwise the field keeps its old
                    // value, which updateAuxiliaryViews does not read in that case.
                    realAuxiliaryQuantity = DoubleUtil.subtract2(detail.shouldDeliverAuxiliaryQuantity, detail.realDeliverAuxiliaryQuantity);
                    auxiliaryQtyText = String.format("(%s%s)", NumberFormatUtils.formatNumber(realAuxiliaryQuantity, decimalPlaces), dvyProductExtend.productDetail.auxiliaryUnitName);
                }
                specNameText.setText(TextUtils.join(" ", detail.elements));
                String location = ProductUtils.getLocationsBySkuId(dvyProductExtend.productDetail, detail.skuId);
                locationText.setText(String.format("%s: %s", locationText.getContext().getString(R.string.storage_location), location));
                locationText.setVisibility(TextUtils.isEmpty(location) ? View.GONE : View.VISIBLE);
                // Example: remaining 5, unit name box and aux text (2pcs) give the overhang label
                // followed by 5box(2pcs).
                overhangText.setText(String.format("%s %s%s%s", getContext().getString(R.string.overhang1), NumberFormatUtils.formatNumber(realQuantity, decimalPlaces), unitName, auxiliaryQtyText));
                excludeStockText.setVisibility(View.GONE);
                if (currentDetail.excludeStock == 1) {
                    excludeStockText.setVisibility(View.VISIBLE);
                    excludeStockText.setText(R.string.exclude_stock);
                }

                // Reset first so that a SKU or warehouse without a stock entry shows and uses
                // zero, not the stock of the detail this recycled holder showed before.
                stockQuantity = 0;
                stockText.setText(String.format("%s: %s", getContext().getString(R.string.stock),
                        ProductUtils.formatProductQuantity(0, dvyProductExtend.productDetail, decimalPlaces)));
                stockText.setTextColor(ContextCompat.getColor(stockText.getContext(), R.color.color_515151));
                // Stops at the first SKU model matching the detail and at its first stock entry
                // for the warehouse.
                for (ProductSkuModel skuModel : dvyProductExtend.productDetail.productSkuModels) {
                    if (skuModel.skuId == detail.skuId) {
                        for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                            if (stocks.warehouseId == warehouseId) {
                                // 库存数量
                                stockQuantity = stocks.stock;
                                stockText.setText(String.format("%s: %s", getContext().getString(R.string.stock),
                                        ProductUtils.formatProductQuantity(stocks.stock, dvyProductExtend.productDetail, decimalPlaces)));
                                // Positive stock uses the lighter grey; zero or negative stock
                                // uses the darker one.
                                stockText.setTextColor(ContextCompat.getColor(stockText.getContext(), stocks.stock > 0 ? R.color.color_7F7F7F : R.color.color_515151));
                                break;
                            }
                        }
                        break;
                    }
                }
                // Same input setup as the aux field, except that the main field uses a text input
                // type.
                if (!batchEnabled) {
                    quantityInput.setSelectAllOnFocus(true);
                    quantityInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    if (ConfigUtils.DeviceChecker.hasPhysicalKeyboard()) {
                        KeyboardUtils.disableSoftInput(quantityInput);
                        quantityInput.setOnFocusChangeListener(this::onQuantityFocusChanged);
                    } else {
                        if (keyboardHelper != null) {
                            // The pad is attached again on each bind, because the holder may now
                            // show a different detail.
                            keyboardHelper.attach(quantityInput);
                        }
                    }
                } else {
                    quantityInput.setSelectAllOnFocus(false);
                    quantityInput.setInputType(InputType.TYPE_NULL);
                    quantityInput.setOnFocusChangeListener(null);
                    quantityInput.setOnClickListener(this::onQuantityClicked);
                }

                // Same add and subtract visibility rules as the aux field, based on realQuantity.
                if (realQuantity >= 0) {
                    addButton.setVisibility(detail.selectDeliverQuantity == realQuantity ? View.INVISIBLE : View.VISIBLE);
                    subtractButton.setVisibility(detail.selectDeliverQuantity == 0 ? View.GONE : View.VISIBLE);
                } else {
                    addButton.setVisibility(detail.selectDeliverQuantity == 0 ? View.INVISIBLE : View.VISIBLE);
                    subtractButton.setVisibility(detail.selectDeliverQuantity == realQuantity ? View.GONE : View.VISIBLE);
                }

                // The stored value is written before the new watcher is added, so binding does not
                // run the checks or call the activity.
                quantityInput.clearWatchers();
                quantityInput.setText(detail.selectDeliverQuantity == 0 ? "" : NumberFormatUtils.formatNumber(detail.selectDeliverQuantity, decimalPlaces));
                quantityInput.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Any edit drops the highlight: the shared selected id is cleared and this
                        // row's padding and error colors are reset, while other rows keep theirs
                        // until they are bound again.
                        selectedSkuId = null;
                        swipeLayout.setPadding(0, 0, 0, 0);
                        quantityInput.setBackgroundResource(R.drawable.shape_f1f1f1_round_2dp);
                        quantityInput.setTextColor(ContextCompat.getColor(quantityInput.getContext(), R.color.black));
                        double quantity = NumberUtils.parseDouble(s.toString());

                        if (realQuantity >= 0) {
                            // 正向发货时，最小允许数量为零
                            if (quantity < 0) {
                                ToastUtils.showShortToast(R.string.delivery_input);
                                quantityInput.setText("");
                                return;
                            }

                            addButton.setVisibility(quantity == realQuantity ? View.INVISIBLE : View.VISIBLE);
                            subtractButton.setVisibility(quantity == 0 ? View.GONE : View.VISIBLE);
                        } else {
                            // 逆向发货时，最大允许数量为零
                            if (quantity > 0) {
                                ToastUtils.showShortToast(R.string.delivery_input1);
                                quantityInput.setText("");
                                return;
                            }

                            // 数量小于可发货数量时，给出提示
                            if (quantity < realQuantity) {
                                ToastUtils.showShortToastText(String.format(getContext().getString(R.string.delivery_error_hint), NumberFormatUtils.formatNumber(realQuantity, decimalPlaces)));
                                quantityInput.setText(NumberFormatUtils.formatNumber(realQuantity, decimalPlaces));
                                KeyboardUtils.moveCursorToEnd(quantityInput);
                                return;
                            }

                            addButton.setVisibility(quantity == 0 ? View.INVISIBLE : View.VISIBLE);
                            subtractButton.setVisibility(quantity == realQuantity ? View.GONE : View.VISIBLE);
                        }

                        // The stock cap applies only to forward rows with unit conversion on.
                        // Example: stock 10, ratio 4 and 2 decimals convert to 2.5; with remaining
                        // 5, input 3 shows the hint and sets 2.5. When the converted stock is not
                        // below the remaining amount, only the next check limits input.
                        if (unitRatioEnabled && realQuantity >= 0) {
                            double dividedStock = DoubleUtil.divideScaled(decimalPlaces, stockQuantity, unitRatio);
                            if (quantity > dividedStock && dividedStock < realQuantity) {
                                ToastUtils.showShortToast(R.string.delivery_error_hint1);
                                quantityInput.setText(NumberFormatUtils.formatNumber(dividedStock, decimalPlaces));
                                KeyboardUtils.moveCursorToEnd(quantityInput);
                                return;
                            }
                        }

                        // Forward rows cannot exceed the remaining amount; the field is cleared,
                        // not clamped.
                        if (realQuantity >= 0 && quantity > realQuantity) {
                            ToastUtils.showShortToast(R.string.delivery_input2);
                            quantityInput.setText("");
                            return;
                        }

                        // The product total adds up absolute selections over details that still
                        // have something remaining, and it is made negative only when every
                        // detail's due quantity is negative.
                        detail.selectDeliverQuantity = quantity;
                        // 全部明细均为逆向时合计为负数
                        boolean allNegative = true;
                        double sum = 0;
                        if (!dvyProductExtend.dvyProduct.details.isEmpty()) {
                            for (DvyProductExtend.DvyProduct.Detail detail : dvyProductExtend.dvyProduct.details) {
                                allNegative &= detail.shouldDeliverQuantity < 0;
                                // Fully delivered details are left out of the sum but still count
                                // toward allNegative.
                                if (detail.realDeliverQuantity == detail.shouldDeliverQuantity) {
                                    continue;
                                }
                                sum += Math.abs(detail.selectDeliverQuantity);
                            }
                        }
                        // Example: selections 3 and -2 on mixed rows give 5; selections -3 and -2
                        // on rows that are all reverse give -5.
                        dvyProductExtend.dvyProduct.selectDeliverQuantity = allNegative ? -sum : sum;
                        activity.updateSurplusQuantity(auxiliaryEnabled);
                    }
                });
                // 未开启单位转换、非正向配送或有库存时可发货
                if (!unitRatioEnabled || (!(realQuantity > 0) || (realQuantity > 0 && stockQuantity > 0))) {
                    // Example: with conversion on, remaining 0 or -2 still shows the input, while
                    // remaining 5 with zero stock takes the else branch.
                    updateAuxiliaryViews(detail);
                    qtyLayout.setVisibility(View.VISIBLE);
                    cannotShippedText.setVisibility(View.GONE);
                    quantityInput.setBackgroundResource(R.drawable.shape_f1f1f1_round_2dp);
                    quantityInput.setTextColor(ContextCompat.getColor(quantityInput.getContext(), R.color.black));
                    // 选择发货数量 大于 换算后的库存
                    if (detail.selectDeliverQuantity > 0 && detail.selectDeliverQuantity > DoubleUtil.divideScaled(decimalPlaces, stockQuantity, unitRatio)) {
                        // 设置为错误状态
                        quantityInput.setBackgroundResource(R.drawable.shape_ffd7d7_round_2dp);
                        quantityInput.setTextColor(ContextCompat.getColor(quantityInput.getContext(), R.color.color_515151));
                    }
                } else {
                    // 开启单位转换、正向配送且无库存时不可发货
                    qtyLayout.setVisibility(View.GONE);
                    auxQtyLayout.setVisibility(View.GONE);
                    auxUnitText.setVisibility(View.GONE);
                    checkCompletedText.setVisibility(View.GONE);
                    cannotShippedText.setVisibility(View.VISIBLE);
                    // The flag stays set on this detail; nothing in this adapter clears it.
                    detail.notClick = true;
                }
                // Highlights the row matching the selected id with 10 px padding; the explicit
                // reset in the else branch is needed because holders are recycled.
                if (selectedSkuId != null && selectedSkuId == currentDetail.skuId) {
                    swipeLayout.setPadding(10, 10, 10, 10);
                } else {
                    swipeLayout.setPadding(0, 0, 0, 0);
                }
            }
        }

        @Override
        public int getContentId() {
            return 0;
        }
    }

    /**
     * Only stores the id; nothing is redrawn here, so the highlight appears once the rows are
     * bound again.
     */
    public void setSelectedSkuId(Long selectedSkuId) {
        this.selectedSkuId = selectedSkuId;
    }

}
