/*
 * Shows a bottom dialog of selectable items with tap-to-toggle rows and an optional "select all"
 * header. It works on a deep copy of the given list, so toggling never changes the caller's items
 * until save hands the copy to the callback. The header's state is kept equal to "every item
 * selected", and tapping the header sets every item to its new state.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.adapter.MultipleChoiceAdapter;
import com.cytatix.operator.databinding.DialogBottomMultipleChoiceBinding;
import com.cytatix.operator.databinding.ItemOfMultipleChoiceBinding;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.List;

import selection.ResultCallback;
import selection.SelectableItem;

public class MultipleChoiceDialog<T extends SelectableItem> extends BottomViewBindingDialog<DialogBottomMultipleChoiceBinding> {

    private final String title;
    private final String headerTitle;
    private boolean hasHeader;
    /**
     * A deep copy made by SerializeUtils; the callback receives these copies, not the caller's
     * objects.
     */
    private List<T> items;
    private MultipleChoiceAdapter<T> choiceAdapter;
    private ResultCallback<List<T>> resultCallback;
    private ItemOfMultipleChoiceBinding headerBinding;

    public MultipleChoiceDialog(Context context, String title, List<T> list) {
        this(context, title, list, "");
    }

    public MultipleChoiceDialog(Context context, String title, List<T> list, String headerTitle) {
        super(context);
        this.items = SerializeUtils.deepCopy(list);
        this.title = title;
        this.headerTitle = headerTitle;
        // A header exists only when headerTitle is neither null nor empty; the three-argument
        // constructor passes "" and so has none.
        hasHeader = !TextUtils.isEmpty(headerTitle);
        initViews(context);
        bindListeners();
    }

    private void initViews(Context context) {
        binding.tvTitle.setText(title);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(context));
        choiceAdapter = new MultipleChoiceAdapter<>(items, hasHeader);
        if (hasHeader) {
            headerBinding = ItemOfMultipleChoiceBinding.inflate(dialog.getLayoutInflater());
            choiceAdapter.addHeaderView(headerBinding.getRoot());
            headerBinding.tvTitle.setText(headerTitle);
            // The header starts selected only when all items are; an empty list makes allMatch
            // true, so it starts selected.
            headerBinding.ivSelect.setSelected(items.stream().allMatch(SelectableItem::getSelected));
            headerBinding.getRoot().setOnClickListener(this::onHeaderClick);
        }
        binding.rvContent.setAdapter(choiceAdapter);
    }

    private void bindListeners() {
        choiceAdapter.setOnItemClickListener(this::onItemClick);
        binding.tvSave.setOnClickListener(this::onSaveClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The click position indexes items directly, while the refresh below adds the header count
        // to find the adapter row.
        items.get(position).setSelected(!items.get(position).getSelected());

        if (hasHeader) {
            headerBinding.ivSelect.setSelected(items.stream().allMatch(SelectableItem::getSelected));
        }

        // With a header, item 0 sits at adapter row 1, so refreshing at the bare position would
        // refresh the wrong row.
        choiceAdapter.notifyItemChanged(position + choiceAdapter.getHeaderLayoutCount());
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onSaveClick(View v) {
        // Without a callback, save does nothing and the dialog stays open.
        if (resultCallback != null) {
            resultCallback.onResult(items);
            dismiss();
        }
    }

    private void onHeaderClick(View v) {
        // The header is toggled first, and syncSelection then copies its new state into every
        // item.
        headerBinding.ivSelect.setSelected(!headerBinding.ivSelect.isSelected());
        items.stream().forEach(this::syncSelection);
        // A full refresh is needed because every row may have changed.
        choiceAdapter.notifyDataSetChanged();
    }

    private void syncSelection(SelectableItem item) {
        item.setSelected(headerBinding.ivSelect.isSelected());
    }

    @Override
    protected DialogBottomMultipleChoiceBinding inflateBinding(LayoutInflater inflater) {
        return DialogBottomMultipleChoiceBinding.inflate(inflater);
    }

    public void setOnResultCallback(ResultCallback<List<T>> callback) {
        resultCallback = callback;
    }

}
