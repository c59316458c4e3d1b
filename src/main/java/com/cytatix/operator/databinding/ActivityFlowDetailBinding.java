/*
 * Holds typed references to the views of the activity_flow_detail layout so callers avoid repeated
 * findViewById lookups. Either inflate call inflates that layout and hands its root to bind. bind
 * looks up every required child by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Only when all forty-four children are found does bind
 * call the private constructor, so each public field is non-null for the binding's whole life. The
 * binding keeps no other state, and getRoot returns the root view for the caller to display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Every field is final and set once in the constructor, so a binding always points at the same
 * view instances; a freshly inflated layout needs a new binding object.
 */
public final class ActivityFlowDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that type; it is exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is filled from exactly one id lookup in bind. Adding a field means adding
   * its lookup there and a constructor parameter in the matching position.
   */
  @NonNull
  public final ImageView ivOrderArrow;

  @NonNull
  public final ImageView ivOrderArrow2;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final LinearLayout llConfirmTime;

  @NonNull
  public final LinearLayout llConfirmor;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llInvalid;

  /**
   * Typed as ConstraintLayout, unlike the other ll fields, because bind fetches ll_order_number as
   * a ConstraintLayout; a change of that view's class must be matched both here and in bind.
   */
  @NonNull
  public final ConstraintLayout llOrderNumber;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llRelevanceOrder;

  @NonNull
  public final LinearLayout llSerialNumber;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final ScrollRecyclerView rvOrderNumber;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCloudPrint;

  @NonNull
  public final TextView tvCollectionConfirmation;

  @NonNull
  public final TextView tvConfirmTime;

  @NonNull
  public final TextView tvConfirmor;

  /**
   * tvCopyOrder and tvCopyOrder2 are separate views under separate ids, tv_copy_order and
   * tv_copy_order2; the two order arrow fields are split the same way.
   */
  @NonNull
  public final TextView tvCopyOrder;

  @NonNull
  public final TextView tvCopyOrder2;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerOrSupplierName;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final TextView tvOrderNumText;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPrintPreview;

  @NonNull
  public final TextView tvRelevanceOrder;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvStoreText;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final TextView tvType;

  /**
   * Private so that bind is the only way to build a binding. It does no checks of its own and
   * relies on bind having verified every argument as non-null. The parameters are positional, so
   * the argument order in bind's call must line up type for type and, among the many TextViews,
   * name for name, which the compiler cannot check.
   */
  private ActivityFlowDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderArrow,
      @NonNull ImageView ivOrderArrow2, @NonNull ImageView ivPayType, @NonNull ImageView ivRemark,
      @NonNull LinearLayout llConfirmTime, @NonNull LinearLayout llConfirmor,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llInvalid, @NonNull ConstraintLayout llOrderNumber,
      @NonNull LinearLayout llPayType, @NonNull LinearLayout llPrint,
      @NonNull LinearLayout llRelevanceOrder, @NonNull LinearLayout llSerialNumber,
      @NonNull LinearLayout llStore, @NonNull RelativeLayout rlRemark,
      @NonNull ScrollRecyclerView rvOrderNumber, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvCloudPrint,
      @NonNull TextView tvCollectionConfirmation, @NonNull TextView tvConfirmTime,
      @NonNull TextView tvConfirmor, @NonNull TextView tvCopyOrder,
      @NonNull TextView tvCopyOrder2, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerOrSupplierName, @NonNull TextView tvHandlerPerson,
      @NonNull NumberTextView tvMoney, @NonNull TextView tvOrderNumText,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPayType, @NonNull TextView tvPrint,
      @NonNull TextView tvPrintPreview, @NonNull TextView tvRelevanceOrder,
      @NonNull TextView tvRemark, @NonNull TextView tvRemarkTitle,
      @NonNull TextView tvSerialNumber, @NonNull TextView tvStore, @NonNull TextView tvStoreText,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeText,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivOrderArrow = ivOrderArrow;
    this.ivOrderArrow2 = ivOrderArrow2;
    this.ivPayType = ivPayType;
    this.ivRemark = ivRemark;
    this.llConfirmTime = llConfirmTime;
    this.llConfirmor = llConfirmor;
    this.llCustomer = llCustomer;
    this.llDetail = llDetail;
    this.llInvalid = llInvalid;
    this.llOrderNumber = llOrderNumber;
    this.llPayType = llPayType;
    this.llPrint = llPrint;
    this.llRelevanceOrder = llRelevanceOrder;
    this.llSerialNumber = llSerialNumber;
    this.llStore = llStore;
    this.rlRemark = rlRemark;
    this.rvOrderNumber = rvOrderNumber;
    this.rvRemarkImage = rvRemarkImage;
    this.topBar = topBar;
    this.tvCloudPrint = tvCloudPrint;
    this.tvCollectionConfirmation = tvCollectionConfirmation;
    this.tvConfirmTime = tvConfirmTime;
    this.tvConfirmor = tvConfirmor;
    this.tvCopyOrder = tvCopyOrder;
    this.tvCopyOrder2 = tvCopyOrder2;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerOrSupplierName = tvCustomerOrSupplierName;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvMoney = tvMoney;
    this.tvOrderNumText = tvOrderNumText;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPayType = tvPayType;
    this.tvPrint = tvPrint;
    this.tvPrintPreview = tvPrintPreview;
    this.tvRelevanceOrder = tvRelevanceOrder;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvSerialNumber = tvSerialNumber;
    this.tvStore = tvStore;
    this.tvStoreText = tvStoreText;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
    this.tvType = tvType;
  }

  /**
   * Returns the same LinearLayout that was inflated or passed to bind, narrowed from the View
   * return type that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not turned into LayoutParams
   * until the caller places the view somewhere.
   */
  @NonNull
  public static ActivityFlowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach and adds the view by hand. The parent is still used to build the
    // root's LayoutParams, and inflate returns the layout's own root instead of the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.activity_flow_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its root is a LinearLayout and all
   * required ids exist among its descendants.
   */
  @NonNull
  public static ActivityFlowDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labeled block serves as a jump target. Each failed lookup breaks out with id still set to
    // the id just tried, which skips the return and reaches the throw below. For example, if
    // iv_order_arrow is found but iv_order_arrow2 is not, the second check breaks with id equal to
    // R.id.iv_order_arrow2, and no later lookup runs.
    missingId: {
      id = R.id.iv_order_arrow;
      // findChildViewById searches beneath rootView and returns null when nothing matches. Its
      // result type is inferred from the local variable, so a view of a different class under this
      // id fails with ClassCastException here instead of returning null.
      ImageView ivOrderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderArrow == null) {
        break missingId;
      }

      id = R.id.iv_order_arrow2;
      ImageView ivOrderArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_pay_type;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.ll_confirm_time;
      LinearLayout llConfirmTime = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmTime == null) {
        break missingId;
      }

      id = R.id.ll_confirmor;
      LinearLayout llConfirmor = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmor == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_invalid;
      LinearLayout llInvalid = ViewBindings.findChildViewById(rootView, id);
      if (llInvalid == null) {
        break missingId;
      }

      id = R.id.ll_order_number;
      // Fetched as a ConstraintLayout although the neighbouring ll ids are LinearLayouts. The view
      // under ll_order_number must be that class, or this assignment throws ClassCastException.
      ConstraintLayout llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_relevance_order;
      LinearLayout llRelevanceOrder = ViewBindings.findChildViewById(rootView, id);
      if (llRelevanceOrder == null) {
        break missingId;
      }

      id = R.id.ll_serial_number;
      LinearLayout llSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (llSerialNumber == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rv_order_number;
      // Both rv lookups are assigned to the project's ScrollRecyclerView type, so a view of any
      // other class at these ids fails the cast.
      ScrollRecyclerView rvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderNumber == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_cloud_print;
      TextView tvCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudPrint == null) {
        break missingId;
      }

      id = R.id.tv_collection_confirmation;
      TextView tvCollectionConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionConfirmation == null) {
        break missingId;
      }

      id = R.id.tv_confirm_time;
      TextView tvConfirmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTime == null) {
        break missingId;
      }

      id = R.id.tv_confirmor;
      TextView tvConfirmor = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmor == null) {
        break missingId;
      }

      id = R.id.tv_copy_order;
      TextView tvCopyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrder == null) {
        break missingId;
      }

      id = R.id.tv_copy_order2;
      TextView tvCopyOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrder2 == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_or_supplier_name;
      TextView tvCustomerOrSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerOrSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // Fetched as the project's NumberTextView, so a view of another class at tv_money fails the
      // cast instead of binding.
      NumberTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_num_text;
      TextView tvOrderNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumText == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_print_preview;
      TextView tvPrintPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintPreview == null) {
        break missingId;
      }

      id = R.id.tv_relevance_order;
      TextView tvRelevanceOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevanceOrder == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_store_text;
      TextView tvStoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      // This is the last lookup. Lookups run in resource-name order, so when several ids are
      // absent the exception names the earliest one in this sequence; for example, tv_money is
      // reported before tv_type.
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast assumes the root itself is a
      // LinearLayout and throws ClassCastException otherwise, even after all the children have
      // been found.
      return new ActivityFlowDetailBinding((LinearLayout) rootView, ivOrderArrow, ivOrderArrow2,
          ivPayType, ivRemark, llConfirmTime, llConfirmor, llCustomer, llDetail, llInvalid,
          llOrderNumber, llPayType, llPrint, llRelevanceOrder, llSerialNumber, llStore, rlRemark,
          rvOrderNumber, rvRemarkImage, topBar, tvCloudPrint, tvCollectionConfirmation,
          tvConfirmTime, tvConfirmor, tvCopyOrder, tvCopyOrder2, tvCustomerName,
          tvCustomerOrSupplierName, tvHandlerPerson, tvMoney, tvOrderNumText, tvOrderNumber,
          tvPayType, tvPrint, tvPrintPreview, tvRelevanceOrder, tvRemark, tvRemarkTitle,
          tvSerialNumber, tvStore, tvStoreText, tvSubTitle, tvTime, tvTimeText, tvType);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/entry form, so the message shows a name such as com.cytatix.operator:id/tv_type
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
