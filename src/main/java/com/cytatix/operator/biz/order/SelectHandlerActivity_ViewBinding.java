/*
 * Binds the handler-selection screen's single required list from the given root view into the
 * activity's recyclerView field, and unbind clears it once, throwing on a repeated call.
 */
package com.cytatix.operator.biz.order;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class SelectHandlerActivity_ViewBinding implements Unbinder {
    private SelectHandlerActivity target;

    public SelectHandlerActivity_ViewBinding(SelectHandlerActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        com.cytatix.operator.biz.order.SelectHandlerActivity target = this.target;
        // A null target means unbind already ran; the exception reports that instead of a silent
        // second release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
