/*
 * Gives typed, non-null access to forty-four views of the activity_ship_operation layout: an app
 * bar and action bar, a search row with scan and back icons, print and select-all check boxes,
 * order, customer, address, warehouse, remark and sales-return rows, three lists, and many labels
 * for counts and quantities. bind looks the ids up in alphabetical order, stops at the first one
 * it cannot find, and builds the object only once all forty-four are present. Both inflate methods
 * end in bind, and the private constructor is reached only from there, so every field of an
 * instance holds a found view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds activity_ship_operation; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityShipOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AppBarLayout from the Material Components library, bound from app_bar_layout; a view of
   * another class under that id fails bind with a ClassCastException.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * cbAllSelect, cbCloudPrint and cbPrint are each bound separately, from cb_all_select,
   * cb_cloud_print and cb_print, and each must be a CheckBox.
   */
  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final CheckBox cbCloudPrint;

  @NonNull
  public final CheckBox cbPrint;

  /**
   * Bound from et_search as the app's ClearableEditText, while llSearch and ivSearchBack come from
   * their own ids; the search row needs all three present for bind to succeed.
   */
  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearchBack;

  /**
   * The thirteen LinearLayout fields from llAddress to llWarehouse are bound from ll_ ids and are
   * all typed only as LinearLayout, so a row changed to another container class would fail the
   * cast in bind.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llCloudPrint;

  @NonNull
  public final LinearLayout llCustomerPhone;

  @NonNull
  public final LinearLayout llDeliver;

  @NonNull
  public final LinearLayout llDistribution;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llOrderBatch;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSalesReturn;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llWarehouse;

  /**
   * Bound from recycler_view; unlike rvRemarkImage it is typed as a plain RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvDistributionImage;

  /**
   * Typed as the app's ScrollRecyclerView, not RecyclerView, so the view with id rv_remark_image
   * must be that class or a subclass of it.
   */
  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  /**
   * Bound from simple_text_action_bar; its class, SimpleActionBar, is the same one the
   * share-benefit binding takes from action_bar, so the field name follows the id here.
   */
  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  /**
   * The nineteen TextView fields from tvAddress to tvSelectWarehouse each have their own tv_ id;
   * pairs such as tv_product_qty and tv_product_total_qty are distinct ids and both must exist.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvDistribution;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvInputExpress;

  @NonNull
  public final TextView tvOrderBatch;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductCountTitle;

  @NonNull
  public final TextView tvProductQty;

  @NonNull
  public final TextView tvProductTotalCount;

  @NonNull
  public final TextView tvProductTotalQty;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSalesReturnQty;

  @NonNull
  public final TextView tvSalesReturnTotalQty;

  @NonNull
  public final TextView tvSelectWarehouse;

  /**
   * Parameters follow the same alphabetical order as the lookups and the final argument list in
   * bind; a new view needs a field, a parameter, an assignment, a lookup and an argument, all in
   * matching positions, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private ActivityShipOperationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox cbAllSelect,
      @NonNull CheckBox cbCloudPrint, @NonNull CheckBox cbPrint,
      @NonNull ClearableEditText etSearch, @NonNull TextView hint, @NonNull ImageView ivScan,
      @NonNull ImageView ivSearchBack, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llAllSelect, @NonNull LinearLayout llCloudPrint,
      @NonNull LinearLayout llCustomerPhone, @NonNull LinearLayout llDeliver,
      @NonNull LinearLayout llDistribution, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llOrderBatch, @NonNull LinearLayout llPrint,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llSalesReturn,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llWarehouse,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvDistributionImage,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull TextView tvAddress, @NonNull TextView tvCancel, @NonNull TextView tvComplete,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerPhone,
      @NonNull TextView tvDistribution, @NonNull TextView tvFilter,
      @NonNull TextView tvInputExpress, @NonNull TextView tvOrderBatch,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvProductCount,
      @NonNull TextView tvProductCountTitle, @NonNull TextView tvProductQty,
      @NonNull TextView tvProductTotalCount, @NonNull TextView tvProductTotalQty,
      @NonNull TextView tvRemark, @NonNull TextView tvSalesReturnQty,
      @NonNull TextView tvSalesReturnTotalQty, @NonNull TextView tvSelectWarehouse) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cbAllSelect = cbAllSelect;
    this.cbCloudPrint = cbCloudPrint;
    this.cbPrint = cbPrint;
    this.etSearch = etSearch;
    this.hint = hint;
    this.ivScan = ivScan;
    this.ivSearchBack = ivSearchBack;
    this.llAddress = llAddress;
    this.llAllSelect = llAllSelect;
    this.llCloudPrint = llCloudPrint;
    this.llCustomerPhone = llCustomerPhone;
    this.llDeliver = llDeliver;
    this.llDistribution = llDistribution;
    this.llFilter = llFilter;
    this.llOrderBatch = llOrderBatch;
    this.llPrint = llPrint;
    this.llRemark = llRemark;
    this.llSalesReturn = llSalesReturn;
    this.llSearch = llSearch;
    this.llWarehouse = llWarehouse;
    this.recyclerView = recyclerView;
    this.rvDistributionImage = rvDistributionImage;
    this.rvRemarkImage = rvRemarkImage;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvDistribution = tvDistribution;
    this.tvFilter = tvFilter;
    this.tvInputExpress = tvInputExpress;
    this.tvOrderBatch = tvOrderBatch;
    this.tvOrderNumber = tvOrderNumber;
    this.tvProductCount = tvProductCount;
    this.tvProductCountTitle = tvProductCountTitle;
    this.tvProductQty = tvProductQty;
    this.tvProductTotalCount = tvProductTotalCount;
    this.tvProductTotalQty = tvProductTotalQty;
    this.tvRemark = tvRemark;
    this.tvSalesReturnQty = tvSalesReturnQty;
    this.tvSalesReturnTotalQty = tvSalesReturnTotalQty;
    this.tvSelectWarehouse = tvSelectWarehouse;
  }

  /**
   * Returns the LinearLayout that bind cast, narrowing the View return of the interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShipOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the returned root is detached and the caller
    // must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the inflater returns the layout root, which bind
    // needs, rather than the parent; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_ship_operation, parent, false);
    // The only attach step; attachToParent true with a null parent throws a NullPointerException
    // here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipOperationBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // With forty-four required ids, the order decides which one an error names: if both
      // ll_remark and tv_cancel are missing, the ll_remark step breaks out first and tv_cancel is
      // never searched.
      id = R.id.app_bar_layout;
      // findChildViewById searches only the children of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup, which sends bind to the missing-view error at this
      // first step.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.cb_cloud_print;
      CheckBox cbCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbCloudPrint == null) {
        break missingId;
      }

      id = R.id.cb_print;
      CheckBox cbPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbPrint == null) {
        break missingId;
      }

      // The class check for ClearableEditText happens when the result is stored in this variable,
      // so a mismatch surfaces as a ClassCastException rather than as a missing id.
      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Looked up by the short id hint; a view with that id anywhere below the root matches, and
      // if the layout has two, only the first one found is bound.
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      // The first of the thirteen ll_ lookups; it follows iv_search_back because the ids are
      // ordered by name.
      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_cloud_print;
      LinearLayout llCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (llCloudPrint == null) {
        break missingId;
      }

      id = R.id.ll_customer_phone;
      LinearLayout llCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerPhone == null) {
        break missingId;
      }

      id = R.id.ll_deliver;
      LinearLayout llDeliver = ViewBindings.findChildViewById(rootView, id);
      if (llDeliver == null) {
        break missingId;
      }

      id = R.id.ll_distribution;
      LinearLayout llDistribution = ViewBindings.findChildViewById(rootView, id);
      if (llDistribution == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_order_batch;
      LinearLayout llOrderBatch = ViewBindings.findChildViewById(rootView, id);
      if (llOrderBatch == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_sales_return;
      LinearLayout llSalesReturn = ViewBindings.findChildViewById(rootView, id);
      if (llSalesReturn == null) {
        break missingId;
      }

      // ll_search is checked well after et_search and iv_search_back, so a layout missing only
      // ll_search passes those two steps and then breaks here.
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      // recycler_view follows ll_warehouse in the order, so all row containers must be present
      // before the main list is searched.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rv_distribution_image and rv_remark_image are separate lookups with separate types, so
      // each can fail on its own.
      id = R.id.rv_distribution_image;
      RecyclerView rvDistributionImage = ViewBindings.findChildViewById(rootView, id);
      if (rvDistributionImage == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      // simple_text_action_bar sorts between the rv_ and tv_ ids, which is why the action bar is
      // looked up between the lists and the labels.
      id = R.id.simple_text_action_bar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone;
      TextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_distribution;
      TextView tvDistribution = ViewBindings.findChildViewById(rootView, id);
      if (tvDistribution == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_input_express;
      TextView tvInputExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvInputExpress == null) {
        break missingId;
      }

      id = R.id.tv_order_batch;
      TextView tvOrderBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBatch == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // tv_product_count, tv_product_count_title, tv_product_qty, tv_product_total_count and
      // tv_product_total_qty are five separate lookups; removing any one from the layout ends bind
      // at that step.
      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_count_title;
      TextView tvProductCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_qty;
      TextView tvProductQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQty == null) {
        break missingId;
      }

      id = R.id.tv_product_total_count;
      TextView tvProductTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_product_total_qty;
      TextView tvProductTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTotalQty == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sales_return_qty;
      TextView tvSalesReturnQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesReturnQty == null) {
        break missingId;
      }

      id = R.id.tv_sales_return_total_qty;
      TextView tvSalesReturnTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesReturnTotalQty == null) {
        break missingId;
      }

      // The last id in the order; when it alone is missing, every other lookup has already
      // succeeded before bind fails.
      id = R.id.tv_select_warehouse;
      TextView tvSelectWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWarehouse == null) {
        break missingId;
      }

      // The LinearLayout cast of the root is the last check, after all forty-four children are
      // found; the arguments must match the constructor order exactly.
      return new ActivityShipOperationBinding((LinearLayout) rootView, appBarLayout, cbAllSelect,
          cbCloudPrint, cbPrint, etSearch, hint, ivScan, ivSearchBack, llAddress, llAllSelect,
          llCloudPrint, llCustomerPhone, llDeliver, llDistribution, llFilter, llOrderBatch, llPrint,
          llRemark, llSalesReturn, llSearch, llWarehouse, recyclerView, rvDistributionImage,
          rvRemarkImage, simpleTextActionBar, tvAddress, tvCancel, tvComplete, tvCustomerName,
          tvCustomerPhone, tvDistribution, tvFilter, tvInputExpress, tvOrderBatch, tvOrderNumber,
          tvProductCount, tvProductCountTitle, tvProductQty, tvProductTotalCount, tvProductTotalQty,
          tvRemark, tvSalesReturnQty, tvSalesReturnTotalQty, tvSelectWarehouse);
    }
    // Reached only through a break, because the success path returns from inside the labeled
    // block; the message carries the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
