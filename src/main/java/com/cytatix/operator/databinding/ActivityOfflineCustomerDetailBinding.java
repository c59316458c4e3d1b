/*
 * Inflates or wraps the offline customer detail layout and exposes sixteen of its child views as
 * typed, final fields. inflate produces the tree with attachToRoot false and hands its root to
 * bind. bind fetches each id in field order and leaves the labeled block on the first null.
 * Otherwise it builds the binding around the root cast to LinearLayout. The constructor is private
 * and only bind calls it, so no instance can exist with a missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;

/**
 * Binds activity_offline_customer_detail; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityOfflineCustomerDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout; it is the tree bind searched, not one of the sixteen
   * looked-up views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloudChecked;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llCustomerDetail;

  @NonNull
  public final LinearLayout llHandlerPerson;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llVisitNum;

  /**
   * Its id uses the sji_ prefix rather than sj_ as in the other bindings here, so the lookup uses
   * sji_default_price.
   */
  @NonNull
  public final SettingJumpItem sjiDefaultPrice;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefaultCustomer;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvVisitNum;

  /**
   * Arguments arrive from bind in field order. Seven are TextViews and six are LinearLayouts, so
   * keeping this order is all that puts each view on its own field.
   */
  private ActivityOfflineCustomerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloudChecked, @NonNull ImageView ivUserHead,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llCustomerDetail,
      @NonNull LinearLayout llHandlerPerson, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llUserInfo, @NonNull LinearLayout llVisitNum,
      @NonNull SettingJumpItem sjiDefaultPrice, @NonNull TextView tvAddress,
      @NonNull TextView tvDefaultCustomer, @NonNull TextView tvHandlerPerson,
      @NonNull TextView tvRemark, @NonNull TextView tvUserName, @NonNull TextView tvUserPhone,
      @NonNull TextView tvVisitNum) {
    this.rootView = rootView;
    this.ivCloudChecked = ivCloudChecked;
    this.ivUserHead = ivUserHead;
    this.llCustomer = llCustomer;
    this.llCustomerDetail = llCustomerDetail;
    this.llHandlerPerson = llHandlerPerson;
    this.llRemark = llRemark;
    this.llUserInfo = llUserInfo;
    this.llVisitNum = llVisitNum;
    this.sjiDefaultPrice = sjiDefaultPrice;
    this.tvAddress = tvAddress;
    this.tvDefaultCustomer = tvDefaultCustomer;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvRemark = tvRemark;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvVisitNum = tvVisitNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, which bind searches and
    // then casts.
    View root = inflater.inflate(R.layout.activity_offline_customer_detail, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineCustomerDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_cloud_checked;
      // The assignment casts the generic result to ImageView, so a different class under
      // iv_cloud_checked throws ClassCastException rather than reaching the break.
      ImageView ivCloudChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudChecked == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      // ll_customer and ll_customer_detail are distinct ids, and each is looked up and required on
      // its own.
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_customer_detail;
      LinearLayout llCustomerDetail = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerDetail == null) {
        break missingId;
      }

      id = R.id.ll_handler_person;
      LinearLayout llHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_visit_num;
      LinearLayout llVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (llVisitNum == null) {
        break missingId;
      }

      id = R.id.sji_default_price;
      // A view of another class under sji_default_price fails the cast to SettingJumpItem with
      // ClassCastException.
      SettingJumpItem sjiDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiDefaultPrice == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_default_customer;
      TextView tvDefaultCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultCustomer == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_visit_num;
      TextView tvVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNum == null) {
        break missingId;
      }

      // The root cast is the last check; a root that is not a LinearLayout throws
      // ClassCastException even after all sixteen views were found.
      return new ActivityOfflineCustomerDetailBinding((LinearLayout) rootView, ivCloudChecked,
          ivUserHead, llCustomer, llCustomerDetail, llHandlerPerson, llRemark, llUserInfo,
          llVisitNum, sjiDefaultPrice, tvAddress, tvDefaultCustomer, tvHandlerPerson, tvRemark,
          tvUserName, tvUserPhone, tvVisitNum);
    }
    // If tv_user_phone and tv_visit_num are both absent, the scan stops at tv_user_phone, so that
    // is the name reported, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
