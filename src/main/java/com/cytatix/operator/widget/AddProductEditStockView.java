/*
 * Custom LinearLayout that shows a product's stock and feeds edits back into the Product through
 * setProductStock. setProduct compares the spec structure with a deep copy kept from the previous
 * call and clears the stock if it differs. updateStockView then picks one of three modes:
 * read-only text when there are several warehouses or the product has specs, a single field for a
 * one-unit product, or a grid with one field per unit. In the grid, EditStockAdapter splits the
 * stock across units while binding and rebuilds it from the per-unit fields when one is edited.
 * qtyScale is read when formatting and when input filters are installed, so setQtyScale should
 * come before setProduct.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.Collections;
import java.util.List;

public class AddProductEditStockView extends LinearLayout {
    private Product product;
    /**
     * Deep copy of the product last passed to setProduct, kept as the baseline for spotting spec
     * changes; null until the first call.
     */
    private Product lastProduct;
    private TextView unitView;
    private EditText stockEditText;
    private RecyclerView unitStockRecycler;
    private EditStockAdapter stockAdapter;
    private SpaceItemDecoration spaceDecoration;
    /**
     * Decimal places used to format quantities and to limit the input filters.
     */
    private int qtyScale;

    private TextView titleView;
    private ImageView rightIconView;
    /**
     * Turned off while setProduct clears the fields, so the cleared text is not parsed back into
     * the product.
     */
    private boolean textWatchEnabled = true;

    public AddProductEditStockView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AddProductEditStockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_of_add_product_edit_stock, this);
        titleView = findViewById(R.id.tv_title);
        unitView = findViewById(R.id.tv_unit);
        stockEditText = findViewById(R.id.et_stock);
        rightIconView = findViewById(R.id.iv_right_icon);
        unitStockRecycler = findViewById(R.id.rv_unit_stock);

        stockEditText.setSelectAllOnFocus(true);
        stockEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textWatchEnabled) {
                    product.setProductStock(NumberUtils.parseDouble(s.toString()));
                }
            }
        });

        if (DeviceUtils.FeatureFlags.shouldDisableSoftInput()) {
            KeyboardUtils.disableSoftInput(stockEditText);
        }
    }

    /**
     * Resets visibility, padding and text of every child view on each call, so the view can switch
     * modes from one product to the next.
     */
    private void updateStockView(Product product, double productStock, double auxiliaryStock) {
        this.product = product;

        // While hidden, only the product field is updated, so the watcher writes to this product
        // once the view is shown.
        if (getVisibility() == GONE) {
            return;
        }

        // When the corp has several warehouses or the product has specs, stock is only shown as
        // text and cannot be typed here.
        boolean isSoftInput = DIProvider.getShopManager().getSaleManager().hasMultipleWarehouses() || product.specDetailList.size() > 0;

        if (isSoftInput) {
            unitStockRecycler.setVisibility(GONE);

            // INVISIBLE rather than GONE keeps the field's space in the layout, so the unit text
            // and icon stay where they are.
            stockEditText.setVisibility(View.INVISIBLE);
            rightIconView.setVisibility(View.VISIBLE);

            unitView.setVisibility(View.VISIBLE);
            unitView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));

            titleView.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_14), 0,
                    getContext().getResources().getDimensionPixelSize(R.dimen.dp_14));

            if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                unitView.setText(ProductUtils.formatProductQuantity(productStock, product, qtyScale));
            } else {
                // With an auxiliary unit, the auxiliary quantity follows in parentheses, formatted
                // to qtyScale places and followed by the auxiliary unit name.
                String unitText = ProductUtils.formatProductQuantity(productStock, product, qtyScale)
                        + "(" + MoneyFormatter.formatDecimal(auxiliaryStock, qtyScale) + product.auxiliaryUnitName + ")";
                unitView.setText(unitText);
            }
        } else {
            // More than one unit switches to the grid: two units give two columns, and three or
            // more give three.
            if (product.unitList.size() > 1) {
                rightIconView.setVisibility(GONE);
                unitView.setVisibility(GONE);
                stockEditText.setVisibility(GONE);
                unitStockRecycler.setVisibility(VISIBLE);

                titleView.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_14), 0, 0);

                // The decoration and adapter are created only on the first grid display. Later
                // calls just reset the span count and layout manager, so a second decoration is
                // never added.
                if (spaceDecoration == null) {
                    spaceDecoration = new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10), product.unitList.size() == 2 ? 2 : 3);
                    unitStockRecycler.addItemDecoration(spaceDecoration);
                    unitStockRecycler.setLayoutManager(new GridLayoutManager(getContext(), product.unitList.size() == 2 ? 2 : 3));
                    stockAdapter = new EditStockAdapter();
                    unitStockRecycler.setAdapter(stockAdapter);
                } else {
                    spaceDecoration.setSpanCount(product.unitList.size() == 2 ? 2 : 3);
                    unitStockRecycler.setLayoutManager(new GridLayoutManager(getContext(), product.unitList.size() == 2 ? 2 : 3));
                }

                // setStock must come before setData. It resets total and clears stockMap, and the
                // rebind set off by setData then splits that total across the rows.
                stockAdapter.setStock(productStock);
                stockAdapter.setData(product.unitList);
            } else {
                titleView.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_14), 0,
                        getContext().getResources().getDimensionPixelSize(R.dimen.dp_14));

                rightIconView.setVisibility(GONE);
                unitStockRecycler.setVisibility(GONE);

                unitView.setVisibility(VISIBLE);
                unitView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                unitView.setText(product.unitList.get(0).unitName);

                stockEditText.setVisibility(VISIBLE);
                // Zero stock leaves the field empty instead of showing 0. The watcher is enabled
                // here, so the formatted text is parsed back into the product.
                stockEditText.setText(productStock != 0 ? MoneyFormatter.formatNumber(Double.valueOf(productStock), qtyScale) : "");
            }
        }
    }

    /**
     * The first call has no baseline, so nothing is compared. After that, the specs count as
     * changed if their number differs, or if any spec at the same index has a different element
     * count or a different elementId at the same position.
     */
    public void setProduct(Product product) {
        if (lastProduct != null) {
            boolean specChanged = false;

            if (lastProduct.specDetailList.size() != product.specDetailList.size()) {
                specChanged = true;
            }

            if (!specChanged) {
                for (int i = 0; i < product.specDetailList.size(); i++) {
                    Spec newSpec = product.specDetailList.get(i);
                    Spec oldSpec = lastProduct.specDetailList.get(i);

                    if (newSpec.specElements.size() != oldSpec.specElements.size()) {
                        specChanged = true;
                        break;
                    }

                    if (!specChanged) {
                        for (int j = 0; j < newSpec.specElements.size(); j++) {
                            SpecElement newSpecElement = newSpec.specElements.get(j);
                            SpecElement oldSpecElement = oldSpec.specElements.get(j);

                            if (newSpecElement.elementId != oldSpecElement.elementId) {
                                specChanged = true;
                                break;
                            }
                        }
                    }
                }
            }

            if (specChanged) {
                // A changed spec layout makes the entered stock meaningless, so it is cleared on
                // the product and in every field before the view is refreshed.
                product.clearProductStock();
                textWatchEnabled = false;
                unitView.setText("");
                stockEditText.setText("");

                if (stockAdapter != null) {
                    stockAdapter.clearStock();
                }

                textWatchEnabled = true;
            }
        }

        // Deep-copied so later edits to the live product cannot change the baseline for the next
        // comparison.
        lastProduct = SerializeUtils.deepCopy(product);

        updateStockView(product, product.productStock, product.auxiliaryStock);
    }

    public void setQtyScale(int qtyScale) {
        this.qtyScale = qtyScale;
        KeyboardUtils.setDecimalInputFilter(stockEditText, 8, qtyScale);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Grid adapter with one editable quantity per unit. Rows share the running total while they
     * are bound in position order.
     */
    class EditStockAdapter extends BaseQuickAdapter<Product.Unit, EditStockAdapter.EditStockAdapterHolder> {

        /**
         * stock holds the base-unit sum rebuilt from the fields; total is the remainder still to
         * be split while rows are bound.
         */
        private double stock;
        private double total;

        /**
         * Quantity for each row position; every bound row gets an entry.
         */
        private final SparseArray<Double> stockMap = new SparseArray<>();

        public EditStockAdapter() {
            super(R.layout.adapter_item_add_product_edit_stock, null);
        }

        /**
         * Resets the state and rebinds with total at zero, so each row with a positive unitRatio
         * ends up showing an empty field.
         */
        public void clearStock() {
            stock = 0;
            total = 0;
            stockMap.clear();

            notifyDataSetChanged();
        }

        public void setData(List<Product.Unit> data) {
            // The reversal is done on a deep copy, so the order of product.unitList itself is left
            // as it is.
            List<Product.Unit> copyUnitList = SerializeUtils.deepCopy(data);
            Collections.reverse(copyUnitList);
            setNewData(copyUnitList);
        }

        public void setStock(double stock) {
            this.stock = stock;
            this.total = stock;
            stockMap.clear();
        }

        @Override
        protected void convert(@NonNull EditStockAdapterHolder holder, Product.Unit unit) {
            holder.tvUnitName.setText(unit.unitName);
            int position = holder.getAdapterPosition();
            // Each row but the last takes whole multiples of its unitRatio out of total, and the
            // last row takes whatever remains. With ratios 12 then 1 and a total of 30, the first
            // row gets floor(30/12) = 2 and leaves 6, and the last row shows 6. A total of -30
            // gives -2 and -6, because ceil rounds negatives toward zero. Since total is used up
            // as rows bind, a correct split needs setStock to reset it first.
            if (position == getItemCount() - 1 && total != 0) {
                stockMap.put(position, total);
                holder.etUnitStock.setTextNotNotify(MoneyFormatter.formatDecimal(total, qtyScale));
            } else if (Math.abs(total) >= unit.unitRatio) {
                double quantity;
                if (total >= 0) {
                    quantity = Math.floor(DoubleUtil.divide2(total, unit.unitRatio));
                } else {
                    quantity = Math.ceil(DoubleUtil.divide2(total, unit.unitRatio));
                }
                total = DoubleUtil.subtractScaled(qtyScale, total, DoubleUtil.multiply2(quantity, unit.unitRatio));
                stockMap.put(position, quantity);
                holder.etUnitStock.setTextNotNotify(MoneyFormatter.formatDecimal(quantity, qtyScale));
            } else {
                // Units whose ratio is larger than the remaining total show an empty field but
                // still count as 0 in stockMap.
                stockMap.put(position, 0d);
                holder.etUnitStock.setTextNotNotify("");
            }
        }

        class EditStockAdapterHolder extends BaseViewHolder {
            TextView tvUnitName;
            NumberEditTextView etUnitStock;

            public EditStockAdapterHolder(View view) {
                super(view);
                tvUnitName = view.findViewById(R.id.tv_unit_name);
                etUnitStock = view.findViewById(R.id.et_unit_stock);
                etUnitStock.setSelectAllOnFocus(true);
                // The filter uses qtyScale as it stands when the holder is created.
                KeyboardUtils.setDecimalInputFilter(etUnitStock, 8, qtyScale);

                if (DeviceUtils.FeatureFlags.shouldDisableSoftInput()) {
                    KeyboardUtils.disableSoftInput(etUnitStock);
                }

                etUnitStock.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The total is recomputed only once every row has an entry in stockMap, so
                        // a partly bound grid never writes a partial sum to the product.
                        if (stockMap.size() >= getData().size()) {
                            double value = NumberUtils.parseDouble(s.toString());
                            stockMap.put(getAdapterPosition(), value);

                            stock = 0;
                            for (int i = 0; i < stockMap.size(); i++) {
                                int key = stockMap.keyAt(i);
                                Double stockValue = stockMap.get(key);
                                Product.Unit unit = getData().get(key);
                                // Sums quantity times unitRatio over all rows, e.g. 2 × 12 + 6 × 1
                                // = 30, which gives back the base-unit total that convert split
                                // up.
                                stock = DoubleUtil.add2(stock, DoubleUtil.multiply2(stockValue, unit.unitRatio));
                            }
                            product.setProductStock(stock);
                        }
                    }
                });
            }
        }
    }
}
