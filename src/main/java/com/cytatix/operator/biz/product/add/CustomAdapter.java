/*
 * Shows a list of AttrItem as editable rows, either attribute rows or price rows depending on the
 * mode fixed at construction. Items that are null or not visible get an empty view instead. Each
 * row writes what the user types straight back into its AttrItem in the shared list. Price rows
 * can also update the product's single unit price and warn when a later price exceeds the first.
 * Attribute rows offer up to five history suggestions through a spinner. When an attribute field
 * gains focus, a delayed callback scrolls the page through the scroll view and recycler view, so
 * setScrollView and setRecyclerView must be called before that.
 */
package com.cytatix.operator.biz.product.add;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.R;
import selection.AttrItem;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.ActivityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.MoneyUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BaseRecyclerAdapter;
import com.cytatix.operator.widget.KpSpinner;
import com.cytatix.operator.widget.OnItemClickListener;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SuperEditText;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends BaseRecyclerAdapter {

    /**
     * Held by reference, so edits made in rows change the caller's AttrItem objects, and getItems
     * returns this same list.
     */
    private List<AttrItem> items;
    /**
     * Only price rows read this; setEditable does not refresh rows, so the change shows on rows
     * bound afterwards.
     */
    private boolean editable = true;
    private AddProductActivity activity;

    private NestedScrollView scrollView;
    private RecyclerView recyclerView;

    /**
     * Passed to the price field's decimal filter; stays 0 until setPriceDecimals is called.
     */
    private int priceDecimals;
    /**
     * Position whose field gets its cursor moved to the end on its next attribute bind; -1 means
     * none.
     */
    private int focusPosition = -1;
    private boolean isAttrMode; // 是否是规格模式
    /**
     * In price mode this decides both whether the price can be edited and whether getRootId
     * returns the root id.
     */
    private boolean showRightIcon;
    /**
     * Used only to decide the price warning; it stays null in attribute mode or when no price
     * types are configured, and null turns the warning off.
     */
    private ProductSetting.PriceType priceType = null;
    /** Told when the right icon of an attr row is clicked, with that row's position. */
    private OnItemClickListener onItemClickListener;

    /**
     * In price mode the first configured price type is taken; an empty list leaves priceType null.
     */
    public CustomAdapter(boolean isAttrMode, boolean showRightIcon) {
        this.isAttrMode = isAttrMode;
        this.showRightIcon = showRightIcon;

        if (!isAttrMode) {
            List<ProductSetting.PriceType> priceTypeList = CorpSettingUtils.getProductSetting().priceTypeList;
            if (priceTypeList.size() > 0) {
                priceType = priceTypeList.get(0);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    CustomAdapter(boolean isAttrMode) {
        this(isAttrMode, true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createViewHolder, and all of them extend
        // BaseViewHolder2.
        bindItem((BaseViewHolder2) holder, position);
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setItems(List<AttrItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * focusPosition is recorded even when the position has no item. For example, setItemValue(2,
     * "Red") on a three-item list sets the value and refreshes row 2, whose bind then moves the
     * cursor to the end.
     */
    public void setItemValue(int position, String val) {
        focusPosition = position;
        AttrItem attrItem = getItem(position);
        if (attrItem != null) {
            attrItem.setValue(val);
            notifyItemChanged(position);
        }
    }

    public List<AttrItem> getItems() {
        return items;
    }

    public AttrItem getItem(int position) {
        // Returns null for -1, for any position at or past the end, and when no list is set.
        if (position != -1 && items != null && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setActivity(AddProductActivity activity) {
        this.activity = activity;
    }

    public void setPriceDecimals(int priceDecimals) {
        this.priceDecimals = priceDecimals;
    }

    @Override
    protected BaseViewHolder2 createViewHolder(View itemView, int viewType) {
        // Visible items get the holder for the current mode; all other items get EmptyHolder.
        // createItemView uses the same rule to pick the layout.
        if (viewType == ItemType.ITEM_TYPE_VISIBLE.ordinal()) {
            if (isAttrMode) return new AttrAdapterHolder(itemView);
            else return new PriceAdapterHolder(itemView);
        }
        return new EmptyHolder(itemView);
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate((viewType == ItemType.ITEM_TYPE_VISIBLE.ordinal()) ? isAttrMode ? R.layout.adapter_attr_item : R.layout.adapter_price_item : R.layout.empty_view, parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        AttrItem attrItem = getItem(position);
        // Null and hidden items both map to the gone type, so they keep their place in the list
        // but render the empty view.
        if (attrItem != null && attrItem.isVisible()) {
            return ItemType.ITEM_TYPE_VISIBLE.ordinal();
        }
        return ItemType.ITEM_TYPE_GONE.ordinal();
    }

    public void bindItem(BaseViewHolder2 holder, int position) {
        // EmptyHolder matches neither branch, so nothing is bound for it.
        if (holder instanceof AttrAdapterHolder) {
            AttrAdapterHolder attrAdapterHolder = (AttrAdapterHolder) holder;
            attrAdapterHolder.bind(getItem(position));
        } else if (holder instanceof PriceAdapterHolder) {
            PriceAdapterHolder priceAdapterHolder = (PriceAdapterHolder) holder;
            priceAdapterHolder.bind(getItem(position));
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public enum ItemType {
        ITEM_TYPE_VISIBLE,
        ITEM_TYPE_GONE
    }

    class PriceAdapterHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_name)
        TextView tvPriceName;
        @BindView(R.id.et_price)
        SuperEditText etPrice;
        @BindView(R.id.iv_right_icon)
        ImageView ivRightIcon;

        PriceAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public int getRootId() {
            // Returns R.id.root only when the right icon is enabled, and 0 otherwise.
            return showRightIcon ? R.id.root : 0;
        }

        public void bind(AttrItem item) {
            // In editable rows the branch below hides the icon again, so it only shows on
            // read-only rows.
            ivRightIcon.setVisibility(showRightIcon ? View.VISIBLE : View.GONE);
            if (item != null) {
                // Clears the watcher left from an earlier bind before setText. Otherwise a
                // recycled holder would write the new item's text into the previous item.
                etPrice.removeTextChangedListeners();
                tvPriceName.setText(item.getName());
                if (showRightIcon && editable) {
                    tvPrice.setVisibility(View.GONE);
                    ivRightIcon.setVisibility(View.GONE);
                    etPrice.setVisibility(View.VISIBLE);
                    etPrice.setSelectAllOnFocus(true);
                    etPrice.setText(item.getValue());
                    EditTextUtils.setDecimalFilter(etPrice, 8, priceDecimals);
                    if (ActivityUtils.ActivityOpenEvent.isEnabled()) {
                        EditTextUtils.useNumberKeyboard(etPrice);
                    }
                    etPrice.addTextChangedListener(new SimpleTextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // While no activity is set, typing changes neither the item nor the
                            // product.
                            if (activity != null) {
                                item.setValue(s.toString());
                                Product product = AddProductActivity.getProduct(activity);
                                List<Product.Unit> units = product == null ? null : product.unitList;
                                // Only with exactly one unit does the row position index that
                                // unit's priceList. For example, typing "12.5" in row 2 sets
                                // units[0].priceList[2].price to 12.5.
                                if (units != null && units.size() == 1) {
                                    units.get(0).priceList.get(getAdapterPosition()).price = MoneyUtils.parseDouble(item.getValue());
                                }
                                // Row 0 never warns. For any later row, with priceTypeStatus on
                                // and a first price of 10, typing "1" stays quiet but the next
                                // keystroke "12" shows the hint with the first item's name. This
                                // runs on every change.
                                if ((getAdapterPosition() != 0
                                        && priceType != null) && (priceType.priceTypeStatus
                                        && MoneyUtils.parseDouble(s.toString()) > MoneyUtils.parseDouble(items.get(0).getValue()))) {
                                    ToastUtils.show(String.format("%s[%s]", activity.getString(R.string.et_price_hint), items.get(0).getName()));
                                }
                            }
                        }
                    });
                } else {
                    // Read-only rows show the value as text and hide the input field.
                    tvPrice.setText(item.getValue());
                    tvPrice.setVisibility(View.VISIBLE);
                    etPrice.setVisibility(View.GONE);
                }
            }
        }
    }

    class AttrAdapterHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_custom)
        TextView tvCustom;
        @BindView(R.id.et_custom)
        EditText etCustom;
        @BindView(R.id.spinner)
        KpSpinner spinner;
        @BindView(R.id.root)
        LinearLayout root;
        private SimpleTextWatcher customWatcher;

        AttrAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reports the row's current adapter position; nothing happens if no listener is set.
         */
        @OnClick({R.id.iv_custom})
        public void onViewClicked(View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        public void bind(AttrItem item) {
            // Suggestions are rebound even when the item is null.
            bindSuggestions();

            if (item != null) {
                tvCustom.setText(item.getName());
                // The old watcher holds the previous item, so it must come off before setText
                // fills in the new value.
                if (customWatcher != null) {
                    etCustom.removeTextChangedListener(customWatcher);
                }
                etCustom.setText(item.getValue());
                customWatcher = new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        item.setValue(s.toString());
                        // Clearing the field opens the suggestion dropdown.
                        if (TextUtils.isEmpty(s.toString())) {
                            spinner.performClick();
                        }
                    }
                };
                etCustom.addTextChangedListener(customWatcher);

                // The focus request is used up by the first matching bind.
                if (getAdapterPosition() == focusPosition) {
                    EditTextUtils.moveCursorToEnd(etCustom);
                    focusPosition = -1;
                }
                EditTextUtils.setMaxLength(etCustom, 40);
            }
        }

        private void bindSuggestions() {

            String historyType = "local.product.number";
            // Positions 1 to 8 each have their own history key, so position 3 reads
            // "local.product.attr3". Position 0 and positions above 8 share the product number
            // key.
            switch (getAdapterPosition()) {
                case 1:
                    historyType = "local.product.attr1";
                    break;
                case 2:
                    historyType = "local.product.attr2";
                    break;
                case 3:
                    historyType = "local.product.attr3";
                    break;
                case 4:
                    historyType = "local.product.attr4";
                    break;
                case 5:
                    historyType = "local.product.attr5";
                    break;
                case 6:
                    historyType = "local.product.attr6";
                    break;
                case 7:
                    historyType = "local.product.attr7";
                    break;
                case 8:
                    historyType = "local.product.attr8";
                    break;
            }

            // Offer at most the first five history entries for this field
            List<String> history = new ArrayList<>();
            List<String> suggestions = DataManager.getInstance().loadList(historyType, false);
            // history is always a new list, so trimming it leaves the loaded list untouched.
            if (suggestions.size() > 5) {
                for (int i = 0; i < suggestions.size(); i++) {
                    if (i < 5) {
                        history.add(suggestions.get(i));
                    }
                }
            } else {
                history.addAll(suggestions);
            }
            // Each bind builds a new adapter, replacing whatever the spinner showed for the row's
            // previous position.
            SuggestionAdapter adapter = new SuggestionAdapter(getContext(), history);
            spinner.setAdapter(adapter);

            // Each bind replaces this listener, so it always uses the newest adapter and views.
            etCustom.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    // While history is being applied, focusing does nothing: no scroll, no selection
                    // listener, no popup.
                    if (activity != null && activity.isApplyingHistory()) {
                        return;
                    }
                    root.postDelayed(() -> {
                        // Brings the row's top to the top of the scroll view. For example,
                        // recycler top 300 plus row top 120 gives scrollTo(0, 420).
                        scrollView.scrollTo(0, recyclerView.getTop() + root.getTop());
                        // Picking a suggestion replaces the field's text, which goes back into the
                        // item through the text watcher, and puts the cursor at the end.
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                etCustom.setText(adapter.getText(position));
                                EditTextUtils.moveCursorToEnd(etCustom);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        // The dropdown opens by itself only for an empty field that has at least
                        // one suggestion.
                        if (TextUtils.isEmpty(etCustom.getText().toString()) && adapter.getCount() > 0) {
                            spinner.postDelayed(spinner::performClick, 50);
                        }
                    }, 100);
                }
            });
        }

        @Override
        public int getRootId() {
            return 0;
        }
    }

    /**
     * Holder for null or hidden items; it binds nothing and reports 0 as its root id.
     */
    class EmptyHolder extends BaseViewHolder2 {

        EmptyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public int getRootId() {
            return 0;
        }
    }
}
