// Stand-in for the unserved JX IM customer-service SDK (com.quavenia): it starts no chat or call;
// it only keeps the customer configuration the app sets.
package com.quavenia.im.chat.manager;

import com.quavenia.im.chat.common.entity.JXCustomerConfig;

public final class JXImManager {
    private JXImManager() {
    }

    public static final class Config {
        private static final Config INSTANCE = new Config();
        private volatile JXCustomerConfig customerConfig;

        private Config() {
        }

        public static Config getInstance() {
            return INSTANCE;
        }

        public void setCustomerConfig(JXCustomerConfig customerConfig) {
            this.customerConfig = customerConfig;
        }

        public JXCustomerConfig getCustomerConfig() {
            return customerConfig;
        }
    }
}
