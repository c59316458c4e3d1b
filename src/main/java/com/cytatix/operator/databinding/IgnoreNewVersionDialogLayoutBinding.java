/*
 * Wraps the layout of a dialog with a checkbox, an OK button and a title text, and exposes each as
 * a typed field. The inflate overloads create the tree from
 * R.layout.ignore_new_version_dialog_layout and hand it to bind. bind also accepts views inflated
 * elsewhere. It checks the three children in a fixed order and constructs the binding only when
 * every one is present; otherwise it throws, naming the first missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class IgnoreNewVersionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbIgnoreNewVersion;

  @NonNull
  public final Button dialogOkButton;

  @NonNull
  public final TextView dialogTitle;

  private IgnoreNewVersionDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbIgnoreNewVersion, @NonNull Button dialogOkButton,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.cbIgnoreNewVersion = cbIgnoreNewVersion;
    this.dialogOkButton = dialogOkButton;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IgnoreNewVersionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IgnoreNewVersionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ignore_new_version_dialog_layout, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so a null parent is allowed only when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgnoreNewVersionDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order checkbox, button, title, and the first null decides which name
      // the exception reports.
      id = R.id.cb_ignore_new_version;
      CheckBox cbIgnoreNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (cbIgnoreNewVersion == null) {
        break missingId;
      }

      id = R.id.dialog_ok_button;
      Button dialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException
      // here, after all lookups have succeeded.
      return new IgnoreNewVersionDialogLayoutBinding((LinearLayout) rootView, cbIgnoreNewVersion,
          dialogOkButton, dialogTitle);
    }
    // getResourceName turns the numeric id into its package:id/name form. For example, when only
    // the button is absent the name ends in id/dialog_ok_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
