/*
 * Provides a two-argument predicate over a Realm object and any nullable value that accepts every
 * input.
 */
package com.cytatix.operator.utils

import io.realm.RealmObject

internal object ParseCacheAlwaysTrue : (RealmObject, Any?) -> Boolean {
  override fun invoke(p1: RealmObject, p2: Any?): Boolean {
    return alwaysTrue(p1, p2)
  }

  fun alwaysTrue(p1: RealmObject, p2: Any?): Boolean {
    return true
  }
}
