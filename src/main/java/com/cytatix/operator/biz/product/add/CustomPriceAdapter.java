/*
 * RecyclerView adapter for a list of PriceItem rows: a visible item shows an editable price field,
 * and any other item shows an empty placeholder row. getItemViewType picks the type from the
 * item's visibility, createItemView and createViewHolder build the matching view and holder for
 * that type, and onBindViewHolder dispatches on the holder class. Each edit to a price field is
 * written back into its PriceItem and reported to the activity set through setActivity. On every
 * bind, priceColumn is passed together with 8 to the decimal input filter.
 */
package com.cytatix.operator.biz.product.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.ConfigUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.BaseRvAdapter.BaseViewHolder;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SuperEditText;

import java.util.List;

import selection.AttrItem;

import menu.PriceItem;

public class CustomPriceAdapter extends BaseRvAdapter<BaseViewHolder> {

    /**
     * Held by reference, not copied, so edits written into the PriceItem objects also appear in
     * the caller's list and in getData.
     */
    private List<PriceItem> data;
    private int priceColumn;
    /**
     * Serves both as the target for price-change callbacks and as the Context for
     * EmptyViewHolder's colour lookup.
     */
    private AddProductActivity activity;

    public void setActivity(AddProductActivity activity) {
        this.activity = activity;
    }

    /**
     * Read on every bind, so a new value only affects rows bound after the change.
     */
    public void setPriceColumn(int priceColumn) {
        this.priceColumn = priceColumn;
    }

    //条目分为可见和不可见两种类型
    public enum ITEM_TYPE {
        ITEM_TYPE_VISIBLE,  //可见
        ITEM_TYPE_GONE      //不可见
    }

    public PriceItem getItemAt(int position) {
        // Treats NO_POSITION, a null list and an out-of-range index the same way and returns null,
        // so callers only need one null check.
        if (position != RecyclerView.NO_POSITION && data != null && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    //子类实现，创建ViewHolder布局view
    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        View view;
        // View types are the enum ordinals, 0 for visible rows and 1 for gone rows.
        if (viewType == ITEM_TYPE.ITEM_TYPE_VISIBLE.ordinal()) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_price_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.empty_view, parent, false);
        }
        return view;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        BaseViewHolder holder;
        if (viewType == ITEM_TYPE.ITEM_TYPE_VISIBLE.ordinal()) {
            holder = new PriceViewHolder(view);
        } else {
            // Any type other than the visible ordinal falls back to the empty holder, which
            // matches the fallback in createItemView.
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    //ViewHolder 绑定数据
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof PriceViewHolder) {
            PriceViewHolder viewHolder = (PriceViewHolder) holder;
            // The bind-time position is used for the divider check, while the watcher later reads
            // getAdapterPosition because the row may have moved since.
            viewHolder.bind(getItemAt(position), position, viewHolder.getContext());
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            emptyHolder.bind(getItemAt(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        PriceItem attr = getItemAt(position);
        // A missing item and an invisible item both map to the gone type, so both render the empty
        // layout.
        return attr != null && attr.isVisible() ? ITEM_TYPE.ITEM_TYPE_VISIBLE.ordinal()
                : ITEM_TYPE.ITEM_TYPE_GONE.ordinal();
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public List<PriceItem> getData() {
        return data;
    }

    public void setData(List<PriceItem> data) {
        this.data = data;
        // Every row is rebound, and no finer change notifications are made, so other list changes
        // need their own notify call.
        notifyDataSetChanged();
    }

    class PriceViewHolder extends BaseViewHolder {
        View divider;
        TextView priceView;
        TextView priceNameView;
        SuperEditText priceInput;
        ImageView rightIcon;

        PriceViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.line);
            priceView = itemView.findViewById(R.id.tv_price);
            priceNameView = itemView.findViewById(R.id.tv_price_name);
            priceInput = itemView.findViewById(R.id.et_price);
            rightIcon = itemView.findViewById(R.id.iv_right_icon);
        }

        void bind(PriceItem item, int position, Context context) {
            // The icon is made visible before the null check, so a holder bound with no item still
            // shows it.
            rightIcon.setVisibility(View.VISIBLE);
            if (item == null) {
                return;
            }
            // The divider shows only when a next item exists and is visible. For example, with [A
            // visible, B gone, C visible], A gets no divider because B is hidden, and C, being
            // last, gets none.
            if (position + 1 < data.size() && data.get(position + 1).isVisible()) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
            // Watchers from a previous bind must go before setText below; otherwise loading this
            // item's text would fire the old watcher and overwrite the content of the item that
            // was bound before.
            priceInput.clearWatchers();

            // A price id of 999L makes the field read-only; every other id stays editable.
            priceInput.setEnabled(item.getPriceId() != 999L);
            priceInput.setHint(context.getString(R.string.input_format, item.getTitle()));

            priceNameView.setText(item.getTitle());
            priceView.setVisibility(View.GONE);
            rightIcon.setVisibility(View.GONE);
            priceInput.setVisibility(View.VISIBLE);
            priceInput.setSelectAllOnFocus(true);
            // Runs after the old watchers are cleared and before the new one is added, so loading
            // stored content does not report a change to the activity.
            priceInput.setText(item.getContent());
            KeyboardUtils.setDecimalInputFilter(priceInput, 8, priceColumn);
            if (ConfigUtils.DeviceChecker.shouldHideSoftInput()) {
                KeyboardUtils.disableSoftInput(priceInput);
            }
            priceInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The raw text is stored, empty or partial input included, before any null
                    // check on the activity.
                    item.setContent(s.toString());
                    if (activity == null) return;
                    // getAdapterPosition can be NO_POSITION if the row was removed after binding.
                    activity.onBasePriceChanged(item.getContent(), getAdapterPosition());
                }
            });
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }
    }

    class EmptyViewHolder extends BaseViewHolder {
        View divider;

        EmptyViewHolder(View view) {
            super(view);
            divider = view.findViewById(R.id.line);
        }

        void bind(AttrItem item, int position) {
            if (item == null) return;
            // This holder is only created for the gone type, so item.isVisible() is false unless
            // the item changed after its type was chosen, and the white branch is the usual
            // result.
            if (position + 1 < data.size() && data.get(position + 1).isVisible() && item.isVisible()) {
                divider.setBackgroundResource(R.drawable.h_line_d4d4d4_left_15dp);
            } else {
                divider.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            }
        }

        @Override
        public int getContentId() {
            // Returns 0, while PriceViewHolder returns R.id.root.
            return 0;
        }
    }
}
