/*
 * Declares the one injection entry point for a CorpUpgradeActivity's dependencies.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

public interface CorpUpgradeComponent {
  void inject(CorpUpgradeActivity activity);
}
