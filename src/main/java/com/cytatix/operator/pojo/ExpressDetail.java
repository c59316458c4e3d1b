/*
 * Holds a numeric status and a list of entries, each a timestamp string with its context text; the
 * list starts empty.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class ExpressDetail {
    public List<DataBean> data = new ArrayList<>();
    public int status;

    public static class DataBean {
        public String timestamp;
        public String context;
    }
}
