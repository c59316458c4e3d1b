/*
 * Lays out a grid of rowCount × columnCount cells, where each position maps to a row and a column
 * ("rank"). A cell whose row slot or column slot holds no object shows a sum; every other cell is
 * an editable quantity backed by a K model from the shared items list. Typed text goes through
 * ValueWatcher. It parses the text and lets a subclass adjust the value, then writes the result to
 * the model, recolours the cell and recomputes the affected totals. It finds the views to update
 * through the itemViews and totalViews maps. Sums count only items whose id equals selectedId.
 * setSlots and setItems must both run before the grid is drawn.
 */
package com.cytatix.operator.widget.specTable;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.SuperEditText;

import app.keyboard.NumberKeyboardHelper;
import selection.ElementHolder;
import menu.SpecCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * T is the payload held by each slot; K is the cell model that subclasses build in createSku.
 */
public abstract class BaseSpecTableAdapter<T, K extends SpecCell> extends BaseAdapter {
    protected int rowCount;
    protected int columnCount;
    protected int decimalPlaces;
    private boolean showHint;
    /**
     * Indexed by row. A slot whose getObject() is null marks a total row; rankSlots works the same
     * way for columns.
     */
    private List<ElementHolder<T>> rowSlots;
    private List<ElementHolder<T>> rankSlots;
    /**
     * Starts null until setItems runs. Subclass createSku implementations may append new models to
     * it while views are bound.
     */
    private List<K> items;
    //已选id
    private long selectedId = 0;
    protected int gravity;
    //键盘输入
    protected NumberKeyboardHelper editHelper;
    private boolean readOnly;
    protected TotalListener totalListener;
    protected ItemChangeListener<K> changeListener;
    private boolean decimalInput;
    /**
     * Maps itemKey(row, rank) to the most recently inflated editor for that cell, so later
     * refreshes reach the view on screen. totalViews holds the sum cells under the three total-key
     * helpers.
     */
    private HashMap<String, SuperEditText> itemViews = new HashMap<>();
    private HashMap<String, SuperEditText> totalViews = new HashMap<>();
    private boolean highlightOverflow;
    /**
     * Null until the first usesFocusAction call reads the feature flag; after that the answer is
     * cached for the adapter's lifetime.
     */
    private Boolean useSimpleMode;

    public interface ItemChangeListener<K> {
        void onItemFocus(boolean hasFoucs, K sku);

        void onItemChanged(int row, int column, SuperEditText textView);
    }

    public interface TotalListener {
        /**
         * @param enabled 可用
         * @param visible 全可见
         */
        void setOperateEnabled(boolean enabled, boolean visible);

        //时时更新商品总数（用于多规格的时候）
        void onTotalQtyChanged(double qty);

        void onBatchModeChanged(boolean isBatch);
    }

    public BaseSpecTableAdapter() {
    }

    /**
     * When true, editable cells suppress the soft keyboard and rely on FocusListener instead of
     * attaching to the keyboard helper.
     */
    public boolean usesFocusAction() {
        if (useSimpleMode == null) {
            useSimpleMode = DeviceUtils.FeatureFlags.isEnabled();
        }
        return useSimpleMode;
    }

    /**
     * getView indexes rowSlots and rankSlots with the row and column derived from rowCount and
     * columnCount. Each list therefore needs at least that many entries.
     */
    public void setSlots(List<ElementHolder<T>> rowSlots, List<ElementHolder<T>> rankSlots,
                         NumberKeyboardHelper helper, int decimalPlaces, int rowCount, int columnCount) {
        this.decimalPlaces = decimalPlaces;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.rowSlots = rowSlots;
        this.rankSlots = rankSlots;
        this.editHelper = helper;
        if (helper != null) {
            helper.setKeepVisible(true);
            helper.setSelectAll(true);
            // A listener with a null sku serves cells attached to the helper. It rebuilds the
            // model from the view tag set in createItemView.
            helper.setFocusChangeListener(new FocusListener(null));
        }
        notifyDataSetChanged();
    }

    /**
     * @param showHint 是否显示预填值
     */
    public void setHintEnabled(boolean showHint) {
        this.showHint = showHint;
        if (totalListener != null) {
            totalListener.setOperateEnabled(true, false);
        }
    }

    /**
     * 清除全部已选项
     */
    public void clearSelection() {
        // Resets every item, including those with other ids, then lets the subclass clear its own
        // quantity field. items must already be set.
        for (K item : items) {
            item.setValue(0);
            clearQuantity(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Copies the baseline's value, or 0 when reset is true, through clampValue onto selected-id
     * cells. With preferLeft it copies onto cells to the right in the same row; otherwise onto
     * cells below in the same column. Example: baseline at row 1, rank 0 with value 5 and
     * preferLeft true gives cells (1,1) and (1,2) the value 5.
     */
    public void propagateValue(K baseline, boolean preferLeft, boolean reset) {
        double topValue = reset ? 0d : baseline.getValue();
        for (K item : items) {
            if (preferLeft) {
                if (item.getId() == getSelectedId() && item.getRank() > baseline.getRank() && item.getRow() == baseline.getRow()) {
                    item.setValue(clampValue(item, topValue));
                    refreshItemText(item);
                }
            } else {
                if (item.getId() == getSelectedId() && item.getRow() > baseline.getRow() && item.getRank() == baseline.getRank()) {
                    item.setValue(clampValue(item, topValue));
                    refreshItemText(item);
                }
            }
        }
        // A row-wise copy changes one row but several columns, so it recomputes that row's total
        // and every later column total; the column-wise case is the mirror image.
        if (preferLeft) {
            refreshRowTotal(baseline.getRow());
            for (int i = baseline.getRank() + 1; i < rankSlots.size(); i++) {
                refreshRankTotal(i);
            }
        } else {
            refreshRankTotal(baseline.getRank());
            for (int i = baseline.getRow() + 1; i < rowSlots.size(); i++) {
                refreshRowTotal(i);
            }
        }
        refreshGrandTotal();
    }

    private void refreshTotalsFor(K item) {
        refreshRowTotal(item.getRow());
        refreshRankTotal(item.getRank());
        refreshGrandTotal();
    }

    private void refreshItemText(K item) {
        // Cursor-last behaviour is switched off while the text is rebound, then switched back on.
        SuperEditText textView = itemViews.get(itemKey(item.getRow(), item.getRank()));
        if (textView != null) {
            textView.setCursorLast(false);
            bindValueText(item, textView);
            textView.setCursorLast(true);
        }
    }

    /**
     * Inflates a fresh view on every call and asks createSku for the cell's model on every bind.
     */
    private View createItemView(int row, int rank, final int position, View convertView, ViewGroup parent) {
        convertView = View.inflate(parent.getContext(), getLayoutId(), null);
        SuperEditText textView = (SuperEditText) convertView.findViewById(R.id.item_text);
        if (isDecimalInput()) {
            textView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        ElementHolder<T> rowSlot = rowSlots.get(row);
        ElementHolder<T> columnSlot = rankSlots.get(rank);
        K sku = createSku(rowSlot, columnSlot);
        sku.setRow(row);
        sku.setRank(rank);
        // Flags the model as a total when either slot is empty. The total fills below check this
        // flag to leave such models out of their sums.
        sku.setIsTotal(rowSlot.getObject() == null || columnSlot.getObject() == null);
        if (sku.isTotal()) {
            textView.setEnabled(false);
            // An empty row slot under a real column is that column's sum cell, stored under
            // rowTotalKey(rank).
            if (rowSlot.getObject() == null && columnSlot.getObject() != null) {
                totalViews.put(rowTotalKey(rank), textView);
                fillRankTotal(textView, rank);
            }
            // An empty column slot beside a real row is that row's sum cell, stored under
            // rankTotalKey(row).
            if (columnSlot.getObject() == null && rowSlot.getObject() != null) {
                totalViews.put(rankTotalKey(row), textView);
                fillRowTotal(textView, row);
            }
            // Both slots empty is the corner cell, which shows the grand total. Row 0's sum is
            // then refilled if its view already exists.
            if (rowSlot.getObject() == null && columnSlot.getObject() == null) {
                totalViews.put(grandTotalKey(), textView);
                fillGrandTotal(textView);
                SuperEditText target = totalViews.get(rankTotalKey(0));
                if (target != null) {
                    fillRowTotal(target, 0);
                }
            }
        } else {
            String key = itemKey(row, rank);
            itemViews.remove(key);
            itemViews.put(itemKey(row, rank), textView);
            textView.setEnabled(!readOnly);
            textView.setSelectAllOnFocus(!readOnly);
            TextInputHelper.setDecimalInputFilter(textView, 8, decimalPlaces);
            if (gravity != Gravity.NO_GRAVITY) {
                textView.setGravity(gravity | Gravity.CENTER);
                if (gravity == Gravity.END) {
                    textView.setPadding(0, 0, parent.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_15), 0);
                }
            }
            bindValueText(sku, textView);
            if (!readOnly) {
                // Picks one of three input paths: focus-action mode, the shared number keyboard,
                // or a plain focus listener when no helper was given.
                if (usesFocusAction()) {
                    TextInputHelper.disableSoftInput(textView);
                    textView.setOnFocusChangeListener(new FocusListener(sku));
                } else {
                    if (editHelper != null) {
                        // Stores both slots in the tag so the helper path's FocusListener, which
                        // has no model, can rebuild one.
                        textView.setTag(new Object[]{rowSlot, columnSlot});
                        editHelper.attach(textView);
                    } else {
                        textView.setOnFocusChangeListener(new FocusListener(sku));
                    }
                }
                // ValueWatcher is added before the view's own textWatcher, so it sees each change
                // first.
                textView.addTextChangedListener(new ValueWatcher(textView, sku));
                textView.addTextChangedListener(textView.textWatcher);
            }
            // The hint shows the model's hint value, formatted to decimalPlaces, only when hints
            // are enabled.
            textView.setHint(isShowHint() ? NumberFormatUtils.formatNumber(sku.getHintValue(), decimalPlaces) : "");
            onItemBound(row, rank, textView, sku);
        }
        return convertView;
    }

    private void bindValueText(K sku, SuperEditText editText) {
        if (editText != null) {
            String formatted = NumberFormatUtils.formatNumber(sku.getValue(), decimalPlaces);
            // In editable mode a zero value shows as empty text so the hint stays visible;
            // read-only cells show "0".
            editText.setText(!readOnly && formatted.equals("0") ? "" : formatted);
            updateTextColor(editText, sku);
        }
    }

    private void refreshGrandTotal() {
        EditText editText = this.totalViews.get(grandTotalKey());
        if (editText != null) {
            fillGrandTotal(editText);
        }
    }

    private void refreshRankTotal(int rank) {
        EditText editText = this.totalViews.get(rowTotalKey(rank));
        if (editText != null) {
            fillRankTotal(editText, rank);
        }
    }

    private void refreshRowTotal(int row) {
        EditText editText = this.totalViews.get(rankTotalKey(row));
        if (editText != null) {
            fillRowTotal(editText, row);
        }
    }

    /**
     * Sums selected, non-total items with DoubleUtil.add2 and always reports the sum to the
     * listener.
     */
    private void fillGrandTotal(EditText editText) {
        double sum = 0;
        for (K sku : items) {
            if (sku.getId() == getSelectedId() && !sku.isTotal()) {
                sum = DoubleUtil.add2(sku.getValue(), sum);
            }
        }

        if (editText != null) {
            editText.setText(NumberFormatUtils.formatNumber(sum, decimalPlaces));
        }

        if (totalListener != null) {
            totalListener.onTotalQtyChanged(sum);
        }
    }

    //纵向总和
    private void fillRankTotal(EditText editText, int rank) {
        // The sum goes to onTotalQtyChanged only when there is exactly one rank slot.
        double sum = 0;
        for (K sku : items) {
            if (sku.getId() == getSelectedId() && sku.getRank() == rank && !sku.isTotal()) {
                sum = DoubleUtil.add2(sku.getValue(), sum);
            }
        }

        if (editText != null) {
            editText.setText(NumberFormatUtils.formatNumber(sum, decimalPlaces));
        }

        if (totalListener != null && rankSlots.size() == 1) {
            totalListener.onTotalQtyChanged(sum);
        }
    }

    private void fillRowTotal(EditText editText, int row) {
        double sum = 0;
        for (K sku : items) {
            if (sku.getId() == getSelectedId() && sku.getRow() == row && !sku.isTotal()) {
                sum = DoubleUtil.add2(sku.getValue(), sum);
            }
        }

        if (editText != null) {
            editText.setText(NumberFormatUtils.formatNumber(sum, decimalPlaces));
        }
    }

    /**
     * Does nothing unless highlighting is on. Otherwise the text turns red when the value exceeds
     * getDefaultValue and black when it does not; for example, a default of 10 with a value of 12
     * turns red.
     */
    private void updateTextColor(SuperEditText editText, K sku) {
        if (isHighlightOverflow()) {
            double quantity = getDefaultValue(sku);
            if (editText != null) {
                if (sku.getValue() > quantity) {
                    editText.setTextColor(editText.getContext().getResources().getColor(R.color.kpRed));
                } else {
                    editText.setTextColor(editText.getContext().getResources().getColor(R.color.black));
                }
            }
        }
    }

    public boolean isDecimalInput() {
        return decimalInput;
    }

    public boolean isShowHint() {
        return showHint;
    }

    public boolean isHighlightOverflow() {
        return highlightOverflow;
    }

    @NonNull
    private String rankTotalKey(int rank) {
        return rank + "-rankTotal";
    }

    @NonNull
    private String rowTotalKey(int row) {
        return row + "-rowTotal";
    }

    private String grandTotalKey() {
        return "total";
    }

    private class ValueWatcher implements TextWatcher {
        private SuperEditText editText;
        private K sku;

        ValueWatcher(SuperEditText editText, K sku) {
            this.editText = editText;
            this.sku = sku;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Parses the text and passes it through adjustInputValue. If the result differs, the
            // text is rewritten without re-entering this watcher, with zero written as empty.
            // Example: typing 15 when adjust returns 10 shows "10", with the cursor at the end if
            // focused.
            double newValue = NumberParser.parseDouble(s.toString());
            double adjust = adjustInputValue(editText, sku,newValue);
            if (newValue != adjust) {
                String nextText;
                nextText = adjust == 0 ? "" : NumberFormatUtils.formatNumber(adjust, decimalPlaces);
                editText.setTextWithoutWatchers(nextText, this);
                if (adjust != 0 && editText.isFocused()) {
                    TextInputHelper.moveCursorToEnd(editText);
                }
            }
            // The model, colour and totals are touched only when the value actually changed.
            if (adjust != sku.getValue()) {
                sku.setValue(adjust);
                BaseSpecTableAdapter.this.updateTextColor(editText, sku);
                BaseSpecTableAdapter.this.refreshTotalsFor(sku);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private class FocusListener implements View.OnFocusChangeListener {
        private K sku;

        public FocusListener(K sku) {
            this.sku = sku;
        }

        @Override
        public void onFocusChange(View view, boolean focused) {
            SuperEditText editText = (SuperEditText) view;
            // The helper is told on every focus change, gain or loss.
            if (editHelper != null) {
                editHelper.showFor(editText);
            }
            if (changeListener != null) {
                // For a model-less listener, a model is built from the tagged slots, and the
                // method returns early, so onFocusedChanged is not called on that path.
                if (sku == null) {
                    Object[] tag = (Object[]) editText.getTag();
                    if (tag != null && tag.length > 1) {
                        changeListener.onItemFocus(focused, sku != null ? sku : createSku((ElementHolder<T>) tag[0], (ElementHolder<T>) tag[1]));
                        return;
                    }
                }
                changeListener.onItemFocus(focused, sku);
            }
            if (sku != null) {
                onFocusedChanged(editText, focused, sku);
            }
        }
    }

    protected void onFocusedChanged(SuperEditText editText, boolean focused, K sku) {

    }

    /**
     * Must return the model for the two slots. It runs on every bind, so repeated calls for one
     * cell should find the same model.
     */
    protected abstract K createSku(ElementHolder<T> rankSlot, ElementHolder<T> columnSlots);

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setDecimalInput(boolean decimalInput) {
        this.decimalInput = decimalInput;
    }

    public void setTotalListener(TotalListener totalListener) {
        this.totalListener = totalListener;
    }

    public void setChangeListener(ItemChangeListener<K> changeListener) {
        this.changeListener = changeListener;
    }

    public void setItems(List<K> items) {
        // A null list is replaced by an empty one, so loops over items never see null.
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setHighlightOverflow(boolean highlightOverflow) {
        this.highlightOverflow = highlightOverflow;
    }

    @Override
    public int getCount() {
        return rowCount * columnCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Row-major order: with columnCount 4, position 9 gives row 2 and rank 1.
        int row = position / columnCount;
        int rank = position % columnCount;
        convertView = createItemView(row, rank, position, convertView, parent);
        return convertView;
    }

    /**
     * Identity by default; subclasses may return a different value, which ValueWatcher then writes
     * back to the field.
     */
    protected double adjustInputValue(SuperEditText editText, K sku, double newValue) {
        return newValue;
    }

    protected double clampValue(K sku, double value) {
        return value;
    }

    protected void clearQuantity(K sku) {
    }

    protected abstract void onItemBound(int row, int rank, SuperEditText view, K sku);

    /**
     * The overflow threshold for updateTextColor defaults to the model's hint value.
     */
    protected double getDefaultValue(K sku) {
        return sku.getHintValue();
    }

    public long getSelectedId() {
        return selectedId;
    }

    @NonNull
    public String itemKey(int row , int rank) {
        return row + "-" + rank + "-item";
    }

    protected abstract int getLayoutId();

    public HashMap<String, SuperEditText> getItemViews() {
        return itemViews;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public List<K> getItems() {
        return items;
    }
}
