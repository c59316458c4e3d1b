package com.cytatix.operator.pojo;

public class LabelPrintData {
    public long productId;
    public String labelImage;
    public String instructions;
}
