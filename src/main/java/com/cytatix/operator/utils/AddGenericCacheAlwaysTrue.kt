/*
 * Provides a three-argument predicate over a Realm object, a cache entry and a Realm model that
 * accepts every input by returning true.
 */
package com.cytatix.operator.utils

import cache.CacheEntry
import io.realm.RealmObject
import io.realm.RealmModel

object AddGenericCacheAlwaysTrue : (RealmObject, CacheEntry, RealmModel) -> Boolean {
  override fun invoke(p1: RealmObject, p2: CacheEntry, p3: RealmModel): Boolean {
    return alwaysTrue(p1, p2, p3)
  }

  fun alwaysTrue(p1: RealmObject, p2: CacheEntry, p3: RealmModel): Boolean {
    return true
  }
}
