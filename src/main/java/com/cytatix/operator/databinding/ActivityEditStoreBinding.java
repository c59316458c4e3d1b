/*
 * Wraps an inflated activity_edit_store layout, holding its root LinearLayout and eleven children:
 * an EditText, a LinearLayout, two RelativeLayouts, four TextViews, a MultiLineEditTextView, a
 * SwitchCompat and a SimpleActionBar. Both inflate methods funnel into bind. bind resolves every
 * child by id in one pass and either returns a complete binding or throws, naming the first id it
 * could not find. Because the constructor is private, a caller never holds a partly filled
 * binding.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_edit_store; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityEditStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAcronym;

  @NonNull
  public final LinearLayout llEnable;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlWarehouse;

  /**
   * Declared as TextView, so bind accepts any TextView or subclass under se_location.
   */
  @NonNull
  public final TextView seLocation;

  @NonNull
  public final MultiLineEditTextView seStoreName;

  @NonNull
  public final SwitchCompat switchCompatEnable;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvWarehouse;

  @NonNull
  public final TextView tvWarehouseTip;

  /**
   * The parameter order must match the constructor call at the end of bind, since several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityEditStoreBinding(@NonNull LinearLayout rootView, @NonNull EditText etAcronym,
      @NonNull LinearLayout llEnable, @NonNull RelativeLayout rlArea,
      @NonNull RelativeLayout rlWarehouse, @NonNull TextView seLocation,
      @NonNull MultiLineEditTextView seStoreName, @NonNull SwitchCompat switchCompatEnable,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvArea, @NonNull TextView tvWarehouse,
      @NonNull TextView tvWarehouseTip) {
    this.rootView = rootView;
    this.etAcronym = etAcronym;
    this.llEnable = llEnable;
    this.rlArea = rlArea;
    this.rlWarehouse = rlWarehouse;
    this.seLocation = seLocation;
    this.seStoreName = seStoreName;
    this.switchCompatEnable = switchCompatEnable;
    this.topBar = topBar;
    this.tvArea = tvArea;
    this.tvWarehouse = tvWarehouse;
    this.tvWarehouseTip = tvWarehouseTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment happens separately below.
    View root = inflater.inflate(R.layout.activity_edit_store, parent, false);
    if (attachToParent) {
      // Dereferences parent, so a true attachToParent with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditStoreBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Views are looked up in this order, and the first null stops the search. For example, with
      // rl_area and tv_warehouse both absent, id is R.id.rl_area at the break, so only rl_area is
      // reported.
      id = R.id.et_acronym;
      EditText etAcronym = ViewBindings.findChildViewById(rootView, id);
      if (etAcronym == null) {
        break missingId;
      }

      id = R.id.ll_enable;
      LinearLayout llEnable = ViewBindings.findChildViewById(rootView, id);
      if (llEnable == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_warehouse;
      RelativeLayout rlWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (rlWarehouse == null) {
        break missingId;
      }

      id = R.id.se_location;
      TextView seLocation = ViewBindings.findChildViewById(rootView, id);
      if (seLocation == null) {
        break missingId;
      }

      id = R.id.se_store_name;
      MultiLineEditTextView seStoreName = ViewBindings.findChildViewById(rootView, id);
      if (seStoreName == null) {
        break missingId;
      }

      id = R.id.switch_compat_enable;
      // The view under this id must be a SwitchCompat or a subclass of it.
      SwitchCompat switchCompatEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatEnable == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // R.id.top_bar is the same id the stock binding uses; each lookup runs only under its own
      // rootView.
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_tip;
      TextView tvWarehouseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivityEditStoreBinding((LinearLayout) rootView, etAcronym, llEnable, rlArea,
          rlWarehouse, seLocation, seStoreName, switchCompatEnable, topBar, tvArea, tvWarehouse,
          tvWarehouseTip);
    }
    // Resolves the last assigned id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
