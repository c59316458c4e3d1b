/*
 * Callback that receives the activity when an offline print entry is selected.
 */
package com.cytatix.operator.biz.print;

public interface OfflinePrintEntryListener {

    void onOfflinePrintEntrySelected(OfflinePrintEntryActivity activity);
}
