/*
 * Binds the customer edit form's views into an EditCustomerActivity and sends taps on four of them
 * (delete, default price, handler person and area) to its onViewClick method. The constructor
 * resolves each id under source, casts it to the declared widget class and assigns the activity
 * field. Clickable views are also held privately so unbind can detach their debounced listeners.
 * unbind clears the activity fields first, then removes the listeners, and may be called only
 * once.
 */
package com.cytatix.operator.biz.customer.edit;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class EditCustomerActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a repeated call is caught.
     */
    private EditCustomerActivity target;

    /**
     * Raw references to the four clickable views. unbind uses them to remove the listeners,
     * because each listener captures the activity.
     */
    private View deleteView;
    private View defaultPriceView;
    private View handlerPersonView;
    private View areaView;

    public EditCustomerActivity_ViewBinding(EditCustomerActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        target.llCheckStatus = Utils.findRequiredViewAsType(source, R.id.ll_check_status, "field 'llCheckStatus'", LinearLayout.class);
        View view;
        // One lookup serves both the tvDelete field and the click handler. The description lists
        // both, so a missing id is reported against each.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This calls the captured constructor parameter, so the activity keeps receiving
                // clicks until unbind removes this listener.
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_default_price, "field 'sjiDefaultPrice' and method 'onViewClick'");
        target.sjiDefaultPrice = Utils.castView(view, R.id.sji_default_price, "field 'sjiDefaultPrice'", SettingJumpItem.class);
        defaultPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_handler_person, "field 'sjiHandlerPerson' and method 'onViewClick'");
        target.sjiHandlerPerson = Utils.castView(view, R.id.sji_handler_person, "field 'sjiHandlerPerson'", SettingJumpItem.class);
        handlerPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The remaining form inputs are fields only, with no click wiring. Each must exist with
        // the given class, or binding fails with an exception.
        target.scCloudOpen = Utils.findRequiredViewAsType(source, R.id.sc_cloud_open, "field 'scCloudOpen'", SwitchCompat.class);
        target.seiName = Utils.findRequiredViewAsType(source, R.id.set_name, "field 'seiName'", SettingEditItem.class);
        target.seiPhone = Utils.findRequiredViewAsType(source, R.id.sei_phone, "field 'seiPhone'", SettingEditItem.class);
        target.seiEmail = Utils.findRequiredViewAsType(source, R.id.sei_email, "field 'seiEmail'", SettingEditItem.class);
        target.seiCompanyName = Utils.findRequiredViewAsType(source, R.id.sei_company_name, "field 'seiCompanyName'", SettingEditItem.class);
        target.seiAddress = Utils.findRequiredViewAsType(source, R.id.sei_address, "field 'seiAddress'", SettingEditItem.class);
        target.seiRemark = Utils.findRequiredViewAsType(source, R.id.sei_remark, "field 'seiRemark'", SettingEditItem.class);
        target.seiInitDebt = Utils.findRequiredViewAsType(source, R.id.sei_init_debt, "field 'seiInitDebt'", SettingEditItem.class);
        target.seiInitBalance = Utils.findRequiredViewAsType(source, R.id.sei_init_balance, "field 'seiInitBalance'", SettingEditItem.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        // The area row, not the tvArea text bound above, is the view that receives taps.
        view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClick'");
        target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
        areaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The divider views are taken as plain View, so no cast or class check is done, only the
        // presence check.
        target.phoneLine = Utils.findRequiredView(source, R.id.phone_line, "field 'phoneLine'");
        target.emailLine = Utils.findRequiredView(source, R.id.email_line, "field 'emailLine'");
    }

    @Override
    public void unbind() {
        // Capturing and then clearing the field makes a second unbind fail with
        // IllegalStateException.
        EditCustomerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.llCheckStatus = null;
        target.tvDelete = null;
        target.sjiDefaultPrice = null;
        target.sjiHandlerPerson = null;
        target.scCloudOpen = null;
        target.seiName = null;
        target.seiPhone = null;
        target.seiEmail = null;
        target.seiCompanyName = null;
        target.seiAddress = null;
        target.seiRemark = null;
        target.seiInitDebt = null;
        target.seiInitBalance = null;
        target.tvArea = null;
        target.rlArea = null;
        target.phoneLine = null;
        target.emailLine = null;

        // Listener removal runs after the activity fields are nulled. It still works because the
        // private fields keep their own references to the clickable widgets.
        deleteView.setOnClickListener(null);
        deleteView = null;
        defaultPriceView.setOnClickListener(null);
        defaultPriceView = null;
        handlerPersonView.setOnClickListener(null);
        handlerPersonView = null;
        areaView.setOnClickListener(null);
        areaView = null;
    }
}
