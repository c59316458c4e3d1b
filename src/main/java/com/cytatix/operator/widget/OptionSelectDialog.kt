package com.cytatix.operator.widget

import android.content.Context
import com.cytatix.operator.pojo.CorpAttr

/**
 * Picks any number of a corp attribute's options (a [MultipleChoiceDialog]); confirming hands the
 * options, with their selected flags, to the listener.
 */
class OptionSelectDialog(context: Context, title: String, options: List<CorpAttr.CorpAttrOption>) {

    private val dialog = MultipleChoiceDialog(context, title, options)

    fun setOnConfirmListener(listener: (List<CorpAttr.CorpAttrOption>) -> Unit) {
        dialog.setOnResultCallback { result -> listener(result) }
    }

    fun showDialog() {
        dialog.show()
    }

    fun dismissDialog() {
        dialog.dismiss()
    }
}
