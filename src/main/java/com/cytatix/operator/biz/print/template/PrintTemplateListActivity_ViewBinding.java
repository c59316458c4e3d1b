/*
 * Binds the template list screen's subtitle action bar, RecyclerView and hint label into
 * PrintTemplateListActivity, and clears them on unbind.
 */
package com.cytatix.operator.biz.print.template;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;

public class PrintTemplateListActivity_ViewBinding implements Unbinder {
  private PrintTemplateListActivity target;

  public PrintTemplateListActivity_ViewBinding(PrintTemplateListActivity target, View source) {
    this.target = target;

    // The action bar is looked up under the id simpleTextActionBar and must be a
    // SubTitleActionBar. A different widget there makes the cast fail with IllegalStateException.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'actionBar'", SubTitleActionBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    PrintTemplateListActivity target = this.target;
    // Reached on a second unbind, because the first one has already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.recyclerView = null;
    target.tvHint = null;
  }
}
