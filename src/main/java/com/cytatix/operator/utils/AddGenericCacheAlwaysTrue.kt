package com.cytatix.operator.utils

import cache.CacheEntry
import io.realm.b0_2
import io.realm.u_2

/**
 * Predicate that accepts every input. Its arguments are never read.
 */
object AddGenericCacheAlwaysTrue : (b0_2, CacheEntry, u_2) -> Boolean {
  override fun invoke(p1: b0_2, p2: CacheEntry, p3: u_2): Boolean {
    return alwaysTrue(p1, p2, p3)
  }

  fun alwaysTrue(p1: b0_2, p2: CacheEntry, p3: u_2): Boolean {
    return true
  }
}
