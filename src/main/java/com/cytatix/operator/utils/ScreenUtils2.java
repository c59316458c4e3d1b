package com.cytatix.operator.utils;

/**
 * The screen size helpers of {@link ScreenUtil} under the name some screens use.
 */
public class ScreenUtils2 extends ScreenUtil {
}
