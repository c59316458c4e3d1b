/*
 * Binds the item editing screen's action bar and single text field into the target, throwing at
 * bind time if either view is missing or mistyped; unbind releases them once.
 */
package com.cytatix.operator.biz.cloudstore;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class EditItemActivity_ViewBinding implements Unbinder {
  private EditItemActivity target;

  public EditItemActivity_ViewBinding(EditItemActivity target, View source) {
    this.target = target;

    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
  }

  @Override
  public void unbind() {
    EditItemActivity target = this.target;
    // target is cleared before the fields, so a second call throws here instead of repeating the
    // release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.etText = null;
  }
}
