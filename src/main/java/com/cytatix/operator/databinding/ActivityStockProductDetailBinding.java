/*
 * Binds the activity_stock_product_detail layout. inflate creates the view tree, and bind resolves
 * five child views plus the keyboard_wrap include into final fields. The include is wrapped by
 * IncludeKeyboardViewBinding.bind rather than stored as a plain view. The binding is constructed
 * only when all six lookups succeed; otherwise bind throws a NullPointerException naming the first
 * missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityStockProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included keyboard layout. Its children are reached through this object.
   */
  @NonNull
  public final IncludeKeyboardViewBinding keyboardWrap;

  /**
   * The id does not fix the type; the assignment in bind does. If the view with this id is not a
   * RelativeLayout, bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final RecyclerView rvProductAttr;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTotalStock;

  private ActivityStockProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeKeyboardViewBinding keyboardWrap, @NonNull RelativeLayout llBottom,
      @NonNull RecyclerView rvProductAttr, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvConfirm, @NonNull TextView tvTotalStock) {
    this.rootView = rootView;
    this.keyboardWrap = keyboardWrap;
    this.llBottom = llBottom;
    this.rvProductAttr = rvProductAttr;
    this.topBar = topBar;
    this.tvConfirm = tvConfirm;
    this.tvTotalStock = tvTotalStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs. Attaching,
    // if requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_stock_product_detail, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockProductDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out so its id is reported.
    int id;
    // Lookups follow alphabetical id order. With keyboard_wrap and ll_bottom present but
    // rv_product_attr and tv_confirm both missing, the exception names rv_product_attr.
    missingId: {
      id = R.id.keyboard_wrap;
      View keyboardWrap = ViewBindings.findChildViewById(rootView, id);
      if (keyboardWrap == null) {
        break missingId;
      }
      // Stores the include's binding rather than the raw view, so callers reach the keyboard's
      // children through keyboardWrap.
      IncludeKeyboardViewBinding bindingKeyboardWrap = IncludeKeyboardViewBinding.bind(keyboardWrap);

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_product_attr;
      RecyclerView rvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (rvProductAttr == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_total_stock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      return new ActivityStockProductDetailBinding((LinearLayout) rootView, bindingKeyboardWrap,
          llBottom, rvProductAttr, topBar, tvConfirm, tvTotalStock);
    }
    // id still holds the value set just before the failing lookup, and it is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
