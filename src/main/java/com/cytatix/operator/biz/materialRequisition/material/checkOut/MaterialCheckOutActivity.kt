/*
 * Lets the operator pick a warehouse and an operator (receiver), add a remark, and submit a
 * material checkout order, then optionally print the new order locally, in the cloud, or both.
 * initViews restores the two print checkbox states, sets up the warehouse choice synchronously
 * from cached data, and asks the presenter for the cart and the staff list. The presenter answers
 * through showCart, showStaffList, onOrderAdded, showErrorMessage and hideLoading. The chosen
 * warehouse and operator live in fields, and both must be non-null before submitOrder is called.
 * The action bar's right button resets the cart after the user confirms.
 */
package com.cytatix.operator.biz.materialRequisition.material.checkOut

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import com.cytatix.operator.R
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.biz.print.PrintEntryActivity
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.databinding.ActivityMaterialCheckOutBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.AccessoryCartEntity
import com.cytatix.operator.pojo.AccessoryOrderAddRes
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.OneButtonDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cytatix.operator.widget.RemarkDialog

@AndroidEntryPoint
class MaterialCheckOutActivity :
    Hilt_MaterialCheckOutActivity<ActivityMaterialCheckOutBinding, MaterialCheckOutPresenter>(), MaterialCheckOutView,
    View.OnClickListener {

    /**
     * Hilt injects this presenter, and createPresenter hands the same instance to the base
     * activity.
     */
    @Inject
    lateinit var materialCheckOutPresenter: MaterialCheckOutPresenter

    /**
     * Supplies the fallback warehouse when none is available, and decides whether the warehouse
     * row is shown at all.
     */
    @Inject
    lateinit var corporationManager: CorporationManager

    /**
     * The receiver of the order. It is set to the session's current staff when the staff list
     * arrives, and tv_complete refuses to submit while it is null.
     */
    private var operator: Staff? = null
    /**
     * The warehouse the order is placed against. It is set by refreshWarehouse or by the warehouse
     * dialog, and it is required for submitting.
     */
    private var warehouse: Warehouse? = null
    /**
     * Built only when the staff list has more than one entry, so with fewer entries a tap on the
     * operator row does nothing.
     */
    private var operatorDialog: BottomListDialog<Staff>? = null
    /**
     * Built only when more than one warehouse is available, so otherwise a tap on the warehouse
     * row is ignored.
     */
    private var warehouseDialog: BottomListDialog<Warehouse>? = null
    private var accessoryCart: AccessoryCartEntity? = null

    override fun afterInit() {
        setClickListeners(
            this,
            binding.sjWarehouse,
            binding.sjOperator,
            binding.tvPrint,
            binding.tvRemark,
            binding.ivRemark,
            binding.tvComplete,
            binding.cbPrint,
            binding.tvCloudPrint,
            binding.cbCloudPrint
        )

        // Saves the state on every change, so the label toggles in onClick are persisted too.
        binding.cbPrint.setOnCheckedChangeListener { _, isChecked ->
            DataManager.getInstance().saveObject("local.material.checkout_print", isChecked, false)
        }

        binding.cbCloudPrint.setOnCheckedChangeListener { _, isChecked ->
            DataManager.getInstance().saveObject("local.material.checkout_cloud_print", isChecked, false)
        }

        binding.actionBar.setRightOnClickListener { showResetDialog() }
    }

    override fun initViews() {
        // toBoolean is true only for the stored text "true" (case ignored), so a missing value
        // restores as unchecked.
        binding.cbPrint.isChecked =
            DataManager.getInstance().loadUserValue("local.material.checkout_print", false).toBoolean()
        binding.cbCloudPrint.isChecked =
            DataManager.getInstance().loadUserValue("local.material.checkout_cloud_print", false).toBoolean()

        // The warehouse is resolved immediately, while the cart and the operators arrive later
        // through presenter callbacks.
        refreshWarehouse()
        presenter.loadCart()
        presenter.loadOperators()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.sj_warehouse -> {
                warehouseDialog?.show()
            }
            R.id.sj_operator -> {
                operatorDialog?.show()
            }
            R.id.tv_remark -> {
                openRemarkEditor()
            }
            R.id.iv_remark -> {
                showRemarkDialog()
            }
            // Flipping the checkbox fires its change listener, which also saves the new
            // preference.
            R.id.tv_print -> {
                binding.cbPrint.isChecked = !binding.cbPrint.isChecked
            }
            R.id.tv_cloud_print -> {
                binding.cbCloudPrint.isChecked = !binding.cbCloudPrint.isChecked
            }
            // Checks run in order, warehouse first and then operator, so only the first missing
            // choice is reported. The remark is read from tv_remark, where both remark editors
            // write their result.
            R.id.tv_complete -> {
                if (warehouse == null) {
                    showToastRes(R.string.plz_choose_warehouse)
                    return
                }

                if (operator == null) {
                    showToastRes(R.string.please_select_operator)
                    return
                }

                presenter.submitOrder(warehouse!!, operator!!, binding.tvRemark.text.toString())
            }
        }
    }

    override fun createBinding(): ActivityMaterialCheckOutBinding {
        return ActivityMaterialCheckOutBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MaterialCheckOutPresenter {
        return materialCheckOutPresenter
    }

    /**
     * On this screen, hiding loading closes the activity, so presenter paths that call hideLoading
     * leave the screen: a null server cart, a successful reset, or a saved order.
     */
    override fun hideLoading() {
        onBackPressed()
    }

    override fun showErrorMessage(message: String?) {
        // The dialog cannot be dismissed with back or an outside touch, and its only button
        // finishes the activity.
        OneButtonDialog.Builder()
            .setTitle(message)
            .setButtonText(getString(R.string.sure))
            .build(hostActivity).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setClickListener {
                    finish()
                }
                show()
            }
    }

    /**
     * The screen is closed first, then printing starts through hostActivity. Printing needs a
     * non-null orderId, and each checked box triggers its own printOrder call for the same id.
     */
    override fun onOrderAdded(accessoryOrderAddRes: AccessoryOrderAddRes) {
        showToastRes(R.string.save_succeed)
        hideLoading()
        accessoryOrderAddRes.orderId?.toLong()?.let {
            if (binding.cbPrint.isChecked) {
                printOrder(orderId = it, isRemoteOrder = false)
            }
            if (binding.cbCloudPrint.isChecked) {
                printOrder(orderId = it, isRemoteOrder = true)
            }
        }
    }

    override fun showCart(accessoryCart: AccessoryCartEntity) {
        this.accessoryCart = accessoryCart
    }

    override fun showStaffList(list: List<Staff>?) {
        if (list == null) {
            showToastRes(R.string.load_handler_failed)
            return
        }

        // Defaults to the logged-in staff whether or not that person appears in the list.
        operator = SessionManager.getInstance().currentStaff
        // With zero or one staff, no dialog is built and the operator stays the session staff.
        if (list.size > 1) {
            operator?.let { staff ->
                for (it in list) {
                    if (it.staffId == staff.staffId) {
                        it.selected = true
                        break
                    }
                }
            }

            operatorDialog = BottomListDialog(
                hostActivity, list, getString(R.string.please_select_operator),
                true, true, R.style.BottomDialog
            )

            operatorDialog?.setOnItemSelectListener { position, staff ->
                operator = staff
                binding.sjOperator.setSettingText(operator?.staffName)
            }
        }

        // Runs in both branches, so the row shows the session staff's name even when no dialog
        // exists.
        binding.sjOperator.setSettingText(operator?.staffName)
    }

    private fun showRemarkDialog() {
        val remarkDialog = RemarkDialog(this, CorpSettingUtils.getCorpSettingRead().qualityPrecision)
        remarkDialog.setOnSaveListener { _, text -> binding.tvRemark.text = text }
        // Uses the same key under which submitOrder stores recent remarks.
        remarkDialog.setTitleAndKey(
            getString(R.string.remark),
            "local.material.order.remark"
        )
        remarkDialog.show()
    }

    /* 编辑添加备注  */
    private fun openRemarkEditor() {
        // Sends the current remark to the editor and reads the edited text back from the same
        // "productRemark" extra. tv_remark is replaced only when the result is RESULT_OK and
        // carries data.
        val intent = Intent(this, AddRemarkActivity::class.java).apply {
            putExtra("AddImage", false)
            putExtra("add_remark_type", 26)
            putExtra("productRemark", binding.tvRemark.text.toString())
        }
        ActivityLauncher.forFragmentActivity(this).launch(
            intent
        ) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                binding.tvRemark.text = data.getStringExtra("productRemark")
            }
        }
    }

    private fun showResetDialog() {
        // On confirmation the presenter resets the cart, and its success path calls hideLoading,
        // which closes this screen.
        ChooseDialog.builder(this)
            .setMessage(R.string.reset_transfer_tip)
            .setOnConfirmListener {
                presenter.submitCart()
            }.show()
    }

    private fun refreshWarehouse() {
        // Example trace: available [A, B, C] with saved B. A is selected first. In the loop, A is
        // unmarked, then B matches, so A is unmarked again, B becomes the warehouse and is marked,
        // and finally C is unmarked.
        val allWarehouses = mPresenter.getAvailableWarehouses()
        // With a null or empty list, the first warehouse from corporationManager is used, and
        // there is no dialog or arrow icon.
        if (allWarehouses.isNullOrEmpty()) {
            binding.sjWarehouse.rightIcon.hide()
            warehouse = corporationManager.getFirstWarehouse()
        } else {
            // Defaults to the first available entry until a saved choice overrides it.
            warehouse = allWarehouses[0]
            warehouse?.selected = true
            if (allWarehouses.size > 1) {
                warehouseDialog = BottomListDialog(
                    hostActivity, allWarehouses, getString(R.string.choose_warehouse), R.style.BottomDialog
                )
                warehouseDialog?.setOnItemSelectListener { position, warehouse ->
                    this.warehouse = warehouse
                    binding.sjWarehouse.setSettingText(warehouse?.warehouseName)
                    // Stores the whole Warehouse object so the next visit can prefer it.
                    DataManager.getInstance().saveObject("local.material.checkout.warehouse", this.warehouse, false)
                }
                // Prefer the last chosen warehouse when it is still in the list
                val savedWarehouse =
                    DataManager.getInstance().loadObject("local.material.checkout.warehouse", Warehouse::class.java, false)
                // If the saved id is no longer in the list, the first entry stays selected,
                // although the loop still unmarks every non-matching candidate.
                if (null != savedWarehouse) {
                    for (candidate in allWarehouses) {
                        if (candidate.warehouseId == savedWarehouse.warehouseId) {
                            warehouse?.selected = false
                            warehouse = candidate
                            warehouse?.selected = true
                        } else {
                            candidate.selected = false
                        }
                    }
                }
                // The arrow icon appears only when there is something to choose.
                binding.sjWarehouse.rightIcon.show()
            } else {
                binding.sjWarehouse.rightIcon.hide()
            }
        }

        binding.sjWarehouse.setSettingText(warehouse?.warehouseName)
        // When branches are disabled the row is hidden, but a warehouse is still set and still
        // sent with the order.
        binding.sjWarehouse.setVisibleOrGone(corporationManager.isBranchEnabled())
    }

    private fun printOrder(orderId: Long, isRemoteOrder: Boolean) {
        PrintEntryActivity.startAccessoryOrderPrint(
            hostActivity, orderId,
            isRemoteOrder
        )
    }

    companion object {

        /**
         * Starts the screen without extras, so all of its state comes from the managers and saved
         * preferences.
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, MaterialCheckOutActivity::class.java))
        }
    }
}
