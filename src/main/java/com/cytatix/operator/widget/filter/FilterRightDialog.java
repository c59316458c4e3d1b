/*
 * Shows a right-aligned dialog that lists FilterItem sections in a RecyclerView through
 * FilterAdapter, and hands the edited list back through ConfirmListener. Items can arrive before
 * or after onCreate: onCreate builds the adapter from whatever list is stored, and setItems later
 * pushes a new list into an existing adapter and hides the optional loading indicator. The clear
 * button resets each item in place by its type. The confirm button checks every type 1 range
 * before calling the listener and dismissing. When the device feature flag is off, ImmersionBar
 * styles the system bars while the dialog is up, and known host activities restore their own bars
 * on dismiss.
 */
package com.cytatix.operator.widget.filter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.biz.workOrder.WorkOrderActivity;
import com.cytatix.operator.databinding.DialogFilterRightBinding;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.ItemDragHelper;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.widget.BaseDialog;

import java.util.List;

import selection.FilterChildItem;
import selection.SelectableItem;

/**
 * Filter dialog shown on the right side of the screen.
 */
public class FilterRightDialog extends BaseDialog implements View.OnClickListener {
    private final DialogFilterRightBinding binding;

    private final Activity activity;
    /**
     * Kept so that onCreate can attach it to the adapter, which does not exist before then.
     */
    private FilterAdapter.FilterCallback adapterCallback;
    private List<FilterItem> items;
    private FilterAdapter adapter;
    /**
     * True only until the first setItems call hides the loading view.
     */
    private boolean loading;
    private FilterRightDialog.ConfirmListener confirmListener;

    public FilterRightDialog(@NonNull Activity activity) {
        this(activity, false);
    }

    /**
     * Gravity END pins the window to the right edge. When loading is true, ivLoading stays visible
     * until items are supplied.
     */
    public FilterRightDialog(@NonNull Activity activity, boolean loading) {
        super(activity, R.style.RightDialog);
        Window window = getWindow();
        window.setGravity(Gravity.END);

        binding = DialogFilterRightBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);

        this.activity = activity;
        this.loading = loading;
        binding.ivLoading.setVisibility(loading ? View.VISIBLE : View.GONE);

        binding.view.setOnClickListener(this);
        binding.tvClear.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);

        // With the feature flag off, both system bars are drawn white with dark status icons while
        // the dialog is open.
        if (!DeviceUtils.FeatureFlags.isEnabled()) {
            ImmersionBar.with(activity, this)
                    .navigationBarColor(R.color.white)
                    .statusBarColor(R.color.white)
                    .supportActionBar(false)
                    .statusBarDarkFont(true, 1f)
                    .init();
        }
        // On large screens, a zero width with weight 4 lets the parent LinearLayout size llRoot by
        // weight rather than by its own width.
        if (ScreenUtil.isLargeScreen(activity)) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.llRoot.getLayoutParams();
            lp.width = 0;
            lp.weight = 4;
            binding.llRoot.setLayoutParams(lp);
        }
    }

    /**
     * True when either bound is empty or the parsed start is not greater than the end. For
     * example, "5" and "3" fail, while "3" and "3" or "" and "3" pass.
     */
    private boolean isRangeValid(String start, String end) {
        return TextUtils.isEmpty(start) || TextUtils.isEmpty(end) || !(NumberParser.parseDouble(start) > NumberParser.parseDouble(end));
    }

    /**
     * Resets one item in place. For type 0 with three children and selectedIndex 1, all children
     * are deselected and child 1 is selected again. With selectedIndex 5 the index counts as -1,
     * so a hidden item keeps its selections and a visible one is left with none. Type 1 blanks
     * both bounds of its single FilterChildItem, and other types are left unchanged.
     */
    private static void resetFilterItem(FilterItem filterItem) {
        if (filterItem.getType() == 0) {
            // Clear all selections, then restore the default one if it exists
            List<SelectableItem> children = (List<SelectableItem>) filterItem.getChildren();
            int selectedChildIndex = children.size() <= filterItem.getSelectedIndex() ? -1 : filterItem.getSelectedIndex();
            if (filterItem.isVisible() || selectedChildIndex != -1) {
                Stream.of(children).forEach(FilterRightDialog::deselect);
            }
            if (selectedChildIndex != -1) {
                SelectableItem defaultItem = children.get(filterItem.getSelectedIndex());
                defaultItem.setSelected(true);
            }
        } else if (filterItem.getType() == 1) {
            // Range input: empty both bounds
            FilterChildItem item = (FilterChildItem) filterItem.getChildren().get(0);
            item.setContent1("");
            item.setContent2("");
        }
    }

    private static void deselect(SelectableItem item) {
        item.setSelected(false);
    }

    /**
     * Resets every stored item and redraws all rows. It is reached from the clear button, after
     * onCreate has built the adapter.
     */
    private void clearSelections() {
        if (this.items != null) {
            Stream.of(items).forEach(FilterRightDialog::resetFilterItem);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing until onCreate has created the adapter.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public List<FilterItem> getItems() {
        return this.items;
    }

    /**
     * Stores the list for onCreate and, if the adapter already exists, hands it over with
     * setNewData. The first call also ends the loading state; later calls leave the indicator
     * alone.
     */
    public void setItems(List<FilterItem> items) {
        this.items = items;
        if (adapter != null) {
            adapter.setNewData(items);
        }
        if (loading) {
            loading = false;
            binding.ivLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the ImmersionBar setup tied to this dialog, then lets SaleActivity or
     * WorkOrderActivity re-apply its own status bar before the dialog closes.
     */
    @Override
    public void dismiss() {
        if (!DeviceUtils.FeatureFlags.isEnabled()) {
            ImmersionBar.destroy(activity, this);
            if (activity instanceof SaleActivity) {
                ((SaleActivity) activity).initStatusBar();
            }
            if (activity instanceof WorkOrderActivity) {
                ((WorkOrderActivity) activity).setupStatusBar();
            }
        }
        super.dismiss();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view:
                // cancel this dialog when click view
                dismiss();
                break;
            case R.id.tv_clear:
                clearSelections();
                break;
            // Only type 1 items are checked. The first range whose start exceeds its end, such as
            // "10" to "2", is flagged with setRequestFocus and redrawn. The method then returns
            // without calling the listener or dismissing.
            case R.id.tv_confirm:
                if (this.items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        FilterItem filterItem = items.get(i);
                        if (filterItem.getItemType() != 1) {
                            continue;
                        }
                        FilterChildItem item = (FilterChildItem) filterItem.getChildren().get(0);
                        String content1 = item.getContent1();
                        String content2 = item.getContent2();

                        if (!isRangeValid(content1, content2)) {
                            item.setRequestFocus(true);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                // The listener receives the same list the dialog holds, with the user's edits
                // already applied in place. The dialog closes even when no listener is set.
                if (confirmListener != null)
                    confirmListener.onConfirm(this.items);
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from the items stored so far, which is null if setItems has not been called yet; a
        // later setItems passes the list in.
        adapter = new FilterAdapter(getContext(), items);
        if (adapterCallback != null) {
            adapter.setOnFilterAdapterCallback(adapterCallback);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);

        ItemDragHelper recycleViewViewLocationUtil = new ItemDragHelper(binding.recyclerView, true, activity);
        adapter.setRecycleViewViewLocationUtil(recycleViewViewLocationUtil);

        // The title is pushed down by the status bar height. When the navigation bar sits at the
        // bottom, the bottom bar is raised by its height, so neither overlaps the system bars.
        if (!DeviceUtils.FeatureFlags.isEnabled()) {
            int statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            params.setMargins(0, statusBarHeight, 0, 0);
            binding.tvTitle.setLayoutParams(params);

            if (ImmersionBar.isNavigationAtBottom(activity)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llBottom.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(activity));
                binding.llBottom.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void show() {
        KeyboardUtils.hideKeyboardForActivity(activity);
        // Passes -1, the value of MATCH_PARENT in Android layout params, to BaseDialog.setWidth
        // before showing.
        setWidth(-1);
        super.show();
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * May be called before or after onCreate. A callback set earlier is attached when the adapter
     * is built.
     */
    public void setAdapterCallback(FilterAdapter.FilterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
        if (adapter != null) {
            adapter.setOnFilterAdapterCallback(adapterCallback);
        }
    }

    public interface ConfirmListener {
        void onConfirm(List<FilterItem> filterItems);
    }
}
