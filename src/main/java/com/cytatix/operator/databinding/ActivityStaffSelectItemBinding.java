/*
 * Gives typed, final references to the views of the staff select item layout. These are mostly
 * ImageView and LinearLayout fields that share a suffix, plus the project's SimpleActionBar.
 * Either inflate overload produces the tree and passes its root to bind. bind resolves each id in
 * a fixed order and throws on the first absent one; only when all are present does it cast the
 * root and call the private constructor. Nothing is stored beyond these view references.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_staff_select_item; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityStaffSelectItemBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; all other fields are found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each image field is a separate lookup from the LinearLayout with the same suffix, so the
   * binding does not relate the two; any link between them is up to the layout and the caller.
   */
  @NonNull
  public final ImageView ivBoss;

  @NonNull
  public final ImageView ivDeliveryman;

  @NonNull
  public final ImageView ivDisable;

  @NonNull
  public final ImageView ivEmployee;

  @NonNull
  public final ImageView ivManger;

  @NonNull
  public final ImageView ivWarehouse;

  @NonNull
  public final LinearLayout llBoss;

  @NonNull
  public final LinearLayout llDeliveryman;

  @NonNull
  public final LinearLayout llDisable;

  @NonNull
  public final LinearLayout llEmployee;

  @NonNull
  public final LinearLayout llManger;

  @NonNull
  public final LinearLayout llWarehouse;

  /**
   * The field name follows the id simple_text_action_bar, not its class; the lookup needs a
   * SimpleActionBar there or bind throws ClassCastException.
   */
  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  /**
   * Private so instances come only from bind, which passes views that were each checked for null.
   */
  private ActivityStaffSelectItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBoss,
      @NonNull ImageView ivDeliveryman, @NonNull ImageView ivDisable, @NonNull ImageView ivEmployee,
      @NonNull ImageView ivManger, @NonNull ImageView ivWarehouse, @NonNull LinearLayout llBoss,
      @NonNull LinearLayout llDeliveryman, @NonNull LinearLayout llDisable,
      @NonNull LinearLayout llEmployee, @NonNull LinearLayout llManger,
      @NonNull LinearLayout llWarehouse, @NonNull SimpleActionBar simpleTextActionBar) {
    this.rootView = rootView;
    this.ivBoss = ivBoss;
    this.ivDeliveryman = ivDeliveryman;
    this.ivDisable = ivDisable;
    this.ivEmployee = ivEmployee;
    this.ivManger = ivManger;
    this.ivWarehouse = ivWarehouse;
    this.llBoss = llBoss;
    this.llDeliveryman = llDeliveryman;
    this.llDisable = llDisable;
    this.llEmployee = llEmployee;
    this.llManger = llManger;
    this.llWarehouse = llWarehouse;
    this.simpleTextActionBar = simpleTextActionBar;
  }

  /**
   * Always returns the same LinearLayout set at construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the caller to place the returned root.
   */
  @NonNull
  public static ActivityStaffSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent makes the addView call throw NullPointerException.
   */
  @NonNull
  public static ActivityStaffSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the new root, not parent, so bind receives
    // the right view.
    View root = inflater.inflate(R.layout.activity_staff_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after an attach, the root stays added to parent.
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched, so an id on rootView itself counts as missing.
   */
  @NonNull
  public static ActivityStaffSelectItemBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Image views are checked before the containers, and that order decides which id the
      // exception names; for example, if iv_boss and ll_boss are both absent, the message names
      // iv_boss.
      id = R.id.iv_boss;
      ImageView ivBoss = ViewBindings.findChildViewById(rootView, id);
      if (ivBoss == null) {
        break missingId;
      }

      id = R.id.iv_deliveryman;
      ImageView ivDeliveryman = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryman == null) {
        break missingId;
      }

      id = R.id.iv_disable;
      ImageView ivDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivDisable == null) {
        break missingId;
      }

      id = R.id.iv_employee;
      ImageView ivEmployee = ViewBindings.findChildViewById(rootView, id);
      if (ivEmployee == null) {
        break missingId;
      }

      id = R.id.iv_manger;
      ImageView ivManger = ViewBindings.findChildViewById(rootView, id);
      if (ivManger == null) {
        break missingId;
      }

      id = R.id.iv_warehouse;
      ImageView ivWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (ivWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_boss;
      LinearLayout llBoss = ViewBindings.findChildViewById(rootView, id);
      if (llBoss == null) {
        break missingId;
      }

      id = R.id.ll_deliveryman;
      LinearLayout llDeliveryman = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryman == null) {
        break missingId;
      }

      id = R.id.ll_disable;
      LinearLayout llDisable = ViewBindings.findChildViewById(rootView, id);
      if (llDisable == null) {
        break missingId;
      }

      id = R.id.ll_employee;
      LinearLayout llEmployee = ViewBindings.findChildViewById(rootView, id);
      if (llEmployee == null) {
        break missingId;
      }

      id = R.id.ll_manger;
      LinearLayout llManger = ViewBindings.findChildViewById(rootView, id);
      if (llManger == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirteen child views were found.
      id = R.id.simple_text_action_bar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      // The root cast happens after every lookup, so a root of the wrong type throws
      // ClassCastException only once all children are known present.
      return new ActivityStaffSelectItemBinding((LinearLayout) rootView, ivBoss, ivDeliveryman,
          ivDisable, ivEmployee, ivManger, ivWarehouse, llBoss, llDeliveryman, llDisable,
          llEmployee, llManger, llWarehouse, simpleTextActionBar);
    }
    // id still holds the failed lookup's value here, which getResourceName turns into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
