/*
 * Supplies the fixed cache name "order" as a no-argument function.
 */
package com.cytatix.operator.utils

internal object OrderCacheName : () -> String {
  override fun invoke(): String {
    return "order"
  }
}
