/*
 * Entry point that MessageListHiltBase casts its component to in order to fill
 * MessageListActivity.
 */
package com.cytatix.operator.biz.bulletin.list;

public interface MessageListInjector  {
  void injectActivity(MessageListActivity activity);
}
