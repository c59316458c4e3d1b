/*
 * Wraps a view tree from layout activity_customer_tag, exposing a RecyclerView, a switch, a top
 * bar and a text view, plus the LinearLayout root. inflate builds the tree and forwards it to
 * bind, which looks up the four ids in order and throws on the first one not found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_customer_tag; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityCustomerTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this RecyclerView; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvCustomerTag;

  @NonNull
  public final SwitchCompat scCustomerTag;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvNoData;

  /**
   * Reached only from bind, after every argument was checked non-null.
   */
  private ActivityCustomerTagBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCustomerTag, @NonNull SwitchCompat scCustomerTag,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvCustomerTag = rvCustomerTag;
    this.scCustomerTag = scCustomerTag;
    this.topBar = topBar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the call returns the layout root; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_customer_tag, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, and a bind failure
    // afterwards leaves root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is rv_customer_tag, sc_customer_tag, top_bar, tv_no_data; if the first two are
   * absent, rv_customer_tag is reported.
   */
  @NonNull
  public static ActivityCustomerTagBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rv_customer_tag;
      RecyclerView rvCustomerTag = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomerTag == null) {
        break missingId;
      }

      id = R.id.sc_customer_tag;
      SwitchCompat scCustomerTag = ViewBindings.findChildViewById(rootView, id);
      if (scCustomerTag == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityCustomerTagBinding((LinearLayout) rootView, rvCustomerTag, scCustomerTag,
          topBar, tvNoData);
    }
    // Produces the "package:id/name" form of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
