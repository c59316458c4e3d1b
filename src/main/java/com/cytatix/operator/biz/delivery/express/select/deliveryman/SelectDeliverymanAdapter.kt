/*
 * Binds each Staff to a deliveryman row, showing the name, a spaced phone number and an avatar
 * whose loader also receives a short form of the name.
 */
package com.cytatix.operator.biz.delivery.express.select.deliveryman

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.utils.ChineseTextUtil
import image.ImageLoadManager

class SelectDeliverymanAdapter(mList: List<Staff>) :
    BaseQuickAdapter<Staff, BaseViewHolder>(R.layout.item_of_deliveryman, mList) {

    /**
     * Puts a space after the 3rd and 7th characters, so "13812345678" becomes "138 1234 5678". The
     * array has two extra slots for those spaces, and on shorter numbers the unused slots stay
     * empty and join to nothing.
     */
    private fun getPhoneStr(data: Staff): String {
        if (TextUtils.isEmpty(data.staffPhone)) {
            return ""
        }
        val s = Array<String>(data.staffPhone.length + 2) { "" }
        var p = 0
        for (i in 0 until data.staffPhone.length) {
            s[p++] = data.staffPhone[i].toString()
            if (i == 2 || i == 6) {
                s[p++] = " "
            }
        }
        return s.joinToString("")
    }

    override fun convert(helper: BaseViewHolder, data: Staff) {
        helper.setText(R.id.tv_name, data.staffName)
            .setText(R.id.tv_phone, getPhoneStr(data))

        ImageLoadManager.getInstance().loadAvatarDefault(
            data.staffAvatar,
            helper.getView<ImageView>(R.id.iv_photo),
            ChineseTextUtil.getShortName(data.staffName)
        )
    }
}
