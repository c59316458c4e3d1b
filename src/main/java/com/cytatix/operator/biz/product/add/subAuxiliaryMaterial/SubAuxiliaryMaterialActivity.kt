/*
 * Screen for entering the quantity of one product used as a sub-accessory (auxiliary material). On
 * start it asks the presenter to load the product named by the "product_id" extra, and the
 * presenter answers through showProductSubAccessory with the product and any stored accessory
 * record. That callback takes one of two paths: a new record, where the presenter creates it, the
 * delete icon is hidden and the unit comes from the product default or the "barcode" extra; or an
 * existing record, whose stored values are put back into the form. Either path then sets up the
 * auxiliary-unit row and the warehouse list. The unit and warehouse choices are held in fields
 * until Save copies the inputs into the record, and both the save and delete actions end with
 * onSaveSuccess leaving the screen.
 */
package com.cytatix.operator.biz.product.add.subAuxiliaryMaterial

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.cytatix.operator.R
import com.cytatix.operator.databinding.ActivityAuxiliaryMaterialQtyBinding
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.ManagerRegistry
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.SubAccessories
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.DoubleUtil
import com.cytatix.operator.utils.FeatureFlags
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.popwindow.SelectListPopup
import app.keyboard.NumberKeyboardHelper
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import javax.inject.Inject

class SubAuxiliaryMaterialActivity : Hilt_SubAuxiliaryMaterialActivity<ActivityAuxiliaryMaterialQtyBinding,
        SubAuxiliaryMaterialPresenter>(),
    SubAuxiliaryMaterialView, View.OnClickListener {

    @Inject
    lateinit var dataManager: ManagerRegistry

    @Inject
    lateinit var productManager: ProductManager

    @Inject
    lateinit var subAuxiliaryMaterialPresenter: SubAuxiliaryMaterialPresenterImpl

    /**
     * Set only by showProductSubAccessory. Every helper below returns early while it is null, so
     * none of them does anything before the load finishes.
     */
    private var product: Product? = null
    /**
     * Record being edited: either the stored accessory or the one built by
     * presenter.createSubAccessory. Save writes the input values into this same object.
     */
    private var subAccessories: SubAccessories? = null
    private var warehouse: Warehouse? = null
    /**
     * Index into product.unitList of the unit in use. It is written by selectUnit and by the
     * new-record path, and read by Save and the unit dialog.
     */
    private var selectedUnitIndex = 0
    /**
     * Built only when there is no hardware keyboard, so it stays null otherwise.
     */
    private var textFormatter: NumberKeyboardHelper? = null

    /**
     * 选择仓库弹窗
     */
    private var warehouseDialog: SelectListPopup<Warehouse>? = null

    override fun initViews() {
        // With a hardware keyboard the soft input is turned off on all four fields; otherwise the
        // number keyboard helper is attached to them and shown automatically.
        if (FeatureFlags.isHardwareKeyboard()) {
            TextInputHelper.disableSoftInput(binding.etQty)
            TextInputHelper.disableSoftInput(binding.etLossRatio)
            TextInputHelper.disableSoftInput(binding.etAuxQty)
            TextInputHelper.disableSoftInput(binding.etAuxLossRatio)
        } else {
            textFormatter = NumberKeyboardHelper(this).apply {
                setAutoShow(true)
            }
            textFormatter?.attach(binding.etQty, binding.etAuxQty, binding.etLossRatio, binding.etAuxLossRatio)
            textFormatter?.refreshKeyboard()
        }

        // Selecting all on focus makes typing replace the shown quantity instead of appending to
        // it.
        binding.etQty.setSelectAllOnFocus(true)
        binding.etQty.selectAll()
        TextInputHelper.setDecimalInputFilter(binding.etQty, 8, screenHeight)
        TextInputHelper.setDecimalInputFilter(binding.etLossRatio, 3, 2)

        binding.etAuxQty.setSelectAllOnFocus(true)
        binding.etAuxQty.selectAll()
        TextInputHelper.setDecimalInputFilter(binding.etAuxQty, 8, screenHeight)
        TextInputHelper.setDecimalInputFilter(binding.etAuxLossRatio, 3, 2)

        // This presenter call loads the product with the given id and answers through
        // showProductSubAccessory, or through showLoading if the product is missing or the load
        // fails. A missing extra gives id 0. It runs last so the fields are ready before the
        // callback fills them.
        presenter.deleteSubAccessory(intent.getLongExtra("product_id", 0L))
    }

    override fun afterInit() {
        // onClick dispatches these four views by their id.
        setClickListeners(this, binding.ivDel, binding.llQtyUnit, binding.rlStock, binding.tvSave)
    }

    /**
     * 按条码选择单位
     */
    private fun selectUnitByBarcode() {
        // Used only for new records. It scans each unit's barcode list in order and selects the
        // first unit that holds a barcode equal to the "barcode" extra. For example, units [box,
        // piece] with the barcode on piece select index 1. With no extra, an empty one or no
        // match, the default unit stays.
        val p = product ?: return
        val barcode = intent.getStringExtra("barcode")
        if (!TextUtils.isEmpty(barcode)) {
            val size = p.unitList.size
            for (i in 0..<size) {
                val unit = p.unitList[i]
                val barcodeCount = unit.barcodeList.size
                for (j in 0..<barcodeCount) {
                    if (unit.barcodeList[j].barcodeValue == barcode) {
                        selectUnit(i)
                        return
                    }
                }
            }
        }
    }

    private fun loadWarehouses(){
        val p = product?:return
        // Stock figures are fetched only in branch mode; the presenter reads element 0 as the
        // total it shows in its "all warehouses" entry.
        val productStocks = if (dataManager.saleManager.isBranchEnabled) ProductUtils.getProductStocks(p)
        else null
        val list = presenter.loadWarehouses(p, productStocks, screenHeight)

        // The first list entry becomes the default. The sale manager's first warehouse is used
        // only when the list is empty.
        warehouse = if (list.isEmpty()) dataManager.saleManager.firstWarehouse else list[0]

        // 选择仓库dialog初始化
        if (list.size > 1 && dataManager.saleManager.isBranchEnabled) {
            // The popup is built only when there is more than one entry and branch mode is on.
            // Otherwise warehouseDialog stays null and tapping the stock row does nothing.
            warehouse?.selected = true

            // A warehouse id saved by an earlier pick is restored if it is still in the list, and
            // the selected flag moves from the default to that warehouse.
            val id  = DataManager.getInstance().loadUserValue("local.order.sub.aux.warehouse",false)
            if (!id.isNullOrEmpty()){
                val findWarehouse = list.find { it.warehouseId==id.toLong() }
                if (findWarehouse!=null) {
                    warehouse?.selected = false
                    warehouse = findWarehouse
                    warehouse?.selected = true
                }
            }

            warehouseDialog = SelectListPopup(this, list)
            // A pick updates the shown name and saves its id under the same key read above, so the
            // next visit starts on it.
            warehouseDialog?.setSelectListener { index,entity->
                warehouse = entity
                showWarehouseName()
                DataManager.getInstance().saveString("local.order.sub.aux.warehouse",
                    warehouse?.warehouseId.toString(),false)
            }
        }

        // In branch mode the row shows the chosen warehouse's name; names from the presenter's
        // list already carry a stock figure. Otherwise the row shows the product's total stock
        // text and the drop arrow is hidden.
        if (dataManager.saleManager.isBranchEnabled) {
            showWarehouseName()
            binding.ivDrop.visibility = View.VISIBLE
        } else {
            binding.ivDrop.visibility = View.GONE
            // 显示库存的数量
            binding.tvTotalStock.text =
                getString(R.string.reality_stock) + ":  " + ProductUtils.getProductStockText(p, screenHeight)
        }
    }

    /**
     * Order matters here. The record and the unit are set first, then updateAuxQtyVisibility
     * writes the aux unit name onto the record, and loadWarehouses runs last.
     */
    override fun showProductSubAccessory(product: Product, subAccessories: SubAccessories?) {
        this.product = product
        this.subAccessories = subAccessories
        binding.pdView.bindProduct(product, 3, screenWidth, screenHeight)
        // The unit arrow appears only with more than one unit, which matches the check in
        // showUnitDialog.
        binding.ivQtyUnit.setVisibleOrGone(product.unitList.size > 1)
        if (this.subAccessories == null) {
            // 新增
            binding.ivDel.hide()
            this.subAccessories = presenter.createSubAccessory(product)

            // An out-of-range default index falls back to 0; for example, default 3 with two units
            // gives 0.
            val index = if (product.productDefaultUnitIndex < product.unitList.size) {
                product.productDefaultUnitIndex
            } else {
                0
            }
            selectedUnitIndex = index
            val unit = product.unitList[index]
            binding.tvQtyUnit.text = unit.unitName

            // This may replace the default unit with the one that matches the scanned barcode.
            selectUnitByBarcode()
        } else {
            // 修改
            binding.ivDel.show()
            // For an existing record, the stored unit is selected and the stored values are
            // refilled. Zero loss ratios and a zero aux quantity leave their fields empty.
            selectUnit(this.subAccessories!!.unitIndex)
            binding.etQty.setText(NumberFormatUtils.format(this.subAccessories?.quantity ?: 0.0, screenHeight))
            if (this.subAccessories?.lossRatio != 0.0){
                this.subAccessories?.getLossRatioStr()?.run {
                    binding.etLossRatio.setText(this)
                }
            }
            val auxQty = this.subAccessories?.auxQty ?: 0.0
            if (auxQty != 0.0) {
                binding.etAuxQty.setText(NumberFormatUtils.format(auxQty, screenHeight))
            }
            if((this.subAccessories?.auxLossRatio ?: 0.0) != 0.0){
                binding.etAuxLossRatio.setText(this.subAccessories?.getAuxLossRatioStr())
            }
        }

        // This runs on both paths; when aux units are off it also zeroes the record's aux values.
        updateAuxQtyVisibility()
        binding.etQty.requestFocus()

        loadWarehouses()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_save -> saveSubAccessories()
            R.id.ll_qty_unit -> showUnitDialog()
            // The presenter removes the stored accessory for this product and then closes the
            // screen.
            R.id.iv_del -> subAccessories?.let { presenter.saveSubAccessory(it) }
            // Does nothing when no popup was built, that is, with a single entry or with branch
            // mode off.
            R.id.rl_stock-> warehouseDialog?.show(this, binding.rlStock)
        }
    }

    /**
     * 保存辅料
     */
    private fun saveSubAccessories() {
        val mSubAccessory = subAccessories ?: return
        // A quantity that parses to zero blocks saving and shows an error toast.
        val qty = NumberUtils.parseDouble((binding.etQty.text).toString())
        if (qty == 0.0) {
            showToastRes(R.string.order_placing_error)
            return
        }
        // The loss ratio is typed as a percent and stored as a fraction, so 5 becomes 0.05. Zero
        // skips the division.
        var lossRatio = NumberUtils.parseDouble((binding.etLossRatio.text).toString())
        if (lossRatio != 0.0) {
            lossRatio = DoubleUtil.divide2(lossRatio, 100.0)
        }
        mSubAccessory.quantity = qty
        mSubAccessory.lossRatio = lossRatio
        mSubAccessory.unitIndex = selectedUnitIndex
        // Aux values are read only while the aux row is shown. Otherwise they are stored as zero,
        // so a hidden row leaves no earlier values on the record.
        if (binding.llAuxQty.isVisible) {
            mSubAccessory.auxQty = NumberUtils.parseDouble((binding.etAuxQty.text).toString())
            var ratio = NumberUtils.parseDouble((binding.etAuxLossRatio.text).toString())
            if(ratio!=0.0){
                ratio = DoubleUtil.divide2(ratio, 100.0)
            }
            mSubAccessory.auxLossRatio = ratio
            mSubAccessory.auxiliaryUnitName = binding.tvAuxQtyUnit.text.toString()
        } else {
            mSubAccessory.auxQty = 0.0
            mSubAccessory.auxLossRatio = 0.0
        }
        // The presenter adds the record through the product manager and then calls onSaveSuccess.
        presenter.updateSubAccessory(mSubAccessory)
    }

    /**
     * 选择单位
     */
    private fun showUnitDialog() {
        val p = product ?: return

        // A single unit leaves nothing to choose, so no dialog opens.
        if (p.unitList.size <= 1) return

        // The selected flag is set on the list returned by deepCopy, not on p.unitList, and the
        // dialog shows that list.
        val units = SerializeUtils.deepCopy(p.unitList)
        units[selectedUnitIndex].selected = true

        val dialog = BottomListDialog(this, units, getString(R.string.select_unit), R.style.BottomDialog).apply {
            // The tapped index is used directly as an index into p.unitList.
            setOnItemSelectListener { index, _ ->
                selectUnit(index)
            }
        }
        dialog.show()
    }

    /**
     * 经过计算后的子配件辅单位
     */
    @SuppressLint("SetTextI18n")
    private fun updateAuxQtyVisibility() {
        val p = product ?: return
        // The name is empty when the corp setting turns aux units off for this product or when the
        // product has no aux unit name; an empty name hides the row.
        var auxName = if (!CorpSettingUtils.isAuxiliaryUnitEnabled(p)) "" else (p.auxiliaryUnitName ?: "")
        subAccessories?.auxiliaryUnitName = auxName
        val shouldShow = !TextUtils.isEmpty(auxName)
        binding.llAuxQty.isVisible = shouldShow
        if (shouldShow) {
            binding.tvAuxQtyUnit.text = auxName
        } else {
            // When the row is hidden, both the record's aux values and the two aux fields are
            // cleared.
            subAccessories?.auxQty = 0.0
            subAccessories?.auxLossRatio = 0.0
            binding.etAuxQty.setText("")
            binding.etAuxLossRatio.setText("")
        }
    }

    /**
     * 刷新选中单位
     */
    @SuppressLint("SetTextI18n")
    private fun selectUnit(index: Int) {
        val p = product ?: return

        // Only the index and the label change; the typed quantity is left as it is.
        selectedUnitIndex = index
        val unit = p.unitList[selectedUnitIndex]
        binding.tvQtyUnit.text = unit.unitName
    }

    override fun onSaveSuccess() {
        // The presenter calls this after adding or removing a record, so the screen is left.
        onBackPressed()
    }

    override fun showLoading() {
        // The presenter calls this when the product is missing or fails to load, so here it also
        // leaves the screen.
        onBackPressed()
    }

    private fun showWarehouseName(){
        // Shows empty text when no warehouse is set.
        binding.tvTotalStock.text = warehouse?.warehouseName ?: ""
    }

    override fun createBinding(): ActivityAuxiliaryMaterialQtyBinding {
        return ActivityAuxiliaryMaterialQtyBinding.inflate(layoutInflater)
    }

    /**
     * Hands the injected presenter to the base class.
     */
    override fun createPresenter(): SubAuxiliaryMaterialPresenter = subAuxiliaryMaterialPresenter

    companion object {
        /**
         * 启动页面
         */
        fun start(activity: Activity, productId: Long, barcode: String?) {
            // Passes the product id and the optional scanned barcode, which initViews and
            // selectUnitByBarcode read back.
            activity.startActivity(

                Intent(
                    activity,
                    SubAuxiliaryMaterialActivity::class.java
                ).putExtra("product_id", productId).putExtra("barcode", barcode)
            )
        }
    }
}
