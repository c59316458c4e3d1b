/*
 * Collects typed references to the views of the activity_check_out_setting layout under a
 * LinearLayout root. There are thirteen CheckBoxes and thirteen LinearLayouts whose ids share the
 * same suffixes, three EditTexts and three ImageViews for the handler document, driver and shipper
 * ids, and two plain Views. bind performs thirty-four id lookups in a fixed order and passes the
 * results, plus the cast root, to the private constructor; inflate only creates the tree and
 * forwards its root. The first lookup that returns null stops bind with a NullPointerException
 * naming that id, so a returned binding has every field set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_check_out_setting; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityCheckOutSettingBinding implements ViewBinding {
  /**
   * The root passed to bind, stored after the cast; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each cb_ field has an ll_ counterpart with the same suffix, for example cbStore and llStore;
   * the binding keeps them as separate references and does not relate them itself.
   */
  @NonNull
  public final CheckBox cbDeliveryDate;

  @NonNull
  public final CheckBox cbFreight;

  @NonNull
  public final CheckBox cbHandler;

  @NonNull
  public final CheckBox cbHandlerDocument;

  @NonNull
  public final CheckBox cbHandlerDriver;

  @NonNull
  public final CheckBox cbHandlerShipper;

  @NonNull
  public final CheckBox cbOrderDate;

  @NonNull
  public final CheckBox cbPurchaseOrderLabel;

  @NonNull
  public final CheckBox cbReceiveAddress;

  @NonNull
  public final CheckBox cbReceiveHandler;

  @NonNull
  public final CheckBox cbRemark;

  @NonNull
  public final CheckBox cbStore;

  @NonNull
  public final CheckBox cbWarehouse;

  /**
   * The et_ and iv_ fields cover only the handler document, driver and shipper suffixes. Those
   * suffixes also have cb_ and ll_ entries, which gives four views per suffix.
   */
  @NonNull
  public final EditText etHandlerDocument;

  @NonNull
  public final EditText etHandlerDriver;

  @NonNull
  public final EditText etHandlerShipper;

  @NonNull
  public final ImageView ivHandlerDocument;

  @NonNull
  public final ImageView ivHandlerDriver;

  @NonNull
  public final ImageView ivHandlerShipper;

  /**
   * Typed as plain View, so any view class carrying line_store satisfies the lookup; it can fail
   * only on absence, never on type.
   */
  @NonNull
  public final View lineStore;

  @NonNull
  public final View lineWarehouse;

  /**
   * The ll_ fields are typed LinearLayout, so a layout that gives one of these ids to another
   * container class fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout llDeliveryDate;

  @NonNull
  public final LinearLayout llFreight;

  @NonNull
  public final LinearLayout llHandler;

  @NonNull
  public final LinearLayout llHandlerDocument;

  @NonNull
  public final LinearLayout llHandlerDriver;

  @NonNull
  public final LinearLayout llHandlerShipper;

  @NonNull
  public final LinearLayout llOrderDate;

  @NonNull
  public final LinearLayout llPurchaseOrderLabel;

  @NonNull
  public final LinearLayout llReceiveAddress;

  @NonNull
  public final LinearLayout llReceiveHandler;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llWarehouse;

  /**
   * The parameter list mirrors the field order, so argument order in bind matters: two CheckBoxes
   * swapped there would still compile and bind the wrong views.
   */
  private ActivityCheckOutSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDeliveryDate, @NonNull CheckBox cbFreight, @NonNull CheckBox cbHandler,
      @NonNull CheckBox cbHandlerDocument, @NonNull CheckBox cbHandlerDriver,
      @NonNull CheckBox cbHandlerShipper, @NonNull CheckBox cbOrderDate,
      @NonNull CheckBox cbPurchaseOrderLabel, @NonNull CheckBox cbReceiveAddress,
      @NonNull CheckBox cbReceiveHandler, @NonNull CheckBox cbRemark, @NonNull CheckBox cbStore,
      @NonNull CheckBox cbWarehouse, @NonNull EditText etHandlerDocument,
      @NonNull EditText etHandlerDriver, @NonNull EditText etHandlerShipper,
      @NonNull ImageView ivHandlerDocument, @NonNull ImageView ivHandlerDriver,
      @NonNull ImageView ivHandlerShipper, @NonNull View lineStore, @NonNull View lineWarehouse,
      @NonNull LinearLayout llDeliveryDate, @NonNull LinearLayout llFreight,
      @NonNull LinearLayout llHandler, @NonNull LinearLayout llHandlerDocument,
      @NonNull LinearLayout llHandlerDriver, @NonNull LinearLayout llHandlerShipper,
      @NonNull LinearLayout llOrderDate, @NonNull LinearLayout llPurchaseOrderLabel,
      @NonNull LinearLayout llReceiveAddress, @NonNull LinearLayout llReceiveHandler,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llWarehouse) {
    this.rootView = rootView;
    this.cbDeliveryDate = cbDeliveryDate;
    this.cbFreight = cbFreight;
    this.cbHandler = cbHandler;
    this.cbHandlerDocument = cbHandlerDocument;
    this.cbHandlerDriver = cbHandlerDriver;
    this.cbHandlerShipper = cbHandlerShipper;
    this.cbOrderDate = cbOrderDate;
    this.cbPurchaseOrderLabel = cbPurchaseOrderLabel;
    this.cbReceiveAddress = cbReceiveAddress;
    this.cbReceiveHandler = cbReceiveHandler;
    this.cbRemark = cbRemark;
    this.cbStore = cbStore;
    this.cbWarehouse = cbWarehouse;
    this.etHandlerDocument = etHandlerDocument;
    this.etHandlerDriver = etHandlerDriver;
    this.etHandlerShipper = etHandlerShipper;
    this.ivHandlerDocument = ivHandlerDocument;
    this.ivHandlerDriver = ivHandlerDriver;
    this.ivHandlerShipper = ivHandlerShipper;
    this.lineStore = lineStore;
    this.lineWarehouse = lineWarehouse;
    this.llDeliveryDate = llDeliveryDate;
    this.llFreight = llFreight;
    this.llHandler = llHandler;
    this.llHandlerDocument = llHandlerDocument;
    this.llHandlerDriver = llHandlerDriver;
    this.llHandlerShipper = llHandlerShipper;
    this.llOrderDate = llOrderDate;
    this.llPurchaseOrderLabel = llPurchaseOrderLabel;
    this.llReceiveAddress = llReceiveAddress;
    this.llReceiveHandler = llReceiveHandler;
    this.llRemark = llRemark;
    this.llStore = llStore;
    this.llWarehouse = llWarehouse;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckOutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToParent false, giving a detached root without container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckOutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed because inflate with true would return parent instead of the inflated root,
    // and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_check_out_setting, parent, false);
    // Requires a non-null parent; parent is @Nullable only for the detached case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckOutSettingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Lookups run in alphabetical order of the id names, cb_ first and ll_ last, and that order
    // decides which id is reported when several are missing. For example, with both cb_remark and
    // ll_remark absent, the break happens at cb_remark.
    missingId: {
      id = R.id.cb_delivery_date;
      // The generic return is cast on assignment, so a view found under this id that is not a
      // CheckBox raises ClassCastException here, not the missing-view exception.
      CheckBox cbDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (cbDeliveryDate == null) {
        break missingId;
      }

      id = R.id.cb_freight;
      CheckBox cbFreight = ViewBindings.findChildViewById(rootView, id);
      if (cbFreight == null) {
        break missingId;
      }

      id = R.id.cb_handler;
      CheckBox cbHandler = ViewBindings.findChildViewById(rootView, id);
      if (cbHandler == null) {
        break missingId;
      }

      id = R.id.cb_handler_document;
      CheckBox cbHandlerDocument = ViewBindings.findChildViewById(rootView, id);
      if (cbHandlerDocument == null) {
        break missingId;
      }

      id = R.id.cb_handler_driver;
      CheckBox cbHandlerDriver = ViewBindings.findChildViewById(rootView, id);
      if (cbHandlerDriver == null) {
        break missingId;
      }

      id = R.id.cb_handler_shipper;
      CheckBox cbHandlerShipper = ViewBindings.findChildViewById(rootView, id);
      if (cbHandlerShipper == null) {
        break missingId;
      }

      id = R.id.cb_order_date;
      CheckBox cbOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderDate == null) {
        break missingId;
      }

      id = R.id.cb_purchase_order_label;
      CheckBox cbPurchaseOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (cbPurchaseOrderLabel == null) {
        break missingId;
      }

      id = R.id.cb_receive_address;
      CheckBox cbReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbReceiveAddress == null) {
        break missingId;
      }

      id = R.id.cb_receive_handler;
      CheckBox cbReceiveHandler = ViewBindings.findChildViewById(rootView, id);
      if (cbReceiveHandler == null) {
        break missingId;
      }

      id = R.id.cb_remark;
      CheckBox cbRemark = ViewBindings.findChildViewById(rootView, id);
      if (cbRemark == null) {
        break missingId;
      }

      id = R.id.cb_store;
      CheckBox cbStore = ViewBindings.findChildViewById(rootView, id);
      if (cbStore == null) {
        break missingId;
      }

      id = R.id.cb_warehouse;
      CheckBox cbWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (cbWarehouse == null) {
        break missingId;
      }

      // The EditText and ImageView lookups come after all CheckBoxes, so a missing cb_ id is
      // reported ahead of any missing et_ or iv_ id.
      id = R.id.et_handler_document;
      EditText etHandlerDocument = ViewBindings.findChildViewById(rootView, id);
      if (etHandlerDocument == null) {
        break missingId;
      }

      id = R.id.et_handler_driver;
      EditText etHandlerDriver = ViewBindings.findChildViewById(rootView, id);
      if (etHandlerDriver == null) {
        break missingId;
      }

      id = R.id.et_handler_shipper;
      EditText etHandlerShipper = ViewBindings.findChildViewById(rootView, id);
      if (etHandlerShipper == null) {
        break missingId;
      }

      id = R.id.iv_handler_document;
      ImageView ivHandlerDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivHandlerDocument == null) {
        break missingId;
      }

      id = R.id.iv_handler_driver;
      ImageView ivHandlerDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivHandlerDriver == null) {
        break missingId;
      }

      id = R.id.iv_handler_shipper;
      ImageView ivHandlerShipper = ViewBindings.findChildViewById(rootView, id);
      if (ivHandlerShipper == null) {
        break missingId;
      }

      id = R.id.line_store;
      // Any view type passes this check; only a null result breaks out.
      View lineStore = ViewBindings.findChildViewById(rootView, id);
      if (lineStore == null) {
        break missingId;
      }

      id = R.id.line_warehouse;
      View lineWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (lineWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_delivery_date;
      LinearLayout llDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryDate == null) {
        break missingId;
      }

      id = R.id.ll_freight;
      LinearLayout llFreight = ViewBindings.findChildViewById(rootView, id);
      if (llFreight == null) {
        break missingId;
      }

      id = R.id.ll_handler;
      LinearLayout llHandler = ViewBindings.findChildViewById(rootView, id);
      if (llHandler == null) {
        break missingId;
      }

      id = R.id.ll_handler_document;
      LinearLayout llHandlerDocument = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerDocument == null) {
        break missingId;
      }

      id = R.id.ll_handler_driver;
      LinearLayout llHandlerDriver = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerDriver == null) {
        break missingId;
      }

      id = R.id.ll_handler_shipper;
      LinearLayout llHandlerShipper = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerShipper == null) {
        break missingId;
      }

      id = R.id.ll_order_date;
      LinearLayout llOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDate == null) {
        break missingId;
      }

      id = R.id.ll_purchase_order_label;
      LinearLayout llPurchaseOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseOrderLabel == null) {
        break missingId;
      }

      id = R.id.ll_receive_address;
      LinearLayout llReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveAddress == null) {
        break missingId;
      }

      id = R.id.ll_receive_handler;
      LinearLayout llReceiveHandler = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveHandler == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      // All thirty-four lookups have succeeded at this point. The root cast is the last check and
      // throws ClassCastException for a root that is not a LinearLayout.
      return new ActivityCheckOutSettingBinding((LinearLayout) rootView, cbDeliveryDate, cbFreight,
          cbHandler, cbHandlerDocument, cbHandlerDriver, cbHandlerShipper, cbOrderDate,
          cbPurchaseOrderLabel, cbReceiveAddress, cbReceiveHandler, cbRemark, cbStore, cbWarehouse,
          etHandlerDocument, etHandlerDriver, etHandlerShipper, ivHandlerDocument, ivHandlerDriver,
          ivHandlerShipper, lineStore, lineWarehouse, llDeliveryDate, llFreight, llHandler,
          llHandlerDocument, llHandlerDriver, llHandlerShipper, llOrderDate, llPurchaseOrderLabel,
          llReceiveAddress, llReceiveHandler, llRemark, llStore, llWarehouse);
    }
    // id still holds the constant set just before the failing lookup. For example, it is
    // R.id.ll_warehouse when only that view is missing, so the message ends with id/ll_warehouse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
