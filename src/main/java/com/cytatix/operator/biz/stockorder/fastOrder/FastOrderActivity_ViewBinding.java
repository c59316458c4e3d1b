/*
 * Assigns the fast order list screen's title text, list and refresh container to fields of a
 * FastOrderActivity, then releases them in unbind. No click handlers are wired.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FastOrderActivity_ViewBinding implements Unbinder {
  private FastOrderActivity target;

  public FastOrderActivity_ViewBinding(FastOrderActivity target, View source) {
    this.target = target;

    target.tvOrderCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_count_title, "field 'tvOrderCountTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The refreshLayout field is filled from R.id.ptr_layout, so the layout must contain that id
    // or the lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FastOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the three fields the constructor assigned.
    target.tvOrderCountTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
