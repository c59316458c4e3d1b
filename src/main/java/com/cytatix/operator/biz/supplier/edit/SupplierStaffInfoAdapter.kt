/*
 * Binds each SupplierStaff item to a row with name and phone edit fields and writes every edit
 * straight back into that item object as the user types. On each bind, the old watchers are
 * removed, the stored values are set without notifying, a 40-character limit is applied, and new
 * watchers tied to the current item are attached. Clicks on the delete icon are handed to the
 * adapter's child-click listener.
 */
package com.cytatix.operator.biz.supplier.edit

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.SupplierStaff
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.SuperEditText

class SupplierStaffInfoAdapter(layoutResId: Int, data: List<SupplierStaff>? = null)
    : BaseQuickAdapter<SupplierStaff, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: SupplierStaff) {
        helper.addOnClickListener(R.id.iv_del)
        val etName = helper.getView<SuperEditText>(R.id.et_input_name)
        val etPhone = helper.getView<SuperEditText>(R.id.et_input_phone)

        // Rows are recycled, so watchers from an earlier bind would still point at another item;
        // removing them first keeps typing here from overwriting that item.
        etName.clearWatchers()
        etPhone.clearWatchers()
        etName.setTextNotNotify(item.contactName)
        etPhone.setTextNotNotify(item.contactPhone)
        KeyboardUtils.limitInputLengthWithMessage(etName, 40,
                mContext.getString(R.string.word_number_hint, 40))
        KeyboardUtils.limitInputLengthWithMessage(etPhone, 40,
                mContext.getString(R.string.word_number_hint, 40))
        // Watchers are attached only after the text is set, so loading the stored values never
        // writes back into the item.
        etName.addTextChangedListener(NameWatcher(item))
        etPhone.addTextChangedListener(PhoneWatcher(item))
    }

    class NameWatcher(private val staff: SupplierStaff) : SimpleTextWatcher() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            staff.contactName = sequence.toString()
        }
    }

    class PhoneWatcher(private val staff: SupplierStaff) : SimpleTextWatcher() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            staff.contactPhone = sequence.toString()
        }
    }
}
