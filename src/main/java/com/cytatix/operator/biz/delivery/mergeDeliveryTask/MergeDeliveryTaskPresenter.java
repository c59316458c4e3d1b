/*
 * Contract for the presenter of the merge-delivery-task list, bound to MergeDeliveryTaskView. It
 * loads data for a page request, with a flag for refreshing, reloads the page, transfers task ids
 * to a warehouse with a force flag, and maps customers to task ids.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.DvyCustomerExtend;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.MergeDeliveryPageRequest;

import java.util.List;

public abstract interface MergeDeliveryTaskPresenter
  extends Presenter<MergeDeliveryTaskView>
{
  public abstract void loadData(MergeDeliveryPageRequest request, boolean refresh);
  
  public abstract void reloadPage();
  
  public abstract void transferTasks(List<Long> taskIds, Warehouse warehouse, boolean force);
  
  public abstract List<Long> getTaskIds(List<? extends DvyCustomerExtend> customers);
}
