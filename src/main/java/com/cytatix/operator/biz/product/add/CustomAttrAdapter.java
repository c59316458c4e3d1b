/*
 * Lists a product's custom attributes for editing on the add-product screen. Visible attributes
 * get an editable row with a history spinner; hidden ones get a divider-only row. The list is kept
 * by reference, so typed text is written straight into its AttrItem objects. Focusing a field
 * scrolls the outer NestedScrollView to its row and can open the spinner, whose choice fills the
 * field through AttrSpinnerListener. The activity, RecyclerView and scroll view must be set before
 * rows are bound or focused.
 */
package com.cytatix.operator.biz.product.add;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.cytatix.operator.R;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.KpSpinner;
import com.cytatix.operator.widget.SimpleTextWatcher;

import app.callback.TaskDispatcher;

import java.util.List;

import menu.AttrDefinition;
import selection.AttrItem;

public class CustomAttrAdapter extends BaseRvAdapter<BaseRvAdapter.BaseViewHolder> {

    /**
     * The ordinals are the view types: 0 for a visible attribute row, 1 for a divider-only row.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_VISIBLE,
        ITEM_TYPE_GONE,
    }

    private List<AttrItem> items;
    private AddProductActivity activity;
    private RecyclerView recyclerView;
    private NestedScrollView scrollView;
    /**
     * Checked at bind time to hide the spinner, and at focus time to skip the scrolling and
     * auto-opening.
     */
    private boolean spinnerVisible = true;
    /**
     * Read only in bindAttr, so rows that are already bound keep their mode until they are
     * rebound.
     */
    private boolean readOnly = false;

    @Override
    public int getItemViewType(int position) {
        AttrItem item = getItem(position);
        if (item != null && item.isVisible()){
            return ITEM_TYPE.ITEM_TYPE_VISIBLE.ordinal();
        }
        return ITEM_TYPE.ITEM_TYPE_GONE.ordinal();
    }

    public AttrItem getItem(int position) {
        // Returns null for NO_POSITION, for a null list, or for a position at or past the end.
        if (position != RecyclerView.NO_POSITION) {
            if (items != null && position < items.size()) {
                return items.get(position);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof  AttrViewHolder){
            ((AttrViewHolder) holder).bindAttr(getItem(position), position, holder.getContext());
        }else if (holder instanceof  DividerViewHolder){
            ((DividerViewHolder) holder).updateDivider(getItem(position), position);
        }
    }

    public void setData(List<AttrItem> items) {
        // Keeps the caller's list itself, not a copy, and redraws every row.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView, int viewType) {
        return viewType == ITEM_TYPE.ITEM_TYPE_VISIBLE.ordinal()? new AttrViewHolder(itemView) : new DividerViewHolder(itemView);
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext())
                .inflate(viewType == ITEM_TYPE.ITEM_TYPE_VISIBLE.ordinal()? R.layout.adapter_attr_item : R.layout.empty_view, parent, false);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public List<AttrItem> getItems() {
        return items;
    }

    class AttrViewHolder extends BaseViewHolder {

        TextView titleView;

        EditText valueEdit;

        TextView valueText;

        KpSpinner spinner;

        LinearLayout root;

        View divider;

        SimpleTextWatcher textWatcher;

        AttrViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_custom);
            valueEdit = itemView.findViewById(R.id.et_custom);
            valueText = itemView.findViewById(R.id.tv_custom_value);
            spinner = itemView.findViewById(R.id.spinner);
            root = itemView.findViewById(R.id.root);
            divider = itemView.findViewById(R.id.line);
        }

        /**
         * Maps the field names productAttr2 to productAttr8 to their stored history keys. Any
         * other field uses the attr1 key when extra is null, and its own field name otherwise.
         * getFieldName must not return null, because a switch on a null string throws.
         */
        private List<String> loadOptions(AttrDefinition def) {
            String key;
            switch (def.getFieldName()) {
                case "productAttr2":
                    key = "local.product.attr2";
                    break;
                case "productAttr3":
                    key = "local.product.attr3";
                    break;
                case "productAttr4":
                    key = "local.product.attr4";
                    break;
                case "productAttr5":
                    key = "local.product.attr5";
                    break;
                case "productAttr6":
                    key = "local.product.attr6";
                    break;
                case "productAttr7":
                    key = "local.product.attr7";
                    break;
                case "productAttr8":
                    key = "local.product.attr8";
                    break;
                default:
                    key = def.extra == null? "local.product.attr1" : def.getFieldName();
                    break;
            }
            return DataManager.getInstance().loadList(key, false);
        }

        private void openSpinner() {
            // The open runs after a delay, so it is dropped if the activity is gone or finishing
            // by then.
            if (null == activity || activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
            spinner.performClick();
        }

        private void scrollToSpinner(HistorySpinnerAdapter adapter) {
            // Scrolls to the RecyclerView's top plus the row root's top; e.g. a list at 300 and a
            // root at 120 give y 420.
            scrollView.scrollTo(0, recyclerView.getTop() + root.getTop());
            // The fill-on-select listener is attached only here, after the field has gained focus.
            spinner.setOnItemSelectedListener(new AttrSpinnerListener(this, adapter));
            if (TextUtils.isEmpty(valueEdit.getText().toString())
                    && adapter.getCount() > 0 && SpUtil.isRememberLastProduct()) {
                // Opens the spinner 50 ms later, but only for an empty field that has history
                // entries and only while the remember-last setting is on.
                TaskDispatcher.getInstance().scheduleOnMain(this::openSpinner, 50);
            }
        }

        private void onValueFocusChanged(HistorySpinnerAdapter adapter, View v, boolean hasFocus) {
            if (!spinnerVisible) {
                return;
            }
            if (hasFocus) {
                // No scrolling happens while the activity is applying history values to the
                // fields.
                if (activity != null && activity.isApplyingHistory()) {
                    return;
                }
                // Scrolling waits 100 ms after focus; with the further 50 ms in scrollToSpinner,
                // the spinner can open about 150 ms after focus.
                TaskDispatcher.getInstance().scheduleOnMain(() -> scrollToSpinner(adapter), 100);
            }
        }

        public void bindAttr(AttrItem item, int index, Context context) {
            // The divider shows only when a next item exists and is visible, so a row followed by
            // a hidden item or by the end of the list gets none.
            if (index + 1 < items.size() && items.get(index + 1).isVisible()) {
                divider.setVisibility(View.VISIBLE);
            }else{
                divider.setVisibility(View.GONE);
            }
            titleView.setText(item.getTitle());
            if (!readOnly) {
                // Only the first five history entries are offered; e.g. eight stored values give
                // spinner indices 0 to 4. The item must be an AttrDefinition for this cast.
                final HistorySpinnerAdapter adapter = new HistorySpinnerAdapter(getContext(),
                        Stream.of(loadOptions((AttrDefinition) item)).filterIndexed((i, item1) -> i < 5).toList()
                );
                spinner.setAdapter(adapter);
                if (!spinnerVisible) {
                    spinner.setVisibility(View.GONE);
                }
                valueEdit.setOnFocusChangeListener((view, hasFocus) -> onValueFocusChanged(adapter, view, hasFocus));
                // The old watcher is removed before setText, so a recycled row neither writes this
                // item's text into the item it showed before nor opens the spinner.
                if (textWatcher != null) {
                    valueEdit.removeTextChangedListener(textWatcher);
                }
                valueEdit.setText(item.getContent());
                valueEdit.setSelectAllOnFocus(true);
                valueEdit.setHint(context.getString(R.string.input_format, item.getTitle()));
                // Added after setText, so the initial content does not fire it. Each later edit is
                // saved into the item, and clearing the field opens the spinner under the same
                // conditions as on focus.
                textWatcher = new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        item.setContent(s.toString());

                        if (TextUtils.isEmpty(s.toString()) && adapter.getCount() > 0 && SpUtil.isRememberLastProduct()) {
                            spinner.performClick();
                        }
                    }
                };
                valueEdit.addTextChangedListener(textWatcher);
                // Caps input at 200 characters with a hint message; activity must be set, because
                // its getString is called without a null check.
                KeyboardUtils.limitInputLengthWithMessage(valueEdit, 200,
                        activity.getString(R.string.word_number_hint, 200));
            }else{
                spinner.setVisibility(View.GONE);
                valueEdit.setVisibility(View.GONE);

                valueText.setVisibility(View.VISIBLE);
                valueText.setText(item.getContent());
            }
        }

        @Override
        public int getContentId() {
            return 0;
        }
    }

    class DividerViewHolder extends BaseViewHolder {
        View divider;
        DividerViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.line);
        }

        public void updateDivider(AttrItem item, int index) {
            if (item == null){
               return;
            }
            // Uses the line drawable only when this item and the next are both visible; otherwise
            // the divider is painted white.
            if (index + 1 < items.size() && items.get(index + 1).isVisible() && item.isVisible()) {
                divider.setBackgroundResource(R.drawable.h_line_d4d4d4_left_15dp);
            }else{
                divider.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            }
        }

        @Override
        public int getContentId() {
            return 0;
        }
    }

    public void setActivity(AddProductActivity activity) {
        this.activity = activity;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setSpinnerVisible(boolean spinnerVisible) {
        this.spinnerVisible = spinnerVisible;
    }

}
