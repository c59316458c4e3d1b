/*
 * Aggregate totals for a set of repair orders: an order count and, for each of total, qualified,
 * unqualified and loss, a base quantity paired with an auxiliary-unit quantity. Each setter writes
 * only its own field. Nothing here checks that qualified, unqualified and loss add up to the
 * total, or that any value is non-negative, so the totals are only as consistent as whoever fills
 * them.
 */
package com.cytatix.operator.pojo;

public final class RepairOrderStats {
    /**
     * A whole number of orders, while every quantity is a double so it can hold fractional
     * amounts.
     */
    private int orderCount;
    private double totalAuxQty;
    /**
     * Every quantity comes as a pair, such as totalLossQty and totalLossAuxQty, so both sides of a
     * pair need updating together.
     */
    private double totalLossAuxQty;
    private double totalLossQty;
    private double totalQty;
    private double totalQualifiedAuxQty;
    private double totalQualifiedQty;
    private double totalUnqualifiedAuxQty;
    private double totalUnqualifiedQty;

    public final int getOrderCount() {
        return orderCount;
    }

    public final double getTotalAuxQty() {
        return totalAuxQty;
    }

    public final double getTotalLossAuxQty() {
        return totalLossAuxQty;
    }

    public final double getTotalLossQty() {
        return totalLossQty;
    }

    public final double getTotalQty() {
        return totalQty;
    }

    public final double getTotalQualifiedAuxQty() {
        return totalQualifiedAuxQty;
    }

    public final double getTotalQualifiedQty() {
        return totalQualifiedQty;
    }

    public final double getTotalUnqualifiedAuxQty() {
        return totalUnqualifiedAuxQty;
    }

    public final double getTotalUnqualifiedQty() {
        return totalUnqualifiedQty;
    }

    public final void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public final void setTotalAuxQty(double totalAuxQty) {
        this.totalAuxQty = totalAuxQty;
    }

    public final void setTotalLossAuxQty(double totalLossAuxQty) {
        this.totalLossAuxQty = totalLossAuxQty;
    }

    public final void setTotalLossQty(double totalLossQty) {
        this.totalLossQty = totalLossQty;
    }

    public final void setTotalQty(double totalQty) {
        this.totalQty = totalQty;
    }

    public final void setTotalQualifiedAuxQty(double totalQualifiedAuxQty) {
        this.totalQualifiedAuxQty = totalQualifiedAuxQty;
    }

    public final void setTotalQualifiedQty(double totalQualifiedQty) {
        this.totalQualifiedQty = totalQualifiedQty;
    }

    public final void setTotalUnqualifiedAuxQty(double totalUnqualifiedAuxQty) {
        this.totalUnqualifiedAuxQty = totalUnqualifiedAuxQty;
    }

    public final void setTotalUnqualifiedQty(double totalUnqualifiedQty) {
        this.totalUnqualifiedQty = totalUnqualifiedQty;
    }
}
