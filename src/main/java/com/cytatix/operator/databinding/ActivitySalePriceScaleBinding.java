/*
 * Inflates the activity_sale_price_scale layout, or wraps an already inflated one, and collects
 * eight required descendant views into public final fields. These include a SwitchCompat, a
 * RecyclerView, a SettingJumpItem and a SimpleActionBar. Both inflate overloads funnel into bind.
 * bind looks the ids up in a fixed order, throws a NullPointerException naming the first one not
 * found, and calls the private constructor only when all eight are present.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_sale_price_scale; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySalePriceScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final ImageView ivPrecisionArrow;

  @NonNull
  public final ImageView ivPriceAutoUpdateQuestion;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SettingJumpItem sjSelectBasePrice;

  @NonNull
  public final SwitchCompat switchPriceAutoUpdate;

  @NonNull
  public final TextView tvPrecision;

  /**
   * Private, so bind is the sole source of instances. Three parameters are ImageViews, so their
   * order must match the call in bind; a swap still compiles and binds the wrong images.
   */
  private ActivitySalePriceScaleBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull ImageView ivPrecisionArrow,
      @NonNull ImageView ivPriceAutoUpdateQuestion, @NonNull ImageView ivQuestion,
      @NonNull RecyclerView recyclerView, @NonNull SettingJumpItem sjSelectBasePrice,
      @NonNull SwitchCompat switchPriceAutoUpdate, @NonNull TextView tvPrecision) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivPrecisionArrow = ivPrecisionArrow;
    this.ivPriceAutoUpdateQuestion = ivPriceAutoUpdateQuestion;
    this.ivQuestion = ivQuestion;
    this.recyclerView = recyclerView;
    this.sjSelectBasePrice = sjSelectBasePrice;
    this.switchPriceAutoUpdate = switchPriceAutoUpdate;
    this.tvPrecision = tvPrecision;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalePriceScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalePriceScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself rather than parent, which
    // bind needs. Attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.activity_sale_price_scale, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalePriceScaleBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // action_bar is first in the sequence, so its absence is reported even if later views are
      // missing too.
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.iv_precision_arrow;
      ImageView ivPrecisionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPrecisionArrow == null) {
        break missingId;
      }

      id = R.id.iv_price_auto_update_question;
      ImageView ivPriceAutoUpdateQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceAutoUpdateQuestion == null) {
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

      id = R.id.sj_select_base_price;
      SettingJumpItem sjSelectBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (sjSelectBasePrice == null) {
        break missingId;
      }

      id = R.id.switch_price_auto_update;
      // A view under this id that is not a SwitchCompat fails the typed assignment with
      // ClassCastException instead of the missing-view error.
      SwitchCompat switchPriceAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (switchPriceAutoUpdate == null) {
        break missingId;
      }

      id = R.id.tv_precision;
      // Last lookup. Example: if only tv_precision is missing, seven lookups succeed and the error
      // names tv_precision.
      TextView tvPrecision = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecision == null) {
        break missingId;
      }

      // Argument order follows the constructor. The LinearLayout cast runs only once all eight
      // lookups succeed.
      return new ActivitySalePriceScaleBinding((LinearLayout) rootView, actionBar, ivPrecisionArrow,
          ivPriceAutoUpdateQuestion, ivQuestion, recyclerView, sjSelectBasePrice,
          switchPriceAutoUpdate, tvPrecision);
    }
    // getResourceName turns the last id tried, which is the first one missing, into
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
