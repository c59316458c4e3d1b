/*
 * RecyclerView adapter that shows each WorkOrderExtraConfig as a name label and an editable value,
 * writing every edit back into the item's extraValue. Each bound EditText keeps its current
 * ExtraValueWatcher in a view tag. convert removes the old watcher before setText, so a recycled
 * view does not copy the new text into its previous item, then attaches a fresh watcher.
 * onViewRecycled detaches it again.
 */
package com.cytatix.operator.widget

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.WorkOrderExtraConfig

class WorkOrderExtraConfigAdapter :
    BaseQuickAdapter<WorkOrderExtraConfig, BaseViewHolder>(R.layout.item_work_order_extra_config) {

    companion object {
        /**
         * The et_value view id doubles as the tag key, which satisfies setTag(int, Object)'s need
         * for a resource id.
         */
        private const val TAG_TEXT_WATCHER = R.id.et_value
    }

    class ExtraValueWatcher(private val holder: BaseViewHolder, private val adapter: WorkOrderExtraConfigAdapter) :
        TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The position is read when the edit happens, not captured at bind time, so the write
            // follows the row's current item. NO_POSITION or an index past the end of data skips
            // the write.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                adapter.data.getOrNull(position)?.let {
                    it.extraValue = s?.toString().orEmpty()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: WorkOrderExtraConfig) {
        val tvName = helper.getView<TextView>(R.id.tv_name)
        val etValue = helper.getView<EditText>(R.id.et_value)
        tvName.text = item.configName.orEmpty()
        val oldWatcher = etValue.getTag(TAG_TEXT_WATCHER) as? TextWatcher
        if (oldWatcher != null) {
            etValue.removeTextChangedListener(oldWatcher)
        }
        // This must run after the old watcher is removed and before the new one is added, or
        // setText itself would overwrite extraValue.
        etValue.setText(item.extraValue.orEmpty())
        val newWatcher = ExtraValueWatcher(helper, this)
        etValue.addTextChangedListener(newWatcher)
        etValue.setTag(TAG_TEXT_WATCHER, newWatcher)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        val etValue = holder.getView<EditText>(R.id.et_value)
        val watcher = etValue.getTag(TAG_TEXT_WATCHER) as? TextWatcher
        if (watcher != null) {
            etValue.removeTextChangedListener(watcher)
        }
        super.onViewRecycled(holder)
    }
}
