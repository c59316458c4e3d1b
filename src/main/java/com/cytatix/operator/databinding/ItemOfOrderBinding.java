/*
 * Holds direct references to the views of the R.layout.item_of_order row, so callers can set them
 * without repeated lookups. A caller starts with one of the two inflate methods, or with bind on a
 * view tree it already has. inflate builds the tree and hands it to bind. bind looks up each
 * required child by id in a fixed order and passes them all to the private constructor. Every
 * field is final and set once, and no other state is kept. A missing child ends bind with a
 * NullPointerException naming the absent id, so removing or renaming an id in the layout fails at
 * bind time rather than on first use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.KpSpinner;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;

/**
 * Implements ViewBinding, so getRoot exposes the top view of the row; every view field is assigned
 * once, in the constructor.
 */
public final class ItemOfOrderBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the given view to SwipeMenuLayout, so the layout's root
   * element must be of that type.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * Declared as a TextView, so the view with id iv_menu must be a TextView or a subclass of it, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivMenu;

  @NonNull
  public final ImageView ivSent;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final LinearLayout llCustomerName;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llInputExpress;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llOutStock;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llSendAll;

  @NonNull
  public final LinearLayout llServicePrint;

  /**
   * A RelativeLayout, unlike the other ll fields, which are all LinearLayouts; the layout must
   * declare ll_spinner with a matching class.
   */
  @NonNull
  public final RelativeLayout llSpinner;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * Found by the id root among rootView's descendants, so it is a different object from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final KpSpinner spinner;

  /**
   * Never looked up by id: bind sets it to rootView itself, so it and getRoot() refer to the same
   * SwipeMenuLayout.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvCloud;

  @NonNull
  public final TextView tvCustomerName;

  /**
   * One of three NumberTextView fields, with tvMoney and tvOrderNumber; the views with these ids
   * must be of that class for bind to succeed.
   */
  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final NumberTextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRoughAmount;

  @NonNull
  public final TextView tvSampleOrder;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvSubOrderNum;

  @NonNull
  public final TextView tvSupplyFlag;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalText;

  @NonNull
  public final TextView tvWorkOrderNum;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemOfOrderBinding(@NonNull SwipeMenuLayout rootView, @NonNull TextView ivMenu,
      @NonNull ImageView ivSent, @NonNull View lineRemark, @NonNull LinearLayout llCustomerName,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llInputExpress,
      @NonNull LinearLayout llMoney, @NonNull LinearLayout llOutStock,
      @NonNull LinearLayout llPrint, @NonNull LinearLayout llSendAll,
      @NonNull LinearLayout llServicePrint, @NonNull RelativeLayout llSpinner,
      @NonNull LinearLayout llTotal, @NonNull LinearLayout root, @NonNull KpSpinner spinner,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvCloud,
      @NonNull TextView tvCustomerName, @NonNull NumberTextView tvDebt, @NonNull TextView tvExpress,
      @NonNull NumberTextView tvMoney, @NonNull NumberTextView tvOrderNumber,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOrderType, @NonNull TextView tvPrint,
      @NonNull TextView tvPrintNumber, @NonNull TextView tvRemark,
      @NonNull TextView tvRoughAmount, @NonNull TextView tvSampleOrder,
      @NonNull TextView tvStore, @NonNull TextView tvSubOrderNum,
      @NonNull TextView tvSupplyFlag, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalText, @NonNull TextView tvWorkOrderNum) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivSent = ivSent;
    this.lineRemark = lineRemark;
    this.llCustomerName = llCustomerName;
    this.llEdit = llEdit;
    this.llInputExpress = llInputExpress;
    this.llMoney = llMoney;
    this.llOutStock = llOutStock;
    this.llPrint = llPrint;
    this.llSendAll = llSendAll;
    this.llServicePrint = llServicePrint;
    this.llSpinner = llSpinner;
    this.llTotal = llTotal;
    this.root = root;
    this.spinner = spinner;
    this.swipeLayout = swipeLayout;
    this.tvCloud = tvCloud;
    this.tvCustomerName = tvCustomerName;
    this.tvDebt = tvDebt;
    this.tvExpress = tvExpress;
    this.tvMoney = tvMoney;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.tvPrint = tvPrint;
    this.tvPrintNumber = tvPrintNumber;
    this.tvRemark = tvRemark;
    this.tvRoughAmount = tvRoughAmount;
    this.tvSampleOrder = tvSampleOrder;
    this.tvStore = tvStore;
    this.tvSubOrderNum = tvSubOrderNum;
    this.tvSupplyFlag = tvSupplyFlag;
    this.tvTotal = tvTotal;
    this.tvTotalText = tvTotalText;
    this.tvWorkOrderNum = tvWorkOrderNum;
  }

  /**
   * Returns the same SwipeMenuLayout object held in swipeLayout.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element are not turned
   * into LayoutParams, and the view is attached nowhere until the caller adds it.
   */
  @NonNull
  public static ItemOfOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ItemOfOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies LayoutParams and inflate returns
    // the row itself rather than parent, which is the view bind needs; attaching happens next,
    // through addView.
    View root = inflater.inflate(R.layout.item_of_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from R.layout.item_of_order, whether from inflate or from elsewhere;
   * the root must be a SwipeMenuLayout and must hold every required id below it.
   */
  @NonNull
  public static ItemOfOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming exactly the
    // view that failed. Lookups run in this order, so when several views are missing only the
    // first is reported: with both tv_cloud and tv_total absent, the message names tv_cloud.
    missingId: {
      id = R.id.iv_menu;
      // findChildViewById returns null when no view below rootView has the id; its generic result
      // is cast to the declared type on assignment, so a view of the wrong class throws
      // ClassCastException instead of breaking out.
      TextView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_sent;
      ImageView ivSent = ViewBindings.findChildViewById(rootView, id);
      if (ivSent == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.ll_customer_name;
      LinearLayout llCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerName == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_input_express;
      LinearLayout llInputExpress = ViewBindings.findChildViewById(rootView, id);
      if (llInputExpress == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_out_stock;
      LinearLayout llOutStock = ViewBindings.findChildViewById(rootView, id);
      if (llOutStock == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_send_all;
      LinearLayout llSendAll = ViewBindings.findChildViewById(rootView, id);
      if (llSendAll == null) {
        break missingId;
      }

      id = R.id.ll_service_print;
      LinearLayout llServicePrint = ViewBindings.findChildViewById(rootView, id);
      if (llServicePrint == null) {
        break missingId;
      }

      id = R.id.ll_spinner;
      RelativeLayout llSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.spinner;
      KpSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // No lookup here; the cast makes swipeLayout the root itself. If the root is not a
      // SwipeMenuLayout, this throws ClassCastException, but only after every lookup above has
      // succeeded, so a missing view among those is reported first.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_cloud;
      TextView tvCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvCloud == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_express;
      TextView tvExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvExpress == null) {
        break missingId;
      }

      id = R.id.tv_money;
      NumberTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      NumberTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_print_number;
      TextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_rough_amount;
      TextView tvRoughAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoughAmount == null) {
        break missingId;
      }

      id = R.id.tv_sample_order;
      TextView tvSampleOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleOrder == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_sub_order_num;
      TextView tvSubOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSubOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_supply_flag;
      TextView tvSupplyFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyFlag == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_text;
      TextView tvTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalText == null) {
        break missingId;
      }

      id = R.id.tv_work_order_num;
      TextView tvWorkOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOrderNum == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; rootView is passed once as the root and a
      // second time through swipeLayout.
      return new ItemOfOrderBinding((SwipeMenuLayout) rootView, ivMenu, ivSent, lineRemark,
          llCustomerName, llEdit, llInputExpress, llMoney, llOutStock, llPrint, llSendAll,
          llServicePrint, llSpinner, llTotal, root, spinner, swipeLayout, tvCloud, tvCustomerName,
          tvDebt, tvExpress, tvMoney, tvOrderNumber, tvOrderTime, tvOrderType, tvPrint,
          tvPrintNumber, tvRemark, tvRoughAmount, tvSampleOrder, tvStore, tvSubOrderNum,
          tvSupplyFlag, tvTotal, tvTotalText, tvWorkOrderNum);
    }
    // getResourceName yields the full package:type/entry form, for example
    // com.cytatix.operator:id/tv_cloud.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind true on every normal
    // exit; for example, a missing tv_debt leaves id at R.id.tv_debt, and that id's resource name
    // follows the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
