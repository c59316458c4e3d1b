/*
 * Binds the login choice screen's version label and server-switch view into the activity's fields.
 * It also sends clicks on the two login options to onViewCLick, which has to branch on the clicked
 * view's id. unbind clears the fields and detaches both listeners.
 */
package com.cytatix.operator.biz.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class ChooseLoginActivity_ViewBinding implements Unbinder {
    private ChooseLoginActivity target;

    private View tvWeChatView;
    private View tvPhoneOrEmailLoginView;

    public ChooseLoginActivity_ViewBinding(final ChooseLoginActivity target, View source) {
        this.target = target;

        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
        // Stored as an untyped View, so no cast check runs on whatever sits at this id.
        target.tvSwitchServer = Utils.findRequiredView(source, R.id.tv_switch_server, "field 'tvSwitchServer'");
        View view;
        // The two login options get a listener but no activity field, so only this binding holds
        // their references.
        view = Utils.findRequiredView(source, R.id.tv_we_chat, "method 'onViewCLick'");
        tvWeChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewCLick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_or_email_login, "method 'onViewCLick'");
        tvPhoneOrEmailLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewCLick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVersionName = null;
        target.tvSwitchServer = null;

        // Without detaching these, the anonymous listeners would keep the activity reachable from
        // the views after unbind.
        tvWeChatView.setOnClickListener(null);
        tvWeChatView = null;
        tvPhoneOrEmailLoginView.setOnClickListener(null);
        tvPhoneOrEmailLoginView = null;
    }
}
