// Stand-in for the unserved JX IM customer-service SDK (com.quavenia): it starts no chat or call;
// call state callbacks (state 1 bye, 2 reject, 3 connected, 4 terminated).
package com.quavenia.im.kurento.listener;

public interface JXCallListener {
    void onIncomingCall(String callerName);

    void onStateChanged(int statusCode);

    void onError(int errorCode);
}
