package com.cytatix.operator.biz.print.label

import selection.SelectableItem

class LabelExampleOption(
    val labelId: Int,
    val titleText: String,
    val example: String
) : SelectableItem {
    override var selected: Boolean = false

    // the title is derived from titleText and cannot be changed
    override var title: String
        get() = titleText.replace("[u]", "").replace("[/u]", "")
            .replace("[p]", "").replace("[/p]", "")
        set(title) {
        }

    companion object {
    }
}
