/*
 * Wraps one nullable string, which stays null when built with no argument.
 */
package com.cytatix.operator.pojo

data class DecodeKey(
	var value: String? = null
)
