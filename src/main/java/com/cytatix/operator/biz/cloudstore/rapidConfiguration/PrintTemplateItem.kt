/*
 * A multi-type list entry carrying an item type plus an optional title and print template.
 */
package com.cytatix.operator.biz.cloudstore.rapidConfiguration

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.cytatix.operator.pojo.PrintTemplate

class PrintTemplateItem(override val itemType: Int = 0, val title: String? = null, val template: PrintTemplate? = null) :
    MultiItemEntity {
    companion object
}
