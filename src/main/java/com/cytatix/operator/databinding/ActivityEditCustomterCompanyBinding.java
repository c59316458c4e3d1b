/*
 * Gathers the 14 required views of activity_edit_customter_company into final fields behind a
 * LinearLayout root. inflate builds the tree detached, adds it to a parent on request, and passes
 * the root to bind. bind looks up each id in the constructor's order and either builds the binding
 * or throws with the resource name of the first missing id. There is no nested layout binding
 * here, and setAdmin and setName are MultiLineEditTextView rather than SettingEditItem.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_edit_customter_company; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityEditCustomterCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlMustPay;

  @NonNull
  public final SwitchCompat scCloudOpen;

  @NonNull
  public final SwitchCompat scMustPay;

  @NonNull
  public final SettingEditItem seiAddress;

  @NonNull
  public final SettingEditItem seiPhone;

  /**
   * setAdmin and setName are MultiLineEditTextView, not SettingEditItem. The layout's views under
   * set_admin and set_name must be that class, or bind fails on the cast.
   */
  @NonNull
  public final MultiLineEditTextView setAdmin;

  @NonNull
  public final MultiLineEditTextView setName;

  @NonNull
  public final SettingJumpItem sjiCloudOrderAddress;

  @NonNull
  public final SettingJumpItem sjiDefaultPrice;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDelete;

  /**
   * Called only from bind once all 14 lookups succeed, with arguments in this parameter order.
   */
  private ActivityEditCustomterCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout rlArea,
      @NonNull RelativeLayout rlMustPay, @NonNull SwitchCompat scCloudOpen,
      @NonNull SwitchCompat scMustPay, @NonNull SettingEditItem seiAddress,
      @NonNull SettingEditItem seiPhone, @NonNull MultiLineEditTextView setAdmin,
      @NonNull MultiLineEditTextView setName, @NonNull SettingJumpItem sjiCloudOrderAddress,
      @NonNull SettingJumpItem sjiDefaultPrice, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvArea, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rlArea = rlArea;
    this.rlMustPay = rlMustPay;
    this.scCloudOpen = scCloudOpen;
    this.scMustPay = scMustPay;
    this.seiAddress = seiAddress;
    this.seiPhone = seiPhone;
    this.setAdmin = setAdmin;
    this.setName = setName;
    this.sjiCloudOrderAddress = sjiCloudOrderAddress;
    this.sjiDefaultPrice = sjiDefaultPrice;
    this.topBar = topBar;
    this.tvArea = tvArea;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCustomterCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCustomterCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, which keeps the returned view the layout's root; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_edit_customter_company, parent, false);
    // Attaching with a null parent would call addView on null, so passing true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Matches ids only among descendants of rootView, in the order below, and casts rootView to
   * LinearLayout last.
   */
  @NonNull
  public static ActivityEditCustomterCompanyBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Any null lookup breaks out here, leaving id set to the failed one for the message.
    missingId: {
      id = R.id.iv_delete;
      // A view found with the id but of another class fails the cast at this assignment instead of
      // breaking out.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_must_pay;
      RelativeLayout rlMustPay = ViewBindings.findChildViewById(rootView, id);
      if (rlMustPay == null) {
        break missingId;
      }

      id = R.id.sc_cloud_open;
      SwitchCompat scCloudOpen = ViewBindings.findChildViewById(rootView, id);
      if (scCloudOpen == null) {
        break missingId;
      }

      id = R.id.sc_must_pay;
      SwitchCompat scMustPay = ViewBindings.findChildViewById(rootView, id);
      if (scMustPay == null) {
        break missingId;
      }

      id = R.id.sei_address;
      SettingEditItem seiAddress = ViewBindings.findChildViewById(rootView, id);
      if (seiAddress == null) {
        break missingId;
      }

      id = R.id.sei_phone;
      SettingEditItem seiPhone = ViewBindings.findChildViewById(rootView, id);
      if (seiPhone == null) {
        break missingId;
      }

      id = R.id.set_admin;
      MultiLineEditTextView setAdmin = ViewBindings.findChildViewById(rootView, id);
      if (setAdmin == null) {
        break missingId;
      }

      id = R.id.set_name;
      MultiLineEditTextView setName = ViewBindings.findChildViewById(rootView, id);
      if (setName == null) {
        break missingId;
      }

      id = R.id.sji_cloud_order_address;
      SettingJumpItem sjiCloudOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudOrderAddress == null) {
        break missingId;
      }

      id = R.id.sji_default_price;
      SettingJumpItem sjiDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiDefaultPrice == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only when all 14 views are found; a root that is not a LinearLayout then fails
      // this cast.
      return new ActivityEditCustomterCompanyBinding((LinearLayout) rootView, ivDelete, rlArea,
          rlMustPay, scCloudOpen, scMustPay, seiAddress, seiPhone, setAdmin, setName,
          sjiCloudOrderAddress, sjiDefaultPrice, topBar, tvArea, tvDelete);
    }
    // For example, with rl_area absent the name ends in id/rl_area even if later views are also
    // absent, since lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned, so every public field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
