/*
 * Shows a warning dialog that holds back entry to the detail screen until the user ticks an
 * agreement box. The Next button's enabled state follows the checkbox, a tap on the agreement row
 * flips the box, and Next closes the dialog and then opens DataCrushDetailActivity with 2.
 */
package com.cytatix.operator.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import com.cytatix.operator.R
import com.cytatix.operator.biz.more.setting.moresetting.dataCrush.DataCrushDetailActivity
import com.cytatix.operator.databinding.DialogDataCrushWarning1Binding

class DataCrushWarningDialog(private val activity: Activity) :
    BaseViewBindingDialog<DialogDataCrushWarning1Binding>(activity, R.style.common_dialog) {
    override fun initParams() {

    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogDataCrushWarning1Binding {
        return DialogDataCrushWarning1Binding.inflate(layoutInflater)
    }

    override fun initViews() {
    }

    override fun bindListeners() {
    }

    override fun loadData() {
        binding.cbAgree.setOnCheckedChangeListener(::onAgreeChanged)
        binding.ivTopClose.setOnClickListener(::onCloseClick)
        // Tapping anywhere on the agreement row acts like tapping the checkbox itself.
        binding.llAgree.setOnClickListener(::onAgreeRowClick)
        binding.tvNext.setOnClickListener(::onNextClick)
    }

    private fun onAgreeChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding.tvNext.isEnabled = isChecked
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    private fun onAgreeRowClick(view: View?) {
        // Setting isChecked here fires onAgreeChanged whenever the state changes, so a row tap
        // also enables or disables Next.
        binding.cbAgree.isChecked = !binding.cbAgree.isChecked
    }

    private fun onNextClick(view: View?) {
        dismiss()
        DataCrushDetailActivity.start(activity, 2)
    }
}
