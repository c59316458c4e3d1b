/*
 * Shows the choices for one product spec in one of two modes, picked on each updateSpecElements
 * call: a TagFlowLayout fed by SpecFlowTagAdapter, or a horizontally scrolled grid fed by
 * SpecElementAdapter. Each adapter is created the first time its mode is used, with the element
 * id, scale and enabled flag current at that moment. Later calls only replace the list, plus the
 * product in grid mode. A tap in either mode stores the tapped element as the adapter's selection,
 * redraws, and reports the element to specElementViewListener. setElementId and setSpecElement
 * push state into whichever adapters exist and then refresh.
 */
package com.cytatix.operator.widget.orderPlacingSpecView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytatix.operator.R
import com.cytatix.operator.base.KpApp
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.SpecElement
import com.cytatix.operator.utils.ScreenUtil
import com.cytatix.operator.widget.multiplePrice.KpHorizontalScrollView2
import com.cytatix.operator.widget.searchTagView.TagFlowLayout
import app.core.view.hide
import app.core.view.show

/**
 * 规格元素选择视图
 */
class SpecElementView : RelativeLayout {

    /**
     * Kept here so that an adapter created later starts with the latest id.
     */
    private var elementId: Long = 0
    private var tagFlowLayout: TagFlowLayout? = null
    private var titleView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var scrollRecyclerView: KpHorizontalScrollView2? = null
    /**
     * Records the mode used last, so getData reads from the matching adapter.
     */
    private var useRecyclerView = false

    private var tagAdapter: SpecFlowTagAdapter? = null
    private var specElementAdapter: SpecElementAdapter? = null
    var specElementViewListener: SpecElementListener? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_spec_element_view, this)
        tagFlowLayout = view.findViewById(R.id.tf_spec)
        titleView = view.findViewById(R.id.tv_spec_title)
        recyclerView = view.findViewById(R.id.recycler_view)
        scrollRecyclerView = view.findViewById(R.id.scroll_recycler_view)
    }

    /**
     * Redraws whichever adapters exist; an adapter that was never created is skipped.
     */
    fun refresh() {
        tagAdapter?.notifyDataChanged()
        specElementAdapter?.notifyDataSetChanged()
    }

    /**
     * Always binds in the enabled state.
     */
    fun bindData(product: Product?, list: List<SpecElement>?, useRecyclerView: Boolean, specIndex: Int, qtyScale: Int = 2) {
        updateSpecElements(product, list, useRecyclerView, specIndex, qtyScale, true)
    }

    /**
     * @param product product
     * @param list 数据
     * @param useRecyclerView true 用recyclerView 展示，false 用 flowTagLayout 展示
     * @param specIndex 商品 第几个 spec
     */
    fun updateSpecElements(product: Product?, list: List<SpecElement>?, useRecyclerView: Boolean, specIndex: Int, qtyScale: Int, enabled: Boolean) {
        this.useRecyclerView = useRecyclerView
        if (!useRecyclerView) {
            tagFlowLayout?.show()
            scrollRecyclerView?.hide()

            // qtyScale and enabled reach the tag adapter only here. Later calls with different
            // values leave an existing adapter unchanged.
            if (tagAdapter == null) {
                tagAdapter = SpecFlowTagAdapter(list, elementId, qtyScale, enabled)
                tagFlowLayout?.adapter = tagAdapter
                tagFlowLayout?.setOnTagClickListener { view, position, parent ->
                    val tagAdapter = tagAdapter
                    tagAdapter?.let {
                        val element = it.getItem(position) as SpecElement
                        it.setSelectedElement(element)
                        it.notifyDataChanged()
                        specElementViewListener?.onSpecElementSelected(element)
                    }
                    return@setOnTagClickListener false
                }
            }
            tagAdapter?.setData(list)
        } else {
            tagFlowLayout?.hide()
            scrollRecyclerView?.show()

            if (specElementAdapter == null) {
                // Cell width is the screen width minus three dp_15 gaps and one dp_26, divided by
                // three. For example, if the screen is 1080 px, dp_15 is 45 px and dp_26 is 78 px,
                // then 1080 - 135 - 78 = 867 and each cell is 289 px.
                val totalWidth = ScreenUtil.getDisplayWidth(KpApp.getInstance()) -
                        3 * KpApp.getInstance().resources.getDimensionPixelSize(R.dimen.dp_15) -
                        KpApp.getInstance().resources.getDimensionPixelSize(R.dimen.dp_26)
                val childWidth = totalWidth / 3
                // childWidth is worked out only once, when the adapter is created, so later
                // screen-width changes do not resize the cells.
                specElementAdapter = SpecElementAdapter(product, list, elementId, specIndex, qtyScale, childWidth, enabled)
                recyclerView?.adapter = specElementAdapter
                specElementAdapter?.setOnItemClickListener { adapter, view, position ->
                    val specElement = specElementAdapter?.getItem(position)
                    if (specElement != null) {
                        specElementAdapter?.mSpecElement = specElement
                        specElementAdapter?.notifyDataSetChanged()
                        specElementViewListener?.onSpecElementSelected(specElement)
                    }
                }
            }
            // Updated on every call so the preview opens for the current product, even though the
            // adapter itself is reused.
            specElementAdapter?.product = product
            specElementAdapter?.setNewData(list)

            // 超过 6 个时分两行展示
            var spanCount = 3
            // The size is taken as a Double so that the division below can be rounded up. A null
            // list counts as 0, which keeps 3 columns.
            val size = list?.size?.toDouble() ?: 0.0
            if (size > 6) {
                // Example: 7 elements give ceil(3.5) = 4 columns, so two rows. 12 elements give 6
                // columns. With 6 or fewer elements there are 3 columns.
                spanCount = Math.ceil(size / 2).toInt()
            }
            // A new layout manager is set on every call, so the column count follows the new list
            // size.
            recyclerView?.layoutManager = GridLayoutManager(context, spanCount)
        }
    }

    fun setElementId(elementId: Long) {
        this.elementId = elementId
        tagAdapter?.setElementId(elementId)
        // Updates the adapters' field directly; refresh below then redraws with the new key.
        specElementAdapter?.elementId = elementId
        refresh()
    }

    /**
     * Sets the selection in both adapters without notifying specElementViewListener.
     */
    fun setSpecElement(specElement: SpecElement) {
        tagAdapter?.setSelectedElement(specElement)
        specElementAdapter?.mSpecElement = specElement
        refresh()
    }

    /**
     * Returns null if the adapter for the current mode has not been created yet.
     */
    fun getData(): MutableList<SpecElement>? {
        var list: MutableList<SpecElement>? = null
        if (useRecyclerView) {
            list = specElementAdapter?.data
        } else {
            list = tagAdapter?.dataList
        }
        return list
    }

    fun setTitle(title: String) {
        titleView?.text = title
    }

    interface SpecElementListener {
        fun onSpecElementSelected(specElement: SpecElement)
    }
}
