/*
 * Binds a filter panel with two row kinds: type 0 shows a titled grid of selectable child options,
 * and type 1 shows two numeric fields for a range. Grid rows build a FilterListChildAdapter on
 * each bind and handle option clicks as a toggle or a single choice. They report selections
 * through FilterCallback, and a show-more button switches between a capped list and a full one.
 * Range rows write typed text back into their first child item and, on focus loss, clear a field
 * when the first value exceeds the second, then refocus it through the ItemDragHelper, which must
 * be set by then.
 */
package com.cytatix.operator.widget.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.ConfigUtils;
import com.cytatix.operator.utils.ItemDragHelper;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.List;

import selection.FilterChildItem;
import selection.SelectableItem;

/**
 * des : 筛选列表,可展示两类，一类是带gird行数的item，一类是带描述编辑信息的item
 */

public class FilterAdapter extends BaseMultiItemQuickAdapter<FilterItem, BaseViewHolder> {

    private final Context mContext;
    /**
     * 4 columns on a large screen, otherwise 3; the spacing decoration uses the same count.
     */
    private final int mGridItemCount;
    private SpaceItemDecoration spaceItemDecoration;
    private FilterCallback mCallback;
    private ItemDragHelper mRecycleViewViewLocationUtil;

    public FilterAdapter(Context context, @Nullable List<FilterItem> data) {
        super(data);
        mContext = context;
        mGridItemCount = ScreenUtil.isLargeScreen(context) ? 4 : 3;
        addItemType(0, R.layout.adapter_filter_item_list);
        addItemType(1, R.layout.adapter_filter_item_com);
        // One decoration instance, with no bottom spacing, is shared by every nested grid.
        spaceItemDecoration = new SpaceItemDecoration(context.getResources().getDimensionPixelOffset(R.dimen.dp_9),
                0, mGridItemCount);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FilterItem item) {
        switch (helper.getItemViewType()) {
            case 0:
                setFilterListData(helper, item);
                break;
            case 1:
                setFilterCommonData(helper, item);
                break;
        }
    }


    private void setFilterListData(BaseViewHolder helper, FilterItem filterItem) {
        helper.setText(R.id.tv_title, filterItem.getTitle());

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, mGridItemCount));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Removing before adding leaves a recycled holder's grid with one copy of the decoration;
        // adding it again on each bind would stack the offsets.
        recyclerView.removeItemDecoration(spaceItemDecoration);
        recyclerView.addItemDecoration(spaceItemDecoration);
        FilterListChildAdapter adapter = new FilterListChildAdapter((List<SelectableItem>)
                filterItem.getChildren(), filterItem);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            //数量为-1的项用于触发更多操作
            if (filterItem.getPayload() != null) {
                // In a row with a payload, an option whose count is -1 runs the payload and
                // returns before any selection changes.
                SelectableItem selectableItem = adapter.getItem(i);
                if (selectableItem instanceof ListSelectBean) {
                    ListSelectBean listSelectBean = (ListSelectBean) selectableItem;
                    if (listSelectBean.getCount() != null && listSelectBean.getCount() == -1) {
                        filterItem.getPayload().call();
                        return;
                    }
                }
            }

            // Expanded rows toggle only the clicked option and do not call the callback.
            if (filterItem.isExpanded()) {
                final SelectableItem mItem = adapter.getItem(i);
                if (mItem != null) {
                    mItem.setSelected(!mItem.getSelected());
                }
                adapter.notifyItemChanged(i);
            } else {
                // Otherwise the choice is single: every other option is cleared and the clicked
                // one selected. Clicking an option that is already selected clears it when the row
                // is visible, with no callback; in a row that is not visible it stays selected and
                // the callback fires again. Example: with B selected, clicking A clears B, selects
                // A and reports A.
                List<SelectableItem> list = adapter.getData();
                for (int j = 0; j < list.size(); j++) {
                    SelectableItem item = list.get(j);
                    boolean selected = j == i;
                    if (selected && item.getSelected() && filterItem.isVisible()) {
                        item.setSelected(false);
                    } else {
                        item.setSelected(selected);
                        if (selected && mCallback != null) {
                            // This runs inside the loop, so options after the clicked one are not
                            // yet cleared when the callback is called; it receives this adapter's
                            // whole row list.
                            mCallback.onItemSelected(mData, item);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setNewData((List<SelectableItem>) filterItem.getChildren());

        TextView tvShowMore = helper.getView(R.id.tv_show_more);
        // The button shows only when there are more children than getDisplayType(), which is the
        // count the child adapter shows while isMultiSelect() is false; 8 children with display
        // type 6 show it.
        boolean visible = filterItem.getChildren().size() > filterItem.getDisplayType();
        tvShowMore.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            initShowMoreView(tvShowMore, filterItem);
            // Flipping isMultiSelect() changes the child adapter's item count, so a full refresh
            // switches between the first getDisplayType() options and all of them.
            tvShowMore.setOnClickListener(view -> {
                filterItem.setMultiSelect(!filterItem.isMultiSelect());
                adapter.notifyDataSetChanged();
                initShowMoreView(tvShowMore, filterItem);
            });
        }

    }

    private void initShowMoreView(TextView tvShowMore, FilterItem filterItem) {
        tvShowMore.setText(filterItem.isMultiSelect() ? R.string.pack_up : R.string.expand);
        //设置右边图片
        Drawable right = tvShowMore.getContext().getResources().getDrawable(filterItem.isMultiSelect() ?
                R.mipmap.gray_up_s : R.mipmap.gray_drop_s);
        // setCompoundDrawables uses the bounds already on the drawable, unlike
        // setCompoundDrawablesWithIntrinsicBounds, so they are set here first.
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        tvShowMore.setCompoundDrawables(null, null, right, null);
    }

    private void setFilterCommonData(BaseViewHolder helper, FilterItem filterItem) {
        helper.setText(R.id.tv_title, filterItem.getTitle());
        NumberEditTextView etContent1 = helper.getView(R.id.et_content1);
        NumberEditTextView etContent2 = helper.getView(R.id.et_content2);
        // These run before the text and watchers below are set, because this holder may have been
        // bound to another row earlier.
        etContent1.clearWatchers();
        etContent2.clearWatchers();

        // Enabled rows take their decimal count from the corp attribute setting and the others
        // from the product setting; both fields get the same filter.
        int digitsAfterZero = filterItem.isEnabled() ? CorpSettingUtils.getCorpAttrCount()
                : CorpSettingUtils.getProductSettingCount();
        KeyboardUtils.setDecimalInputFilter(etContent1, 8, digitsAfterZero);
        KeyboardUtils.setDecimalInputFilter(etContent2, 8, digitsAfterZero);
        if (ConfigUtils.DeviceChecker.isSupported()) {
            KeyboardUtils.disableSoftInput(etContent1);
            KeyboardUtils.disableSoftInput(etContent2);
        }
        // With no children, only the title and input filters are applied. Otherwise only the first
        // child supplies hints, text and error hints.
        List<?> children = filterItem.getChildren();
        if (children == null || children.isEmpty()) {
            return;
        }
        FilterChildItem childItem = (FilterChildItem) children.get(0);
        etContent1.setHint(childItem.getContentHint1());
        etContent1.setText(childItem.getContent1());

        etContent2.setHint(childItem.getContentHint2());
        etContent2.setText(childItem.getContent2());

        // Required rows also accept a minus sign; both kinds accept decimals.
        if (filterItem.isRequired()) {
            etContent1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                    | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            etContent2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                    | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            etContent1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            etContent2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        }

        // Each edit is written back at once, so the child item holds the field's current text.
        etContent1.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                childItem.setContent1(s.toString());
            }
        });

        etContent2.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                childItem.setContent2(s.toString());
            }
        });

        // On focus loss, a pair whose first value exceeds its second clears this field and shows
        // its error hint. After 100 ms the row is relocated through the ItemDragHelper and the
        // keyboard reopens here. The helper must be set beforehand, or the delayed call throws
        // NullPointerException.
        etContent1.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !checkContent(etContent1.getText().toString(), etContent2.getText().toString())) {
                etContent1.setText("");
                ToastUtil.showLongToastText(childItem.getErrorHint1());
                etContent1.postDelayed(() -> {
                    mRecycleViewViewLocationUtil.updateLocation(helper.getAdapterPosition());
                    KeyboardUtils.showSoftKeyboard(etContent1);
                }, 100);
            }
        });

        // Runs the same check, but here the second field is the one that is cleared and refocused.
        etContent2.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !checkContent(etContent1.getText().toString(), etContent2.getText().toString())) {
                etContent2.setText("");
                ToastUtil.showLongToastText(childItem.getErrorHint2());
                etContent2.postDelayed(() -> {
                    mRecycleViewViewLocationUtil.updateLocation(helper.getAdapterPosition());
                    KeyboardUtils.showSoftKeyboard(etContent2);
                }, 100);

            }
        });

        if (childItem.isRequestFocus()) {
            // The flag is reset first so later rebinds do not refocus. The first empty field is
            // clicked, and nothing happens when both are filled.
            childItem.setRequestFocus(false);
            if (TextUtils.isEmpty(childItem.getContent1())) {
                etContent1.performClick();
            } else if (TextUtils.isEmpty(childItem.getContent2())) {
                etContent2.performClick();
            }
        }
    }

    /**
     * Returns false only when both strings are non-empty and the first parses larger: "5","3"
     * fails, while "3","5" and "3","3" pass, and a missing end always passes.
     */
    private boolean checkContent(String content1, String content2) {
        if (TextUtils.isEmpty(content1) || TextUtils.isEmpty(content2)) {
            return true;
        }

        if (NumberUtils.parseDouble(content1) > NumberUtils.parseDouble(content2)) {
            return false;
        }

        return true;
    }

    public void setOnFilterAdapterCallback(FilterCallback callBack) {
        this.mCallback = callBack;
    }

    public void setRecycleViewViewLocationUtil(ItemDragHelper recycleViewViewLocationUtil) {
        this.mRecycleViewViewLocationUtil = recycleViewViewLocationUtil;
    }

    public interface FilterCallback {
        /**
         * Item 选中
         */
        void onItemSelected(List<FilterItem> dataList, SelectableItem item);
    }

}
