/*
 * Dialog where the user picks one of two merge modes and whether prices are shown, then reports
 * both through MergeMethodListener. The chosen mode is not kept in a field; it is read from which
 * check image is visible, and each option's click shows its own image and hides the other. On
 * confirm the listener, if set, is called before the dialog closes; cancel closes without calling
 * it.
 */
package com.cytatix.operator.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.cytatix.operator.R
import com.cytatix.operator.databinding.MergingMethodDialogLayoutBinding
import app.core.view.hide
import app.core.view.show

class MergingMethodDialog(
    mContext: Context,
    private var callback: MergeMethodListener?
) : BaseViewBindingDialog<MergingMethodDialogLayoutBinding>(mContext, R.style.common_dialog) {

    private var dialogContext: Context = mContext

    private fun onProductClick(view: View) {
        binding.ivProduct.show()
        binding.ivCustomer.hide()
    }

    private fun onCustomerClick(view: View) {
        binding.ivProduct.hide()
        binding.ivCustomer.show()
    }


    private fun onConfirmClick(view: View) {
        // Mode 0 only when the product check is visible; any other state, including both hidden,
        // reports mode 1.
        callback?.onConfirm(if (binding.ivProduct.visibility == View.VISIBLE) 0 else 1, binding.cbShowPrice.isChecked)
        dismiss()
    }

    private fun onShowPriceClick(view: View) {
        // Tapping anywhere on the row flips the checkbox state.
        binding.cbShowPrice.setChecked(!binding.cbShowPrice.isChecked)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): MergingMethodDialogLayoutBinding {
        return MergingMethodDialogLayoutBinding.inflate(layoutInflater)
    }

    override fun initViews() {

    }

    override fun loadData() {
    }

    /**
     * Left button cancels, right button confirms; the two option rows only switch which check
     * image is visible.
     */
    override fun bindListeners() {
        binding.llProduct.setOnClickListener { onProductClick(it) }
        binding.llCustomer.setOnClickListener { onCustomerClick(it) }
        binding.llShowPrice.setOnClickListener { onShowPriceClick(it) }

        binding.tvLeft.setOnClickListener { onCancelClick(it) }
        binding.tvRight.setOnClickListener { onConfirmClick(it) }
    }

    override fun initParams() {

    }

    interface MergeMethodListener {

        fun onConfirm(mode: Int, showPrice: Boolean)
    }

}
