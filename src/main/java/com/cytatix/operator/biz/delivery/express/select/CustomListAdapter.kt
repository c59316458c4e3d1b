/*
 * Adapts a list of express companies into flow-layout tags, keeping a single add tile at the end
 * whenever fewer than maxCount entries exist. resetItems removes every add-type item and
 * re-appends the shared addItem if there is room. init, refresh and setMode all run it before the
 * tags are redrawn. getView picks one of two layouts by item type, shows delete controls only
 * outside MODE_READ, and forwards tag and delete clicks with the bound position to the listener.
 */
package com.cytatix.operator.biz.delivery.express.select

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ExpressInfo
import com.cytatix.operator.widget.searchTagView.FlowLayout
import com.cytatix.operator.widget.searchTagView.TagAdapter

class CustomListAdapter(
    dataList: MutableList<ExpressInfo>,
    private val onTagClickListener: OnTagClickListener
) : TagAdapter<ExpressInfo>(dataList) {
    /**
     * The same list object the caller passed, so resetItems' in-place edits also add and remove
     * the add tile in the caller's list.
     */
    private var dataList = dataList

    private var mode = MODE_READ
    /**
     * The add tile counts toward this limit: with 5, four real entries plus the tile make five,
     * while five real entries get no tile.
     */
    private var maxCount = 5

    private val addItem = ExpressInfo().apply {
        type = ITEM_TYPE_ADD
    }


    interface OnTagClickListener {
        fun onTagDelete(position: Int, data: ExpressInfo)
        fun onTagClick(position: Int, data: ExpressInfo)
    }

    init {
        resetItems()
    }

    private fun resetItems() {
        // Removes by type rather than identity, so every add-type item is gone before at most one
        // is appended.
        dataList.removeIf {
            it.type == ITEM_TYPE_ADD
        }
        if (dataList.size < maxCount) {
            dataList.add(addItem)
        }
    }

    /**
     * Reapplies the add-tile rule before the base notifyDataChanged, so edits to the list never leave the
     * tile missing, duplicated or mid-list.
     */
    fun refresh() {
        resetItems()
        notifyDataChanged()
    }

    override fun getView(parent: FlowLayout, position: Int, data: ExpressInfo): View {
        val rootView = LayoutInflater.from(parent.context).inflate(
            if (data.type == ITEM_TYPE_ADD) R.layout.layout_custom_new_item else R.layout.layout_custom_express_company,
            parent,
            false
        )
        val clContent = rootView.findViewById<ConstraintLayout>(R.id.cl_content)!!
        if (data.type != ITEM_TYPE_ADD) {
            val tvName = rootView.findViewById<TextView>(R.id.tv_name)!!
            val ivDel = rootView.findViewById<ImageView>(R.id.iv_del)!!
            val viewDel = rootView.findViewById<View>(R.id.view_del)!!

            tvName.text = data.expName

            if (mode == MODE_READ) {
                ivDel.visibility = View.INVISIBLE
                viewDel.visibility = View.INVISIBLE
            } else {
                ivDel.visibility = View.VISIBLE
                viewDel.visibility = View.VISIBLE
            }
            // position is captured when the view is built, so it is only as current as the last
            // refresh.
            viewDel.setOnClickListener {
                onTagClickListener.onTagDelete(position, data)
            }
        }

        clContent.setOnClickListener {
            onTagClickListener.onTagClick(position, data)
        }
        return rootView
    }

    fun setMode(mode: Int) {
        this.mode = mode
        refresh()
    }

    fun getMode() = mode

    /**
     * Does not call refresh, so the new limit applies on the next refresh or setMode.
     */
    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    companion object {
        const val MODE_READ = 1

        const val ITEM_TYPE_ADD = 3
    }
}
