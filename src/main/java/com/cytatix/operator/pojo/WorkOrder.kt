/*
 * Holds one production work order as a mutable data class, together with its process chain,
 * product attributes, unit options and bit flags, and derives display values from those fields.
 * The process helpers join process names with "、", and one of them also reports where the current
 * process sits inside that text. The productAttr getter reads the shared product settings from
 * ManagerRegistry on every access, so that registry must be ready before it is read. The unit
 * getters pick values by unitIndex, and two bitmask checks test orderFlag and status.
 */
package com.cytatix.operator.pojo

import android.text.TextUtils
import com.cytatix.operator.manager.ManagerRegistry
import com.cytatix.operator.utils.AttrUtils

/**
 * Equality, hashCode and copy cover every constructor field, including nested subWorkOrders of
 * this same type.
 */
data class WorkOrder(
        var corpId: Long = 0,                 // 公司id
        var originOrderId: Long = 0,//订单id
        var originOrderNo: String? = null,  //订单单号
        var originCustomOrderNo: String? = null,
        var originOrderType: Int = 0,//订单类型
        var orderFlag: Int = 0, //加急1//跳转2//返单4//维修8
        var productId: Long = 0,                        //商品id
        var orderProductId: Long = 0,
        var skuId: Long = 0,                               //skuId
        var skuName: String? = null,                         //sku名字
        var completionTime: Long = 0L,                            //预计完成时间，时间戳
        var staffId: Long = 0,                                   //员工id
        var staffName: String? = null,      //员工名字
        var productName: String? = null,      //商品名字
        var productNo: String? = null,      //商品编号
        var productAttr1: String? = null,                        //商品属性1
        var productAttr2: String? = null,                        //商品属性2
        var productAttr3: String? = null,                        //商品属性3
        var productAttr4: String? = null,                      //商品属性4
        var productAttr5: String? = null,                        //商品属性5
        var productAttr6: String? = null,                        //商品属性6
        var productAttr7: String? = null,                        //商品属性7
        var productAttr8: String? = null,
        var attrList: List<AttrBean> = listOf(),              //动态属性
        var productImage: String? = null,  // 商品图片
        var innerImageList: List<String>? = null,               //内部图片
        var productVideo: String? = null,//视频
        var actualQuantity: Double = 0.0,                     //实际数量
        var plannedQuantity: Double = 0.0,                  //计划数量
        var plannedAuxiliaryQuantity: Double? = null,          //辅助单位计划数量
        var actualAuxiliaryQuantity: Double? = null,          //辅助单位实际数量
        var auxiliaryUnitName: String? = null,         //辅助单位名字
        var unitIndex: Int = 0,                                 //单位索引 0 单位1 1 单位2 2 单位3
        var unit1Name: String? = null,                       //单位1名字
        var unit2Name: String? = null,                      //单位2名字
        var unit2Ratio: Double = 0.0,                     //单位2比例
        var unit3Name: String? = null,         //单位3名字
        var unit3Ratio: Double = 0.0,       //单位3比例
        var unit4Name: String? = null,                       //单位4名字
        var unit4Ratio: Double = 0.0,                     //单位4比例
        var unit5Name: String? = null,                       //单位5名字
        var unit5Ratio: Double = 0.0,                     //单位5比例
        var notes: String? = null,              //备注
        var notesImages: String? = null,        //备注图片
        var remark: String? = null,
        var remarkImages: String? = null,
        var processList: MutableList<WorkOrderProcess> = mutableListOf(),
        var workOrderId: Long = 0,
        var workOrderNo: String? = null,
        var printCount: Int = 0,
        var printTime: Long = 0,
        var currentSupplierId: Long = 0,
        var currentSupplierName: String? = null,
        var currentSupplierFlag: Long = 0,
        var currentProcessId: Long = 0,        // 当前流程ID
        var currentProcessName: String? = null,
        var price: Double = 0.0,
        var priceName: String? = null,
        var unitPrice: Double? = null,
        var status: Int = 0,
        var repairRemark: String? = null,
        var repairStartTime: Long = 0,
        var repairEndTime: Long = 0,
        var subAccessories: List<SubAccessories>? = null,
        var assigns: List<WorkOrderAssign>? = null,
        var mainProductId: Long = 0,
        var mainSkuId: Long = 0,
        var subWorkOrderIndex: Int = 0,
        var subWorkOrders: List<WorkOrder>? = null,
        var splitProcessId: Long = 0,
        var splitProcessName: String? = null,
        var customerId: Long = 0,  // 客户id
        var customerName: String? = null,
        var sourceType: Int? = null, // 来源类型
        var openOrderNo: String? = null, // 订单开单客户单号
        var weightUnit: Int = 0,  //重量单位
        var productWeight: Double = 0.0, // 重量
        var weightUnitShow: String? = null,

        // 多规格字段
        var multiSku: Int? = null, // 多规格标识
        var skuList: List<WorkOrderSku>? = null // 多规格实体
) {

    // Each constant is a distinct power of two, so several can be combined in orderFlag with a
    // bitwise or; an urgent repair order is 1 or 8 = 9.
    companion object OrderFlag {
        const val URGENT = 1                //加急
        const val JUMP_PROCESS = 2          //跳转流程
        const val REPAIR_ORDER = 4          //返单
        const val REPAIR = 8          //维修
        const val END_REPAIR = 16          //结束维修
        const val ASSIGN_DETAIL = 32          //派工的详情订单
        const val SUB_WORK_ORDER = 64          //子工单
        const val MANUAL_MERGE = 128          //手动合并
        const val SAMPLE_ORDER = 0x100          //样品单
    }

    // 当前所处流程的索引(第一个0，第二个1，以此类推)，如果没有找到，返回-1
    fun getCurrentProcessIndex() = processList.indexOfFirst { it.processId == currentProcessId }

    // Builds the same text as getProcessName and adds the span of the current process within it.
    // Example: processes "Cut" (id 1) and "Sew" (id 2) with currentProcessId 2 give "Cut、Sew" and
    // the range 4..7, where 7 is the text length right after "Sew".
    fun getProcessNameWithCurrentIndex(): Pair<String, IntRange?> {
        val first = currentProcessId
        val list = processList

        val builder = StringBuilder()
        var startIndex = -1
        var finalIndex = -1
        list.forEachIndexed { index, process ->
            if (process.processId == first && startIndex == -1) {
                startIndex = builder.length
            }
            builder.append(process.processName ?: "")
            // This updates on every match, so a repeated process id stretches the range to the end
            // of its last occurrence, separators included. An empty name gives equal start and
            // end.
            if (process.processId == first) {
                finalIndex = builder.length
            }
            // The separator goes only between entries, so the text neither starts nor ends with
            // "、".
            if (index != list.lastIndex) {
                builder.append("、")
            }
        }

        // When no process matches, or the list is empty, the range is null and the text may be
        // empty.
        val range = if (startIndex >= 0) {
            IntRange(startIndex, finalIndex)
        } else {
            null
        }
        return builder.toString() to range
    }

    // Walks the global attribute settings by position. Position 0 maps to productNo and positions
    // 1 to 8 map to productAttr1 to productAttr8. Only enabled settings with non-empty values are
    // kept, in settings order, and positions past 8 add nothing. Example: settings [on, off, on]
    // with productNo "P1" and productAttr2 "Red" give "P1  |  Red".
    val productAttr: String
        get() {
            val attrs = mutableListOf<String>()
            // The settings are fetched on each access rather than cached, so a change in
            // saleManager shows up on the next read.
            val productInfoList = ManagerRegistry.getInstance().saleManager.productSetting.attrList
            productInfoList.forEachIndexed { i, attr ->
                if (attr.attrStatus) {
                    if (i == 0 && !TextUtils.isEmpty(productNo)) {
                        attrs.add(productNo!!)
                    }
                    if (i == 1 && !TextUtils.isEmpty(productAttr1)) {
                        attrs.add(productAttr1!!)
                    }
                    if (i == 2 && !TextUtils.isEmpty(productAttr2)) {
                        attrs.add(productAttr2!!)
                    }
                    if (i == 3 && !TextUtils.isEmpty(productAttr3)) {
                        attrs.add(productAttr3!!)
                    }
                    if (i == 4 && !TextUtils.isEmpty(productAttr4)) {
                        attrs.add(productAttr4!!)
                    }
                    if (i == 5 && !TextUtils.isEmpty(productAttr5)) {
                        attrs.add(productAttr5!!)
                    }
                    if (i == 6 && !TextUtils.isEmpty(productAttr6)) {
                        attrs.add(productAttr6!!)
                    }
                    if (i == 7 && !TextUtils.isEmpty(productAttr7)) {
                        attrs.add(productAttr7!!)
                    }
                    if (i == 8 && !TextUtils.isEmpty(productAttr8)) {
                        attrs.add(productAttr8!!)
                    }
                }
            }
            // The collected list and the dynamic attrList are handed to AttrUtils before joining,
            // so anything it appends to attrs is joined too.
            AttrUtils.appendOpenedAttrs(attrs, attrList)
            return if (attrs.isNotEmpty()) {
                attrs.joinToString("  |  ")
            } else {
                ""
            }
        }


    // 流程名称，用顿号分隔
    fun getProcessName() = processList.joinToString("、") { it.processName ?: "" }


    // unitIndex 0 to 4 selects unit1Name to unit5Name. Any other index, or a null name, yields "".
    val unitName: String
        get() {
            return when (unitIndex) {
                0 -> unit1Name ?: ""
                1 -> unit2Name ?: ""
                2 -> unit3Name ?: ""
                3 -> unit4Name ?: ""
                4 -> unit5Name ?: ""
                else -> ""
            }
        }

    // Index 0 is the base unit, so its ratio is 1.0. Indexes 1 to 4 return the stored ratio, which
    // stays 0.0 when never set, and out-of-range indexes fall back to 1.0.
    val unitRatio: Double
        get() {
            return when (unitIndex) {
                0 -> 1.0
                1 -> unit2Ratio
                2 -> unit3Ratio
                3 -> unit4Ratio
                4 -> unit5Ratio
                else -> 1.0
            }
        }

    // Returns true when any bit of the mask is set. With orderFlag 9, URGENT and REPAIR both give
    // true and JUMP_PROCESS gives false; a combined mask such as 2 or 8 is true because the 8 bit
    // is set.
    fun checkOrderFlag(getFlag: Int) = (orderFlag and getFlag) != 0

    // 判断当前流程状态
    fun checkStatus(getStatus: Int) = (status and getStatus) != 0
}
