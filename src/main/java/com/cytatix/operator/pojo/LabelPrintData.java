/*
 * Holds a product id, a label image string and a list of instruction strings.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class LabelPrintData {
    public long productId;
    public String labelImage;
    public List<String> instructions;
}
