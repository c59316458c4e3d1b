/*
 * Inflates or wraps the offline checkout layout and hands callers forty-four typed child views.
 * These include text fields, a checkbox, many LinearLayouts, a NestedScrollView, an action bar and
 * several plain View entries. Both inflate overloads end in bind, which looks each id up in field
 * order, breaks to a single error path on the first null, and otherwise passes every view to the
 * private constructor. A finished binding therefore never holds a null reference. Its fields are
 * final, so the references stay fixed for the life of the binding. bind also requires the root
 * itself to be a LinearLayout.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_offline_checkout; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityOfflineCheckoutBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the view passed to bind, stored after a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLocalPrint;

  /**
   * Typed only as View, so callers get no subclass API without a cast of their own.
   */
  @NonNull
  public final View empty;

  /**
   * Required like empty; removing either id from the layout makes bind throw for the whole screen.
   */
  @NonNull
  public final View empty1;

  /**
   * Declared as the platform EditText, so only its API is available here, while etReceivable and
   * etReceived use the app's NumberEditTextView type.
   */
  @NonNull
  public final EditText etFreight;

  @NonNull
  public final NumberEditTextView etReceivable;

  @NonNull
  public final NumberEditTextView etReceived;

  /**
   * The five line_ ids are bound as plain View. Each is required like the rest, so dropping one
   * from the layout breaks bind even though the code never needs its subclass.
   */
  @NonNull
  public final View lineBatchDeliverWay;

  @NonNull
  public final View lineDeliveryDate;

  @NonNull
  public final View lineHandler;

  @NonNull
  public final View lineReceiveAddress;

  @NonNull
  public final View lineRemark;

  /**
   * Every ll_ field is declared LinearLayout. If the layout moves one of these ids onto another
   * container class, the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llBatchDeliverWay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llFreight;

  @NonNull
  public final LinearLayout llFreightPayType;

  @NonNull
  public final LinearLayout llInputReceivable;

  @NonNull
  public final LinearLayout llLastDebt;

  @NonNull
  public final LinearLayout llLocalPrint;

  @NonNull
  public final LinearLayout llOrderDate;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llReceived;

  /**
   * Typed as the androidx NestedScrollView, so the layout must use that class under scroll_view;
   * the platform ScrollView is not a subclass of it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SimpleActionBar selectCustomerActionBar;

  @NonNull
  public final SettingJumpItem sjDeliveryDate;

  @NonNull
  public final SettingJumpItem sjHandler;

  @NonNull
  public final SettingJumpItem sjReceiveAddress;

  @NonNull
  public final SettingJumpItem sjRemark;

  @NonNull
  public final SettingJumpItem sjStore;

  @NonNull
  public final SettingJumpItem sjWarehouse;

  @NonNull
  public final TextView tvBatchDeliverWay;

  @NonNull
  public final TextView tvBatchDeliverWayHint;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFreightPayType;

  @NonNull
  public final TextView tvInt;

  @NonNull
  public final TextView tvLastDebt;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderDateHint;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveDraft;

  @NonNull
  public final TextView tvSavePrint;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Private and called only from bind, with arguments in exactly this order. Many share a type
   * (fourteen TextViews, eleven LinearLayouts), so swapping two of the same type would still
   * compile but put views on the wrong fields.
   */
  private ActivityOfflineCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbLocalPrint, @NonNull View empty, @NonNull View empty1,
      @NonNull EditText etFreight, @NonNull NumberEditTextView etReceivable,
      @NonNull NumberEditTextView etReceived, @NonNull View lineBatchDeliverWay,
      @NonNull View lineDeliveryDate, @NonNull View lineHandler, @NonNull View lineReceiveAddress,
      @NonNull View lineRemark, @NonNull LinearLayout llBatchDeliverWay,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llFreight, @NonNull LinearLayout llFreightPayType,
      @NonNull LinearLayout llInputReceivable, @NonNull LinearLayout llLastDebt,
      @NonNull LinearLayout llLocalPrint, @NonNull LinearLayout llOrderDate,
      @NonNull LinearLayout llPayType, @NonNull LinearLayout llReceived,
      @NonNull NestedScrollView scrollView, @NonNull SimpleActionBar selectCustomerActionBar,
      @NonNull SettingJumpItem sjDeliveryDate, @NonNull SettingJumpItem sjHandler,
      @NonNull SettingJumpItem sjReceiveAddress, @NonNull SettingJumpItem sjRemark,
      @NonNull SettingJumpItem sjStore, @NonNull SettingJumpItem sjWarehouse,
      @NonNull TextView tvBatchDeliverWay, @NonNull TextView tvBatchDeliverWayHint,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDiscount,
      @NonNull TextView tvFreightPayType, @NonNull TextView tvInt, @NonNull TextView tvLastDebt,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderDateHint, @NonNull TextView tvPayType,
      @NonNull TextView tvSave, @NonNull TextView tvSaveDraft, @NonNull TextView tvSavePrint,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.cbLocalPrint = cbLocalPrint;
    this.empty = empty;
    this.empty1 = empty1;
    this.etFreight = etFreight;
    this.etReceivable = etReceivable;
    this.etReceived = etReceived;
    this.lineBatchDeliverWay = lineBatchDeliverWay;
    this.lineDeliveryDate = lineDeliveryDate;
    this.lineHandler = lineHandler;
    this.lineReceiveAddress = lineReceiveAddress;
    this.lineRemark = lineRemark;
    this.llBatchDeliverWay = llBatchDeliverWay;
    this.llBottom = llBottom;
    this.llDiscount = llDiscount;
    this.llFreight = llFreight;
    this.llFreightPayType = llFreightPayType;
    this.llInputReceivable = llInputReceivable;
    this.llLastDebt = llLastDebt;
    this.llLocalPrint = llLocalPrint;
    this.llOrderDate = llOrderDate;
    this.llPayType = llPayType;
    this.llReceived = llReceived;
    this.scrollView = scrollView;
    this.selectCustomerActionBar = selectCustomerActionBar;
    this.sjDeliveryDate = sjDeliveryDate;
    this.sjHandler = sjHandler;
    this.sjReceiveAddress = sjReceiveAddress;
    this.sjRemark = sjRemark;
    this.sjStore = sjStore;
    this.sjWarehouse = sjWarehouse;
    this.tvBatchDeliverWay = tvBatchDeliverWay;
    this.tvBatchDeliverWayHint = tvBatchDeliverWayHint;
    this.tvCustomerName = tvCustomerName;
    this.tvDiscount = tvDiscount;
    this.tvFreightPayType = tvFreightPayType;
    this.tvInt = tvInt;
    this.tvLastDebt = tvLastDebt;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderDateHint = tvOrderDateHint;
    this.tvPayType = tvPayType;
    this.tvSave = tvSave;
    this.tvSaveDraft = tvSaveDraft;
    this.tvSavePrint = tvSavePrint;
    this.tvTotalMoney = tvTotalMoney;
  }

  /**
   * Covariant return: ViewBinding declares View, and this narrows it to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to turn them into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root. Attaching inside inflate
    // would return the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_offline_checkout, parent, false);
    // attachToParent true assumes a non-null parent; a null one makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineCheckoutBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // On the first null, control leaves the block and none of the later ids are looked up. For
    // example, a missing et_freight stops the scan before et_receivable.
    missingId: {
      id = R.id.cb_local_print;
      // The generic result is cast to CheckBox at this assignment, so another class under
      // cb_local_print throws ClassCastException rather than taking the break.
      CheckBox cbLocalPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbLocalPrint == null) {
        break missingId;
      }

      id = R.id.empty;
      // Typed as View, so any view class is accepted under this id; only its absence fails.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty1;
      View empty1 = ViewBindings.findChildViewById(rootView, id);
      if (empty1 == null) {
        break missingId;
      }

      id = R.id.et_freight;
      EditText etFreight = ViewBindings.findChildViewById(rootView, id);
      if (etFreight == null) {
        break missingId;
      }

      id = R.id.et_receivable;
      // Needs the NumberEditTextView class here; a plain EditText under et_receivable passes the
      // lookup but fails the cast.
      NumberEditTextView etReceivable = ViewBindings.findChildViewById(rootView, id);
      if (etReceivable == null) {
        break missingId;
      }

      id = R.id.et_received;
      NumberEditTextView etReceived = ViewBindings.findChildViewById(rootView, id);
      if (etReceived == null) {
        break missingId;
      }

      id = R.id.line_batch_deliver_way;
      View lineBatchDeliverWay = ViewBindings.findChildViewById(rootView, id);
      if (lineBatchDeliverWay == null) {
        break missingId;
      }

      id = R.id.line_delivery_date;
      View lineDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (lineDeliveryDate == null) {
        break missingId;
      }

      id = R.id.line_handler;
      View lineHandler = ViewBindings.findChildViewById(rootView, id);
      if (lineHandler == null) {
        break missingId;
      }

      id = R.id.line_receive_address;
      View lineReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (lineReceiveAddress == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.ll_batch_deliver_way;
      // A view found under ll_batch_deliver_way that is not a LinearLayout fails here with
      // ClassCastException, not with the missing-view message.
      LinearLayout llBatchDeliverWay = ViewBindings.findChildViewById(rootView, id);
      if (llBatchDeliverWay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_freight;
      LinearLayout llFreight = ViewBindings.findChildViewById(rootView, id);
      if (llFreight == null) {
        break missingId;
      }

      id = R.id.ll_freight_pay_type;
      LinearLayout llFreightPayType = ViewBindings.findChildViewById(rootView, id);
      if (llFreightPayType == null) {
        break missingId;
      }

      id = R.id.ll_input_receivable;
      LinearLayout llInputReceivable = ViewBindings.findChildViewById(rootView, id);
      if (llInputReceivable == null) {
        break missingId;
      }

      id = R.id.ll_last_debt;
      LinearLayout llLastDebt = ViewBindings.findChildViewById(rootView, id);
      if (llLastDebt == null) {
        break missingId;
      }

      id = R.id.ll_local_print;
      LinearLayout llLocalPrint = ViewBindings.findChildViewById(rootView, id);
      if (llLocalPrint == null) {
        break missingId;
      }

      id = R.id.ll_order_date;
      LinearLayout llOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDate == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_received;
      LinearLayout llReceived = ViewBindings.findChildViewById(rootView, id);
      if (llReceived == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // A platform ScrollView under scroll_view would be found but would fail the cast to
      // NestedScrollView.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_customer_action_bar;
      // Looked up like any child; only the root itself is excluded from the search, so this action
      // bar must sit below it in the tree.
      SimpleActionBar selectCustomerActionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomerActionBar == null) {
        break missingId;
      }

      id = R.id.sj_delivery_date;
      // The six sj_ lookups run from sj_delivery_date to sj_warehouse, so the earliest missing one
      // in that order is the one reported.
      SettingJumpItem sjDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (sjDeliveryDate == null) {
        break missingId;
      }

      id = R.id.sj_handler;
      SettingJumpItem sjHandler = ViewBindings.findChildViewById(rootView, id);
      if (sjHandler == null) {
        break missingId;
      }

      id = R.id.sj_receive_address;
      SettingJumpItem sjReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (sjReceiveAddress == null) {
        break missingId;
      }

      id = R.id.sj_remark;
      SettingJumpItem sjRemark = ViewBindings.findChildViewById(rootView, id);
      if (sjRemark == null) {
        break missingId;
      }

      id = R.id.sj_store;
      SettingJumpItem sjStore = ViewBindings.findChildViewById(rootView, id);
      if (sjStore == null) {
        break missingId;
      }

      id = R.id.sj_warehouse;
      SettingJumpItem sjWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (sjWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_batch_deliver_way;
      TextView tvBatchDeliverWay = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDeliverWay == null) {
        break missingId;
      }

      id = R.id.tv_batch_deliver_way_hint;
      TextView tvBatchDeliverWayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDeliverWayHint == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_freight_pay_type;
      TextView tvFreightPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightPayType == null) {
        break missingId;
      }

      id = R.id.tv_int;
      TextView tvInt = ViewBindings.findChildViewById(rootView, id);
      if (tvInt == null) {
        break missingId;
      }

      id = R.id.tv_last_debt;
      TextView tvLastDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDebt == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_date_hint;
      TextView tvOrderDateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDateHint == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_draft;
      TextView tvSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDraft == null) {
        break missingId;
      }

      id = R.id.tv_save_print;
      TextView tvSavePrint = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePrint == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // All forty-four views have been found. The root cast is the last check and throws
      // ClassCastException for a root that is not a LinearLayout.
      return new ActivityOfflineCheckoutBinding((LinearLayout) rootView, cbLocalPrint, empty,
          empty1, etFreight, etReceivable, etReceived, lineBatchDeliverWay, lineDeliveryDate,
          lineHandler, lineReceiveAddress, lineRemark, llBatchDeliverWay, llBottom, llDiscount,
          llFreight, llFreightPayType, llInputReceivable, llLastDebt, llLocalPrint, llOrderDate,
          llPayType, llReceived, scrollView, selectCustomerActionBar, sjDeliveryDate, sjHandler,
          sjReceiveAddress, sjRemark, sjStore, sjWarehouse, tvBatchDeliverWay,
          tvBatchDeliverWayHint, tvCustomerName, tvDiscount, tvFreightPayType, tvInt, tvLastDebt,
          tvOrderDate, tvOrderDateHint, tvPayType, tvSave, tvSaveDraft, tvSavePrint, tvTotalMoney);
    }
    // If only tv_total_money is absent, every earlier lookup succeeds and the exception text ends
    // in id/tv_total_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
