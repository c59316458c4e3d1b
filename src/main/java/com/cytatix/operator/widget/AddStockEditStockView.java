/*
 * Edits a product's stock amount in one of three layouts chosen by showProduct: a single field for
 * one unit, a main field plus an auxiliary-unit field, or a grid with one field per unit plus an
 * optional auxiliary field. bind should run first, because it stores decimalPlaces and the
 * keyboard helper that showProduct's formatting and the grid rows read. Edits in the fixed fields
 * go straight to StockInputListener, with main-unit fields calling onMainStockChanged and
 * auxiliary fields calling onSubStockChanged. In the grid, the adapter splits the total stock into
 * per-unit counts as rows bind. After a row edit, it multiplies each count by its unitRatio and
 * reports the sum as the main stock.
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
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.Collections;
import java.util.List;

import app.keyboard.NumberKeyboardHelper;

/**
 * 编辑库存界面。
 */
public class AddStockEditStockView extends LinearLayout {

    /**
     * Only one of layoutSimple, layoutMiddle and layoutDiff is visible at a time; showProduct
     * picks it from the unit count and whether an auxiliary unit name exists.
     */
    private LinearLayout layoutSimple;
    private LinearLayout layoutMiddle;
    private LinearLayout layoutDiff;
    private LinearLayout layoutDiffSub;
    private TextView tvSimpleTitle;
    private TextView tvMiddleTitle;
    private TextView tvDiffTitle;
    private TextView tvSimpleUnitName;
    private TextView tvMiddleUnitName;
    private TextView tvMiddleSubName;
    private TextView tvDiffSubName;
    private EditText etSimpleStock;
    private EditText etMiddleStock;
    private EditText etMiddleSubStock;
    private EditText etDiffSubStock;
    private RecyclerView rvUnit;
    /**
     * Created together with spaceDecoration the first time a multi-unit product is shown and null
     * until then, which is why bind checks it before re-splitting.
     */
    private EditStockAdapter adapter;
    /**
     * Set by showProduct and read by every watcher on each change, so before the first showProduct
     * the watchers do nothing.
     */
    private StockInputListener stockListener;
    private SpaceItemDecoration spaceDecoration;
    private NumberKeyboardHelper keyboardHelper;

    /**
     * Gates only the four fixed fields' watchers; grid rows report their changes regardless of
     * this flag.
     */
    private boolean textChangedEnabled = true;
    /**
     * Stays 0 until bind is called; it sets both the input filters and the formatting of every
     * shown value.
     */
    private int decimalPlaces;

    /**
     * Values arrive already parsed from text; in the grid layout the main value is the weighted
     * sum over all unit rows.
     */
    public interface StockInputListener {
        void onMainStockChanged(double d);
        void onSubStockChanged(double d);
    }

    public AddStockEditStockView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AddStockEditStockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_of_add_stock, this);
        layoutSimple = root.findViewById(R.id.ll_simple);
        layoutMiddle = root.findViewById(R.id.ll_middle);
        layoutDiff = root.findViewById(R.id.ll_diff);
        layoutDiffSub = root.findViewById(R.id.ll_diff_sub);
        tvSimpleTitle = root.findViewById(R.id.tv_simple_title);
        tvMiddleTitle = root.findViewById(R.id.tv_middle_title);
        tvDiffTitle = root.findViewById(R.id.tv_diff_title);
        tvSimpleUnitName = root.findViewById(R.id.tv_simple_unit_name);
        tvMiddleUnitName = root.findViewById(R.id.tv_middle_unit_name);
        tvMiddleSubName = root.findViewById(R.id.tv_middle_sub_name);
        tvDiffSubName = root.findViewById(R.id.tv_diff_sub_name);
        etSimpleStock = root.findViewById(R.id.et_simple_stock);
        etMiddleStock = root.findViewById(R.id.et_middle_stock);
        etMiddleSubStock = root.findViewById(R.id.et_middle_sub_stock);
        etDiffSubStock = root.findViewById(R.id.et_diff_sub_stock);
        rvUnit = root.findViewById(R.id.rv_unit);

        etSimpleStock.setSelectAllOnFocus(true);
        etMiddleStock.setSelectAllOnFocus(true);
        etMiddleSubStock.setSelectAllOnFocus(true);
        etDiffSubStock.setSelectAllOnFocus(true);

        // Each keystroke reports the parsed value, unless textChangedEnabled is false.
        etSimpleStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!textChangedEnabled) {
                    return;
                }
                if (stockListener != null) {
                    stockListener.onMainStockChanged(NumberParser.parseDouble(s.toString()));
                }
            }
        });
        etMiddleStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!textChangedEnabled) {
                    return;
                }
                if (stockListener != null) {
                    stockListener.onMainStockChanged(NumberParser.parseDouble(s.toString()));
                }
            }
        });
        // Both auxiliary fields report through onSubStockChanged, so the listener keeps the main
        // and auxiliary amounts apart.
        etMiddleSubStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!textChangedEnabled) {
                    return;
                }
                if (stockListener != null) {
                    stockListener.onSubStockChanged(NumberParser.parseDouble(s.toString()));
                }
            }
        });
        etDiffSubStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!textChangedEnabled) {
                    return;
                }
                if (stockListener != null) {
                    stockListener.onSubStockChanged(NumberParser.parseDouble(s.toString()));
                }
            }
        });
    }

    /**
     * With a helper, all four fixed fields are attached to it; without one, the system soft
     * keyboard is blocked only when the device feature flag is on, and otherwise nothing changes.
     * stockFormat replaces the three section titles only when it is non-empty.
     */
    public void bind(NumberKeyboardHelper keyboardHelper, String stockFormat, int decimalPlaces) {
        this.keyboardHelper = keyboardHelper;
        this.decimalPlaces = decimalPlaces;
        if (keyboardHelper != null) {
            keyboardHelper.setEnabledState(false);
            keyboardHelper.attach(etSimpleStock, etMiddleStock, etMiddleSubStock, etDiffSubStock);
            keyboardHelper.setEnabledState(true);
        } else if (DeviceUtils.FeatureFlags.isEnabled()) {
            TextInputHelper.disableSoftInput(etSimpleStock);
            TextInputHelper.disableSoftInput(etMiddleStock);
            TextInputHelper.disableSoftInput(etMiddleSubStock);
            TextInputHelper.disableSoftInput(etDiffSubStock);
        }
        if (!TextUtils.isEmpty(stockFormat)) {
            tvSimpleTitle.setText(stockFormat);
            tvMiddleTitle.setText(stockFormat);
            tvDiffTitle.setText(stockFormat);
        }
        // Each field gets a decimal filter with the limit 8 and the new decimalPlaces, so a later
        // change of decimalPlaces needs another bind call.
        TextInputHelper.setDecimalInputFilter(etSimpleStock, 8, this.decimalPlaces);
        TextInputHelper.setDecimalInputFilter(etMiddleStock, 8, this.decimalPlaces);
        TextInputHelper.setDecimalInputFilter(etMiddleSubStock, 8, this.decimalPlaces);
        TextInputHelper.setDecimalInputFilter(etDiffSubStock, 8, this.decimalPlaces);
        // Re-splits the current stock with the new decimalPlaces: setStock resets total and clears
        // stockMap before the rows bind again, which the split in convert depends on.
        if (adapter != null) {
            adapter.setStock(adapter.stock);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * One unit without an auxiliary name shows the simple layout, and one unit with an auxiliary
     * name shows the middle layout. Any other count, including zero, shows the grid, with 2
     * columns for exactly two units and 3 otherwise. A stock or auxiliary stock of 0 is shown as
     * an empty field rather than a formatted zero.
     */
    public void showProduct(Product product, double stock, double auxiliaryStock, StockInputListener listener) {
        this.stockListener = listener;
        if (product.unitList.size() == 1 && TextUtils.isEmpty(product.auxiliaryUnitName)) {
            layoutSimple.setVisibility(VISIBLE);
            layoutMiddle.setVisibility(GONE);
            layoutDiff.setVisibility(GONE);
            tvSimpleUnitName.setText(product.unitList.get(0).unitName);
            etSimpleStock.setText(stock != 0 ? NumberFormatUtils.format(stock, decimalPlaces) : "");
        } else if (product.unitList.size() == 1 && !TextUtils.isEmpty(product.auxiliaryUnitName)) {
            layoutSimple.setVisibility(GONE);
            layoutMiddle.setVisibility(VISIBLE);
            layoutDiff.setVisibility(GONE);
            tvMiddleUnitName.setText(product.unitList.get(0).unitName);
            tvMiddleSubName.setText(product.auxiliaryUnitName);
            etMiddleStock.setText(stock != 0 ? NumberFormatUtils.format(stock, decimalPlaces) : "");
            etMiddleSubStock.setText(auxiliaryStock != 0 ? NumberFormatUtils.format(auxiliaryStock, decimalPlaces) : "");
        } else {
            layoutSimple.setVisibility(GONE);
            layoutMiddle.setVisibility(GONE);
            layoutDiff.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                layoutDiffSub.setVisibility(GONE);
            } else {
                layoutDiffSub.setVisibility(VISIBLE);
                tvDiffSubName.setText(product.auxiliaryUnitName);
                etDiffSubStock.setText(auxiliaryStock != 0 ? NumberFormatUtils.format(auxiliaryStock, decimalPlaces) : "");
            }
            // The decoration, layout manager and adapter are built once; later calls only update
            // the span count and swap in a new GridLayoutManager, reusing the same adapter.
            if (spaceDecoration == null) {
                spaceDecoration = new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10), product.unitList.size() == 2 ? 2 : 3);
                rvUnit.addItemDecoration(spaceDecoration);
                rvUnit.setLayoutManager(new GridLayoutManager(getContext(), product.unitList.size() == 2 ? 2 : 3));
                adapter = new EditStockAdapter();
                rvUnit.setAdapter(adapter);
            } else {
                spaceDecoration.setSpanCount(product.unitList.size() == 2 ? 2 : 3);
                rvUnit.setLayoutManager(new GridLayoutManager(getContext(), product.unitList.size() == 2 ? 2 : 3));
            }

            // setStock comes before setData so that the new rows bind against the full stock and
            // an empty stockMap.
            adapter.setStock(stock);
            adapter.setData(product.unitList);
        }
    }

    /**
     * Passing false skips the listener callbacks from the four fixed fields while their text still
     * changes.
     */
    public void setAddTextChangedListener(boolean isView) {
        this.textChangedEnabled = isView;
    }

    /**
     * Grid adapter for multi-unit products. stockMap holds the count shown for each adapter
     * position, total is the part of the stock not yet given to a row, and stock is the last value
     * set or summed.
     */
    class EditStockAdapter extends BaseQuickAdapter<Product.Unit, EditStockAdapter.EditStockAdapterHolder> {

        private final SparseArray<Double> stockMap = new SparseArray<>();
        private double total;
        private double stock;

        public EditStockAdapter() {
            super(R.layout.adapter_item_add_product_edit_stock, null);
        }

        /**
         * The list from SerializeUtils.deepCopy is reversed, so rows appear in the reverse of
         * unitList order and stockMap keys are positions in this reversed list.
         */
        public void setData(@Nullable List<Product.Unit> data) {
            List<Product.Unit> reversed = SerializeUtils.deepCopy(data);
            Collections.reverse(reversed);
            setNewData(reversed);
        }

        public void setStock(double stock) {
            this.stock = stock;
            total = stock;
            stockMap.clear();
        }

        /**
         * The split is traced here for stock 25 with reversed ratios 12 then 1. The first row
         * takes floor(25 / 12) = 2 and leaves total = 25 - 24 = 1, and the last row takes the
         * remaining 1. Negative stock rounds toward zero, so -25 gives -2 and leaves -1. The
         * result depends on rows binding in position order after setStock, since each row consumes
         * part of total.
         */
        @Override
        protected void convert(@NonNull EditStockAdapterHolder holder, Product.Unit item) {
            holder.tvUnitName.setText(item.unitName);
            int adapterPosition = holder.getAdapterPosition();
            // The last row takes whatever remains, even a fraction or more than its ratio; a zero
            // remainder falls through to the checks below.
            if (adapterPosition == getItemCount() - 1 && total != 0) {
                // 最后一个 分配剩余数量
                stockMap.put(adapterPosition, total);
                holder.etUnitStock.setTextNotNotify(NumberFormatUtils.format(total, decimalPlaces));
            } else if (Math.abs(total) >= item.unitRatio) {
                // 找大单位
                double count = total >= 0 ? Math.floor(DoubleUtil.divide2(total, item.unitRatio)) : Math.ceil(DoubleUtil.divide2(total, item.unitRatio));
                total = DoubleUtil.subtractScaled(decimalPlaces, total, DoubleUtil.multiply2(count, item.unitRatio));
                stockMap.put(adapterPosition, count);

                holder.etUnitStock.setTextNotNotify(NumberFormatUtils.format(count, decimalPlaces));
            } else {
                // A row whose ratio exceeds what is left records 0, so stockMap still gets an
                // entry for every position.
                stockMap.put(adapterPosition, 0d);
                holder.etUnitStock.setTextNotNotify("");
            }
        }

        /**
         * Each row's field gets the same filter and keyboard setup that bind gives the fixed
         * fields, using decimalPlaces and keyboardHelper as they are when the holder is created.
         */
        class EditStockAdapterHolder extends BaseViewHolder {
            NumberEditTextView etUnitStock;
            TextView tvUnitName;

            public EditStockAdapterHolder(View itemView) {
                super(itemView);
                tvUnitName = itemView.findViewById(R.id.tv_unit_name);
                etUnitStock = itemView.findViewById(R.id.et_unit_stock);
                etUnitStock.setSelectAllOnFocus(true);
                TextInputHelper.setDecimalInputFilter(etUnitStock, 8, decimalPlaces);

                if (keyboardHelper != null) {
                    keyboardHelper.setEnabledState(false);
                    keyboardHelper.attach(etUnitStock);
                    keyboardHelper.setEnabledState(true);
                } else if (DeviceUtils.FeatureFlags.isEnabled()) {
                    TextInputHelper.disableSoftInput(etUnitStock);
                }
                etUnitStock.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Acts only after every row has a stockMap entry, that is, once the whole
                        // split has bound, so a partial map is never summed. The edited position
                        // is overwritten and the main stock is rebuilt from zero as the sum of
                        // count times unitRatio. For example, counts 2 and 3 with ratios 12 and 1
                        // give 27.
                        if (stockMap.size() >= getData().size()) {
                            double currentStock = NumberParser.parseDouble(s.toString());
                            int position = getAdapterPosition();
                            stockMap.put(position, currentStock);
                            stock = 0;
                            for (int i = 0; i < stockMap.size(); i++) {
                                int key = stockMap.keyAt(i);
                                Double value = stockMap.get(key);
                                stock = DoubleUtil.add2(stock, DoubleUtil.multiply2(value, getData().get(key).unitRatio));
                            }

                            if (stockListener != null) {
                                stockListener.onMainStockChanged(stock);
                            }
                        }
                    }
                });
            }
        }
    }

}
