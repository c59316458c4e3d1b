/*
 * Wires ProductDetailActivity to its layout with ButterKnife. The constructor finds each required
 * view under source, stores it in the activity's fields, and gives four views debounced click
 * listeners that all call the one onViewClicked handler. That handler tells the views apart by the
 * view it receives. unbind undoes this and can run only once.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ProductDetailView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
    private ProductDetailActivity target;

    /**
     * These views carry a click listener and are kept here only so unbind can detach it; iv_more
     * and tv_share have no activity field of their own.
     */
    private View viewCopy;
    private View viewEdit;
    private View viewMore;
    private View viewShare;

    public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is absent from source. The AsType and castView
        // variants also throw if the view has another class, and the quoted text names the field
        // or method in that error.
        target.productDetailView = Utils.findRequiredViewAsType(source, R.id.pd_view, "field 'productDetailView'", ProductDetailView.class);
        target.rlBottomMenu = Utils.findRequiredViewAsType(source, R.id.rl_bottom_menu, "field 'rlBottomMenu'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'llCopy' and method 'onViewClicked'");
        target.llCopy = Utils.castView(view, R.id.tv_copy, "field 'llCopy'", TextView.class);
        viewCopy = view;
        // Every listener passes the clicked view through, so onViewClicked must branch on its id;
        // the debouncing base class suppresses taps that come too soon after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'llEdit' and method 'onViewClicked'");
        target.llEdit = Utils.castView(view, R.id.tv_edit, "field 'llEdit'", TextView.class);
        viewEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editLine = Utils.findRequiredView(source, R.id.edit_line, "field 'editLine'");
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProductDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind fail at the check above
        // instead of running twice.
        this.target = null;

        target.productDetailView = null;
        target.rlBottomMenu = null;
        target.llCopy = null;
        target.llEdit = null;
        target.editLine = null;

        // Removing the listeners releases the anonymous classes that hold the final target, so the
        // views stop referring to the activity.
        viewCopy.setOnClickListener(null);
        viewCopy = null;
        viewEdit.setOnClickListener(null);
        viewEdit = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
