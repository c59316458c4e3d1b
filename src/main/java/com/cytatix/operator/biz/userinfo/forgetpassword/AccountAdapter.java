/*
 * Shows account strings in a RecyclerView, binding each string to tv_title in the row layout
 * passed to the constructor.
 */
package com.cytatix.operator.biz.userinfo.forgetpassword;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  @Override
  protected void convert(BaseViewHolder helper, String item) {
    helper.setText(R.id.tv_title, item);
  }

  public AccountAdapter(int layoutResId, @Nullable List<String> data) {
    super(layoutResId, data);
  }
}
