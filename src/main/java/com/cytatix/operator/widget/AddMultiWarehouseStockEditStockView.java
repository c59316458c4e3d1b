/*
 * Lets an operator enter a product's stock, switching among four layouts by the product's shape: a
 * read-only summary for products with spec details, one input for a single unit, unit plus
 * auxiliary-unit inputs, or a grid with one input per unit and an optional auxiliary input.
 * bindStockInput must run before bindProduct, because bindProduct and the grid rows read the
 * decimal places, edit flag, edit mode and keyboard helper it stores. Every typed value is parsed
 * and passed to the OnStockChangeListener. The grid first splits one quantity across its units and
 * then reports the sum of each row's quantity times its unit ratio.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.Collections;
import java.util.List;

import app.keyboard.NumberKeyboardHelper;

/**
 * Inputs report nothing until bindProduct sets a listener. The four top-level watchers can also be
 * muted through setAddTextChangedListener, but the grid rows' watcher ignores that switch.
 */
public class AddMultiWarehouseStockEditStockView extends LinearLayout {
    private LinearLayout simpleLayout;
    private LinearLayout middleLayout;
    private LinearLayout diffLayout;
    private LinearLayout diffSubLayout;
    private TextView simpleTitle;
    private TextView middleTitle;
    private TextView diffTitle;
    private TextView combineAvailableStockView;
    private TextView simpleUnitName;
    private TextView middleUnitName;
    private TextView middleSubName;
    private TextView diffSubName;
    private EditText simpleStockInput;
    private EditText middleStockInput;
    private EditText middleSubStockInput;
    private EditText diffSubStockInput;
    private SettingJumpItem showStockItem;
    private RecyclerView unitRecycler;
    /**
     * Total available stock passed to bindProduct; the simple layout shows it minus the entered
     * stock.
     */
    private double combineStock;
    /**
     * Gates only the four top-level input watchers; while it is false, text written into those
     * inputs is not reported to the listener.
     */
    private boolean textWatcherEnabled = true;
    private boolean stockEditable = false;
    // With stockEditable set: 0 shows the combined available stock, 1 locks the simple stock input
    private int stockEditMode;
    private NumberKeyboardHelper inputHelper;
    private int decimalPlaces;
    private OnStockChangeListener stockListener;
    private EditStockAdapter stockAdapter;
    private SpaceItemDecoration spaceDecoration;

    public AddMultiWarehouseStockEditStockView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AddMultiWarehouseStockEditStockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_of_add_multi_warehouse, this);
        simpleLayout = view.findViewById(R.id.ll_simple);
        middleLayout = view.findViewById(R.id.ll_middle);
        diffLayout = view.findViewById(R.id.ll_diff);
        diffSubLayout = view.findViewById(R.id.ll_diff_sub);
        simpleTitle = view.findViewById(R.id.tv_simple_title);
        middleTitle = view.findViewById(R.id.tv_middle_title);
        diffTitle = view.findViewById(R.id.tv_diff_title);
        combineAvailableStockView = view.findViewById(R.id.tv_combine_available_Stock);
        simpleUnitName = view.findViewById(R.id.tv_simple_unit_name);
        middleUnitName = view.findViewById(R.id.tv_middle_unit_name);
        middleSubName = view.findViewById(R.id.tv_middle_sub_name);
        diffSubName = view.findViewById(R.id.tv_diff_sub_name);
        simpleStockInput = view.findViewById(R.id.et_simple_stock);
        middleStockInput = view.findViewById(R.id.et_middle_stock);
        middleSubStockInput = view.findViewById(R.id.et_middle_sub_stock);
        diffSubStockInput = view.findViewById(R.id.et_diff_sub_stock);
        unitRecycler = view.findViewById(R.id.rv_unit);
        showStockItem = view.findViewById(R.id.sji_show_stock);

        simpleStockInput.setSelectAllOnFocus(true);
        middleStockInput.setSelectAllOnFocus(true);
        middleSubStockInput.setSelectAllOnFocus(true);
        diffSubStockInput.setSelectAllOnFocus(true);

        // Reports each edit as the unit stock. When the combined figure is shown it is recomputed
        // as well, e.g. combined stock 100 and typed 30 shows 70.
        simpleStockInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (textWatcherEnabled) {
                    if (stockListener != null) {
                        stockListener.onStockChanged(NumberParser.parseDouble(text.toString()));
                    }

                    if (stockEditable && stockEditMode == 0) {
                        combineAvailableStockView.setText(getResources().getString(R.string.combine_available_stock
                                , NumberFormatUtils.format(combineStock - NumberParser.parseDouble(text.toString()), decimalPlaces)));

                    }
                }

            }
        });

        // The middle layout's main-unit input reports through onStockChanged, while both auxiliary
        // inputs below report through onSubStockChanged.
        middleStockInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

                if (textWatcherEnabled) {
                    if (stockListener != null) {
                        stockListener.onStockChanged(NumberParser.parseDouble(text.toString()));
                    }
                }

            }
        });

        middleSubStockInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                super.onTextChanged(text, start, before, count);
                if (textWatcherEnabled) {
                    if (stockListener != null) {
                        stockListener.onSubStockChanged(NumberParser.parseDouble(text.toString()));
                    }
                }
            }
        });

        diffSubStockInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                super.onTextChanged(text, start, before, count);
                if (textWatcherEnabled) {
                    if (stockListener != null) {
                        stockListener.onSubStockChanged(NumberParser.parseDouble(text.toString()));
                    }
                }
            }
        });
    }

    /**
     * Only affects the four inputs created in initView; grid rows keep reporting whatever this is
     * set to.
     */
    public void setAddTextChangedListener(boolean isAdd) {
        textWatcherEnabled = isAdd;
    }

    /**
     * Stores the settings that bindProduct and later grid rows read, so it must come first. With a
     * helper, each input is attached while the helper is temporarily disabled; without one, the
     * soft keyboard is turned off only when the device feature flag is on.
     */
    public void bindStockInput(NumberKeyboardHelper helper, String title, int decimalPlaces, boolean editable, int stockEditMode) {
        inputHelper = helper;
        this.decimalPlaces = decimalPlaces;
        stockEditable = editable;
        this.stockEditMode = stockEditMode;

        if (helper != null) {
            helper.setEnabledState(false);
            helper.attach(simpleStockInput, middleStockInput, middleSubStockInput, diffSubStockInput);
            helper.setEnabledState(true);
        } else if (DeviceUtils.FeatureFlags.isEnabled()) {
            TextInputHelper.disableSoftInput(simpleStockInput);
            TextInputHelper.disableSoftInput(middleStockInput);
            TextInputHelper.disableSoftInput(middleSubStockInput);
            TextInputHelper.disableSoftInput(diffSubStockInput);
        }

        // An empty or null title keeps whatever titles the layout already shows.
        if (!TextUtils.isEmpty(title)) {
            simpleTitle.setText(title);
            middleTitle.setText(title);
            diffTitle.setText(title);
            showStockItem.setTitle(title);
        }

        // Filters are reapplied on each call so a new decimalPlaces value takes effect on these
        // four inputs.
        TextInputHelper.setDecimalInputFilter(simpleStockInput, 8, this.decimalPlaces);
        TextInputHelper.setDecimalInputFilter(middleStockInput, 8, this.decimalPlaces);
        TextInputHelper.setDecimalInputFilter(middleSubStockInput, 8, this.decimalPlaces);
        TextInputHelper.setDecimalInputFilter(diffSubStockInput, 8, this.decimalPlaces);

        // Rebinds existing grid rows so their text is formatted with the new decimal places; the
        // adapter exists only after a multi-unit product has been bound once.
        if (stockAdapter != null) {
            stockAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows exactly one of the four layouts and hides the other three. In the single-unit and
     * multi-unit layouts, a zero unitStock or subUnitStock shows as an empty input, except for a
     * locked simple input.
     */
    public void bindProduct(Product product, double unitStock, double subUnitStock, double combineStock, OnStockChangeListener stockChangeListener) {
        this.combineStock = combineStock;
        stockListener = stockChangeListener;

        // Products with spec details are not edited here; only the formatted stock is shown,
        // followed by the auxiliary amount and unit name in parentheses when an auxiliary unit
        // exists.
        if (product.specDetailList.size() > 0) {
            showStockItem.setVisibility(VISIBLE);
            simpleLayout.setVisibility(GONE);
            middleLayout.setVisibility(GONE);
            diffLayout.setVisibility(GONE);

            if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                showStockItem.setSettingText(ProductUtils.formatProductQuantity(unitStock, product, decimalPlaces));
            } else {
                showStockItem.setSettingText(String.format("%s(%s%s)"
                        , ProductUtils.formatProductQuantity(unitStock, product, decimalPlaces)
                        , NumberFormatUtils.format(subUnitStock, decimalPlaces), product.auxiliaryUnitName));
            }

        } else if (product.unitList.size() == 1 && TextUtils.isEmpty(product.auxiliaryUnitName)) {
            showStockItem.setVisibility(GONE);
            simpleLayout.setVisibility(VISIBLE);
            middleLayout.setVisibility(GONE);
            diffLayout.setVisibility(GONE);
            // The combined remainder shows only when editing in mode 0. In mode 1 the input is
            // disabled and keeps its value visible even when it is zero.
            combineAvailableStockView.setVisibility(stockEditable && stockEditMode == 0 ? VISIBLE : GONE);
            combineAvailableStockView.setText(getResources().getString(R.string.combine_available_stock
                    , NumberFormatUtils.format(this.combineStock - unitStock, decimalPlaces)));
            simpleUnitName.setText(product.unitList.get(0).unitName);
            simpleStockInput.setText(unitStock == 0 && !(stockEditable && stockEditMode == 1)
                    ? "" : NumberFormatUtils.format(unitStock, decimalPlaces));
            simpleStockInput.setEnabled(!(stockEditable && stockEditMode == 1));
        } else if (product.unitList.size() == 1 && !TextUtils.isEmpty(product.auxiliaryUnitName)) {
            showStockItem.setVisibility(GONE);
            simpleLayout.setVisibility(GONE);
            middleLayout.setVisibility(VISIBLE);
            diffLayout.setVisibility(GONE);
            middleUnitName.setText(product.unitList.get(0).unitName);
            middleSubName.setText(product.auxiliaryUnitName);

            middleStockInput.setText(unitStock == 0 ? "" : NumberFormatUtils.format(unitStock, decimalPlaces));
            middleSubStockInput.setText(subUnitStock == 0 ? "" : NumberFormatUtils.format(subUnitStock, decimalPlaces));
        } else {
            showStockItem.setVisibility(GONE);
            simpleLayout.setVisibility(GONE);
            middleLayout.setVisibility(GONE);
            diffLayout.setVisibility(VISIBLE);

            if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                diffSubLayout.setVisibility(GONE);
            } else {
                diffSubLayout.setVisibility(VISIBLE);
                diffSubName.setText(product.auxiliaryUnitName);
                diffSubStockInput.setText(subUnitStock == 0 ? "" : NumberFormatUtils.format(subUnitStock, decimalPlaces));
            }
            // The decoration, adapter and first layout manager are created on the first multi-unit
            // bind only. Later binds just change the span count and install a new
            // GridLayoutManager with it: two columns for exactly two units, three otherwise.
            if (spaceDecoration == null) {
                spaceDecoration = new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10), product.unitList.size() == 2 ? 2 : 3);
                unitRecycler.addItemDecoration(spaceDecoration);
                unitRecycler.setLayoutManager(new GridLayoutManager(getContext(), product.unitList.size() == 2 ? 2 : 3));
                stockAdapter = new EditStockAdapter();
                unitRecycler.setAdapter(stockAdapter);
            } else {
                spaceDecoration.setSpanCount(product.unitList.size() == 2 ? 2 : 3);
                unitRecycler.setLayoutManager(new GridLayoutManager(getContext(), product.unitList.size() == 2 ? 2 : 3));
            }

            // setStock must precede setData: it clears the previous split and resets the remaining
            // total before the new rows are bound.
            stockAdapter.setStock(unitStock);
            stockAdapter.setData(product.unitList);

        }


    }

    /**
     * Shows one stock input per unit and splits a single quantity across them. Its state, the
     * per-position entries and the remaining total, is reset by setStock and filled in as rows are
     * bound.
     */
    class EditStockAdapter extends BaseQuickAdapter<Product.Unit, EditStockAdapter.EditStockAdapterHolder> {

        /**
         * Quantity entered or derived for each adapter position. A row's first bind always adds an
         * entry, so once there are as many entries as rows, every row has been bound.
         */
        private final SparseArray<Double> stockMap = new SparseArray<>();
        /**
         * Sum reported to the listener after a row edit, recomputed from every entry.
         */
        private double stock;
        /**
         * Part of the starting quantity not yet assigned to a row; it shrinks as rows bind.
         */
        private double total;

        public EditStockAdapter() {
            super(R.layout.adapter_item_add_product_edit_stock, null);
        }

        /**
         * Binds a reversed deep copy, so the last unit of the given list appears first and the
         * caller's list keeps its order.
         */
        public void setData(List<Product.Unit> data) {

            List<Product.Unit> list = SerializeUtils.deepCopy(data);

            Collections.reverse(list);
            setNewData(list);
        }

        public void setStock(double stock) {
            this.stock = stock;
            this.total = stock;
            stockMap.clear();
        }

        /**
         * The split relies on rows being bound first in position order, because each bind consumes
         * part of total. With total 25 and ratios 12 then 1, the first row takes floor(25/12) = 2
         * and leaves 1, and the last row takes the remaining 1.
         */
        @Override
        protected void convert(@NonNull EditStockAdapterHolder helper, Product.Unit item) {
            helper.tvUnitName.setText(item.unitName);

            int position = helper.getAdapterPosition();
            // A row that already has an entry shows it again, so rebinding keeps the split.
            Double bound = stockMap.get(position);
            if (bound != null) {
                helper.etUnitStock.setTextNotNotify(bound == 0 ? "" : NumberFormatUtils.format(bound, decimalPlaces));
                return;
            }
            // The last row takes whatever remains, without dividing by its ratio, so no part of
            // the quantity is dropped.
            if (position == getItemCount() - 1 && total != 0) {
                stockMap.put(position, total);
                helper.etUnitStock.setTextNotNotify(NumberFormatUtils.format(total, decimalPlaces));
            } else if (Math.abs(total) >= item.unitRatio) {
                double quantity = total >= 0 ? Math.floor(DoubleUtil.divide2(total, item.unitRatio))
                        : Math.ceil(DoubleUtil.divide2(total, item.unitRatio));
                total = DoubleUtil.subtractScaled(decimalPlaces, total,
                        DoubleUtil.multiply2(quantity, item.unitRatio));

                stockMap.put(position, quantity);
                helper.etUnitStock.setTextNotNotify(NumberFormatUtils.format(quantity, decimalPlaces));
            } else {
                stockMap.put(position, 0D);
                helper.etUnitStock.setTextNotNotify("");
            }
        }

        /**
         * Holders read decimalPlaces and inputHelper once, when created, so later bindStockInput
         * calls do not change an existing row's filter or keyboard.
         */
        class EditStockAdapterHolder extends BaseViewHolder {
            TextView tvUnitName;
            NumberEditTextView etUnitStock;

            public EditStockAdapterHolder(View view) {
                super(view);
                tvUnitName = view.findViewById(R.id.tv_unit_name);
                etUnitStock = view.findViewById(R.id.et_unit_stock);
                etUnitStock.setSelectAllOnFocus(true);

                TextInputHelper.setDecimalInputFilter(etUnitStock, 8, decimalPlaces);

                if (inputHelper != null) {
                    inputHelper.setEnabledState(false);
                    inputHelper.attach(etUnitStock);
                    inputHelper.setEnabledState(true);
                } else if (DeviceUtils.FeatureFlags.isEnabled()) {
                    TextInputHelper.disableSoftInput(etUnitStock);
                }

                // Ignores edits until every row has an entry. After that it stores the edited
                // value and reports the new total: entries 2 at ratio 12 and 1 at ratio 1 give 25.
                etUnitStock.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence text, int start, int before, int count) {
                        if (stockMap.size() >= getData().size()) {
                            double quantity = NumberParser.parseDouble(text.toString());
                            stockMap.put(getAdapterPosition(), quantity);

                            stock = 0;
                            for (int i = 0; i < stockMap.size(); i++) {
                                int position = stockMap.keyAt(i);
                                stock = DoubleUtil.add2(stock,
                                        DoubleUtil.multiply2(stockMap.get(position), getData().get(position).unitRatio));
                            }

                            if (stockListener != null) {
                                stockListener.onStockChanged(stock);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Receives the parsed value of each edit: onStockChanged for unit stock or the grid total,
     * onSubStockChanged for auxiliary stock.
     */
    public interface OnStockChangeListener {
        void onStockChanged(double stock);

        void onSubStockChanged(double stock);
    }
}
