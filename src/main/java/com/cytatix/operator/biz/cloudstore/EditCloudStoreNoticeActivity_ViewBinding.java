/*
 * Binds the notice editing screen's action bar and multi-line text field into the target, failing
 * early if either id is missing or of the wrong type, and unbind releases both exactly once.
 */
package com.cytatix.operator.biz.cloudstore;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class EditCloudStoreNoticeActivity_ViewBinding implements Unbinder {
  private EditCloudStoreNoticeActivity target;

  public EditCloudStoreNoticeActivity_ViewBinding(EditCloudStoreNoticeActivity target,
      View source) {
    this.target = target;

    // The field simpleActionBar is filled from the layout id simpleTextActionBar, so renaming
    // either side needs the other kept in step.
    target.simpleActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleActionBar'", SimpleActionBar.class);
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'etNotice'", MultiLineEditTextView.class);
  }

  @Override
  public void unbind() {
    EditCloudStoreNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleActionBar = null;
    target.etNotice = null;
  }
}
