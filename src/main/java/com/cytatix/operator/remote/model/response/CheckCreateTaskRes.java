/*
 * Holds five lists of product entries, each starting empty rather than null when the object is
 * built; every entry carries a product name and a numeric product id.
 */
package com.cytatix.operator.remote.model.response;

import java.util.ArrayList;
import java.util.List;

public class CheckCreateTaskRes {
    public List<DetailBean> auxiliaryCloseDetails = new ArrayList<>();
    public List<DetailBean> unitDifferenceDetails = new ArrayList<>();
    public List<DetailBean> batchManageCloseDetails = new ArrayList<>();
    public List<DetailBean> outOfStockDetails = new ArrayList<>();
    public List<DetailBean> overRemainStockDetails = new ArrayList<>();

    public static class DetailBean {
        public String productName;
        public long productId;
    }
}
