/*
 * Drives the entry screen for one material line. It edits the quantity, unit, auxiliary quantity,
 * total length and remark, and shows weight, quantity total and stock for the chosen warehouse.
 * The host activity calls setProductExtend after the view lifecycle hooks have run. That call sets
 * the unit and feature flags, fills the fields from any existing line, and picks a warehouse. From
 * then on, text watchers, unit and warehouse pickers and scanner results all feed back into the
 * same quantity-derived labels. saveAccessory writes the edits into a deep copy and passes it to
 * the activity's presenter; a zero quantity on an existing line turns into a delete confirmation.
 */
package com.cytatix.operator.biz.materialRequisition.material.orderPlacing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import app.keyboard.NumberKeyboardHelper
import com.cytatix.operator.R
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.databinding.FragmentMaterialOrderPlacingBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.utils.AppConfig
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.ConfigUtils
import com.cytatix.operator.utils.DoubleUtil
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.MoneyFormatter
import com.cytatix.operator.utils.NumberParser
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.activityresult.ActivityResultHelper
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.TwoButtonDialog
import com.cytatix.operator.widget.popwindow.SelectListPopup
import com.cytatix.operator.widget.RemarkDialog
import javax.inject.Inject
import scanner.ScanGate
import scanner.ScanHost

/**
 *@description：商品手工录入下单界面
 */
class MaterialOrderPlacingFragment :  Hilt_MaterialOrderPlacingFragment<FragmentMaterialOrderPlacingBinding>(), ScanHost.ScanStateListener,
        View.OnClickListener {

    /**
     * Created only in initContent when the hardware-scanner device check is off; it stays null
     * otherwise.
     */
    private var keyboardHelper: NumberKeyboardHelper? = null
    /**
     * Stays null when the presenter returns no warehouse stock list, so the stock row's click then
     * opens nothing.
     */
    private var warehousePopup: SelectListPopup<Warehouse>? = null


    /**
     * Set only by setProductExtend; watchers and the scan handler check isInitialized because they
     * can fire before it is called.
     */
    private lateinit var productExtend: ProductExtend
    /**
     * Cast from requireActivity() in initViews; the presenter, delete icon and app bar are all
     * reached through it.
     */
    private lateinit var orderActivity: MaterialOrderPlacingActivity

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var corporationManager: CorporationManager

    /**
     * Read as "entry created here": setProductExtend leaves it false only when it arrives false
     * and the product already has an accessory line; otherwise it becomes true and stays true on
     * later calls.
     */
    private var hasAccessory = false
    /**
     * 打开副单位数量
     */
    private var auxUnitEnabled = false

    /**
     * 商品是否设置了 长 属性
     */
    private var volumeEnabled = false
    /**
     * 商品是否设置了 重量 属性
     */
    private var weightEnabled = false
    /**
     * Scans are refused with a hint until initAccessoryFields has run; onScanResult clears it
     * again before handing an unknown barcode to the activity.
     */
    private var qtyInitialized = false

    /**
     * Holds the last value computed by updateTotalWeight, and saveAccessory copies it into every
     * SKU.
     */
    private var totalWeight = 0.0

    /**
     * 所选仓库的库存
     */
    private var stockQty = 0.0

    /**
     * Index into product.unitList; every writer clamps it or checks it against the list size
     * before using it.
     */
    private var unitIndex = 0

    /**
     * Barcode from the launching intent; used to preselect a matching unit and stored on the saved
     * line.
     */
    private var barcode: String? = null
    /**
     * Its unitRatio converts typed quantities to base units for the stock colour and the weight
     * conversion.
     */
    private var selectedUnit: Product.Unit? = null

    /**
     * 选定的仓库
     */
    private var selectedWarehouse: Warehouse? = null

    /**
     * Every edit of the quantity field refreshes the quantity total, the weight and the over-stock
     * colour.
     */
    private val qtyWatcher: TextWatcher = object : SimpleTextWatcher() {

        override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
            updateQtyInput(sequence.toString())
        }
    }

    /**
     * Derives the quantity from a total length divided by the product's unit length.
     */
    private val totalLengthWatcher: TextWatcher = object : SimpleTextWatcher() {

        override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
            /**
             * 如果长不存在  不显示
             */
            if (binding!!.llTotalLength.visibility != View.VISIBLE) {
                return
            }
            // For example, a length of 250 with productLength 100 gives a quantity of 2.5; an
            // empty or zero length clears the quantity.
            val totalLength = NumberParser.parseDouble(sequence.toString());
            if (!::productExtend.isInitialized || productExtend.product.productLength <= 0) {
                return
            }
            if (totalLength > 0) {
                val divideNum = DoubleUtil.divide2(totalLength, productExtend.product.productLength)
                binding!!.etQty.setTextNotNotify(MoneyFormatter.format(
                        divideNum, screenHeight));
            } else {
                binding!!.etQty.setTextNotNotify("");
            }
            // The quantity is written with setTextNotNotify, so the derived labels are refreshed
            // here by an explicit call instead.
            updateQtyInput(binding!!.etQty.text.toString());
        }
    }

    /**
     * 更新数量输入框的相关信息
     */
    private fun updateQtyInput(text: String) {
        // Shared by the quantity watcher and the length watcher, so both paths keep the total,
        // weight and colour in step.
        val qty = NumberParser.parseDouble(text)

        updateQtyTotal(qty);
        updateTotalWeight(qty);

        this.binding!!.etQty.applyQtyColor(qty)
    }

    /**
     * 显示单位选择框
     */
    private fun showUnitPicker() {
        // With one unit or none there is nothing to choose, and the row's arrow is hidden in
        // setProductExtend.
        if (productExtend.product.unitList.size <= 1) return
        // Marking the current unit as selected on a deep copy leaves the product's own unit list
        // untouched.
        val list: MutableList<Product.Unit> = SerializeUtils.deepCopy(productExtend.product.unitList)
        list[unitIndex].selected = true
        val dialog = BottomListDialog(requireContext(), list, getString(R.string.choose_order_product_unit), R.style.BottomDialog)
        dialog.setOnItemSelectListener { position: Int, _: Product.Unit ->
            this.applyUnit(position, true)

            // applyUnit refreshes stock and weight but not the quantity total, so it is recomputed
            // here for the new unit.
            val qty = NumberParser.parseDouble(this.binding!!.etQty.text.toString())

            this.updateQtyTotal(qty);
        }
        dialog.show()
    }

    private fun showRemarkDialog() {
        // Saving replaces the remark text on screen; the dialog's title argument is ignored.
        val remarkDialog = RemarkDialog(requireActivity(), this.screenWidth)
        remarkDialog.setOnSaveListener { title: String?, content: String? ->
            this.binding!!.tvRemark.text = content
        }
        remarkDialog.setTitleAndKey(getString(R.string.remark), "local.material.order.placing.productRemark")
        remarkDialog.show()
    }

    /**
     * 保存的单位已不存在时提示
     */
    private fun showUnitChangeConfirm() {
        val dialog = TwoButtonDialog.TwoButtonDialogBuilder().setTitle(getString(R.string.product_unit_change)).create(activity)
        dialog.setButtonListener(object : TwoButtonDialog.TwoButtonDialogListener {
            override fun onConfirm(view: View) {
                // Confirming falls back to the first unit if the saved index is still out of
                // range; cancelling leaves the screen.
                if (unitIndex >= productExtend.product.unitList.size) {
                    unitIndex = 0
                }
                selectUnit(unitIndex)
            }

            override fun onCancel(view: View) {
                requireActivity().onBackPressed()
            }
        })
        dialog.show()
    }

    /**
     * Does nothing until both the binding and productExtend exist; the label stays hidden when
     * ProductUtils reports -1.0 for this unit.
     */
    private fun updateQtyTotal(qty: Double) {
        if (binding != null && ::productExtend.isInitialized) {
            this.binding!!.tvQtyTotal.hide()
            if (ProductUtils.getUnitQuantityForIndex(productExtend.product, qty, unitIndex) == -1.0) {
                return
            }
            this.binding!!.tvQtyTotal.show()
            val qtyTotalText = String.format("%s: %s", getString(R.string.qty_total),
                    ProductUtils.formatProductQuantity(qty, productExtend.product, screenHeight))
            this.binding!!.tvQtyTotal.text = qtyTotalText
            return
        }
    }

    private fun refreshWarehouseLabel() {
        this.binding!!.tvTotalStock.text = selectedWarehouse?.warehouseName
        recalcStock()
    }

    /**
     * 修改总重量
     *
     * @param qty
     */
    /// Quantity multiply unit factor get product total weight.更新 更新总重量
    private fun updateTotalWeight(qty: Double) {
        // Shown only for a non-zero quantity of a product whose weight attribute is enabled and
        // whose unit weight is positive.
        val showWeight = weightEnabled && productExtend.product.productWeight > 0 && qty != 0.0
        if (showWeight) {
            val weightIndex = productExtend.product.weightUnit
            // Clamp the weight unit index to the unit list
            val teWeightIndex: Int = Math.min(weightIndex, productExtend.product.unitList.size - 1)
            val weightUnit: Product.Unit = productExtend.product.unitList[teWeightIndex]
            // The sign is dropped, so a negative quantity still yields a positive weight.
            var teQty = Math.abs(qty)
            if (unitIndex != productExtend.product.weightUnit) {
                // 转换成该商品定义的重量单位
                teQty = DoubleUtil.divide2(DoubleUtil.multiply2(teQty, selectedUnit?.unitRatio ?: 1.0), weightUnit.unitRatio)
            }
            totalWeight = DoubleUtil.multiply2(teQty, productExtend.product.productWeight)
            this.binding!!.tvTotalWeight.text = String.format("%s: %s%s", getString(R.string.total_weight1),
                    MoneyFormatter.format(totalWeight, screenHeight), productExtend.product.getDisplayWeightUnitText())
        }
        // When hidden, totalWeight keeps its previous value.
        this.binding!!.tvTotalWeight.setVisibleOrGone(showWeight)
    }

    /**
     * Converts to base units before comparing: 2 of a unit with ratio 10 is 20, which turns red
     * against a stock of 15.
     */
    private fun EditText.applyQtyColor(qty: Double) {
        var baseProductQty = qty
        selectedUnit?.let {
            baseProductQty *= it.unitRatio
        }
        if (baseProductQty > this@MaterialOrderPlacingFragment.stockQty) {
            this.setTextColor(ContextCompat.getColor(this@MaterialOrderPlacingFragment.requireContext(), R.color.color_EB5D5D))
        } else {
            this.setTextColor(ContextCompat.getColor(this@MaterialOrderPlacingFragment.requireContext(), R.color.black))
        }
    }

    /**
     * The boolean parameter is not read; both callers reach the same path.
     */
    private fun applyUnit(index: Int, applyUnit: Boolean) {
        unitIndex = index
        selectedUnit = productExtend.product.unitList[unitIndex]
        binding!!.tvQtyUnit.text = selectedUnit?.unitName
        // recalcStock also re-colours the quantity, so a unit change re-checks it against stock.
        recalcStock()
        val quantity = NumberParser.parseDouble(binding!!.etQty.text.toString())
        updateTotalWeight(quantity)
    }

    /**
     * Preselects the unit whose barcode matches the scanned one; without a barcode or a match, the
     * current unit stays.
     */
    private fun selectUnitByBarcode() {
        if (!TextUtils.isEmpty(barcode)) {
            val index: Int = ProductUtils.findUnitIndexByBarcode(barcode, productExtend.product)
            if (index != -1) {
                selectUnit(index)
            }
        }
    }

    /**
     * 按选定的仓库重新计算库存
     */
    private fun recalcStock() {
        // Without a warehouse, stockQty keeps its previous value and the colour is not updated.
        if (selectedWarehouse == null) {
            return
        }
        stockQty = 0.0
        // Adds the first stock entry for the chosen warehouse from each SKU; for example, SKUs
        // holding 5 and 7 there give a stockQty of 12.
        for (sku in productExtend.product.productSkuModels) {
            for (warehouseStock in sku.stocks) {
                if (selectedWarehouse != null) {
                    if (warehouseStock.warehouseId == selectedWarehouse!!.warehouseId) {
                        stockQty = DoubleUtil.add2(stockQty, warehouseStock.stock)
                        break
                    }
                }
            }
        }
        this.binding!!.etQty.applyQtyColor(NumberParser.parseDouble(this.binding!!.etQty.text.toString()))
    }

    /**
     * 如果是修改，初始化值
     * 如果是 扫描进来的
     */
    private fun initAccessoryFields() {
        // A new entry only takes its unit from the barcode; an existing line restores its unit,
        // remark, auxiliary quantity, quantity and length.
        if (hasAccessory) {
            selectUnitByBarcode()
        } else {
            /**
             * 初始化信息
             */
            binding!!.etTotalLength.setText(MoneyFormatter.format(productExtend.accessoryProduct.skuList.firstOrNull()?.totalLength ?: 0.0, screenHeight))
            unitIndex = productExtend.accessoryProduct.quantityUnitIndex
            if (unitIndex >= productExtend.product.unitList.size) {
                // A saved unit index past the end of the list means the product's units changed;
                // the dialog asks before falling back.
                showUnitChangeConfirm()
            } else {
                selectUnit(unitIndex)
            }
            if (!TextUtils.isEmpty(productExtend.accessoryProduct.remark)) {
                binding!!.tvRemark.text = productExtend.accessoryProduct.remark
            }
            if (auxUnitEnabled) {
                binding!!.etAuxQty.setText(MoneyFormatter.format(productExtend.accessoryProduct.auxiliaryQuantity, screenHeight))
            }
            // This runs before the length watcher is attached, so the restored quantity is not
            // overwritten by one derived from length.
            binding!!.etQty.setText(MoneyFormatter.format(productExtend.accessoryProduct.quantity, screenHeight))
            if (auxUnitEnabled && volumeEnabled) {
                val length = productExtend.accessoryProduct.skuList.firstOrNull()?.totalLength ?: 0.0
                if (length > 0) {
                    binding!!.etTotalLength.setText(MoneyFormatter.format(length, screenHeight))
                }
            }
            // Selecting the text lets the next key press replace the restored quantity.
            binding!!.etQty.selectAll()
        }
        // Set on both branches, even while the unit-change dialog is still waiting for an answer.
        qtyInitialized = true
    }

    private fun initWarehouse() {
        // An empty list falls back to the corporation's first warehouse and creates no popup, so
        // the stock row cannot open a picker.
        val warehouseStockList = orderActivity.presenter.buildWarehouseStockList(productExtend, screenHeight)
        // Initialize the first warehouse as default
        if (warehouseStockList.isNullOrEmpty()) {
            selectedWarehouse = corporationManager.firstWarehouse
        } else {
            selectedWarehouse = warehouseStockList[0]
            selectedWarehouse?.selected = true
            // A stored warehouse id overrides the first entry when it matches; the stored value
            // must parse as a Long, or toLong throws.
            val refWarehouseId: String? = DataManager.getInstance().loadUserValue("local.allot.warehouse_out", false)
            if (!TextUtils.isEmpty(refWarehouseId)) {
                val id = refWarehouseId!!.toLong()
                for (warehouse in warehouseStockList) {
                    if (warehouse.warehouseId == id) {
                        selectedWarehouse?.selected = false;
                        selectedWarehouse = warehouse
                        warehouse.selected = true;
                        break
                    }
                }
            }

            warehousePopup = SelectListPopup(requireActivity(), warehouseStockList)
            // Picking a warehouse updates the label and recomputes stock, which re-colours the
            // quantity.
            warehousePopup!!.setSelectListener { position, warehouse ->
                selectedWarehouse = warehouse
                refreshWarehouseLabel()
            }
        }

        // 是否是多仓业务
        if (corporationManager.isBranchEnabled) {
            // With branches enabled the label shows the warehouse name; otherwise it shows the
            // product's total stock, plus auxiliary stock in brackets when the auxiliary unit is
            // on.
            refreshWarehouseLabel()
            binding!!.ivWarehouseDrop.show()
        } else {
            this.binding!!.ivWarehouseDrop.hide()
            recalcStock()
            val auxStr = if (auxUnitEnabled) String.format("(%s%s)", MoneyFormatter.format(productExtend.product.auxiliaryStock, screenHeight), productExtend.product.auxiliaryUnitName) else ""
            this.binding!!.tvTotalStock.text = String.format("%s:  %s%s", getString(R.string.stock), ProductUtils.getProductStockText(productExtend.product, screenHeight), auxStr)
        }
    }

    // 获取商品设置界面设置过的长宽高属性
    private fun checkVolumeAttr(product: Product) = corporationManager.productSettingRead.getAttrList().any { it.attrKey == "productVolume" && it.attrStatus } && product.productLength > 0

    // 获取商品设置界面设置过的重量属性
    private fun checkWeightAttr(product: Product) = corporationManager.productSettingRead.getAttrList().any { it.attrKey == "productWeight" && it.attrStatus } && product.productWeight > 0

    /**
     * The productExtend parameter shadows the field, so this.productExtend names the loaded one;
     * both parameters pass straight to presenter.saveOrder.
     */
    fun saveAccessory(unitExtend: ProductExtend? = null, productExtend: String? = null) {
        // Edits go into a deep copy, so this.productExtend keeps its loaded values.
        val copyProductExtend: ProductExtend = SerializeUtils.deepCopy(this.productExtend)
        val order = copyProductExtend.accessoryProduct
        val qty = NumberParser.parseDouble(binding!!.etQty.text.toString())
        // A zero quantity is an error for a new entry but means removal for an existing one.
        if (hasAccessory && qty == 0.0) {
            showToastRes(R.string.order_placing_error)
            return
        } else if (!hasAccessory && qty == 0.0) {
            confirmDelete()
            return
        }
        order.quantity = qty
        order.auxiliaryQuantity = NumberParser.parseDouble(binding!!.etAuxQty.text.toString())
        order.quantityUnitIndex = unitIndex

        val totalLength = NumberParser.parseDouble(binding!!.etTotalLength.text.toString())
        //写入总长
        for (sku in order.skuList) {
            sku.quantity = order.quantity
            sku.auxiliaryQuantity = order.auxiliaryQuantity
            sku.totalLength = totalLength
            sku.totalWeight = totalWeight
        }

        //写入备注
        order.remark = binding!!.tvRemark.text.toString()
        //条码
        order.barcode = barcode
        orderActivity.presenter.saveOrder(copyProductExtend, unitExtend, productExtend)
    }

    /**
     * Needs the binding and orderActivity to exist, so it must follow initViews; a null argument
     * is ignored.
     */
    fun setProductExtend(productExtend: ProductExtend?) {
        if (productExtend == null) {
            return
        }

        this.productExtend = productExtend
        // If no accessory line is present, a new one is built from the product, and the entry
        // counts as new from then on.
        if (!hasAccessory && productExtend.accessoryProduct != null) {
            hasAccessory = false
        } else {
            hasAccessory = true
            if (productExtend.accessoryProduct == null) {
                productExtend.accessoryProduct = DataManager.getInstance().createAuxiliaryMaterialOrderProduct(productExtend.product)
            }
        }

        // The delete icon is shown only for an existing line.
        orderActivity.binding?.ivDel?.let { it.setVisibleOrGone(!hasAccessory) }
        if (productExtend.product.unitList.size <= 1) {
            binding!!.ivQtyUnit.hide()
        }
        // An out-of-range default unit index falls back to the first unit.
        unitIndex = productExtend.product.productDefaultUnitIndex
        if (unitIndex >= productExtend.product.unitList.size) {
            unitIndex = 0
        }

        selectedUnit = productExtend.product.unitList[unitIndex]
        if (!TextUtils.isEmpty(selectedUnit?.unitName)) {
            binding!!.tvQtyUnit.text = selectedUnit?.unitName
        }

        // These flags must be set before initAccessoryFields and initWarehouse, which both read
        // them.
        volumeEnabled = checkVolumeAttr(productExtend.product)
        weightEnabled = checkWeightAttr(productExtend.product)

        // 副单位是否展示在页面
        auxUnitEnabled = CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.product)
        if (!auxUnitEnabled) {
            binding!!.llAuxQty.hide()
        } else {
            binding!!.llAuxQty.show()
            binding!!.tvAuxQtyUnit.text = productExtend.product.auxiliaryUnitName
        }

        //是否展示总长
        if (volumeEnabled) {
            binding!!.llTotalLength.show()
            binding!!.tvAuxLengthTip.show()
            binding!!.tvAuxLengthTip.text = String.format(
                "%s: %scm", getString(R.string.length1),
                MoneyFormatter.format(productExtend.product.productLength, screenHeight))
        } else {
            binding!!.llTotalLength.hide()
            binding!!.tvAuxLengthTip.hide()
        }


        initAccessoryFields()
        initWarehouse()

        // Attached after the fields are filled, so loading a saved length does not recompute the
        // quantity.
        binding!!.etTotalLength.addTextChangedListener(totalLengthWatcher)
    }

    fun openRemarkActivity() {
        val intent = Intent(requireActivity(), AddRemarkActivity::class.java)
        // The current remark goes to the editor; on RESULT_OK with data, the returned text
        // replaces it.
        intent.putExtra("add_remark_type", 27)
        intent.putExtra("productRemark", binding!!.tvRemark.text.toString())
        ActivityResultHelper.with(this).startForResult(intent) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    binding!!.tvRemark.text = data.getStringExtra("productRemark")
                }
            }
        }
    }

    override fun initViews() {
        orderActivity = requireActivity() as MaterialOrderPlacingActivity
        // May be null; selectUnitByBarcode then skips barcode matching.
        barcode = requireActivity().intent.getStringExtra("barcode")
    }

    override fun initData() {
        // Besides the shared quantity watcher, each field also gets the listener exposed by its
        // own textWatcher property.
        bindClickListeners(this,binding!!.llQtyUnit, binding!!.llAddRemark, binding!!.ivHistory, binding!!.llStock)
        binding!!.etQty.addTextChangedListener(qtyWatcher)
        binding!!.etQty.addTextChangedListener(binding!!.etQty.textWatcher)
        binding!!.etAuxQty.addTextChangedListener(binding!!.etAuxQty.textWatcher)
        binding!!.etTotalLength.addTextChangedListener(binding!!.etTotalLength.textWatcher)
    }

    override fun initContent() {
        KeyboardUtils.disableSoftInput(binding!!.etEmpty)
        // On devices that pass the check, the soft keyboard stays off for the quantity fields;
        // other devices get the numeric keyboard helper on all three fields.
        if (ConfigUtils.DeviceChecker.isEnabled()) {
            KeyboardUtils.disableSoftInput(binding!!.etQty)
            KeyboardUtils.disableSoftInput(binding!!.etAuxQty)
        } else {
            val helper = NumberKeyboardHelper(orderActivity)
            keyboardHelper = helper
            helper.setEnabledState(true)
            helper.setFocusChangeListener { _, it ->
                // 当焦点由键盘切换成扫码枪触发扫码时
                if (!it && orderActivity.binding != null) {
                    orderActivity.binding?.appBarLayout?.setExpanded(true)
                }
            }
            helper.attach(binding!!.etQty, binding!!.etAuxQty, binding!!.etTotalLength)
        }
        binding!!.etTotalLength.setSelectAllOnFocus(true)
        binding!!.etQty.setSelectAllOnFocus(true)
        binding!!.etQty.selectAll()
        KeyboardUtils.setDecimalInputFilter(binding!!.etQty, 8, screenHeight)
        KeyboardUtils.setDecimalInputFilter(binding!!.etAuxQty, 8, screenHeight)
        KeyboardUtils.setDecimalInputFilter(binding!!.etTotalLength, 8, screenHeight)
        // Posted so that focus and selection apply after layout; the binding check covers a view
        // destroyed in the meantime.
        binding!!.etQty.post {
            if (binding != null) {
                binding!!.etQty.requestFocus()
                binding!!.etQty.selectAll()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentMaterialOrderPlacingBinding {
       return FragmentMaterialOrderPlacingBinding.inflate(inflater)
    }


    fun confirmDelete() {
        // Confirming with the left button calls presenter.saveCart with the line's accProductId.
        val order = productExtend!!.accessoryProduct
        if (order != null) {
            ChooseDialog.builder(requireContext()).setContentRes(R.string.sure_del)
                .setLeftListener { v -> orderActivity.presenter.saveCart(order.accProductId) }
                .show()
        }
    }

    override fun onScanResult(code: String?) {
        // Scans are ignored while the fragment is hidden, before a product is loaded, or before
        // the fields are initialised.
        if (TextUtils.isEmpty(code) || !userVisibleHint) {
            return
        }
        if (!::productExtend.isInitialized || productExtend.accessoryProduct == null) {
            return
        }
        if (!qtyInitialized) {
            showToastRes(R.string.scan_barcode_hint)
            return
        }
        // A barcode of the current product adds 1 to the quantity (2 becomes 3) without changing
        // the unit; any other code goes to the activity's barcode search.
        var find: Int = ProductUtils.findUnitIndexByBarcode(code, productExtend.product)
        if (find != -1) {
            binding!!.etQty.setText(MoneyFormatter.format(DoubleUtil.add2(NumberParser
                .parseDouble(binding!!.etQty.text.toString()), 1.0), screenHeight))
            KeyboardUtils.moveCursorToEnd(binding!!.etQty)
        } else {
            // Blocks further scans until initAccessoryFields runs again or setQtyInitialized(true)
            // is called.
            setQtyInitialized(false)
            orderActivity.searchByBarcode(code)
        }
    }

    private fun selectUnit(unitIndex: Int) {
        applyUnit(unitIndex, false);
    }

    /**
     * The decision is left to ScanGate.
     */
    override fun isScanEnabled() = ScanGate.canScan(this)

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_qty_unit -> {
                showUnitPicker()
            }
            R.id.ll_add_remark -> {
                openRemarkActivity()
            }
            // The popup exists only when the warehouse list had entries.
            R.id.ll_stock -> warehousePopup?.show(requireActivity(), binding!!.llStock)
            // The history icon opens the saved-remark dialog, not the remark editor activity.
            R.id.iv_history -> {
                showRemarkDialog()
            }
        }
    }

    override fun createScanCallback(): ScanHost.ScanStateListener = this

    fun setQtyInitialized(qtyInitialized: Boolean) {
        this.qtyInitialized = qtyInitialized
    }
}
