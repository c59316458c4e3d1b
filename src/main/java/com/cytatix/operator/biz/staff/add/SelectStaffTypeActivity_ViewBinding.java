/*
 * Looks up the action bar, five images and five row layouts of SelectStaffTypeActivity under the
 * given root. Each row gets a debouncing listener and no image gets one, so clicks reach onClick
 * only through the rows. The rows are kept in private fields because unbind() needs them to remove
 * the listeners after nulling the activity's fields.
 */
package com.cytatix.operator.biz.staff.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds the five type rows of SelectStaffTypeActivity and their images. All five rows send clicks
 * to onClick(View), which must tell them apart by ID.
 */
public class SelectStaffTypeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); the check there relies on it.
     */
    private SelectStaffTypeActivity target;

    /**
     * Each of these five fields holds a row with a listener. A new clickable row needs a field
     * here and a matching pair of lines in unbind().
     */
    private View llWareHouseView;
    private View llBossView;
    private View llMangerView;
    private View llEmployeeView;
    private View llDisableView;

    public SelectStaffTypeActivity_ViewBinding(SelectStaffTypeActivity target, View source) {
        this.target = target;

        // The ID here is R.id.simpleTextActionBar, not simple_text_actionBar as in
        // AddStaffActivity's binding, so the two layouts use different IDs for their action bars.
        target.simpleTextActionBar= Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
        target.ivBoss= Utils.findRequiredViewAsType(source, R.id.iv_boss, "field 'ivBoss'", ImageView.class);
        target.ivManger= Utils.findRequiredViewAsType(source, R.id.iv_manger, "field 'ivManger'", ImageView.class);
        target.ivEmployee= Utils.findRequiredViewAsType(source, R.id.iv_employee, "field 'ivEmployee'", ImageView.class);
        // ivWareHouse is found under iv_warehouse. Each image lookup throws if the ID is missing
        // or the view is not an ImageView.
        target.ivWareHouse= Utils.findRequiredViewAsType(source, R.id.iv_warehouse, "field 'ivWareHouse'", ImageView.class);
        target.ivDisable= Utils.findRequiredViewAsType(source, R.id.iv_disable, "field 'ivDisable'", ImageView.class);
        View view;
        // Only the warehouse row is also kept as a field on the activity. The other rows are
        // reached only through onClick and the private fields. Each listener captures the
        // activity, so unbind() must clear it.
        view = Utils.findRequiredView(source, R.id.ll_warehouse, "field 'llWareHouse' and method 'onClick'");
        target.llWareHouse = Utils.castView(view, R.id.ll_warehouse, "field 'llWareHouse'", LinearLayout.class);
        llWareHouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the clicked row, so onClick sees the ll_warehouse ID here.
                target.onClick(v);
            }
        });
        // ll_boss has no field on the activity, so a missing ID reports only the method name
        // onClick.
        view = Utils.findRequiredView(source, R.id.ll_boss, "method 'onClick'");
        llBossView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_manger, "method 'onClick'");
        llMangerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_employee, "method 'onClick'");
        llEmployeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_disable, "method 'onClick'");
        llDisableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * May run only once. Afterwards the activity's fields are null, and no row calls onClick
     * through this binding.
     */
    @Override
    public void unbind() {
        SelectStaffTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeat call throws at the check above.
        this.target = null;

        target.simpleTextActionBar = null;
        target.ivBoss = null;
        target.ivManger = null;
        target.ivEmployee = null;
        target.ivWareHouse = null;
        target.ivDisable = null;
        target.llWareHouse = null;

        // The listeners captured the constructor's target parameter, not this field, so only
        // removing them releases the activity from the rows.
        llWareHouseView.setOnClickListener(null);
        llWareHouseView = null;
        llBossView.setOnClickListener(null);
        llBossView = null;
        llMangerView.setOnClickListener(null);
        llMangerView = null;
        llEmployeeView.setOnClickListener(null);
        llEmployeeView = null;
        llDisableView.setOnClickListener(null);
        llDisableView = null;
    }
}
