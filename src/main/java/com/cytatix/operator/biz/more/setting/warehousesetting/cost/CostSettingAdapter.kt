/*
 * Draws the cost calculation rows for CostSettingActivity and holds the freight rate being edited.
 * Rows of item type 1 are plain check rows. The type 2 row also shows a freight field while it is
 * selected, and every text change there is parsed into freightRate, which the activity reads when
 * back is pressed.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.cost

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.entity.MultiItemListSelectBean
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberParser
import com.cytatix.operator.widget.NumberEditTextView
import com.cytatix.operator.widget.SimpleTextWatcher
import app.keyboard.NumberKeyboardHelper

class CostSettingAdapter(
    data: MutableList<MultiItemListSelectBean>,
    val keyboardUtil: NumberKeyboardHelper?,
    var freightRate: Double
) :
    BaseMultiItemQuickAdapter<MultiItemListSelectBean, BaseViewHolder>(data) {

    /**
     * Item types match the third MultiItemListSelectBean argument in the activity: 1 for the three
     * plain methods, 2 for the volume row.
     */
    init {
        addItemType(1, R.layout.item_of_cost_setting)
        addItemType(2, R.layout.item_of_cost_setting1)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemListSelectBean) {
        helper.setText(R.id.tv_title, item.title)
            .setChecked(R.id.sc_check, item.selected)
        // view_click goes to the activity's item-child listener, which moves the selection.
        helper.addOnClickListener(R.id.view_click)

        if (helper.itemViewType == 2) {
            // The group is shown when the flag is true, so the freight field is visible only while
            // this row is checked.
            helper.setGone(R.id.group_cost, item.selected)
            if (item.selected) {
                val etFreight = helper.getView<NumberEditTextView>(R.id.et_cost)
                etFreight.setSelectAllOnFocus(true)
                KeyboardUtils.setDecimalInputFilter(
                    etFreight,
                    8,
                    CorpSettingUtils.getCorpAttrCount()
                )
                if (keyboardUtil != null) {
                    keyboardUtil.attach(etFreight)
                } else {
                    KeyboardUtils.disableSoftInput(etFreight)
                }
                // Watchers from an earlier bind of this recycled field are removed first, so only
                // one watcher writes freightRate.
                etFreight.clearWatchers()
                etFreight.setText(
                    NumberFormatUtils.formatDecimal(
                        freightRate,
                        CorpSettingUtils.getCorpAttrCount()
                    )
                )
                etFreight.addTextChangedListener(object : SimpleTextWatcher() {
                    override fun onTextChanged(
                        sequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Parsed on each text change. The activity compares this value with the
                        // saved rate when back is pressed.
                        freightRate = NumberParser.parseDouble(sequence.toString())
                    }
                })
            }
        }
    }
}
