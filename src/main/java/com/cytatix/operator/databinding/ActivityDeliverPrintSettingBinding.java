/*
 * Binds the activity_deliver_print_setting layout: three SettingJumpItem rows and a
 * SimpleActionBar under a LinearLayout root. Callers get an instance from inflate, which builds
 * the views and calls bind, or by calling bind on a tree they already hold. Either way all four
 * children must be present, or a NullPointerException naming the first missing id is thrown.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityDeliverPrintSettingBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's outermost view must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three rl fields are SettingJumpItem instances; the layout must declare that class for
     * their ids or bind fails on assignment.
     */
    @NonNull
    public final SettingJumpItem rlPrinter;

    @NonNull
    public final SettingJumpItem rlTemplate;

    @NonNull
    public final SettingJumpItem rlType;

    @NonNull
    public final SimpleActionBar simpleTextActionBar;

    /**
     * Only bind calls this, after every lookup succeeded.
     */
    private ActivityDeliverPrintSettingBinding(@NonNull LinearLayout rootView,
            @NonNull SettingJumpItem rlPrinter, @NonNull SettingJumpItem rlTemplate,
            @NonNull SettingJumpItem rlType, @NonNull SimpleActionBar simpleTextActionBar) {
        this.rootView = rootView;
        this.rlPrinter = rlPrinter;
        this.rlTemplate = rlTemplate;
        this.rlType = rlType;
        this.simpleTextActionBar = simpleTextActionBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeliverPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a root with no parent; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeliverPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the parent only supplies layout params, and attaching
        // is left to the check below.
        View root = inflater.inflate(R.layout.activity_deliver_print_setting, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeliverPrintSettingBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Checks run in the order rl_printer, rl_template, rl_type, simpleTextActionBar; the
            // first null decides which id the error reports.
            id = R.id.rl_printer;
            SettingJumpItem rlPrinter = ViewBindings.findChildViewById(rootView, id);
            if (rlPrinter == null) {
                break missingId;
            }

            id = R.id.rl_template;
            SettingJumpItem rlTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rlTemplate == null) {
                break missingId;
            }

            id = R.id.rl_type;
            SettingJumpItem rlType = ViewBindings.findChildViewById(rootView, id);
            if (rlType == null) {
                break missingId;
            }

            id = R.id.simpleTextActionBar;
            SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
            if (simpleTextActionBar == null) {
                break missingId;
            }

            return new ActivityDeliverPrintSettingBinding((LinearLayout) rootView, rlPrinter,
                    rlTemplate, rlType, simpleTextActionBar);
        }
        // The message carries the full resource name of that id, in its package:id/rl_type form
        // when rl_type alone is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
