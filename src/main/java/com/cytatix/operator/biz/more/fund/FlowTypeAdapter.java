/*
 * Binds a list of SelectableItem entries to rows that show each item's title in tv_flow_type and
 * reflect its selected flag.
 */
package com.cytatix.operator.biz.more.fund;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;

import java.util.List;

import selection.SelectableItem;

public class FlowTypeAdapter extends BaseQuickAdapter<SelectableItem, BaseViewHolder> {

  public FlowTypeAdapter(int layoutResId, @Nullable List<SelectableItem> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, SelectableItem item) {
    helper.setText(R.id.tv_flow_type, item.getTitle());
    helper.getView(R.id.tv_flow_type).setSelected(item.getSelected());
    // The text is kpOrange when the item is selected and color_888888 otherwise, and it matches
    // the view's selected state set just above.
    helper.setTextColor(R.id.tv_flow_type, ContextCompat.getColor(mContext, item.getSelected() ? R.color.kpOrange :
                    R.color.color_888888));
    // Taps on the label go to the adapter's child-click listener; binding never changes an item's
    // selected flag itself.
    helper.addOnClickListener(R.id.tv_flow_type);
  }
}
