/*
 * Connects a SearchCategoryActivity to its inflated layout. The constructor finds the top bar,
 * tv_all and the category RecyclerView by id, stores them in the activity's fields and sends taps
 * on tv_all to onViewClicked. unbind undoes all of this, and it throws if called a second time.
 */
package com.cytatix.operator.biz.search.searchcategory;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;

public class SearchCategoryActivity_ViewBinding implements Unbinder {
  private SearchCategoryActivity target;
  /**
   * Kept only so that unbind can still remove the click listener after the activity's tvAll field
   * has been nulled.
   */
  private View tvAllView;

  public SearchCategoryActivity_ViewBinding(SearchCategoryActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SubTitleActionBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchCategoryActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a repeated unbind stops at the exception above instead of
    // touching the views again.
    this.target = null;

    target.topBar = null;
    target.tvAll = null;
    target.rvCategory = null;

    // The listener calls the captured constructor parameter, not this.target, so it has to be
    // removed for taps to stop reaching the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
