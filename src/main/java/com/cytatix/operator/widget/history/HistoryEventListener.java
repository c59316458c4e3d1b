/*
 * Callback interface with one no-argument method, onHistoryEvent.
 */
package com.cytatix.operator.widget.history;

public interface HistoryEventListener {

    void onHistoryEvent();
}
