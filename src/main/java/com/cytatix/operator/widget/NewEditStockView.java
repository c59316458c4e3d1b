/*
 * Edits a product's stock in one of three layouts chosen from its units: a single field for one
 * unit, a main field plus an auxiliary field for one unit with an auxiliary unit, or a grid with
 * one field per unit for any other unit count, plus an optional auxiliary field. bind sets the
 * keyboard helper and decimal places. bindProduct fills the fields with those decimal places and
 * stores the StockChangeListener. The grid adapter splits the total stock across units for display
 * and, when a unit field is edited, sums value times ratio back into one total. Main totals go to
 * onStockChanged and auxiliary ones to onAuxStockChanged.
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
import com.cytatix.operator.utils.ConfigUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.Collections;
import java.util.List;

import app.keyboard.NumberKeyboardHelper;

public class NewEditStockView extends LinearLayout {
    /**
     * When false, edits in the four fixed fields are not forwarded. bindProduct stores the
     * listener before filling the fields, so its own setText calls reach the listener unless the
     * caller turns this off first.
     */
    private boolean textWatchEnabled = true;
    private LinearLayout simpleLayout;
    private LinearLayout middleLayout;
    private LinearLayout diffLayout;
    private LinearLayout diffSubLayout;

    private EditText simpleStock;
    private TextView simpleUnitName;
    private EditText middleStock;
    private TextView middleUnitName;
    private EditText middleSubStock;
    private TextView middleSubName;
    private EditText diffSubStock;
    private TextView diffSubName;

    private RecyclerView unitRecycler;
    private SpaceItemDecoration gridDecoration;

    private Product product;
    private EditStockAdapter stockAdapter;
    private StockChangeListener stockChangeListener;

    /**
     * Optional custom number keyboard; when it is null, the config may instead suppress the soft
     * keyboard.
     */
    private NumberKeyboardHelper stockFormatter;
    /**
     * Digits after the point, used by every input filter and by MoneyFormatter when filling
     * fields; it stays 0 until bind is called.
     */
    private int decimalPlaces;

    public NewEditStockView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public NewEditStockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_edit_stock_view_layout, this);
        simpleLayout = (LinearLayout) view.findViewById(R.id.ll_simple);
        middleLayout = (LinearLayout) view.findViewById(R.id.ll_middle);
        diffLayout = (LinearLayout) view.findViewById(R.id.ll_diff);
        diffSubLayout = (LinearLayout) view.findViewById(R.id.ll_diff_sub);

        simpleUnitName = (TextView) view.findViewById(R.id.tv_simple_unit_name);
        middleUnitName = (TextView) view.findViewById(R.id.tv_middle_unit_name);
        middleSubName = (TextView) view.findViewById(R.id.tv_middle_sub_name);
        diffSubName = (TextView) view.findViewById(R.id.tv_diff_sub_name);
        simpleStock = (EditText) view.findViewById(R.id.et_simple_stock);
        middleStock = (EditText) view.findViewById(R.id.et_middle_stock);
        middleSubStock = (EditText) view.findViewById(R.id.et_middle_sub_stock);
        diffSubStock = (EditText) view.findViewById(R.id.et_diff_sub_stock);
        unitRecycler = (RecyclerView) view.findViewById(R.id.rv_unit);

        // Selecting the whole value on focus lets a typed number replace the one shown.
        simpleStock.setSelectAllOnFocus(true);
        middleStock.setSelectAllOnFocus(true);
        middleSubStock.setSelectAllOnFocus(true);
        diffSubStock.setSelectAllOnFocus(true);

        // The simple and main fields report the parsed number as the new total stock.
        simpleStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textWatchEnabled && stockChangeListener != null) {
                    stockChangeListener.onStockChanged(NumberUtils.parseDouble(s.toString()));
                }
            }
        });
        middleStock.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textWatchEnabled && stockChangeListener != null) {
                    stockChangeListener.onStockChanged(NumberUtils.parseDouble(s.toString()));
                }
            }
        });

        // Both auxiliary fields report through onAuxStockChanged rather than onStockChanged.
        middleSubStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (textWatchEnabled && stockChangeListener != null) {
                    stockChangeListener.onAuxStockChanged(NumberUtils.parseDouble(s.toString()));
                }

            }
        });
        diffSubStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (textWatchEnabled && stockChangeListener != null) {
                    stockChangeListener.onAuxStockChanged(NumberUtils.parseDouble(s.toString()));
                }
            }
        });
    }

    /**
     * Setting this to false silences the four fixed fields' watchers until it is set to true
     * again.
     */
    public void setAddTextChangedListener(boolean watched) {
        this.textWatchEnabled = watched;
    }

    /**
     * Attaching is wrapped in disabling and re-enabling the helper. The fixed fields get their
     * input filters here, while each grid field gets its filter when its holder is created, with
     * the values current at that time.
     */
    public void bind(NumberKeyboardHelper stockFormatter, int decimalPlaces) {
        this.stockFormatter = stockFormatter;
        this.decimalPlaces = decimalPlaces;
        if (stockFormatter != null) {
            stockFormatter.setEnabledState(false);
            stockFormatter.attach(simpleStock, middleStock, middleSubStock, diffSubStock);
            stockFormatter.setEnabledState(true);
        } else if (ConfigUtils.Input.isSoftInputDisabled()) {
            KeyboardUtils.disableSoftInput(simpleStock);
            KeyboardUtils.disableSoftInput(middleStock);
            KeyboardUtils.disableSoftInput(middleSubStock);
            KeyboardUtils.disableSoftInput(diffSubStock);
        }
        KeyboardUtils.setDecimalInputFilter(simpleStock, 8, decimalPlaces);
        KeyboardUtils.setDecimalInputFilter(middleStock, 8, decimalPlaces);
        KeyboardUtils.setDecimalInputFilter(middleSubStock, 8, decimalPlaces);
        KeyboardUtils.setDecimalInputFilter(diffSubStock, 8, decimalPlaces);

        // An existing grid is rebound so its numbers are reformatted with the new decimal places.
        if (stockAdapter != null) {
            stockAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A stock of zero is shown as an empty field rather than 0 in all layouts.
     */
    public void bindProduct(Product product, double currentStock, double auxiliaryStock, StockChangeListener stockChangeListener) {
        this.product = product;
        this.stockChangeListener = stockChangeListener;
        // Exactly one unit and no auxiliary name picks the simple layout, and one unit with an
        // auxiliary name picks the middle layout. Any other unit count, including zero, falls to
        // the grid.
        if (product.unitList.size() == 1 && TextUtils.isEmpty(product.auxiliaryUnitName)) {
            simpleLayout.setVisibility(VISIBLE);
            middleLayout.setVisibility(GONE);
            diffLayout.setVisibility(GONE);

            simpleUnitName.setText(product.unitList.get(0).unitName);
            simpleStock.setText(currentStock == 0 ? "" : MoneyFormatter.format(currentStock, decimalPlaces));
        } else if (product.unitList.size() == 1 && !TextUtils.isEmpty(product.auxiliaryUnitName)) {
            simpleLayout.setVisibility(GONE);
            middleLayout.setVisibility(VISIBLE);
            diffLayout.setVisibility(GONE);

            middleUnitName.setText(product.unitList.get(0).unitName);
            middleSubName.setText(product.auxiliaryUnitName);
            middleStock.setText(currentStock == 0 ? "" : MoneyFormatter.format(currentStock, decimalPlaces));
            middleSubStock.setText(auxiliaryStock == 0 ? "" : MoneyFormatter.format(auxiliaryStock, decimalPlaces));
        } else {
            simpleLayout.setVisibility(GONE);
            middleLayout.setVisibility(GONE);
            diffLayout.setVisibility(VISIBLE);

            // In the grid layout the auxiliary row appears only when the product names an
            // auxiliary unit.
            if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                diffSubLayout.setVisibility(GONE);
            } else {
                diffSubLayout.setVisibility(VISIBLE);
                diffSubName.setText(product.auxiliaryUnitName);
                diffSubStock.setText(auxiliaryStock == 0 ? "" : MoneyFormatter.format(auxiliaryStock, decimalPlaces));
            }

            // The decoration, layout manager and adapter are created on the first grid bind only,
            // so items are not decorated twice. Later binds only update the column count: 2 for
            // exactly two units and 3 otherwise.
            if (gridDecoration == null) {
                gridDecoration = new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10),
                        product.unitList.size() == 2 ? 2 : 3);
                unitRecycler.addItemDecoration(gridDecoration);

                unitRecycler.setLayoutManager(new GridLayoutManager(getContext(),
                        product.unitList.size() == 2 ? 2 : 3));
                stockAdapter = new EditStockAdapter();
                unitRecycler.setAdapter(stockAdapter);
            } else {
                gridDecoration.setSpanCount(product.unitList.size() == 2 ? 2 : 3);
                unitRecycler.setLayoutManager(new GridLayoutManager(getContext(),
                        product.unitList.size() == 2 ? 2 : 3));
            }
            // setStock runs first, so the rows that setData triggers are split from the new total
            // with an empty stockMap.
            stockAdapter.setStock(currentStock);
            stockAdapter.setData(product.unitList);
        }
    }

    /**
     * Shows one field per unit and keeps stockMap, keyed by adapter position, holding each row's
     * count so that an edit can rebuild the total.
     */
    class EditStockAdapter extends BaseQuickAdapter<Product.Unit, EditStockAdapter.EditStockAdapterHolder> {

        /**
         * Remainder still to distribute while rows are bound one after another.
         */
        private double total;
        private double stock;
        /**
         * Maps row position to the count in that row's unit; the watcher sums entries only once
         * every row has one.
         */
        private final SparseArray<Double> stockMap = new SparseArray<>();

        public EditStockAdapter() {
            super(R.layout.adapter_item_add_product_edit_stock, null);
        }

        /**
         * Reverses a deep copy, so row positions run opposite to the product's unit order.
         */
        public void setData(List<Product.Unit> data) {
            List<Product.Unit> units = SerializeUtils.deepCopy(data);
            Collections.reverse(units);
            setNewData(units);
        }

        public void setStock(double stock) {
            this.stock = stock;
            total = stock;
            stockMap.clear();
        }

        /**
         * Splits the running remainder greedily: each row takes the whole number of its unit that
         * fits and passes the rest on, and the last row takes what is left as it is. With rows of
         * ratio 12 and 1 and a stock of 30, row 0 gets floor(30/12)=2 leaving 6, and row 1 shows
         * 6. A stock of -30 gives ceil(-2.5)=-2 and then -6, so negative values round toward zero.
         * The remainder carries between calls, so the split holds only when rows bind in order
         * from position 0.
         */
        @Override
        protected void convert(@NonNull EditStockAdapterHolder holder, Product.Unit unit) {
            holder.tvUnitName.setText(unit.unitName);
            int position = holder.getAdapterPosition();
            // Row 0 restarts the split from the full stock, so rebinding the list does not reuse
            // an old remainder.
            if (position == 0) {
                total = stock;
            }

            // A nonzero remainder goes whole into the last row; a zero remainder drops to the
            // ratio check and, with a positive ratio, shows an empty field.
            if (position == getItemCount() - 1 && total != 0) {
                stockMap.put(position, total);
                holder.etUnitStock.setTextNotNotify(MoneyFormatter.format(total, decimalPlaces));
                return;
            }

            // A row whose unit is bigger than the remainder gets 0 in stockMap and an empty field.
            if (Math.abs(total) >= unit.unitRatio) {
                double unitIndex = total >= 0 ? Math.floor(DoubleUtil.divide2(total, unit.unitRatio))
                        : Math.ceil(DoubleUtil.divide2(total, unit.unitRatio));
                total = DoubleUtil.subtractScaled(decimalPlaces, total, DoubleUtil.multiply2(unitIndex, unit.unitRatio));
                stockMap.put(position, unitIndex);
                holder.etUnitStock.setTextNotNotify(MoneyFormatter.format(unitIndex, decimalPlaces));
            } else {
                stockMap.put(position, 0D);
                holder.etUnitStock.setTextNotNotify("");
            }
        }

        /**
         * The holder is set up once per created view, using stockFormatter and decimalPlaces as
         * they are at creation time.
         */
        class EditStockAdapterHolder extends BaseViewHolder {

            TextView tvUnitName;
            NumberEditTextView etUnitStock;

            public EditStockAdapterHolder(View itemView) {
                super(itemView);
                tvUnitName = (TextView) itemView.findViewById(R.id.tv_unit_name);
                etUnitStock = (NumberEditTextView) itemView.findViewById(R.id.et_unit_stock);

                etUnitStock.setSelectAllOnFocus(true);
                KeyboardUtils.setDecimalInputFilter(etUnitStock, 8, decimalPlaces);

                if (stockFormatter != null) {
                    stockFormatter.setEnabledState(false);
                    stockFormatter.attach(etUnitStock);
                    stockFormatter.setEnabledState(true);
                } else if (ConfigUtils.Input.isSoftInputDisabled()) {
                    KeyboardUtils.disableSoftInput(etUnitStock);
                }

                etUnitStock.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Edits are ignored until every row has been bound and has put its count
                        // in stockMap, so a partial sum is never reported; the clear in setStock
                        // restarts this wait.
                        if (stockMap.size() < getData().size()) {
                            return;
                        }

                        double value = NumberUtils.parseDouble(s.toString());
                        stockMap.put(getAdapterPosition(), value);

                        // Rebuilds the total from all rows and reports it as the new stock; counts
                        // 2 and 6 with ratios 12 and 1 give 2*12 + 6*1 = 30.
                        stock = 0;
                        for (int i = 0, size = stockMap.size(); i < size; i++) {
                            int key = stockMap.keyAt(i);
                            stock = DoubleUtil.add2(stock, DoubleUtil.multiply2(stockMap.get(key), getData().get(key).unitRatio));
                        }

                        // Unlike the fixed fields, this path does not check textWatchEnabled.
                        if (stockChangeListener != null) {
                            stockChangeListener.onStockChanged(stock);
                        }
                    }
                });
            }
        }
    }

    /**
     * Receives the edited totals: main stock from the simple, middle or grid fields, and auxiliary
     * stock from either auxiliary field.
     */
    public interface StockChangeListener {
        void onStockChanged(double curStock);

        void onAuxStockChanged(double auxTotal);
    }
}
