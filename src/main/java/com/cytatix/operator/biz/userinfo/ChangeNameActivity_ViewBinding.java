/*
 * Binds the views of a ChangeNameActivity layout into its fields and clears them again. The
 * constructor looks up each id in the source view and stores the result on the target. unbind
 * reverses this once and refuses a second call.
 */
package com.cytatix.operator.biz.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class ChangeNameActivity_ViewBinding implements Unbinder {
  private ChangeNameActivity target;

  public ChangeNameActivity_ViewBinding(ChangeNameActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeNameActivity target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etName = null;
    target.topBar = null;
    target.ivDelete = null;
  }
}
