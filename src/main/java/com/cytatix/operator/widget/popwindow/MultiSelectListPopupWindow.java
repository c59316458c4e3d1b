/*
 * Multi-choice popup whose items fall into two groups, mutex and non-mutex; selecting an item from
 * one group clears every item of the other group. When the popup opens, the list is snapshotted,
 * and any dismissal without confirm puts that snapshot back into the adapter. Confirm needs at
 * least one selected item, then passes the selection to the listener and closes.
 */
package com.cytatix.operator.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import selection.MutexSelectableItem;

/**
 * 多选列表弹出框
 */
public class MultiSelectListPopupWindow<T extends MutexSelectableItem> extends SelectListPopup<T> {

    private OnMultiSelectListener<T> multiSelectListener;
    /**
     * True only when the current showing ended through confirm; show resets it, and onDismissed
     * reads it.
     */
    private boolean confirmed;
    /**
     * Selection state as it was when the popup opened, used to undo changes after a cancel.
     */
    private List<T> originalData;

    public MultiSelectListPopupWindow(Context context, List<T> data) {
        super(context, data);
        // Replaces the base dismiss handling so the restore runs first; the base dismissListener
        // is still called from onDismissed.
        popupWindow.setOnDismissListener(this::onDismissed);
    }

    /**
     * The deep copy keeps later toggles on the live items out of the snapshot. If copying fails,
     * the same list is kept, and then a cancel cannot undo the toggles.
     */
    private void copyData(List<T> data) {
        try {
            originalData = SerializeUtils.deepCopy(data);
        } catch (Exception e) {
            originalData = data;
        }
    }

    private void onConfirmClick(View v) {
        List<T> resultData = new ArrayList<>();
        for (T item : adapter.getData()) {
            if (item.getSelected()) {
                resultData.add(item);
            }
        }
        // With nothing selected, a toast is shown, the popup stays open and confirmed stays false.
        if (resultData.isEmpty()) {
            ToastUtil.showShortToast(R.string.search_terms_hint);
            return;
        }
        confirmed = true;
        if (multiSelectListener != null) {
            multiSelectListener.onConfirm(resultData);
        }
        popupWindow.dismiss();
    }

    private void onDismissed() {
        if (!confirmed) {
            // After a restore, the adapter holds the copied objects, not the item instances it
            // held before.
            adapter.setNewData(originalData);
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    protected void onContentInflated(View contentView) {
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClick);
    }

    /**
     * Toggles the tapped item, then clears the other group. Example with [All (mutex), A, B] and A
     * selected: tapping All selects All and clears A and B; tapping B then clears All and selects
     * B. Items in the tapped item's own group are left as they are.
     */
    @Override
    protected void selectItem(BaseQuickAdapter<T, BaseViewHolder> adapter, int position) {
        T item = this.adapter.getData().get(position);
        item.setSelected(!item.getSelected());
        for (T t : this.adapter.getData()) {
            if (item.isMutex()) {
                if (!t.isMutex()) {
                    t.setSelected(false);
                }
            } else {
                if (t.isMutex()) {
                    t.setSelected(false);
                }
            }
        }
    }

    @Override
    public void show(Activity activity, View parent) {
        // The flag is reset before showing, and the snapshot is taken from the data as it stands
        // at open time.
        confirmed = false;
        ScreenUtil.showPopupAdjusted(activity, parent, popupWindow);
        copyData(adapter.getData());
    }

    @Override
    protected BaseQuickAdapter<T, BaseViewHolder> createAdapter(List<T> data) {
        // Selected rows get an orange title and a selected icon; the mutex flag decides which of
        // the two divider views stays visible.
        return new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_of_simple_list_select1, data) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, T item) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                tvTitle.setText(item.getTitle());
                tvTitle.setTextColor(ContextCompat.getColor(helper.itemView.getContext(),
                        item.getSelected() ? R.color.kpOrange : R.color.black));
                ImageView ivSelect = helper.getView(R.id.iv_select);
                ivSelect.setSelected(item.getSelected());
                helper.setGone(R.id.line, item.isMutex());
                helper.setGone(R.id.line1, !item.isMutex());
            }
        };
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.popupwindow_multi_select;
    }

    public void setListener(OnMultiSelectListener<T> listener) {
        multiSelectListener = listener;
    }

    public interface OnMultiSelectListener<T> {
        void onConfirm(List<T> data);
    }
}
