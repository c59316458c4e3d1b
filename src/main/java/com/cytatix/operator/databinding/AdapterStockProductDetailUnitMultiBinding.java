/*
 * Provides typed access to the 28 child views of the adapter_stock_product_detail_unit_multi
 * layout. These are six EditTexts, an ImageView, nine LinearLayouts, a RelativeLayout, nine
 * TextViews, a NumberTextView and one plain View. Whether a caller inflates the layout or passes
 * an existing view, control reaches bind, which looks up every id in a fixed order. The private
 * constructor is called only when all 28 are found. The binding keeps no state beyond these final
 * references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;

/**
 * Binds adapter_stock_product_detail_unit_multi; every view listed is required, and the root must
 * be a LinearLayout.
 */
public final class AdapterStockProductDetailUnitMultiBinding implements ViewBinding {
  /**
   * The view handed to bind; it is distinct from the root field below, which is a descendant whose
   * id is root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAssistUnit;

  /**
   * The five numbered EditTexts share one type, as do the five numbered wraps and the five
   * numbered TextViews, so the index in each name is the only thing tying a field to its layout
   * entry.
   */
  @NonNull
  public final EditText etUnit1;

  @NonNull
  public final EditText etUnit2;

  @NonNull
  public final EditText etUnit3;

  @NonNull
  public final EditText etUnit4;

  @NonNull
  public final EditText etUnit5;

  @NonNull
  public final ImageView ivFoldUp;

  @NonNull
  public final LinearLayout llBody;

  /**
   * Typed RelativeLayout, unlike the other ly containers, so changing that entry in the layout to
   * a LinearLayout makes bind throw a ClassCastException.
   */
  @NonNull
  public final RelativeLayout lyAssistUnit;

  @NonNull
  public final LinearLayout lyBatchWrap;

  @NonNull
  public final LinearLayout lyUnit1Wrap;

  @NonNull
  public final LinearLayout lyUnit2Wrap;

  @NonNull
  public final LinearLayout lyUnit3Wrap;

  @NonNull
  public final LinearLayout lyUnit4Wrap;

  @NonNull
  public final LinearLayout lyUnit5Wrap;

  @NonNull
  public final LinearLayout lyUnitCol2Wrap;

  /**
   * A child view with the id root, looked up beneath rootView like every other field. Because the
   * lookup skips rootView itself, this is never the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAssistUnit;

  @NonNull
  public final TextView tvBatchNo;

  @NonNull
  public final TextView tvExpiryDate;

  /**
   * The only field typed NumberTextView; the layout entry tv_production_date must be that class,
   * or bind fails with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final NumberTextView tvProductionDate;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final TextView tvUnit4;

  @NonNull
  public final TextView tvUnit5;

  /**
   * Held as a plain View, so any view class with the id v_fold_up satisfies bind.
   */
  @NonNull
  public final View vFoldUp;

  /**
   * Twenty-eight positional parameters with long runs of the same type: six EditTexts, nine
   * LinearLayouts spread apart and nine TextViews. The compiler accepts swapped neighbours such as
   * etUnit2 and etUnit3, so any change must keep this list, the field assignments and the call in
   * bind in the same order.
   */
  private AdapterStockProductDetailUnitMultiBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAssistUnit, @NonNull EditText etUnit1, @NonNull EditText etUnit2,
      @NonNull EditText etUnit3, @NonNull EditText etUnit4, @NonNull EditText etUnit5,
      @NonNull ImageView ivFoldUp, @NonNull LinearLayout llBody,
      @NonNull RelativeLayout lyAssistUnit, @NonNull LinearLayout lyBatchWrap,
      @NonNull LinearLayout lyUnit1Wrap, @NonNull LinearLayout lyUnit2Wrap,
      @NonNull LinearLayout lyUnit3Wrap, @NonNull LinearLayout lyUnit4Wrap,
      @NonNull LinearLayout lyUnit5Wrap, @NonNull LinearLayout lyUnitCol2Wrap,
      @NonNull LinearLayout root, @NonNull TextView tvAssistUnit, @NonNull TextView tvBatchNo,
      @NonNull TextView tvExpiryDate, @NonNull NumberTextView tvProductionDate,
      @NonNull TextView tvStock, @NonNull TextView tvUnit1, @NonNull TextView tvUnit2,
      @NonNull TextView tvUnit3, @NonNull TextView tvUnit4, @NonNull TextView tvUnit5,
      @NonNull View vFoldUp) {
    this.rootView = rootView;
    this.etAssistUnit = etAssistUnit;
    this.etUnit1 = etUnit1;
    this.etUnit2 = etUnit2;
    this.etUnit3 = etUnit3;
    this.etUnit4 = etUnit4;
    this.etUnit5 = etUnit5;
    this.ivFoldUp = ivFoldUp;
    this.llBody = llBody;
    this.lyAssistUnit = lyAssistUnit;
    this.lyBatchWrap = lyBatchWrap;
    this.lyUnit1Wrap = lyUnit1Wrap;
    this.lyUnit2Wrap = lyUnit2Wrap;
    this.lyUnit3Wrap = lyUnit3Wrap;
    this.lyUnit4Wrap = lyUnit4Wrap;
    this.lyUnit5Wrap = lyUnit5Wrap;
    this.lyUnitCol2Wrap = lyUnitCol2Wrap;
    this.root = root;
    this.tvAssistUnit = tvAssistUnit;
    this.tvBatchNo = tvBatchNo;
    this.tvExpiryDate = tvExpiryDate;
    this.tvProductionDate = tvProductionDate;
    this.tvStock = tvStock;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
    this.tvUnit4 = tvUnit4;
    this.tvUnit5 = tvUnit5;
    this.vFoldUp = vFoldUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockProductDetailUnitMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without parent-derived layout params; pass the container to the other
    // overload when the view will sit inside one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockProductDetailUnitMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent only supplies layout params, and the manual
    // addView below keeps the returned view the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_unit_multi, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; with a null parent this line throws a
      // NullPointerException before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockProductDetailUnitMultiBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Each of the twenty-eight lookups is a fresh search of the tree below rootView. For a layout
    // lacking only ly_unit3_wrap, the first twelve lookups succeed and the thirteenth breaks with
    // id set to R.id.ly_unit3_wrap; nothing after it is tried.
    missingId: {
      id = R.id.et_assist_unit;
      EditText etAssistUnit = ViewBindings.findChildViewById(rootView, id);
      if (etAssistUnit == null) {
        break missingId;
      }

      id = R.id.et_unit1;
      EditText etUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit1 == null) {
        break missingId;
      }

      id = R.id.et_unit2;
      EditText etUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit2 == null) {
        break missingId;
      }

      id = R.id.et_unit3;
      EditText etUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit3 == null) {
        break missingId;
      }

      id = R.id.et_unit4;
      EditText etUnit4 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit4 == null) {
        break missingId;
      }

      id = R.id.et_unit5;
      EditText etUnit5 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit5 == null) {
        break missingId;
      }

      id = R.id.iv_fold_up;
      ImageView ivFoldUp = ViewBindings.findChildViewById(rootView, id);
      if (ivFoldUp == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ly_assist_unit;
      RelativeLayout lyAssistUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyAssistUnit == null) {
        break missingId;
      }

      id = R.id.ly_batch_wrap;
      LinearLayout lyBatchWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyBatchWrap == null) {
        break missingId;
      }

      id = R.id.ly_unit1_wrap;
      LinearLayout lyUnit1Wrap = ViewBindings.findChildViewById(rootView, id);
      if (lyUnit1Wrap == null) {
        break missingId;
      }

      id = R.id.ly_unit2_wrap;
      LinearLayout lyUnit2Wrap = ViewBindings.findChildViewById(rootView, id);
      if (lyUnit2Wrap == null) {
        break missingId;
      }

      id = R.id.ly_unit3_wrap;
      LinearLayout lyUnit3Wrap = ViewBindings.findChildViewById(rootView, id);
      if (lyUnit3Wrap == null) {
        break missingId;
      }

      id = R.id.ly_unit4_wrap;
      LinearLayout lyUnit4Wrap = ViewBindings.findChildViewById(rootView, id);
      if (lyUnit4Wrap == null) {
        break missingId;
      }

      id = R.id.ly_unit5_wrap;
      LinearLayout lyUnit5Wrap = ViewBindings.findChildViewById(rootView, id);
      if (lyUnit5Wrap == null) {
        break missingId;
      }

      id = R.id.ly_unit_col2_wrap;
      LinearLayout lyUnitCol2Wrap = ViewBindings.findChildViewById(rootView, id);
      if (lyUnitCol2Wrap == null) {
        break missingId;
      }

      // This is the child id root, not the root view. findChildViewById searches rootView's
      // children, so a layout that put the root id only on its top element would fail here.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_assist_unit;
      TextView tvAssistUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistUnit == null) {
        break missingId;
      }

      id = R.id.tv_batch_no;
      TextView tvBatchNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchNo == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_production_date;
      NumberTextView tvProductionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProductionDate == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_unit1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_unit2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_unit3;
      TextView tvUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit3 == null) {
        break missingId;
      }

      id = R.id.tv_unit4;
      TextView tvUnit4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit4 == null) {
        break missingId;
      }

      id = R.id.tv_unit5;
      TextView tvUnit5 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit5 == null) {
        break missingId;
      }

      id = R.id.v_fold_up;
      View vFoldUp = ViewBindings.findChildViewById(rootView, id);
      if (vFoldUp == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null. The LinearLayout cast of rootView
      // comes last, so a wrong root type is reported only for layouts whose children are all
      // present.
      return new AdapterStockProductDetailUnitMultiBinding((LinearLayout) rootView, etAssistUnit,
          etUnit1, etUnit2, etUnit3, etUnit4, etUnit5, ivFoldUp, llBody, lyAssistUnit, lyBatchWrap,
          lyUnit1Wrap, lyUnit2Wrap, lyUnit3Wrap, lyUnit4Wrap, lyUnit5Wrap, lyUnitCol2Wrap, root,
          tvAssistUnit, tvBatchNo, tvExpiryDate, tvProductionDate, tvStock, tvUnit1, tvUnit2,
          tvUnit3, tvUnit4, tvUnit5, vFoldUp);
    }
    // getResourceName produces the full package:id/entry name for the id left by the failing
    // break, so the message identifies which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
