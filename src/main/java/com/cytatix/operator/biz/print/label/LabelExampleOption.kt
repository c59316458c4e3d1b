/*
 * Wraps a label template option as a SelectableItem. Selection lives in a private flag, and the
 * title shown is titleText with the [u], [/u], [p] and [/p] markers removed.
 */
package com.cytatix.operator.biz.print.label

import selection.SelectableItem

class LabelExampleOption(
    val labelId: Int,
    val titleText: String,
    val example: String
) : SelectableItem {
    private var chosen: Boolean = false

    override fun getSelected(): Boolean = chosen

    override fun setSelected(selected: Boolean) {
        chosen = selected
    }

    // the title is derived from titleText and cannot be changed
    override fun getTitle(): String = titleText.replace("[u]", "").replace("[/u]", "")
        .replace("[p]", "").replace("[/p]", "")

    override fun setTitle(title: String?) {
    }

    companion object {
    }
}
