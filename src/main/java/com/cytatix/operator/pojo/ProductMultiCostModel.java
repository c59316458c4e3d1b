/*
 * Plain holder for one named cost entry (id, name, amount), used in the cost lists of
 * ProductSkuModel.
 */
package com.cytatix.operator.pojo;

public class ProductMultiCostModel {

    private long costId;
    private String costName;
    private double cost;

    public ProductMultiCostModel() {

    }

    /**
     * Sets all three fields. The no-arg constructor leaves id and cost at zero and the name null.
     */
    public ProductMultiCostModel(long costId, String costName, double cost) {
        this.costId = costId;
        this.costName = costName;
        this.cost = cost;
    }

    public double getCost() {
        return cost;
    }

    public long getCostId() {
        return costId;
    }

    public String getCostName() {
        return costName;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setCostId(long costId) {
        this.costId = costId;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }
}
