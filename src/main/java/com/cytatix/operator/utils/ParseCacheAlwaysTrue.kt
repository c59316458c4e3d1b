package com.cytatix.operator.utils

import io.realm.b0_2

/**
 * Predicate that accepts every input. Its arguments are never read.
 */
internal object ParseCacheAlwaysTrue : (b0_2, Any?) -> Boolean {
  override fun invoke(p1: b0_2, p2: Any?): Boolean {
    return alwaysTrue(p1, p2)
  }

  fun alwaysTrue(p1: b0_2, p2: Any?): Boolean {
    return true
  }
}
