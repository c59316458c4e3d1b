/*
 * Binds the supplier edit screen. The constructor copies ten required views from the layout into
 * the activity's fields and sends clicks on the delete text and the area row to the activity's
 * onViewClicked. unbind reverses this once, clearing the activity fields and both listeners;
 * calling it again throws IllegalStateException.
 */
package com.cytatix.operator.biz.supplier.edit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class EditSupplierActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run, which is what the guard in unbind checks.
     */
    private EditSupplierActivity target;

    /**
     * viewDelete and viewArea are kept only so unbind can remove their click listeners.
     */
    private View viewDelete;

    private View viewArea;

    /**
     * Butter Knife's required-view lookups throw if an id is absent from source, so every listed
     * view must exist in the layout.
     */
    public EditSupplierActivity_ViewBinding(final EditSupplierActivity target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        target.seiCompanyName = Utils.findRequiredViewAsType(source, R.id.sei_company_name, "field 'seiCompanyName'",
            SettingEditItem.class);
        target.seiName = Utils.findRequiredViewAsType(source, R.id.sei_name, "field 'seiName'", SettingEditItem.class);
        target.seiPhone = Utils.findRequiredViewAsType(source, R.id.sei_phone, "field 'seiPhone'", SettingEditItem.class);
        target.seiAddress = Utils.findRequiredViewAsType(source, R.id.sei_address, "field 'seiAddress'",
            SettingEditItem.class);
        target.seiRemark = Utils.findRequiredViewAsType(source, R.id.sei_remark, "field 'seiRemark'",
            SettingEditItem.class);
        target.seiInitDebt = Utils.findRequiredViewAsType(source, R.id.sei_init_debt, "field 'seiInitDebt'",
            SettingEditItem.class);
        target.seiInitBalance = Utils.findRequiredViewAsType(source, R.id.sei_init_balance, "field 'seiInitBalance'",
            SettingEditItem.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        // tv_delete is both an activity field and a click source, so one lookup feeds both the
        // cast and the listener.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The rl_area row has no activity field; only viewArea references it here, for the later
        // listener removal.
        view = Utils.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
        viewArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        EditSupplierActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a second unbind hits the guard above. The local copy keeps the
        // activity reachable for the remaining lines.
        this.target = null;

        target.topBar = null;
        target.seiCompanyName = null;
        target.seiName = null;
        target.seiPhone = null;
        target.seiAddress = null;
        target.seiRemark = null;
        target.seiInitDebt = null;
        target.seiInitBalance = null;
        target.tvArea = null;
        target.tvDelete = null;

        // Removing the listeners releases the anonymous classes that hold the activity.
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewArea.setOnClickListener(null);
        viewArea = null;
    }
}
