/*
 * Multi-select screen for warehouses. initData sets an optional title and loads the warehouse
 * list. It then takes stopped warehouses out and either appends them at the end or drops them, and
 * pre-selects those passed in the warehouseList extra. Tapping a row flips its flag. Pressing back
 * returns the selected warehouses as a serialized warehouseList when the selection text differs
 * from the starting one.
 */
package com.cytatix.operator.biz.staff.add;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityChooseWarehouseBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChooseWarehouseActivity extends BaseBindingActivity<ActivityChooseWarehouseBinding> {

    private List<Warehouse> warehouses;
    private ChooseWarehouseAdapter adapter;

    /**
     * Comma-separated ids of the incoming selection; empty when none were passed.
     */
    private String selectWarehouseIds = "";

    @Override
    protected void initViews() {
        adapter = new ChooseWarehouseAdapter(R.layout.item_of_receive_way, warehouses);
        binding.rvWarehouse.setLayoutManager(new LinearLayoutManager(this));
        binding.rvWarehouse.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvWarehouse.setHasFixedSize(true);
        binding.rvWarehouse.setItemAnimator(new DefaultItemAnimator());
        binding.rvWarehouse.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Passes the selectWarehouseTitle extra to setTopBarTitle through
        // CallbackUtils.ifNotEmpty.
        CallbackUtils.ifNotEmpty(getIntent().getStringExtra("selectWarehouseTitle"), this::setTopBarTitle);
        warehouses = DIProvider.getShopManager().getSaleManager().getWarehouses();
        List<Warehouse> stopStatusWarehouse = new ArrayList<>();
        for (Iterator<Warehouse> it = warehouses.iterator(); it.hasNext(); ) {
            Warehouse store = it.next();
            // Only bit value 2 of warehouseStatus is tested, so other bits do not matter: status 3
            // counts as stopped, status 1 does not.
            if ((store.warehouseStatus & 2L) != 0L) {// 已停用仓库
                stopStatusWarehouse.add(store);
                it.remove();
            }
        }
        // With is_hidden_stop_warehouse true, stopped warehouses are left out of the list, so they
        // can be neither shown nor pre-selected; by default they go after the active ones.
        if (!getIntent().getBooleanExtra("is_hidden_stop_warehouse", false)) {
            warehouses.addAll(stopStatusWarehouse);
        }
        List<Warehouse> tempList = (List<Warehouse>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("warehouseList"));
        if (tempList != null && !tempList.isEmpty()) {
            StringBuilder idSb = new StringBuilder();
            // Commas go only between entries; for example, ids 5 and 9 give "5,9".
            for (int i = 0; i < tempList.size(); i++) {
                idSb.append(tempList.get(i).warehouseId);
                if (i != tempList.size() - 1) {
                    idSb.append(",");
                }
            }
            selectWarehouseIds = idSb.toString();
            for (Warehouse data : tempList) {
                for (Warehouse store : warehouses) {
                    // A passed-in warehouse with no matching id in the list is ignored.
                    if (data.warehouseId == store.warehouseId) {
                        store.selected = true;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        List<Warehouse> receiveWays = new ArrayList<>();
        for (Warehouse receiveWay : warehouses) {
            if (receiveWay.selected) {
                receiveWays.add(receiveWay);
            }
        }
        // A result is set only when this joined text differs from selectWarehouseIds;
        // TextUtils.join uses each Warehouse's toString().
        if (!TextUtils.join(",", receiveWays).equals(selectWarehouseIds)) {
            Intent intent = new Intent();
            intent.putExtra("warehouseList", SerializeUtils.serialize(receiveWays));
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    private void setTopBarTitle(String selectWarehouseTitle) {
        binding.topBar.setTitle(selectWarehouseTitle);
    }

    @Override
    protected void afterInit() {
        adapter.setOnItemClickListener((adapter, view, position) -> toggleWarehouse(adapter, view, position));
    }

    private void toggleWarehouse(BaseQuickAdapter adapter, View view, int position) {
        Warehouse warehouse = warehouses.get(position);
        warehouse.selected = !warehouse.selected;
        // The empty-string payload triggers ChooseWarehouseAdapter's icon-only rebind.
        this.adapter.notifyItemChanged(position, "");
    }

    @Override
    protected ActivityChooseWarehouseBinding createBinding() {
        return ActivityChooseWarehouseBinding.inflate(getLayoutInflater());
    }
}
