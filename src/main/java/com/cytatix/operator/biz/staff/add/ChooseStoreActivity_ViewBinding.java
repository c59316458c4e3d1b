/*
 * Finds the RecyclerView rv_store under the given root and stores it in
 * ChooseStoreActivity.rvStore; unbind() nulls that field and may run only once.
 */
package com.cytatix.operator.biz.staff.add;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class ChooseStoreActivity_ViewBinding implements Unbinder {
    private ChooseStoreActivity target;

    public ChooseStoreActivity_ViewBinding(ChooseStoreActivity target, View source) {
        this.target = target;

        target.rvStore= Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'rvStore'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooseStoreActivity target = this.target;
        // A null target means unbind() already ran, so a second call fails instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvStore = null;
    }
}
