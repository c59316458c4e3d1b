/*
 * Turns the unit-editing layout into an object holding eighteen required child views. Most of them
 * come in pairs whose field names end in 1 and 2, and each pair shares one view type. Inflate
 * builds the tree and passes it to bind. Bind checks each id in turn and either fills every field
 * through the private constructor or throws on the first id it cannot find. Callers then reach the
 * views through the public final fields and the root through getRoot.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_unit; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityUnitBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields ending in 1 and 2 are matched pairs of the same type, each found under its own id, so
   * the layout must define both members of every pair or bind throws.
   */
  @NonNull
  public final NumberEditTextView etConversionRelation1;

  @NonNull
  public final NumberEditTextView etConversionRelation2;

  @NonNull
  public final ImageView ivChooseAssistUnit1;

  @NonNull
  public final ImageView ivChooseAssistUnit2;

  /**
   * Shares its type with the root, but it is resolved by its own id, ll_add_new_unit, through the
   * same lookup as the other children.
   */
  @NonNull
  public final LinearLayout llAddNewUnit;

  @NonNull
  public final LinearLayout llAssistUnit1;

  @NonNull
  public final LinearLayout llAssistUnit2;

  /**
   * The androidx NestedScrollView, not the platform ScrollView; a platform ScrollView under this
   * id makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Three fields of the same MultiLineEditTextView type; only the id tells the two assist fields
   * and the base field apart.
   */
  @NonNull
  public final MultiLineEditTextView seiAssistUnit1;

  @NonNull
  public final MultiLineEditTextView seiAssistUnit2;

  @NonNull
  public final MultiLineEditTextView seiBaseUnit;

  /**
   * The same SimpleActionBar type is bound as actionBar in the transfer checkout binding; here the
   * id is top_bar.
   */
  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvConversionRelationLeft1;

  @NonNull
  public final TextView tvConversionRelationLeft2;

  @NonNull
  public final TextView tvConversionRelationRight1;

  @NonNull
  public final TextView tvConversionRelationRight2;

  @NonNull
  public final TextView tvDeleteAssistUnit1;

  @NonNull
  public final TextView tvDeleteAssistUnit2;

  /**
   * Parameter order matches the alphabetical lookup order in bind, so adding a view means keeping
   * the field list, this signature and the call in bind aligned.
   */
  private ActivityUnitBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etConversionRelation1,
      @NonNull NumberEditTextView etConversionRelation2, @NonNull ImageView ivChooseAssistUnit1,
      @NonNull ImageView ivChooseAssistUnit2, @NonNull LinearLayout llAddNewUnit,
      @NonNull LinearLayout llAssistUnit1, @NonNull LinearLayout llAssistUnit2,
      @NonNull NestedScrollView scrollView, @NonNull MultiLineEditTextView seiAssistUnit1,
      @NonNull MultiLineEditTextView seiAssistUnit2, @NonNull MultiLineEditTextView seiBaseUnit,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvConversionRelationLeft1,
      @NonNull TextView tvConversionRelationLeft2, @NonNull TextView tvConversionRelationRight1,
      @NonNull TextView tvConversionRelationRight2, @NonNull TextView tvDeleteAssistUnit1,
      @NonNull TextView tvDeleteAssistUnit2) {
    this.rootView = rootView;
    this.etConversionRelation1 = etConversionRelation1;
    this.etConversionRelation2 = etConversionRelation2;
    this.ivChooseAssistUnit1 = ivChooseAssistUnit1;
    this.ivChooseAssistUnit2 = ivChooseAssistUnit2;
    this.llAddNewUnit = llAddNewUnit;
    this.llAssistUnit1 = llAssistUnit1;
    this.llAssistUnit2 = llAssistUnit2;
    this.scrollView = scrollView;
    this.seiAssistUnit1 = seiAssistUnit1;
    this.seiAssistUnit2 = seiAssistUnit2;
    this.seiBaseUnit = seiBaseUnit;
    this.topBar = topBar;
    this.tvConversionRelationLeft1 = tvConversionRelationLeft1;
    this.tvConversionRelationLeft2 = tvConversionRelationLeft2;
    this.tvConversionRelationRight1 = tvConversionRelationRight1;
    this.tvConversionRelationRight2 = tvConversionRelationRight2;
    this.tvDeleteAssistUnit1 = tvDeleteAssistUnit1;
    this.tvDeleteAssistUnit2 = tvDeleteAssistUnit2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created detached and without parent layout
   * parameters.
   */
  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false and attaches afterwards; a true flag with a
    // null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Ids are checked alphabetically, so if sei_base_unit and tv_delete_assist_unit2 are both
    // missing, the break at sei_base_unit reports that id alone.
    missingId: {
      id = R.id.et_conversion_relation1;
      // The result type is inferred from this assignment, so a view of another class under this id
      // throws ClassCastException here, not the missing-view error.
      NumberEditTextView etConversionRelation1 = ViewBindings.findChildViewById(rootView, id);
      if (etConversionRelation1 == null) {
        break missingId;
      }

      id = R.id.et_conversion_relation2;
      NumberEditTextView etConversionRelation2 = ViewBindings.findChildViewById(rootView, id);
      if (etConversionRelation2 == null) {
        break missingId;
      }

      id = R.id.iv_choose_assist_unit1;
      ImageView ivChooseAssistUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseAssistUnit1 == null) {
        break missingId;
      }

      id = R.id.iv_choose_assist_unit2;
      ImageView ivChooseAssistUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseAssistUnit2 == null) {
        break missingId;
      }

      id = R.id.ll_add_new_unit;
      LinearLayout llAddNewUnit = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewUnit == null) {
        break missingId;
      }

      id = R.id.ll_assist_unit1;
      LinearLayout llAssistUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (llAssistUnit1 == null) {
        break missingId;
      }

      id = R.id.ll_assist_unit2;
      LinearLayout llAssistUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (llAssistUnit2 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sei_assist_unit1;
      MultiLineEditTextView seiAssistUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (seiAssistUnit1 == null) {
        break missingId;
      }

      id = R.id.sei_assist_unit2;
      MultiLineEditTextView seiAssistUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (seiAssistUnit2 == null) {
        break missingId;
      }

      id = R.id.sei_base_unit;
      MultiLineEditTextView seiBaseUnit = ViewBindings.findChildViewById(rootView, id);
      if (seiBaseUnit == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_conversion_relation_left1;
      TextView tvConversionRelationLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConversionRelationLeft1 == null) {
        break missingId;
      }

      id = R.id.tv_conversion_relation_left2;
      TextView tvConversionRelationLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConversionRelationLeft2 == null) {
        break missingId;
      }

      id = R.id.tv_conversion_relation_right1;
      TextView tvConversionRelationRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConversionRelationRight1 == null) {
        break missingId;
      }

      id = R.id.tv_conversion_relation_right2;
      TextView tvConversionRelationRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConversionRelationRight2 == null) {
        break missingId;
      }

      id = R.id.tv_delete_assist_unit1;
      TextView tvDeleteAssistUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAssistUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_delete_assist_unit2;
      TextView tvDeleteAssistUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAssistUnit2 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the root cast comes last.
      return new ActivityUnitBinding((LinearLayout) rootView, etConversionRelation1,
          etConversionRelation2, ivChooseAssistUnit1, ivChooseAssistUnit2, llAddNewUnit,
          llAssistUnit1, llAssistUnit2, scrollView, seiAssistUnit1, seiAssistUnit2, seiBaseUnit,
          topBar, tvConversionRelationLeft1, tvConversionRelationLeft2, tvConversionRelationRight1,
          tvConversionRelationRight2, tvDeleteAssistUnit1, tvDeleteAssistUnit2);
    }
    // The id still holds the value set just before the failed lookup; getResourceName expands it
    // to a name such as "<package>:id/top_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
