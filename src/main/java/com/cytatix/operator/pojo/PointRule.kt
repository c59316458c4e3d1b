/*
 * Holds one point rule as a mutable data class; every field has a default, so an instance can be
 * built empty and filled in later.
 */
package com.cytatix.operator.pojo

/**
 * equals, hashCode and copy cover all fields, and copy passes the same three list instances to the
 * new object rather than copying them.
 */
data class PointRule(
    var suitableCustomerType: Int = 1,
    var suitableProductType: Int = 1,
    var amount: Double = 0.0,
    var corpId: Long = 0,
    var customerIdList: MutableList<Long> = mutableListOf(),
    var productIdList: MutableList<Long> = mutableListOf(),
    var defaultNewCustomer: Boolean = false,
    var defaultNewProduct: Boolean = false,
    var priceList: MutableList<Long> = mutableListOf(),
    var id: Long = 0,
    var point: Long = 0,
    var ruleName: String = "",
    var staffId: Long? = null,
    var staffName: String? = null,
    var staffPhone: String? = null,
    var customerCount: Int = 0,
    var productCount: Int = 0
)
