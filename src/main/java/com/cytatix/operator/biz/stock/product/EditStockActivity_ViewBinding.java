/*
 * Fills an edit-stock screen's view fields from the inflated layout by id and attaches debounced
 * listeners that forward taps to the screen's onClick. The constructor runs once against the
 * inflated source. unbind then nulls every field it set and detaches the three listeners, after
 * which this binding cannot be used again.
 */
package com.cytatix.operator.biz.stock.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Routes clicks on history, save and remark to onClick. The three clickable views are kept
 * here only so unbind can detach their listeners.
 */
public class EditStockActivity_ViewBinding implements Unbinder {
    private EditStockActivity target;

    private View ivHistoryView;
    private View tvSaveView;
    /**
     * The remark row has no matching field on the target, so this is the only reference unbind has
     * for detaching its listener.
     */
    private View llRemarkView;

    public EditStockActivity_ViewBinding(final EditStockActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        target.etNumber1 = Utils.findRequiredViewAsType(source, R.id.et_number1, "field 'etNumber1'", SuperEditText.class);
        target.etNumber2 = Utils.findRequiredViewAsType(source, R.id.et_number2, "field 'etNumber2'", SuperEditText.class);
        target.etNumber3 = Utils.findRequiredViewAsType(source, R.id.et_number3, "field 'etNumber3'", SuperEditText.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
        target.llNumber2 = Utils.findRequiredViewAsType(source, R.id.ll_number2, "field 'llNumber2'", LinearLayout.class);
        target.llNumber3 = Utils.findRequiredViewAsType(source, R.id.ll_number3, "field 'llNumber3'", LinearLayout.class);
        target.tvRealQuantity = Utils.findRequiredViewAsType(source, R.id.tv_real_quantity, "field 'tvRealQuantity'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);

        // One findRequiredView call serves both the typed field and the listener. The description
        // names both uses, so a missing id reports each one.
        View viewHistory = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onClick'");
        target.ivHistory = Utils.castView(viewHistory, R.id.iv_history, "field 'ivHistory'", ImageView.class);
        ivHistoryView = viewHistory;
        // Butter Knife's debouncing listener ignores a tap that arrives before the previous one
        // has been released, so a quick double tap on history, save or remark reaches onClick
        // once.
        viewHistory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.tvWareHouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tvWareHouseName'", TextView.class);
        // line is bound as a plain View with no cast, so any view type with that id is accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);

        View viewSave = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(viewSave, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = viewSave;
        viewSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // This row is looked up only for its click. No target field receives it.
        View viewRemark = Utils.findRequiredView(source, R.id.ll_remark, "method 'onClick'");
        llRemarkView = viewRemark;
        viewRemark.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured locally and this.target is cleared before any field is touched,
        // so a repeated unbind throws.
        EditStockActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.etNumber1 = null;
        target.etNumber2 = null;
        target.etNumber3 = null;
        target.tvTitle1 = null;
        target.tvTitle2 = null;
        target.tvTitle3 = null;
        target.llNumber2 = null;
        target.llNumber3 = null;
        target.tvRealQuantity = null;
        target.tvRemark = null;
        target.tvSpec = null;
        target.ivHistory = null;
        target.ivEdit = null;
        target.tvWareHouseName = null;
        target.line = null;
        target.llTop = null;
        target.tvSave = null;

        // The anonymous listeners capture the final target parameter, so removing them stops views
        // that outlive this call from still reaching the activity.
        ivHistoryView.setOnClickListener(null);
        ivHistoryView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        llRemarkView.setOnClickListener(null);
        llRemarkView = null;
    }
}
