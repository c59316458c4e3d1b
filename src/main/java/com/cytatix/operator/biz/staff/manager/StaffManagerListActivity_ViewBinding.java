/*
 * Wires the staff list screen's views into fields of StaffManagerListActivity through Butter
 * Knife. The constructor looks up eleven views by id in the given source view and assigns each to
 * the matching target field, and unbind later sets every one of those fields back to null. The
 * layout holding these ids must already be inside source when the constructor runs. Each binding
 * may be unbound only once.
 */
package com.cytatix.operator.biz.staff.manager;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class StaffManagerListActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fields; a null here marks the binding as already cleared.
     */
    private StaffManagerListActivity target;

    public StaffManagerListActivity_ViewBinding(StaffManagerListActivity target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the result to the given class. It fails
        // with the quoted field name in the message if the view is missing or of another type. A
        // failure part way through leaves the earlier fields already set.
        target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
        target.staffPb = Utils.findRequiredViewAsType(source, R.id.staff_pb, "field 'staffPb'", AVLoadingIndicatorView.class);
        target.staffRecyclerView = Utils.findRequiredViewAsType(source, R.id.staff_recycler_view, "field 'staffRecyclerView'", RecyclerView.class);
        target.tvDelStaffWarning = Utils.findRequiredViewAsType(source, R.id.tv_del_staff_warning, "field 'tvDelStaffWarning'", TextView.class);
        target.rlDelStaff = Utils.findRequiredViewAsType(source, R.id.rl_del_staff, "field 'rlDelStaff'", RelativeLayout.class);
        target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStaffRole = Utils.findRequiredViewAsType(source, R.id.tv_staff_role, "field 'tvStaffRole'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target before clearing means a second unbind call
        // hits the null check and throws rather than clearing twice.
        StaffManagerListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity must not touch these fields, since any use of them will throw
        // NullPointerException.
        target.simpleTextActionBar = null;
        target.staffPb = null;
        target.staffRecyclerView = null;
        target.tvDelStaffWarning = null;
        target.rlDelStaff = null;
        target.headImage = null;
        target.tvName = null;
        target.tvStaffRole = null;
        target.tvPhone = null;
        target.tvHint = null;
        target.tvEmpty = null;
    }
}
