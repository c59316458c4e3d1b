/*
 * Lists print template columns in a RecyclerView and lets the user edit each column's width, which
 * is stored in the field's offsetY. Unless standalone, it groups enabled attribute fields under
 * the print type 201 merge row. It also keeps remainingWidth as 100 minus the counted widths and
 * reports that value through OnWidthChangeListener on each edit. The merge switch toggles the
 * shared empty field from PrintSettingHelper, whose editable flag decides whether attribute fields
 * are enabled and where reorderColumns places them. Each holder keeps one text watcher in its
 * EditText tag and swaps it on every bind. setData must run before the adapter is attached,
 * because getItemCount reads data directly.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.PrintTemplateField;
import com.cytatix.operator.biz.print.template.ContentChangeListener;
import com.cytatix.operator.print.Template;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

public class ColumnWidthAdapter extends BaseRvAdapter<ColumnWidthAdapter.ColumnViewHolder> {
    /**
     * When true, reorderColumns only runs its includeDisabled pass and recalcRemainingWidth leaves
     * remainingWidth untouched.
     */
    private final boolean standalone;

    // List<PrintTemplateField>
    private List<PrintTemplateField> data;

    private final Fragment fragment;
    private final boolean preview;
    private int rowHeight;
    /**
     * Set only by a merging reorder: true when more than two enabled attribute fields were moved
     * under the merge row. Three gives true and two gives false. It decides whether merged rows
     * show a delete button.
     */
    boolean hasMergeColumns;
    private int compactWidth;
    private int defaultPadding;
    private boolean autoWidth;
    private int smallPadding;

    private boolean dragging;
    /**
     * Percentage left after the counted widths are subtracted. It goes negative when the widths
     * add up to more than 100.
     */
    int remainingWidth = 100;
    /**
     * Sort key for setData and insertColumnSorted. By default it is derived from the print type.
     */
    private Function<PrintTemplateField, Integer> defaultWidthFunction = field -> widthOf(field);
    /**
     * Supplies a width when a non-preview width field loses focus while empty or zero.
     */
    private Function<PrintTemplateField, Integer> widthProvider;
    private boolean showDragHandle = true;
    /**
     * When set, setData orders the rows by the sort key of defaultWidthFunction, the same key
     * insertColumnSorted inserts by.
     */
    private boolean autoSort;

    /**
     * Defaults to a no-op so that calls made before setContentChangeListener do nothing.
     */
    ContentChangeListener contentChangeListener = () -> noop();
    /**
     * Has no default and is called without a null check from the text watcher, so it must be set
     * whenever standalone is false.
     */
    OnWidthChangeListener widthChangeListener;

    /**
     * @param standalone 为true时不重新排序，也不计算剩余宽度
     * @param preview 为true时隐藏百分比与拖动图标，宽度默认15
     */
    public ColumnWidthAdapter(Fragment fragment, boolean standalone, boolean preview) {
        this.fragment = fragment;
        this.standalone = standalone;
        this.preview = preview;
        // Dp values are converted to pixels: with density 2.0, rowHeight is 88px and compactWidth
        // is 150px.
        rowHeight = (int) (44 * fragment.getResources().getDisplayMetrics().density);
        compactWidth = (int) (75 * fragment.getResources().getDisplayMetrics().density);
        defaultPadding = fragment.getResources().getDimensionPixelOffset(R.dimen.app_padding);
        smallPadding = (int) (10 * fragment.getResources().getDisplayMetrics().density);
    }

    /**
     * 对数据重新排序
     */
    private void reorderColumns(boolean includeDisabled) {

        // Builds the new order: a leading type 200 row, then, when merging, the run of disabled
        // non-201 fields at the front, then the first 201 row, then the enabled attribute fields,
        // then (with includeDisabled) the remaining attribute fields, and then everything else in
        // its old order.
        List<PrintTemplateField> newData = new ArrayList<>();
        if (!standalone) {
            try {
                // On an empty list, get(0) throws and the empty catch skips the rest of this
                // block. The merge pass below then finds nothing to move.
                if (data.get(0).getPrintType() == 200)
                    newData.add(data.remove(0));

                if (PrintSettingHelper.getInstance().getEmptyField().isEditable()) {
                    // Disabled fields move only while they lead the list. The first enabled field
                    // or 201 row ends the scan.
                    Iterator<PrintTemplateField> it = data.iterator();
                    while (it.hasNext()) {
                        PrintTemplateField field = it.next();
                        if (field.getPrintType() != 201 && !field.isEnabled()) {
                            newData.add(field);
                            it.remove();
                        } else {
                            break;
                        }
                    }
                }

                // Only the first 201 row is moved. Any later one stays with the rest.
                Iterator<PrintTemplateField> it = data.iterator();
                while (it.hasNext()) {
                    PrintTemplateField field = it.next();
                    if (field.getPrintType() == 201) {
                        newData.add(field);
                        it.remove();
                        break;
                    }
                }
            } catch (Exception e) {
            }
            if (PrintSettingHelper.getInstance().getEmptyField().isEditable()) {
                int i = 0;
                int count = 0;
                // i advances only when nothing was removed, because a removal shifts the next
                // field into slot i.
                while (i < data.size()) {
                    PrintTemplateField field = data.get(i);
                    if (PrintSettingHelper.isAttrFieldType(field.getPrintType()) && field.isEnabled()) {
                        newData.add(data.remove(i));
                        count++;
                    } else {
                        i++;
                    }
                }
                hasMergeColumns = count > 2;
            }
        }
        // While merging, enabled attribute fields have already moved, so this pass collects the
        // disabled ones. Otherwise it collects every attribute field.
        if (includeDisabled) {
            int i = 0;
            while (i < data.size()) {
                PrintTemplateField field = data.get(i);
                if (PrintSettingHelper.isAttrFieldType(field.getPrintType())) {
                    newData.add(data.remove(i));
                } else {
                    i++;
                }
            }
        }
        newData.addAll(data);
        data = newData;
    }

    /**
     * Reports whether remainingWidth changed. A standalone adapter returns true without
     * recomputing.
     */
    private boolean recalcRemainingWidth() {
        if (standalone) return true;

        int before = remainingWidth;

        remainingWidth = 100;
        PrintTemplateField mergeField = null;
        for (PrintTemplateField field : data) {
            if (field.getPrintType() == 201) {
                mergeField = field;
                break;
            }
        }
        // While merging, enabled attribute fields and type 1000 rows are skipped, because their
        // widths are carried by the merge row. For example, with columns of 30 and 20 and a merge
        // row of 25 on media size 2, the result is 100 - 30 - 20 - 25 = 25.
        if (mergeField != null && mergeField.isEditable()) {
            for (PrintTemplateField field : data) {
                if ((PrintSettingHelper.isAttrFieldType(field.getPrintType()) && field.isEnabled())
                        || field.getPrintType() == 1000) continue;
                // On media sizes 0 and 1 the merge row's width is also left out, matching bind,
                // which hides its width input there.
                if ((PrintSettingHelper.getInstance().getMediaSize() == 0
                        || PrintSettingHelper.getInstance().getMediaSize() == 1)
                        && field.getPrintType() == 201) continue;
                remainingWidth -= field.getOffsetY();
            }
        } else {
            // Without merging, the merge row and type 1000 rows are skipped, while every attribute
            // field's width is counted.
            for (PrintTemplateField field : data) {
                if (field.getPrintType() == 201
                        || field.getPrintType() == 1000) continue;
                remainingWidth -= field.getOffsetY();
            }
        }
        return before != remainingWidth;
    }

    public void refreshData() {
        // While dragging, the order is left as the drag made it, so that only notifying happens.
        if (!dragging && PrintSettingHelper.getInstance().getEmptyField().isEditable()) {
            reorderColumns(false);
        }
        super.notifyDataSetChanged();
    }

    /**
     * Removes only the first field with the same print type and does not notify, so the caller
     * must refresh the view.
     */
    public void removeColumn(PrintTemplateField field) {
        if (field == null) return;

        Iterator<PrintTemplateField> it = data.iterator();
        while (it.hasNext()) {
            PrintTemplateField f = it.next();
            if (f.getPrintType() == field.getPrintType()) {
                it.remove();
                break;
            }
        }
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // Only the merge row (type 2) uses the merge layout. All other types, including -1, share
        // the column layout.
        if (viewType == 2) {
            return LayoutInflater.from(fragment.getContext())
                    .inflate(R.layout.adapter_item_print_merge_attr, parent, false);
        } else {
            return LayoutInflater.from(fragment.getContext())
                    .inflate(R.layout.adapter_item_print_column, parent, false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // -1 is returned for positions past the end. ColumnItemDecoration relies on this when it
        // looks one row ahead.
        if (position >= data.size()) return -1;
        PrintTemplateField field = data.get(position);
        // Every row reports 4 while dragging or in preview, so the decoration treats the whole
        // list as one group.
        if (dragging) return 4;

        if (preview) {
            field.getPrintType();
            return 4;
        }
        if (field.getPrintType() == 200) return 1;
        if (field.getPrintType() == 201) return 2;
        if (PrintSettingHelper.isAttrFieldType(field.getPrintType()) && field.isEnabled()) return 3;
        // Outside merging, attribute fields and ordinary columns both fall through to the same
        // result, 3.
        if (PrintSettingHelper.getInstance().getEmptyField().isEditable()) return 4;
        else return 3;
    }

    /**
     * Clears the width of every type 280 field. It does not notify.
     */
    public void resetMergeWidths() {
        for (PrintTemplateField field : data) {
            if (field.getPrintType() == 280)
                field.setOffsetY(0);
        }
    }

    /**
     * Assumes data is already ordered by defaultWidthFunction. A field whose print type is already
     * present is ignored, and the method does not notify.
     */
    public void insertColumnSorted(PrintTemplateField field) {
        if (field == null) return;

        for (PrintTemplateField f : data) {
            if (f.getPrintType() == field.getPrintType()) return;
        }

        int id = defaultWidthFunction.apply(field);
        int i = 0;
        // Stops at the first key that is not smaller, so the new field goes ahead of equal keys.
        // With keys [1, 3, 5], a new key 3 is inserted at index 1.
        while (i < data.size() && defaultWidthFunction.apply(data.get(i)) < id) {
            i++;
        }
        data.add(i, field);
    }

    @Override
    public void onBindViewHolder(ColumnViewHolder holder, int position) {
        PrintTemplateField field = data.get(position);
        holder.bind(field);
    }

    @Override
    public ColumnViewHolder createViewHolder(View itemView, int viewType) {
        return new ColumnViewHolder(itemView);
    }

    /**
     * findViewById returns null for ids the inflated layout lacks, which is why most views are
     * marked Nullable.
     */
    class ColumnViewHolder extends BaseViewHolder {
        @Nullable
        TextView titleView;
        EditText widthEdit;
        @Nullable
        SwitchCompat mergeSwitch;
        @Nullable
        ImageView dragHandle;
        @Nullable
        TextView percentView;
        @Nullable
        TextView disabledWidthView;
        @Nullable
        ImageView deleteButton;

        ColumnViewHolder(View itemView) {
            super(itemView);

            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            deleteButton = itemView.findViewById(R.id.iv_del);
            dragHandle = itemView.findViewById(R.id.iv_drag);
            titleView = itemView.findViewById(R.id.tv_title);
            widthEdit = itemView.findViewById(R.id.edt_width);
            mergeSwitch = itemView.findViewById(R.id.switch_merge);
            percentView = itemView.findViewById(R.id.tv_percent);
            disabledWidthView = itemView.findViewById(R.id.tv_disable_width);
        }

        @Override
        public int getContentId() {
            return 0;
        }

        /**
         * In auto width mode the title takes the spare space, the width input is fixed at
         * rowHeight, and the percent label wraps its text. Otherwise the title is fixed at
         * compactWidth and the input and label split the rest 2 to 4. setLayoutParams is called on
         * each view to request a new layout.
         */
        private void updateLayoutParams() {
            if (widthEdit == null || percentView == null || titleView == null) return;
            ViewGroup.LayoutParams layoutParams = widthEdit.getLayoutParams();
            if (!(layoutParams instanceof LinearLayout.LayoutParams)) return;
            LinearLayout.LayoutParams editParams = (LinearLayout.LayoutParams) layoutParams;

            LinearLayout.LayoutParams percentParams = (LinearLayout.LayoutParams) percentView.getLayoutParams();
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            if (autoWidth) {
                titleParams.width = 0;
                titleParams.weight = 1;

                editParams.width = rowHeight;
                editParams.weight = 0;
                widthEdit.setPadding(0, widthEdit.getPaddingTop(), smallPadding, widthEdit.getPaddingBottom());

                percentParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                percentParams.weight = 0;
                percentParams.rightMargin = defaultPadding;
            } else {
                titleParams.width = compactWidth;
                titleParams.weight = 0;

                editParams.width = 0;
                editParams.weight = 2;
                widthEdit.setPadding(0, widthEdit.getPaddingTop(), defaultPadding, widthEdit.getPaddingBottom());

                percentParams.width = 0;
                percentParams.weight = 4;
                percentParams.rightMargin = 0;
            }
            titleView.setLayoutParams(titleParams);
            widthEdit.setLayoutParams(editParams);
            percentView.setLayoutParams(percentParams);
        }

        /**
         * Adds up the widths of attribute fields that are both editable and enabled. For example,
         * 10, 15 and 20 give 45, which becomes the empty field's width.
         */
        private int sumMergedWidths() {
            int newMergedWidth = 0;
            for (PrintTemplateField field : data) {
                if (PrintSettingHelper.isAttrFieldType(field.getPrintType()) && field.isEditable() && field.isEnabled()) {
                    newMergedWidth += field.getOffsetY();
                }
            }
            return newMergedWidth;
        }

        public void bind(PrintTemplateField field) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Hidden rows are collapsed to zero size rather than removed from data, so adapter
            // positions stay stable. The early return also leaves no text watcher attached.
            if (isHidden(field)) {
                itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
                return;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            }

            if (!standalone) {
                // remainingWidth is recomputed on every bind, not only when a width is edited.
                recalcRemainingWidth();
            }
            PrintTemplateField emptyField = PrintSettingHelper.getInstance().getEmptyField();
            if (preview && field.getPrintType() == 201) {
                itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
                return;

            }
            // This is the holder's own view type, fixed when the holder was created.
            if (getItemViewType() == 2) {
                // The listener is cleared before setChecked so that restoring the saved state does
                // not run the toggle logic.
                mergeSwitch.setOnCheckedChangeListener(null);
                mergeSwitch.setChecked(emptyField.isEditable());
                widthEdit.setVisibility(emptyField.isEditable() ? View.VISIBLE : View.GONE);
                percentView.setVisibility(emptyField.isEditable() ? View.VISIBLE : View.GONE);
                // Turning the switch on or off flips the empty field's editable flag and enables
                // or disables every attribute field. It then reorders with disabled fields
                // included and sets the empty field's width to the merged sum or 0 before
                // refreshing the list.
                mergeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        percentView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        widthEdit.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        emptyField.setEditable(isChecked);
                        for (PrintTemplateField f : data) {
                            if (PrintSettingHelper.isAttrFieldType(f.getPrintType())) {
                                f.setEnabled(isChecked);
                            }
                        }
                        reorderColumns(true);
                        if (isChecked) {
                            PrintSettingHelper.getInstance().getEmptyField()
                                    .setOffsetY(sumMergedWidths());
                        } else {
                            PrintSettingHelper.getInstance().getEmptyField()
                                    .setOffsetY(0);
                        }
                        ColumnWidthAdapter.this.notifyDataSetChanged();
                    }
                });

                // The watcher from the previous bind is removed before setText, so filling a
                // recycled row does not write into the field it used to show.
                TextWatcher textWatcher = (TextWatcher) widthEdit.getTag();
                if (textWatcher != null)
                    widthEdit.removeTextChangedListener(textWatcher);
                if (emptyField.getOffsetY() != 0) {
                    widthEdit.setText(String.valueOf(emptyField.getOffsetY()));
                } else {
                    widthEdit.setText("");
                }
                // The click listener reports a content change in addition to the check listener's
                // own work.
                mergeSwitch.setOnClickListener(v -> onMergeClicked(v));
                if (PrintSettingHelper.getInstance().getMediaSize() < Template.MediaSize.WA4MM.getValue() || PrintSettingHelper.getInstance().getSpecsStyle() != 0) {
                    mergeSwitch.setClickable(false);
                    //  融合子项只能在A4
                    emptyField.setEditable(true);
                    mergeSwitch.setVisibility(View.GONE);
                }
                // Below W120MM the merge width is shown but cannot be edited.
                if (PrintSettingHelper.getInstance().getMediaSize() < Template.MediaSize.W120MM.getValue()) {
                    widthEdit.setEnabled(false);
                }
                // Media sizes 0 and 1 hide the merge width entirely, matching
                // recalcRemainingWidth, which skips the merge row for these sizes.
                if (PrintSettingHelper.getInstance().getMediaSize() == 0
                        || PrintSettingHelper.getInstance().getMediaSize() == 1) {
                    widthEdit.setVisibility(View.GONE);
                    percentView.setVisibility(View.GONE);
                }
            } else {
                TextWatcher textWatcher = (TextWatcher) widthEdit.getTag();
                if (textWatcher != null)
                    widthEdit.removeTextChangedListener(textWatcher);
                titleView.setText(field.getText());

                // INVISIBLE keeps the handle's space, so rows stay aligned. Type 1 (the 200 row)
                // never shows a handle.
                dragHandle.setVisibility(showDragHandle && !preview && getItemViewType() != 1 ? View.VISIBLE : View.INVISIBLE);

                widthEdit.setVisibility(View.VISIBLE);
                percentView.setVisibility(preview ? View.GONE : View.VISIBLE);
                updateLayoutParams();
                // In preview, an unset width becomes 15 both on screen and in the field itself.
                if (field.getOffsetY() != 0) {
                    widthEdit.setText(field.getOffsetY() + "");
                } else if (preview) {
                    widthEdit.setText(String.valueOf(15));
                    field.setOffsetY(15);
                } else {
                    widthEdit.setText("");
                }

                // Merged attribute rows show the disabled width label and a read-only input. They
                // get a delete button only when more than two columns are merged.
                if (emptyField.isEditable() && getItemViewType() == 3 && field.isEnabled()) {
                    disabledWidthView.setVisibility(View.VISIBLE);
                    widthEdit.setEnabled(false);
                    deleteButton.setVisibility(hasMergeColumns ? View.VISIBLE : View.GONE);
                    if (hasMergeColumns) {
                        deleteButton.setOnClickListener(v -> onDeleteClicked(field, v));
                    }
                } else {
                    // Recycled holders may still carry the merged-row state, so each view setting
                    // is reset here.
                    deleteButton.setVisibility(View.GONE);
                    disabledWidthView.setVisibility(View.GONE);
                    percentView.setVisibility(preview ? View.GONE : View.VISIBLE);
                    updateLayoutParams();
                    widthEdit.setHint("");
                    widthEdit.setEnabled(true);
                }
            }

            // Empty or non-digit text stores 0. For example, " 12 " stores 12 and "1a" stores 0.
            SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    String widthStr = charSequence.toString().trim();
                    if (!TextUtils.isEmpty(widthStr) && TextUtils.isDigitsOnly(widthStr)) {
                        field.setOffsetY(Integer.parseInt(widthStr));
                    } else {
                        field.setOffsetY(0);
                    }
                    if (!standalone) {
                        recalcRemainingWidth();
                        // The listener is notified on every edit, whether or not the remaining
                        // width changed.
                        widthChangeListener.onWidthChanged(remainingWidth);
                    }
                    // before and count are the lengths of the replaced and inserted text, so a
                    // replacement of the same length does not report a content change.
                    if (before != count) {
                        contentChangeListener.onContentChanged();
                    }
                }
            };
            widthEdit.setOnFocusChangeListener((v, hasFocus) -> onWidthFocusChanged(field, v, hasFocus));
            widthEdit.addTextChangedListener(textWatcher);
            // The tag holds this watcher so the next bind can remove it.
            widthEdit.setTag(textWatcher);
        }

        /**
         * Runs only when focus is lost. A width written back through setText passes through the
         * text watcher again, which triggers a recalculation and the listeners.
         */
        private void onWidthFocusChanged(PrintTemplateField field, View v, boolean hasFocus) {
            if (hasFocus) return;

            if (preview) {
                int offsetY = positiveOrDefault(field.getOffsetY());
                field.setOffsetY(offsetY);
                if (!String.valueOf(offsetY).equals(widthEdit.getText().toString().trim())) {
                    widthEdit.setText(String.valueOf(offsetY));
                }
            } else if (widthProvider != null && field.getOffsetY() <= 0) {
                int width = widthProvider.apply(field);
                field.setOffsetY(width);
                widthEdit.setText(String.valueOf(width));
            }
        }

        /**
         * Disables the column, resets the empty field's width to the sum of the columns still
         * merged, and reorders with disabled fields included, so the column moves out of the
         * merged block.
         */
        private void onDeleteClicked(PrintTemplateField field, View v) {
            field.setEnabled(false);
            PrintSettingHelper.getInstance().getEmptyField().setOffsetY(sumMergedWidths());
            reorderColumns(true);
            ColumnWidthAdapter.this.notifyDataSetChanged();
        }

        private void onMergeClicked(View v) {
            contentChangeListener.onContentChanged();
        }

        /**
         * Type 280 rows disappear only when the spec style is 3.
         */
        boolean isHidden(PrintTemplateField field) {
            return field.getPrintType() == 280 && PrintSettingHelper.getInstance().getSpecsStyle() == 3;
        }
    }

    /**
     * Default sort key, derived from the print type by PrintSettingHelper.
     */
    private static Integer widthOf(PrintTemplateField field) {
        return PrintSettingHelper.passThrough(field.getPrintType());
    }

    private static void noop() {
    }

    /**
     * Zero or negative widths become 15, the preview default.
     */
    private int positiveOrDefault(int offsetY) {
        if (offsetY <= 0) offsetY = 15;
        return offsetY;
    }

    /**
     * Does not notify. It affects later getItemViewType results and refreshData calls.
     */
    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    /**
     * Only later setData and insertColumnSorted calls use the new key. Existing data is not
     * re-sorted.
     */
    public void setDefaultWidthFunction(Function<PrintTemplateField, Integer> defaultWidthFunction) {
        this.defaultWidthFunction = defaultWidthFunction;
    }

    public void setWidthProvider(Function<PrintTemplateField, Integer> widthProvider) {
        this.widthProvider = widthProvider;
    }

    public void setShowDragHandle(boolean showDragHandle) {
        this.showDragHandle = showDragHandle;
    }

    public void setContentChangeListener(ContentChangeListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    public void setWidthChangeListener(OnWidthChangeListener widthChangeListener) {
        this.widthChangeListener = widthChangeListener;
    }

    public void setAutoWidth(boolean autoWidth) {
        this.autoWidth = autoWidth;
    }

    public List<PrintTemplateField> getData() {
        // Returns the live list, which is the list reorderColumns last built.
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The list is kept by reference and, with autoSort, sorted in place. The sort is stable, so
     * fields with equal keys keep their order. No notification is sent.
     */
    public void setData(List<PrintTemplateField> data) {
        this.data = data;
        if (autoSort && data != null) {
            Collections.sort(data, (a, b) -> Integer.compare(defaultWidthFunction.apply(a), defaultWidthFunction.apply(b)));
        }
    }

    /**
     * Affects only later setData calls.
     */
    public void setAutoSort(boolean autoSort) {
        this.autoSort = autoSort;
    }

    public boolean hasMergeColumns() {
        return hasMergeColumns;
    }

    /**
     * The value passed in can be negative when the widths exceed 100.
     */
    public interface OnWidthChangeListener {
        void onWidthChanged(int remainingWidth);
    }
}
