/*
 * Holds typed references to the fragment_product_list2 layout: a RelativeLayout root and 14 child
 * views, among them the app's ProductListFilterView, ShadowLayout and two DragView widgets.
 * inflate builds the tree and passes its root to bind. bind finds each child by ID in a fixed
 * order, stops at the first absent one, and hands them all to the private constructor. The root
 * field and getRoot give the same object, because bind fills root by casting rootView rather than
 * by a lookup.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ProductListFilterView;
import com.cytatix.operator.widget.ShadowLayout;
import com.cytatix.operator.widget.dragView.DragView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentProductList2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btBatch;

  @NonNull
  public final Button btBatchQuote;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivEmptyImage;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Declared as RelativeLayout, so code that treats it as a LinearLayout would need a cast that
   * fails at runtime.
   */
  @NonNull
  public final RelativeLayout llMultipleChoice;

  @NonNull
  public final TextView printLabel;

  @NonNull
  public final ProductListFilterView productListFilterView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The same object as rootView. Because bind assigns it from a cast and not from a lookup, it can
   * never be the cause of the missing-view exception.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * slBatch and slPrintLabel share the DragView type, while slBatchQuote is a ShadowLayout. All
   * three are widgets from the app's own widget package.
   */
  @NonNull
  public final DragView slBatch;

  @NonNull
  public final ShadowLayout slBatchQuote;

  @NonNull
  public final DragView slPrintLabel;

  /**
   * Stores each reference with no checks, since bind, its only caller, has already ensured none is
   * null.
   */
  private FragmentProductList2Binding(@NonNull RelativeLayout rootView, @NonNull TextView btBatch,
      @NonNull Button btBatchQuote, @NonNull TextView hint, @NonNull ImageView ivEmptyImage,
      @NonNull View line, @NonNull LinearLayout llEmpty, @NonNull RelativeLayout llMultipleChoice,
      @NonNull TextView printLabel, @NonNull ProductListFilterView productListFilterView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout root, @NonNull DragView slBatch, @NonNull ShadowLayout slBatchQuote,
      @NonNull DragView slPrintLabel) {
    this.rootView = rootView;
    this.btBatch = btBatch;
    this.btBatchQuote = btBatchQuote;
    this.hint = hint;
    this.ivEmptyImage = ivEmptyImage;
    this.line = line;
    this.llEmpty = llEmpty;
    this.llMultipleChoice = llMultipleChoice;
    this.printLabel = printLabel;
    this.productListFilterView = productListFilterView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.slBatch = slBatch;
    this.slBatchQuote = slBatchQuote;
    this.slPrintLabel = slPrintLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. The root is added to parent by the
    // addView below, not by the inflater.
    View root = inflater.inflate(R.layout.fragment_product_list2, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductList2Binding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the exception if it is missing.
    int id;
    // Lookups run in field order, apart from root. The first null breaks out with id still naming
    // that view. For example, if hint is missing, bt_batch and bt_batch_quote were found, id holds
    // R.id.hint, and the lookups from iv_empty_image onward never run.
    missingId: {
      id = R.id.bt_batch;
      TextView btBatch = ViewBindings.findChildViewById(rootView, id);
      if (btBatch == null) {
        break missingId;
      }

      id = R.id.bt_batch_quote;
      Button btBatchQuote = ViewBindings.findChildViewById(rootView, id);
      if (btBatchQuote == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_multiple_choice;
      RelativeLayout llMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleChoice == null) {
        break missingId;
      }

      id = R.id.print_label;
      TextView printLabel = ViewBindings.findChildViewById(rootView, id);
      if (printLabel == null) {
        break missingId;
      }

      id = R.id.product_list_filter_view;
      ProductListFilterView productListFilterView = ViewBindings.findChildViewById(rootView, id);
      if (productListFilterView == null) {
        break missingId;
      }

      // The lookup searches only under this rootView, so the same recycler_view ID used in other
      // layouts cannot match a view outside this tree.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Taken from rootView directly, so it needs no null check and leaves id unchanged from the
      // refresh_layout step.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.sl_batch;
      DragView slBatch = ViewBindings.findChildViewById(rootView, id);
      if (slBatch == null) {
        break missingId;
      }

      id = R.id.sl_batch_quote;
      ShadowLayout slBatchQuote = ViewBindings.findChildViewById(rootView, id);
      if (slBatchQuote == null) {
        break missingId;
      }

      id = R.id.sl_print_label;
      DragView slPrintLabel = ViewBindings.findChildViewById(rootView, id);
      if (slPrintLabel == null) {
        break missingId;
      }

      // rootView and root are passed as the same object, and the cast requires the layout's root
      // to be a RelativeLayout.
      return new FragmentProductList2Binding((RelativeLayout) rootView, btBatch, btBatchQuote, hint,
          ivEmptyImage, line, llEmpty, llMultipleChoice, printLabel, productListFilterView,
          recyclerView, refreshLayout, root, slBatch, slBatchQuote, slPrintLabel);
    }
    // Converts id to its full resource name so the message names the view that failed instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
