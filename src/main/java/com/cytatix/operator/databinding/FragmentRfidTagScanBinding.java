/*
 * Gives typed access to the RFID tag scan fragment layout. inflate creates the LinearLayout-rooted
 * hierarchy and passes it to bind, which finds the tag list and eight text views by id. bind then
 * either builds the object or throws, naming the first missing id. The resulting fields are final
 * and never null.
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

public final class FragmentRfidTagScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationLabel;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHeaderLabel;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTagCount;

  private FragmentRfidTagScanBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTag, @NonNull TextView tvClear, @NonNull TextView tvConfirm,
      @NonNull TextView tvDuration, @NonNull TextView tvDurationLabel, @NonNull TextView tvEmpty,
      @NonNull TextView tvHeaderLabel, @NonNull TextView tvScan, @NonNull TextView tvTagCount) {
    this.rootView = rootView;
    this.rvTag = rvTag;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvDuration = tvDuration;
    this.tvDurationLabel = tvDurationLabel;
    this.tvEmpty = tvEmpty;
    this.tvHeaderLabel = tvHeaderLabel;
    this.tvScan = tvScan;
    this.tvTagCount = tvTagCount;
  }

  /**
   * Typed as LinearLayout so callers can work with its children without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRfidTagScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRfidTagScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, and the optional addView below
    // keeps bind pointed at that root. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_rfid_tag_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRfidTagScanBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a miss reports the id of the missing view.
    int id;
    // A failed lookup breaks out of this block to the throw below. Because lookups run in the
    // listed order, only the first missing id is ever reported; for example, a layout lacking both
    // tv_empty and tv_scan names tv_empty.
    missingId: {
      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_label;
      TextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_header_label;
      TextView tvHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLabel == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_tag_count;
      TextView tvTagCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCount == null) {
        break missingId;
      }

      // The root is cast, not looked up. A hierarchy whose root is not a LinearLayout throws
      // ClassCastException here, even though every child was found.
      return new FragmentRfidTagScanBinding((LinearLayout) rootView, rvTag, tvClear, tvConfirm,
          tvDuration, tvDurationLabel, tvEmpty, tvHeaderLabel, tvScan, tvTagCount);
    }
    // Turns the numeric id into its resource name, so the NullPointerException message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
