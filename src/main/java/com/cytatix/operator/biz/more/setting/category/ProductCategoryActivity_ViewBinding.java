/*
 * Looks up the six views of ProductCategoryActivity in the given root view and stores them in the
 * activity's fields, then nulls those fields again on unbind. Every lookup is required, so a
 * layout lacking any of the ids fails while the binding is built rather than later.
 */
package com.cytatix.operator.biz.more.setting.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ProductCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a second call.
   */
  private ProductCategoryActivity target;

  public ProductCategoryActivity_ViewBinding(ProductCategoryActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the id is absent or the view
    // has another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.llParentCategory = Utils.findRequiredViewAsType(source, R.id.ll_parent_category, "field 'llParentCategory'", LinearLayout.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvChildCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_category_title, "field 'tvChildCategoryTitle'", TextView.class);
    target.rvGoodsCategory = Utils.findRequiredViewAsType(source, R.id.rv_goods_category, "field 'rvGoodsCategory'", SwipeMenuRecyclerView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductCategoryActivity target = this.target;
    // A second unbind throws instead of silently nulling fields of an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.llParentCategory = null;
    target.tvCategoryName = null;
    target.tvChildCategoryTitle = null;
    target.rvGoodsCategory = null;
    target.ivEdit = null;
  }
}
