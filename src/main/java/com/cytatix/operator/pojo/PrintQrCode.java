/*
 * A type and name pair; the no-argument constructor leaves them at 0 and null.
 */
package com.cytatix.operator.pojo;

public class PrintQrCode {
    public int type;
    public String name;

    public PrintQrCode() {
    }

    public PrintQrCode(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
