// Stand-in for the unserved JX IM customer-service SDK (com.quavenia): it starts no chat or call;
// no server configuration is ever received, so getMcsICE stays null unless set.
package com.quavenia.im.chat.manager;

import com.quavenia.im.chat.common.config.Server;

public final class JXConfigManager {
    private static final JXConfigManager INSTANCE = new JXConfigManager();
    private volatile Server.McsICE mcsICE;

    private JXConfigManager() {
    }

    public static JXConfigManager getInstance() {
        return INSTANCE;
    }

    public Server.McsICE getMcsICE() {
        return mcsICE;
    }

    public void setMcsICE(Server.McsICE mcsICE) {
        this.mcsICE = mcsICE;
    }
}
