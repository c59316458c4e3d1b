/*
 * Finds ProductDetailView's image, title, price, remark and layout views in a source view and
 * stores them on the view. Clicks on the top row and the image container go to its onViewClicked.
 * The image container gets a click listener but no field, so this binding's own reference is the
 * only one to it. unbind clears every field, detaches both listeners and can run only once.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class ProductDetailView_ViewBinding implements Unbinder {
    private ProductDetailView target;

    /**
     * Kept so unbind can detach the click listeners: the target's rlTop is nulled first, and the
     * image container is never stored on the target.
     */
    private View viewRlTop;
    private View viewFlImage;

    public ProductDetailView_ViewBinding(final ProductDetailView target, View source) {
        this.target = target;

        View view;
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUnitRatio = Utils.findRequiredViewAsType(source, R.id.tv_unit_ratio, "field 'tvUnitRatio'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // Bound without a type cast, unlike the other fields.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // Cast to ExpandableTextView, so the view with id tv_remark must be that class or a
        // subclass, or binding throws.
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", ExpandableTextView.class);
        view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
        target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        viewRlTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv0ffLine = Utils.findRequiredViewAsType(source, R.id.tv_off_line, "field 'tv0ffLine'", TextView.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.tvProductAttr = Utils.findRequiredViewAsType(source, R.id.tv_product_attr, "field 'tvProductAttr'", TextView.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        // The error text names only the method, since no field receives this view.
        view = Utils.findRequiredView(source, R.id.fl_image, "method 'onViewClicked'");
        viewFlImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Shares onViewClicked with the top row, which must tell the two apart by the
                // clicked view's id.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProductDetailView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.ivNext = null;
        target.tvTitle = null;
        target.tvUnitRatio = null;
        target.tvPrice = null;
        target.line = null;
        target.tvRemark = null;
        target.rlTop = null;
        target.tv0ffLine = null;
        target.ivVideo = null;
        target.tvProductAttr = null;
        target.tvRecommend = null;
        target.llPrice = null;

        // Removing the listeners drops the anonymous listeners that still reference the target, so
        // these views no longer keep it reachable.
        viewRlTop.setOnClickListener(null);
        viewRlTop = null;
        viewFlImage.setOnClickListener(null);
        viewFlImage = null;
    }
}
