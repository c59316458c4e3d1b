/*
 * Binds cart rows of products carrying repair data into a list, showing name, attributes, optional
 * location, row number, price, stock text, repair reason and requirement, and quantity steppers.
 * Single-spec rows get a main stepper and, when the product has an auxiliary unit, a second
 * stepper. Each stepper change goes through addRepairOrder, which writes the new quantity on the
 * object returned by SerializeUtils.deepCopy and hands that object to AddOrSubListener. Multi-spec
 * rows hide the steppers and instead forward taps on the spec-detail text to SpecDetailListener.
 * onViewRecycled puts views back to a default state before convert binds the next item.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderFormatter
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.AddSubView
import com.cytatix.operator.widget.SwipeMenuLayout
import image.ImageLoadManager
import kotlin.math.ceil

class ReworkCartAdapter(layoutResId: Int, data: List<ProductExtend>) :
    BaseQuickAdapter<ProductExtend, BaseViewHolder>(layoutResId, data) {

    /**
     * Both precisions are read once when the adapter is built, so later changes to the corp
     * settings do not reach this instance.
     */
    private val mQtyScale = CorpSettingUtils.getCorpSettingRead().qualityPrecision
    private val mMoneyScale = CorpSettingUtils.getCorpSettingRead().pricePrecision
    /**
     * Both listeners start as null and are invoked with safe calls, so any event before the
     * matching setter is called is dropped.
     */
    private var onAddOrSubListener: AddOrSubListener? = null
    private var onSpecDetailListener: SpecDetailListener? = null

    interface AddOrSubListener {
        fun onQuantityChanged(position: Int, product: ProductExtend)
    }

    interface SpecDetailListener {
        fun onSpecDetailClick(position: Int, product: ProductExtend)
    }

    /**
     * 数量发生变化，通知更新：主标签/辅标签/规格列表数据,同时同步返回购物车界面更新总数量
     */
    private fun addRepairOrder(helper: BaseViewHolder, isAuxUnit: Boolean, newQty: Double, product: ProductExtend) {
        // Rows without repair data ignore stepper changes entirely, including the on-screen number
        // update above the data update.
        if (product.repairProduct == null) {
            return
        }
        // 更新UI：主数量或辅助数量数字
        if (isAuxUnit) {
            // 辅助单位数量
            helper.getView<AddSubView>(R.id.add_sub_view_aux)
                .setQtyText(NumberFormatUtils.formatNumber(newQty, mQtyScale))
        } else {
            // 主单位数量
            helper.getView<AddSubView>(R.id.add_sub_view)
                .setQtyText(NumberFormatUtils.formatNumber(newQty, mQtyScale))
        }

        // 更新数据：在副本上将newQty设置为产品和规格的数量
        val product = SerializeUtils.deepCopy(product)
        // Only the main or the aux field takes newQty; the other keeps its old value, e.g. setting
        // aux to 3 leaves qty unchanged.
        val repairProduct = product.repairProduct
        if (!isAuxUnit) {
            repairProduct.qty = newQty
        } else {
            repairProduct.auxQty = newQty
        }
        // Steppers are bound only when skuList has at most one entry, so this sets the lone sku or
        // does nothing on an empty list.
        repairProduct.skuList.forEach { sku ->
            if (!isAuxUnit) {
                sku.qty = newQty
            } else {
                sku.auxQty = newQty
            }
        }
        // The position is read when the change happens, not when the row was bound, so it follows
        // any moves since binding.
        onAddOrSubListener?.onQuantityChanged(helper.bindingAdapterPosition, product)
    }

    /**
     * 计算辅单位宽度，保证加减控件右侧与辅助单位有固定间距
     */
    private fun getAuxUnitWidth(auxUnit: TextView, unitName: String): Int {
        // An empty unit name yields 0, so no end margin is reserved for the aux label.
        if (TextUtils.isEmpty(unitName)) {
            return 0
        }
        val displayMetrics = auxUnit.resources.displayMetrics
        val mDp = displayMetrics.density
        // UNSPECIFIED in both directions makes measuredWidth the label's natural text width,
        // independent of the current layout pass.
        auxUnit.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Adds a 3dp gap in pixels, e.g. density 2.0 gives 6px, so a 40px label yields 46.
        val auxUnitMargin = mDp * 3
        val newWidth = auxUnit.measuredWidth + auxUnitMargin
        // Rounds fractional results up, e.g. 40 + 3 × 1.5 = 44.5 becomes 45.
        return ceil(newWidth.toDouble()).toInt()
    }

    private fun setEndMargin(view: View, endMargin: Int) {
        val params = view.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            // Views whose params carry no margins are left untouched, and params are reassigned
            // only when the value differs, which avoids a layout request on every bind.
            if (params.rightMargin != endMargin) {
                params.rightMargin = endMargin
                view.layoutParams = params
            }
        }
    }

    /**
     * Rows are reused, so every view changed in one branch below is also set in the opposite
     * branch.
     */
    override fun convert(helper: BaseViewHolder, item: ProductExtend) {
        val swipeLayout = helper.getView<SwipeMenuLayout>(R.id.swipe_layout)
        val delTv = helper.getView<View>(R.id.tv_del)
        // Closes the swipe menu first, then forwards the delete tap to the item-child click
        // listener with a null adapter argument.
        delTv.setOnClickListener { v ->
            swipeLayout.smoothClose()
            onItemChildClickListener?.onItemChildClick(null, v, helper.bindingAdapterPosition)
        }
        helper.addOnClickListener(R.id.root)

        // 商品名
        helper.setText(R.id.tv_product_name, item.product.productName)

        // 规格属性
        helper.setText(R.id.tv_product_attr, ProductUtils.getProductAttrsDisplay(item.product))

        // 商品货位
        val location = if (CorpSettingUtils.isUltimateDepartment()) {// 开启货位
            // Location text is shown only when isUltimateDepartment is true; otherwise it stays
            // empty and the view is hidden.
            ProductUtils.getLocationText(item.product)
        } else {// 未开启货位
            ""
        }
        if (TextUtils.isEmpty(location)) {
            helper.setText(R.id.tv_location, "")
            helper.setVisible(R.id.tv_location, false)
        } else {
            helper.setText(R.id.tv_location, location)
            helper.setVisible(R.id.tv_location, true)
        }

        // 商品序号
        helper.setText(R.id.tv_product_sort, (helper.bindingAdapterPosition + 1).toString())

        // 商品规格详细
        val repairProduct = item.repairProduct
        // 是否多规格商品标识
        val isMultiSpec = (repairProduct?.skuList?.size ?: 0) > 1
        // A row counts as multi-spec only with more than one sku; a null repairProduct or skuList
        // counts as zero.
        val specDetailTv = helper.getView<TextView>(R.id.tv_spec_detail)
        specDetailTv.setVisibleOrGone(isMultiSpec)
        if (isMultiSpec) { // 多规格商品才显示内容和点击事件
            specDetailTv.setOnClickListener { onSpecDetailListener?.onSpecDetailClick(helper.bindingAdapterPosition, item) }
        } else {
            // Clearing the listener keeps a reused row from firing a handler that still refers to
            // an earlier item.
            specDetailTv.setOnClickListener(null)
        }

        // 商品件数/件箱
        val unitTv = helper.getView<TextView>(R.id.tv_unit)
        unitTv.show()// 默认先显示件数/件箱

        // 商品单位/单价
        val priceLayout = helper.getView<ViewGroup>(R.id.ll_price)
        val priceStr: CharSequence = RepairOrderFormatter.getPriceText(repairProduct, mMoneyScale, isMultiSpec)
        // 获取件数/件箱信息
        val strUnit = RepairOrderFormatter.getStockText(repairProduct, item.product, mQtyScale)
        // An empty price hides the price block and shows the stock text alone; otherwise the stock
        // text gets an "x" prefix.
        if (priceStr.isEmpty()) {
            priceLayout.hide()
            // 价格为空时通过单位显示数量
            unitTv.text = strUnit
        } else {
            priceLayout.show()
            unitTv.text = "x$strUnit"
            // 商品价格
            helper.setText(R.id.tv_price_symbol, RepairOrderFormatter.getCurrencySymbol())
            // The unit name is looked up at repairProduct.unitIndex, or 0 without repair data;
            // getOrNull passes null to prefixWithSlash when the index is out of range.
            helper.setText(R.id.tv_price, priceStr)
            // 商品单位
            helper.setText(
                R.id.tv_price_unit,
                RepairOrderFormatter.prefixWithSlash(item.product.unitList.getOrNull(repairProduct?.unitIndex ?: 0)?.unitName)
            )
        }

        // 备注有一个显示才显示横线
        val hintView = helper.getView<View>(R.id.tv_product_hint)
        hintView.hide()
        val hasReason = !TextUtils.isEmpty(repairProduct?.reason)// 报修原因
        val hasRequirement = !TextUtils.isEmpty(repairProduct?.requirement)// 维修要求
        val remarkLine = helper.getView<View>(R.id.group_remark_line)
        // The divider is shown when either the reason or the requirement is present.
        remarkLine.setVisibleOrGone(hasReason || hasRequirement)
        if (hasReason) {
            // 商品报修原因
            val remarkGroup = helper.getView<View>(R.id.group_remark)
            remarkGroup.show()
            val remarkTv = helper.getView<TextView>(R.id.tv_remark)
            remarkTv.text = mContext.getString(R.string.repair_reason_format, repairProduct?.reason)
        } else {
            val remarkGroup = helper.getView<View>(R.id.group_remark)
            remarkGroup.hide()
        }

        if (hasRequirement) {
            // 商品维修要求
            val requirementGroup = helper.getView<View>(R.id.group_requirement)
            requirementGroup.show()
            val requirementTv = helper.getView<TextView>(R.id.tv_remark_requirement)
            requirementTv.text = mContext.getString(R.string.repair_requirement_format, repairProduct?.requirement)
        } else {
            val requirementGroup = helper.getView<View>(R.id.group_requirement)
            requirementGroup.hide()
        }

        // 根据是否为多规格商品显示不同布局
        val addSubView = helper.getView<AddSubView>(R.id.add_sub_view)// 主要加减控件
        val auxUnit = helper.getView<TextView>(R.id.tv_aux_unit)// 辅助数量单位
        val addSubViewAux = helper.getView<AddSubView>(R.id.add_sub_view_aux)// 辅助加减控件
        val asvLayout = helper.getView<ViewGroup>(R.id.ll_add_sub)// 主要加减布局
        val asvAuxLayout = helper.getView<ViewGroup>(R.id.ll_add_sub_aux)// 辅助加减布局

        // Multi-spec quantities are not edited in the row, so both stepper layouts and the aux
        // label are hidden.
        if (isMultiSpec) {// 多规格商品
            asvLayout.hide()
            asvAuxLayout.hide()
            auxUnit.hide()
            // 多规格商品没有加减控件，不需要右侧间距
            setEndMargin(addSubView, 0)
        } else {// 单规格商品
            asvLayout.show()
            // 默认显示主计量单位
            addSubView.show()
            addSubView.setColorMode(false)// 主计量模式
            addSubView.applyValues(1.0, mQtyScale, false, true)
            // Shows totalQty, with 0.0 used when there is no repair data; an empty formatter
            // result is replaced by "0".
            var qtyStr = NumberFormatUtils.formatNumber(repairProduct?.totalQty ?: 0.0, mQtyScale)
            if (qtyStr.isEmpty()) {
                qtyStr = "0"
            }
            addSubView.setQtyText(qtyStr)

            // The listener captures this holder and item, and every bind replaces it, so it always
            // refers to the item bound last.
            addSubView.setListener { newQty -> addRepairOrder(helper, false, newQty, item) }

            // 有辅助计量单位时显示辅助加减控件,并设置两个控件之间的间隙
            if (!TextUtils.isEmpty(item.product.auxiliaryUnitName)) {
                // 辅助计量单位
                asvAuxLayout.show()
                // The aux stepper mirrors the main one but uses the aux color mode and
                // totalAuxQty.
                addSubViewAux.show()
                auxUnit.show()
                auxUnit.text = item.product.auxiliaryUnitName
                addSubViewAux.setColorMode(true)
                addSubViewAux.applyValues(1.0, mQtyScale, false, true)
                var auxQtyStr = NumberFormatUtils.formatNumber(repairProduct?.totalAuxQty ?: 0.0, mQtyScale)
                if (auxQtyStr.isEmpty()) {
                    auxQtyStr = "0"
                }
                addSubViewAux.setQtyText(auxQtyStr)
                addSubViewAux.setListener { newQty -> addRepairOrder(helper, true, newQty, item) }

                // Sets the main stepper's right margin to the aux label width plus 3dp so it keeps
                // a fixed gap from that label.
                val auxUnitWidth = getAuxUnitWidth(auxUnit, item.product.auxiliaryUnitName)
                setEndMargin(addSubView, auxUnitWidth)
            } else {
                asvAuxLayout.hide()
                // A reused row may still hold a margin from an earlier aux unit, so it is reset to
                // 0.
                setEndMargin(addSubView, 0)
            }
        }

        // Loads the product's first image into the thumbnail view.
        ImageLoadManager.getInstance().loadGoodsLogo(
            "product_img_small",
            item.product.firstImage, helper.getView(R.id.iv_product_image)
        )
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Resets the default layout: main steppers shown; aux steppers, aux label, spec detail and
        // price block hidden; color modes and margin restored. convert then applies per-item
        // values.
        holder.getView<ViewGroup?>(R.id.ll_add_sub)?.let { it.show() }
        holder.getView<ViewGroup?>(R.id.ll_add_sub_aux)?.let { it.hide() }
        holder.getView<TextView?>(R.id.tv_aux_unit)?.let { it.hide() }
        // 主计量模式颜色
        holder.getView<AddSubView?>(R.id.add_sub_view)?.let {
            it.setColorMode(false)
            setEndMargin(it, 0)
        }
        holder.getView<AddSubView?>(R.id.add_sub_view_aux)?.let { it.setColorMode(true) }
        holder.getView<TextView?>(R.id.tv_spec_detail)?.let { it.hide() }
        holder.getView<ViewGroup?>(R.id.ll_price)?.let { it.hide() }
    }

    fun setOnAddOrSubListener(listener: AddOrSubListener) {
        onAddOrSubListener = listener
    }

    fun setOnSpecDetailListener(listener: SpecDetailListener) {
        onSpecDetailListener = listener
    }
}
