/*
 * Stores the preview activity's action bar, image pager, rotate control and image counter in its
 * fields, found by id in the inflated layout. A missing id or wrong view class throws at
 * construction. unbind nulls the four fields once and rejects a second call.
 */
package com.cytatix.operator.common.imagepicker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.lzy.imagepicker.view.ViewPagerFixed;

public class ProductImagePreviewActivity_ViewBinding implements Unbinder {
  private ProductImagePreviewActivity target;

  public ProductImagePreviewActivity_ViewBinding(ProductImagePreviewActivity target,
      View source) {
    this.target = target;

    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPagerFixed.class);
    // The ivRotate field receives the view with id tv_rotate as a TextView. A view of another
    // class under that id makes the required cast throw.
    target.ivRotate = Utils.findRequiredViewAsType(source, R.id.tv_rotate, "field 'ivRotate'", TextView.class);
    target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductImagePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the guard above.
    this.target = null;

    target.simpleTextActionBar = null;
    target.mViewPager = null;
    target.ivRotate = null;
    target.tvImageCount = null;
  }
}
