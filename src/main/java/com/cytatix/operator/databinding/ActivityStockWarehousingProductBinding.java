/*
 * Binds the activity_stock_warehousing_product layout, a LinearLayout root holding nine views,
 * among them a RecyclerView and a NumberTextView. inflate builds the view tree and hands it to
 * bind. bind checks each id in alphabetical order and constructs the binding only once all nine
 * are found. A missing view yields a NullPointerException naming the first absent id, so a partly
 * filled binding never reaches callers.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;

public final class ActivityStockWarehousingProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAssistUnit;

  @NonNull
  public final TextView tvAttr;

  /**
   * Typed as NumberTextView, so the view under tv_num must be of that class, or the assignment in
   * bind fails.
   */
  @NonNull
  public final NumberTextView tvNum;

  @NonNull
  public final TextView tvNumText;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvUnitSymbol;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after it has checked every argument for null.
   */
  private ActivityStockWarehousingProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImg, @NonNull RecyclerView rvList, @NonNull TextView tvAssistUnit,
      @NonNull TextView tvAttr, @NonNull NumberTextView tvNum, @NonNull TextView tvNumText,
      @NonNull TextView tvProductName, @NonNull TextView tvUnitSymbol, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rvList = rvList;
    this.tvAssistUnit = tvAssistUnit;
    this.tvAttr = tvAttr;
    this.tvNum = tvNum;
    this.tvNumText = tvNumText;
    this.tvProductName = tvProductName;
    this.tvUnitSymbol = tvUnitSymbol;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockWarehousingProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockWarehousingProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the root is returned for bind even when a parent is
    // given.
    View root = inflater.inflate(R.layout.activity_stock_warehousing_product, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockWarehousingProductBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out so its id is reported.
    int id;
    // Example: if only tv_num is missing, the lookups from iv_img through tv_attr pass. id then
    // becomes R.id.tv_num, that lookup returns null, and the exception names tv_num.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_assist_unit;
      TextView tvAssistUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistUnit == null) {
        break missingId;
      }

      id = R.id.tv_attr;
      TextView tvAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvAttr == null) {
        break missingId;
      }

      id = R.id.tv_num;
      // The lookup by id does not check type. A view here that is not a NumberTextView throws
      // ClassCastException instead of the missing-view exception.
      NumberTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_text;
      TextView tvNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumText == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_unit_symbol;
      TextView tvUnitSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitSymbol == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all child lookups have succeeded.
      return new ActivityStockWarehousingProductBinding((LinearLayout) rootView, ivImg, rvList,
          tvAssistUnit, tvAttr, tvNum, tvNumText, tvProductName, tvUnitSymbol, viewLine);
    }
    // The resource name makes the failing id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
