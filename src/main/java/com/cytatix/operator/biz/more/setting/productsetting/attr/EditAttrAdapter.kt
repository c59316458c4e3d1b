/*
 * Binds the product-attribute editing list by choosing a layout for each AttrItemBean type. It
 * writes switch and text changes straight back into the item's attr or corpAttr, with no separate
 * save step. Fixed rows toggle a selected flag. For volume and weight, that toggle is checked
 * against the corporation's cost settings, and a ChooseDialog may appear instead. Editable and
 * extension rows let the user rename the title and switch it on or off. The add-extension row only
 * calls the onAddExtensionAttr callback.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.AttrItemBean
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.widget.ChooseDialog

class EditAttrAdapter(list: List<AttrItemBean>, var corporationManager: CorporationManager,
                      private val onAddExtensionAttr: () -> Unit) :
    BaseMultiItemQuickAdapter<AttrItemBean, BaseViewHolder>(list) {



    /**
     * HINT and EXTENSION_HINT share one layout, and EDIT and EXTENSION share another.
     */
    init {
        addItemType(AttrItemBean.Type.FIXED, R.layout.item_of_fixed_attr)
        addItemType(AttrItemBean.Type.EDIT, R.layout.item_of_user_define)
        addItemType(AttrItemBean.Type.HINT, R.layout.item_of_product_attr_hint)
        addItemType(AttrItemBean.Type.EXTENSION_HINT, R.layout.item_of_product_attr_hint)
        addItemType(AttrItemBean.Type.EXTENSION, R.layout.item_of_user_define)
        addItemType(AttrItemBean.Type.ADD_EXTENSION, R.layout.item_of_add_product_extension_attr)
    }


    private fun fixedItem(helper: BaseViewHolder, item: AttrItemBean) {
        val switchCompat = helper.getView<SwitchCompat>(R.id.switchCompat)
        // The old listener is removed before isChecked is set, so restoring the stored value does
        // not run the checks below or open a dialog.
        switchCompat.setOnCheckedChangeListener(null)
        switchCompat.isChecked = item.attr.selected
        // A change to productVolume while checkOpenCostType(4) holds is refused. selected stays as
        // it was, and the dialog's button rebinds the rows so the switch flips back.
        switchCompat.setOnCheckedChangeListener { buttonView, isChecked ->
            if (item.attr.attrKey == "productVolume" && corporationManager.corpSettingRead.checkOpenCostType(
                    4
                )){
                showHintDialog()
                return@setOnCheckedChangeListener
            }
            // Volume and weight cannot be switched off while costs are allocated by them
            if ((item.attr.attrKey == "productVolume" || item.attr.attrKey == "productWeight")&&!isChecked &&(corporationManager.corpSettingRead.allocateType == 3
                        || corporationManager.corpSettingRead.allocateType == 4)){
                // selected is not updated here. The dialog's buttons decide whether the switch-off
                // is kept or undone.
                showHintDialog(item)
                return@setOnCheckedChangeListener
            }
            item.attr.selected = isChecked
        }
        // Example: a weight attribute titled Weight is shown as Weight followed by the
        // use_to_freight_calculate string, with nothing in between.
        val name = if (item.attr.attrKey == "productWeight" || item.attr.attrKey == "productVolume")
            String.format("%s%s", item.attr.title, mContext.getString(R.string.use_to_freight_calculate))
        else
            item.attr.title
        helper.setText(R.id.tv_name, name)
    }

    private fun editItem(helper: BaseViewHolder, item: AttrItemBean) {
        val attr = item.attr
        val etContent = helper.getView<EditText>(R.id.et_content)
        val switchCompat = helper.getView<SwitchCompat>(R.id.switchCompat)
        switchCompat.isChecked = attr.selected
        etContent.setText(item.attr.title)
        etContent.selectAll()
        etContent.setSelectAllOnFocus(true)
        // Switching on opens the keyboard with the whole title selected, so typing replaces the
        // old name.
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                KeyboardUtils.showSoftKeyboard(etContent)
                etContent.selectAll()
                etContent.setSelectAllOnFocus(true)
            }
            attr.selected = isChecked
        }
        // Each keystroke is written into attr.title, so the model always holds the text currently
        // in the field.
        etContent.addTextChangedListener(ProductAttrTitleWatcher(attr))
        helper.getView<View>(R.id.iv_edit).setOnClickListener {
            KeyboardUtils.showSoftKeyboard(etContent)
            etContent.selectAll()
            etContent.setSelectAllOnFocus(true)
        }
    }


    /**
     * Works like editItem, but it is bound to item.corpAttr and uses CorpAttrTitleWatcher.
     */
    private fun extensionItem(helper: BaseViewHolder, item: AttrItemBean) {
        val corpAttr = item.corpAttr
        val etContent = helper.getView<EditText>(R.id.et_content)
        val switchCompat = helper.getView<SwitchCompat>(R.id.switchCompat)
        switchCompat.isChecked = corpAttr.selected
        etContent.setText(item.corpAttr.title)
        etContent.selectAll()
        etContent.setSelectAllOnFocus(true)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                KeyboardUtils.showSoftKeyboard(etContent)
                etContent.selectAll()
                etContent.setSelectAllOnFocus(true)
            }
            corpAttr.selected = isChecked
        }
        etContent.addTextChangedListener(CorpAttrTitleWatcher(corpAttr))
        helper.getView<View>(R.id.iv_edit).setOnClickListener {
            KeyboardUtils.showSoftKeyboard(etContent)
            etContent.selectAll()
            etContent.setSelectAllOnFocus(true)
        }
    }


    override fun convert(helper: BaseViewHolder, item: AttrItemBean) {
        // Marks every holder as non-recyclable, so RecyclerView does not hand it to another
        // position.
        helper.setIsRecyclable(false)
        // HINT has no branch, so those rows show their layout exactly as it was inflated.
        when (item.type) {
            AttrItemBean.Type.FIXED -> fixedItem(helper, item)
            AttrItemBean.Type.EDIT -> editItem(helper, item)
            AttrItemBean.Type.EXTENSION_HINT -> helper.setText(R.id.tv_name, R.string.product_extension_attr)
            AttrItemBean.Type.EXTENSION -> extensionItem(helper, item)
            AttrItemBean.Type.ADD_EXTENSION -> {
                helper.getView<View>(R.id.ll_add).setOnClickListener {

                    onAddExtensionAttr.invoke()

                }
            }
        }

    }
    /**
     * A notice with one button that cannot be cancelled. Its right button calls
     * notifyDataSetChanged, so every row is rebound and the switch shows the unchanged stored
     * value again.
     */
    private fun showHintDialog() {
        ChooseDialog.builder(mContext)
                .setTitle2(mContext.getString(R.string.stop_attr_allocation_hint1))
                .setLeftHidden()
                .setCancelable(false)
                .setRightListener {
                    notifyDataSetChanged()
                }.buildAndShow()
    }
    /**
     * The message names volume or weight, depending on the attribute's key.
     */
    private fun showHintDialog(item: AttrItemBean) {
        ChooseDialog.builder(mContext)
                .setTitle2(
                    String.format(
                        mContext.getString(R.string.stop_attr_allocation_hint),
                        mContext.getString(if (item.attr.attrKey == "productVolume") R.string.volume else R.string.weight))
                )
                .setCancelable(false)
                .setRightListener {
                    // The right button accepts the switch-off by storing it.
                    item.attr.selected = false
                }
                .setLeftListener {
                    // The left button keeps selected true and rebinds the rows, so the switch
                    // turns back on.
                    notifyDataSetChanged()
                }.buildAndShow()
    }
}
