/*
 * Copies, orders and reads product attribute lists: corporation attributes sort by the number
 * after "productAttr", values are looked up by key, and the opened extension attributes from
 * CorpSettingUtils decide which values get appended.
 */
package com.cytatix.operator.utils

import com.cytatix.operator.pojo.AttrBean
import com.cytatix.operator.pojo.CorpAttr

object AttrUtils {
    @JvmStatic
    fun copyAttrList(src: List<AttrBean>?): List<AttrBean> {
        return src?.toList() ?: emptyList()
    }

    @JvmStatic
    fun sortAttrsByIndex(attrs: List<CorpAttr>): ArrayList<CorpAttr> {
        return ArrayList(attrs.sortedBy { parseAttrSortIndex(it.attrKey) })
    }

    @JvmStatic
    fun parseAttrSortIndex(attrKey: String?): Int {
        // "productAttr12" gives 12, while null, another prefix or a non-integer tail such as
        // "productAttrA" gives Int.MAX_VALUE, which the stable sortedBy places last in input
        // order.
        return attrKey
            ?.takeIf { it.startsWith("productAttr") }
            ?.removePrefix("productAttr")
            ?.toIntOrNull()
            ?: Int.MAX_VALUE
    }

    @JvmStatic
    fun appendOpenedAttrs(target: MutableList<String>, source: List<AttrBean>?) {
        CorpSettingUtils.getOpenedProductExtensionAttrList().forEach { corpAttr ->
            val value = findAttrValue(source, corpAttr.attrKey)
            // An opened attribute with no matching bean or an empty value adds nothing, so target
            // can grow by fewer entries than there are opened attributes.
            if (value.isNotEmpty()) {
                target.add(value)
            }
        }
    }

    @JvmStatic
    fun findAttrValue(source: List<AttrBean>?, attrKey: String): String {
        return source?.firstOrNull { it.attrKey == attrKey }?.attrValue.orEmpty()
    }
}
