package com.cytatix.operator.biz.offline.load;

/**
 * injectMembers casts the object from q4() to this type to inject the activity.
 */
public interface OfflineDataLoadingComponent {
  void injectActivity(OfflineDataLoadingActivity activity);
}
