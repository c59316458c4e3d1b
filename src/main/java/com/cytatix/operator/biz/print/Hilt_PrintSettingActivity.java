package com.cytatix.operator.biz.print;

import androidx.viewbinding.ViewBinding;

/**
 * Base of PrintSettingActivity under the name the activity extends; the injection is
 * PrintSettingHiltBase's.
 */
abstract class Hilt_PrintSettingActivity<R extends ViewBinding> extends PrintSettingHiltBase<R> {
}
