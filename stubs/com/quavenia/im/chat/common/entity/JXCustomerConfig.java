// Stand-in for the unserved JX IM customer-service SDK (com.quavenia): it starts no chat or call;
// the customer identity the app hands it.
package com.quavenia.im.chat.common.entity;

public class JXCustomerConfig {
    private String cid;

    public JXCustomerConfig setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public String getCid() {
        return cid;
    }
}
