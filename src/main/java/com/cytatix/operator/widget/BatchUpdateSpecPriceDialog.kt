/*
 * Bottom dialog that reads one price from a text field and passes it, parsed as a Double, to an
 * OnPriceConfirmListener. A feature flag chosen at construction picks the input route: the native
 * route keeps the soft keyboard off, and the other route binds a NumberKeyboardHelper to the
 * field. The Save button and the Enter key both go through submitPrice, which notifies the
 * listener and then closes the dialog.
 */
package com.cytatix.operator.widget

import android.app.Activity
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogBatchUpdateSpecPriceBinding
import com.cytatix.operator.utils.DeviceUtils
import com.cytatix.operator.utils.KeyCodeUtils
import com.cytatix.operator.utils.NumberParser
import com.cytatix.operator.utils.TextInputHelper
import app.keyboard.NumberKeyboardHelper

/**
 * Description: 修改规格价格弹框
 */
class BatchUpdateSpecPriceDialog(
	private val activity: Activity,
	private val priceType: Int,

) : BottomViewBindingDialog<DialogBatchUpdateSpecPriceBinding>(activity), View.OnClickListener {
	interface OnPriceConfirmListener {
		fun onPriceConfirm(price: Double)
	}

	/**
	 * Stays null until setPriceListener is called; submitting without a listener only dismisses
	 * the dialog.
	 */
	private var priceListener: OnPriceConfirmListener? = null

	init {

		binding.etPrice.setSelectAllOnFocus(true)
		TextInputHelper.setDecimalInputFilter(binding.etPrice, 8, priceType)
		if (DeviceUtils.FeatureFlags.isNativeKeyboard()) {
			binding.keyboardBottomLine.visibility = View.VISIBLE
			TextInputHelper.disableSoftInput(binding.etPrice)
		} else {
			val helper = NumberKeyboardHelper(activity, binding.root)
			helper.attach(binding.etPrice)
			// Hiding the custom keyboard also closes the dialog, so the two never stay open apart.
			helper.setVisibilityListener { isShow: Boolean ->
				if (!isShow) {
					dismiss()
				}
			}
			helper.refreshKeyboard()
		}

		dialog.setOnKeyListener { dialog: DialogInterface, keyCode: Int, event: KeyEvent ->
			if (KeyCodeUtils.isEnterKey(keyCode) && event.action == KeyEvent.ACTION_DOWN) {
				submitPrice()
			} else if (keyCode == KeyEvent.KEYCODE_BACK) {
				dialog.dismiss()
			}
			// Returning false leaves every key event unconsumed, so the dialog's default key
			// handling still runs.
			false
		}

		binding.ivClose.setOnClickListener(this)
		binding.tvSave.setOnClickListener(this)
	}

	private fun submitPrice() {
		val price = NumberParser.parseDouble(binding.etPrice.text.toString())
		priceListener?.onPriceConfirm(price)
		dismiss()
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.iv_close -> dismiss()
			R.id.tv_save -> submitPrice()
			else -> return
		}
	}

	fun setPriceListener(listener: OnPriceConfirmListener) {
		priceListener = listener
	}

	override fun inflateBinding(layoutInflater: LayoutInflater): DialogBatchUpdateSpecPriceBinding {
		return DialogBatchUpdateSpecPriceBinding.inflate(layoutInflater)
	}
}
