/*
 * Binds the warehouse screen's required action bar and list from the given root view into the
 * activity's fields. No click handling is attached here; unbind clears both fields once and throws
 * on a second call, so the activity must not use them afterwards.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class WarehouseMangerActivity_ViewBinding implements Unbinder {
    private WarehouseMangerActivity target;

    public WarehouseMangerActivity_ViewBinding(WarehouseMangerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and type-checks in one step, throwing if R.id.top_bar is
        // absent or is not a SimpleActionBar.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        target.rvWarehouse = Utils.findRequiredViewAsType(source, R.id.rv_warehouse, "field 'rvWarehouse'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        com.cytatix.operator.biz.more.setting.warehousemanger.WarehouseMangerActivity target = this.target;
        // A null target means the bindings were already released, and the exception reports that
        // instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.rvWarehouse = null;
    }
}
