/*
 * Finds the warehouse RecyclerView and the SimpleActionBar under the given root and stores them on
 * ChooseWarehouseActivity, with no listeners attached. unbind() nulls both fields and may run only
 * once.
 */
package com.cytatix.operator.biz.staff.add;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class ChooseWarehouseActivity_ViewBinding implements Unbinder {
    private ChooseWarehouseActivity target;

    public ChooseWarehouseActivity_ViewBinding(ChooseWarehouseActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException if its ID is missing or the view is of
        // another type.
        target.rvWarehouse= Utils.findRequiredViewAsType(source, R.id.rv_warehouse, "field 'rvWarehouse'", RecyclerView.class);
        target.topBar= Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    }

    @Override
    public void unbind() {
        ChooseWarehouseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeat call throws at the check above.
        this.target = null;

        target.rvWarehouse = null;
        target.topBar = null;
    }
}
