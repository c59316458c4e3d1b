/*
 * Binds R.layout.activity_company_express_list: a clearable search field, a ConstraintLayout
 * Group, a SmartRefreshLayout and a RecyclerView, all under a LinearLayout root. inflate delegates
 * to bind, which looks up the four ids in declaration order and only then calls the private
 * constructor. A missing id ends in a NullPointerException that names it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_company_express_list; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityCompanyExpressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  /**
   * Group is a ConstraintLayout helper that is itself a View in the tree. It is found by id like
   * any other child and must be present for bind to succeed.
   */
  @NonNull
  public final Group groupEmpty;

  /**
   * Typed as SmartRefreshLayout from the com.scwang library. A view of another class under
   * ptr_layout fails the generic cast in bind.
   */
  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCompanyExpressListBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull Group groupEmpty,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.groupEmpty = groupEmpty;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyExpressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyExpressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is called with attach set to false, so the returned View is the layout root that
    // bind expects. Attaching to the parent is left to the addView call.
    View root = inflater.inflate(R.layout.activity_company_express_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If cet_search and group_empty resolve but ptr_layout does not, recycler_view is never looked
   * up, and the error names ptr_layout.
   */
  @NonNull
  public static ActivityCompanyExpressListBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached once all four lookups are non-null. The root cast is the one type assumption
      // not covered by those checks.
      return new ActivityCompanyExpressListBinding((LinearLayout) rootView, cetSearch, groupEmpty,
          ptrLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
