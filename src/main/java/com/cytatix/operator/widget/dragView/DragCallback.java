/*
 * Declares one no-argument callback, onDrag, for reporting a drag.
 */
package com.cytatix.operator.widget.dragView;

/**
 * 拖动回调
 */
public interface DragCallback {
    void onDrag();
}
