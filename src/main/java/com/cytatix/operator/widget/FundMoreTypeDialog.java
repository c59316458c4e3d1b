/*
 * Lets the user pick one flow type and one store from two three-column grids, then reports the
 * chosen IDs through FilterConfirmListener. Selection state lives on the SelectableItem objects in
 * storeList and typeList: item clicks leave exactly one selected and refresh the adapter, clear
 * reselects the first entry, and confirm reads the flags back. A section whose list is empty is
 * hidden and gets no adapter, and the divider shows only when both sections are present. The first
 * entry of each list stands for no filter and is reported as null.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.fund.FlowTypeAdapter;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.List;

import selection.SelectableItem;

/**
 * 资金流水更多 --- 收款类型 ---- 弹框
 */

public class FundMoreTypeDialog extends BaseDialog {

    /**
     * Created only when storeList is not empty, and likewise for typeAdapter with typeList.
     */
    private FlowTypeAdapter storeAdapter;

    private FlowTypeAdapter typeAdapter;

    /**
     * storeList, typeList and context must be set before the dialog is created, since onCreate
     * reads them without checks.
     */
    private List<SelectableItem> storeList;

    private List<SelectableItem> typeList;

    private Context context;

    private FilterConfirmListener callback;

    protected FundMoreTypeDialog() {
        super(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.view).setOnClickListener(this::onDismissClick);

        View line = findViewById(R.id.line);
        // The divider separates two sections, so it is hidden when either list is empty.
        if (this.storeList.isEmpty() || this.typeList.isEmpty()) {
            line.setVisibility(View.GONE);
        }

        //流水类型
        RecyclerView typeRecycler = (RecyclerView) findViewById(R.id.rv_pay_way);
        TextView payWayLabel = (TextView) findViewById(R.id.tv_pay_way);
        if (typeList.isEmpty()) {
            typeRecycler.setVisibility(View.GONE);
            payWayLabel.setVisibility(View.GONE);
        } else {
            typeAdapter = new FlowTypeAdapter(R.layout.item_of_fund_choose_flow_type, typeList);
            typeRecycler.setLayoutManager(new GridLayoutManager(context, 3));
            typeRecycler.setHasFixedSize(true);
            typeRecycler.setItemAnimator(new DefaultItemAnimator());
            // Spacing comes from the dp_9 dimension.
            typeRecycler.addItemDecoration(new SpaceItemDecoration(this.context.getResources().getDimensionPixelOffset(R.dimen.dp_9), 0, 3));
            typeRecycler.setAdapter(typeAdapter);

            typeAdapter.setOnItemChildClickListener(this::onTypeItemClick);
        }

        //所属门店
        RecyclerView storeRecycler = (RecyclerView) findViewById(R.id.rv_store);
        TextView storeLabel = (TextView) findViewById(R.id.tv_store);
        if (storeList.isEmpty()) {
            storeRecycler.setVisibility(View.GONE);
            storeLabel.setVisibility(View.GONE);
        } else {
            storeAdapter = new FlowTypeAdapter(R.layout.item_of_fund_choose_store, storeList);
            storeRecycler.setLayoutManager(new GridLayoutManager(context, 3));
            storeRecycler.setHasFixedSize(true);
            storeRecycler.setItemAnimator(new DefaultItemAnimator());
            storeRecycler.addItemDecoration(new SpaceItemDecoration(this.context.getResources().getDimensionPixelOffset(R.dimen.dp_9), 0, 3));
            storeRecycler.setAdapter(storeAdapter);

            storeAdapter.setOnItemChildClickListener(this::onStoreItemClick);
        }
        //清除
        LinearLayout llClear = (LinearLayout) findViewById(R.id.ll_clear);
        llClear.setOnClickListener(this::onClearClick);
        //完成
        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void show() {
        // Width is set to match the parent before the dialog is shown.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        super.show();
    }

    private void onDismissClick(View view) {
        this.dismiss();
    }

    private void onStoreItemClick(BaseQuickAdapter adapter, View view, int position) {
        int i;
        //所属门店，单选
        for (i = 0; i < this.storeList.size(); i++) {
            // Only the clicked position stays selected, which makes the grid single choice; the
            // type grid works the same way.
            this.storeList.get(i).setSelected(i == position);
        }
        storeAdapter.notifyDataSetChanged();
    }

    private void onClearClick(View view) {
        //门店
        if (!storeList.isEmpty()) {
            for (int i = 0; i < this.storeList.size(); i++) {
                SelectableItem selectableItem = this.storeList.get(i);
                // Index 0 is the entry that confirm reports as null, so clearing means no filter.
                selectableItem.setSelected(i == 0);
            }
            storeAdapter.notifyDataSetChanged();
        }
        //类型
        if (!typeList.isEmpty()) {
            for (int i = 0; i < typeList.size(); i++) {
                SelectableItem selectableItem = this.typeList.get(i);
                selectableItem.setSelected(i == 0);
            }
            typeAdapter.notifyDataSetChanged();
        }
    }

    private void onTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
        int i;
        //流水类型，单选
        for (i = 0; i < this.typeList.size(); i++) {
            SelectableItem selectableItem = this.typeList.get(i);
            selectableItem.setSelected(i == position);
        }
        typeAdapter.notifyDataSetChanged();
    }

    private void onConfirmClick(View view) {
        Long payTypeId = null;
        Long storeId = null;
        if (this.callback != null) {
            for (int i = 0; i < this.storeList.size(); i++) {
                // Items must be Store and PayType objects, or these casts throw.
                Store store = (Store) this.storeList.get(i);
                // The first selected index decides: index 0 or no selection gives null, and any
                // other index gives that item's ID. With stores all, A (id 5) and B (id 7) and B
                // selected, storeId is 7.
                if (store.getSelected() && i == 0) {
                    storeId = null;
                    break;
                } else if (store.getSelected() && i != 0) {
                    storeId = store.storeId;
                    break;
                }
            }
            for (int i = 0; i < this.typeList.size(); i++) {
                PayType payType = (PayType) this.typeList.get(i);
                if (payType.getSelected() && i == 0) {
                    payTypeId = null;
                    break;
                } else if (payType.getSelected() && i != 0) {
                    payTypeId = payType.payTypeId;
                    break;
                }
            }
            this.callback.onConfirm(payTypeId, storeId);
        }
        // Dismisses even when no callback is set.
        this.dismiss();
    }

    public interface FilterConfirmListener {
        /**
         * 回调
         *
         * @param payTypeId 收款类型
         * @param storeId   门店
         */
        void onConfirm(Long payTypeId, Long storeId);
    }
}
