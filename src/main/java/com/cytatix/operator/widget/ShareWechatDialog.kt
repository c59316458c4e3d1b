/*
 * Shows a bottom sheet stretched to the full window with two tappable text views. Tapping either
 * one dismisses the sheet and reports the choice to the registered ShareChoiceListener as a
 * Boolean: true for the image view, false for the excel view. If no listener is set, the tap only
 * closes the sheet.
 */
package com.cytatix.operator.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cytatix.operator.R

/**
 * 分享至微信对话框
 */
class ShareWechatDialog(context: Context) : MyBottomSheetDialog(context) {

    private var listener: ShareChoiceListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_share_wechat, null)
        setContentView(view)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        view.findViewById<TextView>(R.id.tv_image)!!.setOnClickListener { onImageClicked(it) }
        view.findViewById<TextView>(R.id.tv_excel)!!.setOnClickListener { onExcelClicked(it) }
    }

    private fun onExcelClicked(v: View) {
        dismiss()
        // The sheet is dismissed before the callback runs, so the listener already sees it
        // closing.
        listener?.onChoice(false)
    }

    private fun onImageClicked(v: View) {
        dismiss()
        listener?.onChoice(true)
    }

    fun setListener(listener: ShareChoiceListener?) {
        this.listener = listener
    }

    interface ShareChoiceListener {
        fun onChoice(image: Boolean)
    }
}
