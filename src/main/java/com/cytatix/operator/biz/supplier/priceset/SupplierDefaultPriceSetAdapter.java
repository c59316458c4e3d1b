/*
 * Shows each PriceSetItem as a titled number field and writes every edit straight back into the
 * item and its SettingSupplier. The numeric keyboard helper is attached to each holder's field.
 * The row's item travels in the field's tag, so the single text watcher set up per holder always
 * updates whichever item the holder is currently bound to.
 */
package com.cytatix.operator.biz.supplier.priceset;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.keyboard.NumberKeyboardHelper;

import com.cytatix.operator.databinding.AdapterSupplierDefaultPriceSetBinding;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.List;

public class SupplierDefaultPriceSetAdapter extends BaseRvAdapter<SupplierDefaultPriceSetAdapter.DefaultPriceSetHolder> {

    private final Activity activity;
    private List<PriceSetItem> items;
    /**
     * Holds only the binding inflated last. createViewHolder reads it, so createViewHolder must
     * run right after createItemView for the same view.
     */
    private AdapterSupplierDefaultPriceSetBinding binding;
    private final NumberKeyboardHelper keyboardHelper;


    SupplierDefaultPriceSetAdapter(Activity activity, NumberKeyboardHelper keyboardHelper, List<PriceSetItem> items) {
        this.activity = activity;
        this.items = items;
        this.keyboardHelper = keyboardHelper;
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        binding = AdapterSupplierDefaultPriceSetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultPriceSetHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    protected DefaultPriceSetHolder createViewHolder(View view, int viewType) {
        // Every holder formats values with precision 1, independent of the precision chosen on the
        // screen.
        return new DefaultPriceSetHolder(activity, keyboardHelper, binding, 1);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    public static class DefaultPriceSetHolder extends BaseViewHolder {

        private final AdapterSupplierDefaultPriceSetBinding binding;
        private int precision;
        private final NumberKeyboardHelper keyboardHelper;
        private final Activity activity;

        DefaultPriceSetHolder(Activity activity, NumberKeyboardHelper keyboardHelper, @NonNull AdapterSupplierDefaultPriceSetBinding binding, int precision) {
            super(binding.getRoot());
            this.activity = activity;
            this.binding = binding;
            this.precision = precision;
            this.keyboardHelper = keyboardHelper;
            keyboardHelper.attach(binding.etCost);
            keyboardHelper.hideKeyboard();

            binding.etCost.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Object tag = binding.etCost.getTag();
                    // A holder that has not been bound yet has no tag, so text changes are ignored
                    // until bind sets one. Empty text stores null rather than 0 in both the item
                    // and the supplier.
                    if (tag != null) {
                        PriceSetItem priceSetItem = (PriceSetItem) tag;
                        Double num = TextUtils.isEmpty(s.toString()) ? null : NumberParser.parseDouble(s.toString());
                        priceSetItem.setValue(num);
                        priceSetItem.getSupplier().setValueByKey(priceSetItem.getKey(), num);
                    }
                }
            });
        }

        public void bind(PriceSetItem item) {
            binding.tvTitle.setText(item.getTitle());
            // The tag is set before the text because setText fires the watcher. The formatted
            // value is then written to this item, not to the item the holder showed before.
            binding.etCost.setTag(item);
            binding.etCost.setText(item.getValue() != null ? NumberFormatUtils.format(item.getValue(), precision) : "");

        }

        @Override
        public int getContentId() {
            return 0;
        }
    }
}
