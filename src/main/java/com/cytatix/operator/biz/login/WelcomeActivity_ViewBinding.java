/*
 * Stores the welcome screen's staff avatar and greeting text in the activity's fields, and clears
 * them on unbind.
 */
package com.cytatix.operator.biz.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        // The view at iv_staff_logo must be a RoundedImageView, or binding throws
        // IllegalStateException quoting the field.
        target.ivStaffLogo = Utils.findRequiredViewAsType(source, R.id.iv_staff_logo, "field 'ivStaffLogo'", RoundedImageView.class);
        target.tvStaffWelcome = Utils.findRequiredViewAsType(source, R.id.tv_staff_welcome, "field 'tvStaffWelcome'", TextView.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStaffLogo = null;
        target.tvStaffWelcome = null;
    }
}
