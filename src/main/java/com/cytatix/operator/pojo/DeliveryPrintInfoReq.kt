/*
 * Print request with ids, a print number and type defaulting to zero; device and start or end
 * print numbers stay null unless set.
 */
package com.cytatix.operator.pojo

data class DeliveryPrintInfoReq (
	var corpId: Long = 0,
	var orderId: Long = 0,
	var printNumber: Int = 0,
	var templateId: Long = 0,
	var type: Int = 0,
	var deviceNo: String? = null,
	var startPrintNumber: Int? = null,
	var endPrintNumber: Int? = null
)
