package com.cytatix.operator.remote.model.response;

/**
 * The result handed to a callback whose call returns nothing to show: managers drop the server's
 * envelope and pass DEFAULT once the call succeeded.
 */
public final class VoidResp {
    public static final VoidResp DEFAULT = new VoidResp();

    private VoidResp() {
    }
}
