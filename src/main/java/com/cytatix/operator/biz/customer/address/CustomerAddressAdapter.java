/*
 * RecyclerView adapter that binds each Customer.Address to a swipeable row. It shows or hides the
 * name, phone, default tag and delete button based on the address fields. Edit and delete taps
 * close the row's swipe menu and are forwarded to the item-child click listener that the activity
 * registers.
 */
package com.cytatix.operator.biz.customer.address;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

/**
 * 客户收货地址列表明细适配器
 */
public class CustomerAddressAdapter extends BaseQuickAdapter<Customer.Address, BaseViewHolder> {

  private String mCustomerName;
  private String mCustomerPhone;

  CustomerAddressAdapter(int layoutResId, @Nullable List<Customer.Address> data) {
    super(layoutResId, data);
  }

  /**
   * 设置收货人姓名和电话
   */
  public void setCustomerInfo(String customerName, String customerPhone) {
    // Null inputs are stored as empty strings, so the stored values are never null.
    this.mCustomerName = customerName != null ? customerName : "";
    this.mCustomerPhone = customerPhone != null ? customerPhone : "";
  }

  /**
   * 地址信息的布局绘制
   */
  @Override
  protected void convert(@NonNull final BaseViewHolder helper, Customer.Address address) {
    //收货人的名字或电话为空时隐藏对应控件
    String receiveName = address.name;
    String receivePhone = address.phone;
    helper.setText(R.id.tv_receive_name, receiveName);
    helper.setGone(R.id.tv_receive_name, !TextUtils.isEmpty(receiveName));
    helper.setText(R.id.tv_receive_phone, receivePhone);
    helper.setGone(R.id.tv_receive_phone, !TextUtils.isEmpty(receivePhone));
    //详细的地址信息
    helper.setText(R.id.tv_address, address.getAddress());
    //是否为默认地址，根据isDefault去判断，isDefault == 1 为默认地址
    helper.setGone(R.id.tv_default, address.isDefault == 1);
    //删除只有对非默认地址进行删除
    helper.setGone(R.id.tv_delete, address.isDefault == 0);
    //如果用户的名字和电话都为空的，收货人姓名和电话都会隐藏
    helper.setGone(R.id.ll_name_phone,
        !(TextUtils.isEmpty(receiveName) && TextUtils.isEmpty(receivePhone)));

    //修改客户的收货地址
    SwipeMenuLayout swipeLayout = helper.getView(R.id.swipe_layout);
    // These listeners are set on every bind, which replaces any listener left on a recycled view.
    helper.getView(R.id.tv_edit).setOnClickListener(v -> {
      swipeLayout.closeMenu();
      onClick(helper, v);
    });

    //删除客户的收货地址
    helper.getView(R.id.tv_delete).setOnClickListener(v -> {
      swipeLayout.closeMenu();
      onClick(helper, v);
    });
  }

  private void onClick(BaseViewHolder helper, View view) {
    // The position is read at click time because the bound position can be stale after list
    // changes. NO_POSITION or a missing listener makes the tap do nothing.
    int position = helper.getAdapterPosition();
    if (position != RecyclerView.NO_POSITION && getOnItemChildClickListener() != null) {
      getOnItemChildClickListener().onItemChildClick(CustomerAddressAdapter.this, view, position);
    }
  }
}
