/*
 * Backs a plain list view with unit-conversion items: it reuses recycled rows, fills each row's
 * title and hint, and uses the row position as its id.
 */
package com.cytatix.operator.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.cytatix.operator.R
import menu.UnitConvItem

class SimpleListAdapter(private val context: Context, private val dataList: MutableList<UnitConvItem>) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_simple_list_layout, parent, false)
        }

        if (view != null) {
            val item = getItem(position)

            val tvTitle = view.findViewById<TextView>(R.id.tv_title)!!
            val tvTitleHint = view.findViewById<TextView>(R.id.tv_title_hint)!!
            tvTitle.text = item.title
            tvTitleHint.text = item.hint
            // A null or empty hint hides its label with GONE, so the row leaves no space for it;
            // setting VISIBLE in the other case matters because a recycled row may still carry
            // GONE from an earlier item.
            tvTitleHint.visibility = if (TextUtils.isEmpty(item.hint)) View.GONE else View.VISIBLE
        }

        return view
    }

    override fun getItem(position: Int): UnitConvItem {
        return dataList[position]
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
