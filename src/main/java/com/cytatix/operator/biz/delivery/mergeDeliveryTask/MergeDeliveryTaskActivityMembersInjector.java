/*
 * Fills the activity's mergeDeliveryTaskPresenter field with a new MergeDeliveryTaskPresenterImpl,
 * which is built on the delivery manager taken from the ManagerRegistry singleton; the static
 * setter only assigns the field.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

public final class MergeDeliveryTaskActivityMembersInjector  implements MembersInjector<MergeDeliveryTaskActivity>
{
  public void injectMembers(MergeDeliveryTaskActivity instance) {
	  injectPresenter(instance,  new MergeDeliveryTaskPresenterImpl(ManagerRegistry.getInstance().getDeliveryManager()));
  }
  
  public static void injectPresenter(MergeDeliveryTaskActivity instance, MergeDeliveryTaskPresenterImpl presenter) {
	  instance.mergeDeliveryTaskPresenter = presenter;
  }
}
