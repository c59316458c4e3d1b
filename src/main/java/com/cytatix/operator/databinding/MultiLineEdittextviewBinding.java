/*
 * Binds a multi-line input layout: a RelativeLayout root holding an EditText, two plain Views and
 * two TextViews. bind resolves the children once and also exposes the root under a second field,
 * rlView, so callers reach the same container through either getRoot or rlView.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class MultiLineEdittextviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final View line;

  /**
   * line and line2 are typed as View, so bind accepts any widget class under those ids.
   */
  @NonNull
  public final View line2;

  /**
   * Same object as rootView; bind fills it by casting the root, not by searching.
   */
  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvMaxInput;

  @NonNull
  public final TextView tvTitle;

  private MultiLineEdittextviewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInput, @NonNull View line, @NonNull View line2,
      @NonNull RelativeLayout rlView, @NonNull TextView tvMaxInput, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.line = line;
    this.line2 = line2;
    this.rlView = rlView;
    this.tvMaxInput = tvMaxInput;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiLineEdittextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiLineEdittextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so layout params come from parent while the add happens below;
    // attachToParent true needs a non-null parent for that addView call.
    View root = inflater.inflate(R.layout.multi_line_edittextview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiLineEdittextviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // rlView is the root itself, taken by cast rather than by lookup. The cast sits between
      // lookups, so a root that is not a RelativeLayout throws ClassCastException after line2 is
      // found and before tv_max_input is checked.
      RelativeLayout rlView = (RelativeLayout) rootView;

      id = R.id.tv_max_input;
      TextView tvMaxInput = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxInput == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MultiLineEdittextviewBinding((RelativeLayout) rootView, etInput, line, line2,
          rlView, tvMaxInput, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
