/*
 * Collects typed references to nine child views of fragment_offline_customer_list, two of them
 * from this app's widget package, plus the LinearLayout root. Both inflate overloads funnel into
 * bind, which resolves the ids in a fixed order. bind throws naming the first id that is absent,
 * and otherwise passes everything to the private constructor that sets the final fields.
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
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds fragment_offline_customer_list; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentOfflineCustomerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ClearableEditText and SimpleActionBar are the app's own widgets. bind only checks that views
   * with these ids exist and are of these classes.
   */
  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCurrentCustomer;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final SimpleActionBar simpleActionBar;

  @NonNull
  public final TextView tvCancelChoose;

  @NonNull
  public final TextView tvCurrentCustomer;

  /**
   * Stores the references as given. It is private, so bind is its only caller and the only place
   * that checks them.
   */
  private FragmentOfflineCustomerListBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCurrentCustomer, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvCustomer,
      @NonNull SimpleActionBar simpleActionBar, @NonNull TextView tvCancelChoose,
      @NonNull TextView tvCurrentCustomer) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivBack = ivBack;
    this.llCurrentCustomer = llCurrentCustomer;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.rvCustomer = rvCustomer;
    this.simpleActionBar = simpleActionBar;
    this.tvCancelChoose = tvCancelChoose;
    this.tvCurrentCustomer = tvCurrentCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because a true value would make the inflater return the parent
    // instead of the inflated root. The parent, when given, only shapes layout params, and
    // attaching is done manually below.
    View root = inflater.inflate(R.layout.fragment_offline_customer_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineCustomerListBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field names, so with cet_search and rv_customer both
      // absent the error names cet_search.
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_current_customer;
      LinearLayout llCurrentCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentCustomer == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_customer;
      RecyclerView rvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomer == null) {
        break missingId;
      }

      id = R.id.simple_action_bar;
      SimpleActionBar simpleActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_choose;
      TextView tvCancelChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelChoose == null) {
        break missingId;
      }

      id = R.id.tv_current_customer;
      TextView tvCurrentCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCustomer == null) {
        break missingId;
      }

      // Only now is the root cast, after all nine lookups, so the root type is checked last.
      return new FragmentOfflineCustomerListBinding((LinearLayout) rootView, cetSearch, ivBack,
          llCurrentCustomer, llEmpty, llSearch, rvCustomer, simpleActionBar, tvCancelChoose,
          tvCurrentCustomer);
    }
    // id still holds the lookup that broke out; for example, a missing tv_current_customer gives a
    // message ending in id/tv_current_customer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
