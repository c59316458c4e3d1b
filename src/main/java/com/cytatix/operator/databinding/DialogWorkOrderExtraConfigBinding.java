/*
 * Wraps the inflated dialog_work_order_extra_config layout so callers reach its list, empty-state
 * views, title and cancel/save text through typed fields instead of repeated id lookups. Both
 * inflate overloads end in bind. bind resolves each child once and passes them all to the private
 * constructor, so an instance exists only when all six children were found. getRoot returns the
 * LinearLayout that every field was found under.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Holds final references fixed at construction, so a binding never re-queries the view tree and
 * never sees views added after bind ran.
 */
public final class DialogWorkOrderExtraConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vEmpty;

  private DialogWorkOrderExtraConfigBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecyclerView, @NonNull TextView tvCancel, @NonNull TextView tvEmpty,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.rvRecyclerView = rvRecyclerView;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkOrderExtraConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflater has no container to build LayoutParams from the
    // layout root's layout_ attributes; the caller must add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkOrderExtraConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches; the parent only supplies LayoutParams,
    // and attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.dialog_work_order_extra_config, parent, false);
    if (attachToParent) {
      // A true attachToParent dereferences parent, so callers asking to attach must pass a
      // non-null container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkOrderExtraConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new DialogWorkOrderExtraConfigBinding((LinearLayout) rootView, rvRecyclerView,
          tvCancel, tvEmpty, tvSave, tvTitle, vEmpty);
    }
    // Example: if tv_save is absent, id still holds R.id.tv_save when the block is left, so the
    // message carries that full resource name and tv_title and v_empty are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
