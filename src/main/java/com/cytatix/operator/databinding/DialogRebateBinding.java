/*
 * Holds direct references to the views of the rebate dialog layout: two guidelines, a cancel icon,
 * a divider view and twenty-three text views, plus the root ConstraintLayout. Both inflate
 * overloads end in bind. bind looks up all twenty-seven children by ID, in the same order as the
 * field declarations, and either builds an instance or throws naming the first missing ID. The
 * instance holds no other state and does no work on the views. Setting text or visibility is left
 * to whichever caller receives the binding.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class DialogRebateBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot; bind stores the very view it was
     * given, cast to ConstraintLayout, so getRoot returns the caller's own object rather than a
     * copy or a wrapper.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The two guidelines are positioning helpers inside the ConstraintLayout rather than visible
     * content, yet bind still requires them, so removing either one from the layout makes bind
     * throw.
     */
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final ImageView ivCancel;

    /**
     * This and the text view fields below are plain final references set once by the constructor;
     * nothing in this type reads or writes their text, so their content comes from the layout or
     * from the caller.
     */
    @NonNull
    public final TextView tvExample;

    @NonNull
    public final TextView tvExample1;

    @NonNull
    public final TextView tvExample2;

    @NonNull
    public final TextView tvExample3;

    @NonNull
    public final TextView tvExample4;

    @NonNull
    public final TextView tvExampleParagraph1;

    @NonNull
    public final TextView tvExampleParagraph2;

    @NonNull
    public final TextView tvExampleParagraph3;

    @NonNull
    public final TextView tvExampleParagraph4;

    @NonNull
    public final TextView tvFormula;

    @NonNull
    public final TextView tvFormula1;

    @NonNull
    public final TextView tvFormula2;

    @NonNull
    public final TextView tvFormulaParagraph1;

    @NonNull
    public final TextView tvFormulaParagraph2;

    @NonNull
    public final TextView tvGrant1;

    @NonNull
    public final TextView tvGrantParagraph1;

    @NonNull
    public final TextView tvQualificationParagraph1;

    @NonNull
    public final TextView tvRebateGrant;

    @NonNull
    public final TextView tvRebateQualification;

    @NonNull
    public final TextView tvStoreCode;

    @NonNull
    public final TextView tvStoreCode1;

    @NonNull
    public final TextView tvStoreCodeParagraph1;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    /**
     * Private, so bind is the only way to create an instance. The argument order must match the
     * call in bind exactly. Since most arguments share the TextView type, swapping two of them
     * would still compile but would put the wrong view in a field.
     */
    private DialogRebateBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight,
            @NonNull ImageView ivCancel,
            @NonNull TextView tvExample,
            @NonNull TextView tvExample1,
            @NonNull TextView tvExample2,
            @NonNull TextView tvExample3,
            @NonNull TextView tvExample4,
            @NonNull TextView tvExampleParagraph1,
            @NonNull TextView tvExampleParagraph2,
            @NonNull TextView tvExampleParagraph3,
            @NonNull TextView tvExampleParagraph4,
            @NonNull TextView tvFormula,
            @NonNull TextView tvFormula1,
            @NonNull TextView tvFormula2,
            @NonNull TextView tvFormulaParagraph1,
            @NonNull TextView tvFormulaParagraph2,
            @NonNull TextView tvGrant1,
            @NonNull TextView tvGrantParagraph1,
            @NonNull TextView tvQualificationParagraph1,
            @NonNull TextView tvRebateGrant,
            @NonNull TextView tvRebateQualification,
            @NonNull TextView tvStoreCode,
            @NonNull TextView tvStoreCode1,
            @NonNull TextView tvStoreCodeParagraph1,
            @NonNull TextView tvTitle,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivCancel = ivCancel;
        this.tvExample = tvExample;
        this.tvExample1 = tvExample1;
        this.tvExample2 = tvExample2;
        this.tvExample3 = tvExample3;
        this.tvExample4 = tvExample4;
        this.tvExampleParagraph1 = tvExampleParagraph1;
        this.tvExampleParagraph2 = tvExampleParagraph2;
        this.tvExampleParagraph3 = tvExampleParagraph3;
        this.tvExampleParagraph4 = tvExampleParagraph4;
        this.tvFormula = tvFormula;
        this.tvFormula1 = tvFormula1;
        this.tvFormula2 = tvFormula2;
        this.tvFormulaParagraph1 = tvFormulaParagraph1;
        this.tvFormulaParagraph2 = tvFormulaParagraph2;
        this.tvGrant1 = tvGrant1;
        this.tvGrantParagraph1 = tvGrantParagraph1;
        this.tvQualificationParagraph1 = tvQualificationParagraph1;
        this.tvRebateGrant = tvRebateGrant;
        this.tvRebateQualification = tvRebateQualification;
        this.tvStoreCode = tvStoreCode;
        this.tvStoreCode1 = tvStoreCode1;
        this.tvStoreCodeParagraph1 = tvStoreCodeParagraph1;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRebateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the layout params declared on the layout's
        // root, so they take effect only once the root is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRebateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with attachToRoot false, because LayoutInflater would otherwise return
        // the parent instead of the new root and bind would search the wrong tree. The parent is
        // still passed so the root receives layout params suited to it.
        View root = inflater.inflate(R.layout.dialog_rebate, parent, false);
        // When attachToParent is true, parent must be non-null, or addView here throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing child view throws only after the root
        // has already been attached to parent.
        return bind(root);
    }

    @NonNull
    public static DialogRebateBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so the error names the first missing view.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return, so the throw
        // below runs only when a view is missing. The label and the later String local share the
        // name missingId without conflict because Java keeps labels and variables in separate
        // namespaces.
        missingId: {
            // Lookups run in field declaration order, which fixes which ID the error reports: with
            // guideline_left and view_line both absent, the break happens at this first step and
            // the message names guideline_left.
            id = R.id.guideline_left;
            // findChildViewById searches the views below rootView, not rootView itself, so a root
            // carrying one of these IDs does not satisfy the lookup.
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guideline_right;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            // iv_cancel and tv_title use the same ID names as in the multi-price dialog binding.
            // Each bind searches only within the rootView it is given, so the shared names never
            // mix the two dialogs' views.
            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.tv_example;
            TextView tvExample = ViewBindings.findChildViewById(rootView, id);
            if (tvExample == null) {
                break missingId;
            }

            id = R.id.tv_example1;
            TextView tvExample1 = ViewBindings.findChildViewById(rootView, id);
            if (tvExample1 == null) {
                break missingId;
            }

            id = R.id.tv_example2;
            TextView tvExample2 = ViewBindings.findChildViewById(rootView, id);
            if (tvExample2 == null) {
                break missingId;
            }

            id = R.id.tv_example3;
            TextView tvExample3 = ViewBindings.findChildViewById(rootView, id);
            if (tvExample3 == null) {
                break missingId;
            }

            id = R.id.tv_example4;
            TextView tvExample4 = ViewBindings.findChildViewById(rootView, id);
            if (tvExample4 == null) {
                break missingId;
            }

            id = R.id.tv_example_paragraph1;
            TextView tvExampleParagraph1 = ViewBindings.findChildViewById(rootView, id);
            if (tvExampleParagraph1 == null) {
                break missingId;
            }

            id = R.id.tv_example_paragraph2;
            TextView tvExampleParagraph2 = ViewBindings.findChildViewById(rootView, id);
            if (tvExampleParagraph2 == null) {
                break missingId;
            }

            id = R.id.tv_example_paragraph3;
            TextView tvExampleParagraph3 = ViewBindings.findChildViewById(rootView, id);
            if (tvExampleParagraph3 == null) {
                break missingId;
            }

            id = R.id.tv_example_paragraph4;
            TextView tvExampleParagraph4 = ViewBindings.findChildViewById(rootView, id);
            if (tvExampleParagraph4 == null) {
                break missingId;
            }

            // The three formula views and their two paragraphs are looked up just like the example
            // views above; every one is required, and none is optional, so a layout variant
            // lacking any of them cannot be bound.
            id = R.id.tv_formula;
            TextView tvFormula = ViewBindings.findChildViewById(rootView, id);
            if (tvFormula == null) {
                break missingId;
            }

            id = R.id.tv_formula1;
            TextView tvFormula1 = ViewBindings.findChildViewById(rootView, id);
            if (tvFormula1 == null) {
                break missingId;
            }

            id = R.id.tv_formula2;
            TextView tvFormula2 = ViewBindings.findChildViewById(rootView, id);
            if (tvFormula2 == null) {
                break missingId;
            }

            id = R.id.tv_formula_paragraph1;
            TextView tvFormulaParagraph1 = ViewBindings.findChildViewById(rootView, id);
            if (tvFormulaParagraph1 == null) {
                break missingId;
            }

            id = R.id.tv_formula_paragraph2;
            TextView tvFormulaParagraph2 = ViewBindings.findChildViewById(rootView, id);
            if (tvFormulaParagraph2 == null) {
                break missingId;
            }

            id = R.id.tv_grant1;
            TextView tvGrant1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGrant1 == null) {
                break missingId;
            }

            id = R.id.tv_grant_paragraph1;
            TextView tvGrantParagraph1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGrantParagraph1 == null) {
                break missingId;
            }

            id = R.id.tv_qualification_paragraph1;
            TextView tvQualificationParagraph1 = ViewBindings.findChildViewById(rootView, id);
            if (tvQualificationParagraph1 == null) {
                break missingId;
            }

            id = R.id.tv_rebate_grant;
            TextView tvRebateGrant = ViewBindings.findChildViewById(rootView, id);
            if (tvRebateGrant == null) {
                break missingId;
            }

            id = R.id.tv_rebate_qualification;
            TextView tvRebateQualification = ViewBindings.findChildViewById(rootView, id);
            if (tvRebateQualification == null) {
                break missingId;
            }

            id = R.id.tv_store_code;
            TextView tvStoreCode = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreCode == null) {
                break missingId;
            }

            id = R.id.tv_store_code1;
            TextView tvStoreCode1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreCode1 == null) {
                break missingId;
            }

            id = R.id.tv_store_code_paragraph1;
            TextView tvStoreCodeParagraph1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreCodeParagraph1 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all twenty-seven lookups succeeded. The cast assumes the root is a
            // ConstraintLayout; any other root type throws ClassCastException here even though
            // every child was found.
            return new DialogRebateBinding((ConstraintLayout) rootView, guidelineLeft,
                    guidelineRight, ivCancel, tvExample, tvExample1, tvExample2, tvExample3,
                    tvExample4, tvExampleParagraph1, tvExampleParagraph2, tvExampleParagraph3,
                    tvExampleParagraph4, tvFormula, tvFormula1, tvFormula2, tvFormulaParagraph1,
                    tvFormulaParagraph2, tvGrant1, tvGrantParagraph1, tvQualificationParagraph1,
                    tvRebateGrant, tvRebateQualification, tvStoreCode, tvStoreCode1,
                    tvStoreCodeParagraph1, tvTitle, viewLine);
        }
        // getResourceName turns the numeric ID into its package:type/name form so the log shows
        // which layout entry is absent. It throws Resources.NotFoundException if the ID is unknown
        // to the view's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
