/*
 * Builds, for any context passed in, an intent opening UserDefineActivity with user_define_type 22
 * and the captured product setting serialized through SerializeUtils.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent

import com.cytatix.operator.biz.more.setting.productsetting.UserDefineActivity
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.utils.SerializeUtils

internal class UserDefineIntentFactory(private val setting: ProductSetting) :
    (Context) -> Intent {
    override fun invoke(context: Context): Intent {
        // Serialization runs on every invoke, so each new intent carries the setting as it stands
        // then.
        return Intent(context, UserDefineActivity::class.java)
            .putExtra("user_define_type", 22)
            .putExtra("product_setting", SerializeUtils.serialize(setting))
    }
}
