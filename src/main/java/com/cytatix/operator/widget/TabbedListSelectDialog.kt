/*
 * Shows a tab bar above a single-choice list in a bottom sheet, with each tab showing one group
 * from data. Tapping a row sets its selected flag and clears the rest of that group. The flags are
 * written into the items themselves, so choices persist across tab switches. On dismissal the
 * listener receives every group at once.
 */
package com.cytatix.operator.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.adapter.SimpleListSelectAdapter
import com.cytatix.operator.databinding.DialogBottomTabBinding
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import selection.SelectableItem

@SuppressLint("NotifyDataSetChanged")
class TabbedListSelectDialog<T : SelectableItem>(
    context: Context,
    tabList: ArrayList<CustomTabEntity>,
    data: List<List<T>>,
    private val listener: SelectionListener<T>?
) : BottomViewBindingDialog<DialogBottomTabBinding>(context) {

    private var groups: List<List<T>> = data
    private var currentItems: List<T> = ArrayList()
    private var adapter: SimpleListSelectAdapter<T>? = null

    init {
        binding.ivClose.setOnClickListener { dismiss() }
        // Data must have at least one group, and tab positions index straight into groups, so a
        // tab past the last group would throw.
        currentItems = groups[0]
        binding.tabLayout.setTabData(tabList)
        binding.tabLayout.setOnTabSelectListener(
            object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    currentItems = groups[position]
                    adapter?.setNewData(currentItems)
                }

                override fun onTabReselect(position: Int) {
                }
            }
        )
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.setHasFixedSize(true)
        binding.rvContent.addItemDecoration(
            ListDividerDecoration(R.drawable.h_line_d4d4d4_padding_15dp, true)
        )
        val recyclerAdapter = SimpleListSelectAdapter(R.layout.item_of_simple_list_select, currentItems)
        recyclerAdapter.setOnItemClickListener { _, _, position ->
            for (item in recyclerAdapter.data) {
                item.selected = false
            }
            recyclerAdapter.getItem(position)?.selected = true
            // A full refresh is used because both the old and the new selected rows change.
            recyclerAdapter.notifyDataSetChanged()
        }
        adapter = recyclerAdapter
        binding.rvContent.adapter = recyclerAdapter
        // This runs on every dismissal, including the close button, so the listener gets the
        // current flags whether or not the user confirmed anything.
        setOnDismissListener {
            listener?.onSelected(groups)
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogBottomTabBinding {
        return DialogBottomTabBinding.inflate(layoutInflater)
    }

    interface SelectionListener<T : SelectableItem> {
        fun onSelected(groups: List<List<T>>)
    }
}
