/*
 * Modal dialog for picking one string from itemList. Each call to show() rebuilds MenuItem2 rows
 * from itemList, marks the row at selectedIndex, and hands the rows to SimpleListSelectAdapter. A
 * row tap calls the adapter's select(position). The right button reports index to
 * OnConfirmListener and the left button notifies leftListener, and both then dismiss. Title and
 * subtitle are copied into the views only in show(), so setSubtitle must come before it.
 */
package com.cytatix.operator.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cytatix.operator.R
import com.cytatix.operator.adapter.SimpleListSelectAdapter
import com.cytatix.operator.databinding.DialogSingleSelectBinding
import menu.MenuItem2

class SingleSelectDialog(
    context: Context,
    private val title: String,
    private val itemList: List<String>,
    private val selectedIndex: Int
) : BaseViewBindingDialog<DialogSingleSelectBinding>(context, R.style.common_dialog),
    View.OnClickListener {

    private val items: MutableList<MenuItem2> = mutableListOf()
    private lateinit var adapter: SimpleListSelectAdapter<MenuItem2>

    private var subtitle: String? = null

    private var rightListener: OnConfirmListener? = null
    private var leftListener: OnLeftClickListener? = null

    /**
     * Falls back to the constructor's selectedIndex when no row is selected. For example,
     * selectedIndex 2 with no row marked returns 2, and an out-of-range value such as -1 is
     * returned unchanged.
     */
    val index: Int
        get() {
            val index = items.indexOfFirst { it.selected }
            return if (index >= 0) index else selectedIndex
        }

    interface OnConfirmListener {
        fun onConfirm(dialog: Dialog, index: Int)
    }

    interface OnLeftClickListener {
        fun onLeftClick(dialog: Dialog)
    }

    override fun initViews() {}

    override fun bindListeners() {
        // The adapter is lateinit and created here with no data; show() uses it, so it relies on
        // this method having run first.
        adapter = SimpleListSelectAdapter(R.layout.item_of_simple_list_select_40dp, null)
        adapter.setOnItemClickListener { adapter, view, position -> onItemClicked(adapter, view, position) }
        binding.rvContent.run {
            layoutManager = LinearLayoutManager(this@SingleSelectDialog.context)
            overScrollMode = View.OVER_SCROLL_NEVER
            //set adapter
            adapter = this@SingleSelectDialog.adapter
        }
    }

    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter.select(position)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_left -> {
                leftListener?.onLeftClick(this)
                dismiss()
            }
            R.id.tv_right -> {
                rightListener?.onConfirm(this, index)
                dismiss()
            }
        }
    }

    override fun show() {
        binding.tvTitle.text = title
        binding.tvSubtitle.text = subtitle
        binding.tvSubtitle.visibility = if (subtitle.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Clearing first stops repeated show() calls from appending duplicate rows. Because rows
        // are rebuilt with selected = (index == selectedIndex), a pick that was dismissed without
        // confirming resets to the initial selection.
        items.clear()
        itemList.forEachIndexed { index, item ->
            MenuItem2(item).apply {
                selected = index == selectedIndex
                items.add(this)
            }
        }
        adapter.setNewData(items)
        super.show()
    }

    fun setRightListener(listener: OnConfirmListener?) {
        rightListener = listener
    }

    override fun initParams() {}

    override fun loadData() {
        // Both buttons route to onClick; any other view id reaching onClick does nothing.
        setClickListeners(this, binding.tvLeft, binding.tvRight)
    }

    fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogSingleSelectBinding {
        return DialogSingleSelectBinding.inflate(layoutInflater)
    }
}
