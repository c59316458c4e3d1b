/*
 * Binds the in-stock settings layout to typed fields, one per view id the screen needs, so callers
 * reach its checkboxes, switches, setting items and text views without their own lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind can also be called directly on
 * a view that is already inflated. bind resolves every id under the root and passes all the
 * results to the private constructor, so a binding it returns holds a non-null reference in every
 * field. If any id is absent, no binding is made and an exception names that id. The root must be
 * a LinearLayout because bind casts it to that type.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Instances are fixed holders: every field is final and set once in the constructor, so each
 * reference points at the same view for the binding's lifetime and never needs a null check.
 */
public final class ActivityInStockSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLockDraft;

  @NonNull
  public final CheckBox cbLockUnShipped;

  @NonNull
  public final ConstraintLayout clDistribution;

  /**
   * Typed only as View, so callers get no widget-specific methods through it; the same holds for
   * lineFastInStockRemind and lineLastPrice.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineFastInStockRemind;

  @NonNull
  public final View lineLastPrice;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFreebie;

  @NonNull
  public final LinearLayout llLastPrice;

  @NonNull
  public final LinearLayout llLockDraft;

  @NonNull
  public final LinearLayout llLockUnShipped;

  @NonNull
  public final LinearLayout llMaster;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llRemindReplenishment;

  @NonNull
  public final LinearLayout llReplenishmentReference;

  @NonNull
  public final SwitchCompat scAvailableStock;

  @NonNull
  public final SwitchCompat scCannotSend;

  @NonNull
  public final SwitchCompat scDistribution;

  @NonNull
  public final SwitchCompat scEnteringLogistics;

  @NonNull
  public final SwitchCompat scExcludeStock;

  @NonNull
  public final SwitchCompat scFastInStock;

  @NonNull
  public final SwitchCompat scFastInStockRemind;

  @NonNull
  public final SwitchCompat scFreebie;

  @NonNull
  public final SwitchCompat scMaster;

  @NonNull
  public final SwitchCompat scRemindReplenishment;

  @NonNull
  public final SwitchCompat scReplenishmentReference;

  @NonNull
  public final SwitchCompat scSupplierManagement;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SettingJumpItem sjInventoryScanType;

  @NonNull
  public final SettingJumpItem sjScanType;

  @NonNull
  public final SettingJumpItem sjiCalculateCostWay;

  @NonNull
  public final SettingJumpItem sjiOutWarehouseWay;

  @NonNull
  public final SwitchCompat tbLastPrice;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvDistributionTitle;

  @NonNull
  public final TextView tvStockHint;

  @NonNull
  public final TextView tvSupplierManagementHint;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded. Parameter order must match the call in bind exactly. Thirteen parameters
   * share the SwitchCompat type, and others share LinearLayout or TextView, so two swapped
   * arguments still compile but would store one switch under another switch's field name.
   */
  private ActivityInStockSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbLockDraft, @NonNull CheckBox cbLockUnShipped,
      @NonNull ConstraintLayout clDistribution, @NonNull View line,
      @NonNull View lineFastInStockRemind, @NonNull View lineLastPrice,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llFreebie,
      @NonNull LinearLayout llLastPrice, @NonNull LinearLayout llLockDraft,
      @NonNull LinearLayout llLockUnShipped, @NonNull LinearLayout llMaster,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llRemindReplenishment,
      @NonNull LinearLayout llReplenishmentReference, @NonNull SwitchCompat scAvailableStock,
      @NonNull SwitchCompat scCannotSend, @NonNull SwitchCompat scDistribution,
      @NonNull SwitchCompat scEnteringLogistics, @NonNull SwitchCompat scExcludeStock,
      @NonNull SwitchCompat scFastInStock, @NonNull SwitchCompat scFastInStockRemind,
      @NonNull SwitchCompat scFreebie, @NonNull SwitchCompat scMaster,
      @NonNull SwitchCompat scRemindReplenishment,
      @NonNull SwitchCompat scReplenishmentReference, @NonNull SwitchCompat scSupplierManagement,
      @NonNull NestedScrollView scrollView, @NonNull SettingJumpItem sjInventoryScanType,
      @NonNull SettingJumpItem sjScanType, @NonNull SettingJumpItem sjiCalculateCostWay,
      @NonNull SettingJumpItem sjiOutWarehouseWay, @NonNull SwitchCompat tbLastPrice,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvDistributionTitle,
      @NonNull TextView tvStockHint, @NonNull TextView tvSupplierManagementHint) {
    this.rootView = rootView;
    this.cbLockDraft = cbLockDraft;
    this.cbLockUnShipped = cbLockUnShipped;
    this.clDistribution = clDistribution;
    this.line = line;
    this.lineFastInStockRemind = lineFastInStockRemind;
    this.lineLastPrice = lineLastPrice;
    this.llContent = llContent;
    this.llFreebie = llFreebie;
    this.llLastPrice = llLastPrice;
    this.llLockDraft = llLockDraft;
    this.llLockUnShipped = llLockUnShipped;
    this.llMaster = llMaster;
    this.llOther = llOther;
    this.llRemindReplenishment = llRemindReplenishment;
    this.llReplenishmentReference = llReplenishmentReference;
    this.scAvailableStock = scAvailableStock;
    this.scCannotSend = scCannotSend;
    this.scDistribution = scDistribution;
    this.scEnteringLogistics = scEnteringLogistics;
    this.scExcludeStock = scExcludeStock;
    this.scFastInStock = scFastInStock;
    this.scFastInStockRemind = scFastInStockRemind;
    this.scFreebie = scFreebie;
    this.scMaster = scMaster;
    this.scRemindReplenishment = scRemindReplenishment;
    this.scReplenishmentReference = scReplenishmentReference;
    this.scSupplierManagement = scSupplierManagement;
    this.scrollView = scrollView;
    this.sjInventoryScanType = sjInventoryScanType;
    this.sjScanType = sjScanType;
    this.sjiCalculateCostWay = sjiCalculateCostWay;
    this.sjiOutWarehouseWay = sjiOutWarehouseWay;
    this.tbLastPrice = tbLastPrice;
    this.topBar = topBar;
    this.tvDistributionTitle = tvDistributionTitle;
    this.tvStockHint = tvStockHint;
    this.tvSupplierManagementHint = tvSupplierManagementHint;
  }

  /**
   * Returns the same view object that bind received, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent with no attaching. Without a parent, LayoutInflater does not build
   * layout params from the root's XML layout attributes, so the caller must supply params when
   * adding the view somewhere.
   */
  @NonNull
  public static ActivityInStockSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInStockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout's own root instead of the
    // parent. bind needs that root to search for the ids. Passing the parent still lets the root's
    // layout params be generated from it.
    View root = inflater.inflate(R.layout.activity_in_stock_setting, parent, false);
    // The view is added to the parent before bind runs, so it stays in the parent even if bind
    // then throws for a missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all the ids. ViewBindings.findChildViewById searches
   * only the children of rootView and their descendants, so a matching id on rootView itself is
   * not found.
   */
  @NonNull
  public static ActivityInStockSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A labeled block lets any failed lookup jump straight past the return, with id still holding
    // the id that failed. Only when all 37 lookups succeed does control reach the constructor
    // call.
    missingId: {
      // Lookups run in field order, so when several views are absent, only the earliest one is
      // reported. For example, if both cl_distribution and top_bar were missing, the exception
      // would name cl_distribution because it is checked first.
      id = R.id.cb_lock_draft;
      CheckBox cbLockDraft = ViewBindings.findChildViewById(rootView, id);
      if (cbLockDraft == null) {
        break missingId;
      }

      id = R.id.cb_lock_un_shipped;
      CheckBox cbLockUnShipped = ViewBindings.findChildViewById(rootView, id);
      if (cbLockUnShipped == null) {
        break missingId;
      }

      id = R.id.cl_distribution;
      ConstraintLayout clDistribution = ViewBindings.findChildViewById(rootView, id);
      if (clDistribution == null) {
        break missingId;
      }

      // If more than one view in the tree uses this id, the first match found by walking the
      // children in order is bound. This applies to every id here.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_fast_in_stock_remind;
      View lineFastInStockRemind = ViewBindings.findChildViewById(rootView, id);
      if (lineFastInStockRemind == null) {
        break missingId;
      }

      id = R.id.line_last_price;
      View lineLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (lineLastPrice == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_freebie;
      LinearLayout llFreebie = ViewBindings.findChildViewById(rootView, id);
      if (llFreebie == null) {
        break missingId;
      }

      id = R.id.ll_last_price;
      LinearLayout llLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (llLastPrice == null) {
        break missingId;
      }

      id = R.id.ll_lock_draft;
      LinearLayout llLockDraft = ViewBindings.findChildViewById(rootView, id);
      if (llLockDraft == null) {
        break missingId;
      }

      id = R.id.ll_lock_un_shipped;
      LinearLayout llLockUnShipped = ViewBindings.findChildViewById(rootView, id);
      if (llLockUnShipped == null) {
        break missingId;
      }

      id = R.id.ll_master;
      LinearLayout llMaster = ViewBindings.findChildViewById(rootView, id);
      if (llMaster == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_remind_replenishment;
      LinearLayout llRemindReplenishment = ViewBindings.findChildViewById(rootView, id);
      if (llRemindReplenishment == null) {
        break missingId;
      }

      id = R.id.ll_replenishment_reference;
      LinearLayout llReplenishmentReference = ViewBindings.findChildViewById(rootView, id);
      if (llReplenishmentReference == null) {
        break missingId;
      }

      id = R.id.sc_available_stock;
      SwitchCompat scAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (scAvailableStock == null) {
        break missingId;
      }

      id = R.id.sc_cannot_send;
      SwitchCompat scCannotSend = ViewBindings.findChildViewById(rootView, id);
      if (scCannotSend == null) {
        break missingId;
      }

      id = R.id.sc_distribution;
      SwitchCompat scDistribution = ViewBindings.findChildViewById(rootView, id);
      if (scDistribution == null) {
        break missingId;
      }

      id = R.id.sc_entering_logistics;
      SwitchCompat scEnteringLogistics = ViewBindings.findChildViewById(rootView, id);
      if (scEnteringLogistics == null) {
        break missingId;
      }

      id = R.id.sc_exclude_stock;
      SwitchCompat scExcludeStock = ViewBindings.findChildViewById(rootView, id);
      if (scExcludeStock == null) {
        break missingId;
      }

      id = R.id.sc_fast_in_stock;
      SwitchCompat scFastInStock = ViewBindings.findChildViewById(rootView, id);
      if (scFastInStock == null) {
        break missingId;
      }

      id = R.id.sc_fast_in_stock_remind;
      SwitchCompat scFastInStockRemind = ViewBindings.findChildViewById(rootView, id);
      if (scFastInStockRemind == null) {
        break missingId;
      }

      id = R.id.sc_freebie;
      SwitchCompat scFreebie = ViewBindings.findChildViewById(rootView, id);
      if (scFreebie == null) {
        break missingId;
      }

      id = R.id.sc_master;
      SwitchCompat scMaster = ViewBindings.findChildViewById(rootView, id);
      if (scMaster == null) {
        break missingId;
      }

      id = R.id.sc_remind_replenishment;
      SwitchCompat scRemindReplenishment = ViewBindings.findChildViewById(rootView, id);
      if (scRemindReplenishment == null) {
        break missingId;
      }

      id = R.id.sc_replenishment_reference;
      SwitchCompat scReplenishmentReference = ViewBindings.findChildViewById(rootView, id);
      if (scReplenishmentReference == null) {
        break missingId;
      }

      id = R.id.sc_supplier_management;
      SwitchCompat scSupplierManagement = ViewBindings.findChildViewById(rootView, id);
      if (scSupplierManagement == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sj_inventory_scan_type;
      SettingJumpItem sjInventoryScanType = ViewBindings.findChildViewById(rootView, id);
      if (sjInventoryScanType == null) {
        break missingId;
      }

      id = R.id.sj_scan_type;
      SettingJumpItem sjScanType = ViewBindings.findChildViewById(rootView, id);
      if (sjScanType == null) {
        break missingId;
      }

      id = R.id.sji_calculate_cost_way;
      SettingJumpItem sjiCalculateCostWay = ViewBindings.findChildViewById(rootView, id);
      if (sjiCalculateCostWay == null) {
        break missingId;
      }

      id = R.id.sji_out_warehouse_way;
      SettingJumpItem sjiOutWarehouseWay = ViewBindings.findChildViewById(rootView, id);
      if (sjiOutWarehouseWay == null) {
        break missingId;
      }

      // findChildViewById casts its result to the declared type without checking it first. If the
      // layout used a different widget class under this id, the assignment would throw
      // ClassCastException instead of falling through to the missing-view error.
      id = R.id.tb_last_price;
      SwitchCompat tbLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tbLastPrice == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // SimpleActionBar is a project widget. Its layout element must be that class or a subclass
      // of it for this assignment to succeed.
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_distribution_title;
      TextView tvDistributionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionTitle == null) {
        break missingId;
      }

      id = R.id.tv_stock_hint;
      TextView tvStockHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStockHint == null) {
        break missingId;
      }

      id = R.id.tv_supplier_management_hint;
      TextView tvSupplierManagementHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierManagementHint == null) {
        break missingId;
      }

      // Reaching this point means every local is non-null. The cast here is where a root that is
      // not a LinearLayout would fail.
      return new ActivityInStockSettingBinding((LinearLayout) rootView, cbLockDraft,
          cbLockUnShipped, clDistribution, line, lineFastInStockRemind, lineLastPrice, llContent,
          llFreebie, llLastPrice, llLockDraft, llLockUnShipped, llMaster, llOther,
          llRemindReplenishment, llReplenishmentReference, scAvailableStock, scCannotSend,
          scDistribution, scEnteringLogistics, scExcludeStock, scFastInStock, scFastInStockRemind,
          scFreebie, scMaster, scRemindReplenishment, scReplenishmentReference, scSupplierManagement,
          scrollView, sjInventoryScanType, sjScanType, sjiCalculateCostWay, sjiOutWarehouseWay,
          tbLastPrice, topBar, tvDistributionTitle, tvStockHint, tvSupplierManagementHint);
    }
    // Gives the full resource name in package:type/entry form. For example, a missing top_bar is
    // reported as "com.cytatix.operator:id/top_bar", which is easier to trace than a bare integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of bind and inflate are not forced to catch it.
    // The message joins the fixed prefix with the full resource name produced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
