/*
 * Binds the activity_deliver_print_template layout: a ConstraintLayout root over a RecyclerView, a
 * bottom LinearLayout, a SimpleActionBar and a TextView. The inflate overloads build the tree and
 * defer to bind, which resolves the four children by id one after another. It either returns a
 * binding with every field non-null or throws naming the first absent id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityDeliverPrintTemplateBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout; any other top-level type fails there with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final SimpleActionBar topBar;

    @NonNull
    public final TextView tvContactCustomerService;

    /**
     * Private so that every instance passes through the null checks in bind.
     */
    private ActivityDeliverPrintTemplateBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView listView, @NonNull LinearLayout llBottom,
            @NonNull SimpleActionBar topBar, @NonNull TextView tvContactCustomerService) {
        this.rootView = rootView;
        this.listView = listView;
        this.llBottom = llBottom;
        this.topBar = topBar;
        this.tvContactCustomerService = tvContactCustomerService;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeliverPrintTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root; attach getRoot() manually when needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeliverPrintTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Handing the parent to the inflater without attaching gives the root the parent's layout
        // params without adding it yet.
        View root = inflater.inflate(R.layout.activity_deliver_print_template, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeliverPrintTemplateBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Checked in the order list_view, ll_bottom, top_bar, tv_contact_customer_service; id
            // is reassigned before each lookup, so it always names the one being checked.
            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.top_bar;
            SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_contact_customer_service;
            TextView tvContactCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (tvContactCustomerService == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point, so the constructor receives no nulls.
            return new ActivityDeliverPrintTemplateBinding((ConstraintLayout) rootView, listView,
                    llBottom, topBar, tvContactCustomerService);
        }
        // Resolves the failed id to its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
