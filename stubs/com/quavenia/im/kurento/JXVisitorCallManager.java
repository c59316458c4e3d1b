// Stand-in for the unserved JX IM customer-service SDK (com.quavenia): it starts no chat or call;
// there is never a live call, so hanging up reports STATE_TERMINATED to the listeners at once and
// the other controls only record their setting.
package com.quavenia.im.kurento;

import com.quavenia.im.kurento.listener.JXCallListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JXVisitorCallManager {
    public static final int STATE_TERMINATED = 4;
    private static final JXVisitorCallManager INSTANCE = new JXVisitorCallManager();

    private final List<JXCallListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean audioEnabled = true;
    private volatile boolean frontCamera = true;

    private JXVisitorCallManager() {
    }

    public static JXVisitorCallManager getInstance() {
        return INSTANCE;
    }

    public void addCallListener(JXCallListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeCallListener(JXCallListener listener) {
        listeners.remove(listener);
    }

    public void terminateCall() {
        for (JXCallListener l : listeners) {
            l.onStateChanged(STATE_TERMINATED);
        }
    }

    public void reject() {
        // No incoming call exists to reject.
    }

    public void enableAudio(boolean enabled) {
        audioEnabled = enabled;
    }

    public void switchCarmer() {
        frontCamera = !frontCamera;
    }
}
