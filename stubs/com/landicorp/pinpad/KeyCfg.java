// Stand-in for the unserved Landi pinpad SDK: a key configuration, carried as its encoded bytes.
package com.landicorp.pinpad;

public class KeyCfg {
    private final byte[] encoded;

    public KeyCfg(byte[] encoded) {
        this.encoded = encoded == null ? new byte[0] : encoded.clone();
    }

    public byte[] toBytes() {
        return encoded.clone();
    }
}
