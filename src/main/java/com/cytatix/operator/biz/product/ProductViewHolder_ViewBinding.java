/*
 * Connects ProductViewHolder's annotated fields and click method to the views of one row layout.
 * The constructor looks up each id in source, casts the view to the field's type and stores it in
 * the holder, so a missing id or a view of the wrong type fails here rather than at first use. The
 * nine clickable views are also kept in this object's own fields, each with a
 * DebouncingOnClickListener that calls onViewClicked. unbind reverses both steps and may run only
 * once.
 */
package com.cytatix.operator.biz.product;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;

/**
 * One instance per holder, created when the holder's constructor calls ButterKnife.bind.
 */
public class ProductViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; unbind clears it and uses null to mean already unbound.
     */
    private ProductViewHolder target;

    /**
     * Clickable views are kept here so unbind can still remove their listeners after the holder's
     * own fields are cleared.
     */
    private View viewWechatShare;
    private View viewCopy;
    private View viewMultiSelect;
    private View viewSubduction;
    private View viewAdd;
    private View viewChangeUnit;
    private View viewQty;
    private View viewPbAdd;
    private View viewPbSub;

    public ProductViewHolder_ViewBinding(final ProductViewHolder target, View source) {
        this.target = target;

        // Views without a click handler need only lookup and cast, done in one call.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", NumberTextView.class);
        target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", NumberTextView.class);
        target.tvQty1 = Utils.findRequiredViewAsType(source, R.id.tv_qty1, "field 'tvQty1'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);

        // For clickable views, lookup and cast are split because the raw view is also needed for
        // the listener. The description names both the field and onViewClicked, so a failure
        // message shows which binding needed the view.
        View view = Utils.findRequiredView(source, R.id.tv_wechat_share, "field 'tvWechatShare' and method 'onViewClicked'");
        target.tvWechatShare = Utils.castView(view, R.id.tv_wechat_share, "field 'tvWechatShare'", TextView.class);
        viewWechatShare = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click's reset has
        // run on the main thread, so a quick double tap on add or subtract reaches onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        viewCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_multi_select, "field 'tvMultiSelect' and method 'onViewClicked'");
        target.tvMultiSelect = Utils.castView(view, R.id.tv_multi_select, "field 'tvMultiSelect'", TextView.class);
        viewMultiSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeMenuLayout.class);
        target.ivMultiple = Utils.findRequiredViewAsType(source, R.id.iv_multiple, "field 'ivMultiple'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.iv_subduction, "field 'ivSubduction' and method 'onViewClicked'");
        target.ivSubduction = Utils.castView(view, R.id.iv_subduction, "field 'ivSubduction'", ImageView.class);
        viewSubduction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_change_unit, "field 'ivChangeUnit' and method 'onViewClicked'");
        target.ivChangeUnit = Utils.castView(view, R.id.iv_change_unit, "field 'ivChangeUnit'", ImageView.class);
        viewChangeUnit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.ll_qty, "field 'llQty' and method 'onViewClicked'");
        target.llQty = Utils.castView(view, R.id.ll_qty, "field 'llQty'", LinearLayout.class);
        viewQty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);

        // The progress bars get listeners too, so taps on them reach onViewClicked, which ignores
        // them.
        view = Utils.findRequiredView(source, R.id.pb_add, "field 'pbAdd' and method 'onViewClicked'");
        target.pbAdd = Utils.castView(view, R.id.pb_add, "field 'pbAdd'", ProgressBar.class);
        viewPbAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.pb_sub, "field 'pbSub' and method 'onViewClicked'");
        target.pbSub = Utils.castView(view, R.id.pb_sub, "field 'pbSub'", ProgressBar.class);
        viewPbSub = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The remaining views are display-only and get no listener.
        target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
        target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
        target.flAdd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
        target.flSubduction = Utils.findRequiredViewAsType(source, R.id.fl_subduction, "field 'flSubduction'", FrameLayout.class);
        target.tvSock = Utils.findRequiredViewAsType(source, R.id.tv_sock, "field 'tvSock'", TextView.class);
        target.tvProductAttr = Utils.findRequiredViewAsType(source, R.id.tv_product_attr, "field 'tvProductAttr'", TextView.class);
        target.tvPriceSymbol = Utils.findRequiredViewAsType(source, R.id.tv_price_symbol, "field 'tvPriceSymbol'", TextView.class);
        target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and clearing the field first makes a second unbind throw
        // IllegalStateException instead of touching fields already cleared.
        ProductViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the holder's view fields are null, so bind or onViewClicked must not run on
        // it again.
        target.ivImage = null;
        target.tvTitle = null;
        target.tvHint = null;
        target.tvPrice = null;
        target.tvQty = null;
        target.tvQty1 = null;
        target.root = null;
        target.tvWechatShare = null;
        target.tvCopy = null;
        target.tvMultiSelect = null;
        target.swipeLayout = null;
        target.ivMultiple = null;
        target.ivSubduction = null;
        target.ivAdd = null;
        target.ivChangeUnit = null;
        target.ivSelected = null;
        target.llQty = null;
        target.ivVideo = null;
        target.pbAdd = null;
        target.pbSub = null;
        target.tvDel = null;
        target.tvProductUnit = null;
        target.flAdd = null;
        target.flSubduction = null;
        target.tvSock = null;
        target.tvProductAttr = null;
        target.tvPriceSymbol = null;
        target.tvPriceType = null;

        // Listeners are detached from the kept views so those views stop calling onViewClicked on
        // the released holder.
        viewWechatShare.setOnClickListener(null);
        viewWechatShare = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
        viewMultiSelect.setOnClickListener(null);
        viewMultiSelect = null;
        viewSubduction.setOnClickListener(null);
        viewSubduction = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewChangeUnit.setOnClickListener(null);
        viewChangeUnit = null;
        viewQty.setOnClickListener(null);
        viewQty = null;
        viewPbAdd.setOnClickListener(null);
        viewPbAdd = null;
        viewPbSub.setOnClickListener(null);
        viewPbSub = null;
    }
}
