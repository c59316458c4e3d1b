/*
 * Callback with no arguments that the column width adapter calls to report edited content.
 */
package com.cytatix.operator.biz.print.template;

public interface ContentChangeListener {
    void onContentChanged();
}
