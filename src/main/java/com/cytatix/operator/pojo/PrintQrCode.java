package com.cytatix.operator.pojo;

public class PrintQrCode {
    public int type;
    public String name;
}
