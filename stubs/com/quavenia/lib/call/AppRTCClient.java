// Stand-in for the unserved JX IM customer-service SDK (com.quavenia): it starts no chat or call;
// the signalling parameters a peer connection is created with.
package com.quavenia.lib.call;

import org.webrtc.PeerConnection;

import java.util.List;

public interface AppRTCClient {

    class SignalingParameters {
        public final List<PeerConnection.IceServer> iceServers;
        public final boolean initiator;

        public SignalingParameters(List<PeerConnection.IceServer> iceServers, boolean initiator) {
            this.iceServers = iceServers;
            this.initiator = initiator;
        }
    }
}
