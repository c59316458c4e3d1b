/*
 * Builds a typed handle onto the modify-price layout, either by inflating it or by wrapping a view
 * tree that is already inflated. Both inflate overloads end in bind, which looks up ten child
 * views by id and stops at the first one that is absent. Only when all ten are found does bind
 * call the private constructor, so an instance never holds a null view. A root that is not a
 * LinearLayout fails with ClassCastException inside bind, and that happens only after all the
 * lookups have passed.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_modify_price; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityModifyPriceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Group groupPrecision;

  @NonNull
  public final ImageView ivPrecisionArrow;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleActionBar selectBasePriceLine;

  @NonNull
  public final SettingJumpItem sjModifyPriceType;

  @NonNull
  public final SettingJumpItem sjSelectBasePrice;

  @NonNull
  public final TextView tvPrecision;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private ActivityModifyPriceBinding(@NonNull LinearLayout rootView, @NonNull Group groupPrecision,
      @NonNull ImageView ivPrecisionArrow, @NonNull ImageView ivQuestion,
      @NonNull RecyclerView recyclerView, @NonNull SimpleActionBar selectBasePriceLine,
      @NonNull SettingJumpItem sjModifyPriceType, @NonNull SettingJumpItem sjSelectBasePrice,
      @NonNull TextView tvPrecision, @NonNull TextView tvSave, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.groupPrecision = groupPrecision;
    this.ivPrecisionArrow = ivPrecisionArrow;
    this.ivQuestion = ivQuestion;
    this.recyclerView = recyclerView;
    this.selectBasePriceLine = selectBasePriceLine;
    this.sjModifyPriceType = sjModifyPriceType;
    this.sjSelectBasePrice = sjSelectBasePrice;
    this.tvPrecision = tvPrecision;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_ attributes have no container to
    // turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants attaching. A given parent still
    // supplies the root's layout params, and the attach is done separately below. This way bind
    // always receives the layout's own root and not the parent, which is what inflating with
    // attachToRoot true would return.
    View root = inflater.inflate(R.layout.activity_modify_price, parent, false);
    // attachToParent true requires a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPriceBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below and skips the
    // constructor. A successful pass returns from inside the block, so the code after it runs only
    // on failure.
    missingId: {
      id = R.id.group_precision;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id. The assignment casts the generic result to Group, so a view of another class under
      // this id throws ClassCastException instead of reaching the break.
      Group groupPrecision = ViewBindings.findChildViewById(rootView, id);
      if (groupPrecision == null) {
        break missingId;
      }

      id = R.id.iv_precision_arrow;
      ImageView ivPrecisionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPrecisionArrow == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_base_price_line;
      SimpleActionBar selectBasePriceLine = ViewBindings.findChildViewById(rootView, id);
      if (selectBasePriceLine == null) {
        break missingId;
      }

      id = R.id.sj_modify_price_type;
      SettingJumpItem sjModifyPriceType = ViewBindings.findChildViewById(rootView, id);
      if (sjModifyPriceType == null) {
        break missingId;
      }

      id = R.id.sj_select_base_price;
      SettingJumpItem sjSelectBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (sjSelectBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_precision;
      TextView tvPrecision = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecision == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Lookups run in field order, so if both iv_question and tv_save were absent, the message
      // would name iv_question, the earlier one.
      return new ActivityModifyPriceBinding((LinearLayout) rootView, groupPrecision,
          ivPrecisionArrow, ivQuestion, recyclerView, selectBasePriceLine, sjModifyPriceType,
          sjSelectBasePrice, tvPrecision, tvSave, tvTip);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so a missing
    // tv_tip gives a message ending in id/tv_tip. It throws Resources.NotFoundException if these
    // resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
