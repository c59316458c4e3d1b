/*
 * Binds each requisition cart line to a swipeable row and turns quantity edits into updated copies
 * for a listener. convert fills in the name and attributes, an optional shelf location, a 1-based
 * row number and the unit. It also sets the conflict hint, the remark, the main and optional
 * auxiliary quantity steppers, the image and a summed length and weight line. Each stepper change
 * goes to addAccessoryOrder. For conflicted lines it resets the steppers; otherwise it deep-copies
 * the item, writes the new quantity into the line and all its SKUs, and recalculates weight. It
 * then passes the copy and its position to OnAddOrSubListener. The delete button closes the swipe
 * menu and goes through the adapter's item child click listener.
 */
package com.cytatix.operator.biz.materialRequisition.material

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.AddSubView
import com.cytatix.operator.widget.SwipeMenuLayout
import app.core.view.hide
import app.core.view.show
import image.ImageLoadManager

class MaterialAdapter(
    layoutResId: Int,
    data: List<ProductExtend>?
) : BaseQuickAdapter<ProductExtend, BaseViewHolder>(layoutResId, data) {
    /**
     * Decimal scale read once from corp settings when the adapter is built. It is used for every
     * quantity, length and weight shown.
     */
    private val mQtyScale = CorpSettingUtils.getCorpSettingRead().qualityPrecision
    private var onAddOrSubListener: OnAddOrSubListener? = null

    override fun convert(helper: BaseViewHolder, item: ProductExtend) {
        val swipeMenuLayout = helper.getView<SwipeMenuLayout>(R.id.swipe_layout)
        // The adapter argument of the child click callback is passed as null, so handlers can rely
        // only on the view and the position.
        helper.getView<View>(R.id.tv_del).setOnClickListener { v: View? ->
            swipeMenuLayout.smoothClose()
            val itemChildClickListener = this@MaterialAdapter
                .onItemChildClickListener
            // The binding adapter position is read at click time, so it matches the row's current
            // place even after rows above it change.
            itemChildClickListener?.onItemChildClick(
                null,
                v,
                helper.getBindingAdapterPosition()
            )
        }

        helper.addOnClickListener(R.id.root)
        helper.setText(R.id.tv_product_name, item.product.productName)
        helper.setText(R.id.tv_product_attr, ProductUtils.getProductAttrsDisplay(item.product))
        // Shelf location is looked up only in ultimate department mode. Otherwise shelf is empty,
        // and the label is cleared and hidden.
        var shelf: String? =
            if (CorpSettingUtils.isUltimateDepartment()) ProductUtils.getLocationText(item.product) else ""

        if (TextUtils.isEmpty(shelf)) {
            helper.setText(R.id.tv_location, "")
            helper.setVisible(R.id.tv_location, false)
        } else {
            helper.setText(R.id.tv_location, shelf)
            helper.setVisible(R.id.tv_location, true)
        }

        // Row numbers start from 1, so position 0 shows "1".
        helper.setText(R.id.tv_product_sort, (helper.getBindingAdapterPosition() + 1).toString())

        val accessoryProduct = item.accessoryProduct
        var unitName = ""
        // An index at or past the end of unitList leaves unitName empty. For example, index 2 with
        // two units shows no unit.
        if (item.product.unitList.size > accessoryProduct.quantityUnitIndex) {
            unitName = item.product.unitList[accessoryProduct.quantityUnitIndex].unitName
        }
        helper.setText(R.id.tv_unit, if (TextUtils.isEmpty(unitName)) "" else unitName)


        val tvProductHint = helper.getView<TextView>(R.id.tv_product_hint)

        if (accessoryProduct.isInfoConflict()) {
            tvProductHint.show()
            // Conflict codes 1 to 4 each have their own message. Any other code on a conflicted
            // line shows the generic conflict text.
            val hintText = when (accessoryProduct.conflictStatus) {
                1 -> {
                    mContext.getString(R.string.product_deleted)
                }
                2 -> {
                    mContext.getString(R.string.unit_delete_hint)
                }
                3 -> {
                    mContext.getString(R.string.unit_ratio_change)
                }
                4 -> {
                    mContext.getString(R.string.understock)
                }
                else -> mContext.getString(R.string.product_conflict)
            }
            tvProductHint.text = hintText
        } else {
            tvProductHint.hide()
        }

        if (!TextUtils.isEmpty(accessoryProduct.remark)) {
            val groupRemark = helper.getView<View>(R.id.group_remark)
            groupRemark.show()
            val tvRemark = helper.getView<TextView>(R.id.tv_remark)
            tvRemark.text = accessoryProduct.remark
        } else {
            val groupRemark = helper.getView<View>(R.id.group_remark)
            groupRemark.hide()
        }

        val addSubView = helper.getView<AddSubView>(R.id.add_sub_view)
        addSubView.applyValues(1.0, mQtyScale, false, true)
        addSubView.setQtyText(NumberFormatUtils.formatNumber(accessoryProduct.quantity, mQtyScale))
        addSubView.setListener { qty: Double ->
            addAccessoryOrder(helper, false, qty, item)
        }
        val productTypeUnit: TextView = helper.getView(R.id.tv_aux_unit)
        val addSubViewAux = helper.getView<AddSubView>(R.id.add_sub_view_aux)
        // The auxiliary label and stepper appear only when the product has an auxiliary unit;
        // otherwise both are hidden.
        if (CorpSettingUtils.hasAuxiliaryUnit(item.product)) {
            productTypeUnit.show()
            addSubViewAux.show()
            productTypeUnit.text = item.product.auxiliaryUnitName
            addSubViewAux.setAllowNegative(false)
            addSubViewAux.applyValues(1.0, mQtyScale, false, true)
            addSubViewAux.setGrayTheme()
            addSubViewAux.setQtyText(
                NumberFormatUtils.formatNumber(
                    accessoryProduct.auxiliaryQuantity,
                    mQtyScale
                )
            )
            addSubViewAux.setListener { qty: Double ->
                addAccessoryOrder(helper, true, qty, item)
            }
        } else {
            productTypeUnit.hide()
            addSubViewAux.hide()
        }
        ImageLoadManager
            .getInstance()
            .loadGoodsLogo(
                "product_img_small", item.product.firstImage,
                helper.getView(R.id.iv_product_image)
            )

        // Length and weight are summed over all SKUs. For example, SKU lengths 10 and 15.5 give a
        // total of 25.5, shown with the cm suffix.
        var totalLength = 0.0
        accessoryProduct.skuList.forEach {
            totalLength += it.totalLength
        }
        var totalWeight = 0.0
        accessoryProduct.skuList.forEach {
            totalWeight += it.totalWeight
        }
        if (totalLength > 0 || totalWeight > 0) {
            var lengthSpan: CharSequence = ""
            if (totalLength > 0) {
                lengthSpan = String.format(
                    "%s: %scm",
                    mContext.getString(R.string.total_length),
                    NumberFormatUtils.formatNumber(totalLength, mQtyScale)
                )
            }
            var weightSpan: CharSequence = ""
            if (totalWeight > 0) {
                weightSpan = String.format(
                    "%s: %s%s",
                    mContext.getString(R.string.total_weight1),
                    NumberFormatUtils.formatNumber(totalWeight, mQtyScale),
                    accessoryProduct.getWeightUnitName()
                )
            }
            // Starts from the length text, joins both texts with ", " when both are present, and
            // uses the weight text alone when length is empty. For example, length 0 and weight 3
            // shows only the weight part.
            var lengthAndWeightSpan: CharSequence = lengthSpan
            if (lengthSpan.isNotEmpty() && weightSpan.isNotEmpty()) {
                lengthAndWeightSpan = String.format("%s, %s", lengthSpan, weightSpan)
            } else if (lengthSpan.isEmpty()) {
                lengthAndWeightSpan = weightSpan
            }
            helper
                .setVisible(R.id.tv_total_length_and_weight, true)
                .setText(R.id.tv_total_length_and_weight, lengthAndWeightSpan)
        } else {
            // With false, setGone hides the view as GONE, so the row takes no space when it has
            // neither length nor weight.
            helper.setGone(R.id.tv_total_length_and_weight, false)
        }
    }

    private fun addAccessoryOrder(
        helper: BaseViewHolder,
        isAux: Boolean,
        qty: Double, item: ProductExtend
    ) {
        // With no accessory product, the edit is dropped and no callback is made.
        val accessoryProduct = item.accessoryProduct ?: return
        val addSubView = helper.getView<AddSubView>(R.id.add_sub_view)
        val addSubViewAux = helper.getView<AddSubView>(R.id.add_sub_view_aux)
        // Conflicted lines reject edits: both steppers go back to the stored quantities and the
        // listener is not called.
        if (accessoryProduct.isInfoConflict()) {
            addSubView.setQtyText(NumberFormatUtils.formatNumber(accessoryProduct.quantity, mQtyScale))
            addSubViewAux.setQtyText(NumberFormatUtils.formatNumber(accessoryProduct.auxiliaryQuantity, mQtyScale))
            return
        }

        // Changes go into a deep copy, so the bound item keeps its old quantities and only the
        // copy carries the new value.
        val accessoryOrderItemEntity = SerializeUtils.deepCopy(item)

        if (!isAux) {
            accessoryOrderItemEntity.accessoryProduct.quantity = qty
        } else {
            accessoryOrderItemEntity.accessoryProduct.auxiliaryQuantity = qty
        }
        // Every SKU gets the same quantity as the line, main or auxiliary depending on which
        // stepper changed.
        for (sku in accessoryOrderItemEntity.accessoryProduct.skuList) {
            if (!isAux) {
                sku.quantity = qty
            } else {
                sku.auxiliaryQuantity = qty
            }
        }
        // Runs only after the line and all SKU quantities have been written, so it works from the
        // new values.
        accessoryOrderItemEntity.accessoryProduct.recalculateTotalWeight(item.product)
        // Nothing is reported when no listener has been set through setOnAddOrSubListener.
        onAddOrSubListener?.onAddOrSub(helper.getBindingAdapterPosition(), accessoryOrderItemEntity)
    }

    interface OnAddOrSubListener {
        fun onAddOrSub(position: Int, item: ProductExtend)
    }

    fun setOnAddOrSubListener(onAddOrSubListener: OnAddOrSubListener) {
        this.onAddOrSubListener = onAddOrSubListener
    }
}
