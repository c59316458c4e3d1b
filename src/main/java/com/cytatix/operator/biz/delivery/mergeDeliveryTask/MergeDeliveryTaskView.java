/*
 * Calls that the merge-delivery-task presenter makes on its screen: a loading message by string
 * resource, list data with count, amount and a more-pages flag, control of the refresh layout,
 * going back, and a message dialog.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.DvyCustomerExtend;

import java.util.List;

public abstract interface MergeDeliveryTaskView
  extends BaseView
{
  public abstract void showLoading(int msgRes);

  public abstract void showData(List<? extends DvyCustomerExtend> list, int count, double amount, boolean hasMore);
  
  public abstract void stopRefreshing();
  
  public abstract void setRefreshEnabled(boolean enabled);
  
  public abstract void goBack();
  
  public abstract void showMessageDialog(String message);
}
