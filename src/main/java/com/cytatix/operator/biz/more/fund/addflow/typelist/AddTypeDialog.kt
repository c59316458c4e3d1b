/*
 * Shows a small form for naming a new income or expenditure flow type, or for renaming an existing
 * one and changing its cost-sharing flag. The constructor builds the view before it attaches
 * listeners, so the checkbox state pre-filled during setup does not reach any listener. Confirm
 * taps and checkbox changes go to OnAffirmListener. The dialog does not close itself on confirm;
 * the listener closes it once the input passes its checks. The owner can call uncheckAllocation to
 * clear the checkbox again when a follow-up choice is cancelled.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogAddTypeBinding
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.widget.BaseDialog
import com.cytatix.operator.widget.ChooseDialog

class AddTypeDialog(
  context: Context,
  private val flowType: CustomFlowType?,
  private val themeStyle: Int,
  private val flowDirection: Int,
  private val onAffirmListener: OnAffirmListener
) : BaseDialog(context, R.style.common_dialog) {

  /**
   * Each callback receives the dialog itself, so the owner can dismiss it or call
   * uncheckAllocation on it.
   */
  interface OnAffirmListener {
    fun onAffirm(dialog: AddTypeDialog, flowTypeName: String?, shareCostType: Boolean)

    fun onAllocationChanged(dialog: AddTypeDialog, checked: Boolean)
  }

  private val binding = DialogAddTypeBinding.inflate(layoutInflater)

  init {
    initView()
    addListener()
  }

  private fun initView() {
    setContentView(binding.root)
    setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
    // A themeStyle of 1 gives the orange theme, and any other value gives blue. The same rule sets
    // the colour of the confirm text.
    binding.cbUseAllocation.setBackgroundResource(if (themeStyle == 1) R.drawable.selector_multiple_check else R.drawable.selector_multiple_check_blue)
    binding.tvAffirm.setTextColor(ContextCompat.getColor(context, if (themeStyle == 1) R.color.kpOrange else R.color.kpBlue))
    binding.tvTitle.setText(
      if (flowType == null) {
        if (flowDirection == 1) R.string.add_income_type else R.string.add_expenditure_type
      } else {
        if (flowDirection == 1) R.string.modify_income_type else R.string.modify_expenditure_type
      }
    )

    // A non-null flowType means edit mode. Its name and its shareCostType are filled in, and a
    // value of 1 ticks the box.
    if (flowType != null) {
      binding.etContent.setText(flowType.flowTypeName)
      binding.cbUseAllocation.isChecked = flowType.shareCostType == 1
    }

    // 收入类型、非老板账号或成本计算类型为 1 时，隐藏成本分摊
    if (flowDirection == 1 || DIProvider.getStaffManager().getStaffRead().notBoss() || DIProvider.getShopManager()
        .getSaleManager().getCorpSettingRead().costCalculationType == 1
    ) {
      binding.clAllocation.visibility = View.GONE
    }
  }

  private fun addListener() {
    // This fires for taps and also for changes made in code, such as the row click below or
    // uncheckAllocation.
    binding.cbUseAllocation.setOnCheckedChangeListener { _, isChecked ->
      onAffirmListener.onAllocationChanged(this, isChecked)
    }

    binding.tvAffirm.setOnClickListener {
      onAffirmListener.onAffirm(this, binding.etContent.text.toString(), binding.cbUseAllocation.isChecked)
    }

    binding.tvCancel.setOnClickListener { dismiss() }

    binding.ivQuestion.setOnClickListener {
      ChooseDialog.builder(context)
        .setLeftHidden()
        .setTitle2(context.getString(R.string.custom_allocation_hint))
        .buildAndShow()
    }

    binding.clAllocation.setOnClickListener {
      binding.cbUseAllocation.isChecked = !binding.cbUseAllocation.isChecked
    }
  }

  override fun show() {
    super.show()
    binding.etContent.apply {
      selectAll()
      postDelayed({
        KeyboardUtils.showSoftKeyboard(this)
      }, 200)
    }
  }

  fun uncheckAllocation() {
    binding.cbUseAllocation.isChecked = false
  }
}
