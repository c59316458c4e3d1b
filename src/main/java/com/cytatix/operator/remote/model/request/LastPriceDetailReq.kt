package com.cytatix.operator.remote.model.request

import com.cytatix.operator.remote.model.PageRequest

//查询往来价格调整记录
class LastPriceDetailReq(var customerId: Long = 0, var supplierId: Long = 0, var productId: Long = 0) : PageRequest()
