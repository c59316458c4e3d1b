/*
 * Binds each SettingSearchItem to a row of item_setting_search, setting its title and its
 * breadcrumb path, both read from string resources through the adapter's context.
 */
package com.cytatix.operator.biz.more.setting.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R

class SettingSearchAdapter :
    BaseQuickAdapter<SettingSearchItem, BaseViewHolder>(R.layout.item_setting_search) {

    override fun convert(helper: BaseViewHolder, item: SettingSearchItem) {
        helper.setText(R.id.tv_title, item.getTitle(mContext))
        helper.setText(R.id.tv_path, item.getPath(mContext))
    }

}
