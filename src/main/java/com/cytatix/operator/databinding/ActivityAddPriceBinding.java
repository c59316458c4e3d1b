/*
 * Gives typed access to the child views of the activity_add_price layout, whose top element is a
 * LinearLayout. Its flow is the same as the other binding: inflate builds the tree and hands the
 * root to bind. bind finds each view by id in a fixed order and builds the binding only when all
 * are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * A binding exists only after all of its fields have been checked non-null by bind.
 */
public final class ActivityAddPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOne;

  @NonNull
  public final EditText etThree;

  @NonNull
  public final EditText etTwo;

  /**
   * Typed as plain View, so any view class under line2 or line3 is accepted with no risk of a cast
   * failure.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Private, so only bind creates an instance, after its null checks.
   */
  private ActivityAddPriceBinding(@NonNull LinearLayout rootView, @NonNull EditText etOne,
      @NonNull EditText etThree, @NonNull EditText etTwo, @NonNull View line2,
      @NonNull View line3, @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull TextView tvOne,
      @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.etOne = etOne;
    this.etThree = etThree;
    this.etTwo = etTwo;
    this.line2 = line2;
    this.line3 = line3;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_* attributes are not resolved until the caller attaches
   * it.
   */
  @NonNull
  public static ActivityAddPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is returned and bound. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_add_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and each of the eleven ids below must be found beneath it.
   */
  @NonNull
  public static ActivityAddPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first one missing, breaks out with its id.
    int id;
    // id keeps the last id tried, so a break reports exactly the view that was absent.
    missingId: {
      id = R.id.et_one;
      EditText etOne = ViewBindings.findChildViewById(rootView, id);
      if (etOne == null) {
        break missingId;
      }

      id = R.id.et_three;
      EditText etThree = ViewBindings.findChildViewById(rootView, id);
      if (etThree == null) {
        break missingId;
      }

      id = R.id.et_two;
      EditText etTwo = ViewBindings.findChildViewById(rootView, id);
      if (etTwo == null) {
        break missingId;
      }

      // The order decides which id is named: if et_one through et_two exist and line2 does not,
      // the message names line2 and nothing after it is searched.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.simple_text_actionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws a ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityAddPriceBinding((LinearLayout) rootView, etOne, etThree, etTwo, line2,
          line3, llThree, llTwo, simpleTextActionBar, tvOne, tvThree, tvTwo);
    }
    // Converts the id to its full resource name, for example com.cytatix.operator:id/line2, before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
