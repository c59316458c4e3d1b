/*
 * Declares the single injection entry point that fills a ColumnSettingFragment's members.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

public interface ColumnSettingFragmentComponent {
    void injectFragment(ColumnSettingFragment fragment);
}
