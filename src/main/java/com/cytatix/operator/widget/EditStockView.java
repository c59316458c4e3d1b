/*
 * Edits a product's stock in one of three layouts chosen by bind: a read-only formatted quantity
 * with an arrow icon for products shown by specification, a grid of one field per unit when the
 * product has several units, or a single field labelled with the only unit. Both edit paths report
 * through dispatchStock, which passes the total to the listener or, without one, writes it into
 * the product. The grid adapter splits the total across units row by row and sums value times
 * ratio back up when a row is edited. setQtyScale and setKeyboardUtil rebuild the grid rows so new
 * input settings reach them.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.ConfigUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.Collections;
import java.util.List;

import app.keyboard.NumberKeyboardHelper;

/**
 * 包含库存或者主单位库存的库存框，根据配置来决定是显示每个单位的库存还是只显示主单位的库存
 */

public class EditStockView extends RelativeLayout {
    /**
     * Decimal places for formatting and input filtering; 0 until setQtyScale is called.
     */
    private int qtyScale;
    private TextView tvTitle;
    private RecyclerView rvUnit;
    private TextView tvDefaultUnit;
    private EditText etDefaultUnitStock;
    private ImageView ivRightIcon;
    private EditStockAdapter adapter;
    private NumberKeyboardHelper keyboardUtil;
    /**
     * When false, typing in the single field no longer dispatches a stock value.
     */
    private boolean addTextChangedListener = true;
    private Product product;
    private StockChangeListener listener;

    public EditStockView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public EditStockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.edit_stock_view_layout, this);
        tvTitle = view.findViewById(R.id.tv_title);
        tvDefaultUnit = (TextView) view.findViewById(R.id.tv_default_unit);
        etDefaultUnitStock = (EditText) view.findViewById(R.id.et_default_unit_stock);
        ivRightIcon = (ImageView) view.findViewById(R.id.iv_right_icon);
        rvUnit = (RecyclerView) view.findViewById(R.id.rv_unit);
        etDefaultUnitStock.setSelectAllOnFocus(true);
        addTextWatcher();
    }

    private void addTextWatcher() {
        etDefaultUnitStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (addTextChangedListener) {
                    // The whole field text is parsed on each change, so the dispatched value is
                    // the full entry, not only the inserted part.
                    double num = NumberUtils.parseDouble(s.toString());
                    dispatchStock(num);
                }
            }
        });
    }

    private void initAdapter() {
        // Guarded so the decoration and layout manager are added only once, even though bind can
        // run many times.
        if (adapter == null) {
            rvUnit.addItemDecoration(new SpaceItemDecoration(30, 2));
            rvUnit.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter = new EditStockAdapter();
            rvUnit.setAdapter(adapter);
        }
    }

    /**
     * 发送库存变化的值，给回调函数；没有回调时直接写入商品库存
     *
     * @param stock 库存
     */
    private void dispatchStock(double stock) {
        if (listener != null) {
            listener.onStockChanged(stock);
        } else {
            // Uses the product from the latest bind, so this path needs bind to have run first.
            product.setProductStock(stock);
        }
    }

    /**
     * @param product          商品
     * @param outerInStock     商品库存
     * @param clearInput       是否清除输入框内容
     * @param useCurrentConfig 为false且商品有规格时显示规格
     * @param showSpecification 是否显示规格
     * @param stockChangeListener    value change callback
     */
    public void bind(Product product, double outerInStock, boolean clearInput, boolean useCurrentConfig, boolean showSpecification,
                     StockChangeListener stockChangeListener) {
        // A gone view keeps its previous product and listener, since this return comes before they
        // are assigned.
        if (getVisibility() == View.GONE) {
            return;
        }
        this.product = product;
        // Assigned before the input is cleared below, because setText fires the watcher and the
        // resulting dispatch goes to the new listener or product.
        this.listener = stockChangeListener;
        if (clearInput) {
            //清空输入框
            etDefaultUnitStock.setText("");
        }
        if (!showSpecification) {
            // A false argument is recomputed: specification mode is used only when the current
            // config is not used and the product has spec details; a true argument is kept.
            if (!useCurrentConfig && product.specDetailList.size() > 0) {
                showSpecification = true;
            } else {
                showSpecification = false;
            }
        }
        if (showSpecification) {
            rvUnit.setVisibility(View.GONE);
            etDefaultUnitStock.setVisibility(View.GONE);
            ivRightIcon.setVisibility(View.VISIBLE);
            tvDefaultUnit.setVisibility(View.VISIBLE);
            tvDefaultUnit.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
            tvTitle.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_14),
                    0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_14));
            // The same label is reused by both layouts, so each branch sets or removes the end
            // alignment and margin it needs.
            LayoutParams tvDefaultUnitLp = (LayoutParams) tvDefaultUnit.getLayoutParams();
            tvDefaultUnitLp.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.dp_5));
            tvDefaultUnitLp.removeRule(ALIGN_PARENT_END);
            tvDefaultUnit.setLayoutParams(tvDefaultUnitLp);
            String quantityText = ProductUtils.formatProductQuantity(outerInStock, product, qtyScale);
            tvDefaultUnit.setText(quantityText);
        } else {
            ivRightIcon.setVisibility(View.GONE);
            // More than one unit switches to the per-unit grid; otherwise the first unit is the
            // only label.
            if (product.unitList.size() > 1) {
                tvDefaultUnit.setVisibility(View.GONE);
                etDefaultUnitStock.setVisibility(View.GONE);
                rvUnit.setVisibility(View.VISIBLE);
                initAdapter();
                int dp10 = getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
                tvTitle.setPadding(0, dp10, 0, dp10);
                // setStock comes before setData so the rows bound after setData split the new
                // total from a fresh state.
                adapter.setStock(outerInStock);
                adapter.setData(product.unitList);
            } else {
                rvUnit.setVisibility(View.GONE);
                tvDefaultUnit.setVisibility(View.VISIBLE);
                etDefaultUnitStock.setVisibility(View.VISIBLE);
                tvDefaultUnit.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tvTitle.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_14),
                        0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_14));
                LayoutParams layoutParams = (LayoutParams) tvDefaultUnit.getLayoutParams();
                layoutParams.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.app_padding));
                layoutParams.addRule(ALIGN_PARENT_END);
                tvDefaultUnit.setLayoutParams(layoutParams);
                tvDefaultUnit.setText(product.unitList.get(0).unitName);
                // Zero shows as an empty field rather than as 0.
                etDefaultUnitStock.setText(outerInStock == 0 ? "" : NumberFormatUtils.format(Double.valueOf(outerInStock), qtyScale));
            }
        }
    }

    public void setProduct(Product product, double outerInStock, boolean clearInput, boolean useCurrentConfig,
                           boolean showSpecification, StockChangeListener stockChangeListener) {
        // setProduct and setProductQuantity both forward to bind unchanged.
        bind(product, outerInStock, clearInput, useCurrentConfig, showSpecification, stockChangeListener);
    }

    public void setProductQuantity(Product product, double outerInStock, boolean clearInput, boolean useCurrentConfig,
                                   boolean showSpecification, StockChangeListener stockChangeListener) {
        bind(product, outerInStock, clearInput, useCurrentConfig, showSpecification, stockChangeListener);
    }

    public void setKeyboardUtil(NumberKeyboardHelper keyboardUtil) {
        this.keyboardUtil = keyboardUtil;
        if (this.keyboardUtil != null) {
            //不使用系统键盘
            keyboardUtil.setEnabledState(false);
            // The field is attached while the helper is disabled, and the helper is enabled again
            // afterwards.
            keyboardUtil.attach(etDefaultUnitStock);
            this.keyboardUtil.setEnabledState(true);
        } else if (ConfigUtils.DeviceChecker.isTablet()) {
            // Without a helper, tablets get the soft keyboard turned off for this field.
            KeyboardUtils.disableSoftInput(etDefaultUnitStock);
        }
        if (adapter != null) {
            // Resetting the stock restores the running total and clears the row map, and setting
            // the adapter again recreates the holders, whose constructor applies the keyboard
            // helper; the grid then shows the latest total again.
            adapter.setStock(adapter.stock);
            rvUnit.setAdapter(adapter);
        }
    }

    public void setQtyScale(int qtyScale) {
        this.qtyScale = qtyScale;
        // Limits the single field to the new scale; grid rows get the same filter when they are
        // recreated just below.
        KeyboardUtils.setDecimalInputFilter(etDefaultUnitStock, 10, this.qtyScale);
        if (adapter != null) {
            adapter.setStock(adapter.stock);
            rvUnit.setAdapter(adapter);
        }
    }

    public void setTitle(String title) {
        // Null or empty titles leave the current title in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * 最小单位的库存右对齐
     */
    public void alignStockRight() {
        etDefaultUnitStock.setGravity(Gravity.END);
    }

    /**
     * 设置布局是否响应键盘输入
     *
     * @param addTextChangedListener
     */
    public void setAddTextChangedListener(boolean addTextChangedListener) {
        this.addTextChangedListener = addTextChangedListener;
    }

    /**
     * 有多单位库存时自适应单位数量，如果不显示全部单位，那么直接在最小单位上显示。
     */
    class EditStockAdapter extends BaseQuickAdapter<Product.Unit, EditStockAdapter.EditStockAdapterHolder> {
        /**
         * stock is the total the grid shows and is replaced by each row edit; total is the
         * remainder still to split while rows are bound; stockMap holds each row's value keyed by
         * adapter position.
         */
        private double stock;
        private double total;
        private SparseArray<Double> stockMap = new SparseArray<>();

        public EditStockAdapter() {
            super(R.layout.adapter_edit_stock_item, null);
        }

        /**
         * Zeroes the total and rebinds, so every row shows empty.
         */
        public void clearStock() {
            stock = 0;
            total = 0;
            stockMap.clear();
            notifyDataSetChanged();
        }

        public void setData(List<Product.Unit> data) {
            // 放入行数据
            List<Product.Unit> reversedUnits = SerializeUtils.deepCopy(data);
            Collections.reverse(reversedUnits);
            setNewData(reversedUnits);
        }

        public void setStock(double stock) {
            this.stock = stock;
            // total restarts from the full stock because convert consumes it row by row.
            this.total = stock;
            stockMap.clear();
        }

        @Override
        protected void convert(@NonNull EditStockAdapterHolder helper, Product.Unit item) {
            helper.tvUnitName.setText(item.unitName);
            //最后一项显示剩余的库存
            int position = helper.getAdapterPosition();
            // convert depends on rows being bound in order after setStock, since each row
            // subtracts its share from total. With rows of ratio 12 and 1 and stock 25, the first
            // row gets floor(25/12)=2 and total becomes 25-24=1, and the last row shows the
            // remaining 1. A stock of -25 uses ceil instead, giving -2 and a remainder of -1.
            if (position == getItemCount() - 1 && total != 0) {
                stockMap.put(helper.getAdapterPosition(), total);
                helper.etUnitStock.setTextNotNotify(NumberFormatUtils.format(total, qtyScale));
            } else if (Math.abs(total) >= item.unitRatio) {
                //绝对值大于等于单位换算比例
                double value = total >= 0 ? Math.floor(DoubleUtil.divide2(total, item.unitRatio))
                        : Math.ceil(DoubleUtil.divide2(total, item.unitRatio));
                total = DoubleUtil.subtractScaled(qtyScale, total, DoubleUtil.multiply2(value, item.unitRatio));
                stockMap.put(helper.getAdapterPosition(), value);
                helper.etUnitStock.setTextNotNotify(NumberFormatUtils.format(value, qtyScale));
            } else {
                // A row that takes no share still gets a map entry, so the map can reach the row
                // count.
                stockMap.put(helper.getAdapterPosition(), 0D);
                helper.etUnitStock.setTextNotNotify("");
            }
        }

        class EditStockAdapterHolder extends BaseViewHolder {
            TextView tvUnitName;
            NumberEditTextView etUnitStock;

            public EditStockAdapterHolder(View view) {
                super(view);
                tvUnitName = (TextView) view.findViewById(R.id.tv_unit_name);
                etUnitStock = (NumberEditTextView) view.findViewById(R.id.et_unit_stock);
                etUnitStock.setSelectAllOnFocus(true);
                // Uses qtyScale as it is when the holder is created, which is why scale changes
                // recreate the holders.
                KeyboardUtils.setDecimalInputFilter(etUnitStock, 10, qtyScale);
                if (keyboardUtil != null) {
                    keyboardUtil.setEnabledState(false);
                    keyboardUtil.attach(etUnitStock);
                    keyboardUtil.setEnabledState(true);
                } else if (ConfigUtils.DeviceChecker.isTablet()) {
                    KeyboardUtils.disableSoftInput(etUnitStock);
                }
                etUnitStock.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Edits are summed only once every row has an entry, so changes made
                        // before all rows are bound do not dispatch a partial total.
                        if (stockMap.size() >= getData().size()) {
                            double value = NumberUtils.parseDouble(s.toString());
                            stockMap.put(getAdapterPosition(), value);
                            stock = 0;
                            for (int i = 0; i < stockMap.size(); i++) {
                                int position = stockMap.keyAt(i);
                                // Each row's value is weighted by its ratio: values 2 and 3 in
                                // rows of ratio 12 and 1 give 2×12+3×1=27.
                                stock = DoubleUtil.add2(stock, DoubleUtil.multiply2(stockMap.get(position), getData().get(position).unitRatio));
                            }
                            dispatchStock(stock);
                        }
                    }
                });
            }
        }
    }

    public interface StockChangeListener {
        /**
         * Receives the combined stock value from either the single field or the unit grid.
         */
        void onStockChanged(double stock);
    }
}
