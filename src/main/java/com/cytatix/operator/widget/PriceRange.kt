/*
 * Mutable price band: an id, an optional name, low and high bounds, and a step.
 */
package com.cytatix.operator.widget

class PriceRange(val id: Long, val name: String?, var lowPrice: Double, var highPrice: Double = 0.0, var step: Double = 0.0) {
}
