/*
 * Renders each item as a clickable label whose selected state and text colour follow the item's
 * flag, in an orange or blue theme chosen by style. The item count is capped at packCount until
 * showMore is set. The caller owns toggling showMore and refreshing the list.
 */
package com.cytatix.operator.test.dialog.item.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;

import java.util.List;

import selection.SelectableItem;

public class ListItemAdapter<T extends SelectableItem> extends BaseQuickAdapter<T, BaseViewHolder> {

  private final int packCount;
  private final int style;
  private boolean showMore;

  public ListItemAdapter(@Nullable List<T> data, int style, int packCount) {
    // Style 1 picks the orange layout and colour; any other value picks blue.
    super(style == 1 ?
        R.layout.item_of_filter_dialog_list_orange : R.layout.item_of_filter_dialog_list_blue, data);
    this.packCount = packCount;
    this.style = style;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, T item) {
    helper.setText(R.id.tv_flow_type, item.getTitle());
    helper.getView(R.id.tv_flow_type).setSelected(item.getSelected());
    helper.setTextColor(R.id.tv_flow_type, ContextCompat.getColor(mContext,item.getSelected() ? (style == 1 ? R.color.kpOrange : R.color.kpBlue) : R.color.color_888888));
    // Registering the child click is what makes the OnItemChildClickListener set by
    // FilterListSection fire for this label.
    helper.addOnClickListener(R.id.tv_flow_type);
  }

  @Override
  public int getItemCount() {
    // When collapsed, 10 items with packCount 6 show 6, and 4 items show all 4.
    return showMore ? super.getItemCount() : Math.min(getData().size(), packCount);
  }

  public boolean isShowMore() {
    return showMore;
  }

  /**
   * Does not refresh the list, so the caller must notify afterwards.
   */
  public void setShowMore(boolean showMore) {
    this.showMore = showMore;
  }
}
