/*
 * Holds the list of instruction strings for printing a work order label.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class WorkOrderLabelPrintInfo {

    public List<String> instructions;

}
