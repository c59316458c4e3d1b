/*
 * Binds ProductListFragment2's recycler view, SmartRefreshLayout and empty-state views (image,
 * hint text and container) from the fragment's root. unbind nulls them and rejects a second call.
 */
package com.cytatix.operator.biz.product.list.common;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductListFragment2_ViewBinding implements Unbinder {
  private ProductListFragment2 target;

  public ProductListFragment2_ViewBinding(ProductListFragment2 target, View source) {
    this.target = target;

    // Each lookup is required and typed. The fragment layout must hold these ids with matching
    // classes, including a SmartRefreshLayout under refresh_layout, or construction throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductListFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivEmptyImage = null;
    target.hint = null;
    target.llEmpty = null;
  }
}
