// Stand-in for the unserved JX IM customer-service SDK (com.quavenia): it starts no chat or call;
// server settings it would receive after login.
package com.quavenia.im.chat.common.config;

public class Server {
    /** STUN/TURN settings for calls. */
    public static class McsICE {
        public String stun;
        public String turn;
        public String username;
        public String password;
    }
}
