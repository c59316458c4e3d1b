/*
 * Stores one unsent order as a Realm row. The number, warehouse and delivery mode are plain
 * columns. The sale entity, products, payments and operation records are four text columns, not
 * linked Realm objects, so their structure lives only in the JSON strings they hold.
 */
package app.entity;

import io.realm.RealmObject;

/**
 * An order placed offline, kept until it is uploaded: its number, warehouse, delivery mode and its
 * structured parts (sale entity, products, payments, operation records) as JSON. Keyed by id (the
 * id of its sync log).
 */
public class RealmSaleOrder extends RealmObject {
    /**
     * Each row pairs a Realm field name with its getter and setter. The last four getters add a
     * Json suffix that their field names lack, so any lookup must use the names listed here rather
     * than build them from the field name.
     */
    public static final String[][] REALM_FIELDS = {
            {"id", "getId", "setId"},
            {"orderNo", "getOrderNo", "setOrderNo"},
            {"warehouseId", "getWarehouseId", "setWarehouseId"},
            {"deliveryMode", "getDeliveryMode", "setDeliveryMode"},
            {"saleEntity", "getSaleEntityJson", "setSaleEntity"},
            {"products", "getProductsJson", "setProducts"},
            {"financeFlows", "getFinanceFlowsJson", "setFinanceFlows"},
            {"operations", "getOperationsJson", "setOperations"}
    };
    /**
     * As the primary key, the id allows only one stored order per value.
     */
    public static final String REALM_PRIMARY_KEY = "id";

    private long id;
    private String orderNo;
    private long warehouseId;
    private int deliveryMode;
    private String saleEntity;
    private String products;
    private String financeFlows;
    private String operations;

    /**
     * Realm needs this public no-argument constructor to build instances when reading rows.
     */
    public RealmSaleOrder() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public int getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(int deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getSaleEntityJson() {
        return saleEntity;
    }

    /**
     * The setters store the text unchanged and do no parsing or checking, so the caller must pass
     * valid JSON.
     */
    public void setSaleEntity(String saleEntityJson) {
        this.saleEntity = saleEntityJson;
    }

    public String getProductsJson() {
        return products;
    }

    public void setProducts(String productsJson) {
        this.products = productsJson;
    }

    public String getFinanceFlowsJson() {
        return financeFlows;
    }

    public void setFinanceFlows(String financeFlowsJson) {
        this.financeFlows = financeFlowsJson;
    }

    public String getOperationsJson() {
        return operations;
    }

    public void setOperations(String operationsJson) {
        this.operations = operationsJson;
    }
}
