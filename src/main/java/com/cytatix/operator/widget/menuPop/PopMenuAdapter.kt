/*
 * Binds each MenuItem2 to an item_pop_menu row and shows only its title in tv_title; click
 * handling comes from the listener MenuPopupWindow sets.
 */
package com.cytatix.operator.widget.menuPop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R

import menu.MenuItem2

class PopMenuAdapter(data: List<MenuItem2>) : BaseQuickAdapter<MenuItem2, BaseViewHolder>(R.layout.item_pop_menu, data){
    override fun convert(helper: BaseViewHolder, item: MenuItem2) {
        helper.setText(R.id.tv_title, item.title)
    }
}
