/*
 * Holds a price record for a process on a product SKU, tied to a supplier, with an actual
 * quantity, creation time, a single price and up to five unit slots. Each slot has a name and
 * price, and slots 2 to 5 also carry a ratio. getUnitPrice turns a zero-based slot index into that
 * slot's price, and unitIndex stores an index as a plain int. Every accessor is final and only
 * reads or writes its own field.
 */
package com.cytatix.operator.pojo;

public final class ProdWoProcessPrice {

    /**
     * A double, so fractional quantities are kept.
     */
    private double actualQuantity;
    private long createTime;
    /**
     * Kept apart from the unit prices; getUnitPrice never returns this field.
     */
    private double price;
    private long processId;
    private long productId;
    private long skuId;
    private long supplierId;
    private String supplierName;
    private String unit1Name;
    /**
     * Slot 1 has a name and price but no ratio field.
     */
    private double unit1Price;

    private String unit2Name;
    private double unit2Price;
    /**
     * Ratios are only stored; nothing in this class applies them to a price or quantity.
     */
    private double unit2Ratio;
    private String unit3Name;
    private double unit3Price;
    private double unit3Ratio;

    private String unit4Name;
    private double unit4Price;
    private double unit4Ratio;
    private String unit5Name;
    private double unit5Price;
    private double unit5Ratio;
    /**
     * Not checked against the slot range; if it holds 0 to 4, getUnitPrice(getUnitIndex()) returns
     * the matching slot price.
     */
    private int unitIndex;

    /**
     * Zero-based: 0 gives unit1Price and 4 gives unit5Price, so getUnitPrice(2) returns
     * unit3Price. Any other index, such as -1 or 5, returns 0.0 instead of throwing, which looks
     * the same as a slot whose price is really zero.
     */
    public final double getUnitPrice(int unitIndex) {
        switch (unitIndex) {
            case 0:
                return unit1Price;
            case 1:
                return unit2Price;
            case 2:
                return unit3Price;
            case 3:
                return unit4Price;
            case 4:
                return unit5Price;
            default:
                return 0.0;
        }
    }

    /**
     * The getters and setters below copy values in and out with no checks, so negative or NaN
     * numbers are stored as given.
     */
    public final double getActualQuantity(){
        return this.actualQuantity;
    }

    public final void setActualQuantity(double actualQuantity){
        this.actualQuantity = actualQuantity;
    }

    public final long getCreateTime(){
        return this.createTime;
    }

    public final void setCreateTime(long createTime){
        this.createTime = createTime;
    }

    public final double getPrice(){
        return this.price;
    }

    public final void setPrice(double price){
        this.price = price;
    }

    public final long getProcessId(){
        return this.processId;
    }

    public final void setProcessId(long processId){
        this.processId = processId;
    }

    public final long getProductId(){
        return this.productId;
    }

    public final void setProductId(long productId){
        this.productId = productId;
    }

    public final long getSkuId(){
        return this.skuId;
    }

    public final void setSkuId(long skuId){
        this.skuId = skuId;
    }

    public final long getSupplierId(){
        return this.supplierId;
    }

    public final void setSupplierId(long supplierId){
        this.supplierId = supplierId;
    }

    public final String getSupplierName(){
        return this.supplierName;
    }

    public final void setSupplierName(String supplierName){
        this.supplierName = supplierName;
    }

    public final String getUnit1Name(){
        return this.unit1Name;
    }

    public final void setUnit1Name(String unit1Name){
        this.unit1Name = unit1Name;
    }

    public final double getUnit1Price(){
        return this.unit1Price;
    }

    public final void setUnit1Price(double unit1Price){
        this.unit1Price = unit1Price;
    }

    public final String getUnit2Name(){
        return this.unit2Name;
    }

    public final void setUnit2Name(String unit2Name){
        this.unit2Name = unit2Name;
    }

    public final double getUnit2Price(){
        return this.unit2Price;
    }

    public final void setUnit2Price(double unit2Price){
        this.unit2Price = unit2Price;
    }

    public final double getUnit2Ratio(){
        return this.unit2Ratio;
    }

    public final void setUnit2Ratio(double unit2Ratio){
        this.unit2Ratio = unit2Ratio;
    }

    public final String getUnit3Name(){
        return this.unit3Name;
    }

    public final void setUnit3Name(String unit3Name){
        this.unit3Name = unit3Name;
    }

    public final double getUnit3Price(){
        return this.unit3Price;
    }

    public final void setUnit3Price(double unit3Price){
        this.unit3Price = unit3Price;
    }

    public final double getUnit3Ratio(){
        return this.unit3Ratio;
    }

    public final void setUnit3Ratio(double unit3Ratio){
        this.unit3Ratio = unit3Ratio;
    }

    public final String getUnit4Name(){
        return this.unit4Name;
    }

    public final void setUnit4Name(String unit4Name){
        this.unit4Name = unit4Name;
    }

    public final double getUnit4Price(){
        return this.unit4Price;
    }

    public final void setUnit4Price(double unit4Price){
        this.unit4Price = unit4Price;
    }

    public final double getUnit4Ratio(){
        return this.unit4Ratio;
    }

    public final void setUnit4Ratio(double unit4Ratio){
        this.unit4Ratio = unit4Ratio;
    }

    public final String getUnit5Name(){
        return this.unit5Name;
    }

    public final void setUnit5Name(String unit5Name){
        this.unit5Name = unit5Name;
    }

    public final double getUnit5Price(){
        return this.unit5Price;
    }

    public final void setUnit5Price(double unit5Price){
        this.unit5Price = unit5Price;
    }

    public final double getUnit5Ratio(){
        return this.unit5Ratio;
    }

    public final void setUnit5Ratio(double unit5Ratio){
        this.unit5Ratio = unit5Ratio;
    }

    public final int getUnitIndex(){
        return this.unitIndex;
    }

    /**
     * Accepts any int, including values that getUnitPrice maps to 0.0.
     */
    public final void setUnitIndex(int unitIndex){
        this.unitIndex = unitIndex;
    }

}
