/*
 * Gives typed access to the activity_cloud_printer view tree: two CheckBoxes with their rows, a
 * header, a RecyclerView, a SmartRefreshLayout, an auto-print switch and its row, two
 * SettingJumpItem rows and two TextViews. inflate creates the tree detached, and bind looks up the
 * thirteen children by id in alphabetical order of the ids, stopping at the first absent one. A
 * binding exists only once all are found, and its final fields never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_cloud_printer; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityCloudPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPrintPrepaidCloudOrder;

  @NonNull
  public final CheckBox cbPrintUnpaidCloudOrder;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Named listView but declared RecyclerView, so the view under list_view must be a RecyclerView
   * or subclass.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llAutoPrint;

  @NonNull
  public final LinearLayout llPrintPrepaidCloudOrder;

  @NonNull
  public final LinearLayout llPrintUnpaidCloudOrder;

  /**
   * SmartRefreshLayout comes from the com.scwang.smartrefresh library; bind treats it like any
   * other view and checks its class only through the cast at lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwitchCompat scAutoPrint;

  @NonNull
  public final SettingJumpItem sjiCloudPrinter;

  @NonNull
  public final SettingJumpItem sjiTemplate;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvPrinter;

  /**
   * Parameter order must match the argument list in bind; the three LinearLayout parameters and
   * the two CheckBox parameters can be swapped without a compile error.
   */
  private ActivityCloudPrinterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPrintPrepaidCloudOrder, @NonNull CheckBox cbPrintUnpaidCloudOrder,
      @NonNull ConstraintLayout clHeader, @NonNull RecyclerView listView,
      @NonNull LinearLayout llAutoPrint, @NonNull LinearLayout llPrintPrepaidCloudOrder,
      @NonNull LinearLayout llPrintUnpaidCloudOrder, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SwitchCompat scAutoPrint, @NonNull SettingJumpItem sjiCloudPrinter,
      @NonNull SettingJumpItem sjiTemplate, @NonNull TextView tvBind, @NonNull TextView tvPrinter) {
    this.rootView = rootView;
    this.cbPrintPrepaidCloudOrder = cbPrintPrepaidCloudOrder;
    this.cbPrintUnpaidCloudOrder = cbPrintUnpaidCloudOrder;
    this.clHeader = clHeader;
    this.listView = listView;
    this.llAutoPrint = llAutoPrint;
    this.llPrintPrepaidCloudOrder = llPrintPrepaidCloudOrder;
    this.llPrintUnpaidCloudOrder = llPrintUnpaidCloudOrder;
    this.refreshLayout = refreshLayout;
    this.scAutoPrint = scAutoPrint;
    this.sjiCloudPrinter = sjiCloudPrinter;
    this.sjiTemplate = sjiTemplate;
    this.tvBind = tvBind;
    this.tvPrinter = tvPrinter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view returned is the layout root; when a parent is given,
    // layout parameters are still generated for it.
    View root = inflater.inflate(R.layout.activity_cloud_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudPrinterBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Lookups run from cb_print_prepaid_cloud_order to tv_printer; if refresh_layout and tv_bind
    // are both missing, only refresh_layout is reported because the block exits there.
    missingId: {
      id = R.id.cb_print_prepaid_cloud_order;
      CheckBox cbPrintPrepaidCloudOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbPrintPrepaidCloudOrder == null) {
        break missingId;
      }

      id = R.id.cb_print_unpaid_cloud_order;
      CheckBox cbPrintUnpaidCloudOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbPrintUnpaidCloudOrder == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.list_view;
      // findChildViewById searches the whole subtree under rootView, so list_view is found even
      // when nested inside other containers.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_auto_print;
      LinearLayout llAutoPrint = ViewBindings.findChildViewById(rootView, id);
      if (llAutoPrint == null) {
        break missingId;
      }

      id = R.id.ll_print_prepaid_cloud_order;
      LinearLayout llPrintPrepaidCloudOrder = ViewBindings.findChildViewById(rootView, id);
      if (llPrintPrepaidCloudOrder == null) {
        break missingId;
      }

      id = R.id.ll_print_unpaid_cloud_order;
      LinearLayout llPrintUnpaidCloudOrder = ViewBindings.findChildViewById(rootView, id);
      if (llPrintUnpaidCloudOrder == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // A view under refresh_layout that is not a SmartRefreshLayout throws ClassCastException
      // here rather than reaching the labelled break.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sc_auto_print;
      SwitchCompat scAutoPrint = ViewBindings.findChildViewById(rootView, id);
      if (scAutoPrint == null) {
        break missingId;
      }

      id = R.id.sji_cloud_printer;
      SettingJumpItem sjiCloudPrinter = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudPrinter == null) {
        break missingId;
      }

      id = R.id.sji_template;
      SettingJumpItem sjiTemplate = ViewBindings.findChildViewById(rootView, id);
      if (sjiTemplate == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_printer;
      TextView tvPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinter == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the LinearLayout cast of the root is the
      // final check.
      return new ActivityCloudPrinterBinding((LinearLayout) rootView, cbPrintPrepaidCloudOrder,
          cbPrintUnpaidCloudOrder, clHeader, listView, llAutoPrint, llPrintPrepaidCloudOrder,
          llPrintUnpaidCloudOrder, refreshLayout, scAutoPrint, sjiCloudPrinter, sjiTemplate, tvBind,
          tvPrinter);
    }
    // getResourceName resolves the failed id to package:id/name; a missing sc_auto_print, for
    // example, yields a message ending in id/sc_auto_print.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, not a resource exception, so handlers must catch that type
    // to intercept a mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
