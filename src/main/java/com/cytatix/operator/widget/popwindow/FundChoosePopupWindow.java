/*
 * Shows a popup with two three-column grids of flow types, one for income and one for expense, and
 * on confirm passes back the selected types from each grid. In both grids, position 0 excludes the
 * rest: selecting it clears every other entry, and selecting any other entry clears it. The clear
 * action puts each grid back to only position 0 selected. The content view is wrapped by
 * HintPopup, whose PopupWindow is shown through ScreenUtil and whose dismissal is passed on to an
 * optional dismiss listener.
 */
package com.cytatix.operator.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.fund.FlowTypeAdapter;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.widget.HintPopup;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import selection.SelectableItem;

public class FundChoosePopupWindow {

    protected RecyclerView       incomeRecycler;
    protected FlowTypeAdapter    incomeAdapter;
    protected RecyclerView       expenseRecycler;
    protected FlowTypeAdapter    expenseAdapter;
    protected PopupWindow        popupWindow;
    protected PopupWindow.OnDismissListener  dismissListener;
    protected OnFundTypesConfirmedListener       listener;

    /**
     * The incoming lists are copied into new ArrayLists typed as SelectableItem, so each adapter
     * owns its list while sharing the same CustomFlowType objects; selection changes made here
     * show up on the caller's items.
     */
    public FundChoosePopupWindow(final Context context, List<CustomFlowType> incomeTypes, List<CustomFlowType> expenseTypes) {
        View contentView = View.inflate(context, R.layout.layout_of_fund_choose_type_pw, null);

        List<SelectableItem> incomeList = new ArrayList<>(incomeTypes);
        List<SelectableItem> expenseList = new ArrayList<>(expenseTypes);

        HintPopup hintPopup = new HintPopup(context, contentView, true);
        // Every dismiss, confirm and show call in this class acts on the window that HintPopup
        // built around the content view.
        popupWindow = hintPopup.getPopupWindow();
        incomeRecycler = contentView.findViewById(R.id.rv_income_type);
        incomeAdapter = new FlowTypeAdapter(R.layout.item_of_fund_choose_flow_type, incomeList);
        GridLayoutManager manager1 = new GridLayoutManager(context, 3);
        incomeRecycler.setLayoutManager(manager1);
        incomeRecycler.setHasFixedSize(true);
        incomeRecycler.setItemAnimator(new DefaultItemAnimator());

        // The last argument matches the grid's three columns; keep the two in step if the column
        // count changes.
        incomeRecycler.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelOffset(R.dimen.dp_22), 0, 3));
        incomeRecycler.setAdapter(incomeAdapter);
        incomeAdapter.setOnItemChildClickListener(this::onIncomeItemChildClick);
        expenseRecycler = contentView.findViewById(R.id.rv_expense_type);
        expenseAdapter = new FlowTypeAdapter(R.layout.item_of_fund_choose_flow_type, expenseList);
        GridLayoutManager manager2 = new GridLayoutManager(context, 3);
        expenseRecycler.setLayoutManager(manager2);
        expenseRecycler.setHasFixedSize(true);
        expenseRecycler.setItemAnimator(new DefaultItemAnimator());

        expenseRecycler.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelOffset(R.dimen.dp_22), 0, 3));
        expenseRecycler.setAdapter(expenseAdapter);
        expenseAdapter.setOnItemChildClickListener(this::onExpenseItemChildClick);

        LinearLayout llClear = contentView.findViewById(R.id.ll_clear);
        llClear.setOnClickListener(this::onClearClick);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this::onConfirmClick);
        popupWindow.setOnDismissListener(this::onDismissed);
    }

    /**
     * Example with [X0, X1, X2] where X0 is selected: tapping X0 leaves nothing selected; tapping
     * X2 clears X0 and turns X2 on; tapping X0 again selects it and clears X1 and X2.
     */
    private void onIncomeItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        SelectableItem selectableItem = (SelectableItem) baseQuickAdapter.getData().get(position);
        // A second tap on a selected position 0 only turns it off, so the grid can end with no
        // entry selected.
        if (position == 0 && selectableItem.getSelected()) {
            selectableItem.setSelected(false);
        } else {
            if (position == 0) {
                selectableItem.setSelected(true);
                for (int i = 1; i < incomeAdapter.getData().size(); i++) {
                    ((SelectableItem) incomeAdapter.getData().get(i)).setSelected(false);
                }
            } else {
                ((SelectableItem) incomeAdapter.getData().get(0)).setSelected(false);
                selectableItem.setSelected(!selectableItem.getSelected());
            }

        }
        // The whole grid is refreshed because one tap can change several rows at once.
        incomeAdapter.notifyDataSetChanged();
    }

    /**
     * Follows the same exclusive rule as the income grid, but reads and writes the tapped row
     * through the isSelect field of CustomFlowType, while the other rows go through setSelected.
     */
    private void onExpenseItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        CustomFlowType selectableItem = (CustomFlowType) baseQuickAdapter.getData().get(position);
        if (position == 0 && selectableItem.isSelect) {
            selectableItem.isSelect = false;
        } else {
            if (position == 0) {
                selectableItem.isSelect = true;
                for (int i = 1; i < expenseAdapter.getData().size(); i++) {
                    ((SelectableItem) expenseAdapter.getData().get(i)).setSelected(false);
                }
            } else {
                ((SelectableItem) expenseAdapter.getData().get(0)).setSelected(false);
                selectableItem.isSelect = !selectableItem.isSelect;
            }
        }
        expenseAdapter.notifyDataSetChanged();
    }

    /**
     * Resets both grids so that only position 0 is selected; an empty grid is left unchanged. It
     * neither dismisses the popup nor calls the confirm listener.
     */
    private void onClearClick(View v) {
        for (int i = 0; i < incomeAdapter.getData().size(); i++) {
            ((SelectableItem) incomeAdapter.getData().get(i)).setSelected(i == 0);
        }
        for (int i = 0; i < expenseAdapter.getData().size(); i++) {
            ((SelectableItem) expenseAdapter.getData().get(i)).setSelected(i == 0);
        }
        incomeAdapter.notifyDataSetChanged();
        expenseAdapter.notifyDataSetChanged();
    }

    /**
     * Collects the selected items of each grid in display order. The cast back to CustomFlowType
     * holds because every list was built from CustomFlowType lists. If nothing is selected, the
     * lists are empty. The popup is dismissed whether or not a listener is set.
     */
    private void onConfirmClick(View v) {
        if (listener != null) {
            List<CustomFlowType> incomeRes = new ArrayList<>();
            for (SelectableItem item : incomeAdapter.getData()) {
                if (item.getSelected()) {
                    incomeRes.add((CustomFlowType) item);
                }
            }
            List<CustomFlowType> expenseRes = new ArrayList<>();
            for (SelectableItem item : expenseAdapter.getData()) {
                if (item.getSelected()) {
                    expenseRes.add((CustomFlowType) item);
                }
            }
            listener.onConfirm(incomeRes, expenseRes);
        }
        popupWindow.dismiss();
    }

    /**
     * Runs on every dismissal, whether it comes from confirm or from closing the popup some other
     * way.
     */
    private void onDismissed() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Replaces both adapters' data with fresh list copies. The selection flags already on the new
     * items are kept as they are, so the caller decides the starting selection.
     */
    public void setData(List<CustomFlowType> incomeTypes, List<CustomFlowType> expenseTypes) {

        List<SelectableItem> incomeData = new ArrayList<>(incomeTypes);
        List<SelectableItem> expenseData = new ArrayList<>(expenseTypes);

        incomeAdapter.setNewData(incomeData);
        expenseAdapter.setNewData(expenseData);
        incomeAdapter.notifyDataSetChanged();
        expenseAdapter.notifyDataSetChanged();
    }

    public void setListener(FundChoosePopupWindow.OnFundTypesConfirmedListener listener) {
        this.listener = listener;
    }

    public void setDismissListener(PopupWindow.OnDismissListener dismissListener) {

        this.dismissListener = dismissListener;
    }

    /**
     * The popup is placed by ScreenUtil against the given parent, using the activity for window
     * context.
     */
    public void show(Activity activity, View parent) {
        ScreenUtil.showPopupAdjusted(activity, parent, popupWindow);
    }

    /**
     * Receives only the selected items, which may be empty lists.
     */
    public interface OnFundTypesConfirmedListener {

        void onConfirm(List<CustomFlowType> incomeRes, List<CustomFlowType> expenseRes);
    }
}
