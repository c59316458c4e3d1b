package com.cytatix.operator.biz.offline.load;

/**
 * injectMembers casts the object from generatedComponent() to this type to inject the activity.
 */
public interface OfflineDataLoadingComponent {
  void injectActivity(OfflineDataLoadingActivity activity);
}
