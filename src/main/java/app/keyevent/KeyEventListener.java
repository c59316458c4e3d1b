package app.keyevent;

import com.cytatix.operator.utils.keycode.KeyStatus;

import keycallback.KeyActionCallback;

/**
 * 功能描述：监听物理键盘的点击
 */

public interface KeyEventListener {

    /**
     * 处理事件
     */
    void onKeyStatus(int keyCode, KeyStatus keyStatus, KeyActionCallback mKeyEventHandler);
}
