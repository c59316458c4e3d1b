/*
 * A settings screen that opens the data-crush and product-restore screens and runs an inventory
 * reset. In initViews the data-crush entry is shown or hidden by a corporation flag bit, and the
 * screen may scroll to an entry chosen by SettingScrollHelper. In afterInit the three entries get
 * click handlers, and onClick routes each tap by view id. An inventory reset first needs a
 * confirmation dialog with an agreement tick. The tick is stored only as the icon's isSelected
 * state, and the confirm button reads that state before it calls resetInventory.
 */
package com.cytatix.operator.biz.more.setting.dataSecurity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callback.Callback
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseBindingActivity as BaseActivity
import com.cytatix.operator.biz.more.setting.moresetting.dataCrush.DataCrushActivity
import com.cytatix.operator.biz.more.setting.moresetting.revertProduct.RevertProductActivity
import com.cytatix.operator.biz.more.setting.search.SettingScrollHelper
import com.cytatix.operator.databinding.ActivityDataSecurityBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.widget.TwoButtonDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DataSecurityActivity : Hilt_DataSecurityActivity<ActivityDataSecurityBinding>(), View.OnClickListener {
    @Inject
    lateinit var productManager: ProductManager

    @Inject
    lateinit var corporationManager: CorporationManager

    override fun initViews() {
        // The data-crush entry stays visible only when bit 0x80 of departmentFlag is set. For
        // example, a flag of 0x81 keeps the entry and a flag of 0x01 hides it.
        if ((corporationManager.corporationSetting2.departmentFlag and 0x80L) == 0L) {
            binding.sjiDataCrushAndRecover.visibility = View.GONE
        }
        // This runs after the visibility change, so the scroll helper sees each entry's final
        // visibility.
        scrollToSelectedItem()
    }

    override fun afterInit() {
        // 注册事件监听
        setClickListeners(this, binding.sjiDataCrushAndRecover, binding.sjiRecoverProduct, binding.sjiInventoryReset)
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.sji_recover_product -> {
                startActivity(Intent(this, RevertProductActivity::class.java))
            }

            R.id.sji_data_crush_and_recover -> {
                startActivity(Intent(this, DataCrushActivity::class.java))
            }

            R.id.sji_inventory_reset -> {
                // The view is inflated with a null parent because it is handed to the dialog as
                // its content view.
                val contentView = layoutInflater.inflate(R.layout.item_agreement_confirm, null)
                val ivAgree = contentView.findViewById<ImageView>(R.id.iv_agree)!!
                val tvAgreement = contentView.findViewById<TextView>(R.id.tv_agreement)!!
                tvAgreement.setText(R.string.agreement_irreversible_tips)

                // The dialog is not cancelable and ignores outside touches, so neither the back
                // key nor a tap outside it closes it.
                val dialog = TwoButtonDialog.Builder()
                    .setTitle(getString(R.string.inventory_reset_tips_title))
                    .setContentView(contentView)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create(mActivity)

                // A tap on the text or on the icon flips the same isSelected flag, and confirm
                // reads only that flag.
                tvAgreement.setOnClickListener {
                    toggleCheckedState(ivAgree, it)
                }

                ivAgree.setOnClickListener {
                    toggleCheckedStateFromIcon(ivAgree, it)
                }

                dialog.setButtonClickListener(object : TwoButtonDialog.ButtonClickListener {
                    override fun onCancel(view: View) {}

                    override fun onConfirm(view: View) {
                        // Confirm keeps the dialog open and shows a toast until the box is ticked.
                        // Once it is ticked, the reset starts and the dialog closes without
                        // waiting for the result.
                        if (!ivAgree.isSelected) {
                            showToastRes(R.string.read_and_check_agreement_hint)
                            return
                        }
                        resetInventory()
                        dialog.dismiss()
                    }
                })
                dialog.show()
            }
        }
    }

    /**
     * The request is tracked with addDisposable. A toast appears only when the callback reports
     * true, so a false result or an error shows nothing.
     */
    fun resetInventory() {
        addDisposable(
            productManager.resetStockZeroFlow2(object : Callback<Boolean> {
                override fun onSuccess(value: Boolean) {
                    if (value) {
                        showToastRes(R.string.inventory_reset_hint)
                    }
                }

                override fun onError(e: Throwable) {

                }
            })
        )
    }

    /**
     * 滚动到指定的项
     */
    private fun scrollToSelectedItem() {
        val targetViewId = SettingScrollHelper.getTargetViewId(this)
        // A value of -1 means no entry was requested, so the screen stays at the top.
        if (targetViewId == -1) return

        val scrollView = binding.scrollView
        val targetView = findViewById<View>(targetViewId)

        SettingScrollHelper.scrollToViewIfVisible(scrollView, targetView)
    }


    /**
     * Both helpers flip the icon's selected state, and their View argument is not read.
     */
    companion object {
        private fun toggleCheckedState(iv: ImageView, it: View?) {
            iv.isSelected = !iv.isSelected
        }

        private fun toggleCheckedStateFromIcon(iv: ImageView, it: View?) {
            iv.isSelected = !iv.isSelected
        }
    }

    /**
     * The binding inflated here is what the base class exposes as binding.
     */
    override fun createBinding(): ActivityDataSecurityBinding {
        return ActivityDataSecurityBinding.inflate(layoutInflater)
    }
}
