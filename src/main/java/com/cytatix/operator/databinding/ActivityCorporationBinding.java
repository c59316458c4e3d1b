/*
 * Gives typed, direct access to the nineteen id-bearing views of the corporation layout, so
 * callers use fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind resolves every child id in a fixed order and calls the private
 * constructor only after all of them succeed, so each public field is non-null once an instance
 * exists. A missing id makes bind throw an exception that names it, and getRoot returns the root
 * view for the caller to display or attach.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.AddImageView;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityCorporationBinding implements ViewBinding {
  /**
   * The inflated layout's root, exposed only through getRoot; it is typed RelativeLayout because
   * bind casts the given root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AddImageView addImageView;

  @NonNull
  public final MultiLineEditTextView etCorporationIntroduce;

  @NonNull
  public final EditText etCorporationName;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final ImageView ivCorporationLogo;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llCorporationLogo;

  @NonNull
  public final LinearLayout llCorporationName;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final SettingJumpItem sjArea;

  @NonNull
  public final SettingJumpItem sjiMainIndustry;

  @NonNull
  public final SettingJumpItem sjiSecondIndustry;

  @NonNull
  public final TextView tvCreateOrderNumber;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is through bind, which passes in views that all
   * passed the null checks.
   */
  private ActivityCorporationBinding(@NonNull RelativeLayout rootView,
      @NonNull AddImageView addImageView, @NonNull MultiLineEditTextView etCorporationIntroduce,
      @NonNull EditText etCorporationName, @NonNull EditText etLocation,
      @NonNull ImageView ivCorporationLogo, @NonNull View line1,
      @NonNull LinearLayout llCorporationLogo, @NonNull LinearLayout llCorporationName,
      @NonNull LinearLayout llLocation, @NonNull NestedScrollView scrollView,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull SettingJumpItem sjArea,
      @NonNull SettingJumpItem sjiMainIndustry, @NonNull SettingJumpItem sjiSecondIndustry,
      @NonNull TextView tvCreateOrderNumber, @NonNull TextView tvExpireTime,
      @NonNull TextView tvTitle, @NonNull TextView tvVersionName, @NonNull View view) {
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.etCorporationIntroduce = etCorporationIntroduce;
    this.etCorporationName = etCorporationName;
    this.etLocation = etLocation;
    this.ivCorporationLogo = ivCorporationLogo;
    this.line1 = line1;
    this.llCorporationLogo = llCorporationLogo;
    this.llCorporationName = llCorporationName;
    this.llLocation = llLocation;
    this.scrollView = scrollView;
    this.simpleTextActionBar = simpleTextActionBar;
    this.sjArea = sjArea;
    this.sjiMainIndustry = sjiMainIndustry;
    this.sjiSecondIndustry = sjiSecondIndustry;
    this.tvCreateOrderNumber = tvCreateOrderNumber;
    this.tvExpireTime = tvExpireTime;
    this.tvTitle = tvTitle;
    this.tvVersionName = tvVersionName;
    this.view = view;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater cannot turn the root's layout_ attributes into
   * LayoutParams; they apply only once the caller adds the root to a container.
   */
  @NonNull
  public static ActivityCorporationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorporationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then
    // search and cast the wrong view. Passing parent still lets the root's LayoutParams be
    // generated from it.
    View root = inflater.inflate(R.layout.activity_corporation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorporationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the failing resource id.
    // A full pass returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookup order decides what gets reported. If both et_location and tv_title are missing, the
      // error names et_location because it is checked first.
      id = R.id.add_image_view;
      AddImageView addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

      id = R.id.et_corporation_introduce;
      MultiLineEditTextView etCorporationIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (etCorporationIntroduce == null) {
        break missingId;
      }

      id = R.id.et_corporation_name;
      EditText etCorporationName = ViewBindings.findChildViewById(rootView, id);
      if (etCorporationName == null) {
        break missingId;
      }

      id = R.id.et_location;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.iv_corporation_logo;
      ImageView ivCorporationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorporationLogo == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_corporation_logo;
      LinearLayout llCorporationLogo = ViewBindings.findChildViewById(rootView, id);
      if (llCorporationLogo == null) {
        break missingId;
      }

      id = R.id.ll_corporation_name;
      LinearLayout llCorporationName = ViewBindings.findChildViewById(rootView, id);
      if (llCorporationName == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.sj_area;
      SettingJumpItem sjArea = ViewBindings.findChildViewById(rootView, id);
      if (sjArea == null) {
        break missingId;
      }

      id = R.id.sji_main_industry;
      SettingJumpItem sjiMainIndustry = ViewBindings.findChildViewById(rootView, id);
      if (sjiMainIndustry == null) {
        break missingId;
      }

      id = R.id.sji_second_industry;
      SettingJumpItem sjiSecondIndustry = ViewBindings.findChildViewById(rootView, id);
      if (sjiSecondIndustry == null) {
        break missingId;
      }

      id = R.id.tv_create_order_number;
      TextView tvCreateOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView must really be a RelativeLayout, or this cast throws ClassCastException even
      // after every child was found.
      return new ActivityCorporationBinding((RelativeLayout) rootView, addImageView,
          etCorporationIntroduce, etCorporationName, etLocation, ivCorporationLogo, line1,
          llCorporationLogo, llCorporationName, llLocation, scrollView, simpleTextActionBar, sjArea,
          sjiMainIndustry, sjiSecondIndustry, tvCreateOrderNumber, tvExpireTime, tvTitle,
          tvVersionName, view);
    }
    // Turns the numeric id into its package:id/entry form, so the message names the missing view,
    // for example ending in id/tv_title, instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
