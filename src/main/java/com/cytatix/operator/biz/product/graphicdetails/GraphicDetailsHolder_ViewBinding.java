/*
 * Binds a holder's image area, title, recommend and image-count texts, view pager, download button
 * and default image from its item view, and sends download taps to the holder's onViewClicked.
 * Each view is found by id through Butter Knife's Utils, which fails if it is missing or has the
 * wrong type. unbind nulls the fields and detaches the download listener, and it throws
 * IllegalStateException if called again.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class GraphicDetailsHolder_ViewBinding implements Unbinder {
  private GraphicDetailsHolder target;

  /**
   * Kept apart from the holder's field so unbind can still remove its click listener after
   * ivDownload is nulled.
   */
  private View ivDownloadView;

  public GraphicDetailsHolder_ViewBinding(GraphicDetailsHolder target, View source) {
    this.target = target;

    View view;
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no view argument; iv_download is the only view wired to it here.
        target.onViewClicked();
      }
    });
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
  }

  @Override
  public void unbind() {
    GraphicDetailsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlImage = null;
    target.tvTitle = null;
    target.tvRecommend = null;
    target.tvImageCount = null;
    target.viewPager = null;
    target.ivDownload = null;
    target.ivDefault = null;

    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
  }
}
