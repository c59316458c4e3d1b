/*
 * Gives callers typed access to a RecyclerView and a CommonTabLayout inside one inflated layout,
 * plus the LinearLayout root that holds them. Both inflate overloads end in bind, which looks up
 * each child by id and throws if one is absent; only when both are found does it call the private
 * constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds activity_auto_print_template; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityAutoPrintTemplateBinding implements ViewBinding {
  /**
   * The same object that bind was given, cast to LinearLayout; getRoot returns this exact
   * instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CommonTabLayout unTabLayout;

  private ActivityAutoPrintTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull CommonTabLayout unTabLayout) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.unTabLayout = unTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoPrintTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoPrintTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while parent
    // still supplies its layout params; addView then attaches it when asked. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_auto_print_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoPrintTemplateBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.un_tab_layout;
      CommonTabLayout unTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (unTabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ActivityAutoPrintTemplateBinding((LinearLayout) rootView, rvList, unTabLayout);
    }
    // Example: if rv_list is found but un_tab_layout is not, id still holds R.id.un_tab_layout,
    // and the message ends with that name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
