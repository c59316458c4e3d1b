/*
 * Binds the header-setting fragment's RecyclerView and hint label from its root view, and clears
 * both fields on unbind.
 */
package com.cytatix.operator.biz.print.template;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class HeaderSettingFragment_ViewBinding implements Unbinder {
  private HeaderSettingFragment target;

  public HeaderSettingFragment_ViewBinding(HeaderSettingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The field tvHint takes the view with id tv_qrcode_hint. A layout without that id makes this
    // call throw IllegalStateException naming tvHint.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvHint = null;
  }
}
