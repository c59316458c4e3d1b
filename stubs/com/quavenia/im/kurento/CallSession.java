// Stand-in for the unserved JX IM customer-service SDK (com.quavenia): it starts no chat or call;
// a call session whose signalling messages go nowhere (they are only kept).
package com.quavenia.im.kurento;

import org.webrtc.IceCandidate;

import java.util.ArrayList;
import java.util.List;

public class CallSession {
    public final String mediaName;
    private final boolean initiator;
    private String localSdp;
    private final List<IceCandidate> localCandidates = new ArrayList<>();

    public CallSession(String mediaName, boolean initiator) {
        this.mediaName = mediaName;
        this.initiator = initiator;
    }

    public boolean isInitiator() {
        return initiator;
    }

    public void sendInvite(String sdp) {
        localSdp = sdp;
    }

    public void sendAccept(String sdp) {
        localSdp = sdp;
    }

    public void sendIce(List<IceCandidate> candidates) {
        if (candidates != null) {
            localCandidates.addAll(candidates);
        }
    }
}
