/*
 * Maps the 25 required views of fragment_transaction_flow onto typed public fields. inflate builds
 * the layout and forwards its root to bind; bind can also be called on a view inflated elsewhere.
 * bind checks each id in a fixed order, and on the first miss it stops and throws with that id's
 * resource name. Only after every lookup succeeds does it construct the binding, so a returned
 * instance never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_transaction_flow; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentTransactionFlowBinding implements ViewBinding {
  /**
   * Private; getRoot hands out this same LinearLayout that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCorpLogo;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llMore;

  /**
   * Declared as ConstraintLayout, so the ll_sort view must be a ConstraintLayout or a subclass, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llSort;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvReconciliation;

  @NonNull
  public final TextView tvCurrentPeriodDebt;

  @NonNull
  public final TextView tvCurrentPeriodDebtText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDateEndDebt;

  @NonNull
  public final TextView tvDateEndDebtText;

  @NonNull
  public final TextView tvDateStartDebt;

  @NonNull
  public final TextView tvDateStartDebtText;

  /**
   * NumberTextView is an app class; the tv_debt view must be that class or a subclass, while the
   * other tv fields only need to be TextViews.
   */
  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvReceivable;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Private; only bind calls it, and only once every argument has been found non-null.
   */
  private FragmentTransactionFlowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCorpLogo, @NonNull ImageView ivDate, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llGuide, @NonNull LinearLayout llMore, @NonNull ConstraintLayout llSort,
      @NonNull LinearLayout llTwoDate, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvReconciliation, @NonNull TextView tvCurrentPeriodDebt,
      @NonNull TextView tvCurrentPeriodDebtText, @NonNull TextView tvDate,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvDateEndDebt,
      @NonNull TextView tvDateEndDebtText, @NonNull TextView tvDateStartDebt,
      @NonNull TextView tvDateStartDebtText, @NonNull NumberTextView tvDebt,
      @NonNull TextView tvNoData, @NonNull TextView tvReceivable, @NonNull TextView tvSort,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.ivCorpLogo = ivCorpLogo;
    this.ivDate = ivDate;
    this.llDate = llDate;
    this.llGuide = llGuide;
    this.llMore = llMore;
    this.llSort = llSort;
    this.llTwoDate = llTwoDate;
    this.refreshLayout = refreshLayout;
    this.rvReconciliation = rvReconciliation;
    this.tvCurrentPeriodDebt = tvCurrentPeriodDebt;
    this.tvCurrentPeriodDebtText = tvCurrentPeriodDebtText;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDateEndDebt = tvDateEndDebt;
    this.tvDateEndDebtText = tvDateEndDebtText;
    this.tvDateStartDebt = tvDateStartDebt;
    this.tvDateStartDebtText = tvDateStartDebtText;
    this.tvDebt = tvDebt;
    this.tvNoData = tvNoData;
    this.tvReceivable = tvReceivable;
    this.tvSort = tvSort;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  /**
   * Returns the view bind was given, which after inflate is the inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, so no parent layout params are applied and the caller
   * must add the root to a hierarchy.
   */
  @NonNull
  public static FragmentTransactionFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater with attachToRoot false, so the returned view is the layout root
   * and still carries params generated by parent; addView then attaches it only when asked.
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentTransactionFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a LinearLayout or a found view has the wrong class.
   */
  @NonNull
  public static FragmentTransactionFlowBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Labeled block: any failed check breaks to the throw below and skips the constructor; falling
    // through to the return means all 25 views were found.
    missingId: {
      // Checks run in this fixed order, so when several ids are absent only the first in this
      // sequence appears in the error.
      id = R.id.iv_corp_logo;
      // findChildViewById looks among rootView's descendants and returns null if nothing has the
      // id; the cast to ImageView happens at this assignment.
      ImageView ivCorpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpLogo == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      ConstraintLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDate == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_reconciliation;
      RecyclerView rvReconciliation = ViewBindings.findChildViewById(rootView, id);
      if (rvReconciliation == null) {
        break missingId;
      }

      id = R.id.tv_current_period_debt;
      TextView tvCurrentPeriodDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPeriodDebt == null) {
        break missingId;
      }

      id = R.id.tv_current_period_debt_text;
      TextView tvCurrentPeriodDebtText = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPeriodDebtText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Example: tv_date present but tv_date1 absent leaves id at R.id.tv_date1, so the message
      // names tv_date1 even if tv_date2 is also missing.
      id = R.id.tv_date1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_date_end_debt;
      TextView tvDateEndDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEndDebt == null) {
        break missingId;
      }

      id = R.id.tv_date_end_debt_text;
      TextView tvDateEndDebtText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEndDebtText == null) {
        break missingId;
      }

      id = R.id.tv_date_start_debt;
      TextView tvDateStartDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStartDebt == null) {
        break missingId;
      }

      id = R.id.tv_date_start_debt_text;
      TextView tvDateStartDebtText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStartDebtText == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      // Looked up as NumberTextView; a plain TextView under tv_debt would not be null, but would
      // fail the cast on this line.
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_receivable;
      TextView tvReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivable == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      // Final lookup; passing it means every local is non-null when the constructor runs.
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, after all lookups, so a wrong root type
      // throws ClassCastException rather than the missing-view error.
      return new FragmentTransactionFlowBinding((LinearLayout) rootView, ivCorpLogo, ivDate, llDate,
          llGuide, llMore, llSort, llTwoDate, refreshLayout, rvReconciliation, tvCurrentPeriodDebt,
          tvCurrentPeriodDebtText, tvDate, tvDate1, tvDate2, tvDateEndDebt, tvDateEndDebtText,
          tvDateStartDebt, tvDateStartDebtText, tvDebt, tvNoData, tvReceivable, tvSort, tvTitle1,
          tvTitle2, tvTitle3);
    }
    // Reached only via break, with id still holding the failed lookup; getResourceName gives it as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created on this path; the exception carries the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
