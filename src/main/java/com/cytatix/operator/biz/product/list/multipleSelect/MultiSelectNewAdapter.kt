/*
 * Binds each ProductExtend into a product list row: a title prefixed with combo and special tags,
 * attributes, price with unit, image, and point-rule tags. The isSelected flag picks the row mode:
 * when false a checkbox icon is shown and swiping is disabled, and when true the checkbox is
 * hidden and a swipe-to-delete menu is used. The checkbox state comes from selectedProducts, read
 * under isisSelectAll, while ids in lastSelectedProducts get a disabled checkbox. Point rules come
 * from pointRuleDict by product id, with key 0L as the fallback for every product.
 */
package com.cytatix.operator.biz.product.list.multipleSelect

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.LongSparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.biz.point.PointRuleTagAdapter
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.PointRule
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.utils.LanguageUtils
import com.cytatix.operator.widget.SwipeMenuLayout
import com.cytatix.operator.widget.searchTagView.TagFlowLayout
import image.ImageLoadManager
import java.util.HashMap

class MultiSelectNewAdapter(
    private val module: Int,
    var searchText: String? = null,
    var isSelected: Boolean = false,
    var isisSelectAll: Boolean = false,
    var selectedProducts: LongSparseArray<Long>,
    var lastSelectedProducts: LongSparseArray<Long>,
    var pointRuleDict:HashMap<Long,List<PointRule>> = HashMap()
) :
    BaseQuickAdapter<ProductExtend, BaseViewHolder>(R.layout.adapter_new_productlist_item) {

    /**
     * Read once when the adapter is built and passed as the scale to every price range text.
     */
    private val mMoneyScale: Int = com.cytatix.operator.utils.CorpSettingUtils.getCorpAttrCount()

    /**
     * Creates the tag adapter only the first time a layout is used; later binds of a recycled row
     * reuse it and just swap in the data.
     */
    private fun updatePointData(layout: TagFlowLayout, data: List<PointRule>) {
        if (layout.adapter == null) {
            layout?.adapter = PointRuleTagAdapter(null)
        }
        layout?.adapter?.setData(data)
        layout?.visibility = View.VISIBLE
    }

    override fun convert(helper: BaseViewHolder, item: ProductExtend) {
        val product = item.product

        helper.addOnClickListener(R.id.root)

        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        val tvCombo = helper.getView<TextView>(R.id.tv_combo)
        val tvSpecial = helper.getView<TextView>(R.id.tv_special)

        //根据商品的状态判断是否显示组合和特价标签
        val isCombo = product.checkProductStatus(64)
        val isSpecial = product.checkProductStatus(1024)
        tvCombo.visibility = if (isCombo) View.VISIBLE else View.GONE
        tvSpecial.visibility = if (isSpecial) View.VISIBLE else View.GONE

        // The tag prefix is each visible tag's text plus two spaces, so with a two-character combo
        // tag headLength becomes 4 and the span covers just those characters, leaving the product
        // name unstyled.
        if (!isCombo && !isSpecial) {
            tvTitle.text = product.productName
        } else {
            var headLength = 0
            val temp = StringBuilder()
            if (isCombo) {
                val combo = "${tvCombo.text}  "
                temp.append(combo)
                headLength += combo.length
            }
            if (isSpecial) {
                val special = "${tvSpecial.text}  "
                temp.append(special)
                headLength += special.length
            }
            temp.append(product.productName)
            val tempSpan = SpannableString(temp)
            if (headLength > 0) {
                tempSpan.setSpan(ForegroundColorSpan(0), 0, headLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tvTitle.text = tempSpan
        }

        helper.getView<TextView>(R.id.tv_product_attr).text = ProductUtils.getProductAttrsDisplay(product)

        helper.setText(R.id.tv_price_symbol, LanguageUtils.getCurrencySymbol())
        val priceRangeText = ProductUtils.getPriceRangeText(item, false, mMoneyScale, module)
        // The pair holds the price text first and the unit text second.
        helper.setText(R.id.tv_price, priceRangeText.first as CharSequence?)
        helper.setText(R.id.tv_product_unit, priceRangeText.second as CharSequence?)

        //refresh goods image
        val logo = product.firstImage
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", logo, helper.getView<ImageView>(R.id.iv_image))

        // multiple select view
        val ivMultiple = helper.getView<ImageView>(R.id.iv_multiple)
        val swipeLayout = helper.getView<SwipeMenuLayout>(R.id.swipe_layout)
        if (!isSelected) {
            val root = helper.getView<View>(R.id.root)
            // The root tag holds the product id so the root click can tell which product was
            // tapped.
            root.tag = product.productId
            ivMultiple.visibility = View.VISIBLE
            swipeLayout.setSwipeEnable(false)
            // Products in lastSelectedProducts get a disabled checkbox, and their selected state
            // is not set here.
            if (lastSelectedProducts.get(product.productId)!=null) {
                ivMultiple.isEnabled = false
            } else {
                ivMultiple.isEnabled = true
                // With isisSelectAll true an id found in selectedProducts shows unselected, so the
                // set lists exclusions; with it false a found id shows selected. For example, a
                // stored id with isisSelectAll false gives get==null false, and negated that is
                // true.
                ivMultiple.isSelected = !(if (isisSelectAll) selectedProducts.get(product.productId)!=null else selectedProducts.get(product.productId)==null)
            }
        } else {
            ivMultiple.visibility = View.GONE
            swipeLayout.setSwipeEnable(true)
            val delView = helper.getView<LinearLayout>(R.id.ll_del)
            delView.tag = product.productId
            // Closes the menu first, then passes the delete view (tagged with the product id) and
            // the row position to the child click listener.
            delView.setOnClickListener {
                swipeLayout.smoothClose()
                onItemChildClickListener?.onItemChildClick(this, it, helper.adapterPosition)
            }
        }
        // Runs after the title text is built, so the highlight works on the final text including
        // any tag prefix.
        TextInputHelper.highlightKeywordWithColor(tvTitle, searchText, R.color.kpOrange)
        TextInputHelper.highlightKeywordWithColor(helper.getView<TextView>(R.id.tv_product_attr), searchText, R.color.kpOrange)

        // 积分规则
        val layout = helper.getView<TagFlowLayout>(R.id.tf_point_rule)
        val pointRuleOfProduct:List<PointRule>? = pointRuleDict.get(item.product.productId)
        if (pointRuleOfProduct != null){
            updatePointData(layout, pointRuleOfProduct!!)
        }else{
            // Rules stored under 0L apply to any product that has no entry of its own; with
            // neither, the tag layout is cleared and hidden so a recycled row shows no stale tags.
            val pointRuleOfAll:List<PointRule>? = pointRuleDict.get(0L)
            if (pointRuleOfAll != null){
                updatePointData(layout, pointRuleOfAll)
            }else{
                layout?.adapter?.setData(null)
                layout?.visibility = View.GONE
            }
        }
    }
}
