/*
 * Finds ProductRecordFragment's views in the fragment's root view, writes them to its fields, and
 * hooks two of them to the fragment's onClick; unbind reverses both steps. Construction must
 * happen before the fragment uses the fields. unbind may run only once, since a second call finds
 * target null and throws.
 */
package com.cytatix.operator.biz.customer.productrecord;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ProductRecordFragment's views and sends clicks on ll_choose_date and iv_cancel to
 * onClick. Those two views are also kept here so that unbind can detach their listeners
 * after the fragment's fields are nulled.
 */
public class ProductRecordFragment_ViewBinding implements Unbinder {

  /**
   * Fragment being bound; null after unbind, which marks this binding as spent.
   */
  private ProductRecordFragment target;

  private View llChooseDateView;
  private View ivCancelView;

  public ProductRecordFragment_ViewBinding(final ProductRecordFragment target, View source) {
    this.target = target;

    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'",
        SimpleActionBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
        RecyclerView.class);
    target.emptyContent = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'emptyContent'",
        TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Found as a plain View first so one reference can be cast for the field, kept for unbind and
    // given the listener. The message names both the field and the method for the error raised
    // when the id is absent.
    View view = Utils.findRequiredView(source, R.id.ll_choose_date, "field 'llChooseDate' and method 'onClick'");
    target.llChooseDate = Utils.castView(view, R.id.ll_choose_date, "field 'llChooseDate'",
        LinearLayout.class);
    llChooseDateView = view;
    // Debounced, so a quick second tap does not call onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
        SmartRefreshLayout.class);
    target.ivDrop = Utils.findRequiredViewAsType(source, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'",
        TextView.class);
    View view1 = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view1, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view1;
    // Same debounced route as the date row, so both views reach the one onClick with the clicked
    // view as its argument.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCategoryFilter = Utils.findRequiredViewAsType(source, R.id.ll_category_filter, "field 'llCategoryFilter'",
        LinearLayout.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'",
        TextView.class);
  }

  @Override
  public void unbind() {
    ProductRecordFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first so a repeated unbind throws above instead of reaching the listener removal on
    // views already set to null.
    this.target = null;

    target.simpleTextActionBar = null;
    target.recyclerView = null;
    target.emptyContent = null;
    target.tvDate = null;
    target.llChooseDate = null;
    target.refreshLayout = null;
    target.ivDrop = null;
    target.tvCategoryName = null;
    target.ivCancel = null;
    target.llCategoryFilter = null;
    target.tvProductCount = null;

    // Listeners are removed through the kept views, because the fragment's matching fields were
    // just nulled. This stops later taps from reaching a fragment that is no longer bound.
    llChooseDateView.setOnClickListener(null);
    llChooseDateView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
